/*
 * Serializable waimai record with yy_ time and status values, audit, amounts, discounts and a
 * nested Order.
 */
package com.pellaren.communitybiz.model;

import java.io.Serializable;

public class Waimai implements Serializable{
    public String shop_id;

    public String yy_xiuxi;

    public String hongbao;

    public String amount;

    public String yy_stime;

    public String yy_ltime;

    public String audit;

    public String total_price;

    public String spend_number;

    public String yy_status;

    public String first_youhui;

    public String order_id;

    public String order_youhui;

    /**
     * The nested Order defaults to null. Its amounts may repeat those above without being checked
     * against them.
     */
    public Order order;
}
