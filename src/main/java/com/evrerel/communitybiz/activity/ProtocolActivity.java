/*
 * Screen that shows the user privacy agreement before login. It observes MyProtocolViewModel,
 * copies each emitted protocol URL into static fields on Api, and loads the protocol page into the
 * WebView. Confirm initializes third-party libraries through Utils, opens LoginActivity and closes
 * this screen. Cancel only closes it.
 */
package com.evrerel.communitybiz.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import android.arch.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evrerel.communitybiz.R;
import com.evrerel.communitybiz.model.Api;
import com.evrerel.communitybiz.model.MyProtocolViewModel;
import com.evrerel.communitybiz.utils.Utils;

public class ProtocolActivity extends BaseActivity {
    private static final String TAG = "jyw";
    @BindView(R.id.p_title)
    TextView pTitle;
    @BindView(R.id.p_content)
    WebView pContent;
    @BindView(R.id.b_confirm)
    TextView bConfirm;
    @BindView(R.id.b_cancel)
    TextView bCancel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_protocol);
        ButterKnife.bind(this);
        // The agreement title is a format string whose placeholder is filled with the app name.
        pTitle.setText(String.format(getString(R.string.用户隐私协议), getString(R.string.app_name)));
        initData();

    }

    private void initData() {
        MyProtocolViewModel viewModel = ViewModelProviders.of(this).get(MyProtocolViewModel.class);
        // The observer is tied to this activity's lifecycle. Each emission overwrites the three
        // Api URLs and reloads the WebView, so a later change to the data replaces the page shown.
        viewModel.getContent().observe(this, model -> {
            Log.d(TAG, "initData: 数据发生变化了... " + model.getPrivacy_protocol());
            Api.privacy_protocol = model.getPrivacy_protocol();
            Api.privacy_policy = model.getPrivacy_policy();
            Api.protocol = model.getProtocol();
            pContent.loadUrl(Api.protocol);
        });
    }

    @OnClick({R.id.b_confirm, R.id.b_cancel})
    public void onClick(View view) {
        // Only the confirm branch uses the Intent; cancel just finishes.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.b_confirm:
                // Third-party setup happens only after the user agrees, and it runs before login
                // starts.
                Utils.initThirdLibrary(getApplication());
                intent.setClass(this, LoginActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.b_cancel:
                finish();
                break;
        }
    }
}
