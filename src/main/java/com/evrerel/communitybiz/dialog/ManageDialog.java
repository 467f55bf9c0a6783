package com.evrerel.communitybiz.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evrerel.communitybiz.R;

/**
 * The form of a category: a heading, the parent category (once showTitle names it), the name and
 * a second number (the order). The buttons only run their listeners, which dismiss it themselves.
 */
public class ManageDialog extends Dialog {

    private final TextView tvFather;
    private final EditText etOne;
    private final EditText etTwo;

    public ManageDialog(Context context, String title) {
        this(context, title, R.string.排序);
    }

    /** secondHint names what the second field holds. */
    protected ManageDialog(Context context, String title, int secondHint) {
        super(context, R.style.DialogTheme);
        setContentView(R.layout.dialog_manage);
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        tvFather = (TextView) findViewById(R.id.tv_father);
        etOne = (EditText) findViewById(R.id.et_one);
        etTwo = (EditText) findViewById(R.id.et_two);
        etTwo.setHint(secondHint);
    }

    /** Fills the two fields with what is being edited. */
    public void setTextContent(String one, String two) {
        etOne.setText(one);
        etTwo.setText(two);
    }

    /** Shows the parent category the entry belongs to. */
    public void showTitle(String father) {
        tvFather.setText(father);
        tvFather.setVisibility(View.VISIBLE);
    }

    public EditText getEditText1() {
        return etOne;
    }

    public EditText getEditText2() {
        return etTwo;
    }

    public void setOnPositiveListener(View.OnClickListener listener) {
        findViewById(R.id.tv_confirm).setOnClickListener(listener);
    }

    public void setOnNegativeListener(View.OnClickListener listener) {
        findViewById(R.id.tv_cancel).setOnClickListener(listener);
    }
}
