package com.evrerel.communitybiz.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evrerel.communitybiz.AppTestCase;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import apistub.TakeoutState;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The takeout screens: opened by their intents and closed after the test, since several listen
 * for events while they live.
 */
public abstract class TakeoutTestCase extends AppTestCase {

    /** Opens the screen that the last tap on caller asked for, checking which it is. */
    protected <T extends Activity> T follow(Activity caller, Class<T> screen) {
        return follow(caller, screen, shadowOf(caller).getNextStartedActivity());
    }

    protected <T extends Activity> T follow(Activity caller, Class<T> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return open(screen, intent);
    }

    protected TakeoutState takeout() {
        return server.state().takeout;
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The open dialog's views of the given class, in layout order. */
    protected static <V extends View> List<V> dialogViews(Class<V> type) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<V> found = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), type, found);
        return found;
    }

    private static <V extends View> void collect(View view, Class<V> type, List<V> found) {
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
    }
}
