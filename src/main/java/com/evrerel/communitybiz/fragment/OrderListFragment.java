/*
 * Shows three order lists as tabs over a ViewPager, and opens search or filter screens from two
 * header views. onCreateView inflates the layout and binds the views, and onActivityCreated then
 * builds the three child pages and links the tab strip to the pager. That order is required
 * because initData dereferences the bound viewPager and tableLayout. When the fragment is shown
 * again it posts a refresh event naming the selected tab.
 */
package com.evrerel.communitybiz.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.ButterKnife;

import android.support.design.widget.TabLayout;
import com.evrerel.communitybiz.R;
import com.evrerel.communitybiz.activity.FilterActivity;
import com.evrerel.communitybiz.activity.OrderSearchActivity;
import com.evrerel.communitybiz.adapter.OrderListFragmentAdapter;
import com.evrerel.communitybiz.model.RefreshEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 订单列表fragment
 */

public class OrderListFragment extends BaseFragment {
    private static final int REQUEST_CODE_FILTER = 18;
    TabLayout tableLayout;
    ViewPager viewPager;
    private List<Fragment> mFragmentList = new ArrayList<>();
    /**
     * Tab titles pair with mFragmentList by index, so both must keep the same order and the same
     * length of three.
     */
    CharSequence[] titles = {"进行中", "已退款", "已取消"};
    private OrderListFragmentAdapter mAdapter;
    int year;
    int month;
    int day;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_list, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
    }

    private void initData() {

        // Clearing first keeps the list at exactly three pages if initData runs again for a
        // recreated view.
        mFragmentList.clear();
        mFragmentList.add(new ToOrderFragment());
        mFragmentList.add(new CompletedFragment());
        mFragmentList.add(new CancelFragment());
        mAdapter = new OrderListFragmentAdapter(getChildFragmentManager(), titles, mFragmentList);
        viewPager.setAdapter(mAdapter);
        // A limit of 2 keeps all three pages alive whichever page is current, so switching tabs
        // does not rebuild them.
        viewPager.setOffscreenPageLimit(2);
        // Links tabs and pager so selecting either moves the other; the tab labels come from the
        // adapter set above.
        tableLayout.setupWithViewPager(viewPager);
        tableLayout.setTabMode(TabLayout.MODE_FIXED);
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            int p = tableLayout.getSelectedTabPosition();
            // The key is "l" followed by the tab index, e.g. "l1" when the second tab is selected.
            EventBus.getDefault().post(new RefreshEvent("l" + p));
        }
    }

    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case com.evrerel.communitybiz.R.id.tv_order_num:
                intent.setClass(getActivity(), OrderSearchActivity.class);
                startActivity(intent);
                break;
            case com.evrerel.communitybiz.R.id.tv_filter:
                // Started for a result, so whatever FilterActivity returns comes back tagged with
                // REQUEST_CODE_FILTER.
                startActivityForResult(new Intent(getContext(), FilterActivity.class), REQUEST_CODE_FILTER);
                break;
        }
    }
}
