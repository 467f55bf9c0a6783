/*
 * Draws the home screen's grid of tiles from two parallel arrays, icons and names, indexed by
 * position. The count follows the icon array, so the name array must be at least as long.
 * setVerfyInfo stores the takeout state and redraws, and getView reads that state only for the
 * tile at position 2.
 */
package com.evrerel.communitybiz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrerel.communitybiz.R;

/**
 * The home screen's function tiles: an icon and a name each. The takeout tile (position 2) also
 * tells whether takeout is not yet open or under review.
 */
public class HomeFunctionAdapter extends BaseAdapter {

    /**
     * Position of the takeout tile in the arrays the caller passes.
     */
    private static final int WAIMAI = 2;

    private final Context context;
    private final int[] imags;
    private final String[] infos;
    private String audit;
    private String waimaiOpen;

    public HomeFunctionAdapter(Context context, int[] imags, String[] infos) {
        this.context = context;
        this.imags = imags;
        this.infos = infos;
    }

    /** The takeout audit state ("0" under review) and whether takeout is open ("1"). */
    public void setVerfyInfo(String audit, String waimaiOpen) {
        this.audit = audit;
        this.waimaiOpen = waimaiOpen;
        // Redraws so the takeout tile's label follows the new state at once.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return imags.length;
    }

    @Override
    public Object getItem(int position) {
        return infos[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_home_function, parent, false);
        }
        ((ImageView) convertView.findViewById(R.id.iv_function)).setImageResource(imags[position]);
        ((TextView) convertView.findViewById(R.id.tv_function)).setText(infos[position]);
        TextView tvState = (TextView) convertView.findViewById(R.id.tv_function_state);
        // Hidden first on every call, so a recycled view from the takeout tile does not carry its
        // label to another tile.
        tvState.setVisibility(View.INVISIBLE);
        // Any waimaiOpen other than "1", including null before setVerfyInfo is called, shows the
        // label. An audit of "0" picks R.string.审核中; any other audit picks R.string.未开通.
        if (position == WAIMAI && !"1".equals(waimaiOpen)) {
            tvState.setVisibility(View.VISIBLE);
            tvState.setText("0".equals(audit) ? R.string.审核中 : R.string.未开通);
        }
        return convertView;
    }
}
