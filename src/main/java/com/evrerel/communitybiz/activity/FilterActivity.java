package com.evrerel.communitybiz.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evrerel.communitybiz.R;

/**
 * 订单筛选: filtering the order list; opened for a result from the order-list tab, it gives none
 * back. In its plainest form: the title bar, closing on back.
 */
public class FilterActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.title_bar);
        ((TextView) findViewById(R.id.title_name)).setText(R.string.订单筛选);
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
