/*
 * Tests the dialog that downloads a text-to-speech engine package and hands it to the system
 * installer. The success test picks the xunfei engine and checks that the install intent carries a
 * content URI the installer may read, that its bytes match what the server serves, that a progress
 * dialog was shown and that the chooser closed. The failure test stops the server first and
 * expects a failure toast, no installer and a closed dialog.
 */
package com.evrerel.communitybiz.utils;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;

import com.evrerel.communitybiz.AppTestCase;
import com.evrerel.communitybiz.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DownloadTTSDialogTest extends AppTestCase {

    private Activity host;
    private DownloadTTSDialog dialog;

    private void open() {
        // A bare Activity hosts the dialog so that started activities can be read from its shadow.
        host = Robolectric.buildActivity(Activity.class).setup().get();
        dialog = new DownloadTTSDialog(host);
        dialog.show();
    }

    @Test
    public void theChosenEngineIsDownloadedAndHandedToTheInstaller() throws Exception {
        open();
        click(dialog.findViewById(R.id.xunfei));
        // The download finishes after the tap returns; peek leaves the intent queued for the read
        // that follows.
        waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent install = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // These are the bytes expected from the server for the xunfei choice, so matching them
        // below proves the installer gets the downloaded file.
        byte[] served = "stand-in for the xunfei TTS engine APK".getBytes("UTF-8");
        // The package stays in the app's own folder; the installer may only read it.
        assertEquals("content", install.getData().getScheme());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // Reading through the content resolver shows the URI really resolves to the saved package,
        // not only that it has the right form.
        assertArrayEquals(served, host.getContentResolver().openInputStream(install.getData()).readAllBytes());
        assertEquals("下载成功", ShadowToast.getTextOfLatestToast());
        boolean progressShown = false;
        // Every dialog shown during the test is searched, not only the latest one.
        for (Dialog d : ShadowDialog.getShownDialogs()) progressShown |= d instanceof ProgressDialog;
        assertTrue(progressShown);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aFailedDownloadSaysSo() throws Exception {
        // With the server stopped the download cannot connect, which is the failure this test
        // needs.
        server.stop();
        open();
        click(dialog.findViewById(R.id.google));
        waitFor(() -> "下载失败".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(host).getNextStartedActivity());
        assertFalse(dialog.isShowing());
    }
}
