/*
 * Edits the shop's announcement text. initData loads the "info" intent extra into the edit box and
 * puts the caret at its end. Commit trims the input, rejects an empty result, and posts it as JSON
 * {"info": text} to the set_info endpoint while a progress dialog shows. On success the new text
 * goes back to the caller with RESULT_OK. Back returns the text originally passed in, also with
 * RESULT_OK, so the caller always finds an "info" extra.
 */
package com.evrerel.communitybiz.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.biz.httputils.HttpRequestUtil;
import com.biz.httputils.listener.HttpRequestCallback;
import com.biz.httputils.mode.BizResponse;
import com.evrerel.communitybiz.R;
import com.evrerel.communitybiz.utils.CustomeroadingIndicatorDialog;
import com.evrerel.communitybiz.utils.ToastUtil;
import com.evrerel.communitybiz.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 公告管理
 */


public class BulletinManagerActivity extends BaseActivity {

    TextView titleName;
    EditText etDeclare;
    /**
     * The announcement as received; goBack returns it unchanged when the user leaves without
     * saving.
     */
    private String info;
    private String trim;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bulletin_manager);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        info = getIntent().getStringExtra("info");
        titleName.setText("公告管理");
        etDeclare.setText(info);
        // Places the caret after the last character; it is skipped for a null or empty extra
        // because calling length on null would throw.
        if (!TextUtils.isEmpty(info))etDeclare.setSelection(info.length());
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case com.evrerel.communitybiz.R.id.title_back:
                goBack();
                break;
            case R.id.bt_commit:
                // Surrounding whitespace is dropped, so "  hi " is sent as "hi" and input of only
                // spaces counts as empty.
                trim = etDeclare.getText().toString().trim();
                if (TextUtils.isEmpty(trim)) {
                    ToastUtil.show(this, "请输入公告信息");
                } else {
                    requestData("biz/v3/shop/shop/set_info", trim);
                }
                break;
        }
    }

    private void goBack() {
        Intent intent = new Intent();
        intent.putExtra("info",info);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * The parameter shadows the field of the same name and is final so the callback can put it
     * into the result.
     */
    public void requestData(String httppath, final String trim) {
        JSONObject jsondata = new JSONObject();
        try {
            jsondata.put("info", trim);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String jsonString = jsondata.toString();
        CustomeroadingIndicatorDialog.showProgressDialog(BulletinManagerActivity.this);
        HttpRequestUtil.httpRequest(httppath, jsonString, new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse o) {
                // The dialog is dismissed before finish so it does not outlive the activity.
                CustomeroadingIndicatorDialog.dismiss();
                Intent intent = new Intent();
                // The trimmed text that was saved, not the original extra, goes back to the
                // caller.
                intent.putExtra("info",trim);
                setResult(RESULT_OK, intent);
                finish();
                ToastUtil.show(BulletinManagerActivity.this, R.string.保存成功);
            }

            @Override
            public void onFailure(int errCode, String msg) {
                // Only the dialog is closed, and the screen stays open with the typed text so the
                // user can commit again.
                CustomeroadingIndicatorDialog.dismiss();
            }

            @Override
            public void goLogin() {
                // Called when the server reports that the session needs a login.
                Utils.goLogin(BulletinManagerActivity.this);
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        goBack();
    }
}
