/*
 * Prompts for text using the same caption, two-button and chained-setter scheme as ConfirmDialog,
 * but the message prefills an EditText instead of a TextView. onCreate reads the stored fields
 * once when the dialog is first created, so every setter, including setNumberInput, must run
 * before showing it. Callers read the typed text through getInputContent. The button listener runs
 * before the dialog dismisses itself.
 */
package com.evrerel.communitybiz.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrerel.communitybiz.R;
import com.evrerel.communitybiz.utils.Utils;

public class InputDialog extends Dialog {
	Context context;
	private TextView title, positive, negative;
	private LinearLayout titleLayout, msgLayout;
	private CharSequence titleStr, msgStr, positiveStr, negativeStr;
	private View.OnClickListener positiveListener, negativeListener;
	private View line;
	private boolean bYes, bNo;
	private EditText etInput;
	private boolean numInput;

	public InputDialog(Context context) {
		super(context, R.style.DialogTheme);
		this.context = context;
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.dialog_inpute);
		// This uses the same sizing as ConfirmDialog: 60 less than Utils.getScreenW wide, with
		// height wrapping the content.
		getWindow().setLayout(Utils.getScreenW(context) - 60,
				LayoutParams.WRAP_CONTENT);


		titleLayout = (LinearLayout) findViewById(R.id.titleLayout);
		msgLayout = (LinearLayout) findViewById(R.id.msgLayout);

		title = (TextView) findViewById(R.id.title);
		if (titleStr != null && !Utils.isEmpty(titleStr.toString())) {
			title.setText(titleStr);
		} else {
			titleLayout.setVisibility(View.GONE);
		}
		etInput = (EditText) findViewById(R.id.et_input);
		// A null or empty message hides msgLayout instead of leaving the field blank.
		if (msgStr != null && !Utils.isEmpty(msgStr.toString())) {
			etInput.setText(msgStr);
		} else {
			msgLayout.setVisibility(View.GONE);
		}

		// Numeric mode allows digits with a decimal point; otherwise the layout's own input type
		// stays.
		if (numInput) {
			etInput.setInputType(InputType.TYPE_CLASS_NUMBER
					| InputType.TYPE_NUMBER_FLAG_DECIMAL);
		}

		line = findViewById(R.id.line);

		negative = (TextView) findViewById(R.id.negative);
		negative.setText(negativeStr == null ? "" : negativeStr);
		negative.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (negativeListener != null) {
					negativeListener.onClick(v);
				}
				dismiss();
			}
		});

		positive = (TextView) findViewById(R.id.positive);
		positive.setText(positiveStr == null ? "" : positiveStr);
		positive.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (positiveListener != null) {
					// The listener runs before dismiss, so it can still read getInputContent.
					positiveListener.onClick(v);
				}
				dismiss();
			}
		});

		// The divider shows only when both buttons were configured.
		if (!bYes) {
			positive.setVisibility(View.GONE);
			line.setVisibility(View.GONE);
		}
		if (!bNo) {
			negative.setVisibility(View.GONE);
			line.setVisibility(View.GONE);
		}

	}

	public InputDialog setCaption(CharSequence str) {
		this.titleStr = str;
		return this;
	}

	public InputDialog setMessage(CharSequence str) {
		this.msgStr = str;
		return this;
	}

	public InputDialog setPositiveButton(CharSequence text,
			View.OnClickListener listener) {
		bYes = true;
		positiveStr = text;
		positiveListener = listener;
		return this;
	}

	public InputDialog setNegativeButton(CharSequence text,
			View.OnClickListener listener) {
		bNo = true;
		negativeStr = text;
		negativeListener = listener;
		return this;
	}

	/**
	 * Valid only after onCreate has run; before that etInput is null.
	 */
	public String getInputContent() {
		return etInput.getText().toString();
	}

	/**
	 * Takes effect only if called before the dialog is first shown.
	 */
	public InputDialog setNumberInput(boolean b) {
		this.numInput = b;

		return this;
	}

}
