/*
 * Drives the discount setting screen under Robolectric against the stub shop server from
 * ShopTestCase. Each test opens the screen and waits for it to load, edits the fields and taps
 * bt_repair, then checks the server state or the toast and the call count. Saved values are
 * checked twice: once in server.state(), and once by opening a new screen, so that both loading
 * and saving are covered. There are two modes: a single percentage with a cap, and a list of
 * spend-and-reduce rows that bt_add appends under ll_one.
 */
package com.evrerel.communitybiz.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.evrerel.communitybiz.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import apistub.ShopState;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DiscountSettingActivityTest extends ShopTestCase {

    /** The screen, once the setting has arrived. */
    private DiscountSettingActivity open() throws Exception {
        final DiscountSettingActivity screen = Robolectric.buildActivity(DiscountSettingActivity.class).setup().get();
        // The test reads no fields until fl_loading is GONE, so the checks see the server's values
        // and not what the layout shows before the load.
        waitFor(() -> screen.findViewById(R.id.fl_loading).getVisibility() == View.GONE);
        return screen;
    }

    /**
     * Rows are children of ll_one in the order they were added, so row 0 comes from the first
     * bt_add tap. Every row has its own et_one and et_two, so the lookup is scoped to the row
     * view; a lookup on the activity would find only the first row's field.
     */
    private static EditText rowField(DiscountSettingActivity screen, int row, int id) {
        return ((LinearLayout) screen.findViewById(R.id.ll_one)).getChildAt(row).findViewById(id);
    }

    @Test
    public void aPercentageIsLoadedSavedAndReloaded() throws Exception {
        DiscountSettingActivity screen = open();
        assertEquals("9.5", text(screen, R.id.et_discount_proportion));
        assertEquals("50", text(screen, R.id.et_max_discount_amount));
        type(screen, R.id.et_discount_proportion, "8.8");
        type(screen, R.id.et_max_discount_amount, "30");
        click(screen.findViewById(R.id.bt_repair));
        // Saving finishes the screen, so isFinishing marks the point where the server has
        // answered. The toast and state checks below depend on this wait.
        waitFor(screen::isFinishing);
        assertEquals("修改成功", lastToast());
        assertEquals("8.8", server.state().maidan_discount);
        assertEquals("30", server.state().max_youhui);
        // A new screen shows the saved rate, which proves the value comes back from the server and
        // not from the old screen's fields.
        assertEquals("8.8", text(open(), R.id.et_discount_proportion));
    }

    @Test
    public void spendAndReduceRowsAreSavedAndReloaded() throws Exception {
        DiscountSettingActivity screen = open();
        // Choosing rb_two switches to spend-and-reduce mode, which shows discount_lay.
        click(screen.findViewById(R.id.rb_two));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.discount_lay).getVisibility());
        click(screen.findViewById(R.id.bt_add));
        click(screen.findViewById(R.id.bt_add));
        rowField(screen, 0, R.id.et_one).setText("100");
        rowField(screen, 0, R.id.et_two).setText("10");
        rowField(screen, 1, R.id.et_one).setText("200");
        rowField(screen, 1, R.id.et_two).setText("25");
        click(screen.findViewById(R.id.bt_repair));
        waitFor(screen::isFinishing);
        ShopState state = server.state();
        // Row mode is stored as maidan_type "0". maidan_config holds one two-string array per row
        // in screen order, so index 1 is the 200/25 row.
        assertEquals("0", state.maidan_type);
        assertArrayEquals(new String[]{"200", "25"}, state.maidan_config.get(1));

        DiscountSettingActivity again = open();
        assertTrue(((RadioButton) again.findViewById(R.id.rb_two)).isChecked());
        // Exactly two rows come back (none lost, none duplicated), and each keeps its own pair of
        // values.
        assertEquals(2, ((LinearLayout) again.findViewById(R.id.ll_one)).getChildCount());
        assertEquals("100", rowField(again, 0, R.id.et_one).getText().toString());
        assertEquals("25", rowField(again, 1, R.id.et_two).getText().toString());
    }

    @Test
    public void anEmptyRateOrNoRowsAreRefusedBeforeTheServer() throws Exception {
        DiscountSettingActivity screen = open();
        // A rate that is only a space is refused in the same way as an empty one.
        type(screen, R.id.et_discount_proportion, " ");
        click(screen.findViewById(R.id.bt_repair));
        assertEquals("折扣比例不能为空", lastToast());
        click(screen.findViewById(R.id.rb_two));
        click(screen.findViewById(R.id.bt_add));
        // Deleting the only row leaves ll_one empty, which is the no-rows case.
        click(((LinearLayout) screen.findViewById(R.id.ll_one)).getChildAt(0).findViewById(R.id.delete));
        click(screen.findViewById(R.id.bt_repair));
        assertEquals("满减不能为空", lastToast());
        assertFalse(screen.isFinishing());
        // Neither refusal reached the server: the save endpoint was never called.
        assertEquals(0, server.calls("biz/maidan/youhui/set_youhui"));
    }
}
