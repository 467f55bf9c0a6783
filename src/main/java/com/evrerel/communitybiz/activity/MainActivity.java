/*
 * Home screen for a shop account. Every time it resumes or is pulled to refresh, it posts an empty
 * JSON body to the shop info endpoint and uses the reply to fill the money and order counters, the
 * message badge, the verified and unverified panels, the function grid and a seven-entry on/off
 * list. Clicks on header icons, buttons and grid items open other activities, several of them only
 * once the reply shows the shop is verified. A typed voucher code goes to a separate endpoint, and
 * the reply picks which detail screen opens. The activity also keeps itself in a static field,
 * reloads on certain EventBus messages, and owns a Bluetooth service whose connection state it
 * saves with Hawk and rebroadcasts as events.
 */
package com.evrerel.communitybiz.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.johnpersano.supertoasts.SuperToast;
import com.orhanobut.hawk.Hawk;
import com.evrerel.communitybiz.R;
import com.evrerel.communitybiz.adapter.HomeFunctionAdapter;
import com.evrerel.communitybiz.model.BizResponse;
import com.evrerel.communitybiz.model.Data;
import com.evrerel.communitybiz.model.RefreshEvent;
import com.evrerel.communitybiz.model.Tuan;
import com.evrerel.communitybiz.model.Verify;
import com.evrerel.communitybiz.model.Waimai;
import com.evrerel.communitybiz.utils.ActivityCollector;
import com.evrerel.communitybiz.utils.CustomeroadingIndicatorDialog;
import com.evrerel.communitybiz.utils.HttpUtils;
import com.evrerel.communitybiz.utils.MyToast;
import com.evrerel.communitybiz.utils.ToastUtil;
import com.evrerel.communitybiz.utils.Utils;
import com.evrerel.communitybiz.widget.NoScrollGridView;
import com.evrerel.communitybiz.widget.PopWindow;
import com.wang.avi.AVLoadingIndicatorView;
import com.zj.btsdk.BluetoothService;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Also serves as the item listener for the function grid, set in initView.
 */
