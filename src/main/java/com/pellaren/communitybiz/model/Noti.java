/*
 * Serializable per-shop holder of four message-category values: comment, order, complaint and
 * system.
 */
package com.pellaren.communitybiz.model;

import java.io.Serializable;

public class Noti implements Serializable {
    public String comment_msg;

    public String order_msg;

    public String complaint_msg;

    public String system_msg;

    public String shop_id;
}
