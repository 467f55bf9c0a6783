package com.evrerel.communitybiz.widget;

import android.app.Application;
import android.content.Context;

import com.evrerel.communitybiz.model.Api;
import com.orhanobut.hawk.Hawk;

public class MyApplicaton extends Application {

    private static Context context;

    /**
     * The map the screens use: "gaodeMap" (AMap) or "googleMap".
     */
    public static String CURRENT_MAP = "gaodeMap";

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
    }

    public static Context getAppContext() {
        return context;
    }
}
