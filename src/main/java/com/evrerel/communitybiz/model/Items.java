/*
 * Holds one row of a list as public fields, mostly text, with a few nested holders and lists. It
 * declares many more fields than any one row fills, and unset ones stay null, so readers check
 * before use. Numbers are held as text and must be parsed.
 */
package com.evrerel.communitybiz.model;

import java.io.Serializable;
import java.util.List;

public class Items implements Serializable {

    public String uid;
    public String shop_id;
    public String addr;
    public String title;
    public String contact;
    public String mobile;
    public String pei_time_label;
    public String dateline;
    public String orderby;
    public String score;
    public String order_id;
    public String pay_status;
    public String cate_id;
    /**
     * price, total_price, market_price and amount are decimal text. String comparison misorders
     * them; e.g. "9.0" sorts after "10.0".
     */
    public String price;
    public String total_price;
    /**
     * Nested Product entries, each with its own price and count text.
     */
    public List<Product> products;
    public String plat_id;
    public String num;
    public String comment;

    public String paidui_id;
    public String order_status;
    public String number;

    public String type;
    public String yuyue_number;
    public String status;
    public String order_status_label;
    public String stime;
    public String sales;
    public String order_type;
    public String order_youhui;
    public String amount;
    public String is_onsale;
    public String sale_sku;
    public String spec_id;
    public String product_id;
    public String yuyue_time;
    public String is_read;
    public String log_id;
    public String msg_id;
    public String machine_code;
    /**
     * count and num are text; an empty or null value fails Integer.parseInt.
     */
    public String count;
    public String notice;
    public String ltime;
    public String score_fuwu;
    public String reply_time;
    public String spec_name;
    public String spec_photo;
    public String money;
    public String pei_type;
    public String apikey;
    public String partner;
    public String reason;
    public String mkey;
    public String stock_num;
    public String stock_type;
    public String total_order;
    public String total_amount;
    public String comment_id;
    public String content;
    public String day;
    public String pay_code;
    public String face;
    public String icon;
    public String comment_status;
    public String freight;
    public String comment_reply;
    public String date;
    public String intro;
    public String pei_time;
    public String maidan_amount;
    public String package_price;
    public String cate_name;
    public String market_price;
    public String sale_count;
    public String photo;
    public String nickname;
    public String online_pay;
    public String paidui_number;
    public String photo_id;
    public String unyouhui;
    public ZhuoHaoDetail zhuohao_detail;
    /**
     * photo_list is a list of strings, separate from the single photo text above.
     */
    public List<String> photo_list;
    public String parent_id;
    /**
     * parent_id and childrens let a row act as a category node, the same shape as Cate.
     */
    public List<Childrens> childrens;
    public String zhuohao_id;

    /**
     * Nested holders: a Tuan, the Comment in comment_info, and the ShopInfo scores.
     */
    public Tuan tuan;
    public Comment comment_info;
    public ShopInfo shop_info;

    public String tuan_id;

    public String cui_count;
    public String dingzuo_id;
    public String first_youhui;
    /**
     * member is the Member summary: nickname, face and mobile.
     */
    public Member member;
    public String reply;
    public String sale_type;
    public String score_kouwei;
    public String shop_logo;
    public String shop_title;
    public String ticket_id;
    public String order_intro;
    public String pei_amount;
    public String dashang_amount;
    public String paidan_order_type;
}
