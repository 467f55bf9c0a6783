/*
 * Covers the three verification screens reached from the shop settings hub: business licence,
 * catering licence and owner's identity. Each test types the fields, picks photos with the
 * inherited pickPhoto helper and submits. It then checks the stub server's ShopState: the matching
 * verify flag is "0", the numbers are stored and each photo key resolves through server.attach.
 * Reopening the row from the same hub shows the saved values with the inputs disabled and the
 * button reading "认证中". Two further tests check that the picked gallery files are byte-identical
 * after submission and that a missing photo blocks every submit before any request.
 */
package com.evrerel.communitybiz.activity;

import com.evrerel.communitybiz.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Paths;

import apistub.ShopState;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

/** The business licence, the catering licence and the owner's identity: submitted, then under review. */
@RunWith(RobolectricTestRunner.class)
public class LicenceScreensTest extends ShopTestCase {

    @Test
    public void aBusinessLicenceGoesUnderReviewAndThenShowsReadOnly() throws Exception {
        // The hub stays open for the whole test, so its status label can be checked again once the
        // licence screen has closed.
        final ShopSettingActivity hub = openHub();
        BusinessLicenseActivity screen = openRow(hub, R.id.ll_business_license, BusinessLicenseActivity.class);
        type(screen, R.id.et_business_num, "91340100MA2N0001");
        type(screen, R.id.et_id_company, "社区示范店有限公司");
        pickPhoto(screen, R.id.fL_add_my_photo);
        click(screen.findViewById(R.id.bt_keep));
        waitFor(screen::isFinishing);
        assertEquals("提交成功", lastToast());
        ShopState shop = server.state();
        // "0" is what the server stores after this submission, and the hub labels that state
        // "认证中".
        assertEquals("0", shop.verify_yyzz);
        assertEquals("91340100MA2N0001", shop.yz_number);
        assertEquals("社区示范店有限公司", shop.company_name);
        // A non-null attach result shows the key saved in yz_photo refers to a file the server
        // received, not just the text fields.
        assertNotNull(server.attach(shop.yz_photo));

        // The hub updates its status label asynchronously, so the test waits for it instead of
        // reading it at once.
        waitFor(() -> text(hub, R.id.tv_business_status).equals("认证中"));
        // The second screen is opened after the status changed, so it loads the under-review
        // record and has to show it read-only.
        screen = openRow(hub, R.id.ll_business_license, BusinessLicenseActivity.class);
        assertEquals("91340100MA2N0001", text(screen, R.id.et_business_num));
        assertFalse(screen.findViewById(R.id.et_business_num).isEnabled());
        // The photo frame and the button are both disabled, so nothing can be changed or resent
        // while the licence is under review.
        assertFalse(screen.findViewById(R.id.fL_add_my_photo).isEnabled());
        assertFalse(screen.findViewById(R.id.bt_keep).isEnabled());
        assertEquals("认证中", text(screen, R.id.bt_keep));
    }

    @Test
    public void aCateringLicenceGoesUnderReviewAndThenShowsReadOnly() throws Exception {
        final ShopSettingActivity hub = openHub();
        CateringLicenseActivity screen = openRow(hub, R.id.ll_catering_license, CateringLicenseActivity.class);
        type(screen, R.id.et_catering_num, "JY13401000001");
        pickPhoto(screen, R.id.fL_add_my_photo);
        click(screen.findViewById(R.id.bt_keep));
        waitFor(screen::isFinishing);
        assertEquals("提交成功", lastToast());
        assertEquals("0", server.state().verify_cy);
        assertEquals("JY13401000001", server.state().cy_number);
        // The catering photo is checked through its own key, cy_photo, so a mix-up with the
        // business licence key would fail here.
        assertNotNull(server.attach(server.state().cy_photo));

        // The catering row has its own status label, separate from the business licence one
        // checked in the first test.
        waitFor(() -> text(hub, R.id.tv_catering_status).equals("认证中"));
        screen = openRow(hub, R.id.ll_catering_license, CateringLicenseActivity.class);
        assertEquals("JY13401000001", text(screen, R.id.et_catering_num));
        assertFalse(screen.findViewById(R.id.et_catering_num).isEnabled());
        assertEquals("认证中", text(screen, R.id.bt_keep));
    }

