/*
 * Reply envelope whose data is a TicketData with Tuan and Waimai parts.
 */
package com.pellaren.communitybiz.model;

import java.io.Serializable;

public class Ticketcode implements Serializable {

    public String error;

    public TicketData data;

    public String message;
}
