/*
 * Pairs two texts, m and d; MaiDan.config holds a list of these.
 */
package com.evrerel.communitybiz.model;

import java.io.Serializable;

public class Config implements Serializable {
    /**
     * m : 3
     * d : 94.12
     */
    public String m;
    public String d;
}
