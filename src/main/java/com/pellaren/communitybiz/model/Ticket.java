/*
 * Serializable ticket record with status, usage times, ids, a count and an optional nested
 * Comment.
 */
package com.pellaren.communitybiz.model;

import java.io.Serializable;

public class Ticket implements Serializable {
    public String status;

    public String use_time;

    public String tuan_id;

    public String ltime;

    public String type;

    public String count;

    public String uid;

    public String order_id;

    /**
     * This field defaults to null, so check it before reading the review.
     */
    public Comment comment_info;

    public String ticket_id;

    public String number;

    public String shop_id;

    public String dateline;
}
