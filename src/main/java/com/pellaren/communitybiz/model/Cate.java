/*
 * Serializable category node whose childrens list holds one nested level of Childrens entries.
 * Every other value is kept as a String.
 */
package com.pellaren.communitybiz.model;

import java.io.Serializable;
import java.util.List;

public class Cate implements Serializable {
    public String dateline;

    public String title;

    public String parent_id;

    public String cate_id;

    public String icon;

    public String orderby;

    public List<Childrens> childrens ;

    public Cate(){

    }
}
