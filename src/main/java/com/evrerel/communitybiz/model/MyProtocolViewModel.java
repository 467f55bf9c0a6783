/*
 * Keeps the agreement URLs for observers across configuration changes. getContent creates the
 * LiveData on its first call. It starts a request only while no value has arrived and none is
 * running. The loading flag stops repeated calls from sending duplicate requests, and both
 * outcomes clear it so a later call can retry.
 */
package com.evrerel.communitybiz.model;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.biz.httputils.HttpRequestUtil;
import com.biz.httputils.listener.HttpRequestCallback;
import com.biz.httputils.mode.BizResponse;
import com.biz.httputils.mode.Data;

/**
 * Loads the agreement URLs from biz/account/protocol_biz once; a failed load is requested again
 * on the next call. Observers get them when they arrive.
 */
public class MyProtocolViewModel extends ViewModel {

    private MutableLiveData<ProtocolModel> content;

    private boolean loading;

    public LiveData<ProtocolModel> getContent() {
        if (content == null) {
            content = new MutableLiveData<>();
        }
        if (content.getValue() == null && !loading) {
            loading = true;
            HttpRequestUtil.httpRequest("biz/account/protocol_biz", null, new HttpRequestCallback() {
                @Override
                public void onSuccess(BizResponse bizResponse) {
                    loading = false;
                    Data data = bizResponse.data;
                    content.setValue(new ProtocolModel(data.protocol, data.privacy_protocol, data.privacy_policy));
                }

                @Override
                public void onFailure(int code, String msg) {
                    // A failure leaves the value null and reports nothing, so observers hear
                    // nothing until a later getContent call succeeds.
                    loading = false;
                }
            });
        }
        return content;
    }
}
