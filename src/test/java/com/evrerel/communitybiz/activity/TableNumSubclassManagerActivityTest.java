/*
 * Tests TableNumSubclassManagerActivity, the screen listing the tables of one category. It is
 * reached by tapping the first category on TableNumsManagerActivity and opening the intent that
 * tap starts. Each test checks the list against the stub's tables for that category, read through
 * hall(), after adding, editing or deleting. One test makes the create and edit endpoints throw to
 * check the error toast. openHall sets the list field that the tests read, so it must run first.
 */
package com.evrerel.communitybiz.activity;

import android.app.Dialog;
import android.widget.ListView;

import com.evrerel.communitybiz.R;
import com.github.johnpersano.supertoasts.SuperToast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import apistub.YuyueEndpoints;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TableNumSubclassManagerActivityTest extends TableTestCase {

    /**
     * Set by openHall and read by the tests and their waitFor lambdas.
     */
    private ListView list;

    /** The tables of the hall, opened from its row of the categories. */
    private TableNumSubclassManagerActivity openHall() throws Exception {
        TableNumsManagerActivity cates = open(TableNumsManagerActivity.class, null);
        ListView cateList = cates.findViewById(R.id.lv_message);
        waitFor(() -> cateList.getCount() > 0);
        // The first category is the hall. The intent its row starts is used to open the tables
        // screen with that category's extras.
        cateList.performItemClick(null, 0, 0);
        TableNumSubclassManagerActivity screen = open(TableNumSubclassManagerActivity.class,
                shadowOf(cates).getNextStartedActivity());
        list = screen.findViewById(R.id.lv_message);
        // The list is ready once it shows as many rows as the stub holds for the hall, 3 at the
        // start, which the add later raises to 4.
        waitFor(() -> list.getCount() == hall().size());
        return screen;
    }

    private List<YuyueEndpoints.Table> hall() {
        return yuyue().cates.get(0).tables;
    }

    @Test
    public void theTablesOfTheCategoryListAndOneIsAddedAndOneEdited() throws Exception {
        TableNumSubclassManagerActivity screen = openHall();
        // The parent category name shows on the screen, and the add form's tv_father repeats it.
        assertEquals("大厅", text(screen.getWindow().getDecorView(), R.id.tv_parent_category));
        assertEquals("A2", text(row(list, 1), R.id.tv_category));

        click(screen.findViewById(R.id.iv_add));
        assertEquals("大厅", text(ShadowDialog.getLatestDialog(), R.id.tv_father));
        // The added table becomes the stub's fourth for the hall, with the name and number given.
        fillForm("A4", "6");
        waitFor(() -> list.getCount() == 4);
        assertEquals("A4", hall().get(3).title);
        assertEquals("6", hall().get(3).number);

        click(row(list, 1).findViewById(R.id.iv_repair));
        Dialog form = ShadowDialog.getLatestDialog();
        // The edit form opens holding the row's current values, A2 and 4, before they are
        // replaced.
        assertEquals("A2", text(form, R.id.et_one));
        assertEquals("4", text(form, R.id.et_two));
        fillForm("B2", "5");
        waitFor(() -> "B2".equals(text(row(list, 1), R.id.tv_category)));
        assertEquals("修改成功", lastToast());
        // The edit changes the table at index 1 in place rather than adding one.
        assertEquals("5", hall().get(1).number);
    }

    @Test
    public void exactlyTheCheckedTablesAreDeleted() throws Exception {
        TableNumSubclassManagerActivity screen = openHall();
        // The first table's id is kept to prove that the one left unchecked survives.
        String first = hall().get(0).zhuohao_id;
        // In edit mode, taps check rows. Rows 1 and 2 are checked and row 0 is left.
        click(screen.findViewById(R.id.tv_editor));
        list.performItemClick(null, 1, 1);
        list.performItemClick(null, 2, 2);
        click(screen.findViewById(R.id.tv_delete));
        Dialog question = ShadowDialog.getLatestDialog();
        // The confirm dialog shows 商品一并删除 before anything is deleted.
        assertEquals("商品一并删除", text(question, R.id.tv_tip));
        click(question.findViewById(R.id.tv_confirm));
        waitFor(() -> list.getCount() == 1);
        assertEquals("删除成功", lastToast());
        assertEquals(1, hall().size());
        assertEquals(first, hall().get(0).zhuohao_id);
    }

    @Test
    public void httpErrorsOnAddingAndEditingShowTheNetworkErrorInsteadOfCrashing() throws Exception {
        server.handle("biz/yuyue/zhuohao/create", req -> { throw new IllegalStateException("down"); });
        server.handle("biz/yuyue/zhuohao/edit", req -> { throw new IllegalStateException("down"); });
        TableNumSubclassManagerActivity screen = openHall();
        click(screen.findViewById(R.id.iv_add));
        fillForm("A4", "6");
        waitFor(() -> "网络异常".equals(lastToast()));
        // The first toast is cancelled so the second 网络异常 check cannot be met by the one left from
        // the failed add.
        SuperToast.cancelAllSuperToasts();
        click(row(list, 1).findViewById(R.id.iv_repair));
        fillForm("B2", "5");
        waitFor(() -> "网络异常".equals(lastToast()));
    }
}
