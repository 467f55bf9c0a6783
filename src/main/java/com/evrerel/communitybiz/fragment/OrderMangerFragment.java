/*
 * Manages take-out orders across five status pages in a NoSlideViewPager, with a row of five
 * header tabs whose selected state follows the current page. onCreateView binds views and
 * registers on the default EventBus. onActivityCreated then builds the pages, and onDestroyView
 * unregisters and unbinds, so the bound fields are usable only between those calls. Order counts
 * arrive as a map event that fills the five count labels and toggles the read dot. Showing the
 * fragment again posts a refresh event carrying the current page index p.
 */
package com.evrerel.communitybiz.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evrerel.communitybiz.R;
import com.evrerel.communitybiz.activity.AdvanceOrderActivity;
import com.evrerel.communitybiz.activity.ScallingActivity;
import com.evrerel.communitybiz.adapter.OrderFragmentAdapter;
import com.evrerel.communitybiz.model.RefreshEvent;
import com.evrerel.communitybiz.utils.Utils;
import com.evrerel.communitybiz.widget.NoSlideViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 外卖订单fragment
 */

public class OrderMangerFragment extends BaseFragment {
    TextView titleName;
    LinearLayout llReceiveOrder;
    LinearLayout llSendOrder;
    LinearLayout llTakeOrder;
    LinearLayout llReminderOrder;
    LinearLayout llBackOrder;
    NoSlideViewPager viewPage;
    ImageView ivScan;
    TextView rightTv;
    TextView rightSecondTv;
    TextView tvReceiveNum;
    TextView tvSendOrderNum;
    TextView tvTakeOrderNum;
    TextView tvReminderOrderNum;
    TextView tvBackOrderNum;
    ImageView ivReadPoint;
    /**
     * Index of the current page; the page listener keeps it in step, and it becomes the refresh
     * event key.
     */
    int p = 0;
    private List<Fragment> mFragmentList = new ArrayList<>();
    private OrderFragmentAdapter mFragmentAdapter;
    private Unbinder bind;

    public List<Fragment> getmFragmentList() {
        return mFragmentList;
    }

    public NoSlideViewPager getViewPage() {
        return viewPage;
    }

    public void setViewPage(NoSlideViewPager viewPage) {
        this.viewPage = viewPage;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_manager, null);
        bind = ButterKnife.bind(this, view);
        // Paired with the unregister in onDestroyView, so each view lifetime registers once.
        EventBus.getDefault().register(this);
        return view;
    }
    /**
     * Missing or empty values show as "0"; e.g. a map holding only wait_jiedan=3 shows 3 in the
     * receive label and 0 in the other four.
     */
    @Subscribe
    public void onOrderCountChange(HashMap<String, String> map) {
        tvReceiveNum.setText(validateOrderCount(map.get("wait_jiedan")));
        tvSendOrderNum.setText(validateOrderCount(map.get("wait_pei")));
        tvTakeOrderNum.setText(validateOrderCount(map.get("wait_ziti")));
        tvReminderOrderNum.setText(validateOrderCount(map.get("cui")));
        tvBackOrderNum.setText(validateOrderCount(map.get("refund")));
        // The yuding count only drives the dot: a parsed count of 2 shows it, and 0 hides it.
        Integer yudingCount = Utils.parseInt(map.get("yuding"));
        ivReadPoint.setVisibility(yudingCount > 0 ? View.VISIBLE : View.GONE);
    }

    private String validateOrderCount(String count) {
        return TextUtils.isEmpty(count) ? "0" : count;
    }



    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
    }

    private void initData() {
        ivScan.setImageResource(R.mipmap.ic_scan);
        rightTv.setText(R.string.录单);
        titleName.setText(R.string.订单管理);

        rightSecondTv.setText("预订单");
        rightSecondTv.setVisibility(View.VISIBLE);

        // Pages are built only once per fragment instance, so a rebuilt view reuses the same five
        // page fragments.
        if (mFragmentList.isEmpty()) {
            // Page order here must match the header order used by checked and onClick, from index
            // 0 to 4.
            mFragmentList.add(WaiMaiOrderListFragment.newInstance(18, null, null));
            mFragmentList.add(WaiMaiOrderListFragment.newInstance(19, null, null));
            mFragmentList.add(WaiMaiOrderListFragment.newInstance(20, null, null));
            mFragmentList.add(WaiMaiOrderListFragment.newInstance(21, null, null));
            mFragmentList.add(WaiMaiOrderListFragment.newInstance(22, null, null));
        }
        mFragmentAdapter = new OrderFragmentAdapter(getChildFragmentManager(), mFragmentList);
        viewPage.setAdapter(mFragmentAdapter);
        // A limit of 4 keeps all five pages alive whatever page is current.
        viewPage.setOffscreenPageLimit(4);
        viewPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // p must be set here, since swipes and header taps both end up on this listener
                // when the page changes.
                p = position;
                checked(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // checked(0) is called directly so the first header is highlighted even if no page-change
        // callback fires for the initial item.
        viewPage.setCurrentItem(0, false);
        checked(0);
    }

    /**
     * For an index from 0 to 4, exactly one header is selected; any other index clears all five.
     */
    public void checked(int index) {
        llReceiveOrder.setSelected(index == 0);
        llSendOrder.setSelected(index == 1);
        llTakeOrder.setSelected(index == 2);
        llReminderOrder.setSelected(index == 3);
        llBackOrder.setSelected(index == 4);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Posts p as plain text, e.g. "3" when the fourth page is current, with no prefix,
            // unlike the key OrderListFragment posts.
            EventBus.getDefault().post(new RefreshEvent(p + ""));
        }
    }

    public void onClick(View view) {
        Intent intent = new Intent();

        switch (view.getId()) {
            case R.id.ll_receive_order:

                // Header taps call checked directly so the highlight is right even if
                // setCurrentItem fires no page callback.
                viewPage.setCurrentItem(0, false);
                checked(0);
                break;
            case R.id.ll_send_order:

                viewPage.setCurrentItem(1, false);
                checked(1);
                break;
            case R.id.ll_take_order:

                viewPage.setCurrentItem(2, false);
                checked(2);
                break;
            case R.id.ll_reminder_order:

                viewPage.setCurrentItem(3, false);
                checked(3);
                break;
            case R.id.ll_back_order:

                viewPage.setCurrentItem(4, false);
                checked(4);

                break;
            case com.evrerel.communitybiz.R.id.title_back:
                intent.setClass(getActivity(),ScallingActivity.class);
                startActivity(intent);
                break;
            case R.id.right_second_tv:
                intent.setClass(getActivity(), AdvanceOrderActivity.class);
                startActivity(intent);
                break;

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // Unregistering before unbinding stops new count events from reaching labels that unbind
        // is about to null.
        bind.unbind();
    }

    /**
     * 刷新新订单列表
     */
    public void refreshNewOrder() {
        // Page 0 is the first status page; the refresh goes through only when it is a
        // WaiMaiOrderListFragment.
        Fragment fragment = mFragmentList.get(0);

        if (null != fragment && fragment instanceof WaiMaiOrderListFragment) {
            ((WaiMaiOrderListFragment) fragment).refreshNewOrder();
        }
    }
}
