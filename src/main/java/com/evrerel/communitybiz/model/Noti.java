/*
 * Holds Data.noti as text fields: shop_id and four message flags, "0" or "1" in the sample. Parse
 * them or compare them as text.
 */
package com.evrerel.communitybiz.model;

import java.io.Serializable;

public class Noti implements Serializable {


    /**
     * order_msg : 0
     * complaint_msg : 1
     * shop_id : 0
     * comment_msg : 1
     * system_msg : 1
     */

    public String order_msg;
    public String complaint_msg;
    public String shop_id;
    public String comment_msg;
    public String system_msg;
}
