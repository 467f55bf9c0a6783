package com.evrerel.communitybiz.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evrerel.communitybiz.R;

/**
 * Scans a code to redeem, opened from the redemption dialog with no extras.
 */
public class ScallingActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_code);
        ((TextView) findViewById(R.id.title_name)).setText(R.string.扫码核销);
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
