/*
 * Holds one line of Data.product_list: the fields of Product without spec_id. All are text, such
 * as "1.50", to parse before arithmetic.
 */
package com.evrerel.communitybiz.model;

import java.io.Serializable;

public class ProductList implements Serializable{


    /**
     * pid : 1
     * order_id : 1
     * product_id : 1
     * package_price : 1.00
     * product_number : 1
     * product_price : 1.50
     * product_name : 商品名
     */

    public String pid;
    public String order_id;
    public String product_id;
    public String package_price;
    public String product_number;
    public String product_price;
    public String product_name;
    public String amount;

}
