/*
 * Screen with two tabs, queue numbers and seat booking, shown as the two pages of a pager.
 * onCreate inflates the layout, binds the views and then calls initData, which fills the pager
 * with the two fragments in tab order. onClick maps each tab label to setTabSelect plus a page
 * change. It closes the screen on back and opens TableNumsManagerActivity from the title's right
 * action. Index 0 is the queue page and 1 the seat page, both in the fragment list and in
 * setTabSelect.
 */
package com.evrerel.communitybiz.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evrerel.communitybiz.R;
import com.evrerel.communitybiz.adapter.PagerAdapter;
import com.evrerel.communitybiz.fragment.OrderSeatFragment;
import com.evrerel.communitybiz.fragment.QueueTakeFragment;
import com.evrerel.communitybiz.widget.NoSlideViewPager;

import java.util.ArrayList;
import java.util.List;

public class QueuingOrderActivity extends BaseActivity {


    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.tv_queue_take)
    TextView tvQueueTake;
    @BindView(R.id.tv_order_seat)
    TextView tvOrderSeat;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.no_slide_view_page)
    NoSlideViewPager noSlideViewPage;

    /**
     * Pager pages in tab order; a page's position here must match the index passed to setTabSelect
     * and setCurrentItem.
     */
    private List<Fragment> fragments = new ArrayList<Fragment>();
    /**
     * Passed to the adapter as page titles; nothing in this class adds to it, so it stays empty.
     */
    private List<String> titleList = new ArrayList<String>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_queuing_order);
        // Binding has to happen before initData, because initData uses the bound pager and tab
        // label.
        ButterKnife.bind(this);
        initData();
    }

    private void initData( ) {
        fragments.add(new QueueTakeFragment());
        fragments.add(new OrderSeatFragment());
        PagerAdapter pagerAdapter = new PagerAdapter(getSupportFragmentManager(),fragments, titleList);
        noSlideViewPage.setAdapter(pagerAdapter);
        // With a limit of 1 and only two pages, both fragments are kept alive whichever page is
        // shown.
        noSlideViewPage.setOffscreenPageLimit(1);
        // Only the selected state is set at start; the text colours that setTabSelect also applies
        // stay as the layout defines them.
        tvQueueTake.setSelected(true);
        noSlideViewPage.setCurrentItem(0);

    }

    /**
     * Index 0 highlights the queue tab and 1 the seat tab: the chosen label gets the theme colour
     * and the other turns white. Any other index changes nothing.
     */
    public void setTabSelect(int index) {
        if (index == 0) {
            tvQueueTake.setSelected(true);
            tvOrderSeat.setSelected(false);
            tvQueueTake.setTextColor(ContextCompat.getColor(this, R.color.theme_color));
            tvOrderSeat.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (index == 1) {
            tvQueueTake.setSelected(false);
            tvOrderSeat.setSelected(true);
            tvQueueTake.setTextColor(ContextCompat.getColor(this, R.color.white));
            tvOrderSeat.setTextColor(ContextCompat.getColor(this, R.color.theme_color));
        }
    }

    @OnClick({R.id.title_back, R.id.tv_queue_take, R.id.tv_order_seat,R.id.title_right})
    public void onClick(View view) {
        // Created on every click but used only by the title_right branch.
        Intent intent=new Intent();
        switch (view.getId()) {

            case R.id.title_back: //返回
                finish();
                break;
            case R.id.tv_queue_take: //排队取号
                setTabSelect(0);
                // The true argument makes the pager scroll smoothly to the page.
                noSlideViewPage.setCurrentItem(0,true);
                break;
            case R.id.tv_order_seat: //预约选座
                setTabSelect(1);
                noSlideViewPage.setCurrentItem(1,true);
                break;
            case R.id.title_right: //桌位信息管理
                intent.setClass(QueuingOrderActivity.this,TableNumsManagerActivity.class);
                startActivity(intent);
                break;



            default:
                break;
        }
    }


}
