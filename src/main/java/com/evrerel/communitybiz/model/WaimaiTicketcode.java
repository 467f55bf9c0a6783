/*
 * Serializable wrapper of error and message strings around a WaimaiTicketData payload.
 */
package com.evrerel.communitybiz.model;

import java.io.Serializable;

public class WaimaiTicketcode implements Serializable {

    public WaimaiTicketData data;
    public String error;
    public String message;

}
