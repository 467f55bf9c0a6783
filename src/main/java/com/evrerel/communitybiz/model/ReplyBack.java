/*
 * Wraps a reply whose data is plain text, unlike BizResponse's Data object.
 */
package com.evrerel.communitybiz.model;

import java.io.Serializable;

public class ReplyBack implements Serializable{


    /**
     * error : 0
     * data :
     * message :
     */

    public String error;
    public String data;
    public String message;
}
