/*
 * Reply envelope whose data is a bare string rather than a nested object.
 */
package com.pellaren.communitybiz.model;

import java.io.Serializable;

public class ReplyBack implements Serializable{
    public String error;

    public String data;

    public String message;
}
