/*
 * Shows the phone number passed in the intent, takes a password and logs in with both. onClick,
 * attached by the binder, checks the password and calls requestLogin. requestLogin posts mobile
 * and passwd as JSON and, on success, saves the returned user data and token in Hawk and
 * Api.TOKEN, then opens MainActivity and closes this screen.
 */
package com.dorronor.waimaibiz.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.biz.httputils.HttpRequestUtil;
import com.biz.httputils.listener.HttpRequestCallback;
import com.biz.httputils.mode.BizResponse;
import com.biz.httputils.mode.Data;
import com.dorronor.waimaibiz.R;
import com.dorronor.waimaibiz.model.Api;
import com.dorronor.waimaibiz.utils.ProgressDialogUtil;
import com.dorronor.waimaibiz.utils.ToastUtil;
import com.dorronor.waimaibiz.widget.ClearEditText;
import com.orhanobut.hawk.Hawk;

import org.json.JSONException;
import org.json.JSONObject;

public class ShopingActivity extends BaseActivity {

    TextView titleName;
    TextView tvLoginPhone;
    ClearEditText etLoginUserPwd;
    private String usePhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping);
        // Binding must come before initData, which writes into the bound views.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        titleName.setText("我要开店");
        // usePhone stays null when the extra is absent; the label then keeps its layout text, and
        // that null is what onClick passes to requestLogin.
        usePhone = getIntent().getStringExtra("mobile");
        if (!TextUtils.isEmpty(usePhone)) {
            tvLoginPhone.setText(usePhone);
        }
    }


    private void requestLogin(String url, String username, String passwd) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mobile", username);
            jsonObject.put("passwd", passwd);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String req = jsonObject.toString();
        ProgressDialogUtil.showProgressDialog(this);
        HttpRequestUtil.httpRequest(url, req, new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse bizResponse) {
                ProgressDialogUtil.dismiss();
                Data data = bizResponse.data;
                Hawk.put("user", data);
                // Api.TOKEN is the value SplashActivity checks when deciding whether to open
                // MainActivity.
                Hawk.put("token", data.token);
                Api.TOKEN = data.token;
                Intent intent = new Intent(ShopingActivity.this, MainActivity.class);
                startActivity(intent);
                ToastUtil.show(ShopingActivity.this, getString(R.string.登录成功));
                finish();
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                // Failure only closes the dialog, so the user stays on this screen with the
                // password still entered.
                ProgressDialogUtil.dismiss();
            }
        });
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_login:
                // The password is trimmed, so one made only of spaces counts as empty and brings
                // up the prompt, and the value sent never has leading or trailing spaces.
                String pwd = etLoginUserPwd.getText().toString().trim();
                if (TextUtils.isEmpty(pwd)) {
                    ToastUtil.show(this, R.string.请输入密码);
                } else {
                    requestLogin("biz/account/login", usePhone, pwd);
                }
                break;
            case com.evrerel.communitybiz.R.id.title_back:
                finish();
                break;
        }
    }
}
