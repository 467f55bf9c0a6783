/*
 * Serializable review payload with scores, text, photos, the reviewer Member and the shop reply.
 * It is close to Comment but is a separate type.
 */
package com.pellaren.communitybiz.model;

import java.io.Serializable;
import java.util.List;

public class WaimaiEvaData  implements Serializable{

    public String order_id;

    public String score_fuwu;

    public String shop_id;

    public String comment_id;

    public String content;

    public List<String> photo_list;

    public String have_photo;

    public String uid;

    public String dateline;

    public Member member;

    public String pei_time;

    public String pei_time_label;

    public String reply_time;

    public String reply;

    public String score_kouwei;

    /**
     * reply_ip exists here but has no counterpart in Comment.
     */
    public String reply_ip;

    public String score;


}
