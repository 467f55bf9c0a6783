/*
 * Tests the feature-switch screen, which receives the shop's flags as a string list extra named
 * "function" and shows them on seven toggle buttons. The first test reads the toggles back as a
 * string of 1s and 0s, flips two, saves and compares the list the stub server then holds. The
 * second makes the save endpoint throw and expects a network message with the screen left open.
 */
package com.evrerel.communitybiz.activity;

import android.content.Intent;
import android.widget.ToggleButton;

import com.evrerel.communitybiz.AppTestCase;
import com.evrerel.communitybiz.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class FunctionSwitchActivityTest extends AppTestCase {

    /**
     * The ids are listed in the same order as the flags, so position i of the string built below
     * pairs with features.get(i).
     */
    private static final int[] TOGGLES = {R.id.tb_out_open, R.id.tb_discount_open, R.id.tb_group_open,
            R.id.tb_quan_open, R.id.tb_line, R.id.tb_seat, R.id.tb_order};

    @Test
    public void theTogglesShowTheFlagsAndSavingSendsAllSeven() throws Exception {
        Intent intent = new Intent().putStringArrayListExtra("function", new ArrayList<>(server.state().features));
        final FunctionSwitchActivity activity = Robolectric.buildActivity(FunctionSwitchActivity.class, intent).setup().get();
        StringBuilder shown = new StringBuilder();
        for (int id : TOGGLES) shown.append(((ToggleButton) activity.findViewById(id)).isChecked() ? "1" : "0");
        // "1101001" is the stub server's starting flag list, read through the toggles; tb_out_open
        // is its first digit and tb_seat its sixth.
        assertEquals("1101001", shown.toString());

        click(activity.findViewById(R.id.tb_out_open));
        click(activity.findViewById(R.id.tb_seat));
        click(activity.findViewById(R.id.bt_keep));
        waitFor(activity::isFinishing);
        assertEquals("设置成功", lastToast());
        // Worked: 1101001 with the first and sixth digits flipped gives 0101011, and the server
        // ends up with all seven values, the five untouched ones included.
        assertEquals(Arrays.asList("0", "1", "0", "1", "0", "1", "1"), server.state().features);
    }

    @Test
    public void aServerErrorOnSavingShowsANetworkMessage() throws Exception {
        // The handler throws on every save, so the request fails at the server and the screen must
        // report "网络异常" without finishing.
        server.handle("biz/shop/shop/open", req -> { throw new IllegalStateException("down"); });
        Intent intent = new Intent().putStringArrayListExtra("function", new ArrayList<>(server.state().features));
        FunctionSwitchActivity activity = Robolectric.buildActivity(FunctionSwitchActivity.class, intent).setup().get();
        click(activity.findViewById(R.id.bt_keep));
        waitFor(() -> "网络异常".equals(lastToast()));
        assertFalse(activity.isFinishing());
    }
}
