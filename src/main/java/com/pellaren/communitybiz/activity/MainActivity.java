/*
 * Runs the shop's home screen: it loads shop summary data from the server, fills the header badge,
 * totals and function grid from it, and opens other screens from taps on the header, quick links
 * and grid. Network calls go through HttpUtils.requestData with a path and a JSON body, and their
 * results arrive in Retrofit callbacks, where an error field of "0" is treated as success. The
 * last successful shop-info reply is kept in datas and gates most navigation on its verify_name
 * flag. Setup also fetches a recharge URL into a view tag and, after a two-second delay, checks
 * for a newer app version, which can be downloaded and opened for installing. An EventBus
 * subscription reloads the data when certain refresh messages are posted.
 */
package com.pellaren.communitybiz.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.FileProvider;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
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

import cn.finalteam.okhttpfinal.FileDownloadCallback;
import cn.finalteam.okhttpfinal.HttpRequest;

import com.github.johnpersano.supertoasts.SuperToast;
import com.wang.avi.AVLoadingIndicatorView;
import com.pellaren.communitybiz.R;
import com.pellaren.communitybiz.adapter.HomeFunctionAdapter;
import com.pellaren.communitybiz.dialog.RejectReceivingDialog;
import com.pellaren.communitybiz.model.BizResponse;
import com.pellaren.communitybiz.model.Data;
import com.pellaren.communitybiz.model.RefreshEvent;
import com.pellaren.communitybiz.model.Tuan;
import com.pellaren.communitybiz.model.Verify;
import com.pellaren.communitybiz.model.Waimai;
import com.pellaren.communitybiz.utils.ActivityCollector;
import com.pellaren.communitybiz.utils.CustomeroadingIndicatorDialog;
import com.pellaren.communitybiz.utils.HttpUtils;
import com.pellaren.communitybiz.utils.MyToast;
import com.pellaren.communitybiz.utils.Utils;
import com.pellaren.communitybiz.widget.NoScrollGridView;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Also registered as the grid's item listener in initView, so grid taps arrive at onItemClick.
 */
public class MainActivity extends CheckPermissionsActivity implements AdapterView.OnItemClickListener {

