/*
 * Serializable order record delivered as TuanTicketData.result. Its field set matches QuanResult
 * and TuanOrder, but it is a separate type. Every field is a String, so lat, lng, amounts and
 * times need parsing, which fails on null or malformed text.
 */
package com.pellaren.communitybiz.model;

import java.io.Serializable;

public class TuanResult implements Serializable {
    public String hongbao;

    public String from;

    public String shop_id;  //店铺id

    public String lng;  //经度

    public String contact;   //联系人

    public String comment_status;

    public String jd_time;

    public String clientip;

    public String tuan_id;   //券号

    public String money;

    public String uid;   //用户Id

    /**
     * total_price, money, amount and order_youhui are independent strings, and no total is
     * computed from the others here.
     */
    public String total_price;

    public String trade_no;   //订单编号

    public String o_lat;

    public String pay_code;

    public String pei_amount;

    public String dateline;

    public String order_status;

    public String tuan_title;   //券标题

    public String order_from;

    public String first_youhui;

    public String house;   //门牌号

    public String staff_id;

    public String hongbao_id;

    public String city_id;   //城市id

    public String addr;   //地址

    public String amount;

    public String day;

    public String mobile;   //手机号

    public String order_youhui;   //优惠总额

    public String wx_openid;   //微信ID

    public String intro;

    public String order_id;   //订单id

    /**
     * o_lng and o_lat form a second coordinate pair beside lng and lat.
     */
    public String o_lng;

    public String pay_time;

    public String pay_status;

    public String online_pay;

    public String lat;   //纬度

    public String pei_type;

    public String pei_time;   //配送时间
}
