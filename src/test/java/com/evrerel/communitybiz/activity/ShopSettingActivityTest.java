/*
 * Tests the shop settings hub, ShopSettingActivity, against the stub server. Once the shop info
 * arrives, the hub shows the title, each verification status and the logo, and each row starts its
 * own screen with the extras that screen needs. The second test makes the shop-info endpoint
 * throw. The bulletin row, which passes the shop's info, then has nothing to pass and starts
 * nothing.
 */
package com.evrerel.communitybiz.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.evrerel.communitybiz.R;
import com.evrerel.communitybiz.model.Data;
import com.evrerel.communitybiz.model.Verify;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShopSettingActivityTest extends ShopTestCase {

    @Test
    public void theHubShowsTheShopFromTheServerAndEachRowOpensItsScreen() throws Exception {
        // The logo path and the download registered at the attachs URL ending in it give the image
        // loader real PNG bytes to decode.
        server.state().logo = "photo/logo.png";
        server.addDownload("http://www.bizhost.example/attachs/photo/logo.png",
                Files.readAllBytes(Paths.get("src/main/res/mipmap-xhdpi/mayposition.png")));
        // verify_yyzz 0 and verify_cy 1 show below as 认证中 and 认证通过. The identity row keeps the
        // stub's own value.
        server.state().verify_yyzz = "0";
        server.state().verify_cy = "1";
        final ShopSettingActivity hub = openHub();
        assertEquals("社区示范店", text(hub, R.id.tv_shop_title));
        assertEquals("未认证", text(hub, R.id.tv_identity_status));
        assertEquals("认证中", text(hub, R.id.tv_business_status));
        assertEquals("认证通过", text(hub, R.id.tv_catering_status));
        // The drawable held before the download is the placeholder. The logo counts as loaded only
        // when a different, non-null drawable replaces it.
        final Drawable placeholder = ((ImageView) hub.findViewById(R.id.iv_shop)).getDrawable();
        waitFor(() -> {
            Drawable logo = ((ImageView) hub.findViewById(R.id.iv_shop)).getDrawable();
            return logo != null && logo != placeholder;
        });

        Intent intent = open(hub, R.id.ll_base_material, ShopBasicInfoActivity.class);
        assertEquals("人民大道100号", ((Data) intent.getSerializableExtra("data")).addr);
        intent = open(hub, R.id.ll_business_license, BusinessLicenseActivity.class);
        assertEquals("0", ((Verify) intent.getSerializableExtra("verify")).verify_yyzz);
        open(hub, R.id.ll_catering_license, CateringLicenseActivity.class);
        open(hub, R.id.ll_verify_identity, IdentityVerifyActivity.class);
        open(hub, R.id.ll_bank_setting, SetBankActivity.class);
        intent = open(hub, R.id.ll_notice_manager, BulletinManagerActivity.class);
        assertEquals(server.state().info, intent.getStringExtra("info"));
        open(hub, R.id.ll_album, AlbumManagerActivity.class);
    }

    private static Intent open(ShopSettingActivity hub, int rowId, Class<?> screen) {
        click(hub.findViewById(rowId));
        // getNextStartedActivity also takes the intent off Robolectric's queue, so each row's
        // check sees only the screen that row started.
        Intent intent = shadowOf(hub).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void theBulletinRowWaitsForTheShopInsteadOfCrashing() throws Exception {
        // With shop info failing, the 出现异常 toast shows and the hub never holds the info the
        // bulletin row passes, so tapping that row must start nothing.
        server.handle("biz/shop/shop/info", req -> { throw new IllegalStateException("down"); });
        ShopSettingActivity hub = open(ShopSettingActivity.class, null);
        waitFor(() -> "出现异常".equals(ShadowToast.getTextOfLatestToast()));
        click(hub.findViewById(R.id.ll_notice_manager));
        assertNull(shadowOf(hub).getNextStartedActivity());
    }
}
