/*
 * Shows a pull-to-refresh, pageable list of seat order items fetched from the
 * "biz/yuyue/dingzuo/items" endpoint. Once the activity is created, initData wires the adapter and
 * SpringView listeners, marks the fragment prepared and tries a lazy first load. Refresh resets to
 * page 1, load-more advances pageNum, and each request's callback replaces or appends adapter
 * rows. pageNum is shared by the listeners, the callback and the event handler, and a failed later
 * page rolls it back. An EventBus RefreshEvent carrying "order_seat_ok" reloads page 1, and the
 * fragment is registered from onCreate to onDestroy.
 */
package com.evrerel.communitybiz.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.johnpersano.supertoasts.SuperToast;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.evrerel.communitybiz.R;
import com.evrerel.communitybiz.adapter.OrderSeatAdapter;
import com.evrerel.communitybiz.model.BizResponse;
import com.evrerel.communitybiz.model.Data;
import com.evrerel.communitybiz.model.Items;
import com.evrerel.communitybiz.model.RefreshEvent;
import com.evrerel.communitybiz.utils.HttpUtils;
import com.evrerel.communitybiz.utils.MyToast;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderSeatFragment extends CustomerBaseFragment {
    @BindView(R.id.list_view)
    ListView listView;
    @BindView(R.id.spring_view)
    SpringView springView;
    @BindView(R.id.tv_top)
    TextView tvTop;
    @BindView(R.id.iv_loading)
    AVLoadingIndicatorView ivLoading;
    @BindView(R.id.fl_loading)
    FrameLayout flLoading;
    /**
     * Holds only the items of the latest successful page; the adapter keeps the accumulated rows.
     */
    private List<Items> itemses = new ArrayList<>();
    private OrderSeatAdapter orderSeatAdapter;
    /**
     * One-based counter of the last page requested.
     */
    private int pageNum = 1;
    /**
     * isPrepared turns true once initData has set the adapter and listeners; mHasLoadedOnce turns
     * true after the first successful reply, and from then on lazyLoad does nothing.
     */
    private boolean isPrepared = false;
    private boolean mHasLoadedOnce = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so onEventMainThread receives
        // RefreshEvent for the fragment's whole life, even while it has no view.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; ButterKnife then fills the @BindView fields from this view,
        // and initData depends on them.
        View view = inflater.inflate(R.layout.fragment_queue, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs here rather than in onCreateView, when the views bound there already exist and
        // getActivity returns the host.
        initData();
    }

    private void initData() {
        tvTop.setVisibility(View.GONE);
        orderSeatAdapter = new OrderSeatAdapter(getActivity());
        listView.setAdapter(orderSeatAdapter);
        springView.setHeader(new DefaultHeader(getActivity()));
        springView.setFooter(new DefaultFooter(getActivity()));
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                requestData(pageNum, false);
                springView.onFinishFreshAndLoad();
            }

            @Override
            public void onLoadmore() {
                // The counter moves ahead before the request; if that page fails, the callbacks
                // step it back.
                pageNum++;
                requestData(pageNum, false);
                springView.onFinishFreshAndLoad();
            }
        });
        // Set before lazyLoad so that its isPrepared guard passes on this first call.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    protected void lazyLoad() {
        // Loads only when the inherited isVisible flag is set, the views are prepared and no page
        // has loaded successfully yet.
        if (!isVisible || mHasLoadedOnce || !isPrepared) {
            return;
        }
        pageNum = 1;
        requestData(pageNum, false);
    }

    /**
     * Posts {"page": page} as JSON and handles the reply asynchronously; page is final so the
     * callback knows which page it answers.
     */
    public void requestData(final int page, boolean show) {
        JSONObject object = new JSONObject();
        try {
            object.put("page", page);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String json = object.toString();
        Call<BizResponse> call = HttpUtils.requestData("biz/yuyue/dingzuo/items", json);
        call.enqueue(new Callback<BizResponse>() {
            @Override
            public void onResponse(Call<BizResponse> call, Response<BizResponse> response) {
                // The loading overlay is hidden and the spring animation ended for every reply,
                // including one with an empty body.
                hideProgress();
                springView.onFinishFreshAndLoad();
                BizResponse bizResponse = response.body();
                if (bizResponse == null) {
                    MyToast.getInstance().showToast(R.string.网络异常, SuperToast.Background.GRAY);
                    // Rolls back only when the failed page is still the newest one requested: with
                    // pageNum 3 and page 3 failing, pageNum becomes 2, so the next load-more asks
                    // for 3 again; if a refresh has already set pageNum to 1, the stale page 3
                    // leaves it alone.
                    if (page > 1 && page == pageNum) {
                        pageNum--;
                    }
                    return;
                }
                // An error code of "0" means success; any other value shows the server's message
                // and applies the same rollback.
                if (bizResponse.error.equals("0")) {
                    mHasLoadedOnce = true;
                    Data data = bizResponse.data;
                    itemses = data.items;
                    // Page 1 replaces the adapter rows and later pages are appended. The check
                    // reads the page argument, not the field pageNum.
                    if (page == 1) {
                        orderSeatAdapter.setDatas(itemses);
                        orderSeatAdapter.notifyDataSetChanged();
                    } else {
                        orderSeatAdapter.appendDatas(itemses);
                        orderSeatAdapter.notifyDataSetChanged();
                    }
                } else {
                    MyToast.getInstance().showToast(bizResponse.message, SuperToast.Background.GRAY);
                    if (page > 1 && page == pageNum) {
                        pageNum--;
                    }
                }
            }

            @Subscribe
            public void onEventMainThread(RefreshEvent event) {
                String msg = event.getmMsg();
                if (msg.equals("order_seat_ok")) {
                    pageNum = 1;
                    requestData(pageNum, true);
                }
            }

            @Override
            public void onFailure(Call<BizResponse> call, Throwable t) {
                hideProgress();
                springView.onFinishFreshAndLoad();
                MyToast.getInstance().showToast(R.string.网络异常, SuperToast.Background.GRAY);
                if (page > 1 && page == pageNum) {
                    pageNum--;
                }
            }
        });
    }

    // Reloads the first page once a seat order has been handled
    @Subscribe
    public void onEventMainThread(RefreshEvent event) {
        String msg = event.getmMsg();
        if (msg.equals("order_seat_ok")) {
            pageNum = 1;
            requestData(pageNum, true);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Hides both the spinner and its container frame; every callback path calls it.
     */
    public void hideProgress() {
        ivLoading.setVisibility(View.GONE);
        flLoading.setVisibility(View.GONE);
    }
}
