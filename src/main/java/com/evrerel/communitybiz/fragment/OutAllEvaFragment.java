/*
 * Lists evaluation comments from the "biz/waimai/comment/comment/items" endpoint in a
 * pull-to-refresh, pageable list, and on page 1 passes the shop's rating summary to the hosting
 * activity. onCreateView binds the views and runs initData, which sets the adapter and SpringView
 * listeners, marks the fragment prepared and tries a lazy first load. Each request posts page and
 * type. Its callback replaces or appends rows, toggles the empty-state frame and rolls pageNum
 * back on failure. A RefreshEvent "wai_reply" reloads page 1 with a progress dialog, and EventBus
 * registration lasts from onCreate to onDestroy.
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
import com.evrerel.communitybiz.activity.OutDeliverEvaluationActivity;
import com.evrerel.communitybiz.adapter.EvaluationAdapter;
import com.evrerel.communitybiz.model.BizResponse;
import com.evrerel.communitybiz.model.Comment;
import com.evrerel.communitybiz.model.Items;
import com.evrerel.communitybiz.model.RefreshEvent;
import com.evrerel.communitybiz.model.ShopInfo;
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

public class OutAllEvaFragment extends CustomerBaseFragment {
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
    /**
     * Holds only the latest page's items; the accumulated rows live in the adapter.
     */
    private List<Items> datas = new ArrayList<>();
    private EvaluationAdapter adapter;
    private int pageNum = 1;
    private boolean isPrepared = false;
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
        // Called after bind so that initData can use the bound views.
        initData(view);
        return view;
    }

    private void initData(View view) {
        adapter = new EvaluationAdapter(getActivity());
        lvMessage.setAdapter(adapter);
        springView.setHeader(new DefaultHeader(getActivity()));
        springView.setFooter(new DefaultFooter(getActivity()));
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                // Every caller in this fragment passes 0 as type.
                requestData(pageNum, 0, false);
            }

            @Override
            public void onLoadmore() {
                pageNum++;
                requestData(pageNum, 0, false);
            }
        });
        isPrepared = true;
        lazyLoad();
    }

    /**
     * Builds {"page": page, "type": type}; show decides whether a modal progress dialog opens
     * before the call, and both callbacks dismiss it.
     */
    public void requestData(int page, int type, boolean show) {
        JSONObject object = new JSONObject();
        try {
            object.put("page", page);
            object.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String data = object.toString();
        if (show) {
            CustomeroadingIndicatorDialog.showProgressDialog(getActivity());
        }
        Call<BizResponse> call = HttpUtils.requestData("biz/waimai/comment/comment/items", data);
        call.enqueue(new Callback<BizResponse>() {
            @Override
            public void onResponse(Call<BizResponse> call, Response<BizResponse> response) {
                // The reply can arrive after the view is gone; returning early skips all UI work
                // in that case.
                if (getView() == null) {
                    return;
                }
                // Any exception inside, such as a null body, a missing field, an unparsable score
                // or a host of another type, lands in the catch below, which rolls back the page,
                // shows a toast and writes the crash to a file.
                try {
                    springView.onFinishFreshAndLoad();
                    hideProgress();
                    CustomeroadingIndicatorDialog.dismiss();
                    BizResponse bizResponse = response.body();
                    if (bizResponse.error.equals("0")) {
                        mHasLoadedOnce = true;
                        List<String> ratio = new ArrayList<>();
                        Comment comment = bizResponse.data.comment;
                        ShopInfo info = bizResponse.data.shop_info;
                        datas = bizResponse.data.items;
                        // The field pageNum at reply time, not the page that was sent, decides
                        // between replacing and appending.
                        if (pageNum == 1) {
                            adapter.setDatas(datas);
                            adapter.notifyDataSetChanged();
                            // The list order is all, g, z, b counts; the host is cast to
                            // OutDeliverEvaluationActivity and receives the list with praise_bl
                            // and the three parsed scores.
                            ratio.add(comment.all_comment);
                            ratio.add(comment.g_comment);
                            ratio.add(comment.z_comment);
                            ratio.add(comment.b_comment);
                            ((OutDeliverEvaluationActivity) getActivity()).assginment(info.praise_bl, Float.parseFloat(info.avg_score), Float.parseFloat(info.fuwu), Float.parseFloat(info.kouwei), ratio);
                        } else {
                            adapter.appendDatas(datas);
                            adapter.notifyDataSetChanged();
                        }
                        // Uses the adapter's total row count: an empty page 1 shows the empty
                        // view, while an empty later page appended to existing rows keeps it
                        // hidden.
                        if (adapter.getDatas().size() == 0) {
                            noData.setVisibility(View.VISIBLE);
                        } else {
                            noData.setVisibility(View.GONE);
                        }
                    } else {
                        // Rolls back any page above 1: with pageNum 3 failing it returns to 2, so
                        // load-more retries 3; a page-1 failure leaves it at 1.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        MyToast.getInstance().showToast(bizResponse.message, SuperToast.Background.GRAY);
                    }
                } catch (Exception e) {
                    if (pageNum > 1) {
                        pageNum--;
                    }
                    ToastUtil.show(getActivity(), getString(R.string.出现异常));
                    Utils.saveCrashInfo2File(e);
                }
            }

            @Override
            public void onFailure(Call<BizResponse> call, Throwable t) {
                // Same rollback as the error branches; this path also stops the spring animation,
                // hides the overlay and dismisses the dialog.
                if (pageNum > 1) {
                    pageNum--;
                }
                springView.onFinishFreshAndLoad();
                hideProgress();
                CustomeroadingIndicatorDialog.dismiss();
                MyToast.getInstance().showToast(R.string.网络异常, SuperToast.Background.GRAY);
            }
        });
    }

    public void hideProgress() {
        ivLoading.setVisibility(View.GONE);
        flLoading.setVisibility(View.GONE);
    }

    @Override
    protected void lazyLoad() {
        // The same guard as the first load: visible, prepared and not yet loaded successfully.
        if (!isVisible || mHasLoadedOnce || !isPrepared) {
            return;
        }
        if (pageNum == 1) {
            pageNum = 1;
        }
        requestData(pageNum, 0, false);

    }

    // Reloads the first page after a reply has been posted
    @Subscribe
    public void onEventMainThread(RefreshEvent event) {
        String msg = event.getmMsg();
        // With the constant first, a null message simply does not match.
        if ("wai_reply".equals(msg)) {
            pageNum = 1;
            requestData(pageNum, 0, true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
