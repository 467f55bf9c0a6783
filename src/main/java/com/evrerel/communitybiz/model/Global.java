/*
 * Static app-wide values with one copy shared by all code. References start null unless set here,
 * and speech starts false.
 */
package com.evrerel.communitybiz.model;

import java.util.List;

public class Global {
    public static List<String> selectedPhotos;
    public static String mobile;

    public static boolean speech;

    public static String bluetooth_address;
    public static String PLAT_NAME = "江湖商圈";
    public static String registrationID = "";
}
