/*
 * Lists all shop reviews page by page and passes the review counts and average score to the
 * hosting ShopEvaluationActivity. initData sets up a SpringView: pulling down reloads page 1 and
 * pulling up asks for the next page. It then marks the fragment prepared and tries lazyLoad.
 * requestData posts the page and type to biz/comment/items asynchronously. Its callback replaces
 * the adapter rows on page 1, appends them on later pages, and rolls pageNum back when a later
 * page fails. A shop_reply_refresh event from EventBus reloads page 1 with a progress dialog.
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
import com.evrerel.communitybiz.activity.ShopEvaluationActivity;
import com.evrerel.communitybiz.adapter.ShopEvaluationAdapter;
import com.evrerel.communitybiz.model.BizResponse;
import com.evrerel.communitybiz.model.Comment;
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
 * 店铺评价 全部
 */

public class AllEvaFragment extends CustomerBaseFragment {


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
     * Holds only the items of the most recent response; the adapter keeps the accumulated rows.
     */
    private List<Items> datas = new ArrayList<>();
    /**
     * Page of the last request, starting at 1. The callbacks read this field, not the page
     * argument, to decide between replacing and appending.
     */
    private int pageNum = 1;
    private boolean isPrepared = false;
    /**
     * Set after the first successful response so lazyLoad does not fetch again.
     */
    private boolean mHasLoadedOnce = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so events reach the fragment for its
        // whole lifetime, even while its view is gone.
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
                requestData(pageNum, 0, false);
            }

            @Override
            public void onLoadmore() {
                pageNum++;
                requestData(pageNum, 0, false);

            }
        });
        // isPrepared is set only after the adapter and listener exist, so lazyLoad fetches nothing
        // until the list is ready.
        isPrepared = true;
        lazyLoad();

    }

    /**
     * type 0表示全部 1表示好评 2中评 3差评
     *
     * @param pageNum
     */
    public void requestData(int pageNum, int type, boolean show) {
        JSONObject object = new JSONObject();
        try {
            // For page 2 of all reviews the body is {"page":2,"type":0}.
            object.put("page", pageNum);
            object.put("type", type);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        String msgInfo = object.toString();
        // Only the event refresh passes true. Both callbacks dismiss the dialog whether or not it
        // was shown.
        if (show) {
            CustomeroadingIndicatorDialog.showProgressDialog(getActivity());

        }

        Call<BizResponse> call = HttpUtils.requestData("biz/comment/items", msgInfo);
        call.enqueue(new Callback<BizResponse>() {
            @Override
            public void onResponse(Call<BizResponse> call, Response<BizResponse> response) {
                // The response can arrive after the view is destroyed; returning here keeps the
                // callback from updating views that no longer exist.
                if (getView() == null) {
                    return;
                }
                try {
                    springView.onFinishFreshAndLoad();
                    hideProgress();
                    CustomeroadingIndicatorDialog.dismiss();
                    final BizResponse bizResponse = response.body();
                    Data data = bizResponse.data;
                    if (bizResponse.error.equals("0")) {
                        mHasLoadedOnce = true;

                        List<String> comment = new ArrayList<>();
                        datas = bizResponse.data.items;
                        // Page 1 also refreshes the header. The four counts go in the order all,
                        // good, medium, bad, and avg_score is parsed as a float. The cast needs
                        // the host to be ShopEvaluationActivity; another host or a non-numeric
                        // score throws into the catch below.
                        if (AllEvaFragment.this.pageNum == 1) {
                            Comment commentData = data.comment;
                            comment.add(commentData.all_comment);
                            comment.add(commentData.g_comment);
                            comment.add(commentData.z_comment);
                            comment.add(commentData.b_comment);
                            ((ShopEvaluationActivity) getActivity()).assginment(Float.parseFloat(data.avg_score), comment);
                            adapter.setDatas(datas);
                            adapter.notifyDataSetChanged();
                        } else {
                            adapter.appendDatas(datas);
                            adapter.notifyDataSetChanged();
                        }
                        // The empty-state frame follows the adapter's total rows, so an empty
                        // later page keeps it hidden.
                        if (adapter.getDatas().size() == 0) {
                            noData.setVisibility(View.VISIBLE);
                        } else {
                            noData.setVisibility(View.GONE);
                        }
                    } else {
                        // A server error undoes the load-more step. For example, a failed page 3
                        // leaves pageNum at 2, so the next pull asks for 3 again.
                        if (AllEvaFragment.this.pageNum > 1) {
                            AllEvaFragment.this.pageNum--;
                        }
                        MyToast.getInstance().showToast(bizResponse.message, SuperToast.Background.GRAY);

                    }
                } catch (Exception e) {
                    // Any exception while reading the body, such as a null body or a null comment
                    // block, also rolls the page back. It then shows a toast and passes the
                    // exception to Utils.saveCrashInfo2File.
                    if (AllEvaFragment.this.pageNum > 1) {
                        AllEvaFragment.this.pageNum--;
                    }
                    ToastUtil.show(getActivity(), getString(R.string.出现异常));
                    Utils.saveCrashInfo2File(e);
                }

            }

            @Override
            public void onFailure(Call<BizResponse> call, Throwable t) {
                if (AllEvaFragment.this.pageNum > 1) {
                    AllEvaFragment.this.pageNum--;
                }
                springView.onFinishFreshAndLoad();
                hideProgress();
                CustomeroadingIndicatorDialog.dismiss();
                MyToast.getInstance().showToast(R.string.网络异常, SuperToast.Background.GRAY);

            }
        });
    }

    /**
     * Hides the loading indicator and its frame; both callbacks call it.
     */
    public void  hideProgress()
    {
        ivLoading.setVisibility(View.GONE);
        flLoading.setVisibility(View.GONE);
    }
    @Override
    protected void lazyLoad() {

        // Fetches only when the inherited isVisible flag is true, nothing has loaded yet and
        // initData has run.
        if (!isVisible || mHasLoadedOnce || !isPrepared) {
            return;
        }
        if (pageNum == 1) {
            pageNum = 1;

        }

        requestData(pageNum, 0, false);

    }

    @Subscribe
    public void onEventMainThread(RefreshEvent event) {
        String msg = event.getmMsg();
        // Any other message is ignored. A match resets to page 1 and shows the progress dialog
        // while reloading.
        if ("shop_reply_refresh".equals(msg)) {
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
