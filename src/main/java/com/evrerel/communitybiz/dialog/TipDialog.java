package com.evrerel.communitybiz.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.evrerel.communitybiz.R;

/**
 * Asks before an action: the question, 取消 and 确定. The buttons only run their listeners, which
 * dismiss it themselves.
 */
public class TipDialog extends Dialog {

    public TipDialog(Context context) {
        super(context, R.style.DialogTheme);
        setContentView(R.layout.dialog_tip);
    }

    public void setText(String text) {
        ((TextView) findViewById(R.id.tv_tip)).setText(text);
    }

    public void setOnPositiveListener(View.OnClickListener listener) {
        findViewById(R.id.tv_confirm).setOnClickListener(listener);
    }

    public void setOnNegativeListener(View.OnClickListener listener) {
        findViewById(R.id.tv_cancel).setOnClickListener(listener);
    }
}
