/*
 * Shop settings screen that loads shop info from the server and opens a sub-screen for each
 * settings row. onResume and any "shop_set" RefreshEvent call requestData. A successful fetch
 * stores data, verify and info and updates the push label, and onClick later forwards those fields
 * to the screens it starts. The bulletin editor returns new info text through onActivityResult.
 */
package com.dorronor.waimaibiz.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.biz.httputils.HttpRequestUtil;
import com.biz.httputils.listener.HttpRequestCallback;
import com.biz.httputils.mode.BizResponse;
import com.biz.httputils.mode.Data;
import com.biz.httputils.mode.Verify;
import com.dorronor.waimaibiz.R;
import com.dorronor.waimaibiz.model.RefreshEvent;
import com.dorronor.waimaibiz.utils.ProgressDialogUtil;
import com.dorronor.waimaibiz.utils.Utils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

public class ShopSettingActivity extends BaseActivity {


    TextView titleName;
    TextView tvIdentityStatus;
    TextView tvBusinessStatus;
    TextView tvCateringStatus;
    TextView tvBankStatus;
    TextView tvAlbum;
    TextView tvPush;

    /**
     * Latest announcement text, set by each successful fetch and by the bulletin editor's result,
     * and passed back to that editor.
     */
    private String info;
    /**
     * Null until the first fetch succeeds; the push link and the verify extras read from these.
     */
    private Data data;
    private Verify verify;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_setting);
        // Binding must follow setContentView and come before initData, which writes to titleName.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        // Registered here and unregistered in onDestroy, so refresh events reach this screen for
        // its whole life.
        EventBus.getDefault().register(this);
        titleName.setText(R.string.店铺设置);
    }


    /**
     * The view binder wires this to the back icon, the push label and the seven rows; it branches
     * on the tapped view's id.
     */
    public void onClick(View view) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case com.evrerel.communitybiz.R.id.title_back:
                finish();
                break;
            case R.id.ll_verify_identity://身份认证
                intent.setClass(this, IdentityVerifyActivity.class);
                // verify is whatever the last fetch stored, or null if none has succeeded yet.
                bundle.putSerializable("verify", verify);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.ll_business_license://工商营业执照
                intent.setClass(this, BusinessLicenseActivity.class);
                bundle.putSerializable("verify", verify);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.ll_catering_license://餐饮服务
                intent.setClass(this, CateringLicenseActivity.class);
                bundle.putSerializable("verify", verify);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.ll_bank_setting://银行用户信息
                intent.setClass(this, SetBankActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_album://实景相册
                intent.setClass(this, EviAlbumActivity.class);
                intent.putExtra("type", "1");
                startActivity(intent);
                break;
            case R.id.ll_bulletin:// 公告
                intent.setClass(this, BulletinManagerActivity.class);
                intent.putExtra("info", info);
                // Request code 101 is the one onActivityResult checks before reading the returned
                // info.
                startActivityForResult(intent, 101);
                break;
            case R.id.tv_push:
                // Does nothing until a fetch has supplied a non-empty url.
                if (data != null && !TextUtils.isEmpty(data.url)) {
                    Intent intent1 = new Intent(this, IdentifyWebViewActivity.class);
                    intent1.putExtra("url", data.url);
                    startActivity(intent1);
                }
                break;
            case R.id.ll_address:
                startActivity(new Intent(this, SetAddressActivity.class));
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches on every resume so changes made in the sub-screens show on return.
        requestData("biz/shop/info/info");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 101) {
            // onResume runs after this, and its fetch replaces info with the server's value once
            // it succeeds.
            info = data.getStringExtra("info");
        }
    }

    public void requestData(String urlString) {
        JSONObject jsonObject = new JSONObject();
        // The request body is an empty JSON object, serialized as "{}".
        String url = jsonObject.toString();
        // Each of the three callbacks below dismisses this dialog.
        ProgressDialogUtil.showProgressDialog(this);
        HttpRequestUtil.httpRequest(urlString, url, new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse response) {
                ProgressDialogUtil.dismiss();
                data = response.data;
                verify = data.verify;
                info = data.info;
                // Only the string "1" shows the enabled label; any other value, null included,
                // shows the disabled one.
                tvPush.setText("1".equals(data.is_push) ? R.string.已开启 : R.string.未开启);
            }

            @Override
            public void onFailure(int responseCode, String msg) {
                ProgressDialogUtil.dismiss();
            }

            @Override
            public void goLogin() {
                ProgressDialogUtil.dismiss();
                Utils.goLogin(ShopSettingActivity.this);
            }
        });
    }

    @Subscribe
    public void onEventMainThread(RefreshEvent refreshEvent) {
        // Only the "shop_set" message triggers a refetch; other messages are ignored.
        if (refreshEvent.getmMsg().equals("shop_set")) {
            requestData("biz/shop/info/info");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
