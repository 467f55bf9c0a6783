/*
 * Tests the push receiver by broadcasting the intent the push library sends for a received
 * notification, with the alert text and a JSON extra naming the sound. The @Before method keeps
 * the shadow of each MediaPlayer the app creates and gives every source a fixed length, so a
 * player can be prepared and started. The tests check which asset was played, whether
 * text-to-speech spoke the alert as Global.speech says, and that a later push shuts down the
 * earlier speech engine.
 */
package com.evrerel.communitybiz.service;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.speech.tts.TextToSpeech;

import com.evrerel.communitybiz.AppTestCase;
import com.evrerel.communitybiz.model.Global;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.util.DataSource;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class JPushBroadcastTest extends AppTestCase {

    private Context context;
    private ShadowMediaPlayer player;

    @Before
    public void hearThePlayer() {
        context = RuntimeEnvironment.getApplication();
        // An asset is told apart by where it starts in the package.
        DataSource.setFileDescriptorTransform((fd, offset) -> "asset@" + offset);
        // Every source counts as valid media of 300 ms with no preparation delay, so a player can
        // reach STARTED.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
        // The field keeps the shadow of the last player made, which each test polls.
        ShadowMediaPlayer.setCreateListener((MediaPlayer mp, ShadowMediaPlayer shadow) -> player = shadow);
    }

    private void push(String alert, String extras) {
        // Category and package both name the app, so the broadcast goes only to the app's receiver
        // for this action.
        Intent intent = new Intent("cn.jpush.android.intent.NOTIFICATION_RECEIVED")
                .addCategory(context.getPackageName()).setPackage(context.getPackageName())
                .putExtra(JPushInterface.EXTRA_ALERT, alert).putExtra(JPushInterface.EXTRA_EXTRA, extras);
        context.sendBroadcast(intent);
    }

    private DataSource asset(String name) throws Exception {
        AssetFileDescriptor fd = context.getAssets().openFd(name);
        // The source is keyed by the asset's start offset through the transform set above, so it
        // equals the player's source only when the same asset was opened.
        return DataSource.toDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
    }

    @Test
    public void aNewOrderPushPlaysTheOrderSoundAndSpeaksTheMessage() throws Exception {
        Global.speech = true;
        // The extra names newOrder.mp3 in mixed case, while the asset compared below is
        // neworder.mp3, so the player must end up with the lower-case file.
        push("您有新的外卖订单", "{\"sound\":\"newOrder.mp3\"}");
        waitFor(() -> player != null && player.getState() == ShadowMediaPlayer.State.STARTED);
        assertEquals(asset("neworder.mp3"), player.getDataSource());
        waitFor(() -> ShadowTextToSpeech.getLastTextToSpeechInstance() != null
                && shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText() != null);
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        assertEquals("您有新的外卖订单", shadowOf(tts).getLastSpokenText());
    }

    @Test
    public void aMessagePushPlaysTheMessageSoundAndWithSpeechOffSaysNothing() throws Exception {
        Global.speech = false;
        push("您有一条新消息", "{\"sound\":\"newMsg.mp3\"}");
        waitFor(() -> player != null && player.getState() == ShadowMediaPlayer.State.STARTED);
        assertEquals(asset("newmsg.mp3"), player.getDataSource());
        // An absence cannot be polled for, so a fixed wait gives any speech time to happen before
        // asserting that none did.
        Thread.sleep(1200);
        // With speech off an engine instance still exists; only its spoken text stays null.
        assertNull(shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
    }

    @Test
    public void aNewPushShutsDownTheSpeechEngineOfTheLastOne() throws Exception {
        Global.speech = false;
        push("您有一条新消息", "{\"sound\":\"newMsg.mp3\"}");
        waitFor(() -> ShadowTextToSpeech.getLastTextToSpeechInstance() != null);
        final TextToSpeech first = ShadowTextToSpeech.getLastTextToSpeechInstance();
        push("您有一条新消息", "{\"sound\":\"newMsg.mp3\"}");
        // A new instance marks the second push's engine, and by then the first must already be
        // shut down.
        waitFor(() -> ShadowTextToSpeech.getLastTextToSpeechInstance() != first);
        assertTrue(shadowOf(first).isShutdown());
    }
}
