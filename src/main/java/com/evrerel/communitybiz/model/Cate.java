/*
 * Holds a two-level category: its own text fields plus childrens, a list of Childrens. In the
 * sample, each child's parent_id equals the parent's cate_id ("5"). Data.cate is a list of these.
 */
package com.evrerel.communitybiz.model;

import java.io.Serializable;
import java.util.List;

public class Cate implements Serializable{


    /**
     * cate_id : 5
     * title : 净衣
     * parent_id : 0
     * icon :
     * childrens : [{"cate_id":"6","title":"风衣","parent_id":"5","icon"
     * :"http://127.0.0.1:8080/kindeditor/photo/20160926/1474877369.jpg","dateline":"1450186492","orderby":"0"}]
     * dateline : 1450186492
     * orderby : 0
     */

    public String cate_id;
    public String title;
    public String parent_id;
    public String icon;
    public String dateline;
    public String orderby;
    public List<Childrens> childrens;


}
