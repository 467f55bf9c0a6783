package com.evrerel.communitybiz.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evrerel.communitybiz.R;

/**
 * The "进行中" tab of the order list, in its plainest form: the program keeps no such list, so it
 * shows that there are no orders.
 */
public class ToOrderFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView empty = new TextView(getContext());
        empty.setGravity(Gravity.CENTER);
        empty.setText(R.string.暂无订单);
        return empty;
    }
}
