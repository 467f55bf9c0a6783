package com.biz.httputils.mode;

import java.util.List;

/**
 * The "data" of an answer; each call fills the fields it has.
 */
public class Data {
    // biz/app/info
    public String siteurl;
    public String wmbizurl;
    public String attachurl;
    // biz/account/protocol_biz
    public String protocol;
    public String privacy_protocol;
    public String privacy_policy;
    // specification list
    public List<Item> items;
    public String product_name;
    // the shop as the mine and shop-manager pages show it
    public String shop_title;
    public String face;
    public String msg;
    public String yy_status;
    public String today_order;
    public String today_amount;
    public String have_dinein;
    public String dine_intro_link;
    public String qiang_order_url;
    public String qiang_bills_url;
    public String qiang_product_url;
    public String wxapp_appid;
    public String have_live;
    public String stbiz_url;
}
