/*
 * Screen for changing the shop account's password, confirmed by an SMS code. The account's number
 * arrives as the "mobile" intent extra; it is shown on screen and is also the number the code is
 * sent to, so the user never types a phone number here. Submitting sends the code and new password
 * to the password endpoint. On success it posts a "setting" RefreshEvent and closes without
 * setting a result.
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
import com.evrerel.communitybiz.model.RefreshEvent;
import com.evrerel.communitybiz.utils.CustomeroadingIndicatorDialog;
import com.evrerel.communitybiz.utils.HttpUtils;
import com.evrerel.communitybiz.utils.MyToast;
import com.evrerel.communitybiz.utils.TimeCount;
import com.evrerel.communitybiz.widget.ClearEditText;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RepairPasswordActivity extends BaseActivity {

    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.et_verify_code)
    EditText etVerifyCode;
    @BindView(R.id.bt_obtain_code)
    Button btObtainCode;
    @BindView(R.id.et_login_user_pwd)
    ClearEditText etLoginUserPwd;
    @BindView(R.id.bt_login)
    Button btLogin;
    /**
     * Read once in initData and reused by sendVerifyCode as the SMS target.
     */
    String mobile;
    private TimeCount time;
    private String mCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repair_password);
        ButterKnife.bind(this);
        // initData writes to bound fields, so it runs only after ButterKnife.bind.
        initData();
    }

    private void initData() {
        titleName.setText(R.string.修改密码);
        // Built once so that each code request restarts the same countdown on the obtain-code
        // button.
        time = new TimeCount(60000, 1000, btObtainCode, this);
        mobile = getIntent().getStringExtra("mobile");
        tvMobile.setText(mobile);
    }

    @OnClick({R.id.title_back, R.id.bt_obtain_code, R.id.bt_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.bt_obtain_code:
                sendVerifyCode();
                break;
            case R.id.bt_login:
                String code = etVerifyCode.getText().toString().trim();
                String password = etLoginUserPwd.getText().toString().trim();
                // Only the code and password are checked here, since no number is entered on this
                // screen; for example, a blank code shows the "complete the information" toast.
                if (!TextUtils.isEmpty(code) && !TextUtils.isEmpty(password)) {
                    requestData(code, password);
                } else {
                    MyToast.getInstance().showToast(R.string.请将信息补充完整, SuperToast.Background.BLUE);
                }
                break;
        }
    }

    private void sendVerifyCode() {
        // The countdown starts and the SMS is requested without any check of mobile, which is used
        // exactly as it came from the intent.
        time.start();
        String apiUrl = "magic/sendsms";
        sendSMS(apiUrl, mobile);
    }

    /**
     * The body carries only sms_code and new_passwd; no phone number is included in the request.
     */
    public void requestData(String sms_code, String new_passwd) {
        JSONObject object = new JSONObject();
        try {
            object.put("sms_code", sms_code);
            object.put("new_passwd", new_passwd);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String data = object.toString();

        Call<BizResponse> call = HttpUtils.requestData("biz/shop/shop/updatepasswd", data);
        // The callbacks run on the main thread, so they can update the UI and call finish
        // directly.
        call.enqueue(new Callback<BizResponse>() {
            @Override
            public void onResponse(Call<BizResponse> call, Response<BizResponse> response) {
                CustomeroadingIndicatorDialog.dismiss();
                BizResponse bizResponse = response.body();
                // A missing body, such as from an HTTP error status, is shown as a network error
                // and the screen stays open.
                if (bizResponse == null) {
                    MyToast.getInstance().showToast(R.string.网络异常, SuperToast.Background.GRAY);
                    return;
                }
                // An error value of "0" is success; otherwise the server's message is shown and
                // the user can try again.
                if (bizResponse.error.equals("0")) {
                    // Screens listening for the "setting" event are told to refresh before this
                    // one closes.
                    EventBus.getDefault().post(new RefreshEvent("setting"));
                    MyToast.getInstance().showToast(getString(R.string.修改密码成功), SuperToast.Background.BLUE);
                    finish();
                } else {
                    MyToast.getInstance().showToast(bizResponse.message, SuperToast.Background.GRAY);
                }
            }

            @Override
            public void onFailure(Call<BizResponse> call, Throwable t) {
                CustomeroadingIndicatorDialog.dismiss();
                MyToast.getInstance().showToast(R.string.网络异常, SuperToast.Background.GRAY);
            }
        });
    }


    /**
     * Same request shape as the other SMS sender: a single "mobile" key posted to the given url,
     * with no loading dialog.
     */
    public void sendSMS(String url, String mPhone) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("mobile", mPhone);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String data = obj.toString();

        Call<BizResponse> call = HttpUtils.requestData(url, data);

        call.enqueue(new Callback<BizResponse>() {
            @Override
            public void onResponse(Call<BizResponse> call, Response<BizResponse> response) {
                BizResponse bizResponse = response.body();
                if (bizResponse == null) {
                    MyToast.getInstance().showToast(R.string.网络异常, SuperToast.Background.GRAY);
                    return;
                }
                if (bizResponse.error.equals("0")) {
                    // Kept from data.code of a successful reply.
                    mCode = bizResponse.data.code;
                    MyToast.getInstance().showToast(getString(R.string.请稍等), SuperToast.Background.BLUE);
                } else {
                    MyToast.getInstance().showToast(bizResponse.message, SuperToast.Background.GRAY);
                }
            }

            @Override
            public void onFailure(Call<BizResponse> call, Throwable t) {
                MyToast.getInstance().showToast(R.string.网络异常, SuperToast.Background.GRAY);
            }
        });
    }

}
