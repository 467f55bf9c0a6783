/*
 * Tests the bulletin editor that is reached from the shop settings hub. The editor shows the stub
 * server's current bulletin, saves a new one to the server and hands it back to the hub in its
 * result. A blank entry is turned down on the device with a toast and no request. The server's
 * state and its call counts are read straight from the stub.
 */
package com.evrerel.communitybiz.activity;

import android.content.Intent;

import com.evrerel.communitybiz.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BulletinManagerActivityTest extends ShopTestCase {

    @Test
    public void theHubsBulletinRowShowsTheTextSavesANewOneAndReopensWithIt() throws Exception {
        ShopSettingActivity hub = openHub();
        final BulletinManagerActivity screen = openRow(hub, R.id.ll_notice_manager, BulletinManagerActivity.class);
        assertEquals("公告管理", text(screen, R.id.title_name));
        assertEquals("本店营业时间 8:00-22:00", text(screen, R.id.et_declare));
        type(screen, R.id.et_declare, "国庆期间照常营业");
        click(screen.findViewById(R.id.bt_commit));
        // The save goes through the server, so the looper runs until the screen finishes before
        // anything is checked.
        waitFor(screen::isFinishing);
        assertEquals("国庆期间照常营业", server.state().info);
        // The new text also goes back to the hub in the result intent, under the extra "info".
        assertEquals("国庆期间照常营业", shadowOf(screen).getResultIntent().getStringExtra("info"));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        // The hub's start-for-result was only recorded, so its result is given back by hand. That
        // lets the hub hold the new text, which the reopened editor then shows.
        Intent started = shadowOf(hub).getNextStartedActivityForResult().intent;
        returnResult(hub, started, screen);
        BulletinManagerActivity again = openRow(hub, R.id.ll_notice_manager, BulletinManagerActivity.class);
        assertEquals("国庆期间照常营业", text(again, R.id.et_declare));
    }

    @Test
    public void anEmptyBulletinSendsNothing() throws Exception {
        BulletinManagerActivity screen = openRow(openHub(), R.id.ll_notice_manager, BulletinManagerActivity.class);
        // Spaces alone count as empty: the toast appears, the screen stays open and the endpoint
        // gets no call.
        type(screen, R.id.et_declare, "  ");
        click(screen.findViewById(R.id.bt_commit));
        assertEquals("请输入公告信息", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertEquals(0, server.calls("biz/v3/shop/shop/set_info"));
    }
}
