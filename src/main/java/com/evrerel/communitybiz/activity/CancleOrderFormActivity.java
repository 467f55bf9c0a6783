/*
 * Shows an OrderFmFragment inside the fm_container frame and picks the fragment's list type and
 * the title from a string extra. Callers build the launching intent with generateIntent, which
 * stores the type under a private key. onCreate reads that type back after the views are bound,
 * sets the title and commits a replace transaction. A missing or unrecognised type falls back to
 * the waiting-orders list and sets no title, and CONFIRM_LIST_TYPE has no branch of its own, so it
 * takes that default too.
 */
package com.evrerel.communitybiz.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evrerel.communitybiz.R;
import com.evrerel.communitybiz.fragment.OrderFmFragment;

public class CancleOrderFormActivity extends BaseActivity {


    /**
     * These public values are what callers pass to generateIntent, and they are passed on
     * unchanged to OrderFmFragment.newInstance.
     */
    public static final String WAITE_ORDER_RECEIVING_LIST_TYPE = "waite_order_receiving_list_type";
    public static final String ALL_LIST_TYPE = "all_list_type";
    public static final String CONFIRM_LIST_TYPE = "confirm_list_type";
    /**
     * generateIntent and onCreate share this key, so both must use it for the type to round-trip.
     */
    private static final String LIST_TYPE = "list_type";
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.fm_container)
    FrameLayout fmContainer;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancle_order_form);
        // Binding has to follow setContentView, since titleName is used just below.
        ButterKnife.bind(this);

        String fmType;
        // This is null when the activity is started without the extra, and the constant-first
        // equals calls let null reach the default branch.
        String type = getIntent().getStringExtra(LIST_TYPE);

        if(WAITE_ORDER_RECEIVING_LIST_TYPE.equals(type)){
            titleName.setText(getString(R.string.待接订单));
            fmType=WAITE_ORDER_RECEIVING_LIST_TYPE;
        }else if(ALL_LIST_TYPE.equals(type)){
            titleName.setText(getString(R.string.查询确认));
            fmType=ALL_LIST_TYPE;
        }else {
            // Example: a type of confirm_list_type or null shows the waiting-orders fragment and
            // leaves the title text unchanged.
            fmType=WAITE_ORDER_RECEIVING_LIST_TYPE;
        }

        // 创建碎片管理器
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        // 创建碎片事务
        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
        // 创建fragment
        OrderFmFragment orderFmFragment = OrderFmFragment.newInstance(fmType);
        // 将fragment寄存到指定的容器内
        fragmentTransaction.replace(R.id.fm_container,orderFmFragment);
        // 提交碎片事务的修改
        fragmentTransaction.commit();
    }

    @OnClick(R.id.title_back)
    public void onViewClicked() {
        // The back arrow behaves like the system back key.
        onBackPressed();
    }

    /**
     * Pass one of the public type constants so that onCreate can recognise it.
     */
    public static Intent generateIntent(Context context, String listType) {
        Intent intent=new Intent(context, CancleOrderFormActivity.class);
        intent.putExtra(LIST_TYPE,listType);
        return intent;
    }
}
