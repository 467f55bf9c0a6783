/*
 * Shows the account's contact name and phone, taken from the "user" string list extra, and offers
 * three edits. Tapping the name row opens SetUserDialog; a non-empty name is sent to the server
 * through HttpUtils.requestData. On success a RefreshEvent("setting") is posted and the screen
 * closes. The phone and password rows each start their own screen with the current phone; only the
 * phone screen returns a result. onActivityResult writes that number into both the label and
 * userInfo, so the next launch passes the new value.
 */
package com.evrerel.communitybiz.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.johnpersano.supertoasts.SuperToast;
import com.evrerel.communitybiz.R;
import com.evrerel.communitybiz.dialog.SetUserDialog;
import com.evrerel.communitybiz.model.BizResponse;
import com.evrerel.communitybiz.model.RefreshEvent;
import com.evrerel.communitybiz.utils.CustomeroadingIndicatorDialog;
import com.evrerel.communitybiz.utils.HttpUtils;
import com.evrerel.communitybiz.utils.MyToast;
import com.evrerel.communitybiz.utils.ToastUtil;
import com.evrerel.communitybiz.utils.Utils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserSettingActivity extends BaseActivity {
	
    /**
     * Index 0 holds the name and index 1 the phone; initData replaces this list with the intent
     * extra, which may be null.
     */
    public ArrayList<String> userInfo=new ArrayList<>();
	@BindView(R.id.title_back)
	ImageView titleBack;
	@BindView(R.id.title_name)
	TextView titleName;
	@BindView(R.id.ll_repair_name)
	LinearLayout llRepairName;
	@BindView(R.id.ll_repair_phone)
	LinearLayout llRepairPhone;
	@BindView(R.id.ll_repair_password)
	LinearLayout llRepairPassword;
	@BindView(R.id.tv_user_name)
	TextView tvUserName;
	@BindView(R.id.tv_user_phone)
	TextView tvUserPhone;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_setting);
		// bind must follow setContentView so the ids resolve, and precede initData, which writes
		// to the bound views.
		ButterKnife.bind(this);

		initData();
	}

	private void initData() {
		titleName.setText(R.string.我的账号);
		userInfo =getIntent().getStringArrayListExtra("user");
		// A missing or empty list leaves both labels with whatever text the layout gives them.
		if(userInfo!=null&&userInfo.size()!=0){
			tvUserName.setText(userInfo.get(0));
            tvUserPhone.setText(userInfo.get(1));
		}

	}

	@OnClick({R.id.title_back, R.id.ll_repair_name, R.id.ll_repair_phone, R.id.ll_repair_password})
	public void onClick(View view) {
		Intent intent=new Intent();
		switch (view.getId()) {
			case R.id.title_back:
				finish();
				break;
			case R.id.ll_repair_name:
				showSetUserDialog();
				break;
			case R.id.ll_repair_phone:
				intent=intent.setClass(this, RepairMobileActivity.class);
				intent.putExtra("mobile",currentMobile());
				// Request code 1 is the only one onActivityResult acts on.
				startActivityForResult(intent,1);
				break;
			case R.id.ll_repair_password:
				intent=intent.setClass(this, RepairPasswordActivity.class);
				intent.putExtra("mobile",currentMobile());
				// Started without a result, so nothing on this screen changes after a password
				// edit.
				startActivity(intent);
				break;
		}
	}

	private String currentMobile() {
		// Gives null instead of indexing past the end, e.g. a one-element list yields null; the
		// launched screen then reads null for mobile.
		return userInfo != null && userInfo.size() > 1 ? userInfo.get(1) : null;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a RESULT_OK reply to request 1 updates the phone, shown and kept for both edit
		// screens. Any other result leaves it unchanged.
		if(requestCode==1&&resultCode==RESULT_OK){
			String mobile = data.getStringExtra("mobile");
			tvUserPhone.setText(mobile);
			// The guard keeps set from throwing on a missing or one-element list; the label above
			// is updated either way.
			if (userInfo != null && userInfo.size() > 1) {
				userInfo.set(1,mobile);
			}
		}
	}

	public void showSetUserDialog() {
		final SetUserDialog dialog = new SetUserDialog(this);
		dialog.setPositiveButton(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String userName = dialog.etUserName.getText().toString();
				// Empty input keeps the dialog open and shows a toast; only a non-empty name
				// dismisses it and starts the request.
				if (TextUtils.isEmpty(userName)) {
					MyToast.getInstance().showToast("用户名不能为空!", SuperToast.Background.BLUE);
				} else {
					dialog.dismiss();
					requestData(userName);
				}
			}
		});
		dialog.setNegativeButton(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.show();
	}

	public void requestData(String userName) {
		JSONObject object = new JSONObject();
		try {
			object.put("contact", userName);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// The body is a one-field JSON object, e.g. {"contact":"abc"} for the name abc.
		String data = object.toString();
		// Both callbacks dismiss this dialog, so it closes on success, server error and network
		// failure alike.
		CustomeroadingIndicatorDialog.showProgressDialog(this);
		Call<BizResponse> call = HttpUtils.requestData("biz/shop/shop/updatecontact", data);
		call.enqueue(new Callback<BizResponse>() {
			@Override
			public void onResponse(Call<BizResponse> call, Response<BizResponse> response) {
				try {
					BizResponse bizResponse = response.body();
					CustomeroadingIndicatorDialog.dismiss();
					// An error code of "0" means success; any other code shows the server's
					// message and leaves the screen open.
					if (bizResponse.error.equals("0")) {
						// Posted before finish so subscribers watching for "setting" can reload
						// the contact name.
						EventBus.getDefault().post(new RefreshEvent("setting"));
						MyToast.getInstance().showToast(R.string.修改成功, SuperToast.Background.BLUE);
						finish();
					} else {
						MyToast.getInstance().showToast(bizResponse.message, SuperToast.Background.BLUE);
					}
				} catch (final Exception e) {
					ToastUtil.show(getApplication(), getString(R.string.出现异常));
					Utils.saveCrashInfo2File(e);
				}

			}

			@Override
			public void onFailure(Call<BizResponse> call, Throwable t) {
				// On a transport failure there is no body to read, so only the progress dialog is
				// closed and the network error toast shown.
				CustomeroadingIndicatorDialog.dismiss();
				MyToast.getInstance().showToast(R.string.网络异常, SuperToast.Background.BLUE);
			}
		});
	}
}
