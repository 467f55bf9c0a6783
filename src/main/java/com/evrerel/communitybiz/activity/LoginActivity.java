/*
 * onCreate reads the push registration ID into Global and Hawk so the login request can send it.
 * The login button checks phone then password and calls requestLogin, which posts mobile, passwd
 * and register_id through HttpUtils.requestData. On error "0" the returned Data is saved to Hawk
 * and the token is copied into Api, then MainActivity starts and this screen finishes. Any other
 * error shows the server's message and keeps the screen open.
 */
package com.evrerel.communitybiz.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.evrerel.communitybiz.R;
import com.evrerel.communitybiz.model.Api;
import com.evrerel.communitybiz.model.BizResponse;
import com.evrerel.communitybiz.model.Data;
import com.evrerel.communitybiz.model.Global;
import com.evrerel.communitybiz.utils.CustomeroadingIndicatorDialog;
import com.evrerel.communitybiz.utils.HttpUtils;
import com.evrerel.communitybiz.utils.MyToast;
import com.evrerel.communitybiz.utils.ToastUtil;
import com.evrerel.communitybiz.utils.Utils;
import com.github.johnpersano.supertoasts.SuperToast;
import com.orhanobut.hawk.Hawk;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sign-in with phone and password. On success the session is stored for the rest of the app and
 * the home screen opens; from here the merchant can also open a shop or reset the password.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {

    private EditText etPhone;
    private EditText etPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ((TextView) findViewById(R.id.title_name)).setText(R.string.登录);
        // The title bar's back arrow is hidden, so only the system back key leaves this screen.
        findViewById(R.id.title_back).setVisibility(View.GONE);
        etPhone = (EditText) findViewById(R.id.et_login_phone);
        etPassword = (EditText) findViewById(R.id.et_login_pwd);
        findViewById(R.id.bt_login).setOnClickListener(this);
        findViewById(R.id.tv_register).setOnClickListener(this);
        findViewById(R.id.tv_forget).setOnClickListener(this);
        // Read each time this screen is created, and also kept in Hawk under register_id.
        Global.registrationID = JPushInterface.getRegistrationID(this);
        Hawk.put("register_id", Global.registrationID);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_login:
                String phone = etPhone.getText().toString().trim();
                String password = etPassword.getText().toString().trim();
                // Phone is checked before password, so only one toast shows per tap.
                if (TextUtils.isEmpty(phone)) {
                    MyToast.getInstance().showToast(getString(R.string.手机号为空), SuperToast.Background.BLUE);
                } else if (TextUtils.isEmpty(password)) {
                    MyToast.getInstance().showToast("密码不能为空!", SuperToast.Background.BLUE);
                } else {
                    requestLogin(phone, password);
                }
                break;
            case R.id.tv_register:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.tv_forget:
                startActivity(new Intent(this, ForgetPasswordActivity.class));
                break;
        }
    }

    private void requestLogin(String phone, String password) {
        JSONObject object = new JSONObject();
        try {
            object.put("mobile", phone);
            object.put("passwd", password);
            // Sends whatever registration ID onCreate stored in Global when the screen was
            // created.
            object.put("register_id", Global.registrationID);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CustomeroadingIndicatorDialog.showProgressDialog(this);
        HttpUtils.requestData("biz/account/login", object.toString()).enqueue(new Callback<BizResponse>() {
            @Override
            public void onResponse(Call<BizResponse> call, Response<BizResponse> response) {
                // Closed before the body is read, so the dialog goes away on every answer,
                // including one that throws below.
                CustomeroadingIndicatorDialog.dismiss();
                try {
                    // A null body, as for a non-2xx answer, or a null error makes the next line
                    // throw; the catch turns that into the 出现异常 toast and a crash file through
                    // Utils.
                    BizResponse bizResponse = response.body();
                    if (bizResponse.error.equals("0")) {
                        Data data = bizResponse.data;
                        Hawk.put("user", data);
                        // The same login token fills both token and upload_token in Hawk, kept
                        // across launches, and both Api fields used in this process.
                        Hawk.put("token", data.token);
                        Hawk.put("upload_token", data.token);
                        Hawk.put("is_verify", data.verify_name);
                        Api.TOKEN = data.token;
                        Api.UPLOAD_TOKEN = data.token;
                        // finish removes sign-in from the back stack, so back from the home screen
                        // does not return here.
                        startActivity(new Intent(LoginActivity.this, MainActivity.class));
                        finish();
                    } else {
                        // Here, unlike in HttpRequestUtil.httpRequest, every non-zero error, "101"
                        // included, is shown as a message.
                        MyToast.getInstance().showToast(bizResponse.message, SuperToast.Background.RED);
                    }
                } catch (Exception e) {
                    ToastUtil.show(getApplication(), getString(R.string.出现异常));
                    Utils.saveCrashInfo2File(e);
                }
            }

            @Override
            public void onFailure(Call<BizResponse> call, Throwable t) {
                CustomeroadingIndicatorDialog.dismiss();
                // Network or conversion failures show the 网络异常 toast, and the inputs stay filled.
                MyToast.getInstance().showToast(R.string.网络异常, SuperToast.Background.GRAY);
            }
        });
    }
}
