package com.evrerel.communitybiz.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.evrerel.communitybiz.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The product list with ProductManagerAdapter, and a product's specs. */
@RunWith(RobolectricTestRunner.class)
public class ProductsTest extends TakeoutTestCase {

    private static View row(android.app.Activity screen, int position) {
        ListView list = (ListView) screen.findViewById(R.id.list_view);
        return list.getAdapter().getView(position, null, list);
    }

    private static int count(android.app.Activity screen) {
        return ((ListView) screen.findViewById(R.id.list_view)).getAdapter().getCount();
    }

    @Test
    public void theShelfButtonChangesTheProductAtTheServerAndTheSpecButtonOpensItsSpecs() throws Exception {
        ProductManagerActivity menu = open(ProductManagerActivity.class, new Intent());
        click(menu.findViewById(R.id.ll_product_category_manager));
        assertEquals(ProductCategoryManagerActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        click(menu.findViewById(R.id.ll_product_manager));
        final OutDeliverProductManagerActivity screen = follow(menu, OutDeliverProductManagerActivity.class);
        waitFor(() -> count(screen) == 2);
        assertEquals("牛肉面", text(row(screen, 0), R.id.tv_product_name));
        assertEquals("主食", text(row(screen, 0), R.id.tv_product_type));
        assertEquals("已上架", text(row(screen, 0), R.id.tv_shelve_btn));
        click(row(screen, 0).findViewById(R.id.tv_two));
        waitFor(() -> "未上架".equals(text(row(screen, 0), R.id.tv_shelve_btn)));
        assertEquals("0", takeout().product("11").is_onsale);
        assertEquals("修改成功", lastToast());
        click(row(screen, 1).findViewById(R.id.tv_two));
        waitFor(() -> "1".equals(takeout().product("12").is_onsale));

        click(row(screen, 0).findViewById(R.id.tv_one));
        SpecificationActivity specs = follow(screen, SpecificationActivity.class);
        assertEquals("11", specs.getIntent().getStringExtra("product_id"));
    }

    @Test
    public void theSpecsComeFromTheServerAndADeletedOneLeavesTheReloadedList() throws Exception {
        final SpecificationActivity screen = open(SpecificationActivity.class, new Intent().putExtra("product_id", "11"));
        waitFor(() -> count(screen) == 2);
        assertEquals("牛肉面", text(screen, R.id.title_name));
        assertEquals("大碗", text(row(screen, 0), R.id.tv_product_name));
        assertEquals("￥20", text(row(screen, 0), R.id.tv_actual_price));
        click(row(screen, 0).findViewById(R.id.tv_one));
        waitFor(() -> count(screen) == 1);
        assertEquals("小碗", text(row(screen, 0), R.id.tv_product_name));
        assertEquals(1, takeout().product("11").specs.size());
        assertEquals(2, server.calls("biz/waimai/product/product/spec/items"));
        assertEquals("删除成功", lastToast());
    }
}
