/*
 * Tests the dispatch order flow: sending new orders from OrderFormSend, listing orders by list
 * type in CancleOrderFormActivity, cancelling an order or completing it with a tip, and the error
 * and early-exit paths. Each test acts through views and dialogs, then checks the stub server's
 * state; the order helper finds an order there by id. The static helpers text, dialog and
 * findButton are also used by DispatchDetailTest. When a screen starts the picture source for a
 * result, the test builds that screen from the recorded intent and hands its result back itself.
 */
package com.evrerel.communitybiz.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.evrerel.communitybiz.AppTestCase;
import com.evrerel.communitybiz.R;
import com.jph.takephoto.app.PictureSourceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import apistub.ShopState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Dispatch orders: sending them, the lists, acting on an order, the date search. */
@RunWith(RobolectricTestRunner.class)
public class DispatchOrdersTest extends AppTestCase {

    /**
     * Throws ClassCastException if the view is not a TextView, and NullPointerException if no view
     * with that id exists under root.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The dialog shown last (a sheet, a picker or a confirmation). */
    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Linear search of the stub's orders by order_id. It returns null when no order has the id, so
     * a caller that reads a field from the result then throws.
     */
    private ShopState.PaidanOrder order(String id) {
        for (ShopState.PaidanOrder order : server.state().paidanOrders) {
            if (order.order_id.equals(id)) return order;
        }
        return null;
    }

    private static ListView list(Activity screen) {
        return (ListView) screen.findViewById(R.id.list_view);
    }

    /** The row's action button, from the adapter as the list would draw it. */
    private static View rowButton(Activity screen, int position) {
        ListView list = list(screen);
        // Asks the adapter for a new row view, which reflects the item's current state even if the
        // list has not laid out that position. Passing null as the convertView makes the adapter
        // inflate a view instead of reusing one.
        return list.getAdapter().getView(position, null, list).findViewById(R.id.tv_bt);
    }

