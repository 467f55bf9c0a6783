/*
 * Sets the album layout and its title, and lets the back arrow finish the screen; no data is
 * loaded in the code here.
 */
package com.evrerel.communitybiz.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evrerel.communitybiz.R;

/**
 * The shop's album, opened from the settings hub with no extras.
 */
public class AlbumManagerActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album_manager);
        ((TextView) findViewById(R.id.title_name)).setText(R.string.相册);
        // Only the title bar's back arrow is wired; nothing else in the layout gets a listener
        // here.
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
