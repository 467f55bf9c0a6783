/*
 * Opens the takeout order details screen by order id and moves orders through their states against
 * the stub server. step() taps a button and waits for the new status label. Other tests cover
 * network errors, a refusal when the server's order has changed, and cancelling. redeem() enters a
 * code in the pickup order's dialog, and the tests check that a pickup code and a group-buy code
 * each reach their own confirm screen and are used up.
 */
package com.evrerel.communitybiz.activity;

import android.content.Intent;
import android.widget.EditText;

import com.evrerel.communitybiz.R;
import com.github.johnpersano.supertoasts.SuperToast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OutDeliverOrderDetailsActivityTest extends TakeoutTestCase {

    private OutDeliverOrderDetailsActivity openOrder(final String orderId) throws Exception {
        final OutDeliverOrderDetailsActivity screen = open(OutDeliverOrderDetailsActivity.class, new Intent().putExtra("order_id", orderId));
        // The order number appearing is the sign that the detail request has answered.
        waitFor(() -> orderId.equals(text(screen, R.id.tv_order_num)));
        return screen;
    }

    /** Taps the button and waits for the order's new state on the screen. */
    private void step(final OutDeliverOrderDetailsActivity screen, int buttonId, final String label) throws Exception {
        click(screen.findViewById(buttonId));
        // The status label is only rewritten after the server answers, so waiting on it orders the
        // steps.
        waitFor(() -> label.equals(text(screen, R.id.tv_out_order_status)));
    }

    @Test
    public void eachStepChangesTheOrderAtTheServerAndTheScreenShowsIt() throws Exception {
        OutDeliverOrderDetailsActivity screen = openOrder("1001");
        assertEquals("待接单", text(screen, R.id.tv_out_order_status));
        assertEquals("李四", text(screen, R.id.tv_customer_name));
        assertEquals("幸福小区3栋201", text(screen, R.id.tv_address));
        assertEquals("￥2", text(screen, R.id.tv_package_price));
        assertEquals("￥43", text(screen, R.id.tv_actual_amount));
        assertEquals("接单", text(screen, R.id.tv_bottom));
        // The status runs from waiting to accepted, to delivering, to delivered, and the bottom
        // button's label follows it. At the end the server holds status "4" and one log entry per
        // state, four in all.
        step(screen, R.id.tv_bottom, "已接单");
        assertEquals("接单成功", lastToast());
        assertEquals("配送", text(screen, R.id.tv_bottom));
        step(screen, R.id.tv_bottom, "配送中");
        assertEquals("已送达", text(screen, R.id.tv_bottom));
        step(screen, R.id.tv_bottom, "已送达");
        assertEquals("4", takeout().order("1001").order_status);
        assertEquals(4, takeout().order("1001").logs.size());

        click(screen.findViewById(R.id.iv_location));
        // The location icon opens the map screen with the order's coordinates passed as strings
        // with four decimals.
        Intent map = shadowOf(screen).getNextStartedActivity();
        assertEquals(ShopMapActivity.class.getName(), map.getComponent().getClassName());
        assertEquals("31.2400", map.getStringExtra("lat"));
        assertEquals("121.4850", map.getStringExtra("lng"));
    }

    @Test
    public void aServerErrorShowsANetworkMessage() throws Exception {
        OutDeliverOrderDetailsActivity screen = openOrder("1001");
        // The handler is set after the screen has loaded, so only the accept call fails and the
        // status label stays as it was.
        server.handle("biz/waimai/order/order/jiedan", req -> { throw new IllegalStateException("down"); });
        click(screen.findViewById(R.id.tv_bottom));
        waitFor(() -> "网络异常".equals(lastToast()));
        assertEquals("待接单", text(screen, R.id.tv_out_order_status));

        server.handle("biz/waimai/order/order/detail", req -> { throw new IllegalStateException("down"); });
        // Clearing the toasts makes sure the network message that follows comes from the failed
        // detail load, not from the earlier one.
        SuperToast.cancelAllSuperToasts();
        open(OutDeliverOrderDetailsActivity.class, new Intent().putExtra("order_id", "1001"));
        waitFor(() -> "网络异常".equals(lastToast()));
    }

    @Test
    public void aNewOrderCanBeCancelled() throws Exception {
        OutDeliverOrderDetailsActivity screen = openOrder("1001");
        assertEquals("取消订单", text(screen, R.id.title_right));
        step(screen, R.id.title_right, "已取消");
        assertEquals("-1", takeout().order("1001").order_status);
        assertEquals("取消订单成功", lastToast());
    }

    @Test
    public void aStepTheOrderNoLongerAllowsShowsTheServersMessage() throws Exception {
        OutDeliverOrderDetailsActivity screen = openOrder("1001");
        // The server's copy is cancelled behind the screen's back, so the accept is refused with
        // the server's message and the label does not change.
        takeout().order("1001").order_status = "-1";
        click(screen.findViewById(R.id.tv_bottom));
        waitFor(() -> "订单状态已改变".equals(lastToast()));
        assertEquals("待接单", text(screen, R.id.tv_out_order_status));
    }

    /** Types the code into the redemption dialog of a pickup order and confirms it. */
    private OutDeliverOrderDetailsActivity redeem(String code) throws Exception {
        // Order 1002 is a pickup order, whose bottom button opens the code dialog.
        OutDeliverOrderDetailsActivity screen = openOrder("1002");
        assertEquals("验证核销", text(screen, R.id.tv_bottom));
        click(screen.findViewById(R.id.tv_bottom));
        dialogViews(EditText.class).get(0).setText(code);
        // The dialog's confirm button is found through the root view of its text field.
        click(dialogViews(EditText.class).get(0).getRootView().findViewById(R.id.positive));
        return screen;
    }

    @Test
    public void aPickupCodeIsRedeemedOnceOnItsScreen() throws Exception {
        final OutDeliverOrderDetailsActivity screen = redeem("66668888");
        // The confirm screen is started only after the code lookup answers. Its Intent is kept so
        // the same screen can be opened again below.
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent intent = shadowOf(screen).getNextStartedActivity();
        final WaimaiResumeActivity resume = follow(screen, WaimaiResumeActivity.class, intent);
        assertEquals("66668888", text(resume, R.id.tv_code));
        assertEquals("￥2.0", text(resume, R.id.tv_package_price));
        click(resume.findViewById(R.id.tv_confirm));
        waitFor(resume::isFinishing);
        assertEquals("核销成功", lastToast());
        // A redeemed pickup order gets status "8" on the server.
        assertEquals("8", takeout().order("1002").order_status);

        // Confirming the same code a second time is refused with the server's message, and the
        // screen stays open.
        final WaimaiResumeActivity again = open(WaimaiResumeActivity.class, intent);
        click(again.findViewById(R.id.tv_confirm));
        waitFor(() -> "该券码已使用".equals(lastToast()));
        assertFalse(again.isFinishing());
    }

    @Test
    public void aGroupBuyCodeIsRedeemedOnItsScreen() throws Exception {
        // This code is a group-buy ticket, so it leads to the group-buy confirm screen instead of
        // the pickup one.
        final OutDeliverOrderDetailsActivity screen = redeem("12345678");
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        final GroupTickResumeActivity resume = follow(screen, GroupTickResumeActivity.class, shadowOf(screen).getNextStartedActivity());
        assertEquals("双人套餐", text(resume, R.id.tv_tuan_title));
        assertEquals("密码:12345678", text(resume, R.id.tv_code));
        click(resume.findViewById(R.id.tv_confirm));
        waitFor(resume::isFinishing);
        assertEquals("核销成功", lastToast());
        assertTrue(takeout().used.contains("12345678"));
    }

    @Test
    public void anEmptyCodeIsRefused() throws Exception {
        // A single space counts as empty, and the code lookup endpoint is never called.
        OutDeliverOrderDetailsActivity screen = redeem(" ");
        assertEquals("密码不能为空", lastToast());
        assertEquals(0, server.calls("biz/quan/get"));
    }
}
