/*
 * Tests the shop's basic-info screen opened from the shop settings hub. One test edits the text
 * fields, picks a category on two wheels, chooses a place through the map screen, adds logo and
 * banner pictures and commits it all to the test server. Other tests check that repeated saves
 * leave the stored coordinates unchanged, that a blank name or address blocks the request, and
 * that a shop with no coordinates still opens. Another checks that a gallery picture is uploaded
 * without rewriting the file on disk. views walks a dialog's view tree to find its wheels and
 * buttons.
 */
package com.evrerel.communitybiz.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.NumberPicker;

import com.evrerel.communitybiz.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import apistub.ShopState;
import me.nereo.multi_image_selector.MultiImageSelector;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShopBasicInfoActivityTest extends ShopTestCase {

    @Test
    public void theEditedInfoWithCategoryPlaceAndPicturesIsSaved() throws Exception {
        final ShopSettingActivity hub = openHub();
        final ShopBasicInfoActivity screen = openRow(hub, R.id.ll_base_material, ShopBasicInfoActivity.class);
        assertEquals("社区示范店", text(screen, R.id.tv_shop_name));
        assertEquals("快餐", text(screen, R.id.tv_shop_cate));
        // The dialog shown while categories load is captured and waited out before the category
        // picker below is opened.
        final Dialog loadingCategories = ShadowDialog.getLatestDialog();
        waitFor(() -> !loadingCategories.isShowing());

        type(screen, R.id.tv_shop_name, "社区鲜果店");
        type(screen, R.id.tv_contact, "李四");
        type(screen, R.id.tv_contact_phone, "13900000001");
        type(screen, R.id.tv_service_mobile, "0551-62811111");
        type(screen, R.id.tv_shop_intro, "新鲜水果");

        click(screen.findViewById(R.id.ll_shop_cate));
        Dialog picker = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = views(picker.getWindow().getDecorView(), NumberPicker.class);
        // Wheel 0 is the top category and wheel 1 the subcategory. Index 1 on each gives the label
        // checked next and cate_id "22" on the server.
        wheels.get(0).setValue(1);
        wheels.get(1).setValue(1);
        click(views(picker.getWindow().getDecorView(), Button.class).get(0));
        assertEquals("超市便利-水果生鲜", text(screen, R.id.tv_shop_cate));

        click(screen.findViewById(R.id.iv_select_address));
        // The map screen is built from the intent the info screen started for a result, so
        // returnResult can route the chosen place back.
        Intent started = shadowOf(screen).getNextStartedActivityForResult().intent;
        final MapActivity map = Robolectric.buildActivity(MapActivity.class, started).setup().get();
        type(map, R.id.et_keyword, "医院");
        click(map.findViewById(R.id.bt_search));
        final ListView places = map.findViewById(R.id.lv_poi);
        // The search for the keyword yields one place, so a count of 1 marks the answer as
        // arrived.
        waitFor(() -> places.getCount() == 1);
        places.performItemClick(null, 0, 0);
        returnResult(screen, started, map);
        assertEquals("健康路8号中心医院", text(screen, R.id.et_shop_address));

        pickPhoto(screen, R.id.ll_shop_logo);
        pickPhoto(screen, R.id.ll_shop_banner);
        click(screen.findViewById(R.id.bt_commit));
        waitFor(screen::isFinishing);
        assertEquals("修改成功", lastToast());

        ShopState shop = server.state();
        assertEquals("社区鲜果店", shop.title);
        assertEquals("李四", shop.contact);
        assertEquals("13900000001", shop.mobile);
        assertEquals("0551-62811111", shop.phone);
        assertEquals("22", shop.cate_id);
        assertEquals("新鲜水果", shop.intro);
        assertEquals("健康路8号中心医院", shop.addr);
        // Sent in the server's coordinates, a few hundred metres north-east of the AMap point.
        assertEquals(31.2250 + 0.006, Double.parseDouble(shop.lat), 0.0005);
        assertEquals(121.4800 + 0.0065, Double.parseDouble(shop.lng), 0.0005);
        // A non-null attachment for each reference shows both pictures were uploaded with the
        // save.
        assertNotNull(server.attach(shop.logo));
        assertNotNull(server.attach(shop.banner));

        // The hub's title changes only after it refreshes, so the wait covers the hub catching up
        // with the save.
        waitFor(() -> text(hub, R.id.tv_shop_title).equals("社区鲜果店"));
    }

    @Test
    public void savingTwiceKeepsTheShopsPlace() throws Exception {
        ShopState shop = server.state();
        // The starting coordinates are compared as numbers within 1e-9. A shift applied on every
        // save would show as drift by the second pass.
        String lat = shop.lat, lng = shop.lng;
        for (String name : new String[]{"社区鲜果店", "社区鲜花店"}) {
            // Each pass opens a fresh hub and screen, so the second save starts from what the
            // first one stored.
            final ShopBasicInfoActivity screen = openRow(openHub(), R.id.ll_base_material, ShopBasicInfoActivity.class);
            type(screen, R.id.tv_shop_name, name);
            click(screen.findViewById(R.id.bt_commit));
            waitFor(screen::isFinishing);
            assertEquals(name, shop.title);
            assertEquals(Double.parseDouble(lat), Double.parseDouble(shop.lat), 1e-9);
            assertEquals(Double.parseDouble(lng), Double.parseDouble(shop.lng), 1e-9);
        }
    }

    @Test
    public void anEmptyNameOrAddressSendsNothing() throws Exception {
        ShopBasicInfoActivity screen = openRow(openHub(), R.id.ll_base_material, ShopBasicInfoActivity.class);
        // A single space must count as empty, so the name has to be checked after trimming.
        type(screen, R.id.tv_shop_name, " ");
        click(screen.findViewById(R.id.bt_commit));
        assertEquals("请将信息补充完整", lastToast());

        type(screen, R.id.tv_shop_name, "社区鲜果店");
        type(screen, R.id.et_shop_address, "");
        click(screen.findViewById(R.id.bt_commit));
        assertEquals("请将信息补充完整", lastToast());
        assertFalse(screen.isFinishing());
        // Neither refused attempt reached the save endpoint.
        assertEquals(0, server.calls("biz/shop/shop/base"));
    }

    /**
     * Collects depth-first in child order, and a matching view's children are not searched. That
     * order is what makes index 0 the first wheel or the first button in a dialog.
     */
    private static <T extends View> List<T> views(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }

    @Test
    public void aShopWithNoPlaceYetOpens() throws Exception {
        // Blank coordinates must not stop the screen from opening and showing the shop name.
        server.state().lat = "";
        server.state().lng = "";
        ShopBasicInfoActivity screen = openRow(openHub(), R.id.ll_base_material, ShopBasicInfoActivity.class);
        assertEquals("社区示范店", text(screen, R.id.tv_shop_name));
    }

    @Test
    public void aPictureFromTheGalleryIsSentWithoutChangingTheOriginal() throws Exception {
        final ShopBasicInfoActivity screen = openRow(openHub(), R.id.ll_base_material, ShopBasicInfoActivity.class);
        File photo = new File(Environment.getExternalStorageDirectory(), "DCIM/shop.png");
        photo.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A 600 by 600 PNG is written and its bytes kept, to compare with the file after the
            // upload.
            Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        byte[] original = Files.readAllBytes(photo.toPath());
        click(screen.findViewById(R.id.ll_shop_logo));
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_sheet_items)).performItemClick(null, 1, 1);
        // Item 1 of the sheet opens the gallery picker. Its answer is built by hand with the file
        // path under MultiImageSelector's result extra.
        Intent gallery = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra(MultiImageSelector.EXTRA_RESULT, new ArrayList<>(Arrays.asList(photo.getPath()))));
        click(screen.findViewById(R.id.bt_commit));
        waitFor(screen::isFinishing);
        assertNotNull(server.attach(server.state().logo));
        // The file must match byte for byte, so any resizing or recompression has to happen on a
        // copy.
        assertArrayEquals(original, Files.readAllBytes(photo.toPath()));
    }
}
