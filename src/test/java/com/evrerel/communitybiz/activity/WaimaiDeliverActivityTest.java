/*
 * Tests the takeout hub, which loads the shop from biz/waimai/info and starts a screen from each
 * row. The row helper taps a row, checks the explicit intent it started and returns it so a test
 * can read its extras. When loading fails, the template row must start nothing rather than pass on
 * shop data that never arrived.
 */
package com.evrerel.communitybiz.activity;

import android.content.Intent;

import com.evrerel.communitybiz.R;
import com.evrerel.communitybiz.model.Data;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WaimaiDeliverActivityTest extends TakeoutTestCase {

    /**
     * getNextStartedActivity removes the intent from the queue, so each call sees only the start
     * caused by its own tap.
     */
    private static Intent row(WaimaiDeliverActivity hub, int rowId, Class<?> screen) {
        click(hub.findViewById(rowId));
        Intent intent = shadowOf(hub).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void theHubShowsTheTakeoutShopAndEachRowOpensItsScreen() throws Exception {
        // Set before opening so the loaded shop carries this template type, which the last row
        // must pass on as the tmpl_type extra.
        server.state().tmpl_type = "market";
        final WaimaiDeliverActivity hub = open(WaimaiDeliverActivity.class, new Intent());
        // The shop info is filled in once the request returns; waiting for non-empty text avoids
        // asserting on the blank first layout.
        waitFor(() -> !text(hub, R.id.tv_shop_info).isEmpty());
        assertEquals("社区示范店", text(hub, R.id.tv_shop_info));
        assertEquals("外送管理", text(hub, R.id.title_name));
        Data data = (Data) row(hub, R.id.ll_deliver_shop_info, ShopBasicInfoActivity.class).getSerializableExtra("data");
        assertEquals("人民大道100号", data.addr);
        row(hub, R.id.ll_deliver_manager, OutDeliverManagerActivity.class);
        row(hub, R.id.ll_product_cate_manager, ProductCategoryManagerActivity.class);
        row(hub, R.id.ll_product_manager, OutDeliverProductManagerActivity.class);
        row(hub, R.id.ll_evaluation_manager, OutDeliverEvaluationActivity.class);
        row(hub, R.id.ll_song_manager, PeiSongManagerActivity.class);
        row(hub, R.id.ll_discount_setting, OutDeliverDiscountSettingActivity.class);
        assertEquals("market", row(hub, R.id.ll_deliver_type_setting, OutDeliverTypeSelectActivity.class).getStringExtra("tmpl_type"));
    }

    @Test
    public void theTemplateRowWaitsForTheShopInsteadOfCrashing() throws Exception {
        // An exception that is not an ApiError escapes the endpoint, so the server answers 500
        // instead of JSON, and the app reports that with the 出现异常 toast.
        server.handle("biz/waimai/info", req -> { throw new IllegalStateException("down"); });
        WaimaiDeliverActivity hub = open(WaimaiDeliverActivity.class, new Intent());
        waitFor(() -> "出现异常".equals(ShadowToast.getTextOfLatestToast()));
        click(hub.findViewById(R.id.ll_deliver_type_setting));
        // Null means the tap started nothing.
        assertNull(shadowOf(hub).getNextStartedActivity());
    }
}
