/*
 * Serializable rating values praise_bl, fuwu, kouwei and avg_score, all held as strings.
 */
package com.pellaren.communitybiz.model;

import java.io.Serializable;

public class ShopInfo implements Serializable{
    public String praise_bl;

    public String fuwu;

    public String kouwei;

    public String avg_score;
}
