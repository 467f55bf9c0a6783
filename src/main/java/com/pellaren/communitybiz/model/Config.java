/*
 * Serializable pair of two string values, m and d.
 */
package com.pellaren.communitybiz.model;

import java.io.Serializable;

public class Config implements Serializable{
    public String m;
    public String d;

    public Config(){

    }
}
