/*
 * A lazily made singleton whose methods build a new short SuperToast on the application context
 * each time, so a caller needs no Activity; the resource overload looks up the text and delegates.
 */
package com.evrerel.communitybiz.utils;

import com.evrerel.communitybiz.widget.MyApplicaton;
import com.github.johnpersano.supertoasts.SuperToast;

/**
 * Shows a SuperToast over any screen; the background is one of SuperToast.Background.
 */
public class MyToast {

    private static MyToast instance;

    public static synchronized MyToast getInstance() {
        if (instance == null) {
            instance = new MyToast();
        }
        return instance;
    }

    public void showToast(String text, int background) {
        SuperToast toast = new SuperToast(MyApplicaton.getAppContext());
        toast.setText(text);
        toast.setBackground(background);
        toast.setDuration(SuperToast.Duration.SHORT);
        toast.show();
    }

    public void showToast(int resId, int background) {
        showToast(MyApplicaton.getAppContext().getString(resId), background);
    }
}
