/*
 * Paged list of collection records. initData sets up the adapter and the pull-to-refresh
 * container, then loads page 1. A refresh resets pageNum to 1 and a load-more increments it, and
 * both then call requestData. requestData posts pay_status and page to "biz/cashier/items". A
 * successful response replaces the adapter data when pageNum is 1 and appends to it otherwise.
 * Each failure path calls rollBackPage so that a failed load-more asks for the same page next
 * time, and both callbacks hide the loading overlay and end the refresh animation.
 */
package com.evrerel.communitybiz.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.johnpersano.supertoasts.SuperToast;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.evrerel.communitybiz.R;
import com.evrerel.communitybiz.adapter.ReceiveMoneyListAdapter;
import com.evrerel.communitybiz.model.BizResponse;
import com.evrerel.communitybiz.model.Items;
import com.evrerel.communitybiz.utils.HttpUtils;
import com.evrerel.communitybiz.utils.MyToast;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

public class ReceiveMoneyListActivity extends BaseActivity {


    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.list_view)
    ListView listView;
    @BindView(R.id.spring_view)
    SpringView springView;

    @BindView(R.id.iv_loading)
    AVLoadingIndicatorView ivLoading;
    @BindView(R.id.fl_loading)
    FrameLayout flLoading;




    /**
     * adapter
     */
    private ReceiveMoneyListAdapter receiveMoneyListAdaper;
    /**
     * Page last asked for, starting at 1. The refresh listener resets it, load-more raises it, and
     * rollBackPage lowers it after a failed later page.
     */
    int pageNum = 1;
    /**
     * Holds only the items of the latest successful response; each success overwrites it rather
     * than adding to it.
     */
    private List<Items> itemses= new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receive_money_list);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        titleName.setText(R.string.收款记录);

        receiveMoneyListAdaper = new ReceiveMoneyListAdapter(this);
        listView.setAdapter(receiveMoneyListAdaper);

        // A header and a footer are set so that both pull-down refresh and pull-up load-more are
        // available.
        springView.setHeader(new DefaultHeader(this));
        springView.setFooter(new DefaultFooter(this));
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                requestData(1, pageNum);
            }

            @Override
            public void onLoadmore() {
                // The counter is raised before the request so that the request asks for the next
                // page; if the load fails, rollBackPage undoes the step.
                pageNum++;
                requestData(1, pageNum);

            }
        });
        // Every call in this class passes 1 for pay_status; only the page number varies.
        requestData(1, pageNum);

    }

    @OnClick({R.id.title_back})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.title_back: //返回
                finish();
                break;

            default:
                break;
        }
    }


    public void requestData(int pay_status, int pageNum) {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("pay_status", pay_status);
            jsonObject.put("page", pageNum);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String json = jsonObject.toString();
        // Kept in a final local so the callbacks know which page this call asked for, even if
        // pageNum has changed before the response arrives.
        final int requestedPage = pageNum;
        Call<BizResponse> call = HttpUtils.requestData("biz/cashier/items", json);
        call.enqueue(new Callback<BizResponse>() {
            @Override
            public void onResponse(Call<BizResponse> call, retrofit2.Response<BizResponse> response) {
                // The loading overlay and the refresh animation are ended on every response,
                // whether it succeeds or not.
                hideProgress();
                springView.onFinishFreshAndLoad();
                BizResponse bizResponse = response.body();
                if (bizResponse == null) {
                    rollBackPage(requestedPage);
                    MyToast.getInstance().showToast(R.string.网络异常, SuperToast.Background.GRAY);
                    return;
                }
                if (bizResponse.error.equals("0")) {
                      itemses = bizResponse.data.items;
                    // When the counter is 1 the returned items replace the list; otherwise they
                    // are appended. For example, page 2's items go after page 1's.
                    if (ReceiveMoneyListActivity.this.pageNum == 1) {
                        receiveMoneyListAdaper.setDatas(itemses);
                        receiveMoneyListAdaper.notifyDataSetChanged();

                    } else {

                        receiveMoneyListAdaper.appendDatas(itemses);
                        receiveMoneyListAdaper.notifyDataSetChanged();
                    }


                } else {
                    rollBackPage(requestedPage);
                    MyToast.getInstance().showToast(bizResponse.message, SuperToast.Background.GRAY);
                }
            }

            @Override
            public void onFailure(Call<BizResponse> call, Throwable t) {
                // Rolls back first so that the counter is correct before the user can trigger
                // another load-more.
                rollBackPage(requestedPage);
                hideProgress();
                springView.onFinishFreshAndLoad();
                MyToast.getInstance().showToast(R.string.网络异常, SuperToast.Background.GRAY);
            }
        });
    }
    /**
     * Steps the page counter back when a later page could not be loaded.
     */
    private void rollBackPage(int requestedPage) {
        // Example: load-more raises pageNum from 2 to 3, and page 3 fails, so pageNum goes back to
        // 2 and the next load-more asks for 3 again. Page 1 is never rolled back. If a refresh has
        // already reset pageNum to 1, the counter no longer equals the requested page and is left
        // alone.
        if (requestedPage > 1 && pageNum == requestedPage) {
            pageNum--;
        }
    }

    /**
     * Hides both the overlay frame and the indicator inside it; nothing in this class shows them
     * again.
     */
    public void hideProgress(){
        flLoading.setVisibility(View.GONE);
        ivLoading.setVisibility(View.GONE);
    }
}
