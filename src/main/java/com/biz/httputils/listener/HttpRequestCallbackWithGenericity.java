package com.biz.httputils.listener;

/**
 * The answer to HttpRequestUtil.httpRequestWithGenericity, read as T (its type argument, e.g.
 * BaseResponse&lt;BaseDataModel&lt;ClassifyModel&gt;&gt;).
 */
public abstract class HttpRequestCallbackWithGenericity<T> {

    /** The server answered error "0". */
    public void onSuccess(T response) {
    }

    /** The server answered another error (code is its number, msg its message), or no answer came (code -1 or the HTTP status). */
    public void onFailure(int code, String msg) {
    }
}
