/*
 * Checks the password-change screen, started with the server's current mobile in its "mobile"
 * extra, against the test server. A full submission with the SMS code replaces the stored
 * password. A form with an empty new password sends no request.
 */
package com.evrerel.communitybiz.activity;

import android.content.Intent;
import android.widget.EditText;

import com.evrerel.communitybiz.AppTestCase;
import com.evrerel.communitybiz.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class RepairPasswordActivityTest extends AppTestCase {

    /**
     * Every test builds the screen this way. The extra is put in before setup runs, so it is
     * present when the screen is created.
     */
    private RepairPasswordActivity start() {
        return Robolectric.buildActivity(RepairPasswordActivity.class,
                new Intent().putExtra("mobile", server.state().mobile)).setup().get();
    }

    @Test
    public void afterTheChangeTheServerAcceptsOnlyTheNewPassword() throws Exception {
        final RepairPasswordActivity activity = start();
        click(activity.findViewById(R.id.bt_obtain_code));
        waitFor(() -> "请稍等".equals(lastToast()));
        ((EditText) activity.findViewById(R.id.et_verify_code)).setText(server.state().smsCodes.get("13800000000"));
        ((EditText) activity.findViewById(R.id.et_login_user_pwd)).setText("abc789");
        click(activity.findViewById(R.id.bt_login));
        waitFor(activity::isFinishing);
        assertEquals("修改密码成功", lastToast());
        // The old password now fails to sign in and the new one succeeds, so the server replaced
        // the credential rather than adding one.
        assertNull(server.signIn("13800000000", "123456"));
        assertNotNull(server.signIn("13800000000", "abc789"));
    }

    @Test
    public void emptyFieldsSendNothing() throws Exception {
        // Only the code is filled. The empty password must stop the submit before any call to the
        // update endpoint.
        RepairPasswordActivity activity = start();
        ((EditText) activity.findViewById(R.id.et_verify_code)).setText("123456");
        click(activity.findViewById(R.id.bt_login));
        assertEquals("请将信息补充完整", lastToast());
        assertEquals(0, server.calls("biz/shop/shop/updatepasswd"));
    }
}
