/*
 * Drives the phone-number change through real screens under Robolectric against the test server.
 * The account screen starts the repair screen for a result, and the repair screen requests an SMS
 * code, which the test reads back from the server's state and submits with the password. The
 * result is handed back to the account screen by hand. The test then checks that the password
 * screen opened from the same account screen uses the new number. A second test checks that a
 * missing field blocks the update call.
 */
package com.evrerel.communitybiz.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.evrerel.communitybiz.AppTestCase;
import com.evrerel.communitybiz.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RepairMobileActivityTest extends AppTestCase {

    /**
     * Fails with a ClassCastException if the view with this id is not an EditText, and with a
     * NullPointerException if the id is not in the activity's layout.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void theNewPhoneIsSavedShownAndUsedForThePasswordChange() throws Exception {
        // The list holds the contact and then the mobile, the same order SettingActivity puts in
        // its "user" extra.
        Intent start = new Intent().putStringArrayListExtra("user",
                new ArrayList<>(Arrays.asList(server.state().contact, server.state().mobile)));
        UserSettingActivity account = Robolectric.buildActivity(UserSettingActivity.class, start).setup().get();
        click(account.findViewById(R.id.ll_repair_phone));
        // Request code 1 marks the phone change. The same intent builds the repair screen and
        // later routes its result back.
        ShadowActivity.IntentForResult next = shadowOf(account).getNextStartedActivityForResult();
        assertEquals(1, next.requestCode);
        final RepairMobileActivity activity = Robolectric.buildActivity(RepairMobileActivity.class, next.intent).setup().get();
        // The repair screen shows the number it was started with, which here is the server's
        // initial mobile.
        assertEquals("13800000000", ((TextView) activity.findViewById(R.id.tv_mobile)).getText().toString());

        type(activity, R.id.et_user_phone, "13911112222");
        click(activity.findViewById(R.id.bt_obtain_code));
        waitFor(() -> "请稍等".equals(lastToast()));
        // Codes are keyed by number on the server, so this lookup only works after the code was
        // requested for 13911112222 above.
        type(activity, R.id.et_verify_code, server.state().smsCodes.get("13911112222"));
        type(activity, R.id.et_login_user_pwd, "123456");
        click(activity.findViewById(R.id.bt_login));
        waitFor(activity::isFinishing);
        assertEquals("13911112222", server.state().mobile);

        // Stands in for onActivityResult. Passing the original request intent keeps request code
        // 1, so the account screen's handler can match the result.
        shadowOf(account).receiveResult(next.intent, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
        assertEquals("13911112222", ((TextView) account.findViewById(R.id.tv_user_phone)).getText().toString());

        // The password change from the same screen goes to the new phone.
        click(account.findViewById(R.id.ll_repair_password));
        final RepairPasswordActivity password = Robolectric.buildActivity(RepairPasswordActivity.class,
                shadowOf(account).getNextStartedActivity()).setup().get();
        // The password screen must get the updated number from the account screen, not the number
        // the account screen was started with.
        assertEquals("13911112222", ((TextView) password.findViewById(R.id.tv_mobile)).getText().toString());
        click(password.findViewById(R.id.bt_obtain_code));
        waitFor(() -> "请稍等".equals(lastToast()));
        type(password, R.id.et_verify_code, server.state().smsCodes.get("13911112222"));
        type(password, R.id.et_login_user_pwd, "abc789");
        click(password.findViewById(R.id.bt_login));
        waitFor(password::isFinishing);
        assertEquals("修改密码成功", lastToast());
    }

    @Test
    public void anEmptyFieldSendsNothing() throws Exception {
        RepairMobileActivity activity = Robolectric.buildActivity(RepairMobileActivity.class,
                new Intent().putExtra("mobile", "13800000000")).setup().get();
        // The password is left empty. That alone must block the request, so the update endpoint's
        // call count stays 0.
        type(activity, R.id.et_user_phone, "13911112222");
        type(activity, R.id.et_verify_code, "123456");
        click(activity.findViewById(R.id.bt_login));
        assertEquals("请将信息补充完整", lastToast());
        assertEquals(0, server.calls("biz/shop/shop/updatemobile"));
    }
}
