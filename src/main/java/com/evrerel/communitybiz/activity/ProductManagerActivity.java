/*
 * Shows a titled menu screen whose two entries each start another activity and whose back control
 * closes it. ButterKnife binds the title field and sends all three clicks to one handler, which
 * switches on the view id.
 */
package com.evrerel.communitybiz.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evrerel.communitybiz.R;

/**
 * Menu screen that leads either to the product list or to category management.
 */
@Deprecated
public class ProductManagerActivity extends BaseActivity {


    @BindView(com.evrerel.communitybiz.R.id.title_name)
    TextView titleName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_manager);
        // Binding must come before initData, because titleName stays null until bound.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        titleName.setText(R.string.商品管理);
    }

    /**
     * These ids must match the ones the binder attaches listeners to; any other id falls to
     * default and does nothing.
     */
    @OnClick({com.evrerel.communitybiz.R.id.title_back, R.id.ll_product_manager, R.id.ll_product_category_manager})
    public void onClick(View view) {
        // One Intent is shared across branches; only its target class is set before starting.
        Intent intent = new Intent();
        switch (view.getId()) {
            case com.evrerel.communitybiz.R.id.title_back:
                finish();
                break;
            case R.id.ll_product_manager:
                intent.setClass(this, OutDeliverProductManagerActivity.class);
                // This screen does not finish here, so pressing back from the started activity
                // returns to this menu.
                startActivity(intent);
                break;
            case R.id.ll_product_category_manager:
                intent.setClass(this, ProductCategoryManagerActivity.class);
                startActivity(intent);
                break;
            default:
                break;

        }
    }
}
