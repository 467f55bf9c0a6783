/*
 * Lazily builds one process-wide SoundPool with a single stream on the music channel. It loads the
 * neworder and newmsg raw sounds once and stores their sample ids in the static fields. Because of
 * this, newOrder and newMsg are valid only after the first getSoundInstance call. Double-checked
 * locking keeps concurrent first calls from loading twice.
 */
package com.evrerel.communitybiz.service;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.evrerel.communitybiz.R;

public class SoundManager {

    private SoundManager() {

    }

    public static int newOrder;
    public static int newMsg;

    private static SoundPool soundPool = null;

    public static SoundPool getSoundInstance(Context context) {
        if (soundPool == null) {
            synchronized (SoundManager.class) {
                if (soundPool == null) {
                    soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
                    newOrder = soundPool.load(context, R.raw.neworder, 1);
                    newMsg = soundPool.load(context, R.raw.newmsg, 2);
                }
            }
        }
        return soundPool;
    }
}
