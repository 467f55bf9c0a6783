/*
 * Holds nickname, face and mobile text; Comment, Data and Items embed it.
 */
package com.evrerel.communitybiz.model;

import java.io.Serializable;

public class Member implements Serializable{

    public String nickname;
    public String face;
    public String mobile;
}
