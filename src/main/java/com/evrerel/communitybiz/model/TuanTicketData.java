/*
 * Pairs a Tuan and a Waimai with a TuanResult order record.
 */
package com.evrerel.communitybiz.model;

import java.io.Serializable;

public class TuanTicketData implements Serializable{

    public Tuan tuan;
    public Waimai waimai;
    public TuanResult result;
}
