/*
 * Lists the specifications of the product whose ID arrives in the product_id intent extra, and
 * lets the user delete them or open a screen to add one. A pull to refresh, or the automatic
 * refresh at startup, posts that ID to the spec items endpoint and replaces the adapter's rows and
 * the title with the response. A delete chosen in a row stores that row's index in position, posts
 * its spec_id and removes the row locally on success. A RefreshEvent carrying spe_ok, delivered
 * through EventBus between initData and onDestroy, restarts the refresh.
 */
package com.evrerel.communitybiz.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.biz.httputils.HttpRequestUtil;
import com.biz.httputils.listener.HttpRequestCallback;
import com.biz.httputils.mode.BizResponse;
import com.biz.httputils.mode.Data;
import com.biz.httputils.mode.Item;
import com.evrerel.communitybiz.R;
import com.evrerel.communitybiz.adapter.SpecificationAdapter;
import com.evrerel.communitybiz.model.RefreshEvent;
import com.evrerel.communitybiz.utils.CustomeroadingIndicatorDialog;
import com.evrerel.communitybiz.utils.ToastUtil;
import com.evrerel.communitybiz.utils.Utils;
import com.lcodecore.tkrefreshlayout.Footer.LoadingView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public class SpecificationActivity extends BaseActivity {


    TextView titleName;
    ListView lvMessage;
    LinearLayout llBottom;
    TwinklingRefreshLayout refreshLayout;

    private List<Item> itemes = new ArrayList<>();
    private SpecificationAdapter adapter;
    private String product_id;
    /**
     * Holds the row index from the latest adapter change callback, with -1 meaning none yet; the
     * delete success handler removes this index, so it must be set before requestDelete is called.
     */
    private int position = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_specification);
        ButterKnife.bind(this);
        initData();
    }


    private void initData() {
        // 注册EventBus
        EventBus.getDefault().register(this);
        product_id = getIntent().getStringExtra("product_id");
        adapter = new SpecificationAdapter(this);
        lvMessage.setAdapter(adapter);
        adapter.setChangeListener(new SpecificationAdapter.OnChangeListener() {
            @Override
            public void change(String op, int position) {
                // The index is saved before the request because the success callback removes the
                // row using this field, not a parameter of its own.
                SpecificationActivity.this.position = position;
                Item item = (Item) adapter.getDatas().get(position);
                // Only the delete op acts; any other op string is ignored here.
                if ("delete".equals(op)) {
                    requestDelete("biz/waimai/product/product/spec/delete", item.spec_id);
                }
            }
        });
        //头部
        SinaRefreshView headerView = new SinaRefreshView(this);
        headerView.setArrowResource(R.mipmap.arrow);
        headerView.setTextColor(0xff745d5c);
        refreshLayout.setHeaderView(headerView);
        //底部
        LoadingView loadingView = new LoadingView(this);
        refreshLayout.setBottomView(loadingView);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Each refresh reloads the full list for product_id in one request; with load-more
                // disabled below there is no paging.
                request("biz/waimai/product/product/spec/items", product_id);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {

            }
        });
        refreshLayout.setEnableLoadmore(false);
        // Starting a refresh here triggers onRefresh, which performs the first load, so the list
        // stays empty until that response arrives.
        refreshLayout.startRefresh();

    }

    public void onClick(View view) {

        Intent intent = new Intent();
        switch (view.getId()) {
            case com.evrerel.communitybiz.R.id.title_back:
                finish();
                break;
            // The add screen receives type "add" and this product's ID as extras.
            case R.id.ll_bottom:
                intent.setClass(SpecificationActivity.this, AddSpecificationActivity.class);
                intent.putExtra("type","add");
                intent.putExtra("product_id",product_id);
                startActivity(intent);
                break;
        }
    }
    public void request(String url, String poud_id) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("product_id", poud_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String req = jsonObject.toString();
        HttpRequestUtil.httpRequest(url, req, new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse bizResponse) {
                // Every callback ends the refresh animation first, so the spinner stops whatever
                // the outcome.
                refreshLayout.finishRefreshing();
                Data data = bizResponse.data;
                itemes = data.items;
                adapter.setDatas(itemes);
                adapter.notifyDataSetChanged();
                // The title shows the product name from the response, so it keeps its layout text
                // until the first load succeeds.
                titleName.setText(data.product_name);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                refreshLayout.finishRefreshing();
            }

            @Override
            public void goLogin() {
                refreshLayout.finishRefreshing();
                Utils.goLogin(SpecificationActivity.this);
            }
        });
    }

    /**
     * 删除
     * @param url
     * @param spec_id
     */
    public void requestDelete(String url, String spec_id) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("spec_id", spec_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String req = jsonObject.toString();
        CustomeroadingIndicatorDialog.showProgressDialog(this);
        HttpRequestUtil.httpRequest(url, req, new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse bizResponse) {
                CustomeroadingIndicatorDialog.dismiss();
                ToastUtil.show(SpecificationActivity.this, getString(R.string.删除成功));
                // Removing the row locally avoids a reload; for example, deleting the third row
                // sets position to 2, and this line removes index 2 from the adapter's list.
                adapter.getDatas().remove(position);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                CustomeroadingIndicatorDialog.dismiss();
            }

            @Override
            public void goLogin() {
                CustomeroadingIndicatorDialog.dismiss();
                Utils.goLogin(SpecificationActivity.this);
            }
        });
    }

    /**
     * 收到 spe_ok 事件后刷新列表。
     * @param event
     */
    @Subscribe
    public void onEventMainThread(RefreshEvent event) {
        String msg = event.getmMsg();
        // Any other message is ignored, so only spe_ok triggers a reload of the list.
        if(msg.equals("spe_ok")){
            refreshLayout.startRefresh();
        }
    }

    /**
     * 解除EventBus注册
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
