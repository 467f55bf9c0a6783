/*
 * Holds Data.month_count's counts as text: _count and one count per source; parse before summing.
 */
package com.evrerel.communitybiz.model;

public class MonthCount {


    /**
     * _count : 192
     * weixin_count : 0
     * ios_count : 76
     * android_count : 111
     * wap_count : 5
     */

    public String _count;
    public String weixin_count;
    public String ios_count;
    public String android_count;
    public String wap_count;
}
