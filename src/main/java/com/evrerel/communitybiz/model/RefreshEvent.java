/*
 * Carries one message string, set by the constructor and never changed.
 */
package com.evrerel.communitybiz.model;

public class RefreshEvent {
    private String mMsg;

    public RefreshEvent(String msg) {
        mMsg = msg;
    }

    public String getmMsg() {
        return mMsg;
    }
}
