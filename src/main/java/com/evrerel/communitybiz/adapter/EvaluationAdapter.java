package com.evrerel.communitybiz.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.evrerel.communitybiz.R;

/**
 * The takeout reviews: the same rows as the shop's, without the reply button (the takeout list
 * opens no reply screen).
 */
public class EvaluationAdapter extends ShopEvaluationAdapter {

    public EvaluationAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        view.findViewById(R.id.bt_reply).setVisibility(View.GONE);
        return view;
    }
}
