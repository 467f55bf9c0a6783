/*
 * Shop-opening screen that signs the user in with the stored mobile number and a typed password.
 * initData shows Global.mobile and saves the JPush registration ID in Global and Hawk.
 * requestLogin posts the mobile, password and that ID to biz/account/login. On success it stores
 * the returned Data and token in Hawk and Api.TOKEN, opens MainActivity and finishes. It then
 * sends the same login body again through requestFileData and saves that reply's token as the
 * upload token.
 */
package com.evrerel.communitybiz.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;
import cn.finalteam.okhttpfinal.RequestParams;
import cn.jpush.android.api.JPushInterface;

import com.github.johnpersano.supertoasts.SuperToast;
import com.orhanobut.hawk.Hawk;
import com.evrerel.communitybiz.R;
import com.evrerel.communitybiz.model.Api;
import com.evrerel.communitybiz.model.BizResponse;
import com.evrerel.communitybiz.model.Data;
import com.evrerel.communitybiz.model.Global;
import com.evrerel.communitybiz.utils.CustomeroadingIndicatorDialog;
import com.evrerel.communitybiz.utils.HttpUtils;
import com.evrerel.communitybiz.utils.MyToast;
import com.evrerel.communitybiz.widget.ClearEditText;

import okhttp3.Headers;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 我要开店
 */

public class ShopingActivity extends BaseActivity {
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.rb_open)
    RadioButton rbOpen;
    @BindView(R.id.tv_login_phone)
    TextView tvLoginPhone;
    @BindView(R.id.et_login_user_pwd)
    ClearEditText etLoginUserPwd;
    @BindView(R.id.bt_login)
    Button btLogin;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        titleName.setText("我要开店");
        // The number shown is also the one sent on login; requestLogin reads Global.mobile, not
        // this view.
        tvLoginPhone.setText(Global.mobile);
        // Must run before requestLogin, which puts Global.registrationID into the request body.
        Global.registrationID = JPushInterface.getRegistrationID(this);
        Hawk.put("register_id", Global.registrationID);
    }
    private void requestLogin(String userPhone, String userPwd) {
        JSONObject object = new JSONObject();
        try {
            object.put("mobile", userPhone);
            object.put("passwd", userPwd);
            object.put("register_id", Global.registrationID);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Final so that the inner callback can reuse the exact same JSON string for the second
        // request.
        final String str = object.toString();
        CustomeroadingIndicatorDialog.showProgressDialog(this);
        HttpUtils.requestData("biz/account/login", str).enqueue(new Callback<BizResponse>() {
            @Override
            public void onResponse(Call<BizResponse> call, Response<BizResponse> response) {
                CustomeroadingIndicatorDialog.dismiss();
                BizResponse bizResponse = response.body();
                // A null body means a non-2xx reply; it returns before data is read.
                if (bizResponse == null) {
                    MyToast.getInstance().showToast(getString(R.string.网络异常), SuperToast.Background.RED);
                    return;
                }
                // data is read before the error check, but it is used only on the success branch.
                Data data=bizResponse.data;
                if (bizResponse.error.equals("0")) {
                    // Hawk keeps the user and token across launches, while Api.TOKEN holds the
                    // token in memory for later requests.
                    Hawk.put("user", data);
                    Hawk.put("token", data.token);
                    Api.TOKEN = data.token;
                    Intent intent = new Intent(ShopingActivity.this,MainActivity.class);
                    startActivity(intent);
                    MyToast.getInstance().showToast("登录成功", SuperToast.Background.BLUE);
                    // finish() only marks the activity to close, so this callback keeps running
                    // and the follow-up request below is still sent.
                    finish();
                    // The same JSON is sent as the multipart form field "data". The token from
                    // that reply is stored apart from the login token, under upload_token.
                    RequestParams requestParams = new RequestParams();
                    requestParams.addFormDataPart("data", str);
                    HttpUtils.requestFileData("biz/account/login", requestParams, new BaseHttpRequestCallback<BizResponse>() {
                        @Override
                        protected void onSuccess(Headers headers, BizResponse bizResponse) {
                            super.onSuccess(headers, bizResponse);
                            Hawk.put("upload_token", bizResponse.data.token);
                            Api.UPLOAD_TOKEN = bizResponse.data.token;
                        }

                        // Failure only delegates to the base callback, so the upload token is left
                        // unchanged.
                        @Override
                        public void onFailure(int errorCode, String msg) {
                            super.onFailure(errorCode, msg);
                        }
                    });
                } else {
                    MyToast.getInstance().showToast(bizResponse.message, SuperToast.Background.RED);
                }
            }

            @Override
            public void onFailure(Call<BizResponse> call, Throwable t) {
                CustomeroadingIndicatorDialog.dismiss();
                MyToast.getInstance().showToast(getString(R.string.网络异常), SuperToast.Background.RED);
            }
        });

    }

    @OnClick({R.id.title_back, R.id.bt_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.bt_login:
                // The password is trimmed, so an empty or whitespace-only entry is rejected before
                // any request is made.
                String password = etLoginUserPwd.getText().toString().trim();
                if (TextUtils.isEmpty(password)) {
                    MyToast.getInstance().showToast("密码不能为空!", SuperToast.Background.BLUE);
                    return;
                }
                requestLogin(Global.mobile, password);
                break;
        }
    }
}
