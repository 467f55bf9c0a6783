package com.biz.httputils.mode;

/**
 * The API's answer: error "0" for success, else message tells why.
 */
public class BizResponse {
    public String error;
    public String message;
    public Data data;
}
