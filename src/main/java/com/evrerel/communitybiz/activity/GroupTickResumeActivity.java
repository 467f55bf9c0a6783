/*
 * Shows an order handed over in the launching Intent and, on confirm, sends its tuan number to the
 * server. onCreate binds the views, then inData reads the serializable "data" extra, fills the
 * labels and keeps data.tuan for later. Confirm passes tuan.number to requestCode, which posts it
 * as JSON to biz/quan/set while a progress dialog is up. When the response's error is "0", the
 * screen broadcasts a RefreshEvent and closes; otherwise it shows the server's message and stays
 * open. Back and cancel simply close the screen.
 */
package com.evrerel.communitybiz.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.johnpersano.supertoasts.SuperToast;
import com.evrerel.communitybiz.R;
import com.evrerel.communitybiz.model.BizResponse;
import com.evrerel.communitybiz.model.Data;
import com.evrerel.communitybiz.model.RefreshEvent;
import com.evrerel.communitybiz.model.Tuan;
import com.evrerel.communitybiz.model.TuanOrder;
import com.evrerel.communitybiz.utils.CustomeroadingIndicatorDialog;
import com.evrerel.communitybiz.utils.HttpUtils;
import com.evrerel.communitybiz.utils.MyToast;
import com.evrerel.communitybiz.utils.ToastUtil;
import com.evrerel.communitybiz.utils.Utils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GroupTickResumeActivity extends BaseActivity {
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tv_tuan_title)
    TextView tvTuanTitle;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    private Data data;
    Tuan tuan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ticket_resume);
        // Binding has to happen before inData, which writes into the bound text views.
        ButterKnife.bind(this);
        inData();
    }

    private void inData() {
        titleName.setText(R.string.确认消费);
        data = (Data) getIntent().getSerializableExtra("data");
        // Without this extra, every label except the title keeps its layout text and tuan stays
        // null, so confirm does nothing.
        if (data != null) {
            TuanOrder quanResult = data.tuan_order;
            tuan = data.tuan;
            tvTuanTitle.setText(quanResult.tuan_title);
            // The amount is shown after a ￥ sign, so an amount of 25 displays as "￥25".
            tvPrice.setText("￥" + quanResult.amount);
            tvNum.setText("X" + tuan.count);
            tvCode.setText(getResources().getString(R.string.密码2) + tuan.number);
            // ltime is formatted to minute precision with the given pattern before being appended
            // to the expiry label.
            String time = Utils.convertDate(tuan.ltime, "yyyy-MM-dd HH:mm");
            tvDate.setText("有效期至:" + time);
        }
    }
    public void requestCode(String code) {
        // The body carries the code as its only field, so a code of "123" is sent as
        // {"code":"123"}.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("code", code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String jsonString = jsonObject.toString();
        // The dialog is shown before the call is queued and dismissed at the start of both
        // callbacks. It therefore closes on success, on a server error and on a transport failure.
        CustomeroadingIndicatorDialog.showProgressDialog(this);
        Call<BizResponse> bizResponseCall = HttpUtils.requestData("biz/quan/set", jsonString);
        bizResponseCall.enqueue(new Callback<BizResponse>() {
            @Override
            public void onResponse(Call<BizResponse> call, Response<BizResponse> response) {
                // Any exception while handling the response is caught here. It is reported with a
                // toast and written to a file by Utils.saveCrashInfo2File.
                try {
                    CustomeroadingIndicatorDialog.dismiss();
                    final BizResponse body = response.body();

                    // Only an error string of exactly "0" counts as success. The "tuan_ok"
                    // RefreshEvent is posted before finish so EventBus subscribers learn of the
                    // change.
                    if (body.error.equals("0")) {
                        EventBus.getDefault().post(new RefreshEvent("tuan_ok"));
                        MyToast.getInstance().showToast(GroupTickResumeActivity.this.getString(R.string.核销成功), SuperToast.Background.BLUE);
                        finish();
                    } else {
                        MyToast.getInstance().showToast(body.message, SuperToast.Background.GRAY);
                    }
                } catch (Exception e) {
                    ToastUtil.show(getApplication(), GroupTickResumeActivity.this.getString(R.string.出现异常));
                    Utils.saveCrashInfo2File(e);
                }
            }

            // Transport failures arrive here instead of onResponse. Only a network toast is shown,
            // and the screen stays open so confirm can be pressed again.
            @Override
            public void onFailure(Call<BizResponse> call, Throwable t) {
                CustomeroadingIndicatorDialog.dismiss();
                MyToast.getInstance().showToast(R.string.网络异常, SuperToast.Background.GRAY);
            }
        });
    }

    @OnClick({R.id.title_back, R.id.tv_confirm, R.id.tv_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.tv_confirm:
                // tuan is set only when the "data" extra was present, so without it confirm sends
                // nothing.
                if(tuan!=null){
                    requestCode(tuan.number);
                }
                break;
            case R.id.tv_cancel:
                finish();
                break;
            default:
                break;
        }
    }

}
