/*
 * Serializable reply envelope whose data is a WaimaiTicketData.
 */
package com.pellaren.communitybiz.model;

import java.io.Serializable;

public class WaimaiTicketcode implements Serializable{
    public String error;

    public WaimaiTicketData data;

    public String message;
}
