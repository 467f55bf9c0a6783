/*
 * Payload nested in BizResponse. One class carries fields for many unrelated replies, so on any
 * given reply most fields stay null. Scalar values are kept as Strings. Nested records such as
 * Order, Tuan, Waimai, Comment, Staff and Verify, and lists such as items, cate and products, hold
 * the structured parts. Callers must null-check before reading a field and must parse numeric
 * strings themselves; parsing throws on null or malformed text.
 */
package com.pellaren.communitybiz.model;

import java.io.Serializable;
import java.util.List;

public class Data implements Serializable {

    public String cate_id;

    public Tuan tuan;

    public Order order;

    public String code;

    /**
     * QuanResult has the same fields as TuanResult and TuanOrder, but the types are distinct, so
     * they cannot be assigned to one another.
     */
    public QuanResult result;

    public String phone;

    public String cate_title;

    public String staff_id;

    public Logs log;

    public String dateline;

    public String product_name;

    public String contact;

    /**
     * List of top-level Cate entries, each carrying its own childrens list.
     */
    public List<Cate> cate;

    public MaiDan maidan;

    public String amount;

    public String count_money;

    public String paidan_order_type;

    public String shop_logo;

    public String cate_str;

    /**
     * Photo declares no fields, so these entries expose nothing beyond their count.
     */
    public List<Photo> photo_list;

    public String total_count;

    public String order_id;

    public String from_name;

    public Waimai waimai;

    public String day;

    public String intro;

    public List<ProductList> product_list;

    public String tmpl_type;

    public Verify verify;

    public String father;

    public List<FreightStage> freight_stage;

    public Custom custom;

    public String first_youhui;

    public String hongbao_id;

    public String shop_title;

    public String order_status_label;

    /**
     * Generic list of Items rows. Which Items fields are filled depends on the reply.
     */
    public List<Items> items;

    public String o_lng;

    public String url;

    public String total_price;

    public String o_lat;

    public String today_money;

    public String biz_version;

    public String house;

    public String order_youhui;

    public String pijmsg_count;

    /**
     * This is a per-channel breakdown object. The month_counts string is a separate field and is
     * not computed from it here.
     */
    public MonthCount month_count;

    /**
     * Points for the weekly statistics; month_items below holds the monthly list of the same type.
     */
    public List<ProcutItems> week_items;

    public String cui_time;

    public String lat;

    public List<Discount> youhui;

    public String pei_time;

    public String prompt_url;

    public String jd_time;

    /**
     * This list sits beside the single yy_qujian string, and nothing here keeps the two in
     * agreement.
     */
    public List<String> yy_qujian_data;

    public ShopInfo shop_info;

    public String order_status_warning;

    public Noti noti;

    public String yy_qujian;

    public String trade_no;

    public String money;

    public String shop_id;

    public String pei_type;

    public String biz_intro;

    public String comment_id;

    public String today_count;

    public String today_order;

    public String yy_status;

    public String order_status;

    public String today_amount;

    public String pay_status;

    public String pay_time;

    public String token;

    public String freight;

    /**
     * comment_info and comment are two independent Comment fields, and either may be null.
     */
    public Comment comment_info;

    public Ticket ticket;

    public String uid;

    public String content;

    public String comment_status;

    /**
     * Status history of an order as OrderLogs entries.
     */
    public List<OrderLogs> logs;

    public String online_pay;

    public String score_kouwei;

    public String lng;

    public String banner;

    public String clientip;

    public String month_counts;

    public String pei_intro;

    public Member member;

    public String biz_download;

    public String verify_name;

    public String is_ziti;

    public String week_money;

    public String score_fuwu;

    public Staff staff;

    public String is_daofu;

    public String mobile;

    public String avg_score;

    public WeekCount week_count;

    public String week_counts;

    public String hongbao;

    /**
     * my_bank is a structured Bank record, while bank_list holds only plain strings.
     */
    public Bank my_bank;


    public List<String> bank_list;

    public Comment comment;

    /**
     * Order lines as Product records; product_list holds the similar ProductList type.
     */
    public List<Product> products;

    public String total_money;

    public List<ProcutItems> month_items;

    public String min_amount;

    public String addr;

    public String dashang_amount;

    public String first_amount;

    public String have_maidan;

    public String have_photo;

    public String have_quan;

    public String have_tuan;

    public String have_waimai;

    public String info;

    public String logo;

    public String month_money;

    public String msg;

    public String odrmsg_count;

    public String order_from;

    public String order_intro;

    public String package_price;

    public String pay_code;

    public String pei_amount;

    public String pei_distance;

    public String pei_youhui_amount;

    public String pei_youhui_max;

    public String photo;

    public String reply_time;

    public String standard;

    public String sysmsg_count;

    public String title;

    public String tsumsg_count;

    /**
     * tuan_order is a TuanOrder, while result above is a QuanResult with the same field names.
     */
    public TuanOrder tuan_order;

    public String waimai_open;

}
