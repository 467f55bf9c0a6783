package com.biz.httputils.mode;

/**
 * The API's answer with its "data" read as T: error "0" for success, else message tells why.
 */
public class BaseResponse<T> {
    public String error;
    public String message;
    public T data;

    public T getData() {
        return data;
    }
}
