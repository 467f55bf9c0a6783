/*
 * Serializable photo that belongs to a review and is linked to it by comment_id.
 */
package com.pellaren.communitybiz.model;

import java.io.Serializable;

public class PhotoInfo implements Serializable {
    public String photo_id;

    public String comment_id;

    public String photo;

    public String dateline;
}
