/*
 * Has the same order-line fields as Product except spec_id. Because it is a separate type,
 * converting between the two means copying field by field.
 */
package com.pellaren.communitybiz.model;

import java.io.Serializable;

public class ProductList implements Serializable{
    public String product_price;

    public String product_id;

    public String product_name;

    public String product_number;

    public String package_price;

    public String pid;

    public String amount;

    public String order_id;
}
