/*
 * Both entry points post the same form, the map HttpUtils.clientFields returns plus the call's
 * JSON under "data" when given, through one lazily made Retrofit service. httpRequest lets the
 * Retrofit instance's converter read a BizResponse. httpRequestWithGenericity parses the raw body
 * here and reads it with GSON as the type the callback's subclass names. Only httpRequest has a
 * goLogin path; in the generic one "101" reaches onFailure as 101.
 */
package com.biz.httputils;

import com.biz.httputils.listener.HttpRequestCallback;
import com.biz.httputils.listener.HttpRequestCallbackWithGenericity;
import com.biz.httputils.mode.BizResponse;
import com.evrerel.communitybiz.utils.HttpUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

import okhttp3.ResponseBody;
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

    /**
     * encoded = true keeps the slashes of paths like biz/account/login unescaped; request leaves
     * parsing to the converter, while requestBody returns the raw body.
     */
    interface ApiService {
        @FormUrlEncoded
        @POST("{api}")
        Call<BizResponse> request(@Path(value = "api", encoded = true) String api, @FieldMap Map<String, String> fields);

        @FormUrlEncoded
        @POST("{api}")
        Call<ResponseBody> requestBody(@Path(value = "api", encoded = true) String api, @FieldMap Map<String, String> fields);
    }

    /** Reads answers for httpRequestWithGenericity; a String "data" takes any JSON as its text. */
    private static final Gson GSON = new GsonBuilder().registerTypeAdapter(String.class,
            (JsonDeserializer<String>) (json, type, context) -> json.isJsonPrimitive() ? json.getAsString() : json.toString()).create();

    private static ApiService service;

    /**
     * Synchronized so concurrent first calls create a single service, which later calls reuse.
     */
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
                // No body, as for a non-2xx answer, reports the HTTP status instead, e.g. 500 with
                // its reason phrase.
                if (body == null) {
                    callback.onFailure(response.code(), response.message());
                } else if ("0".equals(body.error)) {
                    callback.onSuccess(body);
                } else if (SIGNED_OUT.equals(body.error)) {
                    callback.goLogin();
                } else {
                    // A null or non-numeric error also ends here, as -1.
                    callback.onFailure(code(body.error), body.message);
                }
            }

            @Override
            public void onFailure(Call<BizResponse> call, Throwable t) {
                callback.onFailure(-1, t.getMessage());
            }
        });
    }

    /**
     * Like httpRequest, but the answer is read as the callback's type argument T, which the
     * callback's class (an anonymous subclass) names.
     */
    public static <T> void httpRequestWithGenericity(String api, String json, final HttpRequestCallbackWithGenericity<T> callback) {
        // Needs a subclass written with a concrete argument, e.g. new
        // HttpRequestCallbackWithGenericity<BaseResponse<String>>() {} yields
        // BaseResponse<String>; a raw subclass fails this cast before any request is sent.
        final Type type = ((ParameterizedType) callback.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        Map<String, String> fields = HttpUtils.clientFields();
        if (json != null) {
            fields.put("data", json);
        }
        service().requestBody(api, fields).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                JsonObject answer;
                try {
                    // A null body (non-2xx answer) or text that is not a JSON object throws here
                    // and lands in the catch.
                    answer = new JsonParser().parse(response.body().string()).getAsJsonObject();
                } catch (IOException | RuntimeException e) {
                    // Status 200 means the body came but could not be read, so -1; otherwise the
                    // HTTP status, e.g. 404, is passed on.
                    callback.onFailure(response.code() == 200 ? -1 : response.code(), response.message());
                    return;
                }
                // A missing error field becomes "", which code turns into -1, with an empty
                // message unless message is present.
                String error = answer.has("error") ? answer.get("error").getAsString() : "";
                if ("0".equals(error)) {
                    // The whole answer is read as T, not just data, so T describes the full
                    // object, as BaseResponse<String> does.
                    callback.onSuccess(GSON.<T>fromJson(answer, type));
                } else {
                    callback.onFailure(code(error), answer.has("message") ? answer.get("message").getAsString() : "");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                callback.onFailure(-1, t.getMessage());
            }
        });
    }

    /**
     * Null, empty or non-numeric error text gives -1: "102" gives 102 and "abc" gives -1, so -1
     * can also mean no answer at all.
     */
    private static int code(String error) {
        try {
            return Integer.parseInt(error);
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
