/*
 * Exercises the delivery-time list and its editor against the takeout state held by the test
 * server. openList builds the list's "pei_times" extra from the server's ranges. editor builds the
 * screen the list last started for a result, pick sets the picker wheels in a dialog, and save
 * submits the editor and feeds its result back to the list. editor only peeks at the started
 * intent, so save can still take it afterwards. editor must therefore run before save for each
 * launch.
 */
package com.evrerel.communitybiz.activity;

import android.content.Intent;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.NumberPicker;

import com.evrerel.communitybiz.R;
import com.evrerel.communitybiz.model.PeiTime;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The delivery times: SetSendTimeActivity and the EditorSendTimeActivity it opens. */
@RunWith(RobolectricTestRunner.class)
public class SendTimeTest extends TakeoutTestCase {

    private SetSendTimeActivity openList() {
        ArrayList<PeiTime> times = new ArrayList<>();
        // Each server range is a two-element array, start then end, copied into stime and ltime.
        for (String[] range : takeout().peitimes) {
            PeiTime time = new PeiTime();
            time.stime = range[0];
            time.ltime = range[1];
            times.add(time);
        }
        return open(SetSendTimeActivity.class, new Intent().putExtra("pei_times", times));
    }

    /**
     * Renders each row afresh with getView and reads its time label. The result follows the
     * adapter's data even when the ListView was never laid out.
     */
    private static List<String> rows(SetSendTimeActivity screen) {
        ListView list = (ListView) screen.findViewById(R.id.list_view);
        ListAdapter adapter = list.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            rows.add(text(adapter.getView(i, null, list), R.id.tv_time));
        }
        return rows;
    }

    /** Opens the picker of the row and chooses the time on its wheels. */
    private static void pick(EditorSendTimeActivity editor, int rowId, int hour, int minute) {
        click(editor.findViewById(rowId));
        // Views are found in tree order: the first NumberPicker is taken as the hour wheel, the
        // second as the minute wheel, and the first Button confirms.
        List<NumberPicker> wheels = dialogViews(NumberPicker.class);
        wheels.get(0).setValue(hour);
        wheels.get(1).setValue(minute);
        click(dialogViews(Button.class).get(0));
    }

    /** The editor the list opened last. */
    private EditorSendTimeActivity editor(SetSendTimeActivity list) {
        // Peeking leaves the intent queued, so save can still take it with
        // getNextStartedActivityForResult.
        return open(EditorSendTimeActivity.class, shadowOf(list).peekNextStartedActivityForResult().intent);
    }

    /** Saves in the editor and hands its result back to the list. */
    private void save(SetSendTimeActivity list, final EditorSendTimeActivity editor) throws Exception {
        // Taken before the click so receiveResult gets the original request intent that the list
        // started.
        Intent started = shadowOf(list).getNextStartedActivityForResult().intent;
        click(editor.findViewById(R.id.bt_keep));
        waitFor(editor::isFinishing);
        ShadowActivity result = shadowOf(editor);
        shadowOf(list).receiveResult(started, result.getResultCode(), result.getResultIntent());
    }

    @Test
    public void addingOrEditingARangeSavesTheListAtTheServerAndShowsIt() throws Exception {
        SetSendTimeActivity list = openList();
        // The two ranges in the server's initial state are shown as start-end in server order.
        assertEquals("[10:00-13:00, 17:00-20:00]", rows(list).toString());
        click(list.findViewById(R.id.bt_keep));
        EditorSendTimeActivity editor = editor(list);
        pick(editor, R.id.ll_start_time, 20, 30);
        pick(editor, R.id.ll_end_time, 22, 0);
        assertEquals("20:30", text(editor, R.id.tv_start_time));
        save(list, editor);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // The added range becomes the third row, and the server's entry at index 2 starts at
        // 20:30.
        assertEquals("[10:00-13:00, 17:00-20:00, 20:30-22:00]", rows(list).toString());
        assertEquals("20:30", takeout().peitimes.get(2)[0]);

        ((ListView) list.findViewById(R.id.list_view)).performItemClick(null, 0, 0);
        editor = editor(list);
        assertEquals("10:00", text(editor, R.id.tv_start_time));
        pick(editor, R.id.ll_end_time, 14, 0);
        save(list, editor);
        assertEquals("[10:00-14:00, 17:00-20:00, 20:30-22:00]", rows(list).toString());
        assertEquals("14:00", takeout().peitimes.get(0)[1]);
    }

    @Test
    public void deletingARangeInEditModeSavesTheRest() throws Exception {
        final SetSendTimeActivity list = openList();
        // The title's right text switches the list into edit mode. The label then reads 完成, and
        // each row's delete control is clicked through a freshly rendered row.
        click(list.findViewById(R.id.right_tv));
        assertEquals("完成", text(list, R.id.right_tv));
        ListView view = (ListView) list.findViewById(R.id.list_view);
        click(view.getAdapter().getView(0, null, view).findViewById(R.id.tv_delete));
        // The rows are re-read from the adapter on each check, so the wait ends once the deletion
        // has reached the list.
        waitFor(() -> rows(list).size() == 1);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, takeout().peitimes.size());
        // Deleting row 0 leaves only the 17:00 range at the server.
        assertEquals("17:00", takeout().peitimes.get(0)[0]);
    }

    @Test
    public void anEmptyStartTimeIsRefused() {
        // Opened directly with type add and no start chosen, saving must show the empty-start
        // toast, keep the editor open and send no update.
        EditorSendTimeActivity editor = open(EditorSendTimeActivity.class, new Intent().putExtra("type", "add"));
        click(editor.findViewById(R.id.bt_keep));
        assertEquals("开始时间不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(editor.isFinishing());
        assertEquals(0, server.calls("biz/waimai/update/yytime"));
    }
}
