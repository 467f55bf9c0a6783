/*
 * Inflates the popup_home layout as a focusable drop-down and sends each of its four rows to a
 * screen. The id of the tapped row picks the activity, and the feature-switch row also passes on
 * the list given to the constructor. Every choice starts its screen and then closes the menu.
 * showPopupWindow toggles the menu, so the same tap on the anchor opens it and closes it.
 */
package com.evrerel.communitybiz.widget;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.evrerel.communitybiz.R;
import com.evrerel.communitybiz.activity.FunctionSwitchActivity;
import com.evrerel.communitybiz.activity.ReceiveMoneyActivity;
import com.evrerel.communitybiz.activity.ScallingActivity;
import com.evrerel.communitybiz.activity.SettingActivity;

import java.util.ArrayList;

/**
 * The home screen's shortcut menu under the title's add button: scan, collect money, feature
 * switches (with the shop's feature flags) and settings.
 */
public class PopWindow extends PopupWindow implements View.OnClickListener {

    private final Activity activity;
    private final ArrayList<String> functions;

    public PopWindow(Activity activity, ArrayList<String> functions) {
        // The last argument, true, makes the window focusable, so it takes key events such as
        // back.
        super(LayoutInflater.from(activity).inflate(R.layout.popup_home, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.activity = activity;
        this.functions = functions;
        // A transparent background together with outside-touchable lets a touch outside the menu
        // close it.
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
        View view = getContentView();
        view.findViewById(R.id.ll_scan).setOnClickListener(this);
        view.findViewById(R.id.ll_receive_money).setOnClickListener(this);
        view.findViewById(R.id.ll_function_open).setOnClickListener(this);
        view.findViewById(R.id.ll_set).setOnClickListener(this);
    }

    public void showPopupWindow(View parent) {
        if (isShowing()) {
            dismiss();
        } else {
            showAsDropDown(parent);
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.ll_scan:
                intent.setClass(activity, ScallingActivity.class);
                break;
            case R.id.ll_receive_money:
                intent.setClass(activity, ReceiveMoneyActivity.class);
                break;
            case R.id.ll_function_open:
                intent.setClass(activity, FunctionSwitchActivity.class);
                // The list goes out under the key "function" only for this row.
                intent.putStringArrayListExtra("function", functions);
                break;
            // The only other id with this listener is ll_set, so every remaining tap opens
            // settings.
            default:
                intent.setClass(activity, SettingActivity.class);
                break;
        }
        activity.startActivity(intent);
        // The menu is closed after the start, so it is not still open when the user comes back to
        // this screen.
        dismiss();
    }
}