    public static final String TAG = MainActivity.class.getSimpleName();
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
    @BindView(R.id.no_net)
    FrameLayout noNet;
    @BindView(R.id.tv_paidan)
    TextView tvPaidan;
    @BindView(R.id.tv_cancle_order)
    TextView tvCancleOrder;
    @BindView(R.id.tv_search_order)
    TextView tvSearchOrder;
    @BindView(R.id.tv_confirm_order)
    TextView tvConfirmOrder;
    /**
     * Last successful shop-info payload; null until the first reply with error "0", which is why
     * several click handlers check it before reading verify_name.
     */
    Data datas;
    /**
     * Grid icons by position, passed with infos to a new adapter on each load; onItemClick maps
     * positions 0 to 8 to screens in this same order.
     */
    int[] imags = new int[]{
            R.mipmap.ic_home_discount,
            R.mipmap.ic_home_group_order,
            R.mipmap.icon_home_send,
            R.mipmap.icon_home_evaluation,
            R.mipmap.icon_home_account,
            R.mipmap.icon_home_customer,
            R.mipmap.icon_home_group_manager,
            R.mipmap.icon_home_shop,
            R.mipmap.icon_function_switch
    };
    /**
     * Labels from the function string array, read once in initView.
     */
    String[] infos;
    /**
     * Waimai section of the last shop-info reply; the adapter's audit flag and yy_status are taken
     * from it.
     */
    Waimai waimaiInfo;
    /**
     * Rebuilt on every successful shop-info reply rather than updated in place.
     */
    private HomeFunctionAdapter adapter;
    /**
     * Time in milliseconds of the last back press that showed the exit hint; 0 means none yet.
     */
    private long time = 0;
    /**
     * Four "1"/"0" flags in fixed order waimai, maidan, tuan, quan, refilled on each shop-info
     * load and passed to the function-switch screen.
     */
    private ArrayList<String> functios = new ArrayList<>();
    /**
     * Copied from the waimai section on each successful shop-info load.
     */
    private String yy_status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The layout must be set before binding, and binding must finish before initView touches
        // any view field.
        ButterKnife.bind(this);
        initView();

    }

    /**
     * One-time setup from onCreate: registers for EventBus events (undone in onDestroy), adds this
     * activity to ActivityCollector, prepares the download dialog, wires the refresh gesture and
     * grid, and starts the two startup requests.
     */
    private void initView() {
        EventBus.getDefault().register(this);
        ActivityCollector.addActivity(this);
        // Keeps the soft keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        //创建进度条对话框的对象
        downloadDialog = new ProgressDialog(this);
        //设置进度条显示的样式：水平的进度条
        downloadDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        //设置进度条对话框不能取消
        downloadDialog.setCancelable(false);
        // Together these keep the download dialog up until the download finishes or fails.
        downloadDialog.setCanceledOnTouchOutside(false);

        downloadDialog.setTitle(getString(R.string.正在下载));

        infos = getResources().getStringArray(R.array.function);
        titleName.setText(R.string.社区中心);
        // The left title button shows a message icon and opens the message screen through the
        // title_back case of onClick.
        titleBack.setImageResource(R.mipmap.icon_home_news);
        ivSetting.setVisibility(View.VISIBLE);
        ivSweep.setVisibility(View.VISIBLE);
        gvHomeFunction.setOnItemClickListener(this);
        // Pull-to-refresh reloads without the blocking dialog, since the swipe indicator already
        // shows progress; both request callbacks stop that indicator.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestInfo(false);
            }
        });
        // The update check starts two seconds after setup; the Handler is created on the main
        // thread, so the Runnable runs there too.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                requestCheckUpdate();
            }
        }, 2000);
        // Fetches the recharge-centre URL that the tv_confirm_order click reads back from the view
        // tag.
        requestUrl();

    }

    /**
     * Posts an empty JSON object under a blocking progress dialog and, on success, stores the
     * returned prompt_url as the tag of tvConfirmOrder. Failures only show a toast and leave the
     * tag unset, so the recharge tap does nothing.
     */
    private void requestUrl() {
        JSONObject object = new JSONObject();
        String data = object.toString();
        CustomeroadingIndicatorDialog.showProgressDialog(this);
        Call<BizResponse> call = HttpUtils.requestData("biz/paidan/order/prompt_url", data);
        call.enqueue(new Callback<BizResponse>() {
            @Override
            public void onResponse(Call<BizResponse> call, Response<BizResponse> response) {
                CustomeroadingIndicatorDialog.dismiss();
                // Retrofit's body() is null for a non-2xx HTTP status, which is reported the same
                // way as a network failure.
                BizResponse bizResponse = response.body();
                if (bizResponse == null) {
                    MyToast.getInstance().showToast(R.string.网络异常, SuperToast.Background.GRAY);
                    return;
                }
                // Success is signalled by error equal to "0"; any other value comes with a message
                // shown to the user.
                if (bizResponse.error.equals("0")) {
                    Data data = bizResponse.data;
                    String url = data.prompt_url;
                    tvConfirmOrder.setTag(url);
                } else {
                    MyToast.getInstance().showToast(bizResponse.message, SuperToast.Background.GRAY);
                }
            }

            @Override
            public void onFailure(Call<BizResponse> call, Throwable t) {
                CustomeroadingIndicatorDialog.dismiss();
                Log.e(TAG, "onFailure: " + t.getMessage());
                MyToast.getInstance().showToast(R.string.网络异常, SuperToast.Background.GRAY);
            }
        });
    }

    /**
     * Asks the server for the newest version and prompts to update only when that version is
     * strictly higher than the installed one by compareVersion; an equal or older version shows no
     * dialog.
     */
    private void requestCheckUpdate() {
        JSONObject object = new JSONObject();
        String data = object.toString();
        CustomeroadingIndicatorDialog.showProgressDialog(this);
        Call<BizResponse> call = HttpUtils.requestData("client/app/checkupgrade", data);
        call.enqueue(new Callback<BizResponse>() {
            @Override
            public void onResponse(Call<BizResponse> call, Response<BizResponse> response) {
                CustomeroadingIndicatorDialog.dismiss();
                BizResponse bizResponse = response.body();
                if (bizResponse == null) {
                    MyToast.getInstance().showToast(R.string.网络异常, SuperToast.Background.GRAY);
                    return;
                }
                if (bizResponse.error.equals("0")) {
                    Data data = bizResponse.data;
                    String updateVersion = data.biz_version;
                    // For server "1.2.10" against installed "1.2.9", the third segments compare 10
                    // > 9, giving 1 and showing the prompt; "1.2" against "1.2.0" gives 0 and
                    // nothing is shown.
                    if (compareVersion(updateVersion, Utils.getVersion(MainActivity.this)) > 0) {
                        showDialog(getString(R.string.是否要更新), data.biz_download);
                    }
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

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs after onCreate and on each return to this screen, so the ticket field is
        // cleared and shop info reloaded silently every time the activity comes to the front.
        etTicketCode.setText("");
        requestInfo(false);
    }

    /**
     * Loads shop info and repaints the screen from it. show only decides whether the blocking
     * dialog opens; dismissing it, stopping the swipe indicator and hiding the first-load overlay
     * happen in both callbacks regardless.
     */
    public void requestInfo(boolean show) {
        JSONObject object = new JSONObject();
        String data = object.toString();
        if (show) {
            CustomeroadingIndicatorDialog.showProgressDialog(this);
        }
        Call<BizResponse> call = HttpUtils.requestData("biz/shop/shop/info", data);
        call.enqueue(new Callback<BizResponse>() {
            @Override
            public void onResponse(Call<BizResponse> call, Response<BizResponse> response) {
                // Any HTTP reply counts as the network being reachable, so the no-network panel is
                // hidden before the body is checked.
                noNet.setVisibility(View.GONE);
                CustomeroadingIndicatorDialog.dismiss();
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.setRefreshing(false);
                }
                hindLoadingProgress();
                BizResponse bizResponse = response.body();
                if (bizResponse == null) {
                    MyToast.getInstance().showToast(R.string.网络异常, SuperToast.Background.GRAY);
                    return;
                }
                if (bizResponse.error.equals("0")) {
                    datas = bizResponse.data;
                    Verify verify = datas.verify;
                    waimaiInfo = datas.waimai;
                    // The badge count is parsed as a number: "0" hides the badge, "5" shows 5 and
                    // "150" shows "99+"; an empty msg leaves the badge as it was.
                    if (!TextUtils.isEmpty(datas.msg)) {
                        Double num = Double.parseDouble(datas.msg);
                        if (num > 0) {
                            titleMsg.setVisibility(View.VISIBLE);
                            if (num > 99.0) {
                                titleMsg.setText("99+");
                            } else {
                                titleMsg.setText(datas.msg);
                            }
                        } else {
                            titleMsg.setVisibility(View.GONE);
                        }
                    }
                    // Only a verify_name of exactly "1" shows the verified layout and list; any
                    // other value, including null, shows the verification prompt instead.
                    if (!"1".equals(datas.verify_name)) {
                        llNoVerify.setVisibility(View.VISIBLE);
                        llVerify.setVisibility(View.GONE);
                        llList.setVisibility(View.GONE);
                    } else {
                        llNoVerify.setVisibility(View.GONE);
                        llVerify.setVisibility(View.VISIBLE);
                        llList.setVisibility(View.VISIBLE);
                    }
                    // Set again on every load; tapping the link opens the shop verification
                    // screen.
                    tvOpenVerify.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(MainActivity.this, ShopVerifyActivity.class);
                            startActivity(intent);
                        }
                    });
                    yy_status = waimaiInfo.yy_status;
                    // The adapter is rebuilt from the fixed icons and labels plus the latest audit
                    // and waimai_open flags.
                    adapter = new HomeFunctionAdapter(MainActivity.this, imags, infos);
                    adapter.setVerfyInfo(waimaiInfo.audit, datas.waimai_open);
                    gvHomeFunction.setAdapter(adapter);
                    tvAccount.setText(datas.money);
                    tvTodayMoney.setText(datas.today_amount);
                    tvOrders.setText(datas.today_order);
                    // Cleared first so repeated loads keep exactly four entries; have_waimai "1"
                    // with the other three absent gives ["1","0","0","0"].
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
                } else {
                    MyToast.getInstance().showToast(bizResponse.message, SuperToast.Background.GRAY);
                }
            }

            @Override
            public void onFailure(Call<BizResponse> call, Throwable t) {
                // Shows the no-network panel; tapping it retries with the blocking dialog through
                // the no_net case of onClick.
                noNet.setVisibility(View.VISIBLE);
                CustomeroadingIndicatorDialog.dismiss();
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.setRefreshing(false);
                }
                hindLoadingProgress();
                MyToast.getInstance().showToast(R.string.网络异常, SuperToast.Background.GRAY);
            }
        });
    }

    /**
     * Single handler for all fourteen clicks bound by ButterKnife, chosen by view id; the intent
     * created below is reused by most cases.
     */
    @OnClick({R.id.title_back, R.id.iv_right, R.id.iv_second_right, R.id.fl_ticket_btn, R.id.tv_group_list, R.id.tv_discount_list, R.id.tv_orders, R.id.tv_today_money, R.id.ll_account_list, R.id.no_net, R.id.tv_paidan, R.id.tv_cancle_order, R.id.tv_search_order, R.id.tv_confirm_order})
    public void onClick(View view) {
        Intent intent = new Intent();

        switch (view.getId()) {
            case R.id.title_back://消息中心
                // The message centre and the scanner both require a loaded reply with verify_name
                // "1"; before the first successful load these two taps do nothing.
                if (datas != null) {
                    if ("1".equals(datas.verify_name)) {
                        intent.setClass(this, MessageManagerActivity.class);
                        startActivity(intent);
                    } else {
                        MyToast.getInstance().showToast(getString(R.string.您需要先完成认证), SuperToast.Background.BLUE);
                    }
                }
                break;
            case R.id.iv_right://设置
                intent.setClass(this, SettingActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_second_right://手机扫一扫
                if (datas != null) {
                    if ("1".equals(datas.verify_name)) {
                        intent.setClass(this, ScallingActivity.class);
                        startActivity(intent);
                    } else {
                        MyToast.getInstance().showToast(getString(R.string.您需要先完成认证), SuperToast.Background.BLUE);
                    }
                }

                break;
            case R.id.fl_ticket_btn://取用
                // Trimmed before the empty check, so a code made only of spaces shows the prompt
                // instead of sending a request.
                String ticketCode = etTicketCode.getText().toString().trim();
                if (TextUtils.isEmpty(ticketCode)) {
                    MyToast.getInstance().showToast("请输入券码", SuperToast.Background.BLUE);
                } else {
                    requestCodeGet(ticketCode);
                }
                break;
            case R.id.tv_group_list://团购列表
                intent.setClass(this, GroupOrderActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_discount_list://优惠券记录
                intent.setClass(this, DiscountRecordList.class);
                startActivity(intent);
                break;
            case R.id.ll_account_list://我的账单
                intent.setClass(this, MyBillActivity.class);
                startActivity(intent);

                break;
            case R.id.tv_paidan://配派订单
                intent.setClass(this, OrderFormSend.class);
                startActivity(intent);
                break;
            case R.id.tv_cancle_order://退单申请
                // Replaces the shared intent with one built by the target screen's own factory,
                // which takes a list-type string.
                intent = CancleOrderFormActivity.generateIntent(this, "waite_order_receiving_list_type");
                startActivity(intent);
                break;
            case R.id.tv_search_order://查询订单
                Intent tijianIntent = new Intent(this, SearchAndConfirmActivity.class);
                startActivity(tijianIntent);
                break;
            case R.id.tv_confirm_order://充值中心
                // The tag is set by requestUrl; until that request succeeds it is null, the
                // instanceof check fails and the tap is ignored. An empty URL is ignored too.
                Object object = view.getTag();
                if (object instanceof String) {
                    String url = (String) object;
                    if (!TextUtils.isEmpty(url)) {
                        Intent web = new Intent(this, WebActivity.class);
                        web.putExtra("url", url);
                        web.putExtra("title", getString(R.string.充值中心));
                        startActivity(web);
                    }
                }
                break;
            case R.id.no_net:
                // A retry from the no-network panel uses the blocking dialog, unlike the silent
                // reloads.
                requestInfo(true);
                break;
        }
    }

    /**
     * Sends the entered code under the "code" key, with no progress dialog, and opens a detail
     * screen based on which section the reply holds. A tuan section goes to the group-ticket
     * screen; otherwise a waimai section goes to the waimai screen; a reply with neither opens
     * nothing. Either screen receives the whole Data object serialized under "data".
     */
    public void requestCodeGet(String ticketCode) {
        JSONObject object = new JSONObject();
        try {
            object.put("code", ticketCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String data = object.toString();
        Call<BizResponse> call = HttpUtils.requestData("biz/quan/get", data);
        call.enqueue(new Callback<BizResponse>() {
            @Override
            public void onResponse(Call<BizResponse> call, Response<BizResponse> response) {
                BizResponse bizResponse = response.body();
                if (bizResponse == null) {
                    MyToast.getInstance().showToast(R.string.网络异常, SuperToast.Background.GRAY);
                    return;
                }
                if (bizResponse.error.equals("0")) {
                    Data data = bizResponse.data;
                    Waimai waimaiInfo = new Waimai();
                    waimaiInfo = data.waimai;
                    Tuan tuan = new Tuan();
                    if (data.tuan != null) {
                        Intent intent = new Intent(MainActivity.this, GroupTickResumeActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("data", data);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else if (waimaiInfo != null) {
                        Intent intent = new Intent(MainActivity.this, WaimaiResumeActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("data", data);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                } else {
                    MyToast.getInstance().showToast(bizResponse.message, SuperToast.Background.GRAY);
                }
            }

            @Override
            public void onFailure(Call<BizResponse> call, Throwable t) {
                MyToast.getInstance().showToast(R.string.网络异常, SuperToast.Background.GRAY);
            }
        });

    }

    /**
     * 首页九宫格点击事件
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // datas is non-null here because the grid gets its adapter, and so any items, only in the
        // success path of requestInfo, after datas is assigned; every position still requires
        // verify_name "1".
        if ("1".equals(datas.verify_name)) {
            Intent intent = new Intent();
            switch (position) {
                case 0://优惠设置
                    intent.setClass(this, DiscountSettingActivity.class);
                    startActivity(intent);
                    break;
                case 1:
                    intent.setClass(this, OutDeliverManagerActivity.class);
                    startActivity(intent);
                    break;
                case 2://外卖配送
                    // Opens the delivery screen when waimai_open is "1", and WaimaiOpenActivity
                    // otherwise.
                    if (datas != null) {
                        if ("1".equals(datas.waimai_open)) {
                            intent.setClass(this, WaimaiDeliverActivity.class);
                            startActivity(intent);
                        } else {
                            intent.setClass(this, WaimaiOpenActivity.class);
                            startActivity(intent);
                        }
                    }
                    break;
                case 3://顾客评价
                    intent.setClass(this, ShopEvaluationActivity.class);
                    startActivity(intent);
                    break;
                case 4://我的统计
                    intent.setClass(this, StatsActivity.class);
                    startActivity(intent);
                    break;
                case 5://顾客管理
                    intent.setClass(this, CustomerManagerActivity.class);
                    startActivity(intent);
                    break;
                case 6://团购管理
                    intent.setClass(this, GroupManagerActivity.class);
                    startActivity(intent);
                    break;
                case 7://门店设置
                    intent.setClass(this, ShopSettingActivity.class);
                    Bundle bundle = new Bundle();
                    // The full shop-info payload is handed over serialized under "data".
                    bundle.putSerializable("data", datas);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    break;
                case 8://功能开关
                    intent.setClass(this, FunctionSwitchActivity.class);
                    // Passes the four flags collected in requestInfo, in waimai, maidan, tuan,
                    // quan order.
                    intent.putStringArrayListExtra("function", functios);
                    startActivity(intent);
                    break;

            }
        } else {
            MyToast.getInstance().showToast(getString(R.string.您需要先完成认证), SuperToast.Background.BLUE);
        }

    }

    @Override
    public void onBackPressed() {
        // Exit needs two presses within 2000 ms. A first press at 10000 ms stores the time and
        // shows the hint, and a press at 11500 ms (1500 ms later) finishes. A press at 12500 ms
        // (2500 ms later) instead restarts the window and shows the hint again.
        long temp = System.currentTimeMillis();
        if (time == 0 || temp - time > 2000L) {
            time = temp;
            MyToast.getInstance().showToast(getString(R.string.再按一次退出程序), SuperToast.Background.BLUE);
        } else {
            finish();
            // Cancels any queued toasts so the exit hint does not linger after the screen closes.
            SuperToast.cancelAllSuperToasts();
        }
    }

    /**
     * Hides the loading overlay and its indicator; called from both requestInfo callbacks so the
     * overlay goes away whether the load succeeds or fails.
     */
    public void hindLoadingProgress() {
        flLoading.setVisibility(View.GONE);
        ivLoading.setVisibility(View.GONE);
    }

    /**
     * Only the "set" and "main_ok" messages trigger a reload, with the blocking dialog; other
     * RefreshEvent messages are ignored.
     */
    @Subscribe
    public void onEventMainThread(RefreshEvent event) {
        String msg = event.getmMsg();
        if (msg.equals("set") || msg.equals("main_ok")) {
            requestInfo(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the subscriber registered in initView so the event bus stops delivering to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Built in initView; shown when a download starts and dismissed when it completes or fails.
     */
    ProgressDialog downloadDialog;

    /**
     * Shows a confirmation dialog whose button, set through setNegativeButton, downloads url into
     * the app cache as biz.apk. Progress is shown in downloadDialog, and the saved file is then
     * opened for installing.
     */
    private void showDialog(String title, final String url) {
        final RejectReceivingDialog dialog = new RejectReceivingDialog(this);
        dialog.setTitle(title).setNegativeButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fixed file name in the cache directory; openFile later shares this file
                // through the FileProvider.
                final File saveFile = new File(getCacheDir(), "biz.apk");
                HttpRequest.download(url, saveFile, new FileDownloadCallback() {

                    @Override
                    public void onStart() {
                        super.onStart();
                        showProgress();
                    }

                    @Override
                    public void onProgress(int progress, long networkSpeed) {
                        super.onProgress(progress, networkSpeed);
                        // Progress goes straight into the dialog, whose maximum stays at the
                        // ProgressDialog default of 100.
                        downloadDialog.setProgress(progress);
                    }

                    @Override
                    public void onFailure() {
                        super.onFailure();
                        dismiss();
                        Toast.makeText(getBaseContext(), "下载失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onDone() {
                        super.onDone();
                        dismiss();
                        Toast.makeText(getBaseContext(), "下载成功", Toast.LENGTH_SHORT).show();
                        // Opened only in onDone, after the file has been written.
                        openFile(saveFile);
                    }
                });


            }
        }).show();
    }

    private void showProgress() {
        downloadDialog.show();
    }

    private void dismiss() {
        // Null-checked even though initView always creates the dialog before any download can
        // start.
        if (downloadDialog != null) {
            downloadDialog.dismiss();
        }
    }

    /**
     * Hands the APK to the system installer through a content URI, and
     * FLAG_GRANT_READ_URI_PERMISSION lets the receiving app read that URI. getUriForFile throws
     * IllegalArgumentException unless a provider whose authority is the package name plus
     * ".fileprovider" covers the cache directory.
     */
    private void openFile(File file) {
        Intent intent = new Intent();
        //执行动作
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setAction(Intent.ACTION_VIEW);
        //执行的数据类型
        intent.setDataAndType(FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file), "application/vnd.android.package-archive");
        startActivity(intent);
    }

    /**
     * Compares dotted versions segment by segment as numbers and returns 1, -1 or 0. Non-digits
     * are stripped from each segment, and a missing or emptied segment counts as 0. So "1.10" vs
     * "1.9" gives 1, "2" vs "2.0" gives 0, and "1.2b" vs "1.2" gives 0.
     */
    private int compareVersion(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            String dx = i < x.length ? x[i].replaceAll("\\D", "") : "";
            String dy = i < y.length ? y[i].replaceAll("\\D", "") : "";
            long p = dx.isEmpty() ? 0 : Long.parseLong(dx);
            long q = dy.isEmpty() ? 0 : Long.parseLong(dy);
            // The first differing segment decides the result; later segments are not compared.
            if (p != q) {
                return p > q ? 1 : -1;
            }
        }
        return 0;
    }
}
