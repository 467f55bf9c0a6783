/*
 * Holds the data object of a server reply as public fields with no logic. Most values are text,
 * even amounts, counts and coordinates; the rest are nested holders or lists of them.
 * BizResponse.data and the "data" argument of WXPayScanFragment are of this type, and fields that
 * no code sets stay null. Being Serializable lets it travel in a Bundle; any nested object that is
 * set must itself be Serializable for that to succeed.
 */
package com.evrerel.communitybiz.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class Data implements Serializable {

    public String uid;
    public String shop_id;
    public String token;
    public String intro;
    public String jd_time;
    public String tmpl_type;
    public String cate_id;
    public String banner;
    public String house;
    public String title;
    public String logo;
    public String is_ziti;
    public String pei_amount;
    public String have_waimai;
    public String order_id;
    public String order_status;
    public String addr;
    public String pei_time;
    public String contact;
    public String mobile;
    /**
     * Amounts here are text such as "19.8". Parse them before arithmetic, since string order puts
     * "9" after "10".
     */
    public String amount;
    public String package_price;
    public String total_count;
    public String total_price;
    public String order_status_label;
    public String order_status_warning;
    public String pay_time;
    public String first_amount;
    public String min_amount;
    public String total_money;
    public String today_money;
    public String week_money;
    public String month_money;
    public String comment_id;
    public String is_daofu;
    /**
     * Entries are FreightStage rows, each with text fields fkm, sm, fm and bt.
     */
    public List<FreightStage> freight_stage;
    public String money;
    public String pay_status;
    public String product_name;
    public String order_from;
    public String staff_id;
    public String pei_type;
    public String trade_no;
    public String lat;
    public String lng;
    public String o_lat;
    public String o_lng;
    /**
     * TuanOrder declares the same field names as QuanResult in result and as TuanResult.
     */
    public TuanOrder tuan_order;
    public String waimai_open;
    public String cate_title;
    public String have_diancan;
    public String content;
    public String verify_name;
    public String hongbao_id;
    public String score_kouwei;
    public String score_fuwu;
    public String have_tuan;
    public String day;
    public Tuan tuan;
    public String have_photo;
    public String have_maidan;
    public MaiDan maidan;
    public String code;
    public String clientip;
    public String cui_time;
    /** The takeout orders of each status tab: wait_jiedan, wait_pei, wait_ziti, cui, refund, yuding. */
    public HashMap<String, String> count;
    public String ali_url;
    /**
     * WXPayScanFragment.initData encodes this text into its QR image.
     */
    public String wx_url;
    public String dateline;
    public String pei_distance;
    public String biz_version;
    public String biz_download;
    public String cate_str;
    public String have_quan;
    public String father;
    public String hongbao;
    public List<Product> products;
    public List<ProductList> product_list;
    public List<Items> items;
    public List<Photo> photo_list;
    public Member member;
    public Order order;
    public List<OrderLogs> logs;
    public Verify verify;
    public Bank my_bank;
    public QuanResult result;

    /**
     * Plain strings, unlike my_bank, which is one Bank with account name, number and type.
     */
    public List<String> bank_list;

    public Staff staff;
    public Custom custom;
    public Ticket ticket;
    /**
     * comment_info and comment are two separate Comment slots; code reading one does not see the
     * other.
     */
    public Comment comment_info;
    public Waimai waimai;
    public Comment comment;
    /**
     * cate holds a tree: each Cate lists its Childrens.
     */
    public List<Cate> cate;

    public List<Discount> youhui;
    /**
     * week_items and month_items both hold ProcutItems rows of time, num and name text.
     */
    public List<ProcutItems> week_items;
    public List<ProcutItems> month_items;
    public WeekCount week_count;
    public MonthCount month_count;
    public String avg_score;
    public String month_counts;
    public String week_counts;
    public String today_count;
    public String today_order;
    public String today_amount;
    public String info;
    public String comment_status;
    public String pay_code;
    public String msg;

    /**
     * The four message counts are text; parse them before testing for zero.
     */
    public String pijmsg_count;
    public String tsumsg_count;
    public String sysmsg_count;
    public String odrmsg_count;

    public String tixian_percent;

    public Noti noti;

    public String order_youhui;
    public String first_youhui;
    public String biz_intro;

    public String freight;
    public String from_name;
    public String have_dingzuo;
    public String have_paidui;
    /**
     * log is a single Logs entry, while logs above is a list of OrderLogs.
     */
    public Logs log;
    public String online_pay;
    public String phone;
    public String reply_time;
    public ShopInfo shop_info;
    public String shop_logo;
    public String shop_title;
    public List<String> yy_qujian_data;
    public String yy_qujian;
    public String yy_status;
    public String pei_youhui_amount;
    public String pei_youhui_max;
    public String standard;
    public String prompt_url;
    public String count_money;
    public String photo;
    public String pei_intro;
    public String dashang_amount;
    public String paidan_order_type;
}
