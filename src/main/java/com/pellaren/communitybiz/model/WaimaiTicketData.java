/*
 * Payload pairing a Waimai record with its list of WaimaiResult product lines.
 */
package com.pellaren.communitybiz.model;

import java.io.Serializable;
import java.util.List;

public class WaimaiTicketData implements Serializable{
    public Waimai waimai;

    public List<WaimaiResult> result;
}
