/*
 * A modal confirmation dialog with an optional caption, an optional message and up to two buttons.
 * Chained setters only store values in fields. onCreate runs when the dialog is first shown and
 * reads those fields once to fill the dialog_confirm layout. It hides the caption or message row
 * when that text is null or empty by Utils.isEmpty, and hides any button whose setter was never
 * called.
 */
package com.evrerel.communitybiz.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrerel.communitybiz.R;
import com.evrerel.communitybiz.utils.Utils;

public class ConfirmDialog extends Dialog {
	Context context;
	private TextView title, message,positive,negative;
	private LinearLayout titleLayout,msgLayout;
	private CharSequence titleStr, msgStr, positiveStr, negativeStr;
	private View.OnClickListener positiveListener, negativeListener;
	private View line;

	private boolean bYes, bNo;

	public ConfirmDialog(Context context) {
		super(context, R.style.DialogTheme);
		this.context = context;
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.dialog_confirm);
		// Width is 60 less than Utils.getScreenW for this context, and height wraps the content.
		getWindow().setLayout(Utils.getScreenW(context) - 60, LayoutParams.WRAP_CONTENT);


		titleLayout =  (LinearLayout) findViewById(R.id.titleLayout);
		msgLayout =  (LinearLayout) findViewById(R.id.msgLayout);

		title = (TextView) findViewById(R.id.title);
		if (titleStr != null && !Utils.isEmpty(titleStr.toString())) {
			title.setText(titleStr);
		} else {
			titleLayout.setVisibility(View.GONE);
		}
		message = (TextView) findViewById(R.id.message);
		if (msgStr != null && !Utils.isEmpty(msgStr.toString()))
			message.setText(msgStr);
		else
			msgLayout.setVisibility(View.GONE);

		line =  findViewById(R.id.line);
		
		negative = (TextView) findViewById(R.id.negative);
		// A null label becomes empty text.
		negative.setText(negativeStr == null ? "" : negativeStr);
		negative.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (negativeListener != null) {
					negativeListener.onClick(v);
				}
				// Dismiss runs after the listener returns, so a listener cannot keep the dialog
				// open.
				dismiss();
			}
		});

		positive = (TextView) findViewById(R.id.positive);
		positive.setText(positiveStr == null ? "" : positiveStr);
		positive.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (positiveListener != null) {
					positiveListener.onClick(v);
				}
				dismiss();
			}
		});

		// The divider is hidden when either button is missing, so it shows only between two
		// buttons.
		if(!bYes){
			positive.setVisibility(View.GONE);
			line.setVisibility(View.GONE);
		}
		if(!bNo){
			negative.setVisibility(View.GONE);
			line.setVisibility(View.GONE);
		}
		
	}

	public ConfirmDialog setCaption(CharSequence str) {
		this.titleStr = str;
		return this;
	}

	public ConfirmDialog setMessage(CharSequence str) {
		this.msgStr = str;
		return this;
	}

	/**
	 * Call this before the dialog is first shown, because onCreate has already read the fields by
	 * the time of any later call.
	 */
	public ConfirmDialog setPositiveButton(CharSequence text,
			View.OnClickListener listener) {
		bYes = true;
		positiveStr = text;
		positiveListener = listener;
		return this;
	}

	public ConfirmDialog setNegativeButton(CharSequence text,
			View.OnClickListener listener) {
		bNo = true;
		negativeStr = text;
		negativeListener = listener;
		return this;
	}
}
