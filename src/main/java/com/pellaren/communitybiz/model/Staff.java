/*
 * Serializable staff member with id, name, mobile, and latitude and longitude as strings.
 */
package com.pellaren.communitybiz.model;

import java.io.Serializable;

public class Staff implements Serializable {
    public String mobile;

    public String lng;

    public String name;

    public String staff_id;

    public String lat;
}
