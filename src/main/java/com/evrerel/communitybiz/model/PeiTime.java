/*
 * Holds one stime to ltime range as text such as "10:00" to "12:00".
 */
package com.evrerel.communitybiz.model;

import java.io.Serializable;

public class PeiTime implements Serializable{


    /**
     * ltime : 12:00
     * stime : 10:00
     */

    public String ltime;
    public String stime;
}
