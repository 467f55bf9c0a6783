/*
 * Holds one voucher record as public text fields plus its Comment in comment_info; Data.ticket
 * holds one.
 */
package com.evrerel.communitybiz.model;

import java.io.Serializable;

public class Ticket implements Serializable{


    /**
     * ticket_id : 1
     * tuan_id : 3
     * order_id : 50
     * shop_id : 51
     * dateline : 1460433839
     * number : 20160412124
     * status : 0
     * ltime : 1463033441
     * count : 1
     */

    public String ticket_id;
    public String tuan_id;
    public String order_id;
    public String shop_id;
    public String dateline;
    /**
     * number is an eleven-digit string in the sample, which exceeds int range, so keep it as text
     * or use long.
     */
    public String number;
    public String status;
    public String ltime;
    public String count;
    public Comment comment_info;
    public String uid;
    public String use_time;
    public String type;
}
