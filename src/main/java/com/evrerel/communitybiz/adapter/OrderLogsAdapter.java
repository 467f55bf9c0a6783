/*
 * Shows an order's log entries in list order. Each row holds the log text and its dateline, turned
 * into a "yyyy-MM-dd HH:mm" string by Utils.convertDate.
 */
package com.evrerel.communitybiz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evrerel.communitybiz.R;
import com.evrerel.communitybiz.model.OrderLogs;
import com.evrerel.communitybiz.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * The steps of a takeout order, one row each: what happened and when.
 */
public class OrderLogsAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    private List<OrderLogs> logs = new ArrayList<>();

    public OrderLogsAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    public void setDatas(List<OrderLogs> logs) {
        // A null list is replaced with an empty one, so getCount and getItem need no null checks.
        // A non-null list is kept without copying. Nothing is redrawn here, so the caller calls
        // notifyDataSetChanged afterwards.
        this.logs = logs == null ? new ArrayList<OrderLogs>() : logs;
    }

    @Override
    public int getCount() {
        return logs.size();
    }

    @Override
    public Object getItem(int position) {
        return logs.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.adapter_order_logs, parent, false);
        }
        OrderLogs log = logs.get(position);
        ((TextView) convertView.findViewById(R.id.tv_log)).setText(log.log);
        ((TextView) convertView.findViewById(R.id.tv_log_time)).setText(Utils.convertDate(log.dateline, "yyyy-MM-dd HH:mm"));
        return convertView;
    }
}
