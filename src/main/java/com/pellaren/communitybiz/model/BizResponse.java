/*
 * Reply envelope with an error field, message text and a nested Data payload.
 */
package com.pellaren.communitybiz.model;

public class BizResponse {
    public String error;

    public Data data;

    public String message;
}
