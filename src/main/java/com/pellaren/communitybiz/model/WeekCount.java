/*
 * Serializable per-channel counts as strings. It has the same fields as MonthCount, which is not
 * Serializable.
 */
package com.pellaren.communitybiz.model;

import java.io.Serializable;

public class WeekCount implements Serializable{
    public String _count;

    public String ios_count;

    public String android_count;

    public String wap_count;

    public String weixin_count;
}
