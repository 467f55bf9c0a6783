/*
 * Opens the product category list, which the stub fills with three categories, and covers edit
 * mode, deleting the checked rows, refusing an empty selection, and the add and edit screens. The
 * edit screen's result is handed back to the list, which then shows the saved name.
 */
package com.evrerel.communitybiz.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.biz.httputils.mode.ClassifyModel;
import com.evrerel.communitybiz.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProductCategoryManagerActivityTest extends TakeoutTestCase {

    private ProductCategoryManagerActivity openList() throws Exception {
        final ProductCategoryManagerActivity screen = open(ProductCategoryManagerActivity.class, new Intent());
        // The stub holds three categories, so three rows means the first load is done.
        waitFor(() -> count(screen) == 3);
        return screen;
    }

    private static ListView list(ProductCategoryManagerActivity screen) {
        return (ListView) screen.findViewById(R.id.lv_message);
    }

    private static int count(ProductCategoryManagerActivity screen) {
        return list(screen).getAdapter().getCount();
    }

    private static View row(ProductCategoryManagerActivity screen, int position) {
        return list(screen).getAdapter().getView(position, null, list(screen));
    }

    @Test
    public void theCheckedCategoriesAreDeletedAtTheServer() throws Exception {
        final ProductCategoryManagerActivity screen = openList();
        assertEquals("主食", text(row(screen, 0), R.id.tv_category));
        // The right title button switches to edit mode, which shows the bottom delete bar.
        click(screen.findViewById(R.id.right_tv));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_bottom).getVisibility());
        // row() builds a new view each time, so the checks made on rows 0 and 2 only count if the
        // adapter keeps them in its data.
        click(row(screen, 0).findViewById(R.id.checkbox));
        click(row(screen, 2).findViewById(R.id.checkbox));
        click(screen.findViewById(R.id.tv_delete));
        // Deleting rows 0 and 2 leaves the middle category. The bar hides again afterwards.
        waitFor(() -> count(screen) == 1);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, takeout().cates.size());
        assertEquals("饮料", takeout().cates.get(0).title);
        assertEquals(View.GONE, screen.findViewById(R.id.ll_bottom).getVisibility());
    }

    @Test
    public void deleteWithNoneCheckedSendsNothing() throws Exception {
        ProductCategoryManagerActivity screen = openList();
        click(screen.findViewById(R.id.right_tv));
        click(screen.findViewById(R.id.tv_delete));
        // With nothing checked, delete shows a toast and no request is made.
        assertEquals("你还没有选中", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.calls("biz/waimai/product/cate/delete"));
    }

    @Test
    public void addAndEditOpenTheCategoryScreenAndASavedNameIsListed() throws Exception {
        final ProductCategoryManagerActivity screen = openList();
        click(screen.findViewById(R.id.fm_add));
        // Add opens the category screen with no classify extra.
        assertNull(follow(screen, AddOrModifyClassify.class).getIntent().getSerializableExtra("classify"));
        // Removing the add screen's entry makes the next started-for-result entry the edit
        // screen's.
        shadowOf(screen).getNextStartedActivityForResult();

        click(row(screen, 1).findViewById(R.id.iv_repair));
        // The edit Intent is kept so its result can be passed back to the list.
        Intent started = shadowOf(screen).getNextStartedActivityForResult().intent;
        AddOrModifyClassify edit = follow(screen, AddOrModifyClassify.class);
        assertEquals("2", ((ClassifyModel) edit.getIntent().getSerializableExtra("classify")).cate_id);
        assertEquals("饮料", text(edit, R.id.et_title));
        ((android.widget.EditText) edit.findViewById(R.id.et_title)).setText("果汁饮料");
        click(edit.findViewById(R.id.tv_save));
        waitFor(edit::isFinishing);
        ShadowActivity result = shadowOf(edit);
        // The edit screen's result is handed back by hand with receiveResult. The list then shows
        // the new name, and the server's second category is renamed.
        shadowOf(screen).receiveResult(started, result.getResultCode(), result.getResultIntent());
        waitFor(() -> "果汁饮料".equals(text(row(screen, 1), R.id.tv_category)));
        assertEquals("果汁饮料", takeout().cates.get(1).title);
    }
}
