package com.evrerel.communitybiz;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.FileProvider;
import android.view.View;

import com.evrerel.communitybiz.model.Api;
import com.evrerel.communitybiz.utils.HttpUtils;
import com.github.johnpersano.supertoasts.SuperToast;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import apistub.ApiServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the API stand-in for each test, points the app's requests at it through the JVM's
 * proxy setting, and signs the demo shop in.
 */
public abstract class AppTestCase {

    protected ApiServer server;
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = ApiServer.start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        Api.TOKEN = server.signIn(server.state().mobile, server.state().passwd);
        // FileProvider keeps the folders of the app it first served; each test's app has its own.
        Field folders = FileProvider.class.getDeclaredField("sCache");
        folders.setAccessible(true);
        ((Map<?, ?>) folders.get(null)).clear();
    }

    @After
    public void stopServer() {
        // Screens listen for events while they live, so the ones a test opened are closed.
        for (ActivityController<?> controller : opened) {
            controller.pause().stop().destroy();
        }
        SuperToast.cancelAllSuperToasts();
        server.stop();
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    /** Starts the server again on its port, with its endpoints and demo data as at first. */
    protected void restartServer() throws Exception {
        int port = server.port();
        server.stop();
        server = ApiServer.start(port);
        Api.TOKEN = server.signIn(server.state().mobile, server.state().passwd);
    }

    /** Launches the screen by the intent (null: none) and keeps it to close after the test. */
    protected <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** The view of the screen's fragment of this class. */
    protected static View tab(FragmentActivity activity, Class<? extends Fragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView();
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Runs the main looper until the condition holds, as answers arrive from the server. */
    protected void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            Thread.sleep(10);
        }
    }

    /** Holds the answers to this api until the returned latch counts down (10 s at most); they then carry empty data. */
    protected CountDownLatch holdAnswers(String api) {
        CountDownLatch release = new CountDownLatch(1);
        server.handle(api, req -> {
            try {
                release.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            return null;
        });
        return release;
    }

    /** Runs the main looper until every request sent so far has been answered and its callback has run. */
    protected void waitForAnswers() throws Exception {
        okhttp3.Dispatcher calls = ((okhttp3.OkHttpClient) HttpUtils.retrofit().callFactory()).dispatcher();
        waitFor(() -> calls.runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view, then lets the main looper run what the tap posted (the binders' debouncing). */
    protected static void click(android.view.View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the SuperToast that MyToast showed last, or null. */
    protected static String lastToast() throws Exception {
        Class<?> manager = Class.forName("com.github.johnpersano.supertoasts.ManagerSuperToast");
        Field instance = manager.getDeclaredField("mManagerSuperToast");
        instance.setAccessible(true);
        if (instance.get(null) == null) {
            return null;
        }
        Field queueField = manager.getDeclaredField("mQueue");
        queueField.setAccessible(true);
        ArrayList<SuperToast> toasts = new ArrayList<>((Queue<SuperToast>) queueField.get(instance.get(null)));
        return toasts.isEmpty() ? null : toasts.get(toasts.size() - 1).getText().toString();
    }
}
