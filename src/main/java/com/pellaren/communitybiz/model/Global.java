/*
 * Static mutable values shared process-wide. The constructor adds nothing, because every field is
 * static.
 */
package com.pellaren.communitybiz.model;

/**
 * 全局通用变量
 */
public class Global {

    public static boolean speech=false;   //语音播报

    /**
     * This field is null until some code assigns it.
     */
    public static String bluetooth_address;    //可用蓝牙地址

    public static String PLAT_NAME="快购通";

    /**
     * This field is null until assigned.
     */
    public static String mobile;   //保存手机号码

    public static String registrationID="";

    public Global(){

    }
}
