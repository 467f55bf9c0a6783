/*
 * Drives the password-reset screen under Robolectric against the stub server held by the base test
 * case. One test enters a phone, asks for an SMS code, types the code the server recorded plus a
 * new password and confirms, then checks that only the new password signs in. The other checks
 * that an empty phone is refused before any request is sent.
 */
package com.evrerel.communitybiz.activity;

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
public class ForgetPasswordActivityTest extends AppTestCase {

    @Test
    public void aForgottenPasswordIsResetWithTheSmsCode() throws Exception {
        // The phone is taken from the server's own state, so the later smsCodes lookup is keyed by
        // the same account the server knows.
        final String mobile = server.state().mobile;
        final ForgetPasswordActivity activity = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_user_phone)).setText(mobile);
        click(activity.findViewById(R.id.bt_obtain_code));
        // The "请稍等" toast marks that the code request has gone out; reading smsCodes before it
        // could find no code for this phone.
        waitFor(() -> "请稍等".equals(lastToast()));
        ((EditText) activity.findViewById(R.id.et_verify_code)).setText(server.state().smsCodes.get(mobile));
        ((EditText) activity.findViewById(R.id.et_login_user_pwd)).setText("654321");
        click(activity.findViewById(R.id.bt_confirm));
        waitFor(activity::isFinishing);
        assertEquals("找回密码成功", lastToast());
        assertNotNull(server.signIn(mobile, "654321"));
        // A null result for "123456" shows the earlier password stopped working after the reset.
        assertNull(server.signIn(mobile, "123456"));
    }

    @Test
    public void anEmptyPhoneGetsNoCode() throws Exception {
        ForgetPasswordActivity activity = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        click(activity.findViewById(R.id.bt_obtain_code));
        assertEquals("手机号为空", lastToast());
        // Zero calls to the SMS endpoint shows the empty-phone check runs on the screen itself.
        assertEquals(0, server.calls("magic/sendsms"));
    }
}
