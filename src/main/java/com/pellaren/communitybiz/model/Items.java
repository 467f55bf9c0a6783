/*
 * Serializable row type used as the list entry in several replies. It gathers fields for orders,
 * products, messages, categories, comments, tickets and logs. On a given row only the relevant
 * subset is filled and the rest stay null. Values are Strings, apart from the nested Tuan,
 * Comment, Member and ShopInfo records and the lists.
 */
package com.pellaren.communitybiz.model;

import java.io.Serializable;
import java.util.List;

public class Items implements Serializable{

    public String tuan_id;

    public String partner;

    /**
     * Plain string photo references; the single photo field below is separate.
     */
    public List<String> photo_list;

    public String paidan_order_type;

    public String pay_time;

    public String icon;

    public String machine_code;

    /**
     * Nested Tuan record, set only on rows that carry one.
     */
    public Tuan tuan;

    public String number;

    public String shop_id;

    public String pay_code;

    public String package_price;

    public String apikey;

    public String dateline;

    public String nickname;

    public String content;

    public String shop_logo;

    public String orderby;

    public String order_status;

    public String face;

    public String order_intro;

    public String unyouhui;

    public String sales;

    public String take_time;

    public String pei_time;

    public String product_id;

    public String cate_id;

    /**
     * money, price, total_price and amount are independent strings. Nothing here derives one from
     * another, and callers must parse them.
     */
    public String money;

    public String mkey;

    public String parent_id;

    public String first_youhui;

    /**
     * comment_info holds a full Comment record, unlike comment below, which is just a String.
     */
    public Comment comment_info;

    /**
     * Lets an Items row act as a category node with nested Childrens, mirroring Cate.
     */
    public List<Childrens> childrens;

    public String comment;

    public String is_onsale;

    public String uid;

    /**
     * Reviewer or customer profile; it defaults to null.
     */
    public Member member;

    public String photo_id;

    public String price;

    public String sale_type;

    public String comment_reply;

    public String spec_id;

    public String pei_intro;

    public String online_pay;

    public String is_read;

    public String plat_id;

    public String photo;

    public String msg_id;

    public String spec_name;

    public String intro;

    public String spec_photo;

    public String maidan_amount;

    public String market_price;

    public String type;

    public String status;

    public String freight;

    public String ltime;

    public String sale_sku;

    public String cui_count;

    public String total_price;

    public String total_order;

    public String ticket_id;

    public String pei_amount;

    public String order_status_label;

    public String order_id;

    /**
     * Product lines of an order row. It stays null on rows that are not orders.
     */
    public List<Product> products;

    public String order_type;

    public String shop_title;

    public String mobile;

    public String cate_name;

    public String reply;

    public String total_amount;

    public String score_kouwei;

    public String title;

    public String sale_count;

    public String day;

    public String reply_time;

    public String log_id;

    public String addr;

    public String stock_type;

    public String stock_num;

    public String score_fuwu;

    public String jd_time;

    public String comment_status;

    public String date;

    public String num;

    public String score;

    public String amount;

    public String comment_id;

    public String contact;

    public String count;

    public String dashang_amount;

    public String order_youhui;

    public String pay_status;

    public String pei_time_label;

    public String pei_type;

    /**
     * Rating summary that is attached only when the reply includes it.
     */
    public ShopInfo shop_info;

    public String stime;

}
