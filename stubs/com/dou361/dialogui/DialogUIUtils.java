// Stand-in for com.dou361.dialogui.DialogUIUtils (DialogUI library): showSheet builds a sheet of
// choices, one row each, with a bottom button under them; a tap closes it and tells the listener.
package com.dou361.dialogui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dou361.dialogui.bean.TieBean;
import com.dou361.dialogui.listener.DialogUIItemListener;

import java.util.List;

/**
 * Each choice and the bottom button become plain centred TextView rows in an ordinary Dialog,
 * which is returned without being shown.
 */
public class DialogUIUtils {

    /** The sheet, not yet shown: call show() on it. */
    public static Dialog showSheet(Context context, List<TieBean> datas, CharSequence bottomTxt, int gravity,
                                   boolean cancelable, boolean outsideTouchable, final DialogUIItemListener listener) {
        final Dialog dialog = new Dialog(context);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        for (int i = 0; i < datas.size(); i++) {
            final int position = i;
            final TextView row = row(context, datas.get(i).getTitle());
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    listener.onItemClick(row.getText(), position);
                }
            });
            list.addView(row);
        }
        TextView bottom = row(context, bottomTxt);
        bottom.setTextColor(Color.GRAY);
        bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.onBottomBtnClick();
            }
        });
        list.addView(bottom);
        dialog.setContentView(list);
        dialog.getWindow().setGravity(gravity);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(outsideTouchable);
        return dialog;
    }

    private static TextView row(Context context, CharSequence text) {
        TextView row = new TextView(context);
        row.setText(text);
        row.setTextColor(Color.BLACK);
        row.setTextSize(16);
        row.setGravity(Gravity.CENTER);
        int pad = (int) (14 * context.getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad, pad, pad);
        return row;
    }
}
