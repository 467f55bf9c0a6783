package com.biz.httputils;

import com.biz.httputils.listener.HttpRequestCallback;
import com.biz.httputils.mode.BizResponse;
import com.evrerel.communitybiz.utils.HttpUtils;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Calls the shop API the way HttpUtils does (the client fields, the token and "data", the call's
 * JSON) and sorts the answer for the callback, on the main thread: error "0" goes to onSuccess,
 * "101" (signed out) to goLogin, any other error or a failed call to onFailure.
 */
public class HttpRequestUtil {

    private static final String SIGNED_OUT = "101";

    interface ApiService {
        @FormUrlEncoded
        @POST("{api}")
        Call<BizResponse> request(@Path(value = "api", encoded = true) String api, @FieldMap Map<String, String> fields);
    }

    private static ApiService service;

    private static synchronized ApiService service() {
        if (service == null) {
            service = HttpUtils.retrofit().create(ApiService.class);
        }
        return service;
    }

    /** json may be null for a call without parameters. */
    public static void httpRequest(String api, String json, final HttpRequestCallback callback) {
        Map<String, String> fields = HttpUtils.clientFields();
        if (json != null) {
            fields.put("data", json);
        }
        service().request(api, fields).enqueue(new Callback<BizResponse>() {
            @Override
            public void onResponse(Call<BizResponse> call, Response<BizResponse> response) {
                BizResponse body = response.body();
                if (body == null) {
                    callback.onFailure(response.code(), response.message());
                } else if ("0".equals(body.error)) {
                    callback.onSuccess(body);
                } else if (SIGNED_OUT.equals(body.error)) {
                    callback.goLogin();
                } else {
                    callback.onFailure(code(body.error), body.message);
                }
            }

            @Override
            public void onFailure(Call<BizResponse> call, Throwable t) {
                callback.onFailure(-1, t.getMessage());
            }
        });
    }

    private static int code(String error) {
        try {
            return Integer.parseInt(error);
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
