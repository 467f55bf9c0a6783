package com.evrerel.communitybiz.activity;

import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.evrerel.communitybiz.AppTestCase;
import com.evrerel.communitybiz.R;

import org.robolectric.shadows.ShadowToast;

import apistub.ApiRequest;



/**
 * The review screens: their lists sit in a SpringView that the finger pulls.
 */
public abstract class ReviewTestCase extends AppTestCase {

    /** The review list of the fragment whose view is given. */
    protected static ListView list(View fragmentView) {
        return fragmentView.findViewById(R.id.lv_message);
    }

    /** Pulls up on the tab once against an error answer and once against an HTTP error, then restarts the server. */
    protected void failLoadMoreTwiceThenRestart(View tab, String api) throws Exception {
        server.handle(api, req -> { throw new ApiRequest.ApiError("1", "稍后再试"); });
        pull(tab, false);
        waitFor(() -> "稍后再试".equals(lastToast()));
        server.handle(api, req -> { throw new IllegalStateException("down"); });
        pull(tab, false);
        waitFor(() -> "出现异常".equals(ShadowToast.getTextOfLatestToast()));
        restartServer();
    }

    /** Drags the finger over the fragment's SpringView, down (refresh) or up (load more), and lets go. */
    protected static void pull(View fragmentView, boolean down) {
        View spring = fragmentView.findViewById(R.id.spring_view);
        // The list scrolls to its top or end first, as a finger would before pulling.
        ListView list = list(fragmentView);
        list.setSelection(down ? 0 : list.getCount() - 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        long t = SystemClock.uptimeMillis();
        float y = spring.getHeight() / 2f, to = down ? y + 400 : y - 400;
        spring.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, y, 0));
        for (int i = 1; i <= 10; i++) {
            spring.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100, y + (to - y) * i / 10, 0));
        }
        spring.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 100, to, 0));
    }
}
