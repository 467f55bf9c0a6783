/*
 * Runs the shop settings screen: it loads the shop's info from the server, shows the logo and
 * title, and opens a separate screen for each settings row. onCreate binds the views, then
 * initView registers for RefreshEvents and sends the first info request. requestInfo fills datas
 * and verify, which onClick later hands to the basic-info, identity and license screens. A
 * RefreshEvent carrying "shop_set" repeats the request, and onDestroy unregisters the activity
 * from EventBus.
 */
package com.pellaren.communitybiz.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.johnpersano.supertoasts.SuperToast;
import com.pellaren.communitybiz.R;
import com.pellaren.communitybiz.model.BizResponse;
import com.pellaren.communitybiz.model.Data;
import com.pellaren.communitybiz.model.RefreshEvent;
import com.pellaren.communitybiz.model.Verify;
import com.pellaren.communitybiz.utils.CustomeroadingIndicatorDialog;
import com.pellaren.communitybiz.utils.HttpUtils;
import com.pellaren.communitybiz.utils.MyGlideUtils;
import com.pellaren.communitybiz.utils.MyToast;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShopSettingActivity extends BaseActivity {

    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.iv_shop)
    ImageView ivShop;
    @BindView(R.id.tv_shop_title)
    TextView tvShopTitle;
    @BindView(R.id.ll_base_material)
    LinearLayout llBaseMaterial;
    @BindView(R.id.tv_identity_status)
    TextView tvIdentityStatus;
    @BindView(R.id.ll_verify_identity)
    LinearLayout llVerifyIdentity;
    @BindView(R.id.tv_business_status)
    TextView tvBusinessStatus;
    @BindView(R.id.ll_business_license)
    LinearLayout llBusinessLicense;
    @BindView(R.id.tv_catering_status)
    TextView tvCateringStatus;
    @BindView(R.id.ll_catering_license)
    LinearLayout llCateringLicense;
    @BindView(R.id.tv_bank_status)
    TextView tvBankStatus;
    @BindView(R.id.ll_bank_setting)
    LinearLayout llBankSetting;
    @BindView(R.id.tv_notice_status)
    TextView tvNoticeStatus;
    @BindView(R.id.ll_notice_manager)
    LinearLayout llNoticeManager;
    @BindView(R.id.ll_album)
    LinearLayout llAlbum;
    /**
     * datas and verify stay null until a request succeeds, and each later success replaces both.
     */
    private Data datas;
    private Data dataInfo;
    private Verify verify;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_setting);
        // Binding must come before initView, which writes to titleName and whose request later
        // writes to ivShop and tvShopTitle.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Registration lasts until onDestroy, so events posted while another screen is on top
        // still reach this activity and reload it.
        EventBus.getDefault().register(this);
        titleName.setText(R.string.店铺设置);
        requestInfo(true);
    }

    /**
     * iv_shop is listed here but has no case below, so a tap on it does nothing.
     */
    @OnClick({R.id.title_back, R.id.iv_shop, R.id.ll_base_material, R.id.ll_verify_identity, R.id.ll_business_license, R.id.ll_catering_license, R.id.ll_bank_setting, R.id.ll_notice_manager, R.id.ll_album})
    public void onClick(View view) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.ll_verify_identity:
                intent.setClass(this, IdentityVerifyActivity.class);
                // verify is null if no request has succeeded yet, and the extra is then null as
                // well.
                bundle.putSerializable("verify", verify);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.ll_business_license:
                intent.setClass(this, BusinessLicenseActivity.class);
                bundle.putSerializable("verify", verify);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.ll_catering_license:
                intent.setClass(this, CateringLicenseActivity.class);
                bundle.putSerializable("verify", verify);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.ll_base_material:
                intent.setClass(this, ShopBasicInfoActivity.class);
                bundle.putSerializable("data", datas);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.ll_bank_setting:
                intent.setClass(this, SetBankActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_notice_manager:
                // This is the only row that waits for data, because it reads a field of datas. A
                // tap before the first successful response does nothing.
                if (datas == null) {
                    break;
                }
                intent.setClass(this, NoticeManagerActivity.class);
                intent.putExtra("info", datas.info);
                startActivity(intent);
                break;
            case R.id.ll_album:
                intent.setClass(this, AlbumManagerActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Sends an empty JSON object as the body. The flag only decides whether a progress dialog is
     * shown, and both callbacks call dismiss either way.
     */
    public void requestInfo(boolean Dialog) {
        JSONObject object = new JSONObject();
        String data = object.toString();
        if (Dialog) {
            CustomeroadingIndicatorDialog.showProgressDialog(this);
        }
        Call<BizResponse> call = HttpUtils.requestData("biz/shop/shop/info", data);
        // On Android, Retrofit runs these callbacks on the main thread, so they can update views
        // directly.
        call.enqueue(new Callback<BizResponse>() {
            @Override
            public void onResponse(Call<BizResponse> call, Response<BizResponse> response) {
                CustomeroadingIndicatorDialog.dismiss();
                // Retrofit gives a null body for a non-success HTTP code as well as for an empty
                // body, and both cases show the network-error toast.
                BizResponse bizResponse = response.body();
                if (bizResponse == null) {
                    MyToast.getInstance().showToast(R.string.网络异常, SuperToast.Background.GRAY);
                    return;
                }

                // An error value of "0" means success. Any other value shows the server's message
                // and keeps the previous datas and verify.
                if (bizResponse.error.equals("0")) {
                    datas = bizResponse.data;
                    verify = datas.verify;
                    // logo is a path that is appended to a fixed media base address.
                    MyGlideUtils.setImg(ShopSettingActivity.this, ivShop, "http://media.example/attachs/" + datas.logo);
                    tvShopTitle.setText(datas.title);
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

    @Subscribe
    public void onEventMainThread(RefreshEvent event) {
        String msg = event.getmMsg();
        // Only a message equal to "shop_set" reloads the data, with the progress dialog shown.
        // Other RefreshEvents are ignored.
        if (msg.equals("shop_set")) {
            requestInfo(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops later RefreshEvents from reloading an activity that has been
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    // The album entry is handled in onClick(View)
    @OnClick(R.id.ll_album)
    public void onClick() {
    }
}
