/*
 * Shows Entity labels as centred text cells. Each selected label is drawn with an orange
 * background and white text; the rest are white with dark grey text.
 */
package com.evrerel.communitybiz.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evrerel.communitybiz.model.Entity;

import java.util.ArrayList;

/**
 * Grid cells of labels; a chosen one is drawn orange on white text, the others white.
 */
public class SkillItemAdapter extends BaseAdapter {

    private final Context context;
    private ArrayList<Entity> data = new ArrayList<>();
    private int tag;

    public SkillItemAdapter(Context context) {
        this.context = context;
    }

    public void setData(ArrayList<Entity> data) {
        this.data = data;
    }

    /**
     * How many of the labels the grid shows.
     */
    public void setTag(int tag) {
        this.tag = tag;
    }

    @Override
    public int getCount() {
        // tag starts at 0, so the grid is empty until setTag is called. Tag 6 with ten labels
        // shows six; tag 6 with four labels shows four.
        return data == null ? 0 : Math.min(tag, data.size());
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView cell = (TextView) convertView;
        if (cell == null) {
            cell = new TextView(context);
            cell.setGravity(Gravity.CENTER);
            // Padding is given in raw pixels, set once when the cell is created.
            cell.setPadding(8, 24, 8, 24);
        }
        Entity entity = data.get(position);
        cell.setText(entity.name);
        // The selected state and both colours are set on every call, so a recycled cell does not
        // keep the previous label's look.
        cell.setSelected(entity.isSelected());
        cell.setBackgroundColor(entity.isSelected() ? Color.parseColor("#FF9800") : Color.WHITE);
        cell.setTextColor(entity.isSelected() ? Color.WHITE : Color.parseColor("#333333"));
        return cell;
    }
}
