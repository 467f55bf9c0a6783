/*
 * Screen where the user enters an amount and picks one of two payment types to start a collection.
 * onClick reads the amount text, and isOk validates it and stores the parsed number in the amount
 * field. requestData then posts that number to "biz/cashier/create" and, on success, opens
 * PayScallingActivity with the type, the amount and the returned data. The title's back button
 * closes the screen, and its right action opens ReceiveMoneyListActivity.
 */
package com.evrerel.communitybiz.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.johnpersano.supertoasts.SuperToast;
import com.evrerel.communitybiz.R;
import com.evrerel.communitybiz.model.BizResponse;
import com.evrerel.communitybiz.model.Data;
import com.evrerel.communitybiz.utils.CustomeroadingIndicatorDialog;
import com.evrerel.communitybiz.utils.HttpUtils;
import com.evrerel.communitybiz.utils.MyToast;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

public class ReceiveMoneyActivity extends BaseActivity {
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.tv_confirm)
    Button tvConfirm;
    @BindView(R.id.et_note)
    EditText etNote;

    @BindView(R.id.ll_alipay)
    LinearLayout llAlipay;
    @BindView(R.id.ll_wxpay)
    LinearLayout llWxpay;
    /**
     * Written only by isOk; the payment branches read it right after a successful isOk, so at that
     * point it holds the value just checked.
     */
    private double amount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receive_money);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        // The title is fixed here, and the right-hand title action is made visible because this
        // screen uses it for the records link.
        titleName.setText(R.string.收款);

        titleRight.setVisibility(View.VISIBLE);
        titleRight.setText(R.string.收款记录);

    }

    @OnClick({R.id.title_back, R.id.tv_confirm,R.id.title_right,R.id.ll_alipay,R.id.ll_wxpay})
    public void onClick(View view) {


        Intent intent = new Intent();
        // Read before the switch, so every click reads the text, even clicks on branches that
        // ignore it.
        String moneyAount = etMoney.getText().toString();
        etNote.getText().toString();
        switch (view.getId()) {
            case R.id.title_back: //返回
                finish();
                break;
            case R.id.title_right: //收款记录
                intent.setClass(ReceiveMoneyActivity.this, ReceiveMoneyListActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_alipay: //支付宝收款
                // isOk must run first: it rejects bad input and also sets the amount field that is
                // passed on here.
                if (isOk(moneyAount))
                    requestData(amount, "alipay");
                break;
            case R.id.ll_wxpay://微信收款
               if (isOk(moneyAount))
                    requestData(amount, "wxpay");
                break;

            default:
                break;
        }
    }

    /**
     * 是否为有效数据
     */
    public boolean isOk(String amount) {
        // Worked cases: "" shows the empty-amount toast; "abc" fails to parse, becomes 0 and is
        // rejected below; "0.005" is rejected below; "12.5" passes and leaves 12.5 in the field.
        if (TextUtils.isEmpty(amount)) {
            MyToast.getInstance().showToast(getString(R.string.收款金额不能为空), SuperToast.Background.BLUE);// 收款金额不能为空
            return false;
        }
        try {
            this.amount = Double.parseDouble(amount);
        } catch (NumberFormatException e) {
            this.amount = 0;
        }

        // The minimum is 0.01, so zero, negative and unparseable input all end here with the same
        // toast.
        if (this.amount < 0.01) {
            MyToast.getInstance().showToast(getString(R.string.收款金额不能小于), SuperToast.Background.BLUE); //收款金额不能小于
            return false;
        }

        return true;
    }

    /**
     * Only the amount goes into the request body; type is used after success to tell
     * PayScallingActivity which payment type was chosen.
     */
    public void requestData(double amount, String type) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("amount", amount);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String json = jsonObject.toString();
        // The progress dialog opens before the call is queued, and both callbacks dismiss it
        // first, so it closes whatever the outcome.
        CustomeroadingIndicatorDialog.showProgressDialog(ReceiveMoneyActivity.this);
        Call<BizResponse> call = HttpUtils.requestData("biz/cashier/create", json);
        call.enqueue(new Callback<BizResponse>() {
            @Override
            public void onResponse(Call<BizResponse> call, retrofit2.Response<BizResponse> response) {
                CustomeroadingIndicatorDialog.dismiss();
                BizResponse bizResponse = response.body();
                // Retrofit leaves the body null when the HTTP status is not a success, and that
                // case is shown as the network-error toast.
                if (bizResponse == null) {
                    MyToast.getInstance().showToast(R.string.网络异常, SuperToast.Background.GRAY);
                    return;
                }
                // "0" is the success code; any other value shows the server's message and stays on
                // this screen.
                if (bizResponse.error.equals("0")) {
                    final Data data = bizResponse.data;
                    Intent intent = new Intent();
                    intent.setClass(ReceiveMoneyActivity.this, PayScallingActivity.class);
                    // This is the parameter passed to requestData, the same value that was sent in
                    // the request body.
                    intent.putExtra("type", type);
                    intent.putExtra("amount", amount);
                    Bundle bundle = new Bundle();
                    // The response data is passed as a Serializable extra under "data", next to
                    // the "type" and "amount" extras.
                    bundle.putSerializable("data", data);
                    intent.putExtras(bundle);
                    ReceiveMoneyActivity.this.startActivity(intent);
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


}
