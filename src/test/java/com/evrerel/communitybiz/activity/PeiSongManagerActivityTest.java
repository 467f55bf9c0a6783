/*
 * Opens the delivery settings screen with the server's pei_type set to "2" and checks that, once
 * loading ends, the fee fields, the delivery mode text and one row per distance stage are filled
 * from the server.
 */
package com.evrerel.communitybiz.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.evrerel.communitybiz.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class PeiSongManagerActivityTest extends TakeoutTestCase {

    @Test
    public void theFeesComeFromTheServerWithARowPerStage() throws Exception {
        // pei_type is set on the server before the screen loads, so the first answer carries it.
        takeout().pei_type = "2";
        final PeiSongManagerActivity screen = open(PeiSongManagerActivity.class, new Intent());
        // The loading frame hides once the settings have arrived.
        waitFor(() -> screen.findViewById(R.id.fl_loading).getVisibility() == View.GONE);
        assertEquals("20", text(screen, R.id.et_start_price));
        assertEquals("3", text(screen, R.id.et_pei_distance));
        assertEquals("5", text(screen, R.id.pei_youhui_max));
        assertEquals("第三方代购及配送", text(screen, R.id.drop_text));
        LinearLayout rows = (LinearLayout) screen.findViewById(R.id.ll_one);
        // The last stage row carries the four values of the final stage. The first field of the
        // row before it is checked separately below.
        View last = rows.getChildAt(rows.getChildCount() - 1);
        assertEquals("3", text(last, R.id.et_one));
        assertEquals("6", text(last, R.id.et_two));
        assertEquals("2", text(last, R.id.et_three));
        assertEquals("3", text(last, R.id.et_four));
        assertEquals("0", text(rows.getChildAt(rows.getChildCount() - 2), R.id.et_one));
    }
}
