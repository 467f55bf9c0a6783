/*
 * Lets a user reset a forgotten password in two asynchronous Retrofit steps that both start from
 * onClick. The obtain-code button checks the phone number, starts a countdown on that button and
 * requests an SMS code. The confirm button sends the phone, the code and the new password to the
 * recovery endpoint, and closes the screen when the server reports success. onCreate binds the
 * views and then runs initView, so the countdown object exists before any click can use it.
 * onDestroy cancels the countdown. Every outcome is reported to the user with a toast.
 */
package com.evrerel.communitybiz.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.johnpersano.supertoasts.SuperToast;
import com.evrerel.communitybiz.R;
import com.evrerel.communitybiz.model.BizResponse;
import com.evrerel.communitybiz.utils.CustomeroadingIndicatorDialog;
import com.evrerel.communitybiz.utils.HttpUtils;
import com.evrerel.communitybiz.utils.MyToast;
import com.evrerel.communitybiz.utils.TimeCount;
import com.evrerel.communitybiz.utils.ToastUtil;
import com.evrerel.communitybiz.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 忘记密码界面
 */

public class ForgetPasswordActivity extends BaseActivity {

    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.et_user_phone)
    EditText etUserPhone;
    @BindView(R.id.et_verify_code)
    EditText etVerifyCode;
    @BindView(R.id.bt_obtain_code)
    Button btObtainCode;
    @BindView(R.id.et_login_user_pwd)
    EditText etLoginUserPwd;
    @BindView(R.id.bt_confirm)
    Button btConfirm;
    /**
     * Created in initView with 60000, 1000 and the obtain-code button. It is started in
     * sendVerifyCode and cancelled in onDestroy.
     */
    private TimeCount time;
    /**
     * Holds data.code from the last successful SMS response.
     */
    private String mCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        // This null check covers the case where the activity is destroyed before initView has run.
        if (time != null) {
            time.cancel();
        }
        super.onDestroy();
    }

    private void initView() {
        titleName.setText(R.string.忘记密码);
        time = new TimeCount(60000, 1000,btObtainCode,this);
    }

    @OnClick({R.id.bt_confirm, R.id.title_back, R.id.bt_obtain_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_confirm:
                // All inputs are trimmed, so a field holding only spaces counts as empty.
                String userPhone = etUserPhone.getText().toString().trim();
                String  code = etVerifyCode.getText().toString().trim();
                String password = etLoginUserPwd.getText().toString().trim();
                // Only emptiness is checked here. Unlike sendVerifyCode, the phone format is not
                // validated before the reset request.
                if (!TextUtils.isEmpty(userPhone) && !TextUtils.isEmpty(code) && !TextUtils.isEmpty(password)) {
                    requestData(userPhone, code, password);
                }else {
                    MyToast.getInstance().showToast(R.string.请将信息补充完整, SuperToast.Background.BLUE);
                }
                break;
            case R.id.title_back:
                finish();
                break;
            case R.id.bt_obtain_code:
                sendVerifyCode();
                break;
        }
    }

    private void sendVerifyCode() {
        String mPhone = etUserPhone.getText().toString().trim();
        // The empty case is tested first so the user gets a specific message, before the 11-digit
        // format check in Utils.isMobileNumber.
        if (mPhone.equals("")){
            MyToast.getInstance().showToast(getString(R.string.手机号为空),SuperToast.Background.BLUE);
        }else if (!Utils.isMobileNumber(mPhone)){
            MyToast.getInstance().showToast(getString(R.string.手机号长度为11位),SuperToast.Background.BLUE);
        }else{
            // The countdown starts before the SMS request is sent, so it runs even when the
            // request later fails.
            time.start();
            sendSMS("magic/sendsms",mPhone);
        }
    }
    
    /**
     * Posts {"mobile","sms_code","new_passwd"} as a JSON string to "biz/account/forgot" through
     * HttpUtils.requestData, and handles the reply on Retrofit's callback.
     */
    public void requestData(String mobile,String sms_code,String new_passwd){
        JSONObject object = new JSONObject();
        try {
            object.put("mobile",mobile);
            object.put("sms_code",sms_code);
            object.put("new_passwd",new_passwd);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String data = object.toString();
        Call<BizResponse> call = HttpUtils.requestData("biz/account/forgot",data);
        call.enqueue(new Callback<BizResponse>() {
            @Override
            public void onResponse(Call<BizResponse> call, Response<BizResponse> response) {
                try{
                    CustomeroadingIndicatorDialog.dismiss();
                    // body() is null for a non-2xx HTTP response. Reading error on it then throws,
                    // and the catch below handles that.
                    BizResponse bizResponse = response.body();
                    // An error value of "0" means success. Any other value shows the server's
                    // message, and the screen stays open so the user can retry.
                    if (bizResponse.error.equals("0")){
                        MyToast.getInstance().showToast("找回密码成功", SuperToast.Background.BLUE);
                        finish();
                    }else {
                        MyToast.getInstance().showToast(bizResponse.message, SuperToast.Background.GRAY);
                    }
                }catch (Exception e){
                    ToastUtil.show(getApplication(),getString(R.string.出现异常));
                    Utils.saveCrashInfo2File(e);
                }
            }

            @Override
            public void onFailure(Call<BizResponse> call, Throwable t) {
                CustomeroadingIndicatorDialog.dismiss();
                // onFailure covers requests that got no usable response, such as a network error.
                MyToast.getInstance().showToast(R.string.网络异常, SuperToast.Background.GRAY);
            }
        });
    }

    /**
     * Sends {"mobile": phone} to the given endpoint path. sendVerifyCode passes "magic/sendsms".
     */
    public void sendSMS(String url,String mPhone){
        JSONObject obj = new JSONObject();
        try {
            obj.put("mobile", mPhone);
        }catch (JSONException e){
            e.printStackTrace();
        }
        String data = obj.toString();
        final Call<BizResponse> call = HttpUtils.requestData(url,data);
        call.enqueue(new Callback<BizResponse>() {
            @Override
            public void onResponse(Call<BizResponse> call, Response<BizResponse> response) {
                try{
                    BizResponse bizResponse = response.body();
                    if (bizResponse.error.equals("0")){
                        // On success, the code returned by the server is stored in mCode, and the
                        // user is told to wait for the SMS.
                        mCode = bizResponse.data.code;
                        MyToast.getInstance().showToast(getString(R.string.请稍等) , SuperToast.Background.BLUE);
                    }else {
                        MyToast.getInstance().showToast(bizResponse.message , SuperToast.Background.GRAY);
                    }
                }catch (Exception e){
                    ToastUtil.show(getApplication(),getString(R.string.出现异常));
                    Utils.saveCrashInfo2File(e);
                }
            }

            @Override
            public void onFailure(Call<BizResponse> call, Throwable t) {
                MyToast.getInstance().showToast(R.string.网络异常 , SuperToast.Background.GRAY);
            }
        });
    }
}
