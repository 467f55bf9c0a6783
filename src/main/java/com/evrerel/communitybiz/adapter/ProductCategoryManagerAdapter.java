/*
 * Lists product categories, each row with an edit button that reports the row's title, position
 * and model to OnChangeListener, plus a checkbox in batch mode. The selection is a separate list
 * of models kept in step with the rows. setDatas prunes it by cate_id, allSelecteOrNot fills or
 * clears it, deleteSelectedItem removes from both lists, and hiding the checkboxes clears it. Each
 * checkbox change updates the selection and then tells OnSelectAllChangedListener whether every
 * row is now selected.
 */
package com.evrerel.communitybiz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.biz.httputils.mode.ClassifyModel;
import com.evrerel.communitybiz.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The takeout product categories, one row each with an edit button; in batch mode each row shows
 * a checkbox, and the checked rows are the selection.
 */
public class ProductCategoryManagerAdapter extends BaseAdapter {

    public interface OnChangeListener {
        void change(String text, int position, ClassifyModel bean);
    }

    public interface OnSelectAllChangedListener {
        void onSelectAllChanged(boolean isAllSelect);
    }

    private final LayoutInflater inflater;
    private List<ClassifyModel> datas = new ArrayList<>();
    /**
     * Holds the same model objects that are in datas, so contains and remove in getView match rows
     * to the selection.
     */
    private final List<ClassifyModel> selected = new ArrayList<>();
    private boolean checkboxShown;
    private OnChangeListener changeListener;
    private OnSelectAllChangedListener selectAllListener;

    public ProductCategoryManagerAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    public void setChangeListener(OnChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    public void setOnSelectAllChangedListener(OnSelectAllChangedListener selectAllListener) {
        this.selectAllListener = selectAllListener;
    }

    /** New rows; the selection keeps only the categories still listed. */
    public void setDatas(List<ClassifyModel> datas) {
        this.datas = datas;
        // Old selections are matched to new rows by cate_id, and the new row objects take their
        // place. For example, with cate ids 3 and 5 selected and new rows 5 and 7, only the new
        // row 5 stays selected. No redraw happens here.
        List<ClassifyModel> kept = new ArrayList<>();
        for (ClassifyModel bean : datas) {
            for (ClassifyModel old : selected) {
                if (old.cate_id.equals(bean.cate_id)) {
                    kept.add(bean);
                }
            }
        }
        selected.clear();
        selected.addAll(kept);
    }

    public boolean isSelecedAll() {
        // An empty list never counts as all selected. Otherwise "all" means the selection size
        // equals the row count, for example 4 of 4.
        return !datas.isEmpty() && selected.size() == datas.size();
    }

    public void allSelecteOrNot(boolean all) {
        selected.clear();
        if (all) {
            selected.addAll(datas);
        }
        notifyDataSetChanged();
    }

    public List<ClassifyModel> getSelectedItem() {
        // Returns a copy, so the caller can hand it back to deleteSelectedItem while this adapter
        // edits its own list.
        return new ArrayList<>(selected);
    }

    public void deleteSelectedItem(List<ClassifyModel> items) {
        datas.removeAll(items);
        selected.removeAll(items);
        notifyDataSetChanged();
    }

    /** Shows or hides the checkboxes; hiding them clears the selection. */
    public void setCheckboxStatus(boolean shown) {
        checkboxShown = shown;
        if (!shown) {
            selected.clear();
        }
        notifyDataSetChanged();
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.adapter_product_category_manager, parent, false);
        }
        final ClassifyModel bean = datas.get(position);
        ((TextView) convertView.findViewById(R.id.tv_category)).setText(bean.title);
        CheckBox checkbox = (CheckBox) convertView.findViewById(R.id.checkbox);
        checkbox.setVisibility(checkboxShown ? View.VISIBLE : View.GONE);
        // The old listener is removed before setChecked. Otherwise setting a recycled checkbox's
        // state would fire the previous row's listener and change the selection.
        checkbox.setOnCheckedChangeListener(null);
        checkbox.setChecked(selected.contains(bean));
        checkbox.setOnCheckedChangeListener((button, checked) -> {
            // Keeps a row from being added twice when it is already in the selection.
            if (checked && !selected.contains(bean)) {
                selected.add(bean);
            } else if (!checked) {
                selected.remove(bean);
            }
            if (selectAllListener != null) {
                selectAllListener.onSelectAllChanged(isSelecedAll());
            }
        });
        convertView.findViewById(R.id.iv_repair).setOnClickListener(v -> {
            if (changeListener != null) {
                changeListener.change(bean.title, position, bean);
            }
        });
        return convertView;
    }
}
