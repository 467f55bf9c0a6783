/*
 * Serializable data holder with public string fields, plus a nested Order and a list of PeiTime
 * entries. Callers read and write the fields directly, with no accessors or checks.
 */
package com.evrerel.communitybiz.model;

import java.io.Serializable;
import java.util.List;

public class Waimai implements Serializable {

    public String amount;
    public String yy_stime;
    public String hongbao;
    public String yy_ltime;
    public String yy_xiuxi;
    public String order_youhui;
    public String audit;
    public String yuyue_day;
    public String spend_number;
    public String total_price;
    public String shop_id;
    public String yy_status;
    public String order_id;
    public Order order;
    public String first_youhui;
    public List<PeiTime> yy_peitime;

}
