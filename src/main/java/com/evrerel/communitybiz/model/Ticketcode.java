/*
 * Wraps a reply: error and message text plus data, a TicketData holding one Tuan and one Waimai.
 * TuanTicketcode is the same wrapper with a result record added.
 */
package com.evrerel.communitybiz.model;

import java.io.Serializable;

public class Ticketcode implements Serializable{


    /**
     * data : {"tuan":{"ticket_id":"1","tuan_id":"3","order_id":"50",
     * "shop_id":"51","dateline":"1460433839","number":"20160412124","status":"0"},
     * "waimai":{"ticket_id":"2","tuan_id":"3","order_id":"48","shop_id":"51",
     * "dateline":"1461216959","number":"2016042213349992","status":"0"}}
     * error : 0
     * message :
     */

    public TicketData data;
    public String error;
    public String message;
}
