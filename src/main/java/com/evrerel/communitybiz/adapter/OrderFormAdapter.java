/*
 * Supplies list rows for orders, one per Items entry, showing the formatted time, the intro text,
 * the paid and tip amounts suffixed with 元, a status label and an action button. Callers fill the
 * list with setData or addData, and each call asks the list to redraw. getView reuses rows through
 * a ViewHolder that is stored as the row's tag. The button label comes from btStr. Only the labels
 * 取消, 完成 and 余额不足 get the yellow style and pass clicks to the listener registered through
 * setOnCancleCompleteClickListerner; every other label is grey and has no click handler.
 */
package com.evrerel.communitybiz.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrerel.communitybiz.R;
import com.evrerel.communitybiz.model.Items;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class OrderFormAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * This list is created once in the constructor and never replaced. setData and addData copy
     * entries into it rather than keeping the caller's list.
     */
    private List<Items> mData;


    public OrderFormAdapter(Context context) {
        mContext = context;
        mData = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so an id follows the slot rather than the order and
        // changes after setData reorders data.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new ViewHolder binds its views and stores itself as the row's tag, so the getTag read
        // below returns a holder for both fresh and recycled rows.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_orderform_item, parent, false);
            holder = new ViewHolder(convertView);
        }
        holder = (ViewHolder) convertView.getTag();
        final Items items = (Items) getItem(position);
        //时间
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // dateline is in seconds and is scaled to milliseconds for the formatter. For example, 90
        // becomes 90000 ms, which is then printed in the device's default time zone.
        Long timelong = new Long(items.dateline) * 1000;
        String time = sdf.format(timelong);
        holder.tvTime.setText(time);

        //类型
        holder.tvType.setText(items.order_intro);

        //实付
        holder.tvPay.setText(items.pei_amount + "元");

        //打赏
        holder.tvDaShang.setText(items.dashang_amount + "元");

        //订单状态
        holder.tvStatus.setText(getStatusStr(items.order_status));

        //按钮
        final String btStr = btStr(items);
        holder.tvBt.setText(btStr);
        // The style is chosen by comparing label text, so renaming a label in btStr also requires
        // changing this test.
        if ("取消".equals(btStr) || "完成".equals(btStr) || "余额不足".equals(btStr)) {
            holder.tvBt.setBackgroundResource(R.drawable.bg_bt_yellow);
            holder.tvBt.setTextColor(Color.parseColor("#FAAF19"));
            holder.tvBt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so one registered after the rows are
                    // drawn still receives clicks. While it is null, clicks do nothing.
                    if (mListener != null) {
                        mListener.onCancleComplere(items, btStr);
                    }
                }
            });
        } else {
            holder.tvBt.setBackgroundResource(R.drawable.bg_bt_gray);
            holder.tvBt.setTextColor(Color.parseColor("#AAAAAA"));
            // Without clearing it, a recycled row would keep the previous order's click handler
            // and report the wrong Items.
            holder.tvBt.setOnClickListener(null);
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_pay)
        TextView tvPay;
        @BindView(R.id.tv_dashang)
        TextView tvDaShang;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_bt)
        TextView tvBt;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
            view.setTag(this);
        }
    }


    public void setData(List<Items> data) {
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void addData(List<Items> data) {
        mData.addAll(data);
        notifyDataSetChanged();
    }

    private OnCancleCompleteClickListener mListener;

    public interface OnCancleCompleteClickListener {
        void onCancleComplere(Items items, String btStr);
    }

    public void setOnCancleCompleteClickListerner(OnCancleCompleteClickListener listerner) {
        this.mListener = listerner;
    }

    /**
     * Codes not listed here, such as "2", fall through and give an empty label.
     */
    public String getStatusStr(String order_status) {
        String str = "";
        switch (order_status) {
            //订单状态
            case "-1":
                str = "取消订单";
                break;
            case "0":
                str = "待接单";
                break;
            case "1":
                str = "已接单";
                break;
            case "3":
                str = "开始服务";
                break;
            case "4":
                str = "配送完成";
                break;
            case "8":
                str = "订单完成";
                break;
        }
        return str;
    }

    public String btStr(Items items) {
        String str = "";
        String paidanOrderType = items.paidan_order_type;
        if ("-1".equals(paidanOrderType)) {
            str = "已取消";
        } else if ("1".equals(paidanOrderType)) {
            str = "取消";
        } else if ("2".equals(paidanOrderType)) {
            str = "已接单";
        } else if ("3".equals(paidanOrderType)) {
            str = "配送中";
        } else if ("4".equals(paidanOrderType)) {
            str = "完成";
        } else if ("5".equals(paidanOrderType)) {
            str = "余额不足";
        } else if ("6".equals(paidanOrderType)) {
            str = "已完成";
        }
        return str;
    }
}
