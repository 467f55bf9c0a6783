/*
 * Puts the income-statistics fragment into fl_content below a title bar whose back arrow closes
 * the screen.
 */
package com.evrerel.communitybiz.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evrerel.communitybiz.R;
import com.evrerel.communitybiz.fragment.StatsIncomeFragment;

/**
 * 我的统计: hosts the income statistics.
 */
public class StatsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stats);
        ((TextView) findViewById(R.id.title_name)).setText(R.string.我的统计);
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The fragment is added only on a fresh start; after recreation the fragment manager
        // restores the earlier one, and adding again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_content, new StatsIncomeFragment()).commit();
        }
    }
}
