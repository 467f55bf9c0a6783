/*
 * Draws each collection record from BaseAdp's Items list: the amount through the R.string.收款金额
 * format, a payment label and a time.
 */
package com.evrerel.communitybiz.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evrerel.communitybiz.R;
import com.evrerel.communitybiz.model.Items;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The collection history: each row shows the amount, how it was paid and when.
 */
public class ReceiveMoneyListAdapter extends BaseAdp {

    /**
     * One formatter per adapter, reused for every row.
     */
    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);

    public ReceiveMoneyListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.adapter_receive_money, null);
        }
        // A type of "wxpay" picks R.string.微信, and any other value picks R.string.支付宝. dateline is
        // whole seconds, multiplied by 1000 for Date's milliseconds: "90" gives 90000. It must
        // parse as a long.
        Items items = getDatas().get(position);
        ((TextView) convertView.findViewById(R.id.tv_money)).setText(context.getString(R.string.收款金额, items.amount));
        ((TextView) convertView.findViewById(R.id.tv_type)).setText("wxpay".equals(items.type) ? R.string.微信 : R.string.支付宝);
        ((TextView) convertView.findViewById(R.id.tv_time)).setText(format.format(new Date(Long.parseLong(items.dateline) * 1000)));
        return convertView;
    }
}
