/*
 * Runs the shop owner's profile screen. It shows the shop name, avatar, unread-message marker,
 * business status, printer connection and version, and holds toggles for auto-print, auto-accept
 * orders and keeping the screen on. onCreateView reads the push registration id and copies
 * protocol URLs from a view model into static Api fields. onResume and onHiddenChanged refresh the
 * printer label and toggles, and initData wires the toggles and reloads shop info. onClick sends
 * rows to other activities, the logout confirmation or the status sheet. Toggle state is shared
 * through ValueStoreUtil keys and Hawk keys that other screens may also read.
 */
package com.evrerel.communitybiz.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import android.support.annotation.Nullable;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;

import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.biz.httputils.HttpRequestUtil;
import com.biz.httputils.listener.HttpRequestCallback;
import com.biz.httputils.mode.BizResponse;
import com.biz.httputils.mode.Data;
import com.evrerel.communitybiz.activity.BluPrintSetActivity;
import com.common.bleutils.ValueStoreUtil;
import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.bean.TieBean;
import com.dou361.dialogui.listener.DialogUIItemListener;
import com.evrerel.communitybiz.widget.MyApplicaton;
import com.evrerel.communitybiz.R;
import com.evrerel.communitybiz.activity.BaseActivity;
import com.evrerel.communitybiz.activity.WebActivity;
import com.evrerel.communitybiz.activity.MainActivity;
import com.evrerel.communitybiz.activity.MessageManagerActivity;
import com.evrerel.communitybiz.activity.NoticeSettingActivity;
import com.evrerel.communitybiz.activity.ShopBasicInfoActivity;
import com.evrerel.communitybiz.activity.ShopLiveActivity;
import com.evrerel.communitybiz.dialog.ExitTipDialog;
import com.evrerel.communitybiz.model.Api;
import com.evrerel.communitybiz.model.MyProtocolViewModel;
import com.evrerel.communitybiz.model.ProtocolModel;
import com.evrerel.communitybiz.utils.CustomeroadingIndicatorDialog;
import com.evrerel.communitybiz.utils.MyGlideUtils;
import com.evrerel.communitybiz.utils.Utils;
import com.evrerel.communitybiz.widget.RoundImageView;
import com.orhanobut.hawk.Hawk;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MineFragment extends BaseFragment {
    private static final String TAG = "jyw";
    /**
     * These views are dereferenced without null checks everywhere except tbAutoReceive in
     * onHiddenChanged, so they must be assigned by the ButterKnife.bind call in onCreateView
     * before onResume runs.
     */
    TextView tvConnect;
    ToggleButton tbSet;
    RoundImageView ivHead;
    TextView tvShopName;
    ImageView ivMessageShow;
    TextView tvStatus;
    ToggleButton tbAutoReceive;
    ToggleButton tbScreenLongLight;
    TextView tvVersion;
    LinearLayout lProtocol;
    LinearLayout lYinsi;
    LinearLayout llLive;
    /**
     * Read once in onCreateView and sent as register_id in the logout request.
     */
    private String registrationID;
    /**
     * Starts true so the first onResume loads data; onHiddenChanged keeps it equal to !hidden, and
     * onResume skips initData while the fragment is hidden.
     */
    boolean isVisible = true;
    private boolean bluSelected = false;
    private boolean cloudSelected = false;
    private String mDownUrl;
    private String mVersion;
    private String mBizInfo;
    /**
     * Set in onCreateView and holds the keepScreenLongLight flag that onCheckChanged writes and
     * the screen toggle is initialised from.
     */
    private MyApplicaton application;
    /**
     * Lets the logout callback reach a Context without keeping the fragment's host alive after the
     * request outlives it.
     */
    private WeakReference<Context> contextWeakReference;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflates without attaching to the container; the fragment manager attaches the returned
        // view itself.
        View view = inflater.inflate(R.layout.fragment_mine, null);
        ButterKnife.bind(this, view);
        registrationID = JPushInterface.getRegistrationID(getContext());

        // The cast requires the app's Application class to be MyApplicaton, otherwise it throws
        // ClassCastException.
        application = (MyApplicaton) getContext().getApplicationContext();
        tbScreenLongLight.setChecked(application.keepScreenLongLight);

        // The view model is scoped to this fragment, and observing with the fragment as lifecycle
        // owner delivers values only while it is at least started.
        MyProtocolViewModel model = ViewModelProviders.of(this).get(MyProtocolViewModel.class);
        model.getContent().observe(this, new Observer<ProtocolModel>() {
            @Override
            public void onChanged(@Nullable ProtocolModel s) {
                Log.d(TAG, "initData: 数据发生变化了... " + s.getPrivacy_protocol());
                // onClick reads these static fields for the protocol and privacy rows, so those
                // rows open whatever Api held before the first value arrives.
                Api.privacy_protocol = s.getPrivacy_protocol();
                Api.privacy_policy = s.getPrivacy_policy();
                Api.protocol = s.getProtocol();
            }
        });

        return view;
    }

    /**
     * Stores the new state on the application, then asks the host to reapply it; turning it off
     * shows a prompt asking to turn it back on.
     */
    public void onCheckChanged(CompoundButton buttonView, boolean isChecked) {
        application.keepScreenLongLight = isChecked;
        // getContext() is null after detach and may be a non-BaseActivity host; in both cases the
        // flag is saved but not applied.
        if (getContext() instanceof BaseActivity) {
            ((BaseActivity) getContext()).keepScreenLongLight();
        }
        if (!isChecked) {
            Toast.makeText(application, R.string.请开启屏幕常亮, Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Held weakly so the callback in requestData does not pin this Context.
        contextWeakReference = new WeakReference<>(context);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        isVisible = !hidden;
        // Refreshed on every show and hide, so returning from the print settings screen updates
        // the connection label.
        printerStatus();
        // The null check covers calls made before the view exists. A missing value counts as off,
        // so a never-set key leaves the toggle unchecked.
        if (!hidden && tbAutoReceive != null) {
            Object autoReceiveOrder = ValueStoreUtil.getInstance().getValue("autoReceiveOrder");
            Boolean autoReceiveOrder1 = autoReceiveOrder == null ? false : (Boolean) autoReceiveOrder;
            tbAutoReceive.setChecked(autoReceiveOrder1);
        }
    }

    private void printerStatus() {
        String connectedBluetooth = (String) ValueStoreUtil.getInstance().getValue("connectedBluetooth");
        // Any non-null stored value, whatever its text, is shown as connected; only a missing key
        // shows not connected.
        tvConnect.setText(connectedBluetooth == null ? "未连接" : "已连接");
    }

    @Override
    public void onResume() {
        super.onResume();
        printerStatus();
        if (isVisible) {
            initData();
        }
    }

    private void initData() {
        // setOnCheckedChangeListener replaces the previous listener, so calling initData on every
        // resume never stacks duplicates.
        tbSet.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ValueStoreUtil.getInstance().putValue("autoPrint", isChecked);
                if (isChecked) {
                    Hawk.put("auto", true);
                } else {
                    Hawk.put("auto", false);
                }
            }
        });
        tbAutoReceive.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ValueStoreUtil.getInstance().putValue("autoReceiveOrder", isChecked);
            }
        });
        // Listeners are attached before these setChecked calls, so each call that changes the
        // state writes it back to both stores. Example: toggle off, autoPrint missing, Hawk auto
        // true: the first setChecked(false) changes nothing, then setChecked(true) fires the
        // listener and stores autoPrint=true and auto=true. A call that leaves the state unchanged
        // writes nothing.
        Object auto = ValueStoreUtil.getInstance().getValue("autoPrint");
        Boolean auto1 = auto == null ? false : (Boolean) auto;
        tbSet.setChecked(auto1);

        // The Hawk value has the last word over ValueStoreUtil. If reading it throws, the toggle
        // keeps the ValueStoreUtil state.
        try {
            if (Hawk.get("auto", false)) {
                tbSet.setChecked(true);
            } else {
                tbSet.setChecked(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Same missing-means-false rule as in onHiddenChanged. A change here also fires the
        // listener, which stores the value again.
        Object autoReceiveOrder = ValueStoreUtil.getInstance().getValue("autoReceiveOrder");
        Boolean autoReceiveOrder1 = autoReceiveOrder == null ? false : (Boolean) autoReceiveOrder;
        tbAutoReceive.setChecked(autoReceiveOrder1);
        //版本信息
        tvVersion.setText(Utils.getVersion());

        // Shop info is reloaded on every visible resume, so edits made on the basic-info screen
        // appear on return.
        request("biz/shop/shop/info");
    }

    public void onClick(View view) {
        // One Intent is reused; each case sets its own target class before starting it.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.bt_back:
                // Logout happens only from the dialog's positive button; the negative button does
                // nothing.
                new ExitTipDialog(getContext(), new ExitTipDialog.setTipDialogCilck() {
                    @Override
                    public void setPositiveListener() {
                        requestData();
                    }

                    @Override
                    public void setNegativeListener() {

                    }
                }).show();

                break;
            case R.id.ll_work_status:
                showWorkStatusDialog();
                break;
            case R.id.ll_version:
                MainActivity.instance.upData(true);
                break;
            case R.id.ll_use_desc:
                intent.setClass(getActivity(), WebActivity.class);
                intent.putExtra("url", "http://" + Api.BASE_URL_NOHTTP + "/page/about.html ");
                startActivity(intent);
                break;
            case R.id.ll_print_set:
                intent.setClass(getActivity(), BluPrintSetActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_message_set:
                intent.setClass(getActivity(), NoticeSettingActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_my_message:
                intent.setClass(getActivity(), MessageManagerActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_base_info:
                intent.setClass(getActivity(), ShopBasicInfoActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_live:
                intent.setClass(getActivity(), ShopLiveActivity.class);
                // Started through the host activity rather than the fragment, so any result goes
                // to the activity.
                getActivity().startActivity(intent);
                break;
            case R.id.l_protocol:
                intent.setClass(getActivity(), WebActivity.class);
                intent.putExtra("url", Api.protocol);
                startActivity(intent);
                break;
            case R.id.l_yinsi:
                intent.setClass(getActivity(), WebActivity.class);
                intent.putExtra("url", Api.privacy_policy);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Sends {"register_id": id} to the logout action. On success it stops push delivery through
     * the weak Context and opens login. On failure nothing happens and the user stays signed in.
     */
    private void requestData() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("register_id", registrationID);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpRequestUtil.httpRequest("biz/account/logout", jsonObject.toString(), new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse response) {
                // If the Context has been collected, push is not stopped, but the user is still
                // sent to login.
                if (contextWeakReference.get() != null) {
                    JPushInterface.stopPush(contextWeakReference.get().getApplicationContext());
                }
                Utils.goLogin(getActivity());
            }

            @Override
            public void goLogin() {
                Utils.goLogin(getActivity());
            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });

    }

    /**
     * 获取店铺信息
     */
    public void request(String action) {
        // The body is an empty object, "{}". The progress dialog shown here is dismissed by each
        // of the three callbacks.
        JSONObject jsonObject = new JSONObject();
        String string = jsonObject.toString();
        CustomeroadingIndicatorDialog.showProgressDialog(getActivity());
        HttpRequestUtil.httpRequest(action, string, new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse response) {
                CustomeroadingIndicatorDialog.dismiss();
                // Also catches the IllegalStateException getString throws if the fragment has
                // detached before the response.
                try {
                    Data data = response.data;
                    tvShopName.setText(data.shop_title);
                    MyGlideUtils.setImg(getActivity(), ivHead, data.face + "");
                    // Only the exact string "0" hides the unread marker; any other value,
                    // including null, shows it.
                    if ("0".equals(data.msg)) {
                        ivMessageShow.setVisibility(View.GONE);
                    } else {
                        ivMessageShow.setVisibility(View.VISIBLE);
                    }
                    // Only "1" reads as open; anything else, null included, shows closed.
                    if ("1".equals(data.yy_status)) {
                        tvStatus.setText(getString(R.string.营业中));
                    } else {
                        tvStatus.setText(getString(R.string.打烊中));
                    }

                } catch (Exception e) {
                    Toast.makeText(getActivity(), "出现异常！", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                CustomeroadingIndicatorDialog.dismiss();
                // The application context is used so the toast still works if the fragment has
                // detached.
                Toast.makeText(MyApplicaton.getAppContext(), "加载失败，请检查网络！", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void goLogin() {
                CustomeroadingIndicatorDialog.dismiss();
                Utils.goLogin(getActivity());
            }
        });
    }

    /**
     * 修改打烊状态提示框
     */
    public void showWorkStatusDialog() {
        // The first entry is the sheet's title row; only positions 1 (open) and 2 (closed) trigger
        // a request, and every other position is ignored.
        List<TieBean> tieBeen = new ArrayList<>();
        tieBeen.add(new TieBean(getString(R.string.修改营业状态)));
        tieBeen.add(new TieBean(getString(R.string.营业中)));
        tieBeen.add(new TieBean(getString(R.string.已打烊)));
        DialogUIUtils.showSheet(getActivity(), tieBeen, getString(R.string.取消), Gravity.BOTTOM, true, true, new DialogUIItemListener() {
            @Override
            public void onItemClick(CharSequence text, int position) {
                switch (position) {
                    case 1:
                        // Both choices call the same action and differ only in yy_status: "1" for
                        // open and "0" for closed.
                        requestWork("biz/shop/shop/close_shop", "1");
                        break;
                    case 2:
                        requestWork("biz/shop/shop/close_shop", "0");
                        break;
                }
            }

            @Override
            public void onBottomBtnClick() {

            }
        }).show();

    }

    /**
     * 修改打烊状态
     */
    public void requestWork(String action, final String yy_status) {
        // Sends {"yy_status": value}. The label and Hawk "work" change only after the server
        // accepts, so a failed request leaves the old status showing.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("yy_status", yy_status);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String string = jsonObject.toString();
        CustomeroadingIndicatorDialog.showProgressDialog(getActivity());
        HttpRequestUtil.httpRequest(action, string, new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse response) {
                CustomeroadingIndicatorDialog.dismiss();
                // The dialog is dismissed first so it never stays up. The isAdded check then
                // avoids getString throwing once the fragment has detached.
                if (!MineFragment.this.isAdded()) {
                    return;
                }
                // Any value other than "0" is treated as open. Hawk "work" mirrors the label as
                // true or false.
                if ("0".equals(yy_status)) {
                    tvStatus.setText(getString(R.string.打烊中));
                    Hawk.put("work", false);
                } else {
                    tvStatus.setText(getString(R.string.营业中));
                    Hawk.put("work", true);
                }
            }

            @Override
            public void goLogin() {
                Utils.goLogin(getActivity());
            }

            @Override
            public void onFailure(int code, String msg) {
                CustomeroadingIndicatorDialog.dismiss();
                Toast.makeText(MyApplicaton.getAppContext(), "加载失败，请检查网络！", Toast.LENGTH_SHORT).show();
            }
        });
    }

}
