/*
 * Holds request constants and mutable session values that other code reads statically.
 */
package com.pellaren.communitybiz.model;

public class Api {

    public static final String BASE_PIC_URL="http://biz.example/attachs/";

    public static final String BASE_URL="http://biz.example";  //基础接口地址

    /**
     * This value is mutable and static, so every reader in the process sees the last value stored
     * here.
     */
    public static String UPLOAD_TOKEN="";

    public static final String CITY_ID="0551";  //城市id

    public static final String CLIENT_OS="ANDROID";  //APP运行环境

    public static final String CLIENT_VER="1.0";  //版本号

    public static final String CLIENT_API="BIZ";  //身份标识

    /**
     * This value can also be reassigned, so it is shared process-wide like UPLOAD_TOKEN.
     */
    public static String TOKEN = "";

    public static String FROM="";

    public static final String PIC_PATH="/sdcard/biz/";
}
