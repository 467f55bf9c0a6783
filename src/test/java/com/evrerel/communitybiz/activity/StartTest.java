/*
 * Tests the launch path. SplashActivity, after its delay, starts the agreement screen on a first
 * launch, the sign-in screen on later ones, and the home screen only for a signed-in, verified
 * session. ProtocolActivity loads the server's agreement page and then either moves on to sign-in
 * or just closes. launch() runs the splash while idling the main looper in a loop, since the
 * splash's timer thread starts the next screen, and returns the started intent. Launches within a
 * test share stored state, so their order decides which screen each one expects.
 */
package com.evrerel.communitybiz.activity;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.evrerel.communitybiz.AppTestCase;
import com.evrerel.communitybiz.R;
import com.evrerel.communitybiz.model.Api;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The launch screen's routing and the privacy agreement. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTestCase {

    /**
     * Launches the app as the launcher does and returns the screen it moves on to after 3 s; the
     * Splash's timer thread starts it and then finishes, so both are waited for.
     */
    static Intent launch() throws Exception {
        // The launcher intent for the package is used so the splash starts just as it would from
        // the home screen.
        Intent main = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.evrerel.communitybiz");
        final Activity splash = Robolectric.buildActivity(SplashActivity.class, main).setup().get();
        // A 30 s ceiling ends the loop if the splash never moves on. The assertion after it then
        // fails instead of the test hanging.
        long end = System.currentTimeMillis() + 30000;
        while ((shadowOf(splash).peekNextStartedActivity() == null || !splash.isFinishing())
                && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            // Idling the main looper runs what the timer thread posted, so the start and the
            // finish become visible.
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void theFirstLaunchShowsTheAgreementLaterOnesSignInAndAVerifiedSessionGoesHome() throws Exception {
        // An empty token and no earlier launch give the agreement. The second launch, with nothing
        // else changed, goes to sign-in.
        Api.TOKEN = "";
        assertEquals(ProtocolActivity.class.getName(), launch().getComponent().getClassName());
        assertEquals(LoginActivity.class.getName(), launch().getComponent().getClassName());
        // A real token is not enough: with is_verify "0" in Hawk the launch still goes to sign-in,
        // and only "1" reaches MainActivity.
        Api.TOKEN = server.signIn(server.state().mobile, server.state().passwd);
        Hawk.put("is_verify", "0");
        assertEquals(LoginActivity.class.getName(), launch().getComponent().getClassName());
        Hawk.put("is_verify", "1");
        assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());
        // The site URL is filled in the background after the home route, so the test waits for it
        // before comparing it with the stub's value.
        waitFor(() -> !Api.siteurl.isEmpty());
        assertEquals("http://biz-server.example/", Api.siteurl);
    }

    @Test
    public void theAgreementShowsTheServersPageAgreeingSignsInAndCancelCloses() throws Exception {
        final ProtocolActivity activity = Robolectric.buildActivity(ProtocolActivity.class).setup().get();
        final WebView page = activity.findViewById(R.id.p_content);
        // The WebView loads only once the server has answered, so the test waits for a URL before
        // checking it and the privacy policy address.
        waitFor(() -> shadowOf(page).getLastLoadedUrl() != null);
        assertEquals("http://biz-server.example/page/protocol.html", shadowOf(page).getLastLoadedUrl());
        assertEquals("http://biz-server.example/page/privacy_policy.html", Api.privacy_policy);
        // Agreeing starts sign-in and finishes the agreement screen, and by then JPush reports a
        // non-empty registration ID.
        click(activity.findViewById(R.id.b_confirm));
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertFalse(JPushInterface.getRegistrationID(activity).isEmpty());

        ProtocolActivity again = Robolectric.buildActivity(ProtocolActivity.class).setup().get();
        // Cancel closes the screen and starts no other activity.
        click(again.findViewById(R.id.b_cancel));
        assertTrue(again.isFinishing());
        assertTrue(shadowOf(again).getNextStartedActivity() == null);
    }

    @Test
    public void backingOutOfTheSplashOpensNothingAndTheNextLaunchStillShowsTheAgreement() throws Exception {
        Api.TOKEN = "";
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // The splash is finished and destroyed before its 3 s timer fires, and the test then
        // sleeps past that time and idles. No start may follow, and the next launch must still
        // reach ProtocolActivity.
        splash.get().finish();
        splash.pause().stop().destroy();
        Thread.sleep(3500);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
        assertEquals(ProtocolActivity.class.getName(), launch().getComponent().getClassName());
    }
}
