/*
 * Holds one picture of a Comment, with photo as its address text. Its comment_id matches the
 * review's in the sample. Comment.photo holds a list of these.
 */
package com.evrerel.communitybiz.model;

import java.io.Serializable;

public class PhotoInfo implements Serializable{
    /**
     * photo_id : 1
     * comment_id : 1
     * photo : http://127.0.0.1:8080/attachs/photo/201612/67b90f456f2198885b7f7c16c369b5d1.jpg
     * dateline : 1480876924
     */

    public String photo_id;
    public String comment_id;
    public String photo;
    public String dateline;
}
