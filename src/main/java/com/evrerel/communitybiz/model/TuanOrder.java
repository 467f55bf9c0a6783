/*
 * Holds the order record that Data.tuan_order carries, as public text fields. Its field names
 * match TuanResult and QuanResult one for one. A field added here is absent from the other two
 * unless it is added there as well.
 */
package com.evrerel.communitybiz.model;

import java.io.Serializable;

public class TuanOrder implements Serializable {

    public String order_id;
    public String uid;
    public String pay_status;
    public String trade_no;
    public String pay_time;
    public String pay_code;
    public String online_pay;
    public String order_status;
    public String hongbao_id;
    public String hongbao;
    public String dateline;
    public String comment_status;
    /**
     * amount, total_price, order_youhui and first_youhui are decimal text to parse before
     * arithmetic.
     */
    public String amount;
    public String total_price;
    public String order_youhui;
    public String contact;
    public String mobile;
    public String shop_id;
    public String tuan_id;

    public String lng;//店铺经度
    public String lat;//店铺纬度

    public String from;
    public String house;
    public String jd_time;
    public String pei_time;
    public String pei_type;
    public String o_lng;//大堂经度
    public String o_lat;//大堂纬度
    public String staff_id;
    public String pei_amount;
    public String wx_openid;
    public String clientip;
    public String day;
    public String money;
    public String tuan_title;
    public String first_youhui;
    public String order_from;
    public String city_id;
    public String intro;
    public String addr;
}
