/*
 * Turns a scanned code into a redemption screen. The ZXing scanner view sits in content_frame. Its
 * camera starts in onResume with this activity as the result handler and stops in onPause. Each
 * decoded code goes to the server as "code"; on success the returned Data is passed as "data" to
 * the screen for its kind, and this screen closes. Every other outcome resumes the preview so the
 * next code can be scanned.
 */
package com.evrerel.communitybiz.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evrerel.communitybiz.R;
import com.evrerel.communitybiz.model.BizResponse;
import com.evrerel.communitybiz.model.Data;
import com.evrerel.communitybiz.utils.HttpUtils;
import com.evrerel.communitybiz.utils.MyToast;
import com.github.johnpersano.supertoasts.SuperToast;
import com.google.zxing.Result;

import org.json.JSONException;
import org.json.JSONObject;

import me.dm7.barcodescanner.zxing.ZXingScannerView;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Scans a ticket code to redeem, opened with no extras. The code is looked up through
 * biz/quan/get as a typed one is on the home screen: a group-buy code opens
 * GroupTickResumeActivity and a pickup code WaimaiResumeActivity.
 */
public class ScallingActivity extends BaseActivity implements ZXingScannerView.ResultHandler {

    private ZXingScannerView mScannerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_code);
        ((TextView) findViewById(R.id.title_name)).setText(R.string.扫码核销);
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The scanner is created in code and added to the frame here, so it exists before the
        // first onResume uses it.
        mScannerView = new ZXingScannerView(this);
        ((ViewGroup) findViewById(R.id.content_frame)).addView(mScannerView);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The handler is set on every resume, before startCamera, so decoded results reach
        // handleResult.
        mScannerView.setResultHandler(this);
        mScannerView.startCamera();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases the camera while the screen is hidden; onResume starts it again.
        mScannerView.stopCamera();
    }

    @Override
    public void handleResult(Result rawResult) {
        JSONObject object = new JSONObject();
        try {
            object.put("code", rawResult.getText());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpUtils.requestData("biz/quan/get", object.toString()).enqueue(new Callback<BizResponse>() {
            @Override
            public void onResponse(Call<BizResponse> call, Response<BizResponse> response) {
                BizResponse bizResponse = response.body();
                if (bizResponse == null) {
                    MyToast.getInstance().showToast(R.string.网络异常, SuperToast.Background.GRAY);
                    mScannerView.resumeCameraPreview(ScallingActivity.this);
                    return;
                }
                if ("0".equals(bizResponse.error)) {
                    Data data = bizResponse.data;
                    // tuan is checked first, so a response carrying both parts opens
                    // GroupTickResumeActivity; a response with neither part gives null.
                    Class<?> next = data.tuan != null ? GroupTickResumeActivity.class
                            : data.waimai != null ? WaimaiResumeActivity.class : null;
                    if (next != null) {
                        startActivity(new Intent(ScallingActivity.this, next).putExtra("data", data));
                        finish();
                    } else {
                        // A successful lookup that matches neither kind shows no message and
                        // simply goes back to scanning.
                        mScannerView.resumeCameraPreview(ScallingActivity.this);
                    }
                } else {
                    MyToast.getInstance().showToast(bizResponse.message, SuperToast.Background.GRAY);
                    // Scans the next code.
                    mScannerView.resumeCameraPreview(ScallingActivity.this);
                }
            }

            @Override
            public void onFailure(Call<BizResponse> call, Throwable t) {
                MyToast.getInstance().showToast(R.string.网络异常, SuperToast.Background.GRAY);
                mScannerView.resumeCameraPreview(ScallingActivity.this);
            }
        });
    }
}
