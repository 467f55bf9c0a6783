/*
 * Serializable holder of five count fields stored as strings rather than numbers.
 */
package com.evrerel.communitybiz.model;

import java.io.Serializable;

public class WeekCount implements Serializable {

    public String wap_count;
    public String weixin_count;
    public String android_count;
    public String ios_count;
    public String _count;
}
