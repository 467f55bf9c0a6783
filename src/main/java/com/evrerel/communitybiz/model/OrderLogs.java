package com.evrerel.communitybiz.model;

import java.io.Serializable;

/**
 * One entry of Data.logs. status is a code held as text, and log is display text.
 */
public class OrderLogs implements Serializable{


    /**
     * log_id : 46
     * order_id : 52
     * dateline : 1462177422
     * status : 4
     * from : system
     * log : 老板已接单
     */

    public String log_id;
    public String order_id;
    public String dateline;
    public String status;
    public String from;
    public String log;
}