public class MainActivity extends BaseActivity implements AdapterView
        .OnItemClickListener {

    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.iv_right)
    ImageView ivSetting;
    @BindView(R.id.iv_second_right)
    ImageView ivSweep;
    @BindView(R.id.et_ticket_code)
    EditText etTicketCode;
    @BindView(R.id.fl_ticket_btn)
    FrameLayout flTicketBtn;
    @BindView(R.id.tv_group_list)
    TextView tvGroupList;
    @BindView(R.id.tv_discount_list)
    TextView tvDiscountList;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_account_list)
    TextView tvAccountList;
    @BindView(R.id.tv_orders)
    TextView tvOrders;
    @BindView(R.id.tv_today_money)
    TextView tvTodayMoney;
    /**
     * Public static reference assigned in initView to the most recently created instance.
     */
    public static MainActivity instance;
    @BindView(R.id.gv_home_function)
    NoScrollGridView gvHomeFunction;
    @BindView(R.id.sv)
    ScrollView sv;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.ll_account_list)
    LinearLayout llAccountList;
    @BindView(R.id.iv_loading)
    AVLoadingIndicatorView ivLoading;
    @BindView(R.id.fl_loading)
    FrameLayout flLoading;
    /**
     * Data from the last successful info reply; null until the first one arrives, which is why
     * several click paths check it before reading verify_name.
     */
    Data datas;

    @BindView(R.id.ll_no_verify)
    LinearLayout llNoVerify;
    @BindView(R.id.ll_verify)
    LinearLayout llVerify;
    @BindView(R.id.tv_open_verify)
    TextView tvOpenVerify;
    @BindView(R.id.ll_list)
    LinearLayout llList;
    @BindView(R.id.title_msg)
    TextView titleMsg;
    @BindView(R.id.iv_right_corner)
    TextView ivRightCorner;
    /**
     * Taken from the info reply and read straight away for yy_status and the adapter's audit flag.
     */
    Waimai waimaiInfo;
    private HomeFunctionAdapter adapter;
    private String yy_status;
    @BindView(R.id.no_net)
    FrameLayout noNet;

    /**
     * Nine icon ids handed to the grid adapter together with infos; onItemClick handles positions
     * 0 to 8, which matches this count.
     */
    int[] imags = {R.mipmap.ic_home_discount, R.mipmap.ic_home_group_order,
            R.mipmap.icon_home_send, R.mipmap.icon_home_evaluation, R
            .mipmap.icon_home_account,
            R.mipmap
                    .icon_home_customer, R.mipmap.icon_home_group_manager, R
            .mipmap.icon_home_shop, R.mipmap.icon_set_line};
    /**
     * Filled in initView from the function string array and passed to each new grid adapter.
     */
    String[] infos;
    /**
     * Time in milliseconds of the last back press that showed the exit prompt; 0 until the first
     * press.
     */
    private long time = 0;
    /**
     * Rebuilt on every successful info reply as exactly seven "1"/"0" strings in the order
     * have_waimai, have_maidan, have_tuan, have_quan, have_paidui, have_dingzuo, have_diancan;
     * handed to PopWindow and to FunctionSwitchActivity.
     */
    private ArrayList<String> functios = new ArrayList<>();


    /**
     * The layout has to be set before binding, since ButterKnife finds the fields' views in it,
     * and initView relies on those bound fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Registration lets onEventMainThread receive RefreshEvents; onDestroy unregisters.
        instance = this;
        EventBus.getDefault().register(this);
        ActivityCollector.addActivity(this);
        // Keeps the soft keyboard hidden when the window comes forward, even though the screen has
        // the ticket code field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams
                .SOFT_INPUT_STATE_HIDDEN);
        infos = getResources().getStringArray(R.array.function);
        titleName.setText(R.string.社区中心);
        titleBack.setImageResource(R.mipmap.icon_home_news);
        ivSetting.setVisibility(View.VISIBLE);
        ivSetting.setImageResource(R.mipmap.ic_main_add);
        gvHomeFunction.setOnItemClickListener(this);
        // Pull-to-refresh reloads without the modal dialog; both callbacks of requestInfo stop the
        // spinner.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout
                .OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestInfo(false);
            }
        });
        // Creates the Bluetooth service once per creation of the activity; onDestroy stops it.
        printSet();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The voucher field is cleared on each return to this screen, and the info reloads every
        // time so counts and flags stay current.
        etTicketCode.setText("");
        requestInfo(false);
    }

    /**
     * Checks for a newer version of the app: the settings screen opens and runs its check.
     */
    public void upData(boolean show) {
        // The flag travels as the boolean extra check_update; nothing else is passed.
        startActivity(new Intent(this, SettingActivity.class).putExtra("check_update", show));
    }

    /**
     * show = true adds a modal progress dialog, as used by the no-network retry and the EventBus
     * reload; resume and pull-to-refresh pass false. Success and failure both clear every loading
     * indicator before anything else.
     */
    public void requestInfo(boolean show) {
        // Nothing is put into the object, so the request body is always "{}".
        JSONObject object = new JSONObject();
        final String data = object.toString();
        if (show) {
            CustomeroadingIndicatorDialog.showProgressDialog(this);
        }
        HttpUtils.requestData("biz/shop/shop/info", data).enqueue(new
                Callback<BizResponse>() {
                             @Override
                             public void onResponse(Call<BizResponse> call,
                                                    final Response<BizResponse> response) {
                                 try {
                                     // These resets run on any reply, success or error code, so
                                     // the no-network overlay, dialog, refresh spinner and initial
                                     // loading overlay never stay up after an answer.
                                     noNet.setVisibility(View.GONE);
                                     CustomeroadingIndicatorDialog.dismiss();
                                     if (refreshLayout.isRefreshing()) {
                                         refreshLayout.setRefreshing(false);
                                     }
                                     hindLoadingProgress();
                                     final BizResponse bizResponse = response
                                             .body();
                                     // An error value of "0" marks success; any other value shows
                                     // the server's message and leaves the screen's data
                                     // unchanged.
                                     if (bizResponse.error.equals("0")) {
                                         datas = bizResponse.data;
                                         // Persisted under the key tixian_percent so the value
                                         // outlives this reply.
                                         Hawk.put("tixian_percent", datas
                                                 .tixian_percent);

                                         Verify verify = datas.verify;
                                         waimaiInfo = datas.waimai;
                                         // Badge rule traced: msg "5" shows "5", "150" shows
                                         // "99+", "0" hides the badge; an empty msg leaves the
                                         // badge as it was, and a non-numeric msg throws and lands
                                         // in the catch below.
                                         if (!TextUtils.isEmpty(datas.msg)) {
                                             Double num = Double.parseDouble
                                                     (datas.msg);
                                             if (num > 0) {
                                                 titleMsg.setVisibility(View
                                                         .VISIBLE);
                                                 if (num > 99) {
                                                     titleMsg.setText("99+");
                                                 } else {
                                                     titleMsg.setText(datas
                                                             .msg);
                                                 }
                                             } else {
                                                 titleMsg.setVisibility(View
                                                         .GONE);
                                             }

                                         }
                                         // Only verify_name "1" counts as verified: it shows the
                                         // verified panel and list, while any other value,
                                         // including null, shows the prompt panel instead.
                                         if ("1".equals(datas.verify_name)) {
                                             llNoVerify.setVisibility(View.GONE);
                                             llVerify.setVisibility(View
                                                     .VISIBLE);
                                             llList.setVisibility(View.VISIBLE);
                                         } else {
                                             llNoVerify.setVisibility(View
                                                     .VISIBLE);
                                             llVerify.setVisibility(View.GONE);
                                             llList.setVisibility(View.GONE);
                                         }
                                         // Re-set on each reply; opens shop settings without
                                         // passing data.
                                         tvOpenVerify.setOnClickListener(new
                                                            View.OnClickListener() {
                                                                @Override
                                                                public void
                                                                onClick(View
                                                                        v) {
                                                                    Intent intent
                                                                            = new Intent(MainActivity
                                                                            .this,
                                                                            ShopSettingActivity.class);
                                                                    startActivity(intent);
                                                                }
                                                            });
                                         yy_status = waimaiInfo.yy_status;
                                         // A new adapter is built on every successful reply and
                                         // replaces the grid's previous one, carrying the current
                                         // audit and waimai_open values.
                                         adapter = new HomeFunctionAdapter
                                                 (MainActivity.this, imags,
                                                         infos);
                                         adapter.setVerfyInfo(waimaiInfo.audit, datas
                                                 .waimai_open);
                                         gvHomeFunction.setAdapter(adapter);
                                         tvAccount.setText(datas.money);
                                         tvTodayMoney.setText(datas
                                                 .today_amount);
                                         tvOrders.setText(datas.today_order);
                                         // Cleared before re-adding so the list never grows past
                                         // seven across repeated refreshes.
                                         functios.clear();
                                         if ("1".equals(datas.have_waimai)) {
                                             functios.add("1");
                                         } else {
                                             functios.add("0");
                                         }
                                         if ("1".equals(datas.have_maidan)) {
                                             functios.add("1");
                                         } else {
                                             functios.add("0");
                                         }
                                         if ("1".equals(datas.have_tuan)) {
                                             functios.add("1");
                                         } else {
                                             functios.add("0");
                                         }
                                         if ("1".equals(datas.have_quan)) {
                                             functios.add("1");
                                         } else {
                                             functios.add("0");
                                         }
                                         if ("1".equals(datas.have_paidui)) {
                                             functios.add("1");
                                         } else {
                                             functios.add("0");
                                         }
                                         if ("1".equals(datas.have_dingzuo)) {
                                             functios.add("1");
                                         } else {
                                             functios.add("0");
                                         }
                                         if ("1".equals(datas.have_diancan)) {
                                             functios.add("1");
                                         } else {
                                             functios.add("0");
                                         }
                                     } else {
                                         MyToast.getInstance().showToast
                                                 (bizResponse.message,
                                                         SuperToast
                                                                 .Background
                                                                 .GRAY);
                                     }
                                 } catch (Exception e) {
                                     // Any exception while handling the reply, for example a null
                                     // body or a missing data field, ends here with a generic
                                     // toast and a crash record saved to file.
                                     ToastUtil.show(getApplication(),
                                             getString(R.string.出现异常));
                                     Utils.saveCrashInfo2File(e);
                                 }
                             }

                             @Override
                             public void onFailure(Call<BizResponse> call,
                                                   Throwable t) {
                                 // The overlay is clickable; tapping it calls requestInfo(true) to
                                 // retry.
                                 noNet.setVisibility(View.VISIBLE);
                                 CustomeroadingIndicatorDialog.dismiss();
                                 if (refreshLayout.isRefreshing()) {
                                     refreshLayout.setRefreshing(false);
                                 }
                                 hindLoadingProgress();
                                 MyToast.getInstance().showToast(R.string
                                                 .网络异常,
                                         SuperToast.Background.GRAY);
                             }
                         }
        );
    }

    @OnClick({R.id.title_back, R.id.iv_right, R.id.iv_second_right, R.id
            .fl_ticket_btn,
            R.id.tv_group_list, R.id.tv_discount_list, R.id.ll_scan, R.id
            .ll_receive_money,
            R.id.ll_function_open, R.id.ll_set, R.id.tv_orders, R.id
            .tv_today_money,
            R.id.ll_account_list, R.id.no_net})
    public void onClick(View view) {
        // One intent is built up front and each case sets its target class; cases that only toast
        // or send a request leave it unused.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.title_back:
                // Before the first successful reply this click does nothing at all; after it, it
                // requires a verified shop.
                if (datas != null) {
                    if ("1".equals(datas.verify_name)) {
                        intent.setClass(this, MessageManagerActivity.class);
                        startActivity(intent);
                    } else {
                        MyToast.getInstance().showToast(getString(R.string
                                .您需要先完成认证), SuperToast.Background.BLUE);
                    }
                }
                break;
            case R.id.iv_right:
                // The popup gets the current flag list and is anchored under the iv_right view.
                PopWindow popWindow = new PopWindow(this, functios);
                popWindow.showPopupWindow(findViewById(R.id.iv_right));
                break;
            case R.id.iv_second_right:
                if (datas != null) {
                    if ("1".equals(datas.verify_name)) {
                        intent.setClass(this, ScallingActivity.class);
                        startActivity(intent);
                    } else {
                        MyToast.getInstance().showToast(getString(R.string
                                .您需要先完成认证), SuperToast.Background.BLUE);
                    }
                }
                break;
            case R.id.fl_ticket_btn:
                // The code is trimmed, so a blank or whitespace-only entry gets a prompt and sends
                // no request.
                String ticketCode = etTicketCode.getText().toString().trim();
                if (TextUtils.isEmpty(ticketCode)) {
                    MyToast.getInstance().showToast("请输入券码", SuperToast
                            .Background.BLUE);
                } else {
                    requestCodeGet(ticketCode);
                }
                break;
            case R.id.ll_scan:
                /**
                 * 扫码使用
                 */
                intent.setClass(this, ScallingActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_receive_money:
                intent.setClass(this, ReceiveMoneyActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_function_open:
                intent.setClass(this, FunctionSwitchActivity.class);
                // The same seven-flag list is passed as a string array list extra named function.
                intent.putStringArrayListExtra("function",
                        functios);
                startActivity(intent);
                break;
            case R.id.ll_set:
                intent.setClass(this, SettingActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_group_list:
                intent.setClass(this, GroupOrderActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_discount_list:
                intent.setClass(this, DiscountRecordList.class);
                startActivity(intent);
                break;
            case R.id.ll_account_list:
                intent.setClass(this, MyBillActivity.class);
                startActivity(intent);
                break;
            case R.id.no_net:
                // Retries with the modal dialog shown, since the overlay gives no other progress
                // feedback.
                requestInfo(true);
                break;

        }

    }

    /**
     * Sends the voucher code as {"code": code} and opens a detail screen based on what the reply
     * contains; unlike requestInfo it touches no loading indicators.
     */
    public void requestCodeGet(String code) {
        JSONObject object = new JSONObject();
        try {
            object.put("code", code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String json = object.toString();
        HttpUtils.requestData("biz/quan/get", json).enqueue(new
                Callback<BizResponse>() {
                    @Override
                    public void onResponse(Call<BizResponse> call, final
                    Response<BizResponse> response) {
                        try {
                            final BizResponse bizResponse = response.body();
                            // On success the whole Data object is passed as the serializable extra
                            // data: a non-null tuan opens the group ticket screen, otherwise a
                            // non-null waimai opens the takeout screen, and with neither nothing
                            // happens.
                            if (bizResponse.error.equals("0")) {
                                Data data = bizResponse.data;
                                Waimai waimaiInfo = new Waimai();
                                // This local shadows the waimaiInfo field, so a voucher lookup
                                // never changes the field set by requestInfo.
                                waimaiInfo = data.waimai;
                                Tuan tuanInfo = new Tuan();
                                if (data.tuan != null) {
                                    Intent intent = new Intent(MainActivity
                                            .this, GroupTickResumeActivity
                                            .class);
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("data", data);
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                } else if (waimaiInfo != null) {
                                    Intent intent = new Intent(MainActivity
                                            .this,
                                            WaimaiResumeActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("data", data);
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                }
                            } else {
                                MyToast.getInstance().showToast(bizResponse
                                                .message,
                                        SuperToast.Background.GRAY);
                            }
                        } catch (Exception e) {
                            // Any exception while reading the reply, for example a null body,
                            // shows the generic toast and saves crash info.
                            ToastUtil.show(getApplication(),
                                    getString(R.string.出现异常));
                            Utils.saveCrashInfo2File(e);
                        }
                    }

                    @Override
                    public void onFailure(Call<BizResponse> call, Throwable t) {
                        // A failed voucher request only toasts; the no-network overlay is left
                        // alone.
                        MyToast.getInstance().showToast(R.string
                                        .网络异常,
                                SuperToast.Background.GRAY);
                    }
                });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // Every grid item requires verify_name "1"; otherwise the same verification toast is shown
        // whatever the position.
        if ("1".equals(datas.verify_name)) {
            Intent intent = new Intent();
            switch (position) {
                case 0:
                    intent.setClass(this, DiscountSettingActivity.class);
                    startActivity(intent);
                    break;
                case 1:
                    intent.setClass(this, OutDeliverManagerActivity.class);
                    startActivity(intent);
                    break;
                case 2:
                    // Position 2 chooses by waimai_open: "1" opens the delivery screen, any other
                    // value opens the screen for turning the feature on.
                    if (datas != null) {
                        if ("1".equals(datas.waimai_open)) {
                            intent.setClass(this, WaimaiDeliverActivity
                                    .class);
                            startActivity(intent);
                        } else {
                            intent.setClass(this,
                                    WaimaiOpenActivity.class);
                            startActivity(intent);
                        }
                    }
                    break;
                case 3:
                    intent.setClass(this, ShopEvaluationActivity.class);
                    startActivity(intent);
                    break;
                case 4:
                    intent.setClass(this, StatsActivity.class);
                    startActivity(intent);
                    break;
                case 5:
                    intent.setClass(this, CustomerManagerActivity.class);
                    startActivity(intent);
                    break;
                case 6:
                    intent.setClass(this, GroupManagerActivity.class);
                    startActivity(intent);
                    break;
                case 7:
                    intent.setClass(this, ShopSettingActivity.class);
                    // Only the shop settings entry receives the full info Data, under the extra
                    // data.
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", datas);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    break;
                case 8:
                    intent.setClass(this, QueuingOrderActivity.class);
                    startActivity(intent);
                    break;


            }
        } else {
            MyToast.getInstance().showToast(getString(R.string.您需要先完成认证),
                    SuperToast.Background.BLUE);
        }

    }

    @Override
    public void onBackPressed() {
        // Two presses within 2000 ms exit. Example: a press at 10000 shows the prompt and stores
        // time; one at 11500 is 1500 ms later and finishes; one at 12500 instead would be 2500 ms
        // later, so it prompts again and stores 12500.
        long temp = System.currentTimeMillis();
        if (time == 0 || (temp - time) > 2000) {
            time = temp;
            MyToast.getInstance().showToast(getString(R.string.再按一次退出程序),
                    SuperToast.Background.BLUE);
        } else {
            finish();
        }
    }

    /**
     * Hides the full-screen loading overlay and its indicator; both requestInfo callbacks call it.
     */
    public void hindLoadingProgress() {
        flLoading.setVisibility(View.GONE);
        ivLoading.setVisibility(View.GONE);
    }

    /**
     * EventBus's default thread mode delivers on the poster's thread whatever the method is named.
     * Only "set" and "main_ok" trigger a reload with the dialog; other messages, including the
     * "connect" and "disconnect" events this activity posts, are ignored here.
     */
    @Subscribe
    public void onEventMainThread(RefreshEvent event) {
        final String msg = event.getmMsg();
        if (msg.equals("set")||msg.equals("main_ok")) {
            requestInfo(true);
        }
    }

    /**
     * Created in printSet and stopped and nulled in onDestroy, so getService returns null after
     * the activity is destroyed.
     */
    private BluetoothService btService = null;

    /**
     * The handler passed in receives the service's state messages and turns them into toasts, Hawk
     * flags and events.
     */
    private void printSet() {
        // 初始化打印机，监听打印机的连接状态。
        btService = new BluetoothService(this, handler);
    }

    /**
     * 返回蓝牙服务供其他页面使用
     */
    public BluetoothService getService(){
        return  btService;
    }
    /**
     * Created as a field with the no-argument Handler constructor, so it uses the looper of the
     * thread constructing the activity. Codes it does not list are ignored, as are state changes
     * in the first case other than the two shown.
     */
    private final Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:    //连接状态改变
                        switch (msg.arg1) {
                            case 3:    //已连接
                                Toast.makeText(MainActivity.this,"已连接", Toast.LENGTH_SHORT).show();
                                // The persisted "connect" flag reads "yes" only after a confirmed
                                // connection, while both disconnect and onDestroy write "no", so
                                // it can be read without holding the service.
                                Hawk.put("connect","yes");
                                EventBus.getDefault().post(new RefreshEvent("connect"));
                                break;
                            case 2:    //正在连接
                                Toast.makeText(MainActivity.this,"正在连接", Toast.LENGTH_SHORT).show();
                                break;
                        }
                    break;
                case 5:    //蓝牙已断开连接
                    Toast.makeText(MainActivity.this,"连接已断开", Toast.LENGTH_SHORT).show();
                    // Here the event is posted before the flag is saved, the reverse of the
                    // connect case, so a subscriber that reads the flag while handling this event
                    // still sees the old value.
                    EventBus.getDefault().post(new RefreshEvent("disconnect"));
                    Hawk.put("connect","no");
                    break;
                case 6:     //无法连接设备
                    Toast.makeText(MainActivity.this,"无法连接到设备", Toast.LENGTH_SHORT).show();
                    break;
            }
        }

    };


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistered so the bus drops its reference to this activity before the Bluetooth
        // service is shut down.
        EventBus.getDefault().unregister(this);
        //销毁蓝牙服务
        Hawk.put("connect","no");
            // The flag is reset to "no" before stopping because the connection ends with the
            // service; the field is nulled so a second call skips the stop.
            if (btService != null) {
                btService.stop();
                btService = null;
            }
    }


}
