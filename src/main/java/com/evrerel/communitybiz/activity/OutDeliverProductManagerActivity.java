/*
 * Lists the shop's takeout products. onCreate binds ProductManagerAdapter to the list view,
 * registers with EventBus and calls requestData. requestData posts "{}" to the product items path
 * and replaces the adapter's rows when the call succeeds. A RefreshEvent carrying "wai_ok" runs
 * the same request again, so the list reloads after a change. onDestroy unregisters from EventBus.
 */
package com.evrerel.communitybiz.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.evrerel.communitybiz.R;
import com.evrerel.communitybiz.adapter.ProductManagerAdapter;
import com.evrerel.communitybiz.model.BizResponse;
import com.evrerel.communitybiz.model.RefreshEvent;
import com.evrerel.communitybiz.utils.HttpUtils;
import com.evrerel.communitybiz.utils.MyToast;
import com.github.johnpersano.supertoasts.SuperToast;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The takeout products, listed through ProductManagerAdapter; reloads when a row changes one
 * ("wai_ok").
 */
public class OutDeliverProductManagerActivity extends BaseActivity {

    private ProductManagerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_out_deliver_product_manager);
        ((TextView) findViewById(R.id.title_name)).setText(R.string.商品管理);
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter = new ProductManagerAdapter(this);
        ((ListView) findViewById(R.id.list_view)).setAdapter(adapter);
        // Registering before the first request means a "wai_ok" event posted while that request is
        // in flight also triggers a reload; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        requestData();
    }

    public void requestData() {
        HttpUtils.requestData("biz/waimai/product/product/items", "{}").enqueue(new Callback<BizResponse>() {
            @Override
            public void onResponse(Call<BizResponse> call, Response<BizResponse> response) {
                BizResponse bizResponse = response.body();
                // A null body, as from a non-success HTTP status or an unparsable reply, is
                // reported as a network error and leaves the current rows as they are.
                if (bizResponse == null) {
                    MyToast.getInstance().showToast(R.string.网络异常, SuperToast.Background.GRAY);
                    return;
                }
                // An error value of "0" means success; any other value shows the server's message
                // and keeps the old list.
                if ("0".equals(bizResponse.error)) {
                    // setDatas swaps in the returned items, and notifyDataSetChanged then redraws
                    // the list with them.
                    adapter.setDatas(bizResponse.data.items);
                    adapter.notifyDataSetChanged();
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
     * With no thread mode given, EventBus calls this method on the thread that posted the event.
     */
    @Subscribe
    public void onEventMainThread(RefreshEvent event) {
        // Events carrying any other message are ignored here.
        if ("wai_ok".equals(event.getmMsg())) {
            requestData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, EventBus would keep a reference to the finished activity and keep
        // delivering events to it.
        EventBus.getDefault().unregister(this);
    }
}
