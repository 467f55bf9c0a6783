package com.evrerel.communitybiz.widget;

import android.app.Application;
import android.content.Context;
import android.media.MediaPlayer;

import com.evrerel.communitybiz.model.Api;
import com.evrerel.communitybiz.model.Global;
import com.orhanobut.hawk.Hawk;

public class MyApplicaton extends Application {

    private static Context context;
    private static MediaPlayer mediaPlayer;

    /**
     * The map the screens use: "gaodeMap" (AMap) or "googleMap".
     */
    public static String CURRENT_MAP = "gaodeMap";

    /**
     * The WebView's user agent with the app's suffix, set by SplashActivity.
     */
    public static String useAgent;

    /**
     * Read by every screen's keepScreenLongLight().
     */
    public boolean keepScreenLongLight;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        Hawk.init(this).build();
        Api.TOKEN = Hawk.get("token", "");
        Global.speech = Hawk.get("speech", false);
    }

    public static Context getAppContext() {
        return context;
    }

    /**
     * A new player for a push sound; the one before it is released.
     */
    public static MediaPlayer InitMediaPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();
        return mediaPlayer;
    }
}
