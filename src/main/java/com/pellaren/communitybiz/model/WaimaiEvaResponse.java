/*
 * Reply envelope whose data is a single WaimaiEvaData review.
 */
package com.pellaren.communitybiz.model;

public class WaimaiEvaResponse {

    public String error;

    public WaimaiEvaData data;

    public String message;
}
