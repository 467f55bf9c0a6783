/*
 * A category as the list answers give it; Serializable so it can travel as the "classify" Intent
 * extra.
 */
package com.biz.httputils.mode;

import java.io.Serializable;

/**
 * A takeout product category.
 */
public class ClassifyModel implements Serializable {
    public String cate_id;
    public String title;
    public String orderby;

    public String getCate_id() {
        return cate_id;
    }
}
