/*
 * Lists delivery time ranges as stime and ltime joined by a dash. In edit mode each row shows a
 * delete button that reports ("delete", position) to the OnChangeListener. setData and setEditor
 * only store state, so the caller must call notifyDataSetChanged to show the change. Removing the
 * range is left to the listener.
 */
package com.evrerel.communitybiz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evrerel.communitybiz.R;
import com.evrerel.communitybiz.model.PeiTime;

import java.util.ArrayList;
import java.util.List;

/**
 * The delivery time ranges, one row each ("10:00-12:00"); in edit mode each row shows a delete
 * button that reports ("delete", position) to the listener.
 */
public class SetSendTimeAdapter extends BaseAdapter {

    public interface OnChangeListener {
        void change(String type, int position);
    }

    private final LayoutInflater inflater;
    private List<PeiTime> peiTimes = new ArrayList<>();
    private boolean editor;
    private OnChangeListener changeListener;

    public SetSendTimeAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    public void setChangeListener(OnChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    public void setData(List<PeiTime> peiTimes) {
        // Null becomes an empty list; any other list is kept without copying.
        this.peiTimes = peiTimes == null ? new ArrayList<PeiTime>() : peiTimes;
    }

    public void setEditor(boolean editor) {
        this.editor = editor;
    }

    @Override
    public int getCount() {
        return peiTimes.size();
    }

    @Override
    public Object getItem(int position) {
        return peiTimes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.adapter_send_time, parent, false);
        }
        PeiTime peiTime = peiTimes.get(position);
        ((TextView) convertView.findViewById(R.id.tv_time)).setText(peiTime.stime + "-" + peiTime.ltime);
        View delete = convertView.findViewById(R.id.tv_delete);
        // Set on every call, so a recycled row hides or shows its button according to the current
        // mode.
        delete.setVisibility(editor ? View.VISIBLE : View.GONE);
        // The click listener is set again on every call, so a recycled row reports its current
        // position rather than the one it was first drawn for. With no listener set, taps do
        // nothing.
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (changeListener != null) {
                    changeListener.change("delete", position);
                }
            }
        });
        return convertView;
    }
}
