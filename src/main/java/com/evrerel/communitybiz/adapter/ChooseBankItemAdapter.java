/*
 * Shows a list of strings as rows of the platform's one-line text layout, one row per string, with
 * the row position as its id.
 */
package com.evrerel.communitybiz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The bank names of the drop-down on the bank account screen.
 */
public class ChooseBankItemAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    private List<String> datas = new ArrayList<>();

    public ChooseBankItemAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public void setDatas(List<String> datas) {
        // Kept without copying. A null list makes getCount report zero rows.
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return datas == null ? 0 : datas.size();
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
        if (convertView == null) {
            // The root of the platform's one-line layout is itself a TextView, which is why the
            // new or recycled view is cast straight to TextView below.
            convertView = inflater.inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView).setText(datas.get(position));
        return convertView;
    }
}
