/*
 * Tests the home screen against the stub server: the account figures, the nine function tiles with
 * their status labels, and a pull-to-refresh that reloads them. Other tests tap every tile and
 * title button and read which screen was started, send an unverified shop to verification, and
 * look up ticket codes typed on the home screen or scanned by ScallingActivity. The last test
 * checks blank-code refusal and the two-press exit. The private helpers share one rule:
 * getNextStartedActivity consumes the intent it returns, so each check sees only what was started
 * since the previous one.
 */
package com.evrerel.communitybiz.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evrerel.communitybiz.AppTestCase;
import com.evrerel.communitybiz.R;
import com.evrerel.communitybiz.model.Data;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTestCase {

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The grid adapter is set asynchronously, so waiting for it gives the first load time to fill
     * the screen before any figure is read.
     */
    private MainActivity home() throws Exception {
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> ((GridView) activity.findViewById(R.id.gv_home_function)).getAdapter() != null);
        return activity;
    }

    /** The simple name of the screen that the activity opened last, or null. */
    private static String next(MainActivity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // The short class name is relative to the package, for example ".activity.MyBillActivity",
        // so removing ".activity." leaves "MyBillActivity".
        return next == null ? null : next.getComponent().getShortClassName().replace(".activity.", "");
    }

    /**
     * Clicks a view and returns the screen it started, or null when it started none.
     */
    private static String opened(MainActivity activity, View view) {
        click(view);
        return next(activity);
    }

    @Test
    public void theHomeShowsTheShopsFiguresAndAPullReloadsThem() throws Exception {
        server.state().verify_dianzhu = "1";
        MainActivity activity = home();
        // The starting money and today's income are shown with two decimals, "1000.00" and
        // "75.00", and no order counts as today's yet.
        assertEquals("1000.00", text(activity, R.id.tv_account));
        assertEquals("75.00", text(activity, R.id.tv_today_money));
        assertEquals("0", text(activity, R.id.tv_orders));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_verify).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_no_verify).getVisibility());
        GridView grid = activity.findViewById(R.id.gv_home_function);
        assertEquals(9, grid.getAdapter().getCount());
        // Tile 2 is the takeout tile; its state label is invisible while takeout is open.
        assertEquals(View.INVISIBLE, grid.getAdapter().getView(2, null, grid).findViewById(R.id.tv_function_state).getVisibility());

        server.state().money = new BigDecimal("1200");
        // The first takeout order is re-dated to the current Unix time in seconds, so after the
        // reload it counts as today's order.
        server.state().takeout.orders.get(0).dateline = String.valueOf(System.currentTimeMillis() / 1000);
        server.state().waimai_open = "0";
        SwipeRefreshLayout refresh = activity.findViewById(R.id.refresh_layout);
        // The refresh listener is read from the private field mListener by reflection and called
        // directly, which starts a reload without a touch gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        waitFor(() -> "1200.00".equals(text(activity, R.id.tv_account)));
        // The re-dated order raises today's order count from 0 to 1.
        assertEquals("1", text(activity, R.id.tv_orders));
        // With waimai_open now "0", the takeout tile shows "未开通".
        assertEquals("未开通", ((TextView) grid.getAdapter().getView(2, null, grid).findViewById(R.id.tv_function_state)).getText().toString());
    }

    @Test
    public void everyTileShowsWholeWhileTakeoutIsUnderReview() throws Exception {
        server.state().waimai_open = "0";
        // Open "0" together with audit "0" makes the takeout tile show "审核中", the longest state
        // label used here.
        server.state().waimai_audit = "0";
        final MainActivity activity = home();
        final GridView grid = activity.findViewById(R.id.gv_home_function);
        // The wait needs all nine children laid out and tile 2's label filled before any tile's
        // position can be measured.
        waitFor(() -> grid.getChildCount() == 9 && ((TextView) grid.getChildAt(2).findViewById(R.id.tv_function_state)).length() > 0);
        assertEquals("审核中", ((TextView) grid.getChildAt(2).findViewById(R.id.tv_function_state)).getText().toString());
        // Each tile's bottom edge must lie within the grid's height, so no tile is cut off while
        // the review label is shown.
        for (int i = 0; i < 9; i++) assertTrue("tile " + i, grid.getChildAt(i).getBottom() <= grid.getHeight());
    }

    @Test
    public void eachTileAndTitleButtonOpensItsScreen() throws Exception {
        server.state().verify_dianzhu = "1";
        MainActivity activity = home();
        GridView grid = activity.findViewById(R.id.gv_home_function);
        String[] tiles = {"DiscountSettingActivity", "OutDeliverManagerActivity", "WaimaiDeliverActivity",
                "ShopEvaluationActivity", "StatsActivity", "CustomerManagerActivity", "GroupManagerActivity",
                "ShopSettingActivity", "QueuingOrderActivity"};
        for (int i = 0; i < tiles.length; i++) {
            // The item click is performed with a null view; only the position is used to choose
            // the screen.
            grid.performItemClick(null, i, i);
            assertEquals(tiles[i], next(activity));
        }
        assertEquals("MessageManagerActivity", opened(activity, activity.findViewById(R.id.title_back)));
        assertEquals("ScallingActivity", opened(activity, activity.findViewById(R.id.iv_second_right)));
        assertEquals("GroupOrderActivity", opened(activity, activity.findViewById(R.id.tv_group_list)));
        assertEquals("DiscountRecordList", opened(activity, activity.findViewById(R.id.tv_discount_list)));
        assertEquals("MyBillActivity", opened(activity, activity.findViewById(R.id.ll_account_list)));
        assertEquals("ReceiveMoneyActivity", opened(activity, activity.findViewById(R.id.ll_receive_money)));
        assertEquals("SettingActivity", opened(activity, activity.findViewById(R.id.ll_set)));
        click(activity.findViewById(R.id.ll_function_open));
        // The list passed to the feature-switch screen is 1101001, the stub server's starting
        // flags, in toggle order.
        assertEquals(Arrays.asList("1", "1", "0", "1", "0", "0", "1"),
                shadowOf(activity).getNextStartedActivity().getStringArrayListExtra("function"));

        click(activity.findViewById(R.id.iv_right));
        // The popup opened by iv_right is taken as the latest one the application shadow has seen.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        assertEquals("ScallingActivity", opened(activity, popup.getContentView().findViewById(R.id.ll_scan)));
        // Choosing an entry in the popup also closes it.
        assertFalse(popup.isShowing());
    }

    @Test
    public void anUnverifiedShopIsSentToVerification() throws Exception {
        // verify_dianzhu is left at its default here, and the shop shows as unverified.
        MainActivity activity = home();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_no_verify).getVisibility());
        ((GridView) activity.findViewById(R.id.gv_home_function)).performItemClick(null, 0, 0);
        assertEquals("您需要先完成认证", lastToast());
        // The scan button opens nothing for an unverified shop.
        assertNull(opened(activity, activity.findViewById(R.id.iv_second_right)));
        assertEquals("ShopSettingActivity", opened(activity, activity.findViewById(R.id.tv_open_verify)));
    }

    /**
     * Types the code, taps the lookup button, then polls for up to 10 seconds, sleeping 10 ms and
     * idling the main looper each round so the reply's callbacks run. peekNextStartedActivity does
     * not consume the intent; the final get does, and returns null if the time ran out.
     */
    private static Intent lookUp(final MainActivity activity, String code) throws Exception {
        ((EditText) activity.findViewById(R.id.et_ticket_code)).setText(code);
        click(activity.findViewById(R.id.fl_ticket_btn));
        long end = System.currentTimeMillis() + 10000;
        while (shadowOf(activity).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void aTicketCodeOpensItsGroupBuyOrPickupOrder() throws Exception {
        MainActivity activity = home();
        Intent tuan = lookUp(activity, "12345678");
        assertEquals(GroupTickResumeActivity.class.getName(), tuan.getComponent().getClassName());
        // "12345678" is a group-buy code, so its Data carries a tuan whose number is that code.
        assertEquals("12345678", ((Data) tuan.getSerializableExtra("data")).tuan.number);
        Intent pickup = lookUp(activity, "66668888");
        assertEquals(WaimaiResumeActivity.class.getName(), pickup.getComponent().getClassName());
        // "66668888" is a pickup code, and its Data has no tuan.
        assertNull(((Data) pickup.getSerializableExtra("data")).tuan);
    }

    @Test
    public void aScannedTicketCodeOpensItsOrderAndAnUnknownOneKeepsScanning() throws Exception {
        final ScallingActivity scanner = Robolectric.buildActivity(ScallingActivity.class).setup().get();
        // handleResult is called directly with a ZXing Result, so no camera is needed; "99990000"
        // is a code the server does not know.
        scanner.handleResult(new com.google.zxing.Result("99990000", null, null, com.google.zxing.BarcodeFormat.QR_CODE));
        // The test waits for exactly one lookup and a toast, then checks that no screen was
        // started and the scanner stays open.
        waitFor(() -> server.calls("biz/quan/get") == 1 && lastToast() != null);
        assertNull(shadowOf(scanner).getNextStartedActivity());
        scanner.handleResult(new com.google.zxing.Result("66668888", null, null, com.google.zxing.BarcodeFormat.QR_CODE));
        // A known code makes the scanner finish after starting the order screen.
        waitFor(scanner::isFinishing);
        Intent pickup = shadowOf(scanner).getNextStartedActivity();
        assertEquals(WaimaiResumeActivity.class.getName(), pickup.getComponent().getClassName());
        assertNotNull(((Data) pickup.getSerializableExtra("data")).waimai);
    }

    @Test
    public void anEmptyTicketCodeIsRefusedAndTwoBackPressesLeave() throws Exception {
        MainActivity activity = home();
        ((EditText) activity.findViewById(R.id.et_ticket_code)).setText("  ");
        click(activity.findViewById(R.id.fl_ticket_btn));
        assertEquals("请输入券码", lastToast());
        // The blank code is refused before any lookup request.
        assertEquals(0, server.calls("biz/quan/get"));

        activity.onBackPressed();
        // The first back press only shows "再按一次退出程序"; the second one finishes the activity.
        assertEquals("再按一次退出程序", lastToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
