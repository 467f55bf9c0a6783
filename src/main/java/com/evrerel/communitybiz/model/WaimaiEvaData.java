/*
 * Serializable data holder of public string fields, plus a nested Member and a list of photo
 * strings. Fields are set directly, with no accessors, defaults or validation.
 */
package com.evrerel.communitybiz.model;

import java.io.Serializable;
import java.util.List;

public class WaimaiEvaData implements Serializable {

    public String reply;
    public String shop_id;
    public String score_kouwei;
    public String uid;
    public String have_photo;
    public String dateline;
    public String score;
    public String score_fuwu;
    public String comment_id;
    public String reply_time;
    public String reply_ip;
    public String pei_time_label;
    public Member member;
    public String content;
    public String order_id;
    public String pei_time;
    public List<String> photo_list;

}
