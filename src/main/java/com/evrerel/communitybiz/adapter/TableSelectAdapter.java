/*
 * List adapter that shows the inner list at one fixed group index of a nested list of Childrens,
 * one row per child with its title and its number in brackets. A selection pair stored by setTag
 * is compared on every getView, and the one row whose group and position match gets the theme
 * background and white text while all others stay white with black text.
 */
package com.evrerel.communitybiz.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrerel.communitybiz.R;
import com.evrerel.communitybiz.model.Childrens;

import java.util.ArrayList;
import java.util.List;

public class TableSelectAdapter extends BaseAdapter {

    @BindView(R.id.ll_bg)
    LinearLayout llBg;
    @BindView(R.id.tv_people_nums)
    TextView tvPeopleNums;
    @BindView(R.id.tv_table_title)
    TextView tvTableTitle;

    private Context context;
    private List<List<Childrens>> listchildrenses = new ArrayList<>();

    LayoutInflater mInflater;

    private int groupPosition;

    private int childPosition;

    /**
     * Both start at -1, which no row position can equal, so no row is highlighted until setTag is
     * called.
     */
    private int p = -1;
    private int c = -1;

    public TableSelectAdapter(Context context, List<List<Childrens>> listchildrenses, int groupPosition, int childPosition) {
        this.context = context;
        this.listchildrenses = listchildrenses;
        mInflater = LayoutInflater.from(context);
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
    }

    @Override
    public int getCount() {
        // Only a null outer list gives zero; otherwise the size comes from the group picked at
        // construction, so groupPosition must be a valid index.
        return listchildrenses == null ? 0 : listchildrenses.get(groupPosition).size();
    }

    @Override
    public Object getItem(int position) {
        return listchildrenses.get(groupPosition).get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Recycled rows reuse the holder stored in the view's tag, so inflation and binding happen
        // only for new rows.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.adapter_table_select, null);

            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Childrens children = listchildrenses.get(groupPosition).get(position);

        holder.tvTableTitle.setText(children.title);
        // A child whose number is 4 is shown as "(4)".
        holder.tvPeopleNums.setText("(" + children.number + ")");

        // Example: after setTag(2, 3), an adapter built with groupPosition 2 highlights row 3,
        // while one built with groupPosition 1 highlights nothing.
        if (p == groupPosition && c == position) {
            holder.llBg.setBackgroundResource(R.drawable.bg_theme_solid);
            holder.tvTableTitle.setTextColor(ContextCompat.getColor(context, R.color.white));
            holder.tvPeopleNums.setTextColor(ContextCompat.getColor(context, R.color.white));
        } else {
            // Every non-selected row is reset explicitly, because a recycled view may still carry
            // the highlighted style.
            holder.llBg.setBackgroundResource(R.drawable.bg_white_solid);
            holder.tvTableTitle.setTextColor(ContextCompat.getColor(context, R.color.black));
            holder.tvPeopleNums.setTextColor(ContextCompat.getColor(context, R.color.black));
        }
        return convertView;
    }

    /**
     * 设置被选中的标签
     * @param parent 父标识
     * @param children 子标识
     */
    public void setTag(int parent, int children) {
        // Only the stored pair changes; rows pick it up on their next getView, so the caller must
        // refresh the list to see it.
        p = parent;
        c = children;
    }


    static class ViewHolder {
        @BindView(R.id.tv_table_title)
        TextView tvTableTitle;
        @BindView(R.id.tv_people_nums)
        TextView tvPeopleNums;
        @BindView(R.id.ll_bg)
        LinearLayout llBg;

        ViewHolder(View view) {
            // Fills the three view fields from the inflated row layout.
            ButterKnife.bind(this, view);
        }
    }
}
