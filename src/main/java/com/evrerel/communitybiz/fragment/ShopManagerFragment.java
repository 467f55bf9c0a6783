/*
 * Shows a shop's management dashboard. When the activity is created, and whenever the fragment
 * becomes visible again, it posts an empty JSON body to the shop info endpoint. A successful
 * response fills today's order count and turnover, shows or hides the dine-in, live and
 * order/bills/goods entries, and stores the returned links and app id in static Api fields.
 * onViewClicked later reads those statics to open either a native screen or WebActivity with a url
 * extra, so a tap only gets current links after a successful request.
 */
package com.evrerel.communitybiz.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Group;
import android.support.constraint.Guideline;

import butterknife.ButterKnife;

import com.biz.httputils.HttpRequestUtil;
import com.biz.httputils.listener.HttpRequestCallback;
import com.biz.httputils.mode.BizResponse;
import com.biz.httputils.mode.Data;
import com.common.bleutils.ValueStoreUtil;
import com.evrerel.communitybiz.R;
import com.evrerel.communitybiz.activity.ShopStatusActivity;
import com.evrerel.communitybiz.activity.ShopEvaluationActivity;
import com.evrerel.communitybiz.activity.ProductManagerActivity;
import com.evrerel.communitybiz.activity.HistoryOrderActivity;
import com.evrerel.communitybiz.activity.WebActivity;
import com.evrerel.communitybiz.activity.ShopLiveActivity;
import com.evrerel.communitybiz.activity.ShopSettingActivity;
import com.evrerel.communitybiz.model.Api;
import com.evrerel.communitybiz.utils.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import org.json.JSONObject;

public class ShopManagerFragment extends BaseFragment {
    TextView tvTurnover;
    TextView tvOrderCount;

    ImageView ivWaimai;
    ImageView ivTangshi;
    ImageView ivTime;
    ImageView ivActivity;
    ImageView ivEvaluation;
    ImageView ivDelivery;
    ImageView ivDuizhang;
    ImageView ivHistory;
    ImageView ivShopSetting;

    SmartRefreshLayout srlRefresh;

    Group groupTangShi;
    View bg1;
    Guideline guideline1;
    Guideline guideline2;
    Guideline guideline3;
    TextView tag1;
    TextView tag2;
    TextView tag3;
    TextView tag4;
    TextView tag5;
    TextView tag6;
    TextView tag7;
    TextView tag8;
    TextView tag9;
    TextView tag10;
    TextView tag11;
    TextView tag12;

    /**
     * Last successful response; each onSuccess replaces it.
     */
    private Data data;
    ImageView ivYOrder;
    TextView tvYOrder;
    ImageView ivYBills;
    TextView tvYBills;
    ImageView ivYGoods;
    ImageView ivLive;

    TextView tvYGoods;
    TextView tvLive;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflated with a null parent, so the root's layout parameters are not resolved against
        // container. ButterKnife.bind must come right after, because the next lines dereference
        // the bound srlRefresh.
        View root = inflater.inflate(R.layout.fragment_new_shop_manager_layout, null);
        ButterKnife.bind(this, root);

