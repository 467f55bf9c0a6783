package com.evrerel.communitybiz.utils;

import com.evrerel.communitybiz.model.Api;
import com.evrerel.communitybiz.model.BizResponse;

import java.util.HashMap;
import java.util.Map;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;
import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Calls the shop API at Api.BASE_URL. Every call posts the client fields and the session token
 * beside "data", the call's own parameters as a JSON string.
 */
public class HttpUtils {

    interface ApiService {
        @FormUrlEncoded
        @POST("{api}")
        Call<BizResponse> request(@Path(value = "api", encoded = true) String api, @FieldMap Map<String, String> fields);
    }

    private static Retrofit retrofit;
    private static ApiService service;

    /**
     * The Retrofit of the shop API, shared with com.biz.httputils.HttpRequestUtil.
     */
    public static synchronized Retrofit retrofit() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(Api.BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }

    private static synchronized ApiService service() {
        if (service == null) {
            service = retrofit().create(ApiService.class);
        }
        return service;
    }

    /**
     * The fields every call posts beside "data"; com.biz.httputils.HttpRequestUtil posts them too.
     */
    public static Map<String, String> clientFields() {
        Map<String, String> fields = new HashMap<>();
        fields.put("API", Api.CLIENT_API);
        fields.put("CLIENT_OS", Api.CLIENT_OS);
        fields.put("CLIENT_VER", Api.CLIENT_VER);
        fields.put("CITY_ID", Api.CITY_ID);
        fields.put("TOKEN", Api.TOKEN);
        return fields;
    }

    public static Call<BizResponse> requestData(String api, String json) {
        Map<String, String> fields = clientFields();
        fields.put("data", json);
        return service().request(api, fields);
    }

    /**
     * Posts params as multipart form data, for calls that upload files.
     */
    public static void requestFileData(String api, RequestParams params, BaseHttpRequestCallback<BizResponse> callback) {
        for (Map.Entry<String, String> field : clientFields().entrySet()) {
            params.addFormDataPart(field.getKey(), field.getValue());
        }
        HttpRequest.post(Api.BASE_URL + api, params, callback);
    }
}
