package com.evrerel.communitybiz.model;

import java.io.Serializable;

/**
 * Carries both plain fields and tuan_ prefixed copies such as tuan_title and tuan_price. Read
 * whichever the response filled; the rest stay null.
 */
public class Tuan implements Serializable{


    /**
     * tuan_id : 2
     * info : 呵呵呵呵奋斗
     * notice : 营业时间: 8:00-14:00,18:00-24:00;
     * photo : http://127.0.0.1:8080/kindeditor/photo/20160520/1463713535.jpg
     * title : abc12662
     * type : 1
     * price : 1.00
     * number : 30
     * shop_id : 51
     * stock_type : 0
     * stock_num : 0
     * min_buy : 0
     * max_buy : 0
     * sales : 0
     * sale_count : 3
     * views : 0
     * orders : 0
     * is_onsale : 1
     * audit : 1
     * ticket_merge : 1
     * photo : http://127.0.0.1:8080/attachs/photo/201512/a61ecfc1d05b3dd788836a89aae5947f.jpg
     * stock_type : 0
     * detail : <p>帕菲帕菲大萨达撒旦</p>
     * orderby : 4
     * max_buy : 10
     * type : 1
     * stime : 1460451836
     * ltime : 1460959800
     * clientip : 4814683
     * dateline : 1460433723
     */

    public String orderby;
    public String tuan_id;
    public String info;
    public String notice;
    public String photo;
    public String title;
    public String type;
    /**
     * Prices are text such as "1.00". Parse with BigDecimal so cents stay exact.
     */
    public String price;
    public String market_price;
    public String number;
    public String shop_id;
    public String stock_type;
    public String stock_num;
    public String min_buy;
    public String max_buy;
    public String sales;
    public String sale_count;
    public String views;
    public String orders;
    public String is_onsale;
    public String audit;
    public String ticket_merge;
    /**
     * In the sample, detail holds HTML markup such as <p>, so show it as HTML rather than plain
     * text.
     */
    public String detail;
    /**
     * stime, ltime and dateline are numeric text. Parse them before comparing.
     */
    public String stime;
    public String ltime;
    public String clientip;
    public String dateline;
    public String count;
    public String order_id;
    public String desc;
    public String closed;
    public String use_time;
    public String tuan_photo;
    public String tuan_price;
    public String tuan_title;
    public String tuan_number;
    public String virtual_sales;
}