    @Test
    public void theOwnersIdentityGoesUnderReviewAndThenShowsReadOnly() throws Exception {
        final ShopSettingActivity hub = openHub();
        IdentityVerifyActivity screen = openRow(hub, R.id.ll_verify_identity, IdentityVerifyActivity.class);
        type(screen, R.id.et_name, "张三");
        type(screen, R.id.et_id_card_num, "340102199001011234");
        pickPhoto(screen, R.id.fL_add_my_photo);
        // The identity screen needs two photos, the ID photo and the shop photo, and each is
        // checked on the server below.
        pickPhoto(screen, R.id.fl_add_shop_photo);
        click(screen.findViewById(R.id.bt_keep));
        waitFor(screen::isFinishing);
        assertEquals("提交成功", lastToast());
        ShopState shop = server.state();
        assertEquals("0", shop.verify_dianzhu);
        assertEquals("张三", shop.id_name);
        assertEquals("340102199001011234", shop.id_number);
        assertNotNull(server.attach(shop.id_photo));
        assertNotNull(server.attach(shop.shop_photo));

        waitFor(() -> text(hub, R.id.tv_identity_status).equals("认证中"));
        screen = openRow(hub, R.id.ll_verify_identity, IdentityVerifyActivity.class);
        assertEquals("340102199001011234", text(screen, R.id.et_id_card_num));
        assertFalse(screen.findViewById(R.id.et_name).isEnabled());
        // The shop photo frame is locked as well, not only the text fields.
        assertFalse(screen.findViewById(R.id.fl_add_shop_photo).isEnabled());
        assertEquals("认证中", text(screen, R.id.bt_keep));
    }

    /**
     * Reading each picked file before and after submission checks that the screen's preparation of
     * the upload is never written back over the chosen gallery photo.
     */
    @Test
    public void theChosenGalleryPhotosAreLeftAsTheyWere() throws Exception {
        ShopSettingActivity hub = openHub();
        BusinessLicenseActivity business = openRow(hub, R.id.ll_business_license, BusinessLicenseActivity.class);
        type(business, R.id.et_business_num, "91340100MA2N0001");
        type(business, R.id.et_id_company, "社区示范店有限公司");
        pickPhoto(business, R.id.fL_add_my_photo);
        // myPhotopath holds the paths of the picked photos; index 0 is the single photo picked
        // here.
        byte[] photo = Files.readAllBytes(Paths.get(business.myPhotopath.get(0)));
        click(business.findViewById(R.id.bt_keep));
        waitFor(business::isFinishing);
        assertArrayEquals(photo, Files.readAllBytes(Paths.get(business.myPhotopath.get(0))));

        CateringLicenseActivity catering = openRow(hub, R.id.ll_catering_license, CateringLicenseActivity.class);
        type(catering, R.id.et_catering_num, "JY13401000001");
        pickPhoto(catering, R.id.fL_add_my_photo);
        photo = Files.readAllBytes(Paths.get(catering.myPhotopath.get(0)));
        click(catering.findViewById(R.id.bt_keep));
        waitFor(catering::isFinishing);
        assertArrayEquals(photo, Files.readAllBytes(Paths.get(catering.myPhotopath.get(0))));

        IdentityVerifyActivity identity = openRow(hub, R.id.ll_verify_identity, IdentityVerifyActivity.class);
        type(identity, R.id.et_name, "张三");
        type(identity, R.id.et_id_card_num, "340102199001011234");
        pickPhoto(identity, R.id.fL_add_my_photo);
        pickPhoto(identity, R.id.fl_add_shop_photo);
        photo = Files.readAllBytes(Paths.get(identity.myPhotopath.get(0)));
        // The identity screen keeps the shop photo in a separate list, myShoppath, so both lists
        // are compared.
        byte[] shopPhoto = Files.readAllBytes(Paths.get(identity.myShoppath.get(0)));
        click(identity.findViewById(R.id.bt_keep));
        waitFor(identity::isFinishing);
        assertArrayEquals(photo, Files.readAllBytes(Paths.get(identity.myPhotopath.get(0))));
        assertArrayEquals(shopPhoto, Files.readAllBytes(Paths.get(identity.myShoppath.get(0))));
    }

    /**
     * Each screen is submitted with its text filled but a photo missing, and each must refuse
     * locally.
     */
    @Test
    public void aMissingPhotoSendsNothing() throws Exception {
        ShopSettingActivity hub = openHub();
        BusinessLicenseActivity business = openRow(hub, R.id.ll_business_license, BusinessLicenseActivity.class);
        type(business, R.id.et_business_num, "91340100MA2N0001");
        type(business, R.id.et_id_company, "社区示范店有限公司");
        click(business.findViewById(R.id.bt_keep));
        assertEquals("请将信息补充完整", lastToast());

        CateringLicenseActivity catering = openRow(hub, R.id.ll_catering_license, CateringLicenseActivity.class);
        type(catering, R.id.et_catering_num, "JY13401000001");
        click(catering.findViewById(R.id.bt_keep));
        assertEquals("请将信息补充完整", lastToast());

        IdentityVerifyActivity identity = openRow(hub, R.id.ll_verify_identity, IdentityVerifyActivity.class);
        type(identity, R.id.et_name, "张三");
        type(identity, R.id.et_id_card_num, "340102199001011234");
        pickPhoto(identity, R.id.fL_add_my_photo);
        click(identity.findViewById(R.id.bt_keep));
        // Here the ID photo is present but the shop photo is not, which must still count as
        // incomplete.
        assertEquals("请将信息补充完整", lastToast());

        // The three call counts are added, so a zero total proves none of the three submit
        // endpoints was reached.
        assertEquals(0, server.calls("biz/shop/shop/yyzy") + server.calls("biz/shop/shop/cyzy") + server.calls("biz/shop/shop/dianzhu"));
    }
}