    /** A finger drags the list up past its end, which asks for the next page. */
    private static void pullUp(View springView) {
        // All four events share one timestamp. At x 100 the finger goes down at y 600, moves 10 px
        // to start the drag, jumps to y 300 and lifts: a 300 px pull upward.
        long t = android.os.SystemClock.uptimeMillis();
        float[] ys = {600, 590, 300, 300};
        int[] actions = {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_MOVE,
                android.view.MotionEvent.ACTION_MOVE, android.view.MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            springView.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, actions[i], 100, ys[i], 0));
        }
    }

    private Activity openList(String type) throws Exception {
        Intent intent = CancleOrderFormActivity.generateIntent(RuntimeEnvironment.getApplication(), type);
        final Activity screen = Robolectric.buildActivity(CancleOrderFormActivity.class, intent).setup().get();
        // The list type sets the title and which orders are listed, and the test waits for
        // fl_loading to be GONE before reading the list.
        waitFor(() -> screen.findViewById(R.id.fl_loading).getVisibility() == View.GONE);
        return screen;
    }

    @Test
    public void ordersAreSentWithTheirTimesDescriptionsAndPhotos() throws Exception {
        // The storage permission is granted before the screen starts, for the photo step below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        final OrderFormSend screen = Robolectric.buildActivity(OrderFormSend.class).setup().get();
        // The charge standard text arriving from the server marks the screen as loaded.
        waitFor(() -> text(screen.getWindow().getDecorView(), R.id.tv_biaozhun).contains(server.state().paidan_standard));
        assertEquals("投诉热线：400-800-1234", text(screen.getWindow().getDecorView(), R.id.tv_phone));

        LinearLayout rows = (LinearLayout) screen.findViewById(R.id.ll_container);
        // The form starts with one row, so two adds and one subtraction leave two rows.
        click(screen.findViewById(R.id.iv_add));
        click(screen.findViewById(R.id.iv_add));
        click(screen.findViewById(R.id.iv_subtraction));
        assertEquals(2, rows.getChildCount());
        for (int i = 0; i < 2; i++) {
            View row = rows.getChildAt(i);
            click(row.findViewById(R.id.tv_time));
            // Confirming the time picker without changes fills tv_time; the check below matches it
            // against the yyyy-MM-dd HH:mm pattern.
            click(findButton(dialog()));
            ((TextView) row.findViewById(R.id.et_type)).setText(i == 0 ? "送合同" : "取钥匙");
        }
        View first = rows.getChildAt(0);
        assertTrue(text(first, R.id.tv_time).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
        click(first.findViewById(R.id.iv_add_tag));
        ((ListView) dialog().findViewById(R.id.lv_sheet_items)).performItemClick(null, 1, 1);
        Intent started = shadowOf(screen).getNextStartedActivityForResult().intent;
        // The picture screen is only created, and its result is handed back unchanged; the first
        // row is then expected to show iv_selected.
        Activity gallery = Robolectric.buildActivity(PictureSourceActivity.class, started).create().get();
        shadowOf(screen).receiveResult(started, shadowOf(gallery).getResultCode(), shadowOf(gallery).getResultIntent());
        assertEquals(View.VISIBLE, first.findViewById(R.id.iv_selected).getVisibility());

        click(screen.findViewById(R.id.tv_paidan));
        waitFor(screen::isFinishing);
        List<ShopState.PaidanOrder> orders = server.state().paidanOrders;
        // The stub's six orders plus the two just sent make eight, in row order at indexes 6 and
        // 7. Only the first row had a photo, which is stored as an attachment; the second row gets
        // an empty photo and status "0".
        assertEquals(8, orders.size());
        assertEquals("送合同", orders.get(6).order_intro);
        assertNotNull(server.attach(orders.get(6).photo));
        assertEquals("取钥匙", orders.get(7).order_intro);
        assertEquals("", orders.get(7).photo);
        assertEquals("0", orders.get(7).order_status);
    }

    /**
     * Returns the first view in the dialog's window whose text matches 确定. Throws
     * IndexOutOfBoundsException when nothing matches and ClassCastException when the match is not
     * a Button.
     */
    static Button findButton(Dialog dialog) {
        ArrayList<View> found = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(found, "确定", View.FIND_VIEWS_WITH_TEXT);
        return (Button) found.get(0);
    }

    @Test
    public void aRowWithoutTimeOrDescriptionSendsNothing() throws Exception {
        final OrderFormSend screen = Robolectric.buildActivity(OrderFormSend.class).setup().get();
        // More than five characters in tv_biaozhun is the test's sign that the charge text has
        // loaded.
        waitFor(() -> text(screen.getWindow().getDecorView(), R.id.tv_biaozhun).length() > 5);
        View row = ((LinearLayout) screen.findViewById(R.id.ll_container)).getChildAt(0);
        ((TextView) row.findViewById(R.id.et_type)).setText("送合同");
        // A row with a description but no time is refused on the device: a toast appears, the
        // screen does not finish, and the create endpoint is not called.
        click(screen.findViewById(R.id.tv_paidan));
        assertEquals("请填写完整", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertEquals(0, server.calls("biz/paidan/order/create"));
    }

    @Test
    public void aServerErrorOnTheChargesShowsANetworkMessage() throws Exception {
        // Only the charge message endpoint fails, and the screen is expected to show the network
        // error toast.
        server.handle("biz/paidan/order/paidan_message", req -> { throw new IllegalStateException("down"); });
        Robolectric.buildActivity(OrderFormSend.class).setup();
        waitFor(() -> "网络异常".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aPhotoForALaterRowThatArrivesAfterTheFormWasRecreatedIsLeftOut() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Adding a row makes two. The photo is requested for row 1, and the activity is recreated
        // before the result arrives.
        ActivityController<OrderFormSend> controller = Robolectric.buildActivity(OrderFormSend.class).setup();
        click(controller.get().findViewById(R.id.iv_add));
        click(((LinearLayout) controller.get().findViewById(R.id.ll_container)).getChildAt(1).findViewById(R.id.iv_add_tag));
        ((ListView) dialog().findViewById(R.id.lv_sheet_items)).performItemClick(null, 1, 1);
        Intent started = shadowOf(controller.get()).getNextStartedActivityForResult().intent;
        OrderFormSend screen = controller.recreate().get();
        Activity gallery = Robolectric.buildActivity(PictureSourceActivity.class, started).create().get();
        shadowOf(screen).receiveResult(started, shadowOf(gallery).getResultCode(), shadowOf(gallery).getResultIntent());
        // The recreated form has a single row, so the late result for row 1 has no row to fill and
        // does not add one.
        assertEquals(1, ((LinearLayout) screen.findViewById(R.id.ll_container)).getChildCount());
    }

    @Test
    public void theListsShowTheServersOrdersAndARowOpensItsDetail() throws Exception {
        Activity waiting = openList(CancleOrderFormActivity.WAITE_ORDER_RECEIVING_LIST_TYPE);
        assertEquals("待接订单", text(waiting.getWindow().getDecorView(), R.id.title_name));
        // The stub has one waiting order, and its row button offers cancellation.
        assertEquals(1, list(waiting).getCount());
        assertEquals("取消", ((TextView) rowButton(waiting, 0)).getText().toString());

        for (int i = 0; i < 8; i++) {
            // Eight more orders with status "8" and rising timestamps bring the stub to fourteen.
            // The first page shows ten, and the pull-up loads the other four.
            server.state().paidanOrders.add(new ShopState.PaidanOrder("20" + i, "代买", 1500000000L + i, "8"));
        }
        final Activity all = openList(CancleOrderFormActivity.ALL_LIST_TYPE);
        assertEquals("查询确认", text(all.getWindow().getDecorView(), R.id.title_name));
        assertEquals(10, list(all).getCount());
        // Selecting the last row and idling the main looper puts the list at its end, so the drag
        // below counts as a pull past the end.
        list(all).setSelection(9);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        pullUp(all.findViewById(R.id.spring_view));
        waitFor(() -> list(all).getCount() == 14);
        // Position 3 is order 1004, and its id goes to the detail screen in the order_id extra.
        list(all).performItemClick(null, 3, 3);
        Intent detail = shadowOf(all).getNextStartedActivity();
        assertEquals(OrderFormDetail.class.getName(), detail.getComponent().getClassName());
        assertEquals("1004", detail.getStringExtra("order_id"));
    }

    @Test
    public void anOrderIsCancelledOrCompletedWithATip() throws Exception {
        final Activity waiting = openList(CancleOrderFormActivity.WAITE_ORDER_RECEIVING_LIST_TYPE);
        // Cancelling waiting order 1001 sets its server status to "-1", after which the list is
        // empty or shows no_data.
        click(rowButton(waiting, 0));
        click(dialog().findViewById(R.id.positive));
        waitFor(() -> "-1".equals(order("1001").order_status));
        waitFor(() -> list(waiting).getCount() == 0 || waiting.findViewById(R.id.no_data).getVisibility() == View.VISIBLE);

        final Activity all = openList(CancleOrderFormActivity.ALL_LIST_TYPE);
        assertEquals("完成", ((TextView) rowButton(all, 3)).getText().toString());
        click(rowButton(all, 3));
        ((TextView) dialog().findViewById(R.id.et_input)).setText("3");
        click(dialog().findViewById(R.id.positive));
        waitFor(() -> "8".equals(order("1004").order_status));
        assertEquals("992.00", server.state().moneyText());
        assertEquals(0, new java.math.BigDecimal("3").compareTo(order("1004").dashang_amount));
        // The row is redrawn from the adapter until its button shows the completed label.
        waitFor(() -> "已完成".equals(((TextView) rowButton(all, 3)).getText().toString()));
    }

    @Test
    public void aListTheServerFailsToSendShowsTheNetworkError() throws Exception {
        server.handle("biz/paidan/order/items", req -> { throw new IllegalStateException("down"); });
        Activity all = openList(CancleOrderFormActivity.ALL_LIST_TYPE);
        // A failed list request shows the network toast and the no_data view.
        assertEquals("网络异常", lastToast());
        assertEquals(View.VISIBLE, all.findViewById(R.id.no_data).getVisibility());
    }

    @Test
    public void leavingAListBeforeItArrivesDoesNotCrash() throws Exception {
        // The list answer is held until the screen is destroyed, and exactly one list request is
        // counted after the late answer arrives.
        java.util.concurrent.CountDownLatch answer = holdAnswers("biz/paidan/order/items");
        Intent intent = CancleOrderFormActivity.generateIntent(RuntimeEnvironment.getApplication(), CancleOrderFormActivity.ALL_LIST_TYPE);
        Robolectric.buildActivity(CancleOrderFormActivity.class, intent).setup().pause().stop().destroy();
        answer.countDown();
        waitForAnswers();
        assertEquals(1, server.calls("biz/paidan/order/items"));
    }
}
