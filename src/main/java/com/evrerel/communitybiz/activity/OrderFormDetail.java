/*
 * Shows one order in two fragments, progress and detail, that share a single container, and
 * switches between them from two tab labels. onCreate reads the order id from the extra that
 * generateIntent writes. On a fresh start with a non-empty id, it adds both fragments under fixed
 * tags and hides the detail one, so progress shows first. Tab clicks recolor the labels and call
 * switchFragmentShow. That method finds the fragments by tag each time instead of keeping
 * references, so it also works on fragments restored after recreation.
 */
package com.evrerel.communitybiz.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evrerel.communitybiz.R;
import com.evrerel.communitybiz.fragment.OrderFmDetailFragment;
import com.evrerel.communitybiz.fragment.OrderFmJinduFragment;

/**
 * 订单详情
 */
public class OrderFormDetail extends BaseActivity {
    /**
     * Extra key written by generateIntent and read back in onCreate.
     */
    private static final String ORDER_ID = "order_id";
    /**
     * These tags are used when adding the fragments and again in switchFragmentShow to find them.
     */
    private static final String DETAIL_FG = "detail_fg";
    private static final String JINDU_FG = "jindu_fg";

    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tv_jindu)
    TextView tvJindu;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.fm_container)
    FrameLayout fmContainer;
    @BindView(R.id.activity_order_form_detail)
    LinearLayout activityOrderFormDetail;
    private String mOrderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_form_detail);
        // Must follow setContentView, because the bound ids are looked up in the layout just
        // inflated.
        ButterKnife.bind(this);

        titleName.setText(getString(R.string.查询确认));
        // The progress label starts highlighted to match the fragment left visible below.
        tvJindu.setTextColor(Color.parseColor("#FAAF19"));
        mOrderId = getIntent().getStringExtra(ORDER_ID);
        // On recreation the FragmentManager restores the added fragments itself, so adding them
        // again would duplicate them in fm_container. With an empty id nothing is added, and the
        // tabs then do nothing.
        if (savedInstanceState == null && !TextUtils.isEmpty(mOrderId)) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            OrderFmDetailFragment detailFg = OrderFmDetailFragment.newInstance(mOrderId);
            OrderFmJinduFragment jinduFg = OrderFmJinduFragment.newInstance(mOrderId);
            // Both fragments sit in the container at once. Showing and hiding, rather than
            // replacing, decides which one is seen, so each keeps its state across tab switches.
            transaction.add(R.id.fm_container, detailFg, DETAIL_FG);
            transaction.add(R.id.fm_container, jinduFg, JINDU_FG);
            transaction.hide(detailFg);
            transaction.commit();
        }
    }

    /**
     * @param orderId 订单ID
     */
    public static Intent generateIntent(Context context, String orderId) {
        // The id may be null; onCreate then adds no fragments.
        Intent intent = new Intent(context, OrderFormDetail.class);
        intent.putExtra(ORDER_ID, orderId);
        return intent;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * One handler serves all three ids. Each tab sets its own label to the highlight color and the
     * other label to black, then switches the fragments.
     */
    @OnClick({R.id.title_back, R.id.tv_jindu, R.id.tv_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                onBackPressed();
                break;
            case R.id.tv_jindu:
                tvDetail.setTextColor(Color.BLACK);
                tvJindu.setTextColor(Color.parseColor("#FAAF19"));
                // 1 selects progress and 2 selects detail; switchFragmentShow handles no other
                // values.
                switchFragmentShow(1);
                break;
            case R.id.tv_detail:
                tvDetail.setTextColor(Color.parseColor("#FAAF19"));
                tvJindu.setTextColor(Color.BLACK);
                switchFragmentShow(2);
                break;
        }
    }

    private void switchFragmentShow(int fmSwitch) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        Fragment detailFg = fm.findFragmentByTag(DETAIL_FG);
        Fragment jinduFg = fm.findFragmentByTag(JINDU_FG);
        // Either fragment can be missing if onCreate skipped adding them; visibility is then left
        // unchanged.
        if (detailFg == null || jinduFg == null) {
            return;
        }
        if (fmSwitch == 2) {
            transaction.show(detailFg);
            transaction.hide(jinduFg);
        } else if (fmSwitch == 1) {
            transaction.show(jinduFg);
            transaction.hide(detailFg);
        }
        transaction.commit();
    }
}
