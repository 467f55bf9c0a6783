/*
 * Holds score text. praise_bl carries a "%" as in "100.0%", so strip it before parsing.
 */
package com.evrerel.communitybiz.model;

import java.io.Serializable;

public class ShopInfo implements Serializable{

    /**
     * fuwu : 4.98
     * kouwei : 5.00
     * avg_score : 99
     * praise_bl : 100.0%
     */

    public String fuwu;
    public String kouwei;
    public String avg_score;
    public String praise_bl;
}
