/*
 * Cash-withdrawal screen: shows the amount passed in the "money" intent extra, loads the shop's
 * bank account from "biz/shop/shop/my_bank", and on confirm posts the typed amount and password to
 * "biz/shop/money/reg_cash". onCreate binds views with Butter Knife before initView uses them.
 * initView registers with EventBus; a RefreshEvent whose message is "bank_refresh" reloads the
 * bank info with a progress dialog. Tapping the bank row opens SetBankActivity, and the
 * forgot-password link opens ForgetPasswordActivity. A withdrawal reply with error "0" closes the
 * screen; any other reply shows the server's message.
 */
package com.evrerel.communitybiz.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.johnpersano.supertoasts.SuperToast;
import com.orhanobut.hawk.Hawk;
import com.wang.avi.AVLoadingIndicatorView;
import com.evrerel.communitybiz.R;
import com.evrerel.communitybiz.model.Bank;
import com.evrerel.communitybiz.model.BizResponse;
import com.evrerel.communitybiz.model.Data;
import com.evrerel.communitybiz.model.RefreshEvent;
import com.evrerel.communitybiz.utils.CustomeroadingIndicatorDialog;
import com.evrerel.communitybiz.utils.HttpUtils;
import com.evrerel.communitybiz.utils.MyToast;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WithdrawActivity extends BaseActivity {


    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.ll_withdraw_info)
    RelativeLayout llWithdrawInfo;
    @BindView(R.id.et_draw_money)
    EditText etDrawMoney;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.forget_pwd)
    TextView forgetPwd;
    @BindView(R.id.bt_confirm)
    Button btConfirm;
    @BindView(R.id.iv_loading)
    AVLoadingIndicatorView ivLoading;
    @BindView(R.id.fl_loading)
    FrameLayout flLoading;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;

    @BindView(R.id.tv_name_type)
    TextView tvNameType;

    Bank bank;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw);
        // Binding must come before initView, which writes to titleName and tvAmount.
        ButterKnife.bind(this);
        initView();

    }

    /**
     * Builds a body of the form {"money":…,"passwd":…}; if put throws, the exception is only
     * printed and whatever was built is still sent.
     */
    public void requestData(String money, String passwd) {
        JSONObject object = new JSONObject();
        try {
            object.put("money", money);
            object.put("passwd", passwd);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String data = object.toString();
        // The button stays disabled until the callback runs, so repeated taps cannot start a
        // second withdrawal while one is pending.
        btConfirm.setEnabled(false);
        HttpUtils.requestData("biz/shop/money/reg_cash", data).enqueue(new Callback<BizResponse>() {
            @Override
            public void onResponse(Call<BizResponse> call, Response<BizResponse> response) {
                // Re-enabled before any checks, so every outcome, including an empty body, leaves
                // the button usable.
                btConfirm.setEnabled(true);
                BizResponse bizResponse = response.body();
                // For an unsuccessful HTTP status Retrofit gives a null body, which is reported as
                // a generic network error.
                if (bizResponse == null) {
                    MyToast.getInstance().showToast(R.string.网络异常, SuperToast.Background.GRAY);
                    return;
                }
                // Error code "0" means success: show a confirmation and leave the screen; any
                // other code shows the message the server sent.
                if (bizResponse.error.equals("0")){
                    MyToast.getInstance().showToast("确认提现成功", SuperToast.Background.BLUE);
                    finish();
                }else{
                    MyToast.getInstance().showToast(bizResponse.message, SuperToast.Background.GRAY);
                }
            }

            @Override
            public void onFailure(Call<BizResponse> call, Throwable t) {
                btConfirm.setEnabled(true);
                MyToast.getInstance().showToast("网络异常",SuperToast.Background.GRAY);

            }
        });


    }

    private void initView() {
        EventBus.getDefault().register(this);
        titleName.setText(R.string.资金提现);
        // The amount is displayed exactly as passed in; the amount actually sent is whatever the
        // user types into etDrawMoney.
        String money = getIntent().getStringExtra("money");
        tvAmount.setText(money);
        // The first load shows no dialog; completion still hides the inline loading overlay.
        getInfo(false);
    }

    /**
     * Sends an empty JSON object "{}" as the body; show only decides whether a modal progress
     * dialog is opened first.
     */
    public void getInfo(boolean show){
        JSONObject object = new JSONObject();
        String data = object.toString();
        if (show){
            CustomeroadingIndicatorDialog.showProgressDialog(this);
        }
        HttpUtils.requestData("biz/shop/shop/my_bank", data).enqueue(new Callback<BizResponse>() {
            @Override
            public void onResponse(Call<BizResponse> call, Response<BizResponse> response) {
                // Both the inline overlay and the dialog are hidden on every outcome, whether or
                // not the dialog was shown.
                hidenProgeress();
                CustomeroadingIndicatorDialog.dismiss();
                BizResponse bizResponse = response.body();
                if (bizResponse == null) {
                    MyToast.getInstance().showToast(R.string.网络异常, SuperToast.Background.GRAY);
                    return;
                }
                if (bizResponse.error.equals("0")){
                   Data data = bizResponse.data;
                    // The account is kept in the field and also persisted with Hawk under the key
                    // "bank".
                    bank = data.my_bank;
                    Hawk.put("bank",bank);
                    // If either account type or number is empty, a prompt to choose an account is
                    // shown and tvBankName is left unchanged. Otherwise the second line is the
                    // account name followed directly by the number with no separator.
                    if (TextUtils.isEmpty(bank.account_type) || TextUtils.isEmpty(bank.account_number)){
                        tvNameType.setText("请点击选择");
                    }else {
                        tvBankName.setText(bank.account_type);
                        tvNameType.setText(bank.account_name+bank.account_number);
                    }

                }else {
                    MyToast.getInstance().showToast(bizResponse.message,SuperToast.Background.GRAY);
                }
            }

            @Override
            public void onFailure(Call<BizResponse> call, Throwable t) {
                hidenProgeress();
                CustomeroadingIndicatorDialog.dismiss();
                MyToast.getInstance().showToast(R.string.网络异常,SuperToast.Background.GRAY);
            }
        });
    }


    /**
     * Intent is built before the switch but used only by the two branches that open another
     * screen.
     */
    @OnClick({R.id.title_back,R.id.ll_withdraw_info,R.id.forget_pwd,R.id.bt_confirm})
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.ll_withdraw_info:
                intent.setClass(this, SetBankActivity.class);
                startActivity(intent);
                break;
            case R.id.forget_pwd:
                intent.setClass(this, ForgetPasswordActivity.class);
                startActivity(intent);
                break;
            case R.id.bt_confirm:
                // Both inputs are trimmed, so whitespace-only input counts as empty. The amount is
                // not checked as a number here; it is sent as the raw string.
                String money = etDrawMoney.getText().toString().trim();
                String password = etPassword.getText().toString().trim();
                if (TextUtils.isEmpty(money) || TextUtils.isEmpty(password)){
                    MyToast.getInstance().showToast("请填写完资料",SuperToast.Background.GRAY);
                }else {
                    requestData(money,password);
                }
                break;
        }
    }

    @Subscribe
    public void onEventMainThread(RefreshEvent event){
        // Any other message is ignored.
        if (event.getmMsg().equals("bank_refresh")){
            getInfo(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so the destroyed activity no longer receives
        // events.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Hides the inline loading overlay and its animated indicator.
     */
    public void hidenProgeress() {
        flLoading.setVisibility(View.GONE);
        ivLoading.setVisibility(View.GONE);
    }
}
