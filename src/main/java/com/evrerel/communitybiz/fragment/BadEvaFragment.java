/*
 * Lists the shop's bad reviews, type 3 in requestData's doc comment, page by page in a
 * pull-to-refresh list. initData attaches the adapter and a SpringView listener, then sets
 * isPrepared and calls lazyLoad. Pulling down reloads page 1 and pulling up advances a page.
 * requestData posts page and type to biz/comment/items asynchronously. On success page 1 replaces
 * the adapter rows and later pages append; errors roll pageNum back. EventBus registration lasts
 * from onCreate to onDestroy, and a shop_reply_refresh event reloads page 1 without the dialog.
 */
package com.evrerel.communitybiz.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.johnpersano.supertoasts.SuperToast;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.evrerel.communitybiz.R;
import com.evrerel.communitybiz.adapter.ShopEvaluationAdapter;
import com.evrerel.communitybiz.model.BizResponse;
import com.evrerel.communitybiz.model.Data;
import com.evrerel.communitybiz.model.Items;
import com.evrerel.communitybiz.model.RefreshEvent;
import com.evrerel.communitybiz.utils.CustomeroadingIndicatorDialog;
import com.evrerel.communitybiz.utils.HttpUtils;
import com.evrerel.communitybiz.utils.MyToast;
import com.evrerel.communitybiz.utils.ToastUtil;
import com.evrerel.communitybiz.utils.Utils;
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

/**
 * 店铺评价 差评
 */

public class BadEvaFragment extends CustomerBaseFragment {


    @BindView(R.id.lv_message)
    ListView lvMessage;
    @BindView(R.id.no_data)
    FrameLayout noData;
    @BindView(R.id.spring_view)
    SpringView springView;
    @BindView(R.id.iv_loading)
    AVLoadingIndicatorView ivLoading;
    @BindView(R.id.fl_loading)
    FrameLayout flLoading;
    private ShopEvaluationAdapter adapter;
    /**
     * Holds only the latest response's items; the adapter holds the full list.
     */
    private List<Items> datas = new ArrayList<>();
    /**
     * The callbacks consult this field rather than the page argument when deciding whether to
     * replace or append.
     */
    private int pageNum = 1;
    private boolean isPrepared = false;
    /**
     * Becomes true on the first successful response and then stops lazyLoad from fetching again.
     */
    private boolean mHasLoadedOnce = false;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_eva, null);
        ButterKnife.bind(this, view);
        initData(view);
        return view;
    }

    private void initData(View view) {
        adapter = new ShopEvaluationAdapter(getActivity());
        lvMessage.setAdapter(adapter);
        springView.setHeader(new DefaultHeader(getActivity()));
        springView.setFooter(new DefaultFooter(getActivity()));
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                requestData(pageNum,3,false);
            }

            @Override
            public void onLoadmore() {
                pageNum++;
                // Load-more advances the page before the request. onFailure and the error paths in
                // onResponse step it back.
                requestData(pageNum,3,false);

            }
        });
        isPrepared = true;
        lazyLoad();

    }

    /**
     * type 0表示全部 1表示好评 2中评 3差评
     * @param pageNum
     * @param type
     */
    public void requestData(int pageNum,int type,boolean show) {
        JSONObject object = new JSONObject();
        try {
            object.put("page", pageNum);
            // For page 1 of bad reviews this sends {"page":1,"type":3}.
            object.put("type",type);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        String msgInfo = object.toString();
        if (show) {
            CustomeroadingIndicatorDialog.showProgressDialog(getActivity());
        }
        Call<BizResponse> call = HttpUtils.requestData("biz/comment/items", msgInfo);
        call.enqueue(new Callback<BizResponse>() {
            @Override
            public void onResponse(Call<BizResponse> call, Response<BizResponse> response) {
                try {
                    springView.onFinishFreshAndLoad();
                    hideProgress();
                    CustomeroadingIndicatorDialog.dismiss();
                    final BizResponse bizResponse = response.body();
                    Data data = bizResponse.data;
                    // error is compared with the string "0"; a null body or null error throws into
                    // the catch below.
                    if (bizResponse.error.equals("0")) {
                        mHasLoadedOnce = true;

                        datas = bizResponse.data.items;
                        // No score or counts are read here; the page only replaces or extends the
                        // rows.
                        if (BadEvaFragment.this.pageNum == 1) {
                            adapter.setDatas(datas);
                            adapter.notifyDataSetChanged();
                        } else {
                            adapter.appendDatas(datas);
                            adapter.notifyDataSetChanged();
                        }
                        // Emptiness is judged on all accumulated rows, so an empty later page
                        // leaves the empty-state frame hidden.
                        if (adapter.getDatas().size()==0) {
                            noData.setVisibility(View.VISIBLE);
                        }else {
                            noData.setVisibility(View.GONE);
                        }


                    } else {
                        // A server error undoes the load-more step. At page 1 there is nothing to
                        // undo, so pageNum stays 1.
                        if (BadEvaFragment.this.pageNum > 1) {
                            BadEvaFragment.this.pageNum--;
                        }
                        MyToast.getInstance().showToast(bizResponse.message, SuperToast.Background.GRAY);

                    }
                } catch (Exception e) {
                    // A parse or null failure gets the same rollback, then an error toast and a
                    // call to Utils.saveCrashInfo2File.
                    if (BadEvaFragment.this.pageNum > 1) {
                        BadEvaFragment.this.pageNum--;
                    }
                    ToastUtil.show(getActivity(), getString(R.string.出现异常));
                    Utils.saveCrashInfo2File(e);
                }
            }

            @Override
            public void onFailure(Call<BizResponse> call, Throwable t) {
                // A network failure still closes the spring animation, loaders and dialog.
                // A failed load-more steps the page back so the same page is requested again.
                if (BadEvaFragment.this.pageNum > 1) {
                    BadEvaFragment.this.pageNum--;
                }
                springView.onFinishFreshAndLoad();
                hideProgress();
                CustomeroadingIndicatorDialog.dismiss();
                MyToast.getInstance().showToast(R.string.网络异常, SuperToast.Background.GRAY);
            }
        });

    }

    /**
     * Hides the loading indicator and its frame; called from both callbacks.
     */
    public void  hideProgress()
    {
        ivLoading.setVisibility(View.GONE);
        flLoading.setVisibility(View.GONE);
    }
    @Subscribe
    public void onEventMainThread(RefreshEvent event)
    {
        String msg = event.getmMsg();
        // Only this message triggers a reload. It resets to page 1 and keeps show false, so no
        // modal dialog appears.
        if (msg.equals("shop_reply_refresh"))
        {
            pageNum = 1;
            requestData(pageNum,3,false);
        }

    }

    @Override
    protected void lazyLoad() {
        // Skips unless the inherited isVisible flag is set, initData has run and no page has
        // loaded yet. A failed first load leaves mHasLoadedOnce false, so a later call retries.
        if (!isVisible || mHasLoadedOnce || !isPrepared) {
            return;
        }
        if (pageNum == 1) {
            pageNum = 1;

        }

        requestData(pageNum,3,false);


    }
    @Override
    public void onDestroy() {
        // Balances the EventBus registration made in onCreate.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
