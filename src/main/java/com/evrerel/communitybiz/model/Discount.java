/*
 * Holds one Data.youhui entry as text, e.g. order_amount "200" and youhui_amount "20"; parse both
 * before use.
 */
package com.evrerel.communitybiz.model;

import java.io.Serializable;

public class Discount implements Serializable{


    /**
     * youhui_id : 2
     * order_amount : 200
     * youhui_amount : 20
     */

    public String youhui_id;
    public String order_amount;
    public String youhui_amount;
}
