package com.evrerel.communitybiz.model;

import java.io.Serializable;

public class Childrens implements Serializable{


    /**
     * cate_id : 6
     * title : 风衣
     * parent_id : 5
     * icon : http://127.0.0.1:8080/kindeditor/photo/20160926/1474877369.jpg
     * dateline : 1450186492
     * orderby : 0
     */

    public String cate_id;
    public String title;
    public String parent_id;
    public String icon;
    public String dateline;
    public String orderby;
    /**
     * number and zhuohao_id are absent from the sample above and stay null unless set.
     */
    public String number;//桌号购物车数量
    public String zhuohao_id;//桌号id
}
