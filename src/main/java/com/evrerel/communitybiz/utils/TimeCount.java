/*
 * Disables the button and shows the seconds left on it while the timer runs. When the timer ends
 * it puts back the button's first label and enables it again. If a tick arrives while the activity
 * is finishing, the timer is cancelled instead.
 */
package com.evrerel.communitybiz.utils;

import android.app.Activity;
import android.os.CountDownTimer;
import android.widget.Button;

/**
 * Counts down on the button that asked for an SMS code, which stays disabled until the end.
 */
public class TimeCount extends CountDownTimer {

    private final Button button;
    private final Activity activity;
    /**
     * The label is read once, in the constructor, so the button must already show its final text
     * when the timer is made.
     */
    private final CharSequence text;

    public TimeCount(long millisInFuture, long countDownInterval, Button button, Activity activity) {
        super(millisInFuture, countDownInterval);
        this.button = button;
        this.activity = activity;
        this.text = button.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (activity.isFinishing()) {
            cancel();
            return;
        }
        button.setEnabled(false);
        // Seconds are cut down, not rounded: 4999 ms shows "4s".
        button.setText(millisUntilFinished / 1000 + "s");
    }

    @Override
    public void onFinish() {
        button.setEnabled(true);
        button.setText(text);
    }
}
