/*
 * Runs a real launch under Robolectric. It builds the manifest's launcher activity and idles the
 * main looper until that activity starts another one. It then builds the second screen from the
 * recorded intent, gives it time to load, and renders its decor view to a PNG. The app's requests
 * reach the stub server through the http proxy properties set before the launch, and the server is
 * stopped in finally even if a step throws.
 */
package com.evrerel.communitybiz;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import apistub.ApiServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command, no part of the test run: starts the API stand-in, launches the
 * launcher activity with the proxy setting pointing at it, and writes a screenshot of the screen
 * that the launch opens to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartScreen {

    @Test
    public void start() throws Exception {
        ApiServer server = ApiServer.start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        try {
            // The launcher activity is found through the package manager, so no class is named
            // here.
            Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            Activity splash = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                    .asSubclass(Activity.class), launch).setup().get();
            Intent next = null;
            // Polls at most 100 times 50 ms, about 5 s, and idles the looper each time so posted
            // work and server callbacks run; it stops at the first started activity. If none
            // starts, next stays null and the next step throws.
            for (int i = 0; i < 100 && next == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
                next = shadowOf(splash).getNextStartedActivity();
            }
            // Robolectric records startActivity but does not perform it, so the second screen is
            // built by hand from the recorded intent.
            Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
            // A fixed second of idling, 20 x 50 ms, lets the screen's requests be answered before
            // the capture.
            for (int i = 0; i < 20; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            View view = screen.getWindow().getDecorView();
            // After setup the decor view has its laid-out size, and NATIVE graphics mode makes
            // draw put real pixels into the bitmap.
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            // The path is relative, so it resolves against the working directory, and the target
            // folder must already exist for the stream to open.
            File png = new File("target/start.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Launched " + splash.getLocalClassName() + ", which opened "
                    + screen.getLocalClassName() + "; screenshot: " + png.getAbsolutePath());
        } finally {
            server.stop();
        }
    }
}
