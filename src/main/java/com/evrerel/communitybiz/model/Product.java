/*
 * Holds one line of Data.products or Items.products as text. Prices like "19.8" and product_number
 * must be parsed before multiplying them.
 */
package com.evrerel.communitybiz.model;

import java.io.Serializable;

public class Product implements Serializable {
    /**
     * pid : 2
     * order_id : 50
     * product_id : 40
     * package_price : 0
     * product_number : 1
     * spec_id : 18
     * product_price : 19.8
     * product_name : 新鲜蔬菜
     */

    public String pid;
    public String order_id;
    public String product_id;
    public String package_price;
    public String product_number;
    public String spec_id;
    public String product_price;
    public String product_name;
    public String amount;
}
