/*
 * Checks the paged list of paid collections by driving its spring view with synthetic drags. A
 * drag up past the last row loads the next page, and a drag down from the top reloads page one.
 * Each test waits for the adapter count to settle, then compares rows with the stub server's
 * collection records.
 */
package com.evrerel.communitybiz.activity;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.evrerel.communitybiz.AppTestCase;
import com.evrerel.communitybiz.R;
import com.evrerel.communitybiz.model.Items;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import apistub.ApiRequest;
import apistub.ShopState;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReceiveMoneyListActivityTest extends AppTestCase {

    /** Drags a finger over the view by dy pixels and lets go. */
    private static void pull(View view, float dy) {
        // One gesture: down at y 300, ten moves of dy/10 each, 10 ms apart, then up at the full
        // distance 120 ms after the start. A negative dy drags upward.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 300, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100, 300 + dy * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 100, 300 + dy, 0));
        // Runs the work the gesture posted to the main looper, such as the load it starts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void paidCollectionsArePagedByPullUpAndReloadedByPullDown() throws Exception {
        ShopState state = server.state();
        // A thirteenth record, index 12, is added; the first page must not show it.
        state.collections.add(new ShopState.Collection("13", "p13", new BigDecimal("5.00"), System.currentTimeMillis() / 1000));
        ReceiveMoneyListActivity screen = Robolectric.buildActivity(ReceiveMoneyListActivity.class).setup().get();
        final ListView list = screen.findViewById(R.id.list_view);
        waitFor(() -> list.getAdapter().getCount() == 10);
        assertEquals(View.GONE, screen.findViewById(R.id.fl_loading).getVisibility());
        // The 12 listed records come newest first: row 0 is index 11 and, after paging, row 11 is
        // index 0.
        assertEquals(state.collections.get(11).log_id, ((Items) list.getAdapter().getItem(0)).log_id);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("￥75.00", ((TextView) row.findViewById(R.id.tv_money)).getText().toString());
        assertEquals("微信", ((TextView) row.findViewById(R.id.tv_type)).getText().toString());

        // Scrolls to the last row so the upward drag counts as a load-more.
        list.setSelection(9);
        shadowOf(Looper.getMainLooper()).idle();
        pull(screen.findViewById(R.id.spring_view), -2000);
        waitFor(() -> list.getAdapter().getCount() == 12);
        assertEquals(state.collections.get(0).log_id, ((Items) list.getAdapter().getItem(11)).log_id);

        // Marking record 13 paid by alipay and moving its time a minute later makes the reload
        // show it at the top.
        state.collections.get(12).pay_status = "1";
        state.collections.get(12).type = "alipay";
        state.collections.get(12).dateline += 60;
        list.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        pull(screen.findViewById(R.id.spring_view), 2000);
        waitFor(() -> "13".equals(((Items) list.getAdapter().getItem(0)).log_id));
        // The reload replaces the list with page one, 10 rows, instead of adding to it. That makes
        // 3 calls: first load, page 2 and the reload.
        assertEquals(10, list.getAdapter().getCount());
        assertEquals(3, server.calls("biz/cashier/items"));
    }

    @Test
    public void aFailedLoadMoreAsksForTheSamePageAgain() throws Exception {
        ReceiveMoneyListActivity screen = Robolectric.buildActivity(ReceiveMoneyListActivity.class).setup().get();
        final ListView list = screen.findViewById(R.id.list_view);
        waitFor(() -> list.getAdapter().getCount() == 10);
        // Records the page parameter of every failing request; the handler adds to it while the
        // test polls its size, hence the synchronized list.
        final List<String> pages = Collections.synchronizedList(new ArrayList<String>());
        server.handle("biz/cashier/items", req -> { pages.add(req.str("page")); throw new ApiRequest.ApiError("1", "服务繁忙"); });
        list.setSelection(9);
        shadowOf(Looper.getMainLooper()).idle();
        pull(screen.findViewById(R.id.spring_view), -2000);
        waitFor(() -> "服务繁忙".equals(lastToast()));
        pull(screen.findViewById(R.id.spring_view), -2000);
        waitFor(() -> pages.size() == 2);
        // Both failed attempts ask for page 2, so a failure does not move the page counter on.
        assertEquals(Arrays.asList("2", "2"), pages);
    }
}
