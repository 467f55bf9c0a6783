/*
 * Shows two payment scan pages in a pager, an AliPayScanFragment at index 0 and a
 * WXPayScanFragment at index 1, with two tab labels above that switch between them. initData reads
 * data, amount and type from the launching intent and hands data and amount to both fragments. It
 * then opens the page named by type. initData and onClick both select a page through setTabSelect
 * plus setCurrentItem, which keeps the tab highlight and the page in step.
 */
package com.evrerel.communitybiz.activity;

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
import com.evrerel.communitybiz.fragment.AliPayScanFragment;
import com.evrerel.communitybiz.fragment.WXPayScanFragment;
import com.evrerel.communitybiz.model.Data;
import com.evrerel.communitybiz.widget.NoSlideViewPager;

import java.util.ArrayList;
import java.util.List;

/*
 * 双二维码
 */
public class DoubleScanActivity extends BaseActivity {

    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.tv_queue_take)
    TextView tvQueueTake;
    @BindView(R.id.tv_order_seat)
    TextView tvOrderSeat;
    @BindView(R.id.no_slide_view_page)
    NoSlideViewPager noSlideViewPage;
    /**
     * The order of this list fixes the page indexes; titleList stays empty and is passed to the
     * adapter as is.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titleList = new ArrayList<>();
    private Data data;
    private double amount;
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_double_scan);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        data = (Data) getIntent().getSerializableExtra("data");
        // amount defaults to 0.0 when the extra is absent.
        amount = getIntent().getDoubleExtra("amount",0.00);
        type = getIntent().getStringExtra("type");

        AliPayScanFragment aliPayScanFragment = new AliPayScanFragment();
        WXPayScanFragment wxPayScanFragment = new WXPayScanFragment();

        // Both fragments share the same Bundle; without data, neither fragment gets arguments.
        if(data != null){
            Bundle bundle = new Bundle();
            bundle.putSerializable("data",data);
            bundle.putDouble("amount",amount);
            aliPayScanFragment.setArguments(bundle);
            wxPayScanFragment.setArguments(bundle);
        }


        fragments.add(aliPayScanFragment);
        fragments.add(wxPayScanFragment);

        PagerAdapter pagerAdapter = new PagerAdapter(getSupportFragmentManager(), fragments,titleList);
        noSlideViewPage.setAdapter(pagerAdapter);
        // With two pages, a limit of 1 keeps the other page alive while one is shown.
        noSlideViewPage.setOffscreenPageLimit(1);
        // "alipay" opens page 0 and "wxpay" opens page 1; any other value leaves no tab
        // highlighted and the pager on its first page.
        if (type.equals("alipay")){
            setTabSelect(0);
            noSlideViewPage.setCurrentItem(0, true);
        }else if(type.equals("wxpay")){
            setTabSelect(1);
            noSlideViewPage.setCurrentItem(1, true);
        }

    }

    @OnClick({R.id.title_back, R.id.tv_queue_take, R.id.tv_order_seat})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            // tvQueueTake selects page 0 (Alipay) and tvOrderSeat selects page 1 (WeChat).
            case R.id.tv_queue_take:
                setTabSelect(0);
                noSlideViewPage.setCurrentItem(0,true);
                break;
            case R.id.tv_order_seat:
                setTabSelect(1);
                noSlideViewPage.setCurrentItem(1,true);
                break;
        }
    }
    /**
     * Marks one label selected in the theme color and the other unselected in white; any paramInt
     * other than 0 or 1 changes nothing.
     */
    public void setTabSelect(int paramInt) {
        if (paramInt == 0) {
            tvQueueTake.setSelected(true);
            tvOrderSeat.setSelected(false);
            tvQueueTake.setTextColor(ContextCompat.getColor(this,R.color.theme_color));
            tvOrderSeat.setTextColor(ContextCompat.getColor(this,R.color.white));
        } else if (paramInt == 1) {
            tvQueueTake.setSelected(false);
            tvOrderSeat.setSelected(true);
            tvQueueTake.setTextColor(ContextCompat.getColor(this,R.color.white));
            tvOrderSeat.setTextColor(ContextCompat.getColor(this,R.color.theme_color));
        }

    }


}
