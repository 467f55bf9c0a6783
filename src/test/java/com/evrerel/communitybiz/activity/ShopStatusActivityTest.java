/*
 * Tests ShopStatusActivity, which loads the shop's open status into radio buttons and its hours
 * into a grid of selectable slots, then saves both and closes. The chosen helper reads the
 * selection by asking the adapter for each slot's view. The tests compare that selection, and the
 * stub server's yy_status and yy_qujian after saving, with the expected values. The cases are a
 * change followed by a reload, clearing every slot, and saving after the load itself failed.
 */
package com.evrerel.communitybiz.activity;

import android.widget.GridView;
import android.widget.RadioButton;

import com.evrerel.communitybiz.AppTestCase;
import com.evrerel.communitybiz.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class ShopStatusActivityTest extends AppTestCase {

    /** The grid's chosen slots, e.g. "0,4". */
    private static String chosen(ShopStatusActivity activity) {
        GridView grid = activity.findViewById(R.id.skill_grid);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // Views are asked of the adapter with no recycled view, so every slot is read, not
            // only those laid out on screen.
            if (grid.getAdapter().getView(i, null, grid).isSelected()) sb.append(sb.length() > 0 ? "," : "").append(i);
        }
        return sb.toString();
    }

    @Test
    public void statusAndHoursLoadFromTheServerAndAChangeIsSaved() throws Exception {
        // yy_status 2 loads as rb_busy checked, and the stub's hours select slots 4 and 5.
        server.state().yy_status = "2";
        final ShopStatusActivity activity = Robolectric.buildActivity(ShopStatusActivity.class).setup().get();
        waitFor(((RadioButton) activity.findViewById(R.id.rb_busy))::isChecked);
        assertEquals("4,5", chosen(activity));

        click(activity.findViewById(R.id.rb_close));
        GridView grid = activity.findViewById(R.id.skill_grid);
        // Tapping 5 turns it off and tapping 0 turns it on. The hours are saved as "4,0": the kept
        // slot, then the newly tapped one. rb_close saves yy_status 0.
        grid.performItemClick(null, 5, 5);
        grid.performItemClick(null, 0, 0);
        click(activity.findViewById(R.id.bt_repair));
        waitFor(activity::isFinishing);
        assertEquals("修改成功", lastToast());
        assertEquals("0", server.state().yy_status);
        assertEquals("4,0", server.state().yy_qujian);

        // Reopening loads what was saved. chosen lists slots by position, hence "0,4" where the
        // server holds "4,0".
        final ShopStatusActivity again = Robolectric.buildActivity(ShopStatusActivity.class).setup().get();
        waitFor(((RadioButton) again.findViewById(R.id.rb_close))::isChecked);
        assertEquals("0,4", chosen(again));
    }

    @Test
    public void clearingEveryHourSavesNoHours() throws Exception {
        final ShopStatusActivity activity = open(ShopStatusActivity.class, null);
        waitFor(() -> "4,5".equals(chosen(activity)));
        GridView grid = activity.findViewById(R.id.skill_grid);
        // Deselecting both loaded slots leaves none, and no hours are saved as an empty string.
        grid.performItemClick(null, 4, 4);
        grid.performItemClick(null, 5, 5);
        click(activity.findViewById(R.id.bt_repair));
        waitFor(activity::isFinishing);
        assertEquals("", server.state().yy_qujian);
    }

    @Test
    public void aFailedLoadIsToldAndTheStatusCanStillBeSaved() throws Exception {
        // The load throws, so 网络异常 shows but the screen stays open. The status and a single slot
        // can still be chosen and saved, as 0 and "2".
        server.handle("biz/waimai/info", req -> { throw new IllegalStateException("down"); });
        final ShopStatusActivity activity = open(ShopStatusActivity.class, null);
        waitFor(() -> "网络异常".equals(lastToast()));
        assertFalse(activity.isFinishing());
        click(activity.findViewById(R.id.rb_close));
        ((GridView) activity.findViewById(R.id.skill_grid)).performItemClick(null, 2, 2);
        click(activity.findViewById(R.id.bt_repair));
        waitFor(activity::isFinishing);
        assertEquals("0", server.state().yy_status);
        assertEquals("2", server.state().yy_qujian);
    }
}
