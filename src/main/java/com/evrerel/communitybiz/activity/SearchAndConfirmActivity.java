/*
 * Shows a paged list of orders from the biz/paidan/order/items endpoint, along with count and
 * amount totals, and lets the user cancel or confirm an order. onCreate binds the views, wires up
 * the adapter and pull-to-refresh, then sends the first list request. Every later reload goes
 * through requestOrderList, which reads the shared page, startTime and endTime fields. Refresh, a
 * successful cancel or confirm, and a new time range from TimeSelectActivity each reset page to 1.
 * Load-more increments page, and the list callbacks roll it back on empty or failed responses. The
 * adapter's row actions reach executeOperation, which opens a dialog and then posts the request.
 */
package com.evrerel.communitybiz.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.johnpersano.supertoasts.SuperToast;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.wang.avi.AVLoadingIndicatorView;
import com.evrerel.communitybiz.R;
import com.evrerel.communitybiz.adapter.OrderFormAdapter;
import com.evrerel.communitybiz.dialog.ConfirmDialog;
import com.evrerel.communitybiz.dialog.InputDialog;
import com.evrerel.communitybiz.model.BizResponse;
import com.evrerel.communitybiz.model.Data;
import com.evrerel.communitybiz.model.Items;
import com.evrerel.communitybiz.utils.CustomeroadingIndicatorDialog;
import com.evrerel.communitybiz.utils.HttpUtils;
import com.evrerel.communitybiz.utils.MyToast;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 查询与确认界面
 */
