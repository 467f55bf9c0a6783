/*
 * Serializable pair of public string fields: a title and an id.
 */
package com.evrerel.communitybiz.model;

import java.io.Serializable;

public class ZhuoHaoDetail implements Serializable {

    public String title;
    public String zhuohao_id;

}
