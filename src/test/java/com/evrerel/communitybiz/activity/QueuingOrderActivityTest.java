/*
 * Checks the queue and booking tabs of QueuingOrderActivity against the stub server, reading rows
 * from each tab's list and the entries the server holds afterwards. The queue tab loads as soon as
 * the hub opens, but the booking list is requested only when its tab is chosen. Each status change
 * is checked twice, in the row label and in the stored order_status: a rejection stores "-1", and
 * seating or arrival stores "2". Paging tests make one pull-up fail with a server error and expect
 * the next pull-up to fetch the same missing rows.
 */
package com.evrerel.communitybiz.activity;

import android.view.View;
import android.widget.ListView;

import com.evrerel.communitybiz.R;
import com.evrerel.communitybiz.fragment.OrderSeatFragment;
import com.evrerel.communitybiz.fragment.QueueTakeFragment;
import com.evrerel.communitybiz.widget.NoSlideViewPager;
import com.github.johnpersano.supertoasts.SuperToast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import apistub.ApiRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Queue ids run down from 12: row 0 is entry 12, row 3 is entry 9, and the first page shows 10 of
 * the 12 entries.
 */
@RunWith(RobolectricTestRunner.class)
public class QueuingOrderActivityTest extends TableTestCase {

    /**
     * Finds the list view inside the fragment behind the given tab.
     */
    private static ListView list(QueuingOrderActivity hub, Class<? extends android.support.v4.app.Fragment> page) {
        return tab(hub, page).findViewById(R.id.list_view);
    }

    /**
     * Reads an entry's stored status from the server's queue by id.
     */
    private String queueStatus(String id) {
        return yuyue().find(yuyue().queue, id).order_status;
    }

