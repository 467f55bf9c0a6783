/*
 * Shop settings screen that shows verification statuses, the logo and the title, and links to the
 * screens that edit them. Views are bound first, then the activity registers with EventBus and
 * calls requestInfo. requestInfo posts an empty JSON body to "biz/shop/shop/info" and, when the
 * error code is "0", keeps the returned Data and its Verify and fills the labels. onClick passes
 * those objects to the verification and basic-info screens. The bulletin screen is opened for a
 * result, and the returned text replaces datas.info.
 */
package com.evrerel.communitybiz.activity;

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
import com.evrerel.communitybiz.R;
import com.evrerel.communitybiz.model.BizResponse;
import com.evrerel.communitybiz.model.Data;
import com.evrerel.communitybiz.model.RefreshEvent;
import com.evrerel.communitybiz.model.Verify;
import com.evrerel.communitybiz.utils.CustomeroadingIndicatorDialog;
import com.evrerel.communitybiz.utils.HttpUtils;
import com.evrerel.communitybiz.utils.MyGlideUtils;
import com.evrerel.communitybiz.utils.MyToast;
import com.evrerel.communitybiz.utils.ToastUtil;
import com.evrerel.communitybiz.utils.Utils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Settings hub for the shop. It loads shop info on creation and again whenever a RefreshEvent with
 * message "shop_set" or "verify" is posted.
 */
public class ShopSettingActivity extends BaseActivity {

