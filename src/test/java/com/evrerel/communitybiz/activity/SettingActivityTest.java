/*
 * Covers the settings screen. Its rows start the account, notice, shop-status and printer screens.
 * The volume bar and the speech switch survive into a new instance. The update check either offers
 * the server's newer package through a content URI or reports that the app is up to date. Logging
 * out finishes open screens and clears the token so the next launch signs in. Robolectric shadows
 * supply the package manager, the text-to-speech engine and the started intents. Results from
 * other activities are therefore delivered by hand with receiveResult.
 */
package com.evrerel.communitybiz.activity;

import android.content.Intent;
import android.os.Environment;
import android.speech.tts.TextToSpeech;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.evrerel.communitybiz.AppTestCase;
import com.evrerel.communitybiz.R;
import com.evrerel.communitybiz.dialog.RejectReceivingDialog;
import com.evrerel.communitybiz.model.Api;
import com.evrerel.communitybiz.model.Global;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.io.File;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest extends AppTestCase {

    /**
     * Each call takes one queued intent. Calls must follow their own clicks in order, or a later
     * row would read an earlier row's intent.
     */
    private static String opened(SettingActivity activity, int id) {
        click(activity.findViewById(id));
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void theSettingsOpenTheAccountWithTheShopsContactAndTheOtherScreens() throws Exception {
        final SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Waiting for userInfo to fill makes the account intent carry the server's contact and
        // mobile instead of an empty list.
        waitFor(() -> !activity.userInfo.isEmpty());
        click(activity.findViewById(R.id.ll_user_setting));
        Intent account = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserSettingActivity.class.getName(), account.getComponent().getClassName());
        assertEquals(Arrays.asList("张三", "13800000000"), account.getStringArrayListExtra("user"));
        assertEquals(NoticeSettingActivity.class.getName(), opened(activity, R.id.ll_notice));
        assertEquals(ShopStatusActivity.class.getName(), opened(activity, R.id.ll_shop_status));
        assertEquals(BluPrintSetActivity.class.getName(), opened(activity, R.id.ll_print_setting));
        // No printer is connected in the test, so the status shows the not-connected label.
        assertEquals("未连接", ((TextView) activity.findViewById(R.id.tv_status)).getText().toString());
    }

    @Test
    public void theVolumeAndTheSpeechSwitchAreKept() throws Exception {
        // Must run before the screen creates its TextToSpeech, so the shadow engine reports the
        // Chinese locale as available.
        ShadowTextToSpeech.addLanguageAvailability(Locale.CHINA);
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        ((SeekBar) activity.findViewById(R.id.setting_seekbar)).setProgress(5);
        final ToggleButton speech = activity.findViewById(R.id.tb_speech);
        assertFalse(speech.isChecked());
        click(speech);
        // The speech engine, which this machine lacks, reports that it is ready.
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        // After init the screen asks for a voice-data check. The speech flag is only asserted
        // after CHECK_VOICE_DATA_PASS is delivered back to it.
        Intent check = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA, check.getAction());
        shadowOf(activity).receiveResult(check, TextToSpeech.Engine.CHECK_VOICE_DATA_PASS, new Intent());
        assertTrue(Global.speech);

        // A fresh instance shows volume 5 and the switch on, so both were stored outside the first
        // instance.
        SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(5, ((SeekBar) again.findViewById(R.id.setting_seekbar)).getProgress());
        ToggleButton speechAgain = again.findViewById(R.id.tb_speech);
        assertTrue(speechAgain.isChecked());
        click(speechAgain);
        assertFalse(Global.speech);
        // Switching off stores false under "speech" rather than removing the key.
        assertEquals(false, Hawk.get("speech"));
    }

    @Test
    public void theUpdateCheckDownloadsANewerPackageAndOtherwiseSaysItIsTheLatest() throws Exception {
        final SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(activity.findViewById(R.id.ll_update));
        // A newer server version brings up the update dialog, and its negative button is the one
        // that starts the download.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof RejectReceivingDialog);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_negative));
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // The package stays in the app's own folder; the installer may only read it.
        assertEquals("content", install.getData().getScheme());
        // The installer can read the content URI only through this grant, so the flag must be set
        // on the intent itself.
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertFalse(new File(Environment.getExternalStorageDirectory(), "biz.apk").exists());
        InputStream apk = activity.getContentResolver().openInputStream(install.getData());
        assertEquals("stand-in for the app's newer APK", new String(apk.readAllBytes(), "UTF-8"));

        // With the server reporting 1.0, the check must end in the up-to-date toast instead of the
        // dialog.
        server.state().biz_version = "1.0";
        click(activity.findViewById(R.id.ll_update));
        waitFor(() -> "当前已是最新本版".equals(lastToast()));
    }

    @Test
    public void loggingOutClosesTheScreensAndTheNextLaunchSignsIn() throws Exception {
        // Seeds Hawk as for a signed-in user, so a home screen can be built and then shown to
        // finish when the settings screen logs out.
        Hawk.put("token", Api.TOKEN);
        Hawk.put("is_verify", "1");
        Hawk.put("is_first_enter", false);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(activity.findViewById(R.id.exit_login));
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertTrue(home.isFinishing());
        assertEquals("", Api.TOKEN);
        assertNull(Hawk.get("token"));
        // The next launch is resolved from the cleared state and must lead to the login screen.
        assertEquals(LoginActivity.class.getName(), StartTest.launch().getComponent().getClassName());
    }

    @Test
    public void aVersionWithATwoDigitPartIsSeenAsNewer() throws Exception {
        // Sets the installed versionName to 1.9 through the shadow package manager, so the
        // comparison starts from a known local version.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionName = "1.9";
        // Compared part by part, 10 > 9 makes 1.10 newer. Compared as text or as a decimal number,
        // 1.10 would rank below 1.9 and the up-to-date toast would show.
        server.state().biz_version = "1.10";
        final SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(activity.findViewById(R.id.ll_update));
        // Waits for whichever outcome comes first, then requires that no toast appeared, so the
        // dialog must have been the outcome.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof RejectReceivingDialog || lastToast() != null);
        assertNull(lastToast());
    }
}
