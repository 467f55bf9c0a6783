/*
 * Immutable event that carries one message string; getmMsg returns it unchanged, even when it is
 * null.
 */
package com.pellaren.communitybiz.model;

public class RefreshEvent {
    private String mMsg;

    public RefreshEvent(String mMsg) {
        this.mMsg = mMsg;
    }

    public String getmMsg() {
        return mMsg;
    }
}