    @Test
    public void theTabsSwitchBetweenQueueAndBookingsAndTheTitleOpensTableManagement() throws Exception {
        QueuingOrderActivity hub = open(QueuingOrderActivity.class, null);
        ListView queue = list(hub, QueueTakeFragment.class);
        waitFor(() -> queue.getCount() > 0);
        // No booking request yet, because the booking tab loads only when it is chosen.
        assertEquals(0, server.calls("biz/yuyue/dingzuo/items"));
        NoSlideViewPager pager = hub.findViewById(R.id.no_slide_view_page);

        click(hub.findViewById(R.id.tv_order_seat));
        // The booking tab is pager page 1 and the queue tab page 0; the tab labels follow the page
        // through their selected state.
        assertEquals(1, pager.getCurrentItem());
        assertTrue(hub.findViewById(R.id.tv_order_seat).isSelected());
        assertFalse(hub.findViewById(R.id.tv_queue_take).isSelected());
        ListView bookings = list(hub, OrderSeatFragment.class);
        // The stub holds five bookings, which fit on one page.
        waitFor(() -> bookings.getCount() == 5);

        click(hub.findViewById(R.id.tv_queue_take));
        assertEquals(0, pager.getCurrentItem());
        assertTrue(hub.findViewById(R.id.tv_queue_take).isSelected());

        click(hub.findViewById(R.id.title_right));
        assertEquals(TableNumsManagerActivity.class.getName(),
                shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theQueueShowsEachEntrysStatusAndPagesOnPullUp() throws Exception {
        QueuingOrderActivity hub = open(QueuingOrderActivity.class, null);
        ListView queue = list(hub, QueueTakeFragment.class);
        waitFor(() -> queue.getCount() == 10);
        // Row 0 is waiting for the shop, so it offers both accept and reject.
        View waiting = row(queue, 0);
        assertEquals("12", text(waiting, R.id.tv_order_num));
        assertEquals("待接单", text(waiting, R.id.tv_status));
        assertEquals("确认接单", text(waiting, R.id.tv_confirm));
        assertEquals(View.VISIBLE, waiting.findViewById(R.id.tv_cancel_order).getVisibility());
        // Row 1 was rejected by the shop: its reason shows and its action bar is hidden.
        View rejected = row(queue, 1);
        assertEquals("已取消", text(rejected, R.id.tv_status));
        assertEquals(View.VISIBLE, rejected.findViewById(R.id.ll_reason).getVisibility());
        assertEquals("商家拒绝接单", text(rejected, R.id.tv_reason));
        assertEquals(View.GONE, rejected.findViewById(R.id.ll_order_bottom).getVisibility());
        // Row 3 has been accepted and given a table, shown as area and number, and it can no
        // longer be rejected.
        View accepted = row(queue, 3);
        assertEquals("排队中", text(accepted, R.id.tv_status));
        assertEquals("大厅-A1", text(accepted, R.id.tv_detail));
        assertEquals("确认就餐", text(accepted, R.id.tv_confirm));
        assertEquals(View.GONE, accepted.findViewById(R.id.tv_cancel_order).getVisibility());

        pullUp(tab(hub, QueueTakeFragment.class));
        // The second page brings the last 2 entries, so 10 + 2 = 12 rows, ending with entry 1.
        waitFor(() -> queue.getCount() == 12);
        assertEquals("1", text(row(queue, 11), R.id.tv_order_num));
    }

    @Test
    public void aQueuePageTheServerRefusesComesWithTheNextPullUp() throws Exception {
        QueuingOrderActivity hub = open(QueuingOrderActivity.class, null);
        ListView queue = list(hub, QueueTakeFragment.class);
        waitFor(() -> queue.getCount() == 10);
        // A refusal from the server carries its own message, and the screen shows it as the toast.
        server.handle("biz/yuyue/paidui/items", req -> { throw new ApiRequest.ApiError("1", "稍后再试"); });
        pullUp(tab(hub, QueueTakeFragment.class));
        waitFor(() -> "稍后再试".equals(lastToast()));
        // With the normal handler back, the next pull-up must still fetch page 2, so the failed
        // attempt did not advance the page.
        restartServer();
        pullUp(tab(hub, QueueTakeFragment.class));
        waitFor(() -> queue.getCount() == 12);
        assertEquals("1", text(row(queue, 11), R.id.tv_order_num));
    }

    @Test
    public void aWaitingEntryIsRejectedAndAnAcceptedOneSeated() throws Exception {
        QueuingOrderActivity hub = open(QueuingOrderActivity.class, null);
        ListView queue = list(hub, QueueTakeFragment.class);
        waitFor(() -> queue.getCount() == 10);

        // Rejecting waiting entry 12 stores "-1" and relabels its row.
        click(row(queue, 0).findViewById(R.id.tv_cancel_order));
        waitFor(() -> "已取消".equals(text(row(queue, 0), R.id.tv_status)));
        assertEquals("拒绝接单成功", lastToast());
        assertEquals("-1", queueStatus("12"));

        // Confirming seated entry 9 stores "2".
        click(row(queue, 3).findViewById(R.id.tv_confirm));
        waitFor(() -> "已就餐".equals(text(row(queue, 3), R.id.tv_status)));
        assertEquals("确认就餐成功", lastToast());
        assertEquals("2", queueStatus("9"));
    }

    @Test
    public void aWaitingBookingIsRejectedAndAnAcceptedOneArrives() throws Exception {
        QueuingOrderActivity hub = open(QueuingOrderActivity.class, null);
        click(hub.findViewById(R.id.tv_order_seat));
        ListView bookings = list(hub, OrderSeatFragment.class);
        waitFor(() -> bookings.getCount() == 5);
        View accepted = row(bookings, 0);
        assertEquals("已接单", text(accepted, R.id.tv_status));
        assertEquals("7人", text(accepted, R.id.tv_people_nums));
        assertEquals("靠窗", text(accepted, R.id.tv_note));
        assertEquals("确认到店", text(accepted, R.id.tv_confirm));

        // Booking row 1 is entry 4, still waiting; row 0 is entry 5, already accepted, so its
        // confirm button marks arrival.
        click(row(bookings, 1).findViewById(R.id.tv_cancel_order));
        waitFor(() -> "已取消".equals(text(row(bookings, 1), R.id.tv_status)));
        assertEquals("拒绝接单成功", lastToast());
        assertEquals("-1", yuyue().find(yuyue().bookings, "4").order_status);

        click(row(bookings, 0).findViewById(R.id.tv_confirm));
        waitFor(() -> "已到店".equals(text(row(bookings, 0), R.id.tv_status)));
        assertEquals("2", yuyue().find(yuyue().bookings, "5").order_status);
    }

    @Test
    public void aBookingsPageTheServerRefusesComesWithTheNextPullUp() throws Exception {
        // Putting the 12 queue entries in front of the 5 bookings gives 17, so the first page is a
        // full 10 and a second page holds 7.
        yuyue().bookings.addAll(0, yuyue().queue);
        QueuingOrderActivity hub = open(QueuingOrderActivity.class, null);
        click(hub.findViewById(R.id.tv_order_seat));
        ListView bookings = list(hub, OrderSeatFragment.class);
        waitFor(() -> bookings.getCount() == 10);
        server.handle("biz/yuyue/dingzuo/items", req -> { throw new ApiRequest.ApiError("1", "稍后再试"); });
        pullUp(tab(hub, OrderSeatFragment.class));
        waitFor(() -> "稍后再试".equals(lastToast()));
        restartServer();
        // The entries are added again after restartServer, so the retried pull-up again finds 17
        // and brings the 7 that are left.
        yuyue().bookings.addAll(0, yuyue().queue);
        pullUp(tab(hub, OrderSeatFragment.class));
        waitFor(() -> bookings.getCount() == 17);
    }

    @Test
    public void httpErrorsOnRejectingShowTheNetworkErrorInsteadOfCrashing() throws Exception {
        server.handle("biz/yuyue/paidui/cancel", req -> { throw new IllegalStateException("down"); });
        server.handle("biz/yuyue/dingzuo/cancel", req -> { throw new IllegalStateException("down"); });
        QueuingOrderActivity hub = open(QueuingOrderActivity.class, null);
        ListView queue = list(hub, QueueTakeFragment.class);
        waitFor(() -> queue.getCount() == 10);
        click(row(queue, 0).findViewById(R.id.tv_cancel_order));
        waitFor(() -> "网络异常".equals(lastToast()));
        // Clears the first toast so the second wait matches only the toast from the booking
        // rejection.
        SuperToast.cancelAllSuperToasts();
        click(hub.findViewById(R.id.tv_order_seat));
        ListView bookings = list(hub, OrderSeatFragment.class);
        waitFor(() -> bookings.getCount() == 5);
        click(row(bookings, 1).findViewById(R.id.tv_cancel_order));
        waitFor(() -> "网络异常".equals(lastToast()));
    }

    @Test
    public void aQueueOrBookingListTheServerFailsToSendShowsTheNetworkError() throws Exception {
        server.handle("biz/yuyue/paidui/items", req -> { throw new IllegalStateException("down"); });
        server.handle("biz/yuyue/dingzuo/items", req -> { throw new IllegalStateException("down"); });
        QueuingOrderActivity hub = open(QueuingOrderActivity.class, null);
        // Waits until the failed queue load is answered; the network-error toast must then be the
        // latest.
        waitForAnswers();
        assertEquals("网络异常", lastToast());
        click(hub.findViewById(R.id.tv_order_seat));
        waitForAnswers();
        assertEquals(1, server.calls("biz/yuyue/dingzuo/items"));
        // The booking tab asked exactly once and, after the failure, hides its loading overlay
        // instead of leaving it up.
        assertEquals(View.GONE, tab(hub, OrderSeatFragment.class).findViewById(R.id.fl_loading).getVisibility());
    }
}
