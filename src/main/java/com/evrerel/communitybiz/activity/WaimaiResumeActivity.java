/*
 * Shows an order from a serialized Data extra for confirmation and redeems its spend code.
 * initData fills the order fields and lists the products through CommonAdapter in "ziti" mode. It
 * also sums a packaging charge and shows each discount line only when its value is positive.
 * Confirm sends the order's spend_number as {"code": ...} to biz/quan/set. When the response's
 * error is "0", the activity posts a RefreshEvent and closes; otherwise it shows the server
 * message. Back and cancel just finish.
 */
package com.evrerel.communitybiz.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.johnpersano.supertoasts.SuperToast;
import com.evrerel.communitybiz.R;
import com.evrerel.communitybiz.adapter.CommonAdapter;
import com.evrerel.communitybiz.model.BizResponse;
import com.evrerel.communitybiz.model.Data;
import com.evrerel.communitybiz.model.Order;
import com.evrerel.communitybiz.model.ProductList;
import com.evrerel.communitybiz.model.RefreshEvent;
import com.evrerel.communitybiz.model.Waimai;
import com.evrerel.communitybiz.utils.CustomeroadingIndicatorDialog;
import com.evrerel.communitybiz.utils.HttpUtils;
import com.evrerel.communitybiz.utils.MyToast;
import com.evrerel.communitybiz.utils.ToastUtil;
import com.evrerel.communitybiz.utils.Utils;
import com.evrerel.communitybiz.widget.NoScrollListView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WaimaiResumeActivity extends BaseActivity {


    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.rb_open)
    RadioButton rbOpen;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_note)
    TextView tvNote;

    @BindView(R.id.ll_no_scroll_list_view)
    NoScrollListView llNoScrollListView;
    @BindView(R.id.tv_package_price)
    TextView tvPackagePrice;
    @BindView(R.id.ll_package_price)
    LinearLayout llPackagePrice;
    @BindView(R.id.tv_total_amount)
    TextView tvTotalAmount;
    @BindView(R.id.tv_first)
    TextView tvFirst;
    @BindView(R.id.tv_hong_bag)
    TextView tvHongBag;
    @BindView(R.id.tv_man_jian)
    TextView tvManJian;
    @BindView(R.id.tv_actual_amount)
    TextView tvActualAmount;
    /**
     * Created in initData in "ziti" mode and given the order's product list.
     */
    CommonAdapter commonAdapter;

    /**
     * Replaced by the list from the intent extra; this empty list remains only when no extra is
     * given.
     */
    List<ProductList> waimaiResultList=new ArrayList<>();

    Waimai waimaiInfo;

    /**
     * Read from the "data" intent extra. It carries the product list and the Waimai record holding
     * the order.
     */
    Data waimaiTicketData;
    @BindView(R.id.tv_code)
    TextView tvCode;
    /**
     * Taken from waimaiInfo. Its spend_number is the code sent when the user confirms.
     */
    Order order;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_waimai_resume);
        // Binding must follow setContentView so the required views exist. It must also precede
        // initData, which writes into those views.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        titleName.setText(R.string.自提单信息确认);
        // The extra is expected to be a Serializable Data. A missing extra yields null and skips
        // the block below.
        waimaiTicketData= (Data) getIntent().getSerializableExtra("data");
        if(waimaiTicketData!=null){
            waimaiResultList=waimaiTicketData.product_list;
            waimaiInfo=waimaiTicketData.waimai;
            order=waimaiInfo.order;

            tvOrderNum.setText(order.order_id);
            String orderTime = Utils.convertDate(order.dateline, "yyyy-MM-dd HH:mm");
            tvOrderTime.setText(orderTime);

            tvCode.setText(order.spend_number);
            tvName.setText(order.contact);
            tvMobile.setText(order.mobile);
            tvNote.setText(order.intro);
            // The adapter draws its rows from waimaiResultList, which setResult hands over before
            // the list view is attached.
            commonAdapter=new CommonAdapter(WaimaiResumeActivity.this,"ziti");
            commonAdapter.setResult(waimaiResultList);
            llNoScrollListView.setAdapter(commonAdapter);
            // The packaging total is the sum over items of product_number times package_price, and
            // items with an empty package_price add nothing. For example, items priced "1.5" with
            // quantity "2" and "0.5" with quantity "1" give 3.5.
            double packagePrice=0.00;
            for (int i = 0; i < waimaiResultList.size(); i++) {
                if(!TextUtils.isEmpty(waimaiResultList.get(i).package_price)){
                    double v = Double.parseDouble(waimaiResultList.get(i).package_price);
                    // product_number must parse as an int and package_price as a double. A
                    // non-numeric value throws NumberFormatException out of onCreate.
                    packagePrice+=Integer.parseInt(waimaiResultList.get(i).product_number)*v;

                }
            }

            // The packaging row is shown only for a positive total. The text is the raw double, so
            // 3.5 shows as ￥3.5 and 3 shows as ￥3.0.
            if(packagePrice>0){
                llPackagePrice.setVisibility(View.VISIBLE);
                tvPackagePrice.setVisibility(View.VISIBLE);
                tvPackagePrice.setText("￥"+packagePrice);
            }else{
                llPackagePrice.setVisibility(View.GONE);
                tvPackagePrice.setVisibility(View.GONE);
            }



            // Both totals come straight from the order strings with a ￥ prefix and are not
            // reformatted.
            tvTotalAmount.setText("￥"+order.total_price);
            tvActualAmount.setText("￥"+order.amount);
        }

        // Each discount line is shown only when its value is non-empty and parses above zero. For
        // example, "0.00" hides the line, while "5" shows the prefix resource, then 5, then the
        // unit resource.
        if(!TextUtils.isEmpty(order.first_youhui)) {
            if (Double.parseDouble(order.first_youhui) > 0) {
                tvFirst.setVisibility(View.VISIBLE);
                tvFirst.setText(getString(R.string.首单立减) + order.first_youhui + getString(R.string.元));
            }else{
                tvFirst.setVisibility(View.GONE);
            }
        }else{
            tvFirst.setVisibility(View.GONE);
        }

        if(!TextUtils.isEmpty(order.hongbao)) {
            if (Double.parseDouble(order.hongbao) > 0) {
                tvHongBag.setVisibility(View.VISIBLE);
                tvHongBag.setText(getString(R.string.红包抵扣) + order.hongbao + getString(R.string.元));
            }else{
                tvHongBag.setVisibility(View.GONE);
            }
        }else{
            tvHongBag.setVisibility(View.GONE);
        }

        // order_youhui is parsed without an empty check, so it must hold a number. A value of zero
        // or below hides the line.
        if (Double.parseDouble(order.order_youhui) > 0) {
            tvManJian.setVisibility(View.VISIBLE);
            tvManJian.setText(getString(R.string.满减优惠) + order.order_youhui + getString(R.string.元));
        }else{
            tvManJian.setVisibility(View.GONE);
        }
    }

    /**
     * One handler serves all three bound views, and back and cancel both simply close the screen.
     */
    @OnClick({R.id.title_back, R.id.tv_cancel, R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.tv_confirm:
                // Confirm redeems the order's spend_number directly rather than reading the text
                // shown in tvCode.
                requestCode(order.spend_number);
                break;
            case R.id.tv_cancel:
                finish();
                break;
        }
    }
    /**
     * Sends the code as JSON to biz/quan/set asynchronously. The progress dialog stays up until
     * one of the callbacks dismisses it.
     */
    public void requestCode(String code) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("code", code);
        } catch (JSONException e) {
            // A JSON error is only logged, and the request is still sent with whatever the object
            // holds.
            e.printStackTrace();
        }

        String body1 = jsonObject.toString();
        CustomeroadingIndicatorDialog.showProgressDialog(this);
        // HttpUtils.requestData builds the Retrofit call for this path and body. enqueue runs it
        // off the main thread, and Retrofit on Android delivers the callbacks on the main thread.
        Call<BizResponse> call = HttpUtils.requestData("biz/quan/set", body1);
        call.enqueue(new Callback<BizResponse>() {
            @Override
            public void onResponse(Call<BizResponse> call, Response<BizResponse> response) {
                try {
                    // The dialog is dismissed first so it closes in every outcome, including an
                    // exception further down.
                    CustomeroadingIndicatorDialog.dismiss();
                    BizResponse res = response.body();
                    // An error value of "0" means success. Any other value shows the server's
                    // message and keeps the screen open so the user can try again.
                    if (res.error.equals("0")) {
                        // The "waimai_ok" event lets subscribers refresh their data before this
                        // screen finishes.
                        EventBus.getDefault().post(new RefreshEvent("waimai_ok"));
                        MyToast.getInstance().showToast(getString(R.string.核销成功), SuperToast.Background.BLUE);
                        finish();
                    } else {
                        MyToast.getInstance().showToast(res.message, SuperToast.Background.GRAY);
                    }
                } catch (Exception e) {
                    // Any exception while reading the response is shown as a toast and written to
                    // a crash file, so the activity does not crash.
                    ToastUtil.show(getApplication(), getString(R.string.出现异常));
                    Utils.saveCrashInfo2File(e);
                }
            }

            @Override
            public void onFailure(Call<BizResponse> call, Throwable t) {
                // Network or conversion failures also dismiss the dialog and leave the screen open
                // for another attempt.
                CustomeroadingIndicatorDialog.dismiss();
                MyToast.getInstance().showToast(R.string.网络异常, SuperToast.Background.GRAY);
            }
        });
    }
}
