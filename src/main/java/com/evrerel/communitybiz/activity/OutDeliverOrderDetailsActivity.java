/*
 * Shows one takeout order for the merchant and lets staff act on it: it loads the order detail,
 * fills every section of the screen, and rewires the title and bottom buttons to match the order's
 * state. requestData posts the intent's order_id to the detail endpoint and stores the reply in
 * the shared data field, which the click handlers and the print button read later. request sends
 * an action (cancel, accept, deliver, delivered) for the same order and reloads through
 * requestData on success. Pick-up orders can be verified through a code dialog whose lookup,
 * requestCodeGet, opens a group-buy or takeout resume screen. Printing copies data to a Bluetooth
 * printer, and an EventBus subscription reloads the screen when a reply event arrives.
 */
package com.evrerel.communitybiz.activity;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.johnpersano.supertoasts.SuperToast;
import com.orhanobut.hawk.Hawk;
import com.wang.avi.AVLoadingIndicatorView;
import com.evrerel.communitybiz.R;
import com.evrerel.communitybiz.adapter.CommonAdapter;
import com.evrerel.communitybiz.adapter.OrderLogsAdapter;
import com.evrerel.communitybiz.adapter.OutEvaPhotoAdapter;
import com.evrerel.communitybiz.dialog.SecondCodeDialog;
import com.evrerel.communitybiz.model.BizResponse;
import com.evrerel.communitybiz.model.Comment;
import com.evrerel.communitybiz.model.Data;
import com.evrerel.communitybiz.model.Member;
import com.evrerel.communitybiz.model.OrderLogs;
import com.evrerel.communitybiz.model.Product;
import com.evrerel.communitybiz.model.RefreshEvent;
import com.evrerel.communitybiz.model.Staff;
import com.evrerel.communitybiz.model.Tuan;
import com.evrerel.communitybiz.model.Waimai;
import com.evrerel.communitybiz.utils.CustomeroadingIndicatorDialog;
import com.evrerel.communitybiz.utils.DetailBlueToothPrinterUtil;
import com.evrerel.communitybiz.utils.HttpUtils;
import com.evrerel.communitybiz.utils.MyGlideUtils;
import com.evrerel.communitybiz.utils.MyToast;
import com.evrerel.communitybiz.utils.Utils;
import com.evrerel.communitybiz.widget.NoScrollGridView;
import com.evrerel.communitybiz.widget.NoScrollListView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @ 类描述：外卖订单详情页
 */
