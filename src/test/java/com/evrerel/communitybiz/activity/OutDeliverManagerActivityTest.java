/*
 * Reaches the takeout order manager from home tile 1 and walks its five tabs, each with a count
 * label and a list page. manager() waits until the counts match and every page lists an order, and
 * tap() checks that the pager follows the tab row. openRow() opens an order's details and waits
 * for its number, and pullUp() fakes a drag that loads more. The tests check that an accepted
 * order and an answered reminder move between tabs, that printing waits for a connected printer
 * and repeats as set, and that a refused page comes back on the next pull.
 */
package com.evrerel.communitybiz.activity;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.evrerel.communitybiz.R;
import com.evrerel.communitybiz.fragment.OrderMangerFragment;
import com.evrerel.communitybiz.model.Items;
import com.zj.btsdk.BluetoothService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import apistub.ApiRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class OutDeliverManagerActivityTest extends TakeoutTestCase {

    /**
     * TABS and COUNTS are parallel, so index i names the tab row and the count label of pager page
     * i.
     */
    private static final int[] TABS = {R.id.ll_receive_order, R.id.ll_send_order, R.id.ll_take_order, R.id.ll_reminder_order, R.id.ll_back_order};
    private static final int[] COUNTS = {R.id.tv_receive_num, R.id.tv_send_order_num, R.id.tv_take_order_num, R.id.tv_reminder_order_num, R.id.tv_back_order_num};

    /** The home's tile 1 opens the manager; waits for its counts and each tab's first order. */
    private OutDeliverManagerActivity manager(String... counts) throws Exception {
        // The server flag is set before the home screen opens, so the home screen's first request
        // already sees it.
        server.state().verify_dianzhu = "1";
        final MainActivity home = open(MainActivity.class, null);
        final GridView grid = home.findViewById(R.id.gv_home_function);
        waitFor(() -> grid.getAdapter() != null);
        // Grid position 1 is the tile that starts the manager. follow() then picks up the activity
        // that was started.
        grid.performItemClick(null, 1, 1);
        final OutDeliverManagerActivity manager = follow(home, OutDeliverManagerActivity.class);
        // Counts are matched by index against COUNTS, so passing fewer than five strings checks
        // only the first tabs.
        waitCounts(manager, counts);
        // The pages load on their own, so this waits until each of the five pages lists at least
        // one order.
        waitFor(() -> {
            for (int i = 0; i < TABS.length; i++) if (ids(list(manager, i)).isEmpty()) return false;
            return true;
        });
        return manager;
    }

    private void waitCounts(final OutDeliverManagerActivity manager, String... counts) throws Exception {
        waitFor(() -> {
            for (int i = 0; i < counts.length; i++) if (!counts[i].equals(text(manager, COUNTS[i]))) return false;
            return true;
        });
    }

    private static View page(OutDeliverManagerActivity manager, int page) {
        // The manager's first fragment holds the page fragments in the same order as TABS.
        return ((OrderMangerFragment) manager.getSupportFragmentManager().getFragments().get(0)).getmFragmentList().get(page).getView();
    }

    private static ListView list(OutDeliverManagerActivity manager, int page) {
        return page(manager, page).findViewById(R.id.lv_order);
    }

    /** Taps the tab row and answers the list of its page, once the page shows. */
    private static ListView tap(OutDeliverManagerActivity manager, int page) {
        click(manager.findViewById(TABS[page]));
        // A tap must move the pager to the same index and mark that tab row selected.
        assertEquals(page, ((OrderMangerFragment) manager.getSupportFragmentManager().getFragments().get(0)).getViewPage().getCurrentItem());
        assertTrue(manager.findViewById(TABS[page]).isSelected());
        return list(manager, page);
    }

    /** Drags a finger up over the page's list, scrolled to its end, and lets go (load more). */
    private static void pullUp(View page) {
        View spring = page.findViewById(R.id.spring_view);
        ListView list = page.findViewById(R.id.lv_order);
        // Selecting the last row and measuring and laying out again puts the list at its end. A
        // drag upward is then read as a pull at the bottom.
        list.setSelection(list.getCount() - 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        long t = SystemClock.uptimeMillis();
        // The finger goes down at y 600, moves up 40 px in each of ten steps 10 ms apart to y 200,
        // and lifts at t + 120.
        spring.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 600, 0));
        for (int i = 1; i <= 10; i++) {
            spring.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100, 600 - 40 * i, 0));
        }
        spring.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 100, 200, 0));
    }

    private static List<String> ids(ListView list) {
        List<String> ids = new ArrayList<>();
        // Collects the order_id of each adapter row, in list order.
        for (int i = 0; i < list.getAdapter().getCount(); i++) ids.add(((Items) list.getAdapter().getItem(i)).order_id);
        return ids;
    }

    /** Taps the row and opens the order screen it asks for, once it shows the order. */
    private OutDeliverOrderDetailsActivity openRow(OutDeliverManagerActivity manager, ListView list, int row) throws Exception {
        list.performItemClick(null, row, row);
        final OutDeliverOrderDetailsActivity order = follow(manager, OutDeliverOrderDetailsActivity.class);
        final String id = ids(list).get(row);
        // The detail screen is ready only once it shows the same order number as the tapped row.
        waitFor(() -> id.equals(text(order, R.id.tv_order_num)));
        return order;
    }

    @Test
    public void theFiveTabsShowTheirCountsAndOrdersAndARowOpensItsOrder() throws Exception {
        // Each tab starts with exactly one order.
        OutDeliverManagerActivity manager = manager("1", "1", "1", "1", "1");
        assertEquals("订单管理", text(manager, R.id.title_name));
        // The expected order id for each tab, in TABS order.
        String[] orders = {"1001", "1003", "1002", "1004", "1005"};
        for (int i = 0; i < orders.length; i++) assertEquals(Arrays.asList(orders[i]), ids(tap(manager, i)));
        ListView pickup = tap(manager, 2);
        View row = pickup.getAdapter().getView(0, null, pickup);
        assertEquals("1002", text(row, R.id.tv_order_num));
        assertEquals("已接单", text(row, R.id.tv_status));
        assertEquals("李四", text(row, R.id.tv_contact));
        assertEquals("自提", text(row, R.id.tv_addr));
        assertEquals("￥31.0", text(row, R.id.tv_amount));
        // The order on the second tab shows its estate as the address, and its details show the
        // courier block.
        ListView courier = tap(manager, 1);
        assertEquals("幸福小区", text(courier.getAdapter().getView(0, null, courier), R.id.tv_addr));
        OutDeliverOrderDetailsActivity order = openRow(manager, courier, 0);
        assertEquals(View.VISIBLE, order.findViewById(R.id.ll_staff_info).getVisibility());
        assertEquals("王师傅", text(order, R.id.tv_name));
    }

    @Test
    public void anAcceptedOrderMovesFromWaitingToDelivery() throws Exception {
        final OutDeliverManagerActivity manager = manager("1", "1", "1", "1", "1");
        final OutDeliverOrderDetailsActivity order = openRow(manager, tap(manager, 0), 0);
        // On a new order the bottom button accepts it, and the server then stores status "1".
        click(order.findViewById(R.id.tv_bottom));
        waitFor(() -> "已接单".equals(text(order, R.id.tv_out_order_status)));
        assertEquals("1", takeout().order("1001").order_status);
        order.finish();
        // Once the detail screen closes, the manager reloads. Order 1001 leaves the first tab (1
        // to 0) and joins 1003 on the second (1 to 2).
        waitCounts(manager, "0", "2", "1", "1", "1");
        waitFor(() -> ids(list(manager, 0)).isEmpty() && ids(list(manager, 1)).size() == 2);
        // An empty first tab shows its no-data view.
        assertEquals(View.VISIBLE, page(manager, 0).findViewById(R.id.no_data).getVisibility());
        assertEquals(Arrays.asList("1001", "1003"), ids(tap(manager, 1)));
    }

    @Test
    public void aReminderIsAnsweredAndTheOrderReloadsWithoutIt() throws Exception {
        final OutDeliverManagerActivity manager = manager("1", "1", "1", "1", "1");
        final OutDeliverOrderDetailsActivity order = openRow(manager, tap(manager, 3), 0);
        // An order with a reminder offers a reply from the title's right button.
        assertEquals("回复催单", text(order, R.id.title_right));
        click(order.findViewById(R.id.title_right));
        final ReplyReminderActivity reply = follow(order, ReplyReminderActivity.class);
        click(reply.findViewById(R.id.bt_confirm));
        assertEquals("请输入回复内容", lastToast());
        // An empty reply is refused locally, so the reply endpoint is never called.
        assertEquals(0, server.calls("biz/waimai/order/order/reply"));

        ((EditText) reply.findViewById(R.id.et_reply_content)).setText("马上送到");
        click(reply.findViewById(R.id.bt_confirm));
        waitFor(reply::isFinishing);
        assertEquals("马上送到", takeout().order("1004").cui_reply);
        // Answering clears cui_time to "0". The detail reloads without the reply button, and the
        // reminder count drops from 1 to 0.
        assertEquals("0", takeout().order("1004").cui_time);
        waitFor(() -> order.findViewById(R.id.title_right).getVisibility() == View.GONE);
        order.finish();
        waitCounts(manager, "1", "1", "1", "0", "1");
        waitFor(() -> ids(list(manager, 3)).isEmpty());
    }

    @Test
    public void aListedOrderPrintsAsManyTimesAsSetOnceThePrinterIsConnected() throws Exception {
        // The printer is paired but not connected, so the first print tap only shows the
        // connect-printer toast.
        pairPrinter();
        OutDeliverManagerActivity manager = manager("1", "1", "1", "1", "1");
        int before = BluetoothService.printed().size();
        click(openRow(manager, tap(manager, 0), 0).findViewById(R.id.iv_print));
        assertEquals("请连接打印机", lastToast());

        BluPrintSetActivity printSet = connectPrinter(MainActivity.instance);
        // Two taps on printer_add come before the print. The checks below expect three new
        // printouts, the third holding order 1001 and its dish line.
        click(printSet.findViewById(R.id.printer_add));
        click(printSet.findViewById(R.id.printer_add));
        click(openRow(manager, tap(manager, 0), 0).findViewById(R.id.iv_print));
        List<String> printed = BluetoothService.printed();
        assertEquals(before + 3, printed.size());
        assertTrue(printed.get(before + 2).contains("订单号: 1001"));
        assertTrue(printed.get(before + 2).contains("牛肉面 x2"));
    }

    @Test
    public void aPageTheServerRefusesComesWithTheNextPullUp() throws Exception {
        // Eleven more copies of order 1001 give the first tab 12 orders, of which the first page
        // shows 10.
        takeout().orders.addAll(Collections.nCopies(11, takeout().order("1001")));
        OutDeliverManagerActivity manager = open(OutDeliverManagerActivity.class, null);
        waitFor(() -> list(manager, 0).getCount() == 10);
        // From here every items request fails with an ApiError, and its message is shown as a
        // toast.
        server.handle("biz/waimai/order/order/items", req -> { throw new ApiRequest.ApiError("1", "稍后再试"); });
        pullUp(page(manager, 0));
        waitFor(() -> "稍后再试".equals(lastToast()));
        restartServer();
        // The copies are added again after the restart so that 12 orders are there. The next pull
        // must again ask for the page that failed, ending at 12 rows.
        takeout().orders.addAll(Collections.nCopies(11, takeout().order("1001")));
        pullUp(page(manager, 0));
        waitFor(() -> list(manager, 0).getCount() == 12);
    }

    @Test
    public void listsTheServerFailsToSendShowTheNetworkError() throws Exception {
        server.handle("biz/waimai/order/order/items", req -> { throw new IllegalStateException("down"); });
        OutDeliverManagerActivity manager = open(OutDeliverManagerActivity.class, null);
        waitForAnswers();
        // Each of the five pages asks once, and the failure leaves the first list empty with the
        // network toast.
        assertEquals(5, server.calls("biz/waimai/order/order/items"));
        assertEquals("网络异常", lastToast());
        assertEquals(0, list(manager, 0).getCount());
    }
}
