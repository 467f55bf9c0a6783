/*
 * Holds Data.staff: id, name, mobile, and lng/lat coordinates as text.
 */
package com.evrerel.communitybiz.model;

import java.io.Serializable;

public class Staff implements Serializable{

    public String lng;
    public String lat;
    public String staff_id;
    public String mobile;
    public String name;
}
