/*
 * Shows the user's name and phone and lets them change the name, phone or password. initData fills
 * the two text views from the "user" string-list extra, which userInfo keeps with the name at
 * index 0 and the phone at index 1. The phone and password screens both receive that phone as
 * "mobile". A new name is entered in a dialog and sent by requestData, while a phone change comes
 * back through onActivityResult under request code 1.
 */
package com.pellaren.communitybiz.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.johnpersano.supertoasts.SuperToast;
import com.pellaren.communitybiz.R;
import com.pellaren.communitybiz.dialog.SetUserDialog;
import com.pellaren.communitybiz.model.BizResponse;
import com.pellaren.communitybiz.model.RefreshEvent;
import com.pellaren.communitybiz.utils.CustomeroadingIndicatorDialog;
import com.pellaren.communitybiz.utils.HttpUtils;
import com.pellaren.communitybiz.utils.MyToast;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserSettingActivity extends BaseActivity {

    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.ll_repair_name)
    LinearLayout llRepairName;
    @BindView(R.id.ll_repair_phone)
    LinearLayout llRepairPhone;
    @BindView(R.id.ll_repair_password)
    LinearLayout llRepairPassword;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;

    /**
     * initData replaces this list with the extra, so it is null when the launching intent has no
     * "user" list.
     */
    public ArrayList<String> userInfo = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_setting);
        // Views must be bound before initData writes to them.
        ButterKnife.bind(this);
        initData();
    }


    private void initData() {
        titleName.setText(R.string.我的账号);
        userInfo = getIntent().getStringArrayListExtra("user");
        // An absent or empty list leaves both text views at their layout defaults.
        if (userInfo != null && userInfo.size() != 0) {
            tvUserName.setText(userInfo.get(0));
            tvUserPhone.setText(userInfo.get(1));
        }
    }

    /**
     * One handler serves all four rows. The Intent is created up front, and only the phone and
     * password branches use it.
     */
    @OnClick({R.id.title_back, R.id.ll_repair_name, R.id.ll_repair_password, R.id.ll_repair_phone})
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.title_back: //返回
                this.finish();
                break;
            case R.id.ll_repair_name: //修改用户名
                showSetUserDialog();
                break;
            case R.id.ll_repair_phone: //修改手机号码
                // Both editors need the phone at index 1, so nothing opens when userInfo is null
                // or has fewer than two entries, as with a one-item list holding only a name.
                if (userInfo == null || userInfo.size() < 2) {
                    break;
                }
                intent = intent.setClass(this, RepairMobileActivity.class);
                intent.putExtra("mobile",userInfo.get(1));
                // Request code 1 is the value onActivityResult matches before it applies the
                // returned number. Because this branch only runs when userInfo has two entries,
                // the set(1, …) there has a slot to replace.
                startActivityForResult(intent,1);
                break;
            case R.id.ll_repair_password: //修改密码
                if (userInfo == null || userInfo.size() < 2) {
                    break;
                }
                intent = intent.setClass(this, RepairPasswordActivity.class);
                intent.putExtra("mobile",userInfo.get(1));
                // Started without a result, so a password change alters nothing shown here.
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed phone change updates the view. userInfo is updated too, so later
        // editors receive the new number.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK){
            String mobile = data.getStringExtra("mobile");
            tvUserPhone.setText(mobile);
            userInfo.set(1, mobile);
        }
    }

    //用户设置昵称提示框
    public void showSetUserDialog() {

        // Pressing the positive button with an empty name shows a toast and leaves the dialog
        // open. Only a non-empty name dismisses it and starts the request.
        final SetUserDialog dialog = new SetUserDialog(this);
        dialog.setPositiveButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String userName = dialog.etUserName.getText().toString();
                if (TextUtils.isEmpty(userName)) {
                    MyToast.getInstance().showToast("用户名不能为空!", SuperToast.Background.BLUE);
                } else {
                    dialog.dismiss();
                    requestData(userName);
                }
            }
        });
        dialog.setNegativeButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Sends {"contact": userName} and shows a progress dialog until one of the callbacks runs.
     * Error code "0" posts a RefreshEvent tagged "setting", shows a success toast and closes this
     * screen. Any other code shows the server's message instead. The name shown here is not
     * updated by this method.
     */
    public void requestData(String userName) {
        JSONObject object = new JSONObject();
        try {
            object.put("contact", userName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String data = object.toString();
        CustomeroadingIndicatorDialog.showProgressDialog(this);
        Call<BizResponse> login = HttpUtils.requestData("biz/shop/shop/updatecontact", data);
        login.enqueue(new Callback<BizResponse>() {
            @Override
            public void onResponse(Call<BizResponse> call, Response<BizResponse> response) {
                // Retrofit gives a null body for a non-success HTTP reply, and that case gets the
                // same toast as a network failure.
                BizResponse bizResponse = response.body();
                CustomeroadingIndicatorDialog.dismiss();
                if (bizResponse == null) {
                    MyToast.getInstance().showToast(R.string.网络异常, SuperToast.Background.BLUE);
                } else if ("0".equals(bizResponse.error)) {
                    EventBus.getDefault().post(new RefreshEvent("setting"));
                    MyToast.getInstance().showToast(R.string.修改成功, SuperToast.Background.BLUE);
                    finish();
                } else {
                    MyToast.getInstance().showToast(bizResponse.message, SuperToast.Background.BLUE);
                }
            }

            @Override
            public void onFailure(Call<BizResponse> call, Throwable t) {
                // Both callbacks dismiss the progress dialog, so it is cleared whether the call
                // succeeds or fails.
                CustomeroadingIndicatorDialog.dismiss();
                MyToast.getInstance().showToast(R.string.网络异常, SuperToast.Background.BLUE);
            }
        });
    }


}
