package com.evrerel.communitybiz.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evrerel.communitybiz.R;

/**
 * One status tab (18 to 22) of the takeout orders, in its plainest form: the program keeps no
 * list of takeout orders by status, so it shows that there are none.
 */
public class WaiMaiOrderListFragment extends BaseFragment {

    private static final String ARG_TYPE = "type";
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    public static WaiMaiOrderListFragment newInstance(int type, String param1, String param2) {
        WaiMaiOrderListFragment fragment = new WaiMaiOrderListFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView empty = new TextView(getContext());
        empty.setGravity(Gravity.CENTER);
        empty.setText(R.string.暂无订单);
        return empty;
    }

    /** A new order came in: the list would reload; with no orders to list, it stays as it is. */
    public void refreshNewOrder() {
    }
}
