/*
 * Tests the contact settings screen, which receives the account's name and phone as a string list
 * extra named user. Renaming goes through SetUserDialog to the updatecontact endpoint, whose saved
 * contact the server state then holds, while an empty name is refused before any request. The
 * phone row starts RepairMobileActivity for a result and shows the mobile that comes back.
 */
package com.evrerel.communitybiz.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.evrerel.communitybiz.AppTestCase;
import com.evrerel.communitybiz.R;
import com.evrerel.communitybiz.dialog.SetUserDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UserSettingActivityTest extends AppTestCase {

    /**
     * setup() takes the activity through create, start and resume; the list holds the name first
     * and the phone second, which the first test reads back from the two text views.
     */
    private UserSettingActivity start() {
        return Robolectric.buildActivity(UserSettingActivity.class, new Intent().putStringArrayListExtra("user",
                new ArrayList<>(Arrays.asList("张三", "13800000000")))).setup().get();
    }

    @Test
    public void showsTheAccountAndSavesANewContactName() throws Exception {
        final UserSettingActivity activity = start();
        assertEquals("张三", ((TextView) activity.findViewById(R.id.tv_user_name)).getText().toString());
        assertEquals("13800000000", ((TextView) activity.findViewById(R.id.tv_user_phone)).getText().toString());
        click(activity.findViewById(R.id.ll_repair_name));
        SetUserDialog dialog = (SetUserDialog) ShadowDialog.getLatestDialog();
        dialog.etUserName.setText("李四");
        click(dialog.tvConfirm);
        // The screen finishes itself after a successful save, so finishing marks that the server
        // has answered.
        waitFor(activity::isFinishing);
        assertEquals("修改成功", lastToast());
        assertEquals("李四", server.state().contact);
    }

    @Test
    public void anEmptyNameIsNotSent() throws Exception {
        UserSettingActivity activity = start();
        click(activity.findViewById(R.id.ll_repair_name));
        SetUserDialog dialog = (SetUserDialog) ShadowDialog.getLatestDialog();
        click(dialog.tvConfirm);
        assertEquals("用户名不能为空!", lastToast());
        assertTrue(dialog.isShowing());
        // Zero calls proves the empty name was caught before any request went out.
        assertEquals(0, server.calls("biz/shop/shop/updatecontact"));
    }

    @Test
    public void beforeTheAccountHasLoadedThePhoneIsStillChanged() throws Exception {
        // An empty user list gives no name or phone to show, yet the phone row must still open its
        // screen.
        UserSettingActivity activity = open(UserSettingActivity.class, new Intent().putStringArrayListExtra("user", new ArrayList<String>()));
        click(activity.findViewById(R.id.ll_repair_phone));
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(RepairMobileActivity.class.getName(), started.getComponent().getClassName());
        // receiveResult delivers the result through onActivityResult, which is where the returned
        // mobile reaches the phone view.
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, new Intent().putExtra("mobile", "13900000002"));
        assertEquals("13900000002", ((TextView) activity.findViewById(R.id.tv_user_phone)).getText().toString());
    }
}
