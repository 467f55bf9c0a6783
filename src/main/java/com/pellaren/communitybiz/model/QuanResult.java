/*
 * Serializable order record held in Data.result. Its field set matches TuanOrder and TuanResult,
 * yet the three classes share no supertype, so code written for one cannot accept the others
 * without copying fields. Coordinates, amounts and times are all strings that callers must parse.
 */
package com.pellaren.communitybiz.model;

import java.io.Serializable;

public class QuanResult implements Serializable{
    public String hongbao;

    public String from;

    public String shop_id;

    public String lng;

    public String contact;

    public String comment_status;

    public String jd_time;

    public String clientip;

    public String tuan_id;

    public String money;

    public String uid;

    public String total_price;

    public String trade_no;

    /**
     * o_lat and o_lng are kept apart from lat and lng, and nothing here relates the two pairs.
     */
    public String o_lat;

    public String pay_code;

    public String pei_amount;

    public String dateline;

    public String order_status;

    public String tuan_title;

    public String order_from;

    public String first_youhui;

    public String house;

    public String staff_id;

    public String hongbao_id;

    public String city_id;

    public String addr;

    public String amount;

    public String day;

    public String mobile;

    public String order_youhui;

    public String wx_openid;

    public String intro;

    public String order_id;

    public String o_lng;

    public String pay_time;

    public String pay_status;

    public String online_pay;

    public String lat;

    public String pei_type;

    public String pei_time;
}
