/*
 * Shows at most one full-screen loading dialog through a single static Dialog reference shared by
 * all callers.
 */
package com.evrerel.communitybiz.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.evrerel.communitybiz.R;

public class CustomeroadingIndicatorDialog {

    private static Dialog dialog;

    public static void showProgressDialog(Context context) {
        // Closes a dialog that is still showing before the static reference is replaced.
        dismiss();
        View v = LayoutInflater.from(context).inflate(R.layout.progress_avld, null);
        dialog = new Dialog(context, R.style.CustomDialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(v, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        // The animation style must be set on the window before show for the entrance animation to
        // apply.
        dialog.getWindow().setWindowAnimations(R.style.dialogAnim);            //自定义动画
        dialog.show();
    }

    public static void dismiss() {
        // Only a showing dialog is dismissed and cleared. A non-null dialog that is no longer
        // showing keeps its reference until the next showProgressDialog overwrites it.
        if (dialog != null && dialog.isShowing())
        {
            dialog.dismiss();
            dialog = null;
        }
    }
}
