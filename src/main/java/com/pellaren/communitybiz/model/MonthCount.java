/*
 * Per-channel counts as strings. It has the same fields as WeekCount but, unlike it, is not
 * Serializable.
 */
package com.pellaren.communitybiz.model;

public class MonthCount {

    public String _count;

    public String ios_count;

    public String android_count;

    public String wap_count;

    public String weixin_count;

    public MonthCount(){

    }
}
