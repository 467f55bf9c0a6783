/*
 * Scans a customer's payment code with the camera and submits it as a cashier charge. onCreate
 * binds the views, places a ZXingScannerView inside contentFrame, and reads the payment type,
 * amount and order data from the intent. The two payment rows switch type and their selected look.
 * The camera runs between onResume and onPause, and each decoded result goes to handleResult,
 * which sends the code, amount, trade number and current type through requestPay. Every server
 * reply or failure ends with finish. The scan row instead opens DoubleScanActivity with the same
 * data.
 */
package com.evrerel.communitybiz.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.johnpersano.supertoasts.SuperToast;
import com.google.zxing.Result;
import com.evrerel.communitybiz.R;
import com.evrerel.communitybiz.model.BizResponse;
import com.evrerel.communitybiz.model.Data;
import com.evrerel.communitybiz.utils.HttpUtils;
import com.evrerel.communitybiz.utils.MyToast;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PayScallingActivity extends BaseActivity implements ZXingScannerView.ResultHandler {

    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.content_frame)
    ViewGroup contentFrame;
    @BindView(R.id.iv_alipay)
    ImageView ivAlipay;
    @BindView(R.id.tv_alipay)
    TextView tvAlipay;
    @BindView(R.id.ll_alipay)
    LinearLayout llAlipay;
    @BindView(R.id.iv_wxpay)
    ImageView ivWxpay;
    @BindView(R.id.tv_wxpay)
    TextView tvWxpay;
    @BindView(R.id.ll_wxpay)
    LinearLayout llWxpay;
    @BindView(R.id.ll_pay)
    LinearLayout llPay;
    @BindView(R.id.ll_saosao)
    LinearLayout llSaosao;
    /**
     * Created in onCreate, then started in onResume and stopped in onPause, so it already exists
     * before the first onResume.
     */
    private ZXingScannerView mScannerView;
    private Data data;
    /**
     * Starts from the "type" extra and is changed by the payment rows; the value it holds at scan
     * time is the one requestPay sends.
     */
    private String type;
    private double amount;
    private String code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scalling);
        ButterKnife.bind(this);
        titleName.setText(R.string.扫一扫);
        mScannerView = new ZXingScannerView(this);
        contentFrame.addView(mScannerView);
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        // Without an "amount" extra this is 0, and 0 is what gets charged.
        amount = intent.getDoubleExtra("amount", 0);
        data = (Data) intent.getSerializableExtra("data");

        // Any type other than "alipay" or "wxpay" leaves all four selection states as the layout
        // set them.
        if (type.equals("alipay")) {
            tvAlipay.setSelected(true);
            ivAlipay.setSelected(true);
            tvWxpay.setSelected(false);
            ivWxpay.setSelected(false);
        } else if (type.equals("wxpay")) {
            tvAlipay.setSelected(false);
            ivAlipay.setSelected(false);
            tvWxpay.setSelected(true);
            ivWxpay.setSelected(true);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // The handler is registered before startCamera, so the first decoded frame has a receiver.
        mScannerView.setResultHandler(this);
        Handler handler = new Handler();
        mScannerView.startCamera();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stopping here releases the camera whenever the screen leaves the foreground; onResume
        // starts it again.
        mScannerView.stopCamera();
    }

    @Override
    public void onSaveInstanceState(Bundle state) {
        super.onSaveInstanceState(state);
    }

    @Override
    public void handleResult(Result rawResult) {
        code = rawResult.getText();
        Log.e("requestPay", "handleResult");
        // With no "data" extra the code is read and stored in code, but nothing is sent.
        if (data != null)
            requestPay(code, amount, data.trade_no, type);
    }

    @OnClick({R.id.title_back, R.id.ll_alipay, R.id.ll_wxpay, R.id.ll_saosao,R.id.iv_second_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.ll_alipay:
                Log.e("requestPay", "ll_alipay");
                type = "alipay";
                tvAlipay.setSelected(true);
                ivAlipay.setSelected(true);
                tvWxpay.setSelected(false);
                ivWxpay.setSelected(false);
                break;
            case R.id.ll_wxpay:
                type = "wxpay";
                tvAlipay.setSelected(false);
                ivAlipay.setSelected(false);
                tvWxpay.setSelected(true);
                ivWxpay.setSelected(true);
                break;
            case R.id.ll_saosao:
                // Passes the same order data, amount and currently selected type to
                // DoubleScanActivity. This screen is not finished, so it returns to view when that
                // one closes.
                Intent intent = new Intent();
                intent.setClass(this, DoubleScanActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", data);
                intent.putExtras(bundle);
                intent.putExtra("amount", amount);
                intent.putExtra("type", type);
                startActivity(intent);
                break;
        }
    }

    /**
     * Builds the cashier request body. For example, a "wxpay" scan for 12.5 produces
     * {"auth_code":<scanned text>,"amount":12.5,"trade_no":<data.trade_no>,"type":"wxpay"}.
     */
    public void requestPay(String code, double amount, String trade_no, String type) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("auth_code", code);
            jsonObject.put("amount", amount);
            jsonObject.put("trade_no", trade_no);
            jsonObject.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String str = jsonObject.toString();
        Call<BizResponse> call = HttpUtils.requestData("biz/cashier/saoma", str);
        call.enqueue(new Callback<BizResponse>() {
            @Override
            public void onResponse(Call<BizResponse> call, Response<BizResponse> response) {
                // Each branch shows a toast and then closes the screen: a missing body gives the
                // network message, error "0" gives the success message, and any other code gives
                // the server's message.
                BizResponse bizResponse = response.body();
                if (bizResponse == null) {
                    MyToast.getInstance().showToast(R.string.网络异常, SuperToast.Background.GRAY);
                    finish();
                } else if (bizResponse.error.equals("0")) {
                    MyToast.getInstance().showToast(getString(R.string.支付成功), SuperToast.Background.BLUE);
                    finish();
                } else {
                    MyToast.getInstance().showToast(bizResponse.message, SuperToast.Background.GRAY);
                    finish();
                }

            }

            @Override
            public void onFailure(Call<BizResponse> call, Throwable t) {
                // A transport failure also closes the screen after the network message, so a retry
                // means opening this screen again.
                MyToast.getInstance().showToast(R.string.网络异常, SuperToast.Background.GRAY);
                finish();
            }
        });
    }
}
