package com.evrerel.communitybiz.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evrerel.communitybiz.R;

/**
 * The reply to the takeout review passed as "comment_id".
 */
public class OutDeliverReplyActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_out_deliver_reply);
        ((TextView) findViewById(R.id.title_name)).setText(R.string.回复评价);
        ((TextView) findViewById(R.id.tv_info)).setText(getIntent().getStringExtra("comment_id"));
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
