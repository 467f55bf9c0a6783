/*
 * Shows an animated splash, then after three seconds opens the protocol, login or main screen.
 * initView records the user agent, reads is_verify from Hawk and requests app info, whose success
 * hands the site, biz and attachment URLs to Api.appInfo; it then calls startAny. startAny picks
 * the destination from Api.TOKEN, is_verify and the stored first-launch flag, starts the animation
 * and schedules a Timer task that clears that flag, starts the chosen activity and finishes.
 * onDestroy cancels the timer.
 */
package com.evrerel.communitybiz.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.biz.httputils.HttpRequestUtil;
import com.biz.httputils.listener.HttpRequestCallback;
import com.biz.httputils.mode.BizResponse;
import com.biz.httputils.mode.Data;
import com.evrerel.communitybiz.R;
import com.evrerel.communitybiz.model.Api;
import com.evrerel.communitybiz.utils.ToastUtil;
import com.evrerel.communitybiz.widget.MyApplicaton;
import com.orhanobut.hawk.Hawk;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class SplashActivity extends BaseActivity {


    private static final String TAG = "jyw";
    ImageView ivSplash;
    private boolean isFirstEnter;
    private String[] permission = {
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    private String is_verify;
    private Timer mTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        // ivSplash is looked up by ID here because startAny needs it for the animation.
        ivSplash = (ImageView) findViewById(R.id.iv_splash);
        initView();
    }

    private void requestPermission() {
        requestRuntimePermission(permission, new PermissionListener() {
            @Override
            public void onGranted() {
                startAny(is_verify);
            }

            @Override
            public void onDenied(List<String> deniedPermission) {
                showMissingPermissionDialog();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Cancelling discards the pending task, so a splash closed before the three seconds pass
        // does not start another screen afterwards.
        if (mTimer != null) {
            mTimer.cancel();
        }
        super.onDestroy();
    }

    private void initView() {
        // The user agent is computed once here and kept in MyApplicaton.
        MyApplicaton.useAgent = getUserAgent();
        is_verify = Hawk.get("is_verify");
        try {

            HttpRequestUtil.httpRequest("biz/app/info", null, new HttpRequestCallback() {
                @Override
                public void onSuccess(BizResponse bizResponse) {
                    // Only an error code of exactly "0" updates Api; any other code, or a failure,
                    // leaves its URLs unchanged.
                    if (bizResponse.error.equals("0")) {
                        Data data = bizResponse.data;
                        Api.appInfo(data.siteurl, data.wmbizurl, data.attachurl);
                    }
                }

                @Override
                public void onFailure(int errorCode, String errorMsg) {

                }
            });

        } catch (Exception e) {
            // This catch covers only exceptions thrown while issuing the request; navigation below
            // goes ahead either way.
            ToastUtil.show(this, R.string.解析异常);
        }
        // The destination does not depend on the app-info result; only Api.TOKEN, is_verify and
        // the first-launch flag decide it.
        startAny(is_verify);
    }

    private void startAny(String is_verify) {

        Intent intent = new Intent();

        // MainActivity only when a token exists and is_verify is exactly "1". Otherwise the first
        // launch goes to ProtocolActivity and later launches to LoginActivity.
        if (TextUtils.isEmpty(Api.TOKEN) || TextUtils.isEmpty(is_verify) || !is_verify.equals("1")) {
            isFirstEnter = Hawk.get("is_first_enter", true);
            Log.d(TAG, "onCreate: " + isFirstEnter);
            if (isFirstEnter) {
                // The flag is saved when leaving, so the protocol screen appears on the first
                // launch only.
                intent.setClass(SplashActivity.this, ProtocolActivity.class);
            } else {
                intent.setClass(SplashActivity.this, LoginActivity.class);
            }
        } else {
            intent.setClass(SplashActivity.this, MainActivity.class);
        }

        Animation animation = AnimationUtils.loadAnimation(this, R.anim.splash_launcher_anim);
        ivSplash.startAnimation(animation);
        mTimer = new Timer();
        TimerTask mTimerTask = new TimerTask() {
            @Override
            public void run() {

                // isFirstEnter is true only when the protocol branch ran, so launches that reach
                // LoginActivity or MainActivity never write the flag.
                if (isFirstEnter) {
                    Hawk.put("is_first_enter", false);
                }
                // This runs on the Timer's background thread, not the main thread, once the 3000
                // ms delay scheduled below has passed.
                startActivity(intent);

                finish();
            }
        };
        mTimer.schedule(mTimerTask, 3000);
    }

    public String getUserAgent() {
        String ua = new WebView(this).getSettings().getUserAgentString();
        // The suffix is appended with no separator, so it directly follows the WebView's default
        // user agent string.
        return ua + "com.waimai.android";
    }
}
