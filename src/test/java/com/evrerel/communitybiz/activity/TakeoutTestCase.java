/*
 * Base for the takeout screen tests, built on AppTestCase's open, click and waitFor helpers and on
 * the takeout part of the shared server state. follow checks that the intent a tap produced names
 * the expected activity class before opening it, so a wrong navigation fails at that assertion.
 * dialogViews walks the latest dialog's view tree to collect the views of one class. pairPrinter
 * has to run before connectPrinter: it grants the Bluetooth permission and bonds one printer,
 * which connectPrinter then expects as the first item of the device sheet.
 */
package com.evrerel.communitybiz.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.evrerel.communitybiz.AppTestCase;
import com.evrerel.communitybiz.R;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import apistub.TakeoutState;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The takeout screens: opened by their intents and closed after the test, since several listen
 * for events while they live.
 */
public abstract class TakeoutTestCase extends AppTestCase {

    /** Opens the screen that the last tap on caller asked for, checking which it is. */
    protected <T extends Activity> T follow(Activity caller, Class<T> screen) {
        // getNextStartedActivity removes the intent from the queue, so each follow needs its own
        // tap; if the tap started nothing the other overload gets null and the test ends with a
        // NullPointerException there.
        return follow(caller, screen, shadowOf(caller).getNextStartedActivity());
    }

    protected <T extends Activity> T follow(Activity caller, Class<T> screen, Intent intent) {
        // Only an explicit intent carries a component whose class name can be compared here.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return open(screen, intent);
    }

    protected TakeoutState takeout() {
        return server.state().takeout;
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The open dialog's views of the given class, in layout order. */
    protected static <V extends View> List<V> dialogViews(Class<V> type) {
        // Only the dialog shown last is searched, not any earlier one that is still open.
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<V> found = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), type, found);
        return found;
    }

    private static <V extends View> void collect(View view, Class<V> type, List<V> found) {
        // The node is checked before its children, which gives the pre-order layout order of the
        // list; a matching ViewGroup is added and its children are still searched.
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
    }

    /** Bluetooth on, with one printer paired to the phone. */
    protected static void pairPrinter() {
        // Granted on the application, so a BLUETOOTH_CONNECT check from any screen of the app
        // passes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
        shadowOf(bluetooth).setEnabled(true);
        // The address only needs a valid MAC form; the name set next is what the device sheet
        // shows and connectPrinter asserts.
        BluetoothDevice printer = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        shadowOf(printer).setName("打印机");
        // Exactly one bonded device, so the printer is item 0 of the list that connectPrinter
        // taps.
        shadowOf(bluetooth).setBondedDevices(Collections.singleton(printer));
    }

    /** From the home screen: Settings, 打印设置, tap the status and pick the paired printer. */
    protected BluPrintSetActivity connectPrinter(MainActivity home) throws Exception {
        click(home.findViewById(R.id.ll_set));
        SettingActivity settings = follow(home, SettingActivity.class);
        click(settings.findViewById(R.id.ll_print_setting));
        final BluPrintSetActivity screen = follow(settings, BluPrintSetActivity.class);
        // With no printer connected the status row reads 未连接, and tapping it opens the device
        // sheet dialog.
        assertEquals("未连接", text(screen, R.id.printer_status));
        click(screen.findViewById(R.id.printer_status));
        ListView devices = ShadowDialog.getLatestDialog().findViewById(R.id.lv_sheet_items);
        assertEquals("打印机", devices.getAdapter().getItem(0));
        // The item is chosen by position 0, so no row view is needed; the status changes later,
        // which is why the method waits for 已连接 instead of asserting at once.
        devices.performItemClick(null, 0, 0);
        waitFor(() -> "已连接".equals(text(screen, R.id.printer_status)));
        return screen;
    }
}
