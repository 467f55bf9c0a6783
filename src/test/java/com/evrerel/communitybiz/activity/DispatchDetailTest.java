/*
 * Covers the date search, an order's progress and detail tabs, and the rich-text description
 * editor, under Robolectric with the stub server from AppTestCase. When a screen starts another
 * for a result, the test builds the started screen from the recorded intent, acts on it, and hands
 * its result back through returnResult, standing in for the system. The shared helpers text and
 * dialog come from DispatchOrdersTest. The failure tests make the stub throw, or hold back an
 * endpoint's answer. They then check the error toast, that both tabs hide their loading overlays,
 * and that leaving a screen before its data arrives does not crash.
 */
package com.evrerel.communitybiz.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.evrerel.communitybiz.AppTestCase;
import com.evrerel.communitybiz.R;
import com.evrerel.communitybiz.fragment.OrderFmDetailFragment;
import com.evrerel.communitybiz.fragment.OrderFmJinduFragment;
import com.previewlibrary.GPreviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.util.Calendar;

import jp.wasabeef.richeditor.RichEditor;
import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import static com.evrerel.communitybiz.activity.DispatchOrdersTest.dialog;
import static com.evrerel.communitybiz.activity.DispatchOrdersTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The date search, an order's progress and detail, and the rich description editor. */
@RunWith(RobolectricTestRunner.class)
public class DispatchDetailTest extends AppTestCase {

