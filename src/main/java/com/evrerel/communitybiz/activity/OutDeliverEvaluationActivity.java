package com.evrerel.communitybiz.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.evrerel.communitybiz.R;
import com.evrerel.communitybiz.fragment.OutAllEvaFragment;

import java.util.List;

/**
 * The takeout reviews: the shop's takeout scores above the list of OutAllEvaFragment, which hands
 * them over through assginment once its first page has arrived.
 */
public class OutDeliverEvaluationActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_out_deliver_evaluation);
        ((TextView) findViewById(R.id.title_name)).setText(R.string.外卖评价);
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_eva, new OutAllEvaFragment()).commit();
        }
    }

    /**
     * Shows the praise rate, the average score, the service and taste scores, and the counts of
     * all, good, middle and bad reviews (in that order).
     */
    public void assginment(String praiseBl, float avg, float fuwu, float kouwei, List<String> ratio) {
        ((TextView) findViewById(R.id.tv_score)).setText(String.valueOf(avg));
        ((RatingBar) findViewById(R.id.rb_score)).setRating(avg);
        ((TextView) findViewById(R.id.tv_scores)).setText(getString(R.string.外卖评分, praiseBl, fuwu, kouwei));
        ((TextView) findViewById(R.id.tv_counts)).setText(getString(R.string.评价统计, ratio.get(0), ratio.get(1), ratio.get(2), ratio.get(3)));
    }
}
