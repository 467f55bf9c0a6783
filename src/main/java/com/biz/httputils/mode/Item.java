package com.biz.httputils.mode;

/**
 * A row of a list answer (a product's specification).
 */
public class Item {
    public String spec_id;
}
