/*
 * Handles an incoming JPush broadcast by playing an alert sound and, optionally, reading the alert
 * text aloud. onReceive takes a MediaPlayer from MyApplicaton, recreates the shared static
 * TextToSpeech engine, and passes the intent extras to receivingNotification. That method reads a
 * "sound" key from the JSON extras and plays the matching asset. When Global.speech is set, it
 * then speaks the alert text on a timer thread one second later. onInit sets the Chinese locale
 * once the engine reports success.
 */
package com.evrerel.communitybiz.service;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.evrerel.communitybiz.model.Global;
import com.evrerel.communitybiz.widget.MyApplicaton;

import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class JPushBroadcast extends BroadcastReceiver implements TextToSpeech.OnInitListener
{

    private static final String TAG = "MyReceiver";
    private NotificationManager nm;

    private MediaPlayer mp;

    public static int soundId;
    public static int soundIdTwo;
    /**
     * Starts empty and stays unchanged, so no sound plays, when extras are empty or the JSON lacks
     * a "sound" key.
     */
    String soundVoice = "";

    @Override
    public void onReceive(Context context, Intent intent) {


        mp = MyApplicaton.InitMediaPlayer();

        // The engine is static and shared across receiver instances, so the previous one is shut
        // down before a new one replaces it.
        if (textToSpeech != null) {
            textToSpeech.shutdown();
        }
        textToSpeech = new TextToSpeech(MyApplicaton.getAppContext(), this);

        if (nm == null) {
            nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        Bundle bundle = intent.getExtras();
        receivingNotification(context, bundle);

    }

    private void receivingNotification(Context context, Bundle bundle) {

        final String message = bundle.getString(JPushInterface.EXTRA_ALERT);
        String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
        if (!TextUtils.isEmpty(extras)) {
            try {

                JSONObject object = new JSONObject(extras);

                // getString throws JSONException when the key is missing; the catch then leaves
                // soundVoice as it was.
                soundVoice = object.getString("sound");

                Log.e("soud", soundVoice);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }



        //点餐提醒音乐
        try {


            if (!TextUtils.isEmpty(soundVoice)) {

                // Names are matched case-sensitively and mapped to lowercase asset files. Any
                // other name leaves fileDescriptor unchanged.
                if ("newOrder.mp3".equals(soundVoice)) {
                    fileDescriptor = context.getAssets().openFd("neworder.mp3");
                } else if ("newMsg.mp3".equals(soundVoice)) {
                    fileDescriptor = context.getAssets().openFd("newmsg.mp3");
                }

                mp.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());

                mp.prepare();

                mp.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        Log.e("xxxxx", "xxxxhao");
        if (Global.speech) {
            // The 1000 ms delay runs speech on a timer thread after onReceive has returned.
            // QUEUE_FLUSH drops any utterance still queued on the engine.
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    if (textToSpeech != null) {
                        textToSpeech.setPitch(1.0f);
                        textToSpeech.speak(message, TextToSpeech.QUEUE_FLUSH, null);
                    }

                }
            }, 1000);
        }


    }

    private static TextToSpeech textToSpeech;

    AssetFileDescriptor fileDescriptor = null;


    /**
     * Called by the engine created in onReceive; the locale is set only on SUCCESS, otherwise the
     * engine keeps its default.
     */
    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            textToSpeech.setLanguage(Locale.CHINA);
        }
    }
}
