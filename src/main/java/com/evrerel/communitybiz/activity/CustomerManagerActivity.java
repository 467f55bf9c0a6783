package com.evrerel.communitybiz.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.evrerel.communitybiz.R;

/**
 * The home screen's 顾客管理 screen, in its plainest form: the title bar, closing on back.
 */
public class CustomerManagerActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.title_bar);
        ((TextView) findViewById(R.id.title_name)).setText(R.string.顾客管理);
        findViewById(R.id.title_back).setOnClickListener(v -> finish());
    }
}
