/*
 * Holds one list of Items rows and answers count, item and id from it for list views. Subclasses
 * supply getView and read rows through getDatas, using the context and inflater set up once in the
 * constructor.
 */
package com.evrerel.communitybiz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import com.evrerel.communitybiz.model.Items;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the list adapters over Items rows; subclasses write getView.
 */
public abstract class BaseAdp extends BaseAdapter {

    protected Context context;
    protected LayoutInflater mInflater;
    private List<Items> datas = new ArrayList<>();

    public BaseAdp(Context context) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
    }

    public void setDatas(List<? extends Items> datas) {
        // The caller's list is kept as is, not copied, so later changes the caller makes to it
        // show here, and appendDatas adds to that same list.
        this.datas = (List<Items>) datas;
    }

    public void appendDatas(List<Items> datas) {
        this.datas.addAll(datas);
    }

    public List<Items> getDatas() {
        return datas;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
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
}
