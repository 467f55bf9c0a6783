/*
 * Loads and saves the user's four notification switches (order, evaluation, complaint and system)
 * through HttpUtils. After binding views, initData fetches the current settings from
 * "biz/noti/get" and sets the toggles from "0"/"1" strings. Pressing save converts each toggle to
 * 0 or 1, posts the values to "biz/noti/set", and closes the screen on success. Both requests show
 * a progress dialog before enqueue, and every callback path dismisses it. Failures are shown as
 * toasts, using either the server's message or a network-error string.
 */
package com.pellaren.communitybiz.activity;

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
import com.pellaren.communitybiz.R;
import com.pellaren.communitybiz.model.BizResponse;
import com.pellaren.communitybiz.model.Data;
import com.pellaren.communitybiz.model.Noti;
import com.pellaren.communitybiz.utils.CustomeroadingIndicatorDialog;
import com.pellaren.communitybiz.utils.HttpUtils;
import com.pellaren.communitybiz.utils.MyToast;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 通知设置
 */

public class NoticeSettingActivity extends BaseActivity {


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
        ButterKnife.bind(this);
        // Must run after bind, because initData writes the title and the response handler writes
        // the toggles.
        initData();
    }

    private void initData() {
        titleName.setText(R.string.通知设置);
        requestData();
    }

    /**
     * 获取通知设置
     */
    public void requestData() {
        // The get request sends an empty JSON object, "{}", as its data.
        JSONObject object = new JSONObject();
        String data = object.toString();
        // Each callback path below dismisses this dialog.
        CustomeroadingIndicatorDialog.showProgressDialog(this);
        Call<BizResponse> biz = HttpUtils.requestData("biz/noti/get", data);
        biz.enqueue(new Callback<BizResponse>() {
            @Override
            public void onResponse(Call<BizResponse> call, Response<BizResponse> response) {
                CustomeroadingIndicatorDialog.dismiss();
                // Retrofit gives a null body for unsuccessful HTTP statuses; that case is reported
                // as a network error.
                BizResponse bizResponse = response.body();
                if (bizResponse == null) {
                    MyToast.getInstance().showToast(R.string.网络异常, SuperToast.Background.GRAY);
                    return;
                }
                // The server signals success with error "0"; any other value shows the server's
                // message instead.
                if (bizResponse.error.equals("0")) {
                    Data bizData = bizResponse.data;
                    Noti noti = bizData.noti;
                    // Toggles are only set when noti and its order_msg are present; otherwise they
                    // keep their layout defaults.
                    if (noti != null) {
                        if (noti.order_msg != null) {
                            // Values other than "0" or "1" leave the order, evaluation and system
                            // toggles unchanged.
                            if (noti.order_msg.equals("0")) {
                                tbOrderMessage.setChecked(false);
                            } else if (noti.order_msg.equals("1")) {
                                tbOrderMessage.setChecked(true);
                            }

                            if (noti.comment_msg.equals("0")) {
                                tbEvaluationMessage.setChecked(false);
                            } else if (noti.comment_msg.equals("1")) {
                                tbEvaluationMessage.setChecked(true);
                            }

                            // The complaint toggle is checked for any value other than "0".
                            if (noti.complaint_msg.equals("0")) {
                                tbComplainMessage.setChecked(false);
                            } else {
                                tbComplainMessage.setChecked(true);
                            }

                            if (noti.system_msg.equals("0")) {
                                tbSystemMessage.setChecked(false);
                            } else if (noti.system_msg.equals("1")) {
                                tbSystemMessage.setChecked(true);
                            }

                        }
                    }
                } else {
                    CustomeroadingIndicatorDialog.dismiss();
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
     * 修改通知设置
     */
    public void requestKeep(int order_msg, int comment_msg, int complaint_msg, int system_msg) {
        // Each argument is 0 or 1, as built in onClick, matching the "0"/"1" strings read in
        // requestData.
        JSONObject object = new JSONObject();
        try {
            object.put("order_msg", order_msg);
            object.put("comment_msg", comment_msg);
            object.put("complaint_msg", complaint_msg);
            object.put("system_msg", system_msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // For example, with order and system on and the others off, this sends order_msg 1,
        // comment_msg 0, complaint_msg 0 and system_msg 1 as one JSON string.
        String data = object.toString();
        CustomeroadingIndicatorDialog.showProgressDialog(this);
        Call<BizResponse> biz = HttpUtils.requestData("biz/noti/set", data);
        biz.enqueue(new Callback<BizResponse>() {
            @Override
            public void onResponse(Call<BizResponse> call, Response<BizResponse> response) {
                CustomeroadingIndicatorDialog.dismiss();
                BizResponse bizResponse = response.body();
                if (bizResponse == null) {
                    MyToast.getInstance().showToast(R.string.网络异常, SuperToast.Background.GRAY);
                    return;
                }
                if (bizResponse.error.equals("0")) {
                    MyToast.getInstance().showToast(R.string.修改成功, SuperToast.Background.BLUE);
                    // The screen closes only after the server confirms the save; on any failure it
                    // stays open so the user can retry.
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

    @OnClick({R.id.bt_keep, R.id.title_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                // Back closes without sending anything, so unsaved toggle changes are discarded.
                finish();
                break;
            case R.id.bt_keep:
                // Checked maps to 1 and unchecked to 0, the reverse of how requestData reads "1"
                // and "0".
                int order_msg;
                if (tbOrderMessage.isChecked()) {
                    order_msg = 1;
                } else {
                    order_msg = 0;
                }

                int comment_msg;
                if (tbEvaluationMessage.isChecked()) {
                    comment_msg = 1;
                } else {
                    comment_msg = 0;
                }

                int complaint_msg;
                if (tbComplainMessage.isChecked()) {
                    complaint_msg = 1;
                } else {
                    complaint_msg = 0;
                }

                int system_msg;
                if (tbSystemMessage.isChecked()) {
                    system_msg = 1;
                } else {
                    system_msg = 0;
                }

                // Sends the four flags together, so every setting is rewritten even if only one
                // toggle changed.
                requestKeep(order_msg, comment_msg, complaint_msg, system_msg);
                break;
        }
    }
}
