/*
 * Serializable tuan record holding titles, prices, stock, sales counts, buy limits, times, photos
 * and flags, all as strings that callers must parse before comparing.
 */
package com.pellaren.communitybiz.model;

import java.io.Serializable;

public class Tuan implements Serializable{

    public String ticket_merge;

    public String sales;

    public String tuan_photo;

    public String audit;

    public String stime;

    public String number;

    public String tuan_title;

    public String type;

    public String dateline;

    /**
     * min_buy and max_buy are plain strings, and nothing here checks that one does not exceed the
     * other.
     */
    public String min_buy;

    public String sale_count;

    public String stock_type;

    public String use_time;

    public String notice;

    public String shop_id;

    public String stock_num;

    public String orderby;

    public String detail;

    public String tuan_number;

    /**
     * virtual_sales is kept apart from sales and sale_count, and nothing here combines them.
     */
    public String virtual_sales;

    public String info;

    public String price;

    public String orders;

    public String is_onsale;

    public String views;

    public String clientip;

    public String ltime;

    public String photo;

    public String order_id;

    public String title;

    public String market_price;

    public String count;

    public String desc;

    public String tuan_price;

    public String closed;

    public String max_buy;

    public String tuan_id;
}
