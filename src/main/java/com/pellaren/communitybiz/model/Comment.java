/*
 * Serializable record of one customer review. It holds the scores, text, shop reply, timing
 * labels, the reviewer Member and photo data, with the values kept as strings.
 */
package com.pellaren.communitybiz.model;

import java.io.Serializable;
import java.util.List;

public class Comment implements Serializable{

    public String order_id;

    public String score_fuwu;

    /**
     * Scores are strings, so callers must parse them. Parsing fails on null or non-numeric text.
     */
    public String score;

    public String b_comment;

    /**
     * These are plain string photo entries, kept beside the richer PhotoInfo list in photo.
     */
    public List<String> photo_list;

    public String comment_id;

    public String contact;

    public String face;

    public String content;

    public String all_comment;

    public String have_photo;

    public String clientip;

    public String reply_time;

    public String pei_time_label;

    public String g_comment;

    public String closed;

    public String reply;

    public String score_kouwei;

    public String z_comment;

    public String uid;

    public String shop_id;

    public String mobile;

    public String pei_time;

    /**
     * This field defaults to null unless it is filled, so check it before reading the reviewer's
     * details.
     */
    public Member member;

    public String dateline;

    public List<PhotoInfo> photo;
}
