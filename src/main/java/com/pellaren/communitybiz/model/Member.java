/*
 * Serializable basic user profile: mobile, nickname and face.
 */
package com.pellaren.communitybiz.model;

import java.io.Serializable;

public class Member implements Serializable{
    public String mobile;

    public String nickname;

    public String face;
}
