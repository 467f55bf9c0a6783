/*
 * Tests the screen that accepts a queue entry or a booking at a chosen table. The helpers tap 确认接单
 * on a hub row to start the screen, then pick a table through the popup's expandable list, where
 * each category's child view is a grid of its tables. The tests check the server entry's status,
 * table id and wait time after accepting, the hub's updated row, network-error messages from two
 * endpoints, and that a missing table or wait time sends nothing.
 */
package com.evrerel.communitybiz.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.evrerel.communitybiz.R;
import com.evrerel.communitybiz.fragment.OrderSeatFragment;
import com.evrerel.communitybiz.fragment.QueueTakeFragment;
import com.github.johnpersano.supertoasts.SuperToast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import apistub.YuyueEndpoints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OrderReceiveActivityTest extends TableTestCase {

    /** Taps 确认接单 on the row of the hub's page and opens the screen it asks for. */
    private OrderReceiveActivity accept(QueuingOrderActivity hub, Class<? extends android.support.v4.app.Fragment> page, int position) throws Exception {
        // tab returns the hub page hosting the given fragment class, and the test waits until its
        // list has rows to tap.
        ListView list = tab(hub, page).findViewById(R.id.list_view);
        waitFor(() -> list.getCount() > 0);
        click(row(list, position).findViewById(R.id.tv_confirm));
        Intent intent = shadowOf(hub).getNextStartedActivity();
        // The hub's own intent is passed to open, so the screen gets the entry's extras exactly as
        // the hub set them.
        return open(OrderReceiveActivity.class, intent);
    }

    /** Opens the table picker and taps the table of the category. */
    private void pickTable(OrderReceiveActivity screen, int category, int table) throws Exception {
        click(screen.findViewById(R.id.tv_table_num));
        // The adapter stays null until the table categories have loaded.
        waitFor(() -> screen.adapter != null);
        // Each group of the expandable list is one category from the stub server.
        assertEquals(yuyue().cates.size(), screen.adapter.getGroupCount());
        screen.expandLv.expandGroup(category);
        // Child 0 of an expanded group is the grid of that category's tables; an item click at the
        // table's position picks it.
        GridView grid = (GridView) screen.adapter.getChildView(category, 0, true, null, screen.expandLv);
        grid.performItemClick(null, table, table);
        // Picking a table also closes the popup.
        assertFalse(screen.chooseHeadPop.isShowing());
    }

    @Test
    public void aQueueEntryIsAcceptedAtThePickedTableWithTheWait() throws Exception {
        QueuingOrderActivity hub = open(QueuingOrderActivity.class, null);
        OrderReceiveActivity screen = accept(hub, QueueTakeFragment.class, 0);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_queue).getVisibility());
        pickTable(screen, 0, 1);
        // Category 0, table 1 shows as "大厅-A2", the category name joined to the table name.
        assertEquals("大厅-A2", text(screen.getWindow().getDecorView(), R.id.tv_table_num));
        ((EditText) screen.findViewById(R.id.et_time)).setText("20");
        click(screen.findViewById(R.id.bt_confirm));
        waitFor(screen::isFinishing);
        assertEquals("接单成功", lastToast());
        // Queue entry "12" is now accepted: status "1", the picked table's zhuohao_id and the wait
        // time of "20".
        YuyueEndpoints.Entry entry = yuyue().find(yuyue().queue, "12");
        assertEquals("1", entry.order_status);
        assertEquals(yuyue().cates.get(0).tables.get(1).zhuohao_id, entry.zhuohao_id);
        assertEquals("20", entry.wait_time);
        ListView queue = tab(hub, QueueTakeFragment.class).findViewById(R.id.list_view);
        // Back on the hub, the first queue row now shows "排队中".
        waitFor(() -> "排队中".equals(text(row(queue, 0), R.id.tv_status)));
    }

    @Test
    public void aBookingIsAcceptedAtThePickedTable() throws Exception {
        QueuingOrderActivity hub = open(QueuingOrderActivity.class, null);
        // This switches the hub to the bookings page before a row is tapped.
        click(hub.findViewById(R.id.tv_order_seat));
        OrderReceiveActivity screen = accept(hub, OrderSeatFragment.class, 1);
        // A booking hides the wait-time section, and no wait is entered for it.
        assertEquals(View.GONE, screen.findViewById(R.id.ll_queue).getVisibility());
        pickTable(screen, 1, 0);
        click(screen.findViewById(R.id.bt_confirm));
        waitFor(screen::isFinishing);
        YuyueEndpoints.Entry entry = yuyue().find(yuyue().bookings, "4");
        assertEquals("1", entry.order_status);
        assertEquals(yuyue().cates.get(1).tables.get(0).zhuohao_id, entry.zhuohao_id);
    }

    @Test
    public void aServerErrorShowsANetworkMessage() throws Exception {
        // The intent is built by hand with the same extras the hub would pass for queue entry
        // "12".
        Intent intent = new Intent().putExtra("type", "line").putExtra("paidui_id", "12");
        OrderReceiveActivity screen = open(OrderReceiveActivity.class, intent);
        pickTable(screen, 0, 0);
        ((EditText) screen.findViewById(R.id.et_time)).setText("20");
        // The failing handler is installed only after the table list has loaded, so that step
        // still succeeded.
        server.handle("biz/yuyue/paidui/jiedan", req -> { throw new IllegalStateException("down"); });
        click(screen.findViewById(R.id.bt_confirm));
        waitFor(() -> "网络异常".equals(lastToast()));
        assertFalse(screen.isFinishing());

        server.handle("biz/yuyue/zhuohao/cateItems", req -> { throw new IllegalStateException("down"); });
        // Old toasts are cleared so the second wait cannot be met by the first "网络异常" toast.
        SuperToast.cancelAllSuperToasts();
        click(screen.findViewById(R.id.tv_table_num));
        waitFor(() -> "网络异常".equals(lastToast()));
    }

    @Test
    public void withoutTableOrWaitNothingIsSent() throws Exception {
        Intent intent = new Intent().putExtra("type", "line").putExtra("paidui_id", "12");
        OrderReceiveActivity screen = open(OrderReceiveActivity.class, intent);
        ((EditText) screen.findViewById(R.id.et_time)).setText("20");
        click(screen.findViewById(R.id.bt_confirm));
        assertEquals("请将信息补充完整", lastToast());
        ((EditText) screen.findViewById(R.id.et_time)).setText("");
        pickTable(screen, 0, 0);
        click(screen.findViewById(R.id.bt_confirm));
        assertEquals("请将信息补充完整", lastToast());
        assertFalse(screen.isFinishing());
        // Neither refused attempt reached the accept endpoint.
        assertEquals(0, server.calls("biz/yuyue/paidui/jiedan"));
    }
}
