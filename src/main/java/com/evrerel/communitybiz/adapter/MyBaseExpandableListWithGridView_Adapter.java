/*
 * Feeds an expandable list with one group row per table category, titled from the group's title.
 * Each group has a single child: a three-column grid of that category's tables. The groups list
 * and the list of table lists are parallel, indexed by group position. Tapping a cell tells the
 * grid's TableSelectAdapter which group and cell were hit and redraws it. It then passes the
 * category title, the table title and zhuohao_id to the activity's show.
 */
package com.evrerel.communitybiz.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.evrerel.communitybiz.activity.OrderReceiveActivity;
import com.evrerel.communitybiz.model.Childrens;
import com.evrerel.communitybiz.model.Items;
import com.evrerel.communitybiz.widget.NoScrollGridView;

import java.util.List;

/**
 * The table picker: each table category is a group whose one child is a grid of its tables. A
 * tapped table is marked and handed to the activity's show(category, table, table id).
 */
public class MyBaseExpandableListWithGridView_Adapter extends BaseExpandableListAdapter {

    private final OrderReceiveActivity activity;
    private final List<Items> groups;
    private final List<List<Childrens>> childrens;

    public MyBaseExpandableListWithGridView_Adapter(OrderReceiveActivity activity, List<Items> groups,
                                                    List<List<Childrens>> childrens) {
        this.activity = activity;
        this.groups = groups;
        this.childrens = childrens;
    }

    @Override
    public int getGroupCount() {
        return groups == null ? 0 : groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Always one child per group: the whole table grid.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns the group's entire list of tables, matching its one child.
        return childrens.get(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(android.R.layout.simple_expandable_list_item_1, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(groups.get(groupPosition).title);
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // A fresh grid and TableSelectAdapter are built on every call and convertView is ignored.
        // Whatever setTag records therefore lives only in this grid's adapter until the child view
        // is rebuilt.
        NoScrollGridView grid = new NoScrollGridView(activity, null);
        grid.setNumColumns(3);
        final TableSelectAdapter adapter = new TableSelectAdapter(activity, childrens, groupPosition, -1);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // groupPosition is the captured final parameter, and position is the grid cell,
                // which indexes that group's inner list of tables.
                adapter.setTag(groupPosition, position);
                adapter.notifyDataSetChanged();
                Childrens table = childrens.get(groupPosition).get(position);
                activity.show(groups.get(groupPosition).title, table.title, table.zhuohao_id);
            }
        });
        return grid;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