    /**
     * Passes the callee's result code and intent to the caller's onActivityResult, as the system
     * would after the callee finishes. The callee must already have set its result, or the caller
     * receives no data.
     */
    private static void returnResult(Activity caller, Intent started, Activity callee) {
        shadowOf(caller).receiveResult(started, shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
    }

    /** Picks the day so many days before today in the time screen's date field. */
    private static void pickDay(Activity times, int id, int daysAgo) {
        // Tapping the date field opens a DatePickerDialog, which dialog() then returns as the
        // latest dialog.
        click(times.findViewById(id));
        Calendar day = Calendar.getInstance();
        // Counts back from the current day. For example, daysAgo 3 on the 10th of a month gives
        // the 7th, and Calendar moves back into the previous month when the count crosses its
        // start.
        day.add(Calendar.DAY_OF_MONTH, -daysAgo);
        DatePickerDialog picker = (DatePickerDialog) dialog();
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        // The picker's date listener runs only on the positive button, so updateDate alone would
        // leave the field unchanged.
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private OrderFormDetail openDetail(String orderId) throws Exception {
        Intent intent = OrderFormDetail.generateIntent(RuntimeEnvironment.getApplication(), orderId);
        final OrderFormDetail screen = Robolectric.buildActivity(OrderFormDetail.class, intent).setup().get();
        // The test takes children in ll_container as the sign that the order's progress has
        // arrived.
        waitFor(() -> ((ViewGroup) screen.findViewById(R.id.ll_container)).getChildCount() > 0);
        return screen;
    }

    @Test
    public void theChosenDaysFilterTheOrdersAndShowTheirCountAndSum() throws Exception {
        final SearchAndConfirmActivity screen = Robolectric.buildActivity(SearchAndConfirmActivity.class).setup().get();
        final ListView list = (ListView) screen.findViewById(R.id.list_view);
        // The search screen first lists six orders from the stub; the filtered counts below are
        // compared with this starting point.
        waitFor(() -> list.getCount() == 6);
        assertEquals("单量：6", text(screen.getWindow().getDecorView(), R.id.tv_todayNum));

        click(screen.findViewById(R.id.title_right));
        // The title button starts a screen for a result, and its recorded intent is used to build
        // the time selection screen.
        Intent started = shadowOf(screen).getNextStartedActivityForResult().intent;
        Activity times = Robolectric.buildActivity(TimeSelectActivity.class, started).setup().get();
        // From three days ago up to today, the stub's orders narrow from six to four, with a total
        // of 20.00.
        pickDay(times, R.id.tv_start_time, 3);
        pickDay(times, R.id.tv_end_time, 0);
        click(times.findViewById(R.id.bt_confirm));
        returnResult(screen, started, times);
        waitFor(() -> list.getCount() == 4);
        assertEquals("单量：4", text(screen.getWindow().getDecorView(), R.id.tv_todayNum));
        assertEquals("金额：20.00元", text(screen.getWindow().getDecorView(), R.id.tv_totalNum));
    }

    @Test
    public void theProgressTabShowsTheLogsAndTooSmallABalanceOpensTheTopUpPage() throws Exception {
        // The balance is lowered to 6.00 before the order loads, so the tip of 2 given below is
        // expected to be refused.
        server.state().money = new java.math.BigDecimal("6.00");
        final OrderFormDetail screen = openDetail("1004");
        final View root = screen.getWindow().getDecorView();
        assertEquals("配送完成", text(root, R.id.tv_order_status));
        assertEquals(4, ((ViewGroup) screen.findViewById(R.id.ll_container)).getChildCount());
        assertEquals("完成", text(root, R.id.tv_bt_status));

        click(screen.findViewById(R.id.tv_bt_status));
        ((android.widget.TextView) dialog().findViewById(R.id.et_input)).setText("2");
        click(dialog().findViewById(R.id.positive));
        // The refusal only shows as a toast, which is why the test polls for it. The server keeps
        // the order at status "4", so nothing was completed.
        waitFor(() -> "余额不足".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertEquals("4", server.state().paidanOrders.get(3).order_status);

        // A new detail screen now labels the button with the balance message, and tapping it opens
        // WebActivity with the server's paidan_prompt_url, which the WebView then loads.
        final OrderFormDetail again = openDetail("1004");
        assertEquals("余额不足", text(again.getWindow().getDecorView(), R.id.tv_bt_status));
        click(again.findViewById(R.id.tv_bt_status));
        Intent web = shadowOf(again).getNextStartedActivity();
        assertEquals(server.state().paidan_prompt_url, web.getStringExtra("url"));
        Activity page = Robolectric.buildActivity(WebActivity.class, web).setup().get();
        assertEquals(server.state().paidan_prompt_url, shadowOf((android.webkit.WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void theDetailTabShowsTheCourierNotesAmountsAndAPhotoForTheViewer() throws Exception {
        // An 8x8 solid red PNG is served at this address, so the photo viewer has real image bytes
        // to decode.
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        server.addDownload("http://img.example/attachs/photo/demo.png", png.toByteArray());
        // The order at index 1 gets a relative photo path. The app is expected to join it to the
        // attachment base and fetch the address registered above.
        server.state().paidanOrders.get(1).photo = "photo/demo.png";

        final OrderFormDetail screen = openDetail("1002");
        // Tapping tv_detail switches to the detail tab; the checks below read that tab's fields.
        click(screen.findViewById(R.id.tv_detail));
        View root = screen.getWindow().getDecorView();
        assertEquals("1002", text(root, R.id.tv_oreder_id));
        assertEquals("李师傅", text(root, R.id.tv_staff_name));
        assertEquals("13900000001", text(root, R.id.tv_staff_phone));
        assertEquals("代买蔬菜", text(root, R.id.tv_service_explain));
        assertEquals("¥5.00", text(root, R.id.tv_pay_amount));
        assertEquals("¥0.00", text(root, R.id.tv_shangjin_amount));
        // Order 1002 is expected to show two delivery info rows.
        assertEquals(2, ((LinearLayout) screen.findViewById(R.id.ll_delivery_info_container)).getChildCount());

        click(screen.findViewById(R.id.iv_photo));
        Intent viewer = shadowOf(screen).getNextStartedActivity();
        final Activity preview = Robolectric.buildActivity(GPreviewActivity.class, viewer).setup().get();
        final View window = preview.getWindow().getDecorView();
        // The viewer loads the picture asynchronously, so the test waits until some ImageView in
        // its window has a drawable.
        waitFor(() -> findImage(window) != null && findImage(window).getDrawable() != null);
    }

    /**
     * Searches the view tree depth first, the root included, and returns the first ImageView
     * found, or null when there is none.
     */
    private static ImageView findImage(View view) {
        if (view instanceof ImageView) return (ImageView) view;
        if (!(view instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            ImageView found = findImage(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void theEditorShowsTheHtmlPassedInAndReturnsItWithTextAndAPicture() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoAndPictureActivity.class)
                .putExtra("detail", "<p>老店新开</p>");
        PhotoAndPictureActivity screen = Robolectric.buildActivity(PhotoAndPictureActivity.class, intent).setup().get();
        RichEditor editor = (RichEditor) screen.findViewById(R.id.editor);
        // The html extra shows in the editor unchanged, and tapping title_right without edits
        // returns the same html in the detail extra.
        assertEquals("<p>老店新开</p>", editor.getHtml());
        click(screen.findViewById(R.id.title_right));
        assertEquals("<p>老店新开</p>", shadowOf(screen).getResultIntent().getStringExtra("detail"));

        screen = Robolectric.buildActivity(PhotoAndPictureActivity.class, intent).setup().get();
        editor = (RichEditor) screen.findViewById(R.id.editor);
        // The editor page has loaded (the WebView here runs no pages).
        shadowOf(editor).getWebViewClient().onPageFinished(editor, shadowOf(editor).getLastLoadedUrl());
        // With the page marked as loaded, tapping iv_photo starts the image selector for a result.
        click(screen.findViewById(R.id.iv_photo));
        Intent started = shadowOf(screen).getNextStartedActivityForResult().intent;
        // The selector is only created, not resumed, and its result is handed back at once. The
        // editor is then expected to run an RE.insertImage script for a .png path.
        returnResult(screen, started, Robolectric.buildActivity(MultiImageSelectorActivity.class, started).create().get());
        String script = shadowOf(editor).getLastEvaluatedJavascript();
        assertTrue(script, script.startsWith("javascript:RE.insertImage('") && script.endsWith(".png', 'image');"));
        // What the editor page reports back once the picture and the typed text are in.
        String html = "<p>老店新开</p><p>全场八折</p><img src=\"" + script.split("'")[1] + "\" alt=\"image\">";
        shadowOf(editor).getWebViewClient().shouldOverrideUrlLoading(editor, "re-callback://" + java.net.URLEncoder.encode(html, "UTF-8").replace("+", "%20"));
        click(screen.findViewById(R.id.title_right));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(html, shadowOf(screen).getResultIntent().getStringExtra("detail"));
    }

    @Test
    public void anOrderTheServerFailsToSendShowsTheNetworkError() throws Exception {
        // Every detail request now throws inside the stub.
        server.handle("biz/paidan/order/detail", req -> { throw new IllegalStateException("down"); });
        OrderFormDetail screen = open(OrderFormDetail.class, OrderFormDetail.generateIntent(RuntimeEnvironment.getApplication(), "1004"));
        waitForAnswers();
        // Two detail requests are expected, and after both fail the loading overlays of the
        // progress tab and the detail tab are both hidden.
        assertEquals(2, server.calls("biz/paidan/order/detail"));
        assertEquals("网络异常", lastToast());
        assertEquals(View.GONE, tab(screen, OrderFmJinduFragment.class).findViewById(R.id.fl_loading).getVisibility());
        assertEquals(View.GONE, tab(screen, OrderFmDetailFragment.class).findViewById(R.id.fl_loading).getVisibility());
    }

    @Test
    public void leavingAnOrderBeforeItArrivesDoesNotCrash() throws Exception {
        // The detail answer is held on this latch, so the screen is destroyed while its request is
        // still open.
        java.util.concurrent.CountDownLatch answer = holdAnswers("biz/paidan/order/detail");
        Intent intent = OrderFormDetail.generateIntent(RuntimeEnvironment.getApplication(), "1004");
        Robolectric.buildActivity(OrderFormDetail.class, intent).setup().pause().stop().destroy();
        answer.countDown();
        // The test passes if the late answer reaches the destroyed screen without throwing.
        waitForAnswers();
    }
}
