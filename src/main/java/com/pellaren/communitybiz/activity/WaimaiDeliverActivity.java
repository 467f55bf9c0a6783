/*
 * Main screen for the shop's delivery settings: it loads the shop info when created and again on
 * each RefreshEvent tagged "out_deliver_info". It shows the logo and title, and each row opens a
 * management screen. requestData stores the loaded info in dataInfo, which the shop-info and
 * delivery-type rows pass on. EventBus registration starts in initData and ends in onDestroy.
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

public class WaimaiDeliverActivity extends BaseActivity {

    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.iv_shop)
    ImageView ivShop;
    @BindView(R.id.tv_shop_info)
    TextView tvShopInfo;
    @BindView(R.id.ll_deliver_shop_info)
    LinearLayout llDeliverShopInfo;
    @BindView(R.id.tv_identity_status)
    TextView tvIdentityStatus;
    @BindView(R.id.ll_deliver_manager)
    LinearLayout llDeliverManager;
    @BindView(R.id.ll_product_cate_manager)
    LinearLayout llProductCateManager;
    @BindView(R.id.ll_product_manager)
    LinearLayout llProductManager;
    @BindView(R.id.ll_evaluation_manager)
    LinearLayout llEvaluationManager;
    @BindView(R.id.ll_song_manager)
    LinearLayout llSongManager;
    @BindView(R.id.ll_discount_setting)
    LinearLayout llDiscountSetting;
    @BindView(R.id.ll_deliver_type_setting)
    LinearLayout llDeliverTypeSetting;

    /**
     * Null until a response with error "0" arrives. Each later successful load replaces it.
     */
    public Data dataInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_waimai_deliver);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        // EventBus throws if the same instance registers twice, so initData must run only once per
        // instance, as onCreate ensures.
        EventBus.getDefault().register(this);
        titleName.setText(R.string.外送管理);
        requestData();

    }

    public void requestData() {
        // The info request carries an empty JSON object as its body.
        JSONObject object = new JSONObject();
        String data = object.toString();
        CustomeroadingIndicatorDialog.showProgressDialog(this);
        Call<BizResponse> login = HttpUtils.requestData("biz/waimai/info", data);
        login.enqueue(new Callback<BizResponse>() {
            @Override
            public void onResponse(Call<BizResponse> call, Response<BizResponse> response) {
                // The progress dialog is dismissed before the body is inspected, so every outcome
                // clears it.
                CustomeroadingIndicatorDialog.dismiss();
                BizResponse bizResponse = response.body();
                if (bizResponse == null) {
                    MyToast.getInstance().showToast(R.string.网络异常, SuperToast.Background.GRAY);
                    return;
                }
                // Only code "0" updates dataInfo and the views. Any other code shows the server's
                // message and keeps what was shown before.
                if (bizResponse.error.equals("0")) {
                    dataInfo = bizResponse.data;
                    // The image address is a fixed media base path followed by the logo value from
                    // the response.
                    MyGlideUtils.setImg(WaimaiDeliverActivity.this, ivShop, "http://media.example/attachs/" + dataInfo.logo);
                    tvShopInfo.setText(dataInfo.title);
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

    @OnClick({R.id.title_back, R.id.ll_deliver_shop_info, R.id.ll_deliver_manager,
            R.id.ll_deliver_type_setting, R.id.ll_product_cate_manager,R.id.ll_product_manager,
            R.id.ll_evaluation_manager,R.id.ll_song_manager,R.id.ll_discount_setting})
    public void onClick(View view) {
        // Every branch but back starts an activity with this one explicit Intent, and only two
        // branches add data to it.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.title_back: //返回
                this.finish();
                break;
            case R.id.ll_deliver_shop_info: //商户信息
                intent.setClass(this,BasicInfoActivity.class);
                Bundle bundle = new Bundle();
                // dataInfo goes as a Serializable extra under "data" and holds whatever the last
                // successful load stored.
                bundle.putSerializable("data",dataInfo);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.ll_deliver_manager: //外送管理
                intent.setClass(this,OutDeliverManagerActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_deliver_type_setting: //外送模式设置
                // This row needs tmpl_type from the loaded info, so it does nothing until a load
                // has succeeded.
                if (dataInfo == null) {
                    break;
                }
                intent.setClass(this,OutDeliverTypeSelectActivity.class);
                intent.putExtra("tmpl_type",dataInfo.tmpl_type);
                startActivity(intent);
                break;
            case R.id.ll_product_cate_manager: //分类管理
                intent.setClass(this,ProductCategoryManagerActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_product_manager: //外送商品管理
                intent.setClass(this, OutDeliverProductManagerActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_evaluation_manager: //外送商品评价
                intent.setClass(this,OutDeliverEvaluationActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_song_manager: //配送人员管理
                intent.setClass(this,PeiSongManagerActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_discount_setting: //外送优惠设置
                intent.setClass(this, OutDeliverDiscountSettingActivity.class);
                startActivity(intent);
                break;

        }
    }

    //用于数据更新方法
    @Subscribe
    public void onEventMainThread(RefreshEvent event) {

        // Only this tag triggers a reload. Other tags, such as the "setting" tag posted by
        // UserSettingActivity, are ignored. With no thread mode in @Subscribe, this runs on the
        // thread that posted the event.
        if (event.getmMsg().equals("out_deliver_info")){
            requestData();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData so EventBus stops holding and calling this
        // activity after it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