public class OutDeliverOrderDetailsActivity extends BaseActivity {

    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.iv_right_corner)
    TextView ivRightCorner;
    @BindView(R.id.tv_bottom)
    TextView tvBottom;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_out_order_status)
    TextView tvOutOrderStatus;
    @BindView(R.id.tv_out_order_time)
    TextView tvOutOrderTime;
    @BindView(R.id.tv_order_type)
    TextView tvOrderType;
    @BindView(R.id.tv_song_time)
    TextView tvSongTime;
    @BindView(R.id.tv_customer_name)
    TextView tvCustomerName;
    @BindView(R.id.tv_customer_phone)
    TextView tvCustomerPhone;
    @BindView(R.id.iv_call)
    ImageView ivCall;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.iv_location)
    ImageView ivLocation;
    @BindView(R.id.tv_notes)
    TextView tvNotes;
    @BindView(R.id.ll_no_scroll_list_view)
    NoScrollListView llNoScrollListView;
    @BindView(R.id.tv_total_amount)
    TextView tvTotalAmount;
    @BindView(R.id.tv_actual_amount)
    TextView tvActualAmount;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_code_status)
    TextView tvCodeStatus;
    @BindView(R.id.lv_status)
    NoScrollListView lvStatus;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.iv_loading)
    AVLoadingIndicatorView ivLoading;
    @BindView(R.id.fl_loading)
    FrameLayout flLoading;
    @BindView(R.id.tv_first_order_discount)
    TextView tvFirstOrderDiscount;
    @BindView(R.id.rl_first_discount)
    RelativeLayout rlFirstDiscount;
    @BindView(R.id.tv_man_jian_discount)
    TextView tvManJianDiscount;
    @BindView(R.id.rl_man_jian_discount)
    RelativeLayout rlManJianDiscount;
    @BindView(R.id.tv_red_page_discount)
    TextView tvRedPageDiscount;
    @BindView(R.id.rl_red_page_discount)
    RelativeLayout rlRedPageDiscount;
    @BindView(R.id.tv_package_price)
    TextView tvPackagePrice;
    @BindView(R.id.ll_package_price)
    LinearLayout llPackagePrice;
    @BindView(R.id.tv_pei_amount)
    TextView tvPeiAmount;
    @BindView(R.id.ll_pei_amount)
    LinearLayout llPeiAmount;
    @BindView(R.id.tv_song_type)
    TextView tvSongType;
    @BindView(R.id.ll_pei_youhui_amount)
    LinearLayout ll_pei_youhui_amount;
    @BindView(R.id.tv_pei_youhui_amount)
    TextView pei_youhui_amount;
    @BindView(R.id.ll_staff_info)
    LinearLayout llStaffInfo;
    @BindView(R.id.ll_code)
    LinearLayout llCode;
    @BindView(R.id.message)
    TextView message;
    @BindView(R.id.body)
    LinearLayout body;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_staff_location)
    ImageView ivStaffLocation;
    @BindView(R.id.iv_staff_phone)
    ImageView ivStaffPhone;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.rb_all)
    RatingBar rbAll;
    @BindView(R.id.fu)
    RatingBar fu;
    @BindView(R.id.wei)
    RatingBar wei;
    @BindView(R.id.pei_time)
    TextView peiTime;
    @BindView(R.id.tv_eva_content)
    TextView tvEvaContent;
    @BindView(R.id.gv_photo)
    NoScrollGridView gvPhoto;
    @BindView(R.id.tv_eva_time)
    TextView tvEvaTime;
    @BindView(R.id.tv_reply_content)
    TextView tvReplyContent;
    @BindView(R.id.tv_reply_time)
    TextView tvReplyTime;
    @BindView(R.id.ll_reply)
    LinearLayout llReply;
    @BindView(R.id.ll_comment_desc)
    LinearLayout llCommentDesc;
    @BindView(R.id.iv_print)
    ImageView iv_print;
    /**
     * Read once from the launching intent and sent as the only key in the detail and action
     * request bodies.
     */
    private String order_id;
    private CommonAdapter commonAdapter;
    private OrderLogsAdapter orderLogsAdapter;
    private OutEvaPhotoAdapter outEvaAdapter;
    /**
     * Shared between requestData and requestCodeGet, because both assign it from their replies;
     * the bottom-button chain in requestData reads whatever was assigned last.
     */
    private Comment commentInfo;
    private SecondCodeDialog secondCodeDialog;
    /**
     * Filled on each successful load and read by the map button only when it is clicked, so the
     * button always opens the coordinates of the latest load.
     */
    String customerLat = "";
    String customerLng = "";
    private BluetoothAdapter bluetoothAdapter;
    /**
     * Copies per print job, read from Hawk once in initData; the print handler loops this many
     * times.
     */
    private int printNum = 1;
    private boolean connect = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_out_deliver_order_details);
        // Views must be bound before initData, which sets the title and adapters and starts the
        // first request.
        ButterKnife.bind(this);

        initData();
    }

    private void initData() {
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // Defaults are one copy per print and no printer connected; MainActivity stores "no" when
        // the printer is gone, as SettingActivity reads it.
        printNum = Hawk.get("print", 1);
        // Any stored value other than "no" counts as connected; with nothing stored, the default
        // "no" gives false.
        connect = !"no".equals(Hawk.get("connect", "no"));
        Log.e("connect", connect + "");
        // Registered here and unregistered in onDestroy; the two calls must stay paired so the bus
        // does not keep delivering to a finished activity.
        EventBus.getDefault().register(this);
        titleName.setText(R.string.订单详情);
        // If the extra is absent this is null, and JSONObject.put with a null value removes the
        // key, so the detail request would go out as {}.
        order_id = getIntent().getStringExtra("order_id");
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // No modal dialog on a swipe, because the swipe spinner already shows progress;
                // onResponse and onFailure both stop that spinner.
                requestData(false);
            }
        });
        // The log adapter is created once and reused across reloads, while the product and photo
        // adapters are rebuilt on every load.
        orderLogsAdapter = new OrderLogsAdapter(OutDeliverOrderDetailsActivity.this);
        lvStatus.setAdapter(orderLogsAdapter);
        requestData(false);
    }


    /**
     * show decides whether the modal progress dialog appears: the first load and swipe refresh
     * pass false, while reloads after an action or an event pass true. On success every section is
     * refilled and every click listener is reassigned, so calling it again brings the whole screen
     * in line with the server state.
     */
    public void requestData(boolean show) {
        JSONObject object = new JSONObject();
        try {
            object.put("order_id", order_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String str = object.toString();
        if (show) {
            CustomeroadingIndicatorDialog.showProgressDialog(this);
        }
        Call<BizResponse> bizResponseCall = HttpUtils.requestData("biz/waimai/order/order/detail", str);
        // Retrofit on Android delivers these callbacks on the main thread, so they can touch the
        // views directly.
        bizResponseCall.enqueue(new Callback<BizResponse>() {
            @Override
            public void onResponse(Call<BizResponse> call, Response<BizResponse> response) {
                // Both loading indicators are cleared before the body is checked, so neither stays
                // on screen when the reply is empty or an error.
                hideProgress();
                CustomeroadingIndicatorDialog.dismiss();

                if (refreshLayout.isRefreshing()) {
                    refreshLayout.setRefreshing(false);
                }
                BizResponse bizResponse = response.body();
                // Retrofit gives a null body for non-2xx or empty responses; only a toast is shown
                // and the old screen contents stay as they were.
                if (bizResponse == null) {
                    MyToast.getInstance().showToast(R.string.网络异常, SuperToast.Background.GRAY);
                    return;
                }
                // The string "0" in error marks success; any other value shows the server's
                // message and changes nothing on screen.
                if (bizResponse.error.equals("0")) {
                    // Kept in the field so later clicks, such as printing or replying to a
                    // comment, use the order from the most recent successful load.
                    data = bizResponse.data;
                    List<Product> products = data.products;
                    Staff staff = data.staff;
                    commentInfo = data.comment_info;
                    tvOrderNum.setText(data.order_id);
                    tvOutOrderStatus.setText(data.order_status_label);
                    String time = Utils.convertDate(data.dateline, "yyyy-MM-dd HH:mm");
                    tvOutOrderTime.setText(time);
                    // A pei_time of "0" shows the as-soon-as-possible text; any other value is
                    // formatted as a timestamp with the pattern below.
                    if ("0".equals(data.pei_time)) {
                        tvSongTime.setText(getString(R.string.送达时间) + getString(R.string.尽快送达));
                    } else {
                        String peiTime = Utils.convertDate(data.pei_time, "yyyy-MM-dd HH:mm");
                        tvSongTime.setText(getString(R.string.送达时间) + peiTime);
                    }
                    tvCustomerName.setText(data.contact);
                    tvCustomerPhone.setText(data.mobile);

                    // Reassigned on every load, which replaces the previous listener; it reads
                    // data.mobile from the field when clicked.
                    ivCall.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Utils.dialPhone(OutDeliverOrderDetailsActivity.this, getString(R.string.你确定要拨打客户电话吗), data.mobile);
                        }
                    });
                    // pei_type "3" is the self-pickup type: the address becomes the pickup label
                    // and the map button gets fixed coordinates instead of the order's own.
                    if ("3".equals(data.pei_type)) {
                        tvAddress.setText(R.string.自提);
                        customerLat = "31.835764";
                        customerLng = "117.257006";

                    } else {
                        // house is appended with no separator, so addr "A Road" and house "12"
                        // show as "A Road12".
                        if (!TextUtils.isEmpty(data.house)) {
                            tvAddress.setText(data.addr + data.house);
                        } else {
                            tvAddress.setText(data.addr);
                        }
                        customerLat = data.lat;
                        customerLng = data.lng;
                    }
                    ivLocation.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent();
                            intent.setClass(OutDeliverOrderDetailsActivity.this, ShopMapActivity.class);
                            intent.putExtra("lat", customerLat);
                            intent.putExtra("lng", customerLng);
                            startActivity(intent);
                        }
                    });
                    tvNotes.setText(data.intro);
                    commonAdapter = new CommonAdapter(OutDeliverOrderDetailsActivity.this, "product");
                    commonAdapter.setProducts(products);
                    llNoScrollListView.setAdapter(commonAdapter);
                    // Each fee or discount row shows only when its parsed amount is above zero,
                    // e.g. "0.00" hides the row and "2.5" shows "￥2.5"; the delivery discount row
                    // below adds a minus sign.
                    if (Double.parseDouble(data.package_price) > 0) {
                        llPackagePrice.setVisibility(View.VISIBLE);
                        tvPackagePrice.setText("￥" + data.package_price);
                    } else {
                        llPackagePrice.setVisibility(View.GONE);
                    }
                    if (Double.parseDouble(data.pei_amount) > 0) {
                        llPeiAmount.setVisibility(View.VISIBLE);
                        tvPeiAmount.setText("￥" + data.pei_amount);
                    } else {
                        llPeiAmount.setVisibility(View.GONE);
                    }
                    if (Double.parseDouble(data.pei_youhui_amount) > 0) {
                        ll_pei_youhui_amount.setVisibility(View.VISIBLE);
                        pei_youhui_amount.setText("-￥" + data.pei_youhui_amount);
                    } else {
                        ll_pei_youhui_amount.setVisibility(View.GONE);
                    }
                    // The total and the actual amount further down are always shown, whatever the
                    // discount rows do.
                    tvTotalAmount.setText("￥" + data.total_price);
                    if (Double.parseDouble(data.first_youhui) > 0) {
                        rlFirstDiscount.setVisibility(View.VISIBLE);
                        tvFirstOrderDiscount.setText("￥" + data.first_youhui);
                    } else {
                        rlFirstDiscount.setVisibility(View.GONE);
                    }
                    if (Double.parseDouble(data.order_youhui) > 0) {
                        rlManJianDiscount.setVisibility(View.VISIBLE);
                        tvManJianDiscount.setText("￥" + data.order_youhui);
                    } else {
                        rlManJianDiscount.setVisibility(View.GONE);
                    }
                    if (Double.parseDouble(data.hongbao) > 0) {
                        rlRedPageDiscount.setVisibility(View.VISIBLE);
                        tvRedPageDiscount.setText("￥" + data.hongbao);
                    } else {
                        rlRedPageDiscount.setVisibility(View.GONE);
                    }
                    tvActualAmount.setText("￥" + data.amount);

                    // The courier block needs a non-null staff, a non-empty name and a staff_id
                    // other than "0"; otherwise the whole block is hidden.
                    if (staff != null &&
                            !TextUtils.isEmpty(staff.name) &&
                            !"0".equals(staff.staff_id)) {
                        llStaffInfo.setVisibility(View.VISIBLE);
                        tvName.setText(staff.name);
                        ivStaffPhone.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // staff is captured from this response, so the dial and map
                                // buttons keep using the courier of the load that set them.
                                Utils.dialPhone(OutDeliverOrderDetailsActivity.this, " 你确定要拨打配送员电话吗?", staff.mobile);
                            }
                        });
                        ivStaffLocation.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent();
                                intent.setClass(OutDeliverOrderDetailsActivity.this, ShopMapActivity.class);
                                intent.putExtra("lat", staff.lat);
                                intent.putExtra("lng", staff.lng);
                                startActivity(intent);
                            }
                        });
                    } else {
                        llStaffInfo.setVisibility(View.GONE);
                    }

                    // A comment counts as present only with a non-empty comment_id that is not
                    // "0"; otherwise the whole review block is hidden.
                    if (commentInfo != null &&
                            !TextUtils.isEmpty(commentInfo.comment_id) &&
                            !"0".equals(commentInfo.comment_id)) {
                        llCommentDesc.setVisibility(View.VISIBLE);

                        Member member = commentInfo.member;
                        if (member != null) {
                            // The avatar URL is this fixed base prefix followed directly by
                            // member.face.
                            String url = "http://cdn.example/attachs/";
                            MyGlideUtils.setImg(OutDeliverOrderDetailsActivity.this,
                                    ivHead, url + member.face);
                            tvMobile.setText(member.nickname);
                        }
                        // Each rating bar is set only when its score string is non-empty;
                        // otherwise it keeps whatever rating it had before.
                        if (!TextUtils.isEmpty(commentInfo.score)) {
                            rbAll.setRating(Float.parseFloat(commentInfo.score));
                        }
                        if (!TextUtils.isEmpty(commentInfo.score_fuwu)) {
                            fu.setRating(Float.parseFloat(commentInfo.score_fuwu));
                        }
                        if (!TextUtils.isEmpty(commentInfo.score_kouwei)) {
                            wei.setRating(Float.parseFloat(commentInfo.score_kouwei));
                        }
                        peiTime.setText(commentInfo.pei_time_label);
                        tvEvaContent.setText(commentInfo.content);


                        outEvaAdapter = new OutEvaPhotoAdapter(OutDeliverOrderDetailsActivity.this);
                        outEvaAdapter.setDatas(commentInfo.photo_list);

                        gvPhoto.setAdapter(outEvaAdapter);

                        String evaTime = Utils.convertDate(commentInfo.dateline, "yyyy-MM-dd HH:mm");
                        tvEvaTime.setText(evaTime);


                        // An empty reply hides the merchant-reply row; otherwise its time and text
                        // are filled.
                        if (TextUtils.isEmpty(commentInfo.reply)) {
                            llReply.setVisibility(View.GONE);
                        } else {
                            llReply.setVisibility(View.VISIBLE);
                            String replyTime = Utils.convertDate(commentInfo.reply_time, "yyyy-MM-dd HH:mm");
                            tvReplyTime.setText(replyTime);
                            tvReplyContent.setText(commentInfo.reply);
                        }
                    } else {
                        llCommentDesc.setVisibility(View.GONE);
                    }
                    List<OrderLogs> logs = new ArrayList<>();
                    logs = data.logs;
                    // The log list is swapped into the reused adapter, and notifyDataSetChanged
                    // redraws the status timeline.
                    orderLogsAdapter.setDatas(logs);
                    orderLogsAdapter.notifyDataSetChanged();

                    // Title-right action: status "0" offers cancel; otherwise a non-empty, non-"0"
                    // cui_time with status below 4 offers a reply to the customer's reminder, e.g.
                    // status "2" with a set cui_time; everything else hides the button.
                    if ("0".equals(data.order_status)) {
                        titleRight.setText(R.string.取消订单);
                        titleRight.setTextColor(ContextCompat.getColor(OutDeliverOrderDetailsActivity.this, R.color.white));
                        titleRight.setVisibility(View.VISIBLE);
                        titleRight.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                request("biz/waimai/order/order/cancel", order_id, "cancel");
                            }
                        });
                    } else {
                        if (!TextUtils.isEmpty(data.cui_time) &&
                                !"0".equals(data.cui_time) &&
                                Integer.parseInt(data.order_status) < 4) {
                            titleRight.setText(R.string.回复催单);
                            titleRight.setTextColor(ContextCompat.getColor(OutDeliverOrderDetailsActivity.this, R.color.white));
                            titleRight.setVisibility(View.VISIBLE);
                            titleRight.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(OutDeliverOrderDetailsActivity.this, ReplyReminderActivity.class);
                                    intent.putExtra("order_id", order_id);
                                    startActivity(intent);
                                }
                            });
                        } else {
                            titleRight.setVisibility(View.GONE);
                        }
                    }
                    // Non-pickup orders hide both the order-type label and the code row. Pickup
                    // orders below status 8 and not "-1" show only the label. Other pickup orders
                    // show both, e.g. status "8", or "-1", which the string check excludes even
                    // though -1 is below 8.
                    if (!"3".equals(data.pei_type)) {
                        tvOrderType.setVisibility(View.GONE);
                        llCode.setVisibility(View.GONE);
                    } else if ("3".equals(data.pei_type) &&
                            Integer.parseInt(data.order_status) < 8 &&
                            (!"-1".equals(data.order_status) || "0".equals(data.order_status))) {
                        llCode.setVisibility(View.GONE);
                        tvOrderType.setVisibility(View.VISIBLE);
                    } else {
                        llCode.setVisibility(View.VISIBLE);
                        tvOrderType.setVisibility(View.VISIBLE);
                    }

                    // The branches run in order and the first match sets the bottom button.
                    // Because && binds tighter than ||, status "0" offers accept when online_pay
                    // is "0", or when online_pay is "1" with pay_status "0" or "1".
                    if ("0".equals(data.order_status) &&
                            ("0".equals(data.online_pay) ||
                                    "1".equals(data.online_pay) && ("1".equals(data.pay_status) || "0".equals(data.pay_status)))) {
                        tvBottom.setBackgroundResource(R.drawable.bg_orange);
                        tvBottom.setText(R.string.接单);
                        tvBottom.setTextColor(ContextCompat.getColor(OutDeliverOrderDetailsActivity.this, R.color.white));
                        tvBottom.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                request("biz/waimai/order/order/jiedan", data.order_id, "jie");
                            }
                        });
                    } else if ("3".equals(data.pei_type) &&
                            Integer.parseInt(data.order_status) < 8
                            && (!"-1".equals(data.order_status) || "0".equals(data.order_status))) {
                        tvBottom.setBackgroundResource(R.drawable.bg_orange);
                        tvBottom.setText(R.string.验证核销);
                        tvBottom.setTextColor(ContextCompat.getColor(OutDeliverOrderDetailsActivity.this, R.color.white));
                        tvBottom.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showScanDialg();
                            }
                        });
                    } else if ("0".equals(data.pei_type) &&
                            ("1".equals(data.order_status) || "2".equals(data.order_status))) {
                        tvBottom.setBackgroundResource(R.drawable.bg_orange);
                        tvBottom.setText(R.string.配送);
                        tvBottom.setTextColor(ContextCompat.getColor(OutDeliverOrderDetailsActivity.this, R.color.white));
                        tvBottom.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                request("biz/waimai/order/order/pei", data.order_id, "pei");
                            }
                        });
                    } else if ("1".equals(data.pei_type) &&
                            ("1".equals(data.order_status) || "2".equals(data.order_status))) {
                        tvBottom.setBackgroundResource(R.drawable.bg_orange);
                        tvBottom.setText(R.string.自己送);
                        tvBottom.setTextColor(ContextCompat.getColor(OutDeliverOrderDetailsActivity.this, R.color.white));
                        tvBottom.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                request("biz/waimai/order/order/qiang", data.order_id, "qian");
                            }
                        });
                    } else if (("0".equals(data.pei_type) || "1".equals(data.pei_type))
                            && "3".equals(data.order_status)) {
                        tvBottom.setBackgroundResource(R.drawable.bg_orange);
                        tvBottom.setText(R.string.已送达);
                        tvBottom.setTextColor(ContextCompat.getColor(OutDeliverOrderDetailsActivity.this, R.color.white));
                        tvBottom.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                request("biz/waimai/order/order/delivered", data.order_id, "arrive");
                            }
                        });
                    } else if ("8".equals(data.order_status) &&
                            "1".equals(data.comment_status) &&
                            commentInfo.reply != null && commentInfo.reply.length() == 0) {
                        tvBottom.setBackgroundResource(R.drawable.bg_orange);
                        tvBottom.setText(R.string.回复评价);
                        tvBottom.setTextColor(ContextCompat.getColor(OutDeliverOrderDetailsActivity.this, R.color.white));
                        tvBottom.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent();
                                intent.setClass(OutDeliverOrderDetailsActivity.this, OutDeliverReplyActivity.class);
                                // The comment id is read from data when clicked, so it follows the
                                // latest loaded order.
                                intent.putExtra("comment_id", data.comment_info.comment_id);
                                startActivity(intent);
                            }
                        });
                    } else {
                        tvBottom.setBackgroundResource(R.drawable.bg_gray);
                        tvBottom.setText(data.order_status_label);
                        tvBottom.setTextColor(ContextCompat.getColor(OutDeliverOrderDetailsActivity.this, R.color.white));
                        tvBottom.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        });
                    }
                } else {
                    MyToast.getInstance().showToast(bizResponse.message, SuperToast.Background.GRAY);
                }
            }

            @Override
            public void onFailure(Call<BizResponse> call, Throwable t) {
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.setRefreshing(false);
                }
                CustomeroadingIndicatorDialog.dismiss();
                hideProgress();
                MyToast.getInstance().showToast(R.string.网络异常, SuperToast.Background.GRAY);
            }
        });
    }


    /**
     * Posts order_id to the given action endpoint with a modal dialog. type only selects the
     * success toast ("cancel", "jie", "qian" or "pei", "arrive"); any other tag succeeds with no
     * toast.
     */
    public void request(String api, String order_id, final String type) {
        JSONObject object = new JSONObject();
        try {
            object.put("order_id", order_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String str = object.toString();
        CustomeroadingIndicatorDialog.showProgressDialog(this);
        Call<BizResponse> bizResponseCall = HttpUtils.requestData(api, str);
        bizResponseCall.enqueue(new Callback<BizResponse>() {
            @Override
            public void onResponse(Call<BizResponse> call, Response<BizResponse> response) {
                CustomeroadingIndicatorDialog.dismiss();
                final BizResponse bizResponse = response.body();
                if (bizResponse == null) {
                    MyToast.getInstance().showToast(R.string.网络异常, SuperToast.Background.GRAY);
                    return;
                }
                if (bizResponse.error.equals("0")) {
                    // On success the screen reloads with the dialog, and a RefreshEvent goes to
                    // other subscribers; this activity's own subscriber ignores that message and
                    // reacts only to "wai_reply".
                    requestData(true);
                    EventBus.getDefault().post(new RefreshEvent("out_deliver_order_one"));
                    if ("cancel".equals(type)) {
                        MyToast.getInstance().showToast(getString(R.string.取消订单成功), SuperToast.Background.BLUE);
                    } else if ("jie".equals(type)) {
                        MyToast.getInstance().showToast(getString(R.string.接单成功), SuperToast.Background.BLUE);
                    } else if ("qian".equals(type) || "pei".equals(type)) {
                        MyToast.getInstance().showToast(getString(R.string.开始配送), SuperToast.Background.BLUE);
                    } else if ("arrive".equals(type)) {
                        MyToast.getInstance().showToast(getString(R.string.已送达), SuperToast.Background.BLUE);
                    }
                } else {
                    MyToast.getInstance().showToast(bizResponse.message, SuperToast.Background.GRAY);
                }
            }

            @Override
            public void onFailure(Call<BizResponse> call, Throwable t) {
                CustomeroadingIndicatorDialog.dismiss();
                MyToast.getInstance().showToast(getString(R.string.网络异常), SuperToast.Background.GRAY);
            }
        });

    }

    /**
     * Hides the full-screen loading frame shown until the first detail response; both requestData
     * callbacks call it.
     */
    public void hideProgress() {
        ivLoading.setVisibility(View.GONE);
        flLoading.setVisibility(View.GONE);
    }

    /**
     * A new dialog is built on each call, and the field holds it so the three listeners can read
     * its code and dismiss it.
     */
    public void showScanDialg() {
        secondCodeDialog = new SecondCodeDialog(OutDeliverOrderDetailsActivity.this);
        secondCodeDialog.setOnPositiveListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                String code = secondCodeDialog.getcode();
                // An empty code only shows a toast; in both cases the dialog is dismissed right
                // after, so a wrong entry means reopening it.
                if (Utils.isEmpty(code)) {
                    MyToast.getInstance().showToast(getString(R.string.密码不能为空), SuperToast.Background.BLUE);
                } else {
                    requestCodeGet(code);
                }
                secondCodeDialog.dismiss();
            }
        });
        secondCodeDialog.setOnNegativeListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                secondCodeDialog.dismiss();
            }
        });
        secondCodeDialog.setScanListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scanning hands off to ScallingActivity and closes this dialog; that screen
                // handles the result.
                Intent intent = new Intent(OutDeliverOrderDetailsActivity.this, ScallingActivity.class);
                startActivity(intent);
                secondCodeDialog.dismiss();
            }
        });
        secondCodeDialog.show();

    }

    /**
     * Looks up a voucher code without a progress dialog. Non-null tuan data opens the group-buy
     * resume screen, otherwise non-null waimai data opens the takeout one, and when both are null
     * nothing is shown. The whole Data goes over as a Serializable extra under "data".
     */
    public void requestCodeGet(String code) {
        JSONObject object = new JSONObject();
        try {
            object.put("code", code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String str = object.toString();
        Call<BizResponse> bizResponseCall = HttpUtils.requestData("biz/quan/get", str);
        bizResponseCall.enqueue(new Callback<BizResponse>() {
            @Override
            public void onResponse(Call<BizResponse> call, Response<BizResponse> response) {
                final BizResponse bizResponse = response.body();
                if (bizResponse == null) {
                    MyToast.getInstance().showToast(R.string.网络异常, SuperToast.Background.GRAY);
                    return;
                }
                if (bizResponse.error.equals("0")) {
                    Data data = bizResponse.data;
                    Waimai waimaiInfo = new Waimai();
                    waimaiInfo = data.waimai;
                    Tuan tuanInfo = new Tuan();
                    tuanInfo = data.tuan;
                    // Overwrites the comment shared with the detail screen; the next requestData
                    // reassigns it from the order reply.
                    commentInfo = data.comment_info;
                    if (data.tuan != null) {
                        Intent intent = new Intent(OutDeliverOrderDetailsActivity.this, GroupTickResumeActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("data", data);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else if (waimaiInfo != null) {
                        Intent intent = new Intent(OutDeliverOrderDetailsActivity.this, WaimaiResumeActivity.class);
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
     * Null until the first successful detail load; the print handler and several click listeners
     * read it.
     */
    Data data;

    @OnClick({R.id.title_back, R.id.iv_print})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.iv_print:
                // With Bluetooth off, the system enable request starts, using request code 0. With
                // it on, printing needs at least one bonded device and the stored connect flag;
                // then Print runs printNum times, e.g. twice when printNum is 2.
                if (bluetoothAdapter.isEnabled()) {
                    if (bluetoothAdapter.getBondedDevices().size() > 0) {
                        if (connect) {
                            for (int i = 0; i < printNum; i++) {
                                DetailBlueToothPrinterUtil.Print(this, data);
                            }
                        } else {
                            MyToast.getInstance().showToast(getString(R.string.请连接打印机), SuperToast.Background.GRAY);
                        }

                    } else {
                        MyToast.getInstance().showToast(getString(R.string.请连接打印机), SuperToast.Background.GRAY);
                    }
                } else {
                    Intent bluetoothIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    startActivityForResult(bluetoothIntent, 0);

                }
                break;
        }
    }

    /**
     * With no threadMode given, EventBus calls this on the thread that posted the event, and only
     * "wai_reply" triggers a reload with the dialog.
     */
    @Subscribe
    public void onEventMainThread(RefreshEvent event) {
        if (event.getmMsg().equals("wai_reply")) {
            //更新信息
            requestData(true);
        }
    }

    /**
     * Only the Bluetooth enable request is started for a result here, so any RESULT_OK opens
     * BluPrintSetActivity (the print settings) without checking requestCode.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            Intent i = new Intent(OutDeliverOrderDetailsActivity.this, BluPrintSetActivity.class);
            startActivity(i);

        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in initData so the bus drops its reference to this activity
        // once it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
