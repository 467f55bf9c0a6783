/*
 * Shows the takeout discount settings layout under its title bar, whose back arrow closes the
 * screen; the screen reads no extras and sends no requests.
 */
package com.evrerel.communitybiz.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evrerel.communitybiz.R;

/**
 * The takeout discounts, opened from the delivery hub with no extras.
 */
public class OutDeliverDiscountSettingActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout supplies the title_name and title_back views used below.
        setContentView(R.layout.activity_out_deliver_discount_setting);
        ((TextView) findViewById(R.id.title_name)).setText(R.string.外送优惠设置);
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
