/*
 * Payload grouping a TuanResult with its Tuan and Waimai records.
 */
package com.pellaren.communitybiz.model;

import java.io.Serializable;

public class TuanTicketData implements Serializable {

    public TuanResult result;

    public Tuan tuan;

    public Waimai waimai;
}