    /**
     * These fields are filled by ShopSettingActivity$$ViewBinder during ButterKnife.bind and stay
     * null until then.
     */
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.iv_shop)
    ImageView ivShop;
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
    @BindView(R.id.tv_shop_title)
    TextView tvShopTitle;
    @BindView(R.id.ll_album)
    LinearLayout llAlbum;

    /**
     * Null until the first successful response, so the three verification screens receive a null
     * "verify" extra if opened earlier.
     */
    private Verify verify;
    /**
     * The shop record from the last successful requestInfo; onActivityResult updates its info
     * field.
     */
    private Data datas;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_setting);
        // Binding must come before initView, which writes to titleName.
        ButterKnife.bind(this);
        initView();

    }

    private void initView(){
        // Registered before the first request so refresh events are received from the start;
        // onDestroy unregisters it.
        EventBus.getDefault().register(this);
        titleName.setText(R.string.店铺设置);
        requestInfo(true);
    }

    @OnClick({R.id.title_back, R.id.iv_shop, R.id.ll_verify_identity, R.id.ll_business_license, R.id.ll_catering_license, R.id.ll_base_material, R.id.ll_bank_setting, R.id.ll_notice_manager, R.id.ll_album})
    public void onClick(View view) {
        // A fresh Intent and Bundle are built on every click, even for the back button, which uses
        // neither.
        Intent intent=new Intent();
        Bundle bundle=new Bundle();
        switch (view.getId()) {
            case R.id.title_back://返回
                finish();
                break;
            case R.id.ll_verify_identity://身份证
                intent.setClass(ShopSettingActivity.this,IdentityVerifyActivity.class);
                bundle.putSerializable("verify",verify);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.ll_business_license://营业执照
                intent.setClass(ShopSettingActivity.this,BusinessLicenseActivity.class);
                bundle.putSerializable("verify",verify);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.ll_catering_license://餐饮许可证
                intent.setClass(ShopSettingActivity.this,CateringLicenseActivity.class);
                bundle.putSerializable("verify",verify);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.ll_base_material://基本资料
                intent.setClass(ShopSettingActivity.this,ShopBasicInfoActivity.class);
                bundle.putSerializable("data",datas);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.ll_bank_setting://银行卡设置
                // The bank and album screens are started without extras.
                intent.setClass(ShopSettingActivity.this, SetBankActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_notice_manager://公告管理
                // This relies on datas having been set by a successful requestInfo; before that,
                // datas is still null and the bulletin screen is not opened.
                if (datas == null) {
                    break;
                }
                intent.setClass(ShopSettingActivity.this, BulletinManagerActivity.class);
                intent.putExtra("info",datas.info);
                // Request code 101 is the value onActivityResult matches to accept the edited
                // bulletin.
                startActivityForResult(intent, 101);
                break;
            case R.id.ll_album://相册
                intent.setClass(ShopSettingActivity.this, AlbumManagerActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * 查询店铺信息
     */
    public void requestInfo(final boolean bshowdialog) {
        // An empty JSONObject serialises to "{}", the whole request body.
        JSONObject jsonObject = new JSONObject();
        String data = jsonObject.toString();
        if (bshowdialog) {
            // The dialog is shown only when asked, but both callbacks dismiss it either way.
            CustomeroadingIndicatorDialog.showProgressDialog(this);
        }
        Call<BizResponse> call = HttpUtils.requestData("biz/shop/shop/info", data);
        call.enqueue(new Callback<BizResponse>() {
            @Override
            public void onResponse(Call<BizResponse> call, Response<BizResponse> response) {
                try {
                    // Dismissed before the body is read, so a parsing exception does not leave the
                    // dialog showing.
                    CustomeroadingIndicatorDialog.dismiss();
                    String error = "";
                    BizResponse bizResponse = response.body();
                    error = bizResponse.error;
                    // "0" is the success code; any other value shows the server's message and
                    // leaves datas and verify as they were.
                    if (error.equals("0")) {
                        datas=bizResponse.data;
                        verify=datas.verify;
                        // Each status code goes through verifyState, so a missing code shows as
                        // not verified.
                        tvIdentityStatus.setText(verifyState(verify.verify_dianzhu));
                        tvBusinessStatus.setText(verifyState(verify.verify_yyzz));
                        tvCateringStatus.setText(verifyState(verify.verify_cy));
                        // The logo field is appended to a fixed attachments URL to build the image
                        // address.
                        MyGlideUtils.setImg(ShopSettingActivity.this, ivShop,"http://www.bizhost.example/attachs/"+datas.logo);
                        tvShopTitle.setText(datas.title);
                    } else {
                        MyToast.getInstance().showToast(bizResponse.message, SuperToast.Background.GRAY);
                    }
                } catch (Exception e) {
                    ToastUtil.show(ShopSettingActivity.this.getApplication(), ShopSettingActivity.this.getString(R.string.出现异常));
                    Utils.saveCrashInfo2File(e);
                }
            }
            @Override
            public void onFailure(Call<BizResponse> call, Throwable throwable) {
                // A transport failure shows the network-error toast; the previous data stays on
                // screen.
                CustomeroadingIndicatorDialog.dismiss();
                MyToast.getInstance().showToast(R.string.网络异常, SuperToast.Background.GRAY);
            }
        });
    }

    /**
     * Declared without a thread mode, so EventBus calls it on the thread that posts the event.
     */
    @Subscribe
    public void onEventMainThread(RefreshEvent event){
        // Other messages are ignored. A "shop_set" or "verify" event reloads the data with the dialog shown.
        if (event.getmMsg().equals("shop_set") || event.getmMsg().equals("verify")){
            requestInfo(true);
        }
    }

    /** "1" passed, "0" under review, anything else not verified. */
    private int verifyState(String state) {
        // The literals are compared first, so a null state gives not verified; "1" gives passed,
        // and for example "2" also gives not verified.
        return "1".equals(state) ? R.string.认证通过 : "0".equals(state) ? R.string.认证中 : R.string.未认证;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the bulletin screen updates the bulletin it opens with next.
        if (resultCode == RESULT_OK && requestCode == 101) {
            // The next bulletin-screen open passes this returned text as its "info" extra.
            datas.info = data.getStringExtra("info");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here matches the registration in initView, so events stop after the screen
        // is gone.
        EventBus.getDefault().unregister(this);
    }

    /**
     * The no-argument handler bound by this second annotation has an empty body, so an album click
     * has no effect beyond what onClick(View) does.
     */
    @OnClick(R.id.ll_album)
    public void onClick() {}
}
