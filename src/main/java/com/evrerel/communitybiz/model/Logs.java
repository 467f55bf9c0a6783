package com.evrerel.communitybiz.model;

import java.io.Serializable;

/**
 * money is text such as "10.7" and must be parsed before summing. day is ready-made text like
 * "3-3".
 */
public class Logs implements Serializable{


    /**
     * log_id : 2
     * shop_id : 54
     * admin : 集成
     * money : 10.7
     * day : 3-3
     * clientip : 16843024
     * dateline : 1488537531
     * intro : 微信下单收入
     */

    public String log_id;
    public String shop_id;
    public String admin;
    public String money;
    public String day;
    public String clientip;
    public String dateline;
    public String intro;
}
