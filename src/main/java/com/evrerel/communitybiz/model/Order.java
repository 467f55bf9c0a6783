/*
 * Holds Data.order as text fields plus a nested Comment. Amount fields such as amount, hongbao and
 * maidan_amount are decimal text to parse before arithmetic.
 */
package com.evrerel.communitybiz.model;

import java.io.Serializable;

public class Order implements Serializable{

    public String spend_number;
    public String order_id;
    public String amount;
    public String first_youhui;
    public String unyouhui;
    public String hongbao;
    public String total_price;
    public String order_youhui;
    public String contact;
    public Comment comment;
    public String mobile;
    public String dateline;
    public String intro;
    public String maidan_amount;
}
