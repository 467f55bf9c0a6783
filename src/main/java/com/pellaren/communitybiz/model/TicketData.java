/*
 * Payload holding a Tuan record and a Waimai record, either of which may be null.
 */
package com.pellaren.communitybiz.model;

import java.io.Serializable;

public class TicketData implements Serializable{
    public Tuan tuan;

    public Waimai waimai;
}
