/*
 * Serializable order summary with amounts, discounts, contact details and an optional nested
 * Comment.
 */
package com.pellaren.communitybiz.model;

import java.io.Serializable;

public class Order implements Serializable {
    public String hongbao;

    public String spend_number;

    public String mobile;

    public String unyouhui;

    public String contact;

    public String order_youhui;

    public String amount;

    public String first_youhui;

    public String maidan_amount;

    public String order_id;

    public String dateline;

    public String total_price;

    public String intro;

    /**
     * This field defaults to null, so readers must check it before using the review.
     */
    public Comment comment;
}
