/*
 * Tests TableNumsManagerActivity, the table category screen, against the stub's yuyue categories.
 * It covers the list with each category's table count, opening a category's tables, adding and
 * editing through the shared form, and refusing an empty name. It also covers deleting checked
 * categories after a question, and network errors on add and edit. openList stores the list in a
 * field once it shows every stub category, and each test then compares the screen with yuyue().
 */
package com.evrerel.communitybiz.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.evrerel.communitybiz.R;
import com.github.johnpersano.supertoasts.SuperToast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import apistub.YuyueEndpoints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TableNumsManagerActivityTest extends TableTestCase {

    /**
     * Set by openList and read by the tests and their waitFor lambdas.
     */
    private ListView list;

    private TableNumsManagerActivity openList() throws Exception {
        TableNumsManagerActivity screen = open(TableNumsManagerActivity.class, null);
        list = screen.findViewById(R.id.lv_message);
        // The list is ready once it holds every category the stub has, 3 at the start.
        waitFor(() -> list.getCount() == yuyue().cates.size());
        return screen;
    }

    @Test
    public void theCategoriesListWithTheirTablesAndARowOpensItsTables() throws Exception {
        TableNumsManagerActivity screen = openList();
        assertEquals("大厅", text(row(list, 0), R.id.tv_category));
        // Each row's count text follows its category's tables: 3 for the hall and 1 for the third
        // category.
        assertEquals("3个子类", text(row(list, 0), R.id.tv_cate_num));
        assertEquals("1个子类", text(row(list, 2), R.id.tv_cate_num));
        // Row 1 starts the tables screen with that category's cate_id and its title, 包间, as
        // extras.
        list.performItemClick(null, 1, 1);
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(TableNumSubclassManagerActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(yuyue().cates.get(1).cate_id, intent.getSerializableExtra("cate_id"));
        assertEquals("包间", intent.getSerializableExtra("title"));
    }

    @Test
    public void aCategoryIsAddedAndAnotherEdited() throws Exception {
        TableNumsManagerActivity screen = openList();
        click(screen.findViewById(R.id.iv_add));
        // The added category goes last, as the fourth, with the form's second field saved as
        // orderby.
        fillForm("花园", "4");
        waitFor(() -> list.getCount() == 4);
        YuyueEndpoints.TableCate added = yuyue().cates.get(3);
        assertEquals("花园", added.title);
        assertEquals("4", added.orderby);

        click(row(list, 0).findViewById(R.id.iv_repair));
        Dialog form = ShadowDialog.getLatestDialog();
        // The edit form opens holding the hall's name and its orderby of 1.
        assertEquals("大厅", text(form, R.id.et_one));
        assertEquals("1", text(form, R.id.et_two));
        fillForm("一楼大厅", "1");
        waitFor(() -> "一楼大厅".equals(text(row(list, 0), R.id.tv_category)));
        assertEquals("修改成功", lastToast());
        assertEquals("一楼大厅", yuyue().cates.get(0).title);
    }

    @Test
    public void anEmptyNameKeepsTheFormOpenAndSendsNothing() throws Exception {
        TableNumsManagerActivity screen = openList();
        click(screen.findViewById(R.id.iv_add));
        // An empty name is refused before any request: the 请将信息补充完整 toast shows, the form stays
        // open and createCate is never called.
        Dialog form = fillForm("", "4");
        assertEquals("请将信息补充完整", lastToast());
        assertTrue(form.isShowing());
        assertEquals(0, server.calls("biz/yuyue/zhuohao/createCate"));
    }

    @Test
    public void theCheckedCategoriesAreDeletedAfterTheQuestion() throws Exception {
        TableNumsManagerActivity screen = openList();
        click(screen.findViewById(R.id.tv_editor));
        // Edit mode shows the bottom bar. Deleting with nothing checked only gives a toast.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_bottom).getVisibility());
        click(screen.findViewById(R.id.tv_delete));
        assertEquals("未选择需要删除的分类", lastToast());

        list.performItemClick(null, 0, 0);
        list.performItemClick(null, 2, 2);
        // Idling lets the list redraw, so the rows' activated state shows row 0 checked and row 1
        // not.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(list.getChildAt(0).isActivated());
        assertFalse(list.getChildAt(1).isActivated());
        click(screen.findViewById(R.id.tv_delete));
        Dialog question = ShadowDialog.getLatestDialog();
        // The question warns before anything is sent. After confirming, 2 of the 3 categories go,
        // leaving 包间, and the bottom bar hides as edit mode ends.
        assertEquals("删除的话会使得该类下的所有的子类", text(question, R.id.tv_tip));
        click(question.findViewById(R.id.tv_confirm));
        waitFor(() -> list.getCount() == 1);
        assertEquals("删除成功", lastToast());
        assertEquals(1, yuyue().cates.size());
        assertEquals("包间", yuyue().cates.get(0).title);
        assertEquals(View.GONE, screen.findViewById(R.id.ll_bottom).getVisibility());
    }

    @Test
    public void httpErrorsOnAddingAndEditingShowTheNetworkErrorInsteadOfCrashing() throws Exception {
        server.handle("biz/yuyue/zhuohao/createCate", req -> { throw new IllegalStateException("down"); });
        server.handle("biz/yuyue/zhuohao/editCate", req -> { throw new IllegalStateException("down"); });
        TableNumsManagerActivity screen = openList();
        click(screen.findViewById(R.id.iv_add));
        fillForm("花园", "4");
        waitFor(() -> "网络异常".equals(lastToast()));
        // Cancelling the first toast keeps the second 网络异常 check from being met by the one left
        // from the failed add.
        SuperToast.cancelAllSuperToasts();
        click(row(list, 0).findViewById(R.id.iv_repair));
        fillForm("一楼大厅", "1");
        waitFor(() -> "网络异常".equals(lastToast()));
    }
}
