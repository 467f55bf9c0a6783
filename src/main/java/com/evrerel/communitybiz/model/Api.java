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
    // issue 7: reviews
    // issue 8: tables, queue and bookings
    // issue 9: payments and statistics
    // issue 10: takeout
    // issue 11: dispatch orders
    // issue 12: start and home
    // issue 13: the other version's tabs
}
