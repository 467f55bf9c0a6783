package com.evrerel.communitybiz.activity;

import android.os.Bundle;

import com.evrerel.communitybiz.R;
import com.evrerel.communitybiz.fragment.OrderMangerFragment;

/**
 * The takeout orders, opened from the home and the delivery hub with no extras: it shows the
 * takeout order manager, OrderMangerFragment.
 */
public class OutDeliverManagerActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_out_deliver_manager);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, new OrderMangerFragment()).commit();
        }
    }
}
