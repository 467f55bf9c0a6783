/*
 * Shows the progress of one dispatch order and lets the user act on it. The order id comes in
 * through the fragment arguments. When the view is created, the fragment fetches the order detail
 * over HTTP. It then fills a status header, an action button and a vertical timeline built from
 * the order's log entries. Cancel and confirm go through a dialog and then their own request, and
 * a successful reply reloads the detail. Every result lands in the same bound views, so the view
 * must still exist when a callback arrives.
 */
package com.evrerel.communitybiz.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.johnpersano.supertoasts.SuperToast;
import com.wang.avi.AVLoadingIndicatorView;
import com.evrerel.communitybiz.R;
import com.evrerel.communitybiz.activity.WebActivity;
import com.evrerel.communitybiz.dialog.ConfirmDialog;
import com.evrerel.communitybiz.dialog.InputDialog;
import com.evrerel.communitybiz.model.BizResponse;
import com.evrerel.communitybiz.model.Data;
import com.evrerel.communitybiz.model.OrderLogs;
import com.evrerel.communitybiz.utils.CustomeroadingIndicatorDialog;
import com.evrerel.communitybiz.utils.HttpUtils;
import com.evrerel.communitybiz.utils.MyToast;

import java.text.SimpleDateFormat;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderFmJinduFragment extends Fragment {
    private static final String ORDER_ID = "order_id";
    /**
     * These four values tell generateItem how to draw a timeline row: which connector lines show
     * and which dot icon to use.
     */
    private static int SINGLE_TYPE = 1;
    private static int TOP_TYPE = 2;
    private static int CENTER_TYPE = 3;
    private static int BOTTOM_TYPE = 4;

    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_bt_status)
    TextView tvBtStatus;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.iv_loading)
    AVLoadingIndicatorView ivLoading;
    @BindView(R.id.message)
    TextView message;
    @BindView(R.id.body)
    LinearLayout body;
    @BindView(R.id.fl_loading)
    FrameLayout flLoading;
    @BindView(R.id.no_data)
    FrameLayout noData;

    private Context context;
    /**
     * Read back in onCreate from the arguments that newInstance wrote. It is used for the first
     * load, for the action button and for the reload after cancel or confirm.
     */
    private String mOrderId;

    /**
     * Replaced on each successful detail load. Only the insufficient-balance action reads it, and
     * if it is empty, tapping the button does nothing.
     */
    private String prompt_url;

    private boolean isPrepared = false;
    private boolean mHasLoadedOnce = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mOrderId = getArguments().getString(ORDER_ID);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_fm_jindu, container, false);
        // The Unbinder is kept so onDestroyView can release these view bindings.
        unbinder = ButterKnife.bind(this, view);

        isPrepared = true;
        // No request is sent when the id is missing or empty.
        if (!TextUtils.isEmpty(mOrderId)) {
            requestData(mOrderId);
        }

        return view;
    }

    /**
     * Storing the id in the arguments Bundle, not in a field, lets the framework restore it when
     * the fragment is recreated. onCreate then copies it into mOrderId.
     */
    public static OrderFmJinduFragment newInstance(String orderId) {
        OrderFmJinduFragment fragment = new OrderFmJinduFragment();
        Bundle args = new Bundle();
        args.putString(ORDER_ID, orderId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Posts the JSON body {"order_id": id} to the order detail endpoint and handles the reply
     * asynchronously. Cancel and confirm also call this method to refresh the screen after they
     * succeed.
     */
    private void requestData(String orderId) {
        JSONObject object = new JSONObject();
        try {
            object.put("order_id", orderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String data = object.toString();
        Call<BizResponse> call = HttpUtils.requestData("biz/paidan/order/detail", data);
        call.enqueue(new Callback<BizResponse>() {
            @Override
            public void onResponse(Call<BizResponse> call, Response<BizResponse> response) {
                // The reply can arrive after the view has been destroyed and the bindings
                // released, so the callback returns before touching any bound view.
                if (getView() == null) {
                    return;
                }
                hideProgress();
                // There are three outcomes. A missing body shows the network-error toast. An error
                // value of "0" counts as success and fills the screen. Any other error value shows
                // the message the server sent.
                BizResponse bizResponse = response.body();
                if (bizResponse == null) {
                    MyToast.getInstance().showToast(R.string.网络异常, SuperToast.Background.GRAY);
                } else if (bizResponse.error.equals("0")) {
                    mHasLoadedOnce = true;
                    Data data = bizResponse.data;
                    initData(data);
                } else {
                    MyToast.getInstance().showToast(bizResponse.message, SuperToast.Background.GRAY);
                }
                // The no-data layer is hidden after every HTTP response, including error replies.
                // Only a transport failure in onFailure makes it visible.
                noData.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<BizResponse> call, Throwable t) {
                if (getView() == null) {
                    return;
                }
                hideProgress();
                noData.setVisibility(View.VISIBLE);
                MyToast.getInstance().showToast(R.string.网络异常, SuperToast.Background.GRAY);
            }
        });
    }

    /**
     * Fills the header, the action button and the timeline from one detail reply. Because the
     * button listener and the timeline rows are rebuilt every time, calling this again after a
     * refresh does not leave duplicates behind.
     */
    private void initData(Data data) {
        prompt_url = data.prompt_url;
        tvOrderStatus.setText(getStatusStr(data.order_status));
        final String btStr = btStr(data.paidan_order_type);
        // Only these three labels from btStr make the button active, with yellow styling and a
        // click handler. Every other label, including the empty string, gets gray styling and its
        // listener removed, so the button cannot be tapped.
        if ("取消".equals(btStr) || "完成".equals(btStr) || "余额不足".equals(btStr)) {
            tvBtStatus.setBackgroundResource(R.drawable.bg_bt_yellow);
            tvBtStatus.setTextColor(Color.parseColor("#FAAF19"));
            tvBtStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // btStr is final so the listener can capture it. executeOperation then chooses
                    // the action by comparing this label with string resources.
                    executeOperation(mOrderId, btStr);
                }
            });
        } else {
            tvBtStatus.setBackgroundResource(R.drawable.bg_bt_gray);
            tvBtStatus.setTextColor(Color.parseColor("#AAAAAA"));
            tvBtStatus.setOnClickListener(null);
        }
        tvBtStatus.setText(btStr);
        // drop items of an earlier load before rebuilding the log list
        llContainer.removeAllViews();
        List<OrderLogs> logs;
        // With no logs, the method returns after the container has been cleared. The header time
        // keeps whatever an earlier load put there.
        if (data.logs == null || data.logs.size() <= 0) {
            return;
        }
        OrderLogs orderLogs = data.logs.get(0);
        // The header time comes from the first log entry, the same entry that gets the current-dot
        // icon below.
        tvTime.setText(formatDateline(orderLogs.dateline));
        logs = data.logs;
        // Position picks the row style. One entry is SINGLE. With three entries, index 0 is TOP,
        // index 1 is CENTER and index 2, which is size minus 1, is BOTTOM.
        if (logs.size() == 1) {
            generateItem(logs.get(0).log, logs.get(0).dateline, SINGLE_TYPE);
        } else {
            for (int i = 0; i < logs.size(); i++) {
                OrderLogs orderLogs1 = logs.get(i);
                if (i == 0) {
                    generateItem(orderLogs1.log, orderLogs1.dateline, TOP_TYPE);
                } else if (i == logs.size() - 1) {
                    generateItem(orderLogs1.log, orderLogs1.dateline, BOTTOM_TYPE);
                } else {
                    generateItem(orderLogs1.log, orderLogs1.dateline, CENTER_TYPE);
                }
            }
        }
    }

    /**
     * Inflates one timeline row into llContainer without attaching it, fills in its text and
     * formatted time, sets the connector lines and dot for its position, and then appends it. Rows
     * are added in list order, so the list order is the display order.
     */
    private void generateItem(String text, String dateline, int itemType) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.jindu_item, llContainer, false);

        TextView tvOrderStatus = (TextView) view.findViewById(R.id.tv_order_status);
        TextView tvTime = (TextView) view.findViewById(R.id.tv_time);

        tvOrderStatus.setText(text);
        tvTime.setText(formatDateline(dateline));

        // The top and bottom lines are hidden with INVISIBLE rather than GONE, so they keep their
        // space and the dots stay aligned across rows. The first row (SINGLE or TOP) gets the
        // current dot, and later rows get the default dot.
        if (itemType == SINGLE_TYPE) {
            view.findViewById(R.id.v_top_line).setVisibility(View.INVISIBLE);
            view.findViewById(R.id.v_bottom_line).setVisibility(View.INVISIBLE);
            ImageView icon = (ImageView) view.findViewById(R.id.iv_icon);
            icon.setImageResource(R.mipmap.dot_current);
        } else if (itemType == TOP_TYPE) {
            view.findViewById(R.id.v_top_line).setVisibility(View.INVISIBLE);
            view.findViewById(R.id.v_bottom_line).setVisibility(View.VISIBLE);
            ImageView icon = (ImageView) view.findViewById(R.id.iv_icon);
            icon.setImageResource(R.mipmap.dot_current);
        } else if (itemType == BOTTOM_TYPE) {
            view.findViewById(R.id.v_top_line).setVisibility(View.VISIBLE);
            view.findViewById(R.id.v_bottom_line).setVisibility(View.INVISIBLE);
            ImageView icon = (ImageView) view.findViewById(R.id.iv_icon);
            icon.setImageResource(R.mipmap.dot_default);
        } else if (itemType == CENTER_TYPE) {
            view.findViewById(R.id.v_top_line).setVisibility(View.VISIBLE);
            view.findViewById(R.id.v_bottom_line).setVisibility(View.VISIBLE);
            ImageView icon = (ImageView) view.findViewById(R.id.iv_icon);
            icon.setImageResource(R.mipmap.dot_default);
        }
        llContainer.addView(view);
    }

    /**
     * Treats the value as seconds since the epoch and multiplies by 1000 to get milliseconds. For
     * example, "60" becomes 60000 ms. The result is formatted in the device's default time zone. A
     * non-numeric or null value makes the Long constructor throw NumberFormatException.
     */
    private String formatDateline(String dateLine) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        long lcc_time = new Long(dateLine);
        return sdf.format(lcc_time * 1000);
    }

    /**
     * Maps the order status code to a header label. Codes not listed, such as "2", fall through
     * and return the empty string. A null code makes the String switch throw NullPointerException.
     */
    public String getStatusStr(String order_status) {
        String str = "";
        switch (order_status) {
            case "-1":
                str = "取消订单";
                break;
            case "0":
                str = "待接单";
                break;
            case "1":
                str = "已接单";
                break;
            case "3":
                str = "开始服务";
                break;
            case "4":
                str = "配送完成";
                break;
            case "8":
                str = "订单完成";
                break;
        }
        return str;
    }

    /**
     * Maps the dispatch type code to the button label. Codes not listed, including null, return
     * the empty string, which initData treats as inactive. The returned label is also the key that
     * initData and executeOperation use to pick the action.
     */
    public String btStr(String paidanOrderType) {
        String str = "";
        if ("-1".equals(paidanOrderType)) {
            str = "已取消";
        } else if ("1".equals(paidanOrderType)) {
            str = "取消";
        } else if ("2".equals(paidanOrderType)) {
            str = "已接单";
        } else if ("3".equals(paidanOrderType)) {
            str = "配送中";
        } else if ("4".equals(paidanOrderType)) {
            str = "完成";
        } else if ("5".equals(paidanOrderType)) {
            str = "余额不足";
        } else if ("6".equals(paidanOrderType)) {
            str = "已完成";
        }
        return str;
    }

    /**
     * Hides both the spinner and the frame around it. Both callbacks of requestData call this, so
     * the loading layer goes away whatever the outcome.
     */
    public void hideProgress() {
        ivLoading.setVisibility(View.GONE);
        flLoading.setVisibility(View.GONE);
    }

    Unbinder unbinder;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings set up in onCreateView. After this, the bound fields must not be
        // touched, which is why the callbacks check getView().
        unbinder.unbind();
    }

    /**
     * Dispatches on the button label by comparing it with string resources. An action runs only if
     * the resource text matches the label that btStr produced. The insufficient-balance case opens
     * prompt_url in WebActivity under the "url" extra, and only when that URL is not empty.
     */
    private void executeOperation(String order_id, String operation) {
        if (getResources().getString(R.string.取消).equals(operation)) {
            cancleOrderForm(order_id);
        } else if (getResources().getString(R.string.完成).equals(operation)) {
            confirmOrderForm(order_id);
        } else if ((getString(R.string.余额不足)).equals(operation)) {
            if (!TextUtils.isEmpty(prompt_url)) {
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("url", prompt_url);
                startActivity(intent);
            }
        }
    }

    /**
     * Asks for confirmation before cancelling. Only the positive button sends the request, and the
     * dialog is closed in both branches.
     */
    private void cancleOrderForm(final String orderId) {
        final ConfirmDialog dialog = new ConfirmDialog(getActivity());
        dialog.setMessage(getResources().getString(R.string.确定取消))
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        reuqestCancle(orderId);
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Sends the cancel request while a modal progress dialog is shown. The dialog is dismissed in
     * both callbacks. On success, the detail is fetched again so the status, button and timeline
     * reflect the new state.
     */
    private void reuqestCancle(String orderId) {
        JSONObject object = new JSONObject();
        try {
            object.put("order_id", orderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String data = object.toString();
        CustomeroadingIndicatorDialog.showProgressDialog(getActivity());
        Call<BizResponse> call = HttpUtils.requestData("biz/paidan/order/cancel", data);
        call.enqueue(new Callback<BizResponse>() {
            @Override
            public void onResponse(Call<BizResponse> call, Response<BizResponse> response) {
                CustomeroadingIndicatorDialog.dismiss();
                BizResponse bizResponse = response.body();
                if (bizResponse == null) {
                    MyToast.getInstance().showToast(R.string.网络异常, SuperToast.Background.GRAY);
                    return;
                }
                Data data = bizResponse.data;
                if (bizResponse.error.equals("0")) {
                    requestData(mOrderId);
                } else {
                    MyToast.getInstance().showToast(bizResponse.message, SuperToast.Background.GRAY);
                }
            }

            @Override
            public void onFailure(Call<BizResponse> call, Throwable t) {
                CustomeroadingIndicatorDialog.dismiss();
                MyToast.getInstance().showToast(R.string.网络异常, SuperToast.Background.GRAY);
                // The toast needs no view, but the no-data layer is a bound view, so it is only
                // touched while the view still exists.
                if (getView() != null) {
                    noData.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Opens a number-only input dialog captioned with the reward-amount string, with "0" as its
     * message text. The positive button reads what was typed, and an empty entry is sent as "0",
     * so the request always carries an amount.
     */
    private void confirmOrderForm(final String orderId) {
        final InputDialog dialog = new InputDialog(getActivity());
        dialog.setMessage(getResources().getString(R.string.确定取消))
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String inputContent = dialog.getInputContent();
                        if (TextUtils.isEmpty(inputContent)) {
                            inputContent = "0";
                        }
                        reuqestConfirm(orderId, inputContent);
                        dialog.dismiss();
                    }
                }).setNumberInput(true)
                .setCaption(getString(R.string.打赏金额))
                .setMessage("0")
                .show();
    }

    /**
     * Sends the order id and the entered amount (as a string, in the dashang_amount field) to the
     * confirm endpoint, with the same progress-dialog handling as the cancel request. On success,
     * the detail is reloaded through requestData.
     */
    private void reuqestConfirm(String orderId, String content) {
        JSONObject object = new JSONObject();
        try {
            object.put("order_id", orderId);
            object.put("dashang_amount", content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String data = object.toString();
        CustomeroadingIndicatorDialog.showProgressDialog(getActivity());
        Call<BizResponse> call = HttpUtils.requestData("biz/paidan/order/confirm", data);
        call.enqueue(new Callback<BizResponse>() {
            @Override
            public void onResponse(Call<BizResponse> call, Response<BizResponse> response) {
                CustomeroadingIndicatorDialog.dismiss();
                BizResponse bizResponse = response.body();
                if (bizResponse == null) {
                    MyToast.getInstance().showToast(R.string.网络异常, SuperToast.Background.GRAY);
                    return;
                }
                Data data = bizResponse.data;
                if (bizResponse.error.equals("0")) {
                    requestData(mOrderId);
                } else {
                    // Server errors here are shown as a standard Toast tied to the activity, with
                    // the message the server sent.
                    Toast.makeText(getActivity(), bizResponse.message, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<BizResponse> call, Throwable t) {
                CustomeroadingIndicatorDialog.dismiss();
                MyToast.getInstance().showToast(R.string.网络异常, SuperToast.Background.GRAY);
                if (getView() != null) {
                    noData.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
