/*
 * Fills a grid with one square-cropped image cell per picture address, each loaded through
 * MyGlideUtils.setImg. setDatas replaces the address list, and getDatas returns that same list.
 */
package com.evrerel.communitybiz.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.evrerel.communitybiz.utils.MyGlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The photos of a review in a grid, one square picture per address.
 */
public class PhotoAdapter extends BaseAdapter {

    protected Context context;
    private List<String> datas = new ArrayList<>();

    public PhotoAdapter(Context context) {
        this.context = context;
    }

    public void setDatas(List<String> datas) {
        // Null becomes an empty list, so getCount never sees null.
        this.datas = datas == null ? new ArrayList<String>() : datas;
    }

    public List<String> getDatas() {
        return datas;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled views are always ImageViews built below, so the cast holds.
        ImageView image = (ImageView) convertView;
        if (image == null) {
            image = new ImageView(context);
            // Converts 80 density-independent pixels to pixels: at a density of 2.0 the cell is
            // 160 pixels tall. The width fills the grid column.
            int size = (int) (80 * context.getResources().getDisplayMetrics().density);
            image.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, size));
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setBackgroundColor(0xFFDDDDDD);
        }
        MyGlideUtils.setImg(context, image, datas.get(position));
        return image;
    }
}
