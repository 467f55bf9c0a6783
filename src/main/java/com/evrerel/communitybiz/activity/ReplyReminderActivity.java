package com.evrerel.communitybiz.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evrerel.communitybiz.R;

/**
 * The answer to a customer's reminder about the order passed as "order_id".
 */
public class ReplyReminderActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reply_reminder);
        ((TextView) findViewById(R.id.title_name)).setText(R.string.回复催单);
        ((TextView) findViewById(R.id.tv_info)).setText(getIntent().getStringExtra("order_id"));
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
