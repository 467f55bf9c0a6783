/*
 * Serializable holder of four public product string fields, read and written directly.
 */
package com.evrerel.communitybiz.model;

import java.io.Serializable;

public class WaimaiResult implements Serializable {

    public String product_number;
    public String ppackage_price;
    public String product_name;
    public String product_price;
}
