/*
 * A code-entry dialog whose views are built in onCreate, which Dialog runs on the first show. The
 * setters only store the three listeners, and onCreate binds them to the buttons. So every
 * listener must be set before the first show(), and getcode() works only after onCreate has found
 * etCode.
 */
package com.evrerel.communitybiz.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.evrerel.communitybiz.R;

/**
 * Asks for a code to redeem: typed in, or scanned through the scan button. The caller's listeners
 * decide what each button does.
 */
public class SecondCodeDialog extends Dialog {

    private EditText etCode;
    private View.OnClickListener positiveListener, negativeListener, scanListener;

    public SecondCodeDialog(Context context) {
        super(context, R.style.DialogTheme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_second_code);
        etCode = (EditText) findViewById(R.id.et_code);
        // A listener that is still null here leaves its button with no action. Setting a listener
        // after onCreate only changes the field, not the button.
        findViewById(R.id.positive).setOnClickListener(positiveListener);
        findViewById(R.id.negative).setOnClickListener(negativeListener);
        findViewById(R.id.tv_scan).setOnClickListener(scanListener);
    }

    public void setOnPositiveListener(View.OnClickListener listener) {
        positiveListener = listener;
    }

    public void setOnNegativeListener(View.OnClickListener listener) {
        negativeListener = listener;
    }

    public void setScanListener(View.OnClickListener listener) {
        scanListener = listener;
    }

    public String getcode() {
        // Trimmed, so spaces typed or pasted around the code do not reach the caller; an empty
        // field gives an empty string.
        return etCode.getText().toString().trim();
    }
}
