/*
 * Reply envelope carrying TuanTicketData. Unlike Ticketcode, it is not Serializable.
 */
package com.pellaren.communitybiz.model;

public class TuanTicketcode {
    public String error;

    public TuanTicketData data;

    public String message;
}
