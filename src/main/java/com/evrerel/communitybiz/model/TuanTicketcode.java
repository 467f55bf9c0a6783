/*
 * Wraps a reply whose data is a TuanTicketData: the Tuan and Waimai of Ticketcode plus a
 * TuanResult order record, alongside error and message text.
 */
package com.evrerel.communitybiz.model;

public class TuanTicketcode{


    /**
     * data : {"tuan":{"ticket_id":"1","tuan_id":"3","order_id":"50","shop_id":"51","dateline":"1460433839","number":"20160412124","status":"0"},"waimai":{"ticket_id":"2","tuan_id":"3","order_id":"48","shop_id":"51","dateline":"1461216959","number":"2016042213349992","status":"0"}}
     * error : 0
     * message :
     */

    public TuanTicketData data;
    public String error;
    public String message;
}
