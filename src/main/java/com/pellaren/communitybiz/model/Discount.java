/*
 * Serializable discount tier pairing an order amount with its youhui amount and id.
 */
package com.pellaren.communitybiz.model;

import java.io.Serializable;

public class Discount implements Serializable{
    public String youhui_amount;

    public String youhui_id;

    public String order_amount;
}
