/*
 * Pairs error and message strings with one WaimaiEvaData payload; not Serializable.
 */
package com.evrerel.communitybiz.model;

public class WaimaiEvaResponse {

    public String error;
    public String message;
    public WaimaiEvaData data;

}
