/*
 * Holds an order record as public text fields; Data.result is of this type. It declares the same
 * field names as TuanOrder and TuanResult, so values can be copied field by field.
 */
package com.evrerel.communitybiz.model;

import java.io.Serializable;

public class QuanResult implements Serializable{

    public String pei_amount;

    public String city_id;
    public String order_id;
    public String uid;
    public String hongbao_id;
    public String hongbao;
    /**
     * amount, total_price and money are decimal text.
     */
    public String amount;
    public String total_price;
    public String contact;
    public String mobile;
    public String addr;
    /**
     * o_lng and o_lat are a second coordinate pair besides lng and lat below; keep the two pairs
     * apart.
     */
    public String o_lng;
    public String o_lat;
    public String shop_id;
    public String tuan_id;
    public String house;
    public String jd_time;
    public String pei_time;
    public String order_youhui;
    public String pay_status;
    public String trade_no;
    public String pay_time;
    public String pay_code;
    public String online_pay;
    public String order_status;
    public String dateline;
    public String comment_status;
    public String order_from;
    public String intro;

    public String lng;//店铺经度
    public String lat;//店铺纬度

    public String from;

    public String first_youhui;
    public String wx_openid;
    public String clientip;
    public String day;

    public String pei_type;
    public String staff_id;

    public String money;

    public String tuan_title;


}
