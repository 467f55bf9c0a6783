/*
 * Holds one row of Data.week_items or month_items as text: time, num and name.
 */
package com.evrerel.communitybiz.model;

import java.io.Serializable;

public class ProcutItems implements Serializable{


    /**
     * time : 07-07
     * num : 0
     * name : 周四
     */

    public String time;
    public String num;
    public String name;
}
