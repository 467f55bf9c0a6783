/*
 * Serializable status-log entry for one order: its source, log text, status, ids and timestamp.
 */
package com.pellaren.communitybiz.model;

import java.io.Serializable;

public class OrderLogs implements Serializable{
    public String from;

    public String dateline;

    public String log;

    public String status;

    public String order_id;

    public String log_id;
}
