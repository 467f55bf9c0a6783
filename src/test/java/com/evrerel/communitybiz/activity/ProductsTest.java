/*
 * Drives the takeout product screens under Robolectric against the test base's stub server,
 * checking both the rows the screens render and the product and spec records the server holds
 * afterwards. A test reaches a screen either by opening it directly or by clicking through from a
 * hub and following the activity that starts. It then waits for the list adapter to reach an
 * expected count before reading rows. The session-expiry cases set Api.TOKEN to "expired" and then
 * expect the token cleared and the app restarted at SplashActivity.
 */
package com.evrerel.communitybiz.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.evrerel.communitybiz.R;
import com.evrerel.communitybiz.model.Api;
import com.evrerel.communitybiz.model.RefreshEvent;
import com.github.johnpersano.supertoasts.SuperToast;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import apistub.TakeoutState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The product list with ProductManagerAdapter, a product's specs, and their edit screens. */
@RunWith(RobolectricTestRunner.class)
public class ProductsTest extends TakeoutTestCase {

    /**
     * Builds a new row view from the adapter with nothing to recycle, so it reflects the adapter's
     * current data; tests call it again after each change instead of keeping an old row.
     */
    private static View row(android.app.Activity screen, int position) {
        ListView list = (ListView) screen.findViewById(R.id.list_view);
        return list.getAdapter().getView(position, null, list);
    }

    /**
     * Counts the rows the adapter holds now; tests poll this in waitFor because the list fills
     * only after the server answers.
     */
    private static int count(android.app.Activity screen) {
        return ((ListView) screen.findViewById(R.id.list_view)).getAdapter().getCount();
    }

    /** The product list as the delivery hub opens it, loaded. */
    private OutDeliverProductManagerActivity products() throws Exception {
        WaimaiDeliverActivity hub = open(WaimaiDeliverActivity.class, new Intent());
        click(hub.findViewById(R.id.ll_product_manager));
        final OutDeliverProductManagerActivity screen = follow(hub, OutDeliverProductManagerActivity.class);
        // Two products are expected: product 11 in row 0 and product 12 in row 1, as the tests
        // below assume.
        waitFor(() -> count(screen) == 2);
        return screen;
    }

    /** Types name, price and stock into the edit screen and saves. */
    private static void save(android.app.Activity form, String name, String price, String stock) {
        ((EditText) form.findViewById(R.id.et_name)).setText(name);
        ((EditText) form.findViewById(R.id.et_price)).setText(price);
        ((EditText) form.findViewById(R.id.et_stock)).setText(stock);
        click(form.findViewById(R.id.tv_save));
    }

