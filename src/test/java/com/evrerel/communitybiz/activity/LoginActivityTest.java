/*
 * Tests the sign-in screen against the stub server. A successful sign-in of the demo account sets
 * Api.TOKEN, copies it into Hawk as "token" and "upload_token", stores the verification flag and
 * opens MainActivity, and a relaunch then goes straight home. It also checks that a wrong password
 * shows the server's message, that blank fields are refused on the screen, and that the two links
 * open the sign-up and reset screens.
 */
package com.evrerel.communitybiz.activity;

import android.content.Intent;
import android.widget.EditText;

import com.evrerel.communitybiz.AppTestCase;
import com.evrerel.communitybiz.R;
import com.evrerel.communitybiz.model.Api;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends AppTestCase {

    /**
     * The helper returns without waiting, so each caller chooses whether to wait for finishing or
     * for a toast.
     */
    private static LoginActivity signIn(String phone, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_login_phone)).setText(phone);
        ((EditText) activity.findViewById(R.id.et_login_pwd)).setText(password);
        click(activity.findViewById(R.id.bt_login));
        return activity;
    }

    @Test
    public void theDemoShopSignsInToTheHomeScreenAndARelaunchGoesStraightHome() throws Exception {
        // Setting verify_dianzhu to "1" makes the server report the owner as verified, which shows
        // up as is_verify "1" in Hawk below.
        server.state().verify_dianzhu = "1";
        // Clearing the token first means the non-empty check below can only pass if sign-in set
        // it.
        Api.TOKEN = "";
        final LoginActivity activity = signIn("13800000000", "123456");
        waitFor(activity::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(Api.TOKEN.isEmpty());
        assertEquals(Api.TOKEN, Hawk.get("token"));
        assertEquals(Api.TOKEN, Hawk.get("upload_token"));
        assertEquals("1", Hawk.get("is_verify"));
        // With is_first_enter false, StartTest.launch is expected to pick the start screen from
        // the stored sign-in, which here is MainActivity.
        Hawk.put("is_first_enter", false);
        assertEquals(MainActivity.class.getName(), StartTest.launch().getComponent().getClassName());
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndAnEmptyFieldTheScreens() throws Exception {
        final LoginActivity activity = signIn("13800000000", "654321");
        waitFor(() -> "手机号或密码不正确".equals(lastToast()));
        assertFalse(activity.isFinishing());
        // A failed sign-in leaves no token in Hawk.
        assertNull(Hawk.get("token"));

        signIn("", "123456");
        assertEquals("手机号为空", lastToast());
        // A single space is refused as an empty password, so the password is trimmed before the
        // check.
        signIn("13800000000", " ");
        assertEquals("密码不能为空!", lastToast());
        // Only the wrong-password attempt reached the login endpoint; both blank-field attempts
        // stopped on the screen.
        assertEquals(1, server.calls("biz/account/login"));
    }

    @Test
    public void theScreenLeadsToSignUpAndPasswordReset() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(activity.findViewById(R.id.tv_register));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), next.getComponent().getClassName());
        click(activity.findViewById(R.id.tv_forget));
        assertEquals(ForgetPasswordActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Following either link leaves the login screen open underneath.
        assertFalse(activity.isFinishing());
    }
}
