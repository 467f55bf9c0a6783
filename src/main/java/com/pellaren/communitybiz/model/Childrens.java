/*
 * Leaf category entry with the same string fields as Cate, but with no child list of its own.
 */
package com.pellaren.communitybiz.model;

import java.io.Serializable;

public class Childrens implements Serializable {
    public String dateline;

    public String title;

    public String parent_id;

    public String cate_id;

    public String icon;

    public String orderby;

    public Childrens(){

    }
}
