/*
 * Holds a ClearEditText with confirm and cancel views, inflated in the constructor so the public
 * fields can be used straight after construction. Listeners set here are attached directly, and no
 * dismiss is added, so they must close the dialog themselves.
 */
package com.evrerel.communitybiz.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.evrerel.communitybiz.R;
import com.evrerel.communitybiz.widget.ClearEditText;

/**
 * 更改昵称中的dialog
 */
public class SetUserDialog extends Dialog {
	Context context;
	public TextView tvConfirm;
	public TextView tvCancel;
	public ClearEditText etUserName;

	View.OnClickListener positiveListener;
	View.OnClickListener negativeListener;

	public SetUserDialog(Context context) {
		super(context, R.style.DialogTheme);
		this.context = context;
		setCustomerDialog();
	}

	public void setCustomerDialog() {
		View view = LayoutInflater.from(context).inflate(
				R.layout.custom_set_user_dialog, null);
		tvConfirm = (TextView) view.findViewById(R.id.tv_confirm);
		tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
		etUserName = (ClearEditText) view.findViewById(R.id.user_name);
		super.setContentView(view);
	}

	public void setPositiveButton(View.OnClickListener listener) {
		// Replaces any listener previously set on the confirm view.
		tvConfirm.setOnClickListener(listener);
	}

	public void setNegativeButton(View.OnClickListener listener) {
		tvCancel.setOnClickListener(listener);
	}
}
