/*
 * Shows the shop's review summary above two pages in a NoSlideViewPager: all reviews and bad
 * reviews. The two text tabs and the pager are kept in step only by setTabSelect, which colours
 * the tabs and moves the pager. Tab indexes 0 and 1 match the order of the fragment list.
 * assginment fills the summary views when another class calls it.
 */
package com.evrerel.communitybiz.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.evrerel.communitybiz.R;
import com.evrerel.communitybiz.adapter.PagerAdapter;
import com.evrerel.communitybiz.fragment.AllEvaFragment;
import com.evrerel.communitybiz.fragment.BadEvaFragment;
import com.evrerel.communitybiz.widget.NoSlideViewPager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The shop's reviews: the summary scores above two tabs, all reviews (AllEvaFragment, which hands
 * the summary over through assginment) and the bad ones (BadEvaFragment).
 */
public class ShopEvaluationActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Holds the two review pages; this class changes the page only through setTabSelect.
     */
    private NoSlideViewPager vpEva;
    private TextView tvAll;
    private TextView tvBad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_evaluation);
        ((TextView) findViewById(R.id.title_name)).setText(R.string.店铺评价);
        findViewById(R.id.title_back).setOnClickListener(this);
        tvAll = findViewById(R.id.tv_all);
        tvBad = findViewById(R.id.tv_bad);
        tvAll.setOnClickListener(this);
        tvBad.setOnClickListener(this);
        vpEva = findViewById(R.id.vp_eva);
        // The order matters: index 0 is all reviews and index 1 is bad reviews, matching
        // setTabSelect(0) and setTabSelect(1) in onClick.
        List<Fragment> fragments = Arrays.<Fragment>asList(new AllEvaFragment(), new BadEvaFragment());
        // An empty title list is passed because the two TextViews above the pager act as the tabs.
        vpEva.setAdapter(new PagerAdapter(getSupportFragmentManager(), fragments, new ArrayList<String>()));
        // Opens on the all-reviews tab and colours both tabs to match.
        setTabSelect(0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.tv_all:
                setTabSelect(0);
                break;
            case R.id.tv_bad:
                setTabSelect(1);
                break;
        }
    }

    private void setTabSelect(int i) {
        // A tab is coloured eva_tab_on only when i equals its own index, so for i of 0 or 1
        // exactly one tab is on.
        tvAll.setTextColor(ContextCompat.getColor(this, i == 0 ? R.color.eva_tab_on : R.color.eva_tab_off));
        tvBad.setTextColor(ContextCompat.getColor(this, i == 1 ? R.color.eva_tab_on : R.color.eva_tab_off));
        // The true argument animates the move to the chosen page.
        vpEva.setCurrentItem(i, true);
    }

    /** Shows the average score and the counts of all, good, middle and bad reviews (in that order). */
    public void assginment(float avg, List<String> counts) {
        ((TextView) findViewById(R.id.tv_score)).setText(String.valueOf(avg));
        ((RatingBar) findViewById(R.id.rb_score)).setRating(avg);
        ((TextView) findViewById(R.id.tv_counts)).setText(getString(R.string.评价统计, counts.get(0), counts.get(1), counts.get(2), counts.get(3)));
    }
}
