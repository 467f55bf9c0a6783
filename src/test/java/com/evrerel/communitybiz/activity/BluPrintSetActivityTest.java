/*
 * Tests the printer-copies screen. The plus and minus buttons change the count shown in
 * printer_num, and the count is kept under the Hawk key "print" and read back on the next open.
 * The count is held between 1 and 99, with a SuperToast at either end. A paired printer that is
 * connected from the home screen shows as connected in settings. The printer helpers are
 * inherited.
 */
package com.evrerel.communitybiz.activity;

import android.widget.TextView;

import com.evrerel.communitybiz.R;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class BluPrintSetActivityTest extends TakeoutTestCase {

    private BluPrintSetActivity open() {
        return open(BluPrintSetActivity.class, null);
    }

    private void tap(BluPrintSetActivity activity, int id) {
        click(activity.findViewById(id));
    }

    private String count(BluPrintSetActivity activity) {
        return ((TextView) activity.findViewById(R.id.printer_num)).getText().toString();
    }

    @Test
    public void plusAndMinusChangeTheCountThatIsKeptForTheNextVisit() {
        BluPrintSetActivity activity = open();
        // With nothing stored, the count starts at 1.
        assertEquals("1", count(activity));
        tap(activity, R.id.printer_add);
        tap(activity, R.id.printer_add);
        tap(activity, R.id.printer_sub);
        // 1 + 1 + 1 - 1 gives 2, on screen and in the store.
        assertEquals("2", count(activity));
        assertEquals(Integer.valueOf(2), Hawk.get("print"));

        // A second open of the screen reads the stored 2 back.
        assertEquals("2", count(open()));
    }

    @Test
    public void theCountStaysBetweenOneAndNinetyNine() throws Exception {
        BluPrintSetActivity activity = open();
        // Minus at 1 is refused: the count stays at 1 and a toast is shown.
        tap(activity, R.id.printer_sub);
        assertEquals("1", count(activity));
        assertEquals("不能减啦", lastToast());

        // Storing 99 before the open starts the screen at its upper bound.
        Hawk.put("print", 99);
        activity = open();
        tap(activity, R.id.printer_add);
        assertEquals("99", count(activity));
        assertEquals("不能加啦", lastToast());
        // The refused plus leaves the stored value at 99 as well.
        assertEquals(Integer.valueOf(99), Hawk.get("print"));
    }

    @Test
    public void tappingTheStatusConnectsThePairedPrinterAndSettingsShowsIt() throws Exception {
        pairPrinter();
        MainActivity home = open(MainActivity.class, null);
        connectPrinter(home);
        click(home.findViewById(R.id.ll_set));
        assertEquals("已连接", text(follow(home, SettingActivity.class), R.id.tv_status));
    }
}
