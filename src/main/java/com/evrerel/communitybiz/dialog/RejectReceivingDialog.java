/*
 * A dialog with a title line and two buttons. tv_cancel only dismisses. tv_negative dismisses
 * first and then runs the listener kept by setNegativeButton, if there is one. Both setters return
 * this, so they can be chained before show().
 */
package com.evrerel.communitybiz.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.evrerel.communitybiz.R;

/**
 * A question with 取消 and 确定; 确定 runs the negative-button listener, then either button
 * closes the dialog.
 */
public class RejectReceivingDialog extends Dialog {

    private final TextView tvTitle;
    private View.OnClickListener negativeListener;

    public RejectReceivingDialog(Context context) {
        super(context, R.style.DialogTheme);
        setContentView(R.layout.dialog_reject_receiving);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_negative).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing comes before the listener, so the dialog is already closing when the
                // listener runs.
                dismiss();
                // Null until setNegativeButton is called; until then this button only closes the
                // dialog.
                if (negativeListener != null) {
                    negativeListener.onClick(v);
                }
            }
        });
    }

    public RejectReceivingDialog setTitle(String title) {
        tvTitle.setText(title);
        return this;
    }

    public RejectReceivingDialog setNegativeButton(View.OnClickListener listener) {
        negativeListener = listener;
        return this;
    }
}