        srlRefresh.setRefreshHeader(new ClassicsHeader(getContext()));
        srlRefresh.setEnableLoadMore(false);
        // Both pull-to-refresh and load-more are turned off, so the listener below runs only if
        // refreshing is enabled or started programmatically.
        srlRefresh.setEnableRefresh(false);
        srlRefresh.setOnRefreshListener((refreshLayout) -> {
            request("biz/shop/shop/info");
        });


        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        request("biz/shop/shop/info");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // onHiddenChanged can run before any view has been bound, and the request callbacks
            // use srlRefresh and the other bound fields, so the request is sent only once binding
            // has happened.
            if (srlRefresh != null) {
                request("biz/shop/shop/info");
            }
        }
    }

    public void request(String url) {
        // An empty JSONObject, so the body is always "{}" and the endpoint is chosen by url alone.
        JSONObject json = new JSONObject();
        HttpRequestUtil.httpRequest(url, json.toString(), new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse model) {
                data = model.data;
                // Every outcome calls finishRefresh, so a refresh header that was started never
                // keeps spinning.
                srlRefresh.finishRefresh();
                tvOrderCount.setText(data.today_order);
                tvTurnover.setText(data.today_amount);

                // Comparing against the literal first is null-safe: a missing have_dinein counts
                // as not "1" and hides the dine-in group.
                boolean isTangshi = "1".equals(data.have_dinein);
                groupTangShi.setVisibility(isTangshi ? View.VISIBLE : View.GONE);
                ValueStoreUtil.getInstance().putValueInMemory("tangShiInstructionLink",data.dine_intro_link);
                // These statics are shared with onViewClicked. Each successful response overwrites
                // them, and until the first one they hold whatever Api initialises them to.
                Api.yxOrderUrl = data.qiang_order_url;
                Api.yxBillsUrl = data.qiang_bills_url;
                Api.yxGoodsUrl = data.qiang_product_url;
                Api.wxAppId = data.wxapp_appid;
                Api.haveLive = data.have_live;
                Api.LOCAL_SHOP = data.stbiz_url;


                if ("1".equals(Api.haveLive)){
                    ivLive.setVisibility(View.VISIBLE);
                    tvLive.setVisibility(View.VISIBLE);
                }else {
                    ivLive.setVisibility(View.GONE);
                    tvLive.setVisibility(View.GONE);
                }

                // These three pairs are only hidden here, never made visible again. Once a
                // response lacks one of the URLs, that entry stays gone for the life of this view
                // even if a later response supplies it.
                if (TextUtils.isEmpty(Api.yxOrderUrl)) {
                    ivYOrder.setVisibility(View.GONE);
                    tvYOrder.setVisibility(View.GONE);
                }
                if (TextUtils.isEmpty(Api.yxBillsUrl)) {
                    ivYBills.setVisibility(View.GONE);
                    tvYBills.setVisibility(View.GONE);
                }
                if (TextUtils.isEmpty(Api.yxGoodsUrl)) {
                    ivYGoods.setVisibility(View.GONE);
                    tvYGoods.setVisibility(View.GONE);
                }



            }

            @Override
            public void onFailure(int code, String msg) {
                // On failure, data, the labels and the Api statics keep their values from the last
                // success.
                srlRefresh.finishRefresh();
            }

            @Override
            public void goLogin() {
                // The refresh is stopped before handing off to Utils.goLogin with the current
                // activity.
                srlRefresh.finishRefresh();
                Utils.goLogin(getActivity());
            }
        });
    }

    public void onViewClicked(View view) {
        // Web entries only put a url extra into this WebActivity intent and break. Native entries
        // start their own activity and leave this intent without extras, which the check at the
        // end uses to decide whether to launch it.
        Intent intent = new Intent(getContext(), WebActivity.class);
        Intent intent1;
        switch (view.getId()) {
            case R.id.iv_waimai:
                // Both entries open the same ProductManagerActivity. The static Api.isTangshi,
                // false for iv_waimai and true for iv_tangshi, is set before launch and is the
                // only difference between the two taps.
                Api.isTangshi = false;
                startActivity(new Intent(getContext(), ProductManagerActivity.class));
                break;
            case R.id.iv_tangshi:
                Api.isTangshi = true;
                startActivity(new Intent(getContext(), ProductManagerActivity.class));
                break;
            case R.id.iv_time:
                startActivity(new Intent(getContext(), ShopStatusActivity.class));
                break;
            case R.id.iv_shop_setting:
                startActivity(new Intent(getContext(), ShopSettingActivity.class));
                break;
            case R.id.iv_local:
                intent.putExtra("url", Api.LOCAL_SHOP);
                break;
            case R.id.iv_activity:
                intent.putExtra("url", Api.ACTIVITYCENTER);
                break;
            case R.id.iv_evaluation:
                startActivity(new Intent(getContext(), ShopEvaluationActivity.class));
                break;
            case R.id.iv_delivery:
                intent.putExtra("url", Api.DISTRIBUTIONCOOPERATION);
                break;
            case R.id.iv_duizhang:
                intent.putExtra("url", Api.RECONCILIATION);
                break;
            case R.id.iv_history:
                startActivity(new Intent(getContext(), HistoryOrderActivity.class));
                break;
            case R.id.iv_yOrder:
                intent.putExtra("url", Api.yxOrderUrl);
                break;
            case R.id.iv_yBills:
                intent.putExtra("url", Api.yxBillsUrl);
                break;

            case R.id.iv_yGoods:
                intent.putExtra("url", Api.yxGoodsUrl);
                break;

            // Launched through the host activity with its own intent; the WebActivity intent gets
            // no url here, so it is not started.
            case R.id.iv_live:
                intent1 = new Intent();
                intent1.setClass(getActivity(), ShopLiveActivity.class);
                getActivity().startActivity(intent1);

                break;
            default:
                break;
        }

        // hasExtra checks only for the key. For example, tapping iv_yOrder while Api.yxOrderUrl is
        // null still adds a "url" entry, so WebActivity opens with a null url.
        if (intent.hasExtra("url"))
            startActivity(intent);


    }
}
