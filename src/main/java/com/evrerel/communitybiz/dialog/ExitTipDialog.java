/*
 * Builds a sign-out confirmation on ConfirmDialog: the message and both button labels come from
 * string resources, and each button forwards its click to the matching method of the caller's
 * setTipDialogCilck.
 */
package com.evrerel.communitybiz.dialog;

import android.content.Context;
import android.view.View;

import com.evrerel.communitybiz.R;

/**
 * Asks before signing out: 确定 calls setPositiveListener, 取消 setNegativeListener.
 */
public class ExitTipDialog extends ConfirmDialog {

    public interface setTipDialogCilck {
        void setPositiveListener();

        void setNegativeListener();
    }

    /**
     * Both listeners capture click, so it must not be null, or the first tap throws
     * NullPointerException.
     */
    public ExitTipDialog(Context context, final setTipDialogCilck click) {
        super(context);
        setMessage(context.getString(R.string.确定退出登录吗));
        setPositiveButton(context.getString(R.string.确定), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click.setPositiveListener();
            }
        });
        setNegativeButton(context.getString(R.string.取消), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click.setNegativeListener();
            }
        });
    }
}
