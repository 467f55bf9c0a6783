/*
 * Serializable product line inside an order, with id, name, price, number, package price and spec
 * id. All numbers stay as strings.
 */
package com.pellaren.communitybiz.model;

import java.io.Serializable;

public class Product implements Serializable{

    public String product_id;

    public String product_name;

    public String product_price;

    public String amount;

    public String pid;

    public String product_number;

    public String order_id;

    public String package_price;

    public String spec_id;
}