public class SearchAndConfirmActivity extends AppCompatActivity {

    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.tv_todayNum)
    TextView tvTodayNum;
    @BindView(R.id.tv_totalNum)
    TextView tvTotalNum;
    @BindView(R.id.list_view)
    ListView listView;
    @BindView(R.id.spring_view)
    SpringView springView;
    @BindView(R.id.no_data)
    FrameLayout noData;
    private OrderFormAdapter mAdapter;
    /**
     * 1-based page sent with the list request; page 1 replaces the adapter contents, and any
     * higher page appends to them.
     */
    private int page = 1;
    @BindView(R.id.iv_loading)
    AVLoadingIndicatorView ivLoading;
    @BindView(R.id.fl_loading)
    FrameLayout flLoading;
    /**
     * False until the first successful list response; it guards the one-time hiding of the
     * full-screen loading view in that path.
     */
    private boolean isInit = false;

    /**
     * Set only from TimeSelectActivity's result; both must be non-empty for the list request to
     * filter by time.
     */
    private String startTime;
    private String endTime;
    /**
     * Matched in onActivityResult to recognise the time picker's result.
     */
    private static final int REQUEST_CODE_TIME = 0x123;
    /**
     * Taken from the latest successful list response; executeOperation opens it only when it is
     * non-empty.
     */
    private String prompt_url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_and_confirm);
        ButterKnife.bind(this);
        // Titles are set after ButterKnife.bind because the view fields are null until then.
        titleName.setText(R.string.查询确认);
        titleRight.setText(R.string.筛选);
        titleRight.setVisibility(View.VISIBLE);
        initView();
        // The first load runs with page 1 and, since no range is chosen yet, type 1.
        requestOrderList();
    }

    private void initView() {
        mAdapter = new OrderFormAdapter(this);
        // Each row action reports its order and an operation string, which executeOperation
        // matches against string resources.
        mAdapter.setOnCancleCompleteClickListerner(new OrderFormAdapter.OnCancleCompleteClickListener() {
            @Override
            public void onCancleComplere(Items items, String operation) {
                executeOperation(items, operation);
            }
        });
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Items items = (Items) mAdapter.getItem(position);
                Intent intent = OrderFormDetail.generateIntent(SearchAndConfirmActivity.this, items.order_id);
                startActivity(intent);
            }
        });
        springView.setHeader(new DefaultHeader(this));
        springView.setFooter(new DefaultFooter(this));
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Pull-down reloads from the first page, so the response replaces the list.
                page = 1;
                requestOrderList();
            }

            @Override
            public void onLoadmore() {
                // The counter moves before the request. It is rolled back when the response holds
                // no items or the request does not succeed.
                page++;
                requestOrderList();
            }
        });
    }

    private void executeOperation(Items items, String operation) {
        // operation is compared with resource strings, so it must equal that text exactly; a value
        // matching no branch does nothing.
        if (getResources().getString(R.string.取消).equals(operation)) {
            cancleOrderForm(items);
        } else if (getResources().getString(R.string.完成).equals(operation)) {
            confirmOrderForm(items);
        } else if (getString(R.string.余额不足).equals(operation) && !TextUtils.isEmpty(prompt_url)) {
            Intent intent = new Intent(this, WebActivity.class);
            intent.putExtra("url", prompt_url);
            startActivity(intent);
        }
    }

    /**
     * 确认订单
     */
    private void confirmOrderForm(final Items items) {
        final InputDialog dialog = new InputDialog(this);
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
                        // Empty input is sent as "0", so confirming without typing still posts a
                        // numeric amount.
                        if (TextUtils.isEmpty(inputContent)){
                            inputContent = "0";
                        }
                        reuqestConfirm(items,inputContent);
                        dialog.dismiss();
                    }
                })
                .setNumberInput(true)
                .setCaption(getString(R.string.打赏金额))
                .setMessage("0")
                .show();
    }

    /**
     * Posts order_id and dashang_amount as a JSON string. On error "0" the list reloads from page
     * 1; otherwise the server message is shown.
     */
    private void reuqestConfirm(Items items,String num) {
        JSONObject object = new JSONObject();
        try {
            object.put("order_id", items.order_id);
            object.put("dashang_amount",num);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String data = object.toString();
        // The progress dialog is dismissed in both callbacks, so it stays up only while the call
        // is in flight.
        CustomeroadingIndicatorDialog.showProgressDialog(this);
        Call<BizResponse> call = HttpUtils.requestData("biz/paidan/order/confirm", data);
        call.enqueue(new Callback<BizResponse>() {
            @Override
            public void onResponse(Call<BizResponse> call, Response<BizResponse> response) {
                CustomeroadingIndicatorDialog.dismiss();
                BizResponse bizResponse = response.body();
                // A null body, as Retrofit gives for a non-2xx status, is reported as a network
                // error and leaves the list unchanged.
                if (bizResponse == null) {
                    MyToast.getInstance().showToast(R.string.网络异常, SuperToast.Background.GRAY);
                    return;
                }
                Data data = bizResponse.data;
                if (bizResponse.error.equals("0")) {
                    page = 1;
                    requestOrderList();
                } else {
                    Toast.makeText(SearchAndConfirmActivity.this, bizResponse.message, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<BizResponse> call, Throwable t) {
                CustomeroadingIndicatorDialog.dismiss();
                MyToast.getInstance().showToast(R.string.网络异常, SuperToast.Background.GRAY);
                // A transport failure also shows the empty-state view over the list.
                noData.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * 取消订单
     */
    private void cancleOrderForm(final Items items) {
        final ConfirmDialog dialog = new ConfirmDialog(this);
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
                        reuqestCancle(items);
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Same flow as reuqestConfirm, but only order_id is sent, to the cancel endpoint; success
     * reloads page 1.
     */
    private void reuqestCancle(Items items) {
        JSONObject object = new JSONObject();
        try {
            object.put("order_id", items.order_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String data = object.toString();
        CustomeroadingIndicatorDialog.showProgressDialog(this);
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
                    page = 1;
                    requestOrderList();
                } else {
                    MyToast.getInstance().showToast(bizResponse.message, SuperToast.Background.GRAY);
                }
            }

            @Override
            public void onFailure(Call<BizResponse> call, Throwable t) {
                CustomeroadingIndicatorDialog.dismiss();
                MyToast.getInstance().showToast(R.string.网络异常, SuperToast.Background.GRAY);
                noData.setVisibility(View.VISIBLE);
            }
        });
    }

    @OnClick({R.id.title_back, R.id.title_right})
    public void onViewClicked(View view) {
        // Back closes the screen. The right title button opens the time picker, whose result
        // arrives in onActivityResult.
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_right:
                Intent intent = new Intent(this, TimeSelectActivity.class);
                startActivityForResult(intent, REQUEST_CODE_TIME);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or unrelated results leave the current range and page untouched.
        if (requestCode == REQUEST_CODE_TIME && resultCode == Activity.RESULT_OK) {
            // A missing extra yields null, which makes requestOrderList fall back to type 1 with
            // no time filter.
            startTime = data.getStringExtra("startTime");
            endTime = data.getStringExtra("endTime");
            page = 1;
            requestOrderList();
        }
    }

    /**
     * Builds the request body from the shared fields. Example: page 2 with both times set sends
     * type 3, page 2, stime and ltime; with either time empty it sends only type 1 and page 2.
     */
    private void requestOrderList() {
        Integer type = 1;
        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
            type = 3;
        }
        JSONObject object = new JSONObject();
        try {
            object.put("type", type);
            object.put("page", page);
            // type is unboxed for this comparison, so it compares by value.
            if (type == 3) {
                object.put("stime", startTime);
                object.put("ltime", endTime);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String data = object.toString();
        Call<BizResponse> call = HttpUtils.requestData("biz/paidan/order/items", data);
        call.enqueue(new Callback<BizResponse>() {
            @Override
            public void onResponse(Call<BizResponse> call, Response<BizResponse> response) {
                BizResponse bizResponse = response.body();
                if (bizResponse == null) {
                    // A null body goes through onFailure with a null Throwable, so it gets the
                    // same rollback, toast and empty view as a transport failure.
                    onFailure(call, null);
                    return;
                }
                if (bizResponse.error.equals("0")) {
                    Data data = bizResponse.data;
                    // The full-screen loading view is hidden on the first successful list
                    // response, and also when a request fails. Later refreshes rely on the spring
                    // view's own header and footer.
                    if (!isInit) {
                        hindLoadingProgress();
                        isInit = true;
                    }
                    prompt_url = data.prompt_url;
                    // After load-more moves page from 3 to 4, an empty reply sets it back to 3 and
                    // keeps the rows already loaded. On page 1 the empty-state view is shown
                    // instead.
                    if (data.items == null || data.items.size() <= 0) {
                        Log.e("CancleOrderFormActivity", "获取派单列表数据为null");
                        springView.onFinishFreshAndLoad();
                        if (page > 1) {
                            page--;
                            return;
                        }
                        noData.setVisibility(View.VISIBLE);
                        return;
                    }
                    // A missing or non-numeric count_money is caught here, so the previous totals
                    // stay shown and the items are still applied.
                    try {
                        tvTodayNum.setText(String.format(getResources().getString(R.string.单量), new Integer(data.total_count)));
                        tvTotalNum.setText(String.format(getResources().getString(R.string.金额), Double.parseDouble(data.count_money)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // page 1 replaces the adapter data, and any later page appends to it.
                    if (page == 1) {
                        mAdapter.setData(data.items);
                    }
                    if (page > 1) {
                        mAdapter.addData(data.items);
                    }
                } else {
                    MyToast.getInstance().showToast(bizResponse.message, SuperToast.Background.GRAY);
                    // A server-side error hides the full-screen loader even before isInit is set,
                    // and undoes any load-more increment.
                    hindLoadingProgress();
                    if (page > 1) {
                        page--;
                    }
                }
                // Reached both after applying items and after a server error; either way the
                // empty-state view is hidden, so rows already shown stay visible.
                springView.onFinishFreshAndLoad();
                noData.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<BizResponse> call, Throwable t) {
                // Stops the header and footer animation and undoes any load-more increment, so the
                // next load-more asks for the same page again.
                springView.onFinishFreshAndLoad();
                hindLoadingProgress();
                if (page > 1) {
                    page--;
                }
                MyToast.getInstance().showToast(R.string.网络异常, SuperToast.Background.GRAY);
                noData.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Hides both the loading frame and its indicator. The list callbacks call it on every failure
     * or server error, not only on the first response.
     */
    public void hindLoadingProgress() {
        flLoading.setVisibility(View.GONE);
        ivLoading.setVisibility(View.GONE);
    }
}
