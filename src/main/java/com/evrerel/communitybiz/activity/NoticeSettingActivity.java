/*
 * Shows four on/off switches for order, evaluation, complaint and system messages, loads their
 * saved state when the screen opens, and saves them when the user taps save. onCreate binds the
 * views, then initData sets the title and calls requestData. requestData posts an empty JSON body
 * to biz/noti/get and sets each switch from the returned Noti fields. On save, onClick turns each
 * switch into 1 or 0 and passes the values to requestKeep, which posts them to biz/noti/set and
 * closes the screen if the server accepts them. Both requests show a progress dialog that their
 * callbacks dismiss.
 */
package com.evrerel.communitybiz.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.johnpersano.supertoasts.SuperToast;
import com.evrerel.communitybiz.R;
import com.evrerel.communitybiz.model.BizResponse;
import com.evrerel.communitybiz.model.Data;
import com.evrerel.communitybiz.model.Noti;
import com.evrerel.communitybiz.utils.CustomeroadingIndicatorDialog;
import com.evrerel.communitybiz.utils.HttpUtils;
import com.evrerel.communitybiz.utils.MyToast;
import com.evrerel.communitybiz.utils.ToastUtil;
import com.evrerel.communitybiz.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 通知设置
 */
public class NoticeSettingActivity extends BaseActivity {


