/*
 * Shows a paged list of queue entries fetched from the biz/yuyue/paidui/items endpoint.
 * onActivityCreated sets up the adapter and the pull view, then lazyLoad fetches page 1 once the
 * fragment is visible and prepared. Pulling down reloads page 1, pulling up asks for the next
 * page, and a queue_ok RefreshEvent also reloads page 1. A page-1 reply replaces the adapter's
 * rows, a later page's reply appends to them, and a failed later page steps pageNum back so the
 * next pull asks for it again.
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
import com.evrerel.communitybiz.adapter.QueueTakeAdapter;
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

public class QueueTakeFragment extends CustomerBaseFragment {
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
     * Each successful response replaces this list with that response's items before they go to the
     * adapter.
     */
    private List<Items> itemses = new ArrayList<>();
    private QueueTakeAdapter queueTakeAdapter;
    /**
     * Page of the latest request. onResponse reads its own page argument, not this field, to
     * choose between replacing and appending rows.
     */
    private int pageNum = 1;
    /**
     * isPrepared turns true only after initData has set up the adapter and listeners.
     * mHasLoadedOnce turns true only after a successful reply. lazyLoad needs the first and stops
     * once the second is set.
     */
    private boolean isPrepared = false;
    private boolean mHasLoadedOnce = false;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This registration is paired with the unregister in onDestroy, so onEventMainThread
        // receives events for the fragment's whole lifetime.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_queue, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
    }

    private void initData() {
        tvTop.setVisibility(View.VISIBLE);
        queueTakeAdapter = new QueueTakeAdapter(getActivity());
        listView.setAdapter(queueTakeAdapter);

        springView.setHeader(new DefaultHeader(getActivity()));
        springView.setFooter(new DefaultFooter(getActivity()));
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts paging at page 1, which makes onResponse replace the rows
                // instead of appending them.
                pageNum = 1;
                requestData(pageNum, false);
                springView.onFinishFreshAndLoad();
            }
            @Override
            public void onLoadmore() {
                // pageNum is advanced before the request is sent; if that page fails, the callback
                // steps it back.
                pageNum++;
                requestData(pageNum, false);
                springView.onFinishFreshAndLoad();
            }
        });
        isPrepared = true;
        lazyLoad();
    }

    @Override
    protected void lazyLoad() {
        // isVisible comes from the base fragment. The first load waits until the fragment is both
        // shown and set up, and this path loads at most once; refresh, load-more and events fetch
        // regardless.
        if (!isVisible || mHasLoadedOnce || !isPrepared) {
            return;
        }
        pageNum = 1;
        requestData(pageNum, false);
    }

    public void requestData(final int page, boolean show) {
        JSONObject object =new JSONObject();
        try {
            object.put("page",page);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String requestJson = object.toString();
        // The body is the JSON object holding only the page number, and the reply is handled on
        // the enqueued callback.
        Call<BizResponse> call = HttpUtils.requestData("biz/yuyue/paidui/items", requestJson);
        call.enqueue(new Callback<BizResponse>() {
            @Override
            public void onResponse(Call<BizResponse> call, Response<BizResponse> response) {
                // The loading overlay is hidden on every outcome, before the body is checked.
                hideProgress();
                BizResponse bizResponse = response.body();
                if (bizResponse == null) {
                    // pageNum rolls back only for a later page, and only if no newer request has
                    // moved it since. For example, load-more to page 3 fails while pageNum is
                    // still 3, so it returns to 2 and the next pull requests 3 again. A failed
                    // page 1 leaves pageNum at 1.
                    if (page > 1 && pageNum == page) {
                        pageNum--;
                    }
                    MyToast.getInstance().showToast(R.string.网络异常, SuperToast.Background.GRAY);
                    return;
                }
                // An error value of "0" marks success; any other value shows the server's message
                // instead.
                if (bizResponse.error.equals("0")) {
                    mHasLoadedOnce = true;
                    Data data = bizResponse.data;
                    itemses = data.items;
                    // The captured page is tested rather than pageNum, so a late reply is still
                    // replaced or appended according to the page it asked for.
                    if (page == 1) {
                        queueTakeAdapter.setDatas(itemses);
                        queueTakeAdapter.notifyDataSetChanged();
                    } else {
                        queueTakeAdapter.appendDatas(itemses);
                        queueTakeAdapter.notifyDataSetChanged();
                    }
                } else {
                    if (page > 1 && pageNum == page) {
                        pageNum--;
                    }
                    MyToast.getInstance().showToast(bizResponse.message, SuperToast.Background.GRAY);
                }
            }

            @Override
            public void onFailure(Call<BizResponse> call, Throwable t) {
                hideProgress();
                if (page > 1 && pageNum == page) {
                    pageNum--;
                }
                MyToast.getInstance().showToast(R.string.网络异常, SuperToast.Background.GRAY);
            }
        });
    }

    @Subscribe
    public void onEventMainThread(RefreshEvent event) {
        // Only the queue_ok message triggers a reload from page 1; any other RefreshEvent message
        // is ignored.
        if (event.getmMsg().equals("queue_ok")) {
            pageNum = 1;
            requestData(pageNum, true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void hideProgress() {
        ivLoading.setVisibility(View.GONE);
        flLoading.setVisibility(View.GONE);
    }
}
