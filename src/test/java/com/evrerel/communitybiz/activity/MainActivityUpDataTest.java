/*
 * Checks that MainActivity.upData(true) starts SettingActivity and that building the settings
 * screen from that same intent brings up a RejectReceivingDialog.
 */
package com.evrerel.communitybiz.activity;

import android.content.Intent;

import com.evrerel.communitybiz.AppTestCase;
import com.evrerel.communitybiz.dialog.RejectReceivingDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityUpDataTest extends AppTestCase {

    @Test
    public void upDataOpensTheSettingsWhichCheckForANewerVersionAtOnce() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The call goes through the static instance, and the started intent is read from the home
        // built above, so that home must exist before the call.
        MainActivity.instance.upData(true);
        Intent settings = shadowOf(home).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), settings.getComponent().getClassName());
        // The settings screen is built from the captured intent, so it receives the extras upData
        // put there.
        Robolectric.buildActivity(SettingActivity.class, settings).setup();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof RejectReceivingDialog);
    }
}