    /** The session was ended and the app restarted at its first screen, which asks for sign-in. */
    private static void assertRestartedForSignIn() {
        // An ended session leaves the token empty and makes SplashActivity the application's next
        // started activity, rather than anything started by the failing screen.
        assertEquals("", Api.TOKEN);
        assertEquals(SplashActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aServerErrorOnTheProductListShowsANetworkMessage() throws Exception {
        // The handler throws, so the list request fails outright and the screen must show its
        // network-error toast rather than a server message.
        server.handle("biz/waimai/product/product/items", req -> { throw new IllegalStateException("down"); });
        open(OutDeliverProductManagerActivity.class, new Intent());
        waitFor(() -> "网络异常".equals(lastToast()));
    }

    @Test
    public void theShelfButtonChangesTheProductAtTheServerAndTheSpecButtonOpensItsSpecs() throws Exception {
        ProductManagerActivity menu = open(ProductManagerActivity.class, new Intent());
        click(menu.findViewById(R.id.ll_product_category_manager));
        // The category entry only starts its screen; the test checks the intent and moves on.
        assertEquals(ProductCategoryManagerActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        click(menu.findViewById(R.id.ll_product_manager));
        final OutDeliverProductManagerActivity screen = follow(menu, OutDeliverProductManagerActivity.class);
        waitFor(() -> count(screen) == 2);
        assertEquals("牛肉面", text(row(screen, 0), R.id.tv_product_name));
        assertEquals("主食", text(row(screen, 0), R.id.tv_product_type));
        // Row 0, product 11, is on sale, so its tv_two button reads as shelved and toggles it off.
        assertEquals("已上架", text(row(screen, 0), R.id.tv_shelve_btn));
        click(row(screen, 0).findViewById(R.id.tv_two));
        waitFor(() -> "未上架".equals(text(row(screen, 0), R.id.tv_shelve_btn)));
        // The server record now holds is_onsale "0", so the toggle went through the server and not
        // only through the row label.
        assertEquals("0", takeout().product("11").is_onsale);
        assertEquals("修改成功", lastToast());
        click(row(screen, 1).findViewById(R.id.tv_two));
        // Row 1, product 12, starts off sale, so the same button puts it on sale and the server
        // stores "1".
        waitFor(() -> "1".equals(takeout().product("12").is_onsale));

        click(row(screen, 0).findViewById(R.id.tv_one));
        SpecificationActivity specs = follow(screen, SpecificationActivity.class);
        // The spec screen gets only the product id, passed as the "product_id" extra.
        assertEquals("11", specs.getIntent().getStringExtra("product_id"));
    }

    @Test
    public void theSpecsComeFromTheServerAndADeletedOneLeavesTheReloadedList() throws Exception {
        final SpecificationActivity screen = open(SpecificationActivity.class, new Intent().putExtra("product_id", "11"));
        // Product 11 has two specs: 大碗 at ￥20 first and 小碗 second.
        waitFor(() -> count(screen) == 2);
        assertEquals("牛肉面", text(screen, R.id.title_name));
        assertEquals("大碗", text(row(screen, 0), R.id.tv_product_name));
        assertEquals("￥20", text(row(screen, 0), R.id.tv_actual_price));
        click(row(screen, 0).findViewById(R.id.tv_one));
        // Deleting row 0 reloads the list from the server, so the count drops to 1 only after a
        // second spec/items call.
        waitFor(() -> count(screen) == 1);
        assertEquals("小碗", text(row(screen, 0), R.id.tv_product_name));
        assertEquals(1, takeout().product("11").specs.size());
        // Two calls: the first load and the reload after the delete.
        assertEquals(2, server.calls("biz/waimai/product/product/spec/items"));
        assertEquals("删除成功", lastToast());
    }

    @Test
    public void aSpecIsAddedAndAnotherEditedAtTheServerAndTheSpecListShowsBoth() throws Exception {
        OutDeliverProductManagerActivity products = products();
        click(row(products, 0).findViewById(R.id.tv_one));
        final SpecificationActivity specs = follow(products, SpecificationActivity.class);
        waitFor(() -> count(specs) == 2);
        click(specs.findViewById(R.id.ll_bottom));
        final AddSpecificationActivity add = follow(specs, AddSpecificationActivity.class);
        // An empty name is refused on the screen with a toast and no spec/update call, the
        // endpoint this add form uses to save.
        save(add, "", "16", "40");
        assertEquals("请填写完整", lastToast());
        assertEquals(0, server.calls("biz/waimai/product/product/spec/update"));
        save(add, "中碗", "16", "40");
        // On success the form finishes and the spec list reloads, showing the new spec as a third
        // row.
        waitFor(add::isFinishing);
        waitFor(() -> count(specs) == 3);
        assertEquals("中碗", text(row(specs, 2), R.id.tv_product_name));

        // tv_two on a spec row opens the same form prefilled for editing, here with row 1's name.
        click(row(specs, 1).findViewById(R.id.tv_two));
        final AddSpecificationActivity edit = follow(specs, AddSpecificationActivity.class);
        assertEquals("小碗", text(edit, R.id.et_name));
        save(edit, "小份", "14", "30");
        waitFor(() -> "小份".equals(text(row(specs, 1), R.id.tv_product_name)));
        assertEquals("￥14", text(row(specs, 1), R.id.tv_actual_price));
        TakeoutState.Spec added = takeout().product("11").specs.get(2);
        TakeoutState.Spec edited = takeout().product("11").specs.get(1);
        // On the server the added spec is the third of product 11 and the edited one stays at
        // index 1. Joining name, price and stock checks all three in one assertion.
        assertEquals("中碗 16 40", added.spec_name + " " + added.price + " " + added.sale_sku);
        assertEquals("小份 14 30", edited.spec_name + " " + edited.price + " " + edited.sale_sku);
    }

    @Test
    public void anEditedProductIsStoredAtTheServerAndTheProductListShowsIt() throws Exception {
        final OutDeliverProductManagerActivity products = products();
        click(row(products, 1).findViewById(R.id.tv_three));
        final AddOutDeliverProductActivity edit = follow(products, AddOutDeliverProductActivity.class);
        assertEquals("可乐", text(edit, R.id.et_name));
        // An empty stock blocks the save with the same toast and no product/update call.
        save(edit, "雪碧", "4", "");
        assertEquals("请填写完整", lastToast());
        assertEquals(0, server.calls("biz/waimai/product/product/update"));
        save(edit, "雪碧", "4", "60");
        waitFor(edit::isFinishing);
        waitFor(() -> "雪碧".equals(text(row(products, 1), R.id.tv_product_name)));
        assertEquals("￥4", text(row(products, 1), R.id.tv_actual_price));
        assertEquals("60", text(row(products, 1), R.id.tv_stock));
        TakeoutState.Product p = takeout().product("12");
        // Product 12 now holds the typed values as title, price and sale_sku.
        assertEquals("雪碧 4 60", p.title + " " + p.price + " " + p.sale_sku);
    }

    @Test
    public void aProductSavedAfterTheSessionEndedClosesTheDialogAndRestartsForSignIn() throws Exception {
        OutDeliverProductManagerActivity products = products();
        click(row(products, 1).findViewById(R.id.tv_three));
        AddOutDeliverProductActivity edit = follow(products, AddOutDeliverProductActivity.class);
        // The session ends after the form has opened, so only the save request meets it.
        Api.TOKEN = "expired";
        save(edit, "雪碧", "4", "60");
        // Taken right after the click, while the save is in flight, so the test can check that the
        // failure closes this same dialog.
        Dialog progress = ShadowDialog.getLatestDialog();
        waitForAnswers();
        assertFalse(progress.isShowing());
        assertRestartedForSignIn();
    }

    @Test
    public void specsReloadedAfterTheSessionEndedStopRefreshingAndRestartForSignIn() throws Exception {
        final SpecificationActivity screen = open(SpecificationActivity.class, new Intent().putExtra("product_id", "11"));
        waitFor(() -> count(screen) == 2);
        Api.TOKEN = "expired";
        // The spec screen reloads when a RefreshEvent with this tag is posted.
        EventBus.getDefault().post(new RefreshEvent("spe_ok"));
        // While it refreshes, the list sits below the header.
        View list = screen.findViewById(R.id.list_view);
        assertTrue(list.getTranslationY() > 0);
        waitForAnswers();
        // Once the failed reload is answered the list is back at offset 0, so the refresh header
        // does not stay open.
        assertEquals(0f, list.getTranslationY(), 0f);
        assertRestartedForSignIn();
    }

    @Test
    public void httpErrorsOnShelvingAndDeletingASpecShowTheNetworkErrorInsteadOfCrashing() throws Exception {
        // Both endpoints fail outright; each action only has to end in the network-error toast.
        server.handle("biz/waimai/product/product/batch_status", req -> { throw new IllegalStateException("down"); });
        server.handle("biz/waimai/product/product/spec/delete", req -> { throw new IllegalStateException("down"); });
        OutDeliverProductManagerActivity products = products();
        click(row(products, 0).findViewById(R.id.tv_two));
        waitFor(() -> "网络异常".equals(lastToast()));
        // Clearing the toasts lets the second wait see only the toast from the spec delete, not
        // the one left by the shelf toggle.
        SuperToast.cancelAllSuperToasts();
        click(row(products, 0).findViewById(R.id.tv_one));
        final SpecificationActivity specs = follow(products, SpecificationActivity.class);
        waitFor(() -> count(specs) == 2);
        click(row(specs, 0).findViewById(R.id.tv_one));
        waitFor(() -> "网络异常".equals(lastToast()));
    }
}
