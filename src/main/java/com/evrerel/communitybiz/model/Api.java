package com.evrerel.communitybiz.model;

public class Api {
    /**
     * BASE_URL ends in a slash and URL does not. Append paths to match the one you use.
     */
    public static final String BASE_URL = "http://biz-server.example/";
    public static final String URL = "http://biz-server.example";
    /**
     * Mutable and empty until assigned at run time.
     */
    public static String TOKEN = "";
    public static String FROM = "";
    public static String UPLOAD_TOKEN = "";
    public static final String BASE_PIC_URL = "http://biz-server.example/attachs/";
    public static final String PIC_PATH = "/sdcard/biz/";
    public static final String CLIENT_API = "BIZ";
    public static final String CLIENT_OS = "ANDROID";
    public static final String CLIENT_VER = "1.0";
    public static final String CITY_ID = "0551";
    /**
     * The site, takeout and attachment hosts that biz/app/info names; set by appInfo.
     */
    public static String siteurl = "";
    public static String wmbizurl = "";
    public static String attachurl = "";
    /**
     * The agreement pages' URLs from biz/account/protocol_biz.
     */
    public static String protocol = "";
    public static String privacy_protocol = "";
    public static String privacy_policy = "";

    public static void appInfo(String siteurl, String wmbizurl, String attachurl) {
        Api.siteurl = siteurl;
        Api.wmbizurl = wmbizurl;
        Api.attachurl = attachurl;
    }
    public static final String BASE_URL_NOHTTP = "biz-server.example";
    /**
     * The shop's web pages that the shop-management tab opens.
     */
    public static final String ACTIVITYCENTER = URL + "/page/activity.html";
    public static final String DISTRIBUTIONCOOPERATION = URL + "/page/delivery.html";
    public static final String RECONCILIATION = URL + "/page/reconciliation.html";
    /**
     * Set from biz/shop/shop/info by the shop-management tab: the links of its web entries ("" or
     * null hides an entry), the mini program's app id and whether the shop broadcasts live ("1").
     */
    public static String yxOrderUrl;
    public static String yxBillsUrl;
    public static String yxGoodsUrl;
    public static String wxAppId;
    public static String haveLive;
    public static String LOCAL_SHOP;
    /**
     * Whether the goods manager was last opened for dine-in (true) or takeout goods.
     */
    public static boolean isTangshi;
}
