package com.biz.httputils.listener;

import com.biz.httputils.mode.BizResponse;

/**
 * The answer to HttpRequestUtil.httpRequest.
 */
public abstract class HttpRequestCallback {

    /** The server answered error "0". */
    public abstract void onSuccess(BizResponse bizResponse);

    /** The server answered another error (code is its number, msg its message), or no answer came (code -1 or the HTTP status). */
    public abstract void onFailure(int code, String msg);

    /** The server no longer knows the session; screens that can, send the merchant to sign in. */
    public void goLogin() {
    }
}
