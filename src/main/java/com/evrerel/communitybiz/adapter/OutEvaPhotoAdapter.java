package com.evrerel.communitybiz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.evrerel.communitybiz.R;
import com.evrerel.communitybiz.model.Api;
import com.evrerel.communitybiz.utils.MyGlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The photos of a takeout review, given as picture paths under Api.BASE_PIC_URL.
 */
public class OutEvaPhotoAdapter extends BaseAdapter {

    private final Context context;
    private List<String> photos = new ArrayList<>();

    public OutEvaPhotoAdapter(Context context) {
        this.context = context;
    }

    public void setDatas(List<String> photos) {
        this.photos = photos == null ? new ArrayList<String>() : photos;
    }

    @Override
    public int getCount() {
        return photos.size();
    }

    @Override
    public Object getItem(int position) {
        return photos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_eva_photo, parent, false);
        }
        MyGlideUtils.setImg(context, (ImageView) convertView, Api.BASE_PIC_URL + photos.get(position));
        return convertView;
    }
}
