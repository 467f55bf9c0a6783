/*
 * Holds one customer review as public text fields with nested holders. member gives nickname, face
 * and mobile, photo_list gives picture strings, and photo gives PhotoInfo entries. Data, Items,
 * Order and Ticket embed it.
 */
package com.evrerel.communitybiz.model;

import java.io.Serializable;
import java.util.List;

public class Comment implements Serializable{

    public String pei_time;

    public String pei_time_label;
    public String comment_id;
    public String uid;
    public String contact;
    public String mobile;
    public String order_id;
    public String shop_id;
    /**
     * score and its two sub-scores are text; parse them before averaging.
     */
    public String score;
    public String g_comment;
    public String z_comment;
    public String b_comment;
    public String score_kouwei;
    public String score_fuwu;
    public String content;
    public String reply;
    public String dateline;
    public String reply_time;
    public String clientip;
    public String closed;
    public String have_photo;
    public String face;
    public String all_comment;
    public Member member;
    public List<String> photo_list;
    public List<PhotoInfo> photo;
}