    /**
     * These fields are filled by ButterKnife.bind in onCreate, so nothing may use them before that
     * call.
     */
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tb_order_message)
    ToggleButton tbOrderMessage;
    @BindView(R.id.tb_evaluation_message)
    ToggleButton tbEvaluationMessage;
    @BindView(R.id.tb_complain_message)
    ToggleButton tbComplainMessage;
    @BindView(R.id.tb_system_message)
    ToggleButton tbSystemMessage;
    @BindView(R.id.bt_keep)
    Button btKeep;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_setting);
        // Must run before initData, because initData and the request callbacks read the bound
        // fields.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        titleName.setText(R.string.通知设置);

        requestData();
    }

    //获取通知设置状态
    public void requestData() {
        // The get request takes no parameters, so the body is just an empty JSON object.
        JSONObject jsonObject = new JSONObject();
        String params = jsonObject.toString();
        // Only the callbacks of this call dismiss the dialog.
        CustomeroadingIndicatorDialog.showProgressDialog(this);
        Call<BizResponse> call = HttpUtils.requestData("biz/noti/get", params);
        // Retrofit on Android runs these callbacks on the main thread, so they can change the
        // switches directly.
        call.enqueue(new Callback<BizResponse>() {
            @Override
            public void onResponse(Call<BizResponse> call, Response<BizResponse> response) {
                // Any exception in this block, for example from a null body or a null Noti field,
                // goes to the catch below and does not crash the screen.
                try {
                    CustomeroadingIndicatorDialog.dismiss();
                    BizResponse bizResponse = response.body();
                    // An error value of "0" means success. Any other value shows the server's
                    // message.
                    if (bizResponse.error.equals("0")) {
                        Data data = bizResponse.data;
                        Noti noti = data.noti;
                        // If noti or order_msg is null, no switch is changed and each keeps its
                        // layout default.
                        if (noti != null && noti.order_msg != null) {
                            // For the order, evaluation and system switches, a value other than
                            // "0" or "1" leaves the switch unchanged.
                            if (noti.order_msg.equals("0")) {   //0:关闭 1 开启
                                tbOrderMessage.setChecked(false);
                            } else if (noti.order_msg.equals("1")) {
                                tbOrderMessage.setChecked(true);
                            }

                            if (noti.comment_msg.equals("0")) {   //0:关闭 1 开启
                                tbEvaluationMessage.setChecked(false);
                            } else if (noti.comment_msg.equals("1")) {
                                tbEvaluationMessage.setChecked(true);
                            }

                            // Here any value other than "0" turns the switch on, so for example
                            // "2" checks the complaint switch.
                            if (noti.complaint_msg.equals("0")) {   //0:关闭 1 开启
                                tbComplainMessage.setChecked(false);
                            } else {
                                tbComplainMessage.setChecked(true);
                            }

                            if (noti.system_msg.equals("0")) {   //0:关闭 1 开启
                                tbSystemMessage.setChecked(false);
                            } else if (noti.system_msg.equals("1")) {
                                tbSystemMessage.setChecked(true);
                            }
                        }
                    } else {
                        CustomeroadingIndicatorDialog.dismiss();
                        MyToast.getInstance().showToast(bizResponse.message, SuperToast.Background.GRAY);
                    }
                } catch (Exception e) {
                    // The exception is shown as a toast and written to a crash file. The screen
                    // stays open, and any switches set before the failure keep those states.
                    ToastUtil.show(getApplication(), getString(R.string.出现异常));
                    Utils.saveCrashInfo2File(e);
                }

            }

            @Override
            public void onFailure(Call<BizResponse> call, Throwable t) {
                // On a network failure the switches keep whatever states they already had.
                CustomeroadingIndicatorDialog.dismiss();
                MyToast.getInstance().showToast(R.string.网络异常, SuperToast.Background.GRAY);
            }
        });
    }

    //上传通知设置
    public void requestKeep(int order_msg, int comment_msg, int complaint_msg, int system_msg) {

        // Each argument is 0 or 1, as built in onClick. The keys are the same Noti field names
        // that requestData reads.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("order_msg", order_msg);
            jsonObject.put("comment_msg", comment_msg);
            jsonObject.put("complaint_msg", complaint_msg);
            jsonObject.put("system_msg", system_msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String params = jsonObject.toString();
        // The dialog stays up until one of the callbacks below dismisses it.
        CustomeroadingIndicatorDialog.showProgressDialog(this);
        Call<BizResponse> call = HttpUtils.requestData("biz/noti/set", params);
        call.enqueue(new Callback<BizResponse>() {
            @Override
            public void onResponse(Call<BizResponse> call, Response<BizResponse> response) {
                try {
                    CustomeroadingIndicatorDialog.dismiss();
                    BizResponse bizResponse = response.body();
                    // The screen closes only after the server accepts the change. A toast confirms
                    // the change first.
                    if (bizResponse.error.equals("0")) {
                        MyToast.getInstance().showToast(R.string.修改成功, SuperToast.Background.BLUE);
                        finish();
                    } else {
                        // On a server error the screen stays open, so the user can change the
                        // switches and save again.
                        MyToast.getInstance().showToast(bizResponse.message, SuperToast.Background.GRAY);
                    }
                } catch (Exception e) {
                    ToastUtil.show(getApplication(), getString(R.string.出现异常));
                    Utils.saveCrashInfo2File(e);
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
     * One handler serves both views wired by the generated binder. It tells them apart by id.
     */
    @OnClick({R.id.title_back, R.id.bt_keep})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.bt_keep:
                int order_msg;
                int comment_msg;
                int complaint_msg;
                int system_msg;
                // Each checked switch becomes 1 and each unchecked one becomes 0. For example,
                // order on and the rest off sends order_msg 1 and 0 for the other three.
                if (tbOrderMessage.isChecked()) {
                    order_msg = 1;
                } else {
                    order_msg = 0;
                }
                if (tbEvaluationMessage.isChecked()) {
                    comment_msg = 1;
                } else {
                    comment_msg = 0;
                }
                if (tbComplainMessage.isChecked()) {
                    complaint_msg = 1;
                } else {
                    complaint_msg = 0;
                }
                if (tbSystemMessage.isChecked()) {
                    system_msg = 1;
                } else {
                    system_msg = 0;
                }
                // The values are read at tap time, so they include any changes the user made after
                // loading.
                requestKeep(order_msg, comment_msg, complaint_msg, system_msg);
                break;
        }
    }
}
