/*
 * Pairs one Tuan with one Waimai; Ticketcode.data holds it.
 */
package com.evrerel.communitybiz.model;

import java.io.Serializable;

public class TicketData implements Serializable{

    public Tuan tuan;
    public Waimai waimai;
}
