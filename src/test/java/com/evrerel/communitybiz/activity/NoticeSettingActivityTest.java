/*
 * Tests the notice settings screen: its four switches are filled from the stub server's stored
 * flags, and saving after changing two of them writes all four flags back as "1" or "0".
 */
package com.evrerel.communitybiz.activity;

import android.widget.ToggleButton;

import com.evrerel.communitybiz.AppTestCase;
import com.evrerel.communitybiz.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import apistub.ShopState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class NoticeSettingActivityTest extends AppTestCase {

    @Test
    public void theSwitchesOpenAsTheServerHoldsThemAndSaveThere() throws Exception {
        final NoticeSettingActivity activity = Robolectric.buildActivity(NoticeSettingActivity.class).setup().get();
        final ToggleButton order = activity.findViewById(R.id.tb_order_message);
        ToggleButton comment = activity.findViewById(R.id.tb_evaluation_message);
        ToggleButton complaint = activity.findViewById(R.id.tb_complain_message);
        ToggleButton system = activity.findViewById(R.id.tb_system_message);
        // The switches are set when the server's reply arrives, so the test waits for the order
        // switch, stored as on, before reading the others.
        waitFor(order::isChecked);
        assertTrue(comment.isChecked());
        assertFalse(complaint.isChecked());
        assertTrue(system.isChecked());

        // Turning order off and complaint on leaves comment and system as loaded.
        order.setChecked(false);
        complaint.setChecked(true);
        click(activity.findViewById(R.id.bt_keep));
        waitFor(activity::isFinishing);
        assertEquals("修改成功", lastToast());
        ShopState shop = server.state();
        assertEquals("0", shop.order_msg);
        assertEquals("1", shop.comment_msg);
        assertEquals("1", shop.complaint_msg);
        // The unchanged flags are saved too, so each field on the server matches its switch.
        assertEquals("1", shop.system_msg);
    }
}
