package com.evrerel.communitybiz.activity;

import android.app.Dialog;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.evrerel.communitybiz.AppTestCase;
import com.evrerel.communitybiz.R;

import org.robolectric.shadows.ShadowDialog;


import apistub.YuyueEndpoints;

/**
 * The table, queue and booking screens: they listen for refresh events while they live, so each
 * test closes what it opened.
 */
public abstract class TableTestCase extends AppTestCase {

    protected YuyueEndpoints.Yuyue yuyue() {
        return server.state().yuyue;
    }

    /** The row view the list's adapter makes for this position. */
    protected static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    protected static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** Types the two fields of the form dialog shown last and taps its 确定. */
    protected static Dialog fillForm(String one, String two) {
        Dialog form = ShadowDialog.getLatestDialog();
        ((TextView) form.findViewById(R.id.et_one)).setText(one);
        ((TextView) form.findViewById(R.id.et_two)).setText(two);
        click(form.findViewById(R.id.tv_confirm));
        return form;
    }

    /** Drags the finger up over the SpringView of the fragment's list (load more) and lets go. */
    protected static void pullUp(View fragmentView) {
        View spring = fragmentView.findViewById(R.id.spring_view);
        ListView list = fragmentView.findViewById(R.id.list_view);
        list.setSelection(list.getCount() - 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        long t = SystemClock.uptimeMillis();
        float y = spring.getHeight() / 2f, to = y - 400;
        spring.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, y, 0));
        for (int i = 1; i <= 10; i++) {
            spring.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100, y + (to - y) * i / 10, 0));
        }
        spring.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 100, to, 0));
    }
}
