package com.evrerel.communitybiz.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.evrerel.communitybiz.AppTestCase;
import com.evrerel.communitybiz.R;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;


import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import static org.robolectric.Shadows.shadowOf;

/**
 * The shop-settings screens: the hub they open from, and the gallery and place picker they return from.
 */
public abstract class ShopTestCase extends AppTestCase {

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** The settings hub, once the shop's info has arrived. */
    protected ShopSettingActivity openHub() throws Exception {
        final ShopSettingActivity hub = open(ShopSettingActivity.class, null);
        waitFor(() -> !text(hub, R.id.tv_shop_title).isEmpty());
        return hub;
    }

    /** Taps the hub's row and opens the screen it asks for, with its intent. */
    protected <T extends Activity> T openRow(ShopSettingActivity hub, int rowId, Class<T> screen) {
        click(hub.findViewById(rowId));
        Intent intent = shadowOf(hub).getNextStartedActivity();
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Taps the picture frame, chooses 从相册选择 on the sheet, and lets the gallery hand a picture back. */
    protected static void pickPhoto(Activity screen, int frameId) {
        click(screen.findViewById(frameId));
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((ListView) sheet.findViewById(R.id.lv_sheet_items)).performItemClick(null, 1, 1);
        Intent started = shadowOf(screen).getNextStartedActivityForResult().intent;
        returnResult(screen, started, Robolectric.buildActivity(MultiImageSelectorActivity.class, started).create().get());
    }

    /** Hands what the finished callee set back to the caller that started it for a result. */
    protected static void returnResult(Activity caller, Intent started, Activity callee) {
        ShadowActivity shadow = shadowOf(callee);
        shadowOf(caller).receiveResult(started, shadow.getResultCode(), shadow.getResultIntent());
    }
}
