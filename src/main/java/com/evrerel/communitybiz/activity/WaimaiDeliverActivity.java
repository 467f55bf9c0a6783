/*
 * Runs the delivery-management menu screen. On create it binds views, registers with EventBus and
 * loads the shop's info from the server. A successful load shows the logo and title and keeps the
 * returned Data in dataInfo. Each menu row opens its own screen: the shop-info row passes dataInfo
 * as a Serializable extra, and the delivery-type row passes its tmpl_type. A RefreshEvent carrying
 * "out_deliver_info" repeats the load, and onDestroy unregisters from EventBus.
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

public class WaimaiDeliverActivity extends BaseActivity {
	/**
	 * Null until the first successful reply, overwritten by each later one; read by the shop-info
	 * and delivery-type rows.
	 */
	public Data dataInfo;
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

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_waimai_deliver);
		ButterKnife.bind(this);
		initData();
	}

	private void initData() {
		// Paired with the unregister in onDestroy; events are only delivered to onEventMainThread
		// while registered.
		EventBus.getDefault().register(this);
		titleName.setText(R.string.外送管理);
		requestData();

	}

	public void requestData() {
		JSONObject object = new JSONObject();
		// The request body is always the empty object {}, since nothing is put into it.
		String data = object.toString();
		CustomeroadingIndicatorDialog.showProgressDialog(this);
		Call<BizResponse> call = HttpUtils.requestData("biz/waimai/info", data);
		call.enqueue(new Callback<BizResponse>() {
			@Override
			public void onResponse(Call<BizResponse> call, Response<BizResponse> response) {
				try {
					// Dismissed before the body is read, so a reply that throws below still closes
					// the progress dialog.
					CustomeroadingIndicatorDialog.dismiss();
					BizResponse bizResponse = response.body();
					// An error code of "0" is success; any other code leaves dataInfo and the
					// views unchanged and shows the server's message.
					if (bizResponse.error.equals("0")) {
						dataInfo = bizResponse.data;
						//图片
						MyGlideUtils.setImg(WaimaiDeliverActivity.this, ivShop, "http://www.shop-images.example/attachs/"+dataInfo.logo);
						//标题
						tvShopInfo.setText(dataInfo.title);

					} else {
						MyToast.getInstance().showToast(bizResponse.message, SuperToast.Background.GRAY);
					}
				} catch (final Exception e) {
					ToastUtil.show(getApplication(), getString(R.string.出现异常));
					Utils.saveCrashInfo2File(e);
				}
			}

			@Override
			public void onFailure(Call<BizResponse> call, Throwable t) {
				CustomeroadingIndicatorDialog.dismiss();
				MyToast.getInstance().showToast(R.string.网络异常, SuperToast.Background.GRAY);
			}
		});
	}

	@OnClick({R.id.title_back, R.id.ll_deliver_shop_info, R.id.ll_deliver_manager, R.id.ll_product_cate_manager, R.id.ll_product_manager, R.id.ll_evaluation_manager, R.id.ll_song_manager, R.id.ll_discount_setting,R.id.ll_deliver_type_setting})
	public void onClick(View view) {
		// A single Intent is made on every click, even for back, and only gets a target class in
		// the branches that start a screen.
		Intent intent = new Intent();
		switch (view.getId()) {
			case R.id.title_back:
				finish();
				break;
			case R.id.ll_product_manager:
				intent.setClass(this, OutDeliverProductManagerActivity.class);
				startActivity(intent);
				break;
			case R.id.ll_deliver_shop_info:
				intent.setClass(this, ShopBasicInfoActivity.class);
				Bundle bundle = new Bundle();
				// Passes whatever dataInfo holds at click time; before a successful load that is
				// null.
				bundle.putSerializable("data", dataInfo);
				intent.putExtras(bundle);
				startActivity(intent);
				break;
			case R.id.ll_deliver_manager:
				intent.setClass(this, OutDeliverManagerActivity.class);
				startActivity(intent);
				break;
			case R.id.ll_deliver_type_setting:
				// Unlike the shop-info row, this row does nothing until a load has succeeded,
				// since tmpl_type is read from dataInfo.
				if (dataInfo == null) {
					break;
				}
				intent.setClass(this, OutDeliverTypeSelectActivity.class);
				intent.putExtra("tmpl_type",dataInfo.tmpl_type);
				startActivity(intent);
				break;
			case R.id.ll_product_cate_manager:
				intent.setClass(this, ProductCategoryManagerActivity.class);
				startActivity(intent);
				break;
			case R.id.ll_evaluation_manager:
				intent.setClass(this, OutDeliverEvaluationActivity.class);
				startActivity(intent);
				break;
			case R.id.ll_song_manager:
				intent.setClass(this, PeiSongManagerActivity.class);
				startActivity(intent);
				break;
			case R.id.ll_discount_setting:
				intent.setClass(this,OutDeliverDiscountSettingActivity.class);
				startActivity(intent);
				break;
		}
	}

	/**
	 * With no threadMode given, EventBus delivers the event on the thread that posted it.
	 */
	@Subscribe
	public void onEventMainThread(RefreshEvent event) {
		// Only "out_deliver_info" triggers a reload; any other message, such as the "setting"
		// event, is ignored.
		if (event.getmMsg().equals("out_deliver_info")) {
			requestData();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// After unregistering, later posts no longer reach this finished activity or trigger a
		// reload on it.
		EventBus.getDefault().unregister(this);
	}
}
