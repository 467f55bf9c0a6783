/*
 * Lets the user pick one of two template types and submits that choice to the server. onCreate
 * binds the views and calls initData, which seeds type from the tmpl_type extra, checks the
 * matching radio button, and then listens for changes that rewrite type. A click on the bottom
 * text sends the current type through requestData. requestData shows a progress dialog and posts
 * the request asynchronously. On a success code it fires a RefreshEvent and closes the screen.
 */
package com.evrerel.communitybiz.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.johnpersano.supertoasts.SuperToast;
import com.evrerel.communitybiz.R;
import com.evrerel.communitybiz.model.BizResponse;
import com.evrerel.communitybiz.model.RefreshEvent;
import com.evrerel.communitybiz.utils.CustomeroadingIndicatorDialog;
import com.evrerel.communitybiz.utils.HttpUtils;
import com.evrerel.communitybiz.utils.MyToast;
import com.evrerel.communitybiz.utils.ToastUtil;
import com.evrerel.communitybiz.utils.Utils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OutDeliverTypeSelectActivity extends BaseActivity {
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.rb_one)
    RadioButton rbOne;
    @BindView(R.id.rb_two)
    RadioButton rbTwo;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.tv_bottom)
    TextView tvBottom;
    /**
     * This is the value sent on submit. initData replaces the "waimai" default with the
     * "tmpl_type" extra when one is given.
     */
    public String type="waimai";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_out_deliver_type_select);
        // Binding has to happen before initData, which reads the bound views.
        ButterKnife.bind(this);
        initData();

    }

    private void initData() {
        titleName.setText(R.string.模板设置);
        String tmplType = getIntent().getStringExtra("tmpl_type");
        // With no extra, type stays "waimai" and this code checks no button. An extra other than
        // the two known values, for example "shop", becomes type as it is, with neither button
        // checked, and is submitted unless the user picks a button.
        if (tmplType != null) {
            type = tmplType;
            if ("waimai".equals(type)) {
                rbOne.setChecked(true);
            } else if ("market".equals(type)) {
                rbTwo.setChecked(true);
            }
        }
         // The listener is attached after the preselection above, so that initial check does not
         // pass through it; type already holds the extra's value by then.
         radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
             @Override
             public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
                 switch (checkId) {
                     case R.id.rb_one:
                         type = "waimai";
                         rbOne.setChecked(true);
                         rbTwo.setChecked(false);
                         break;
                     case R.id.rb_two:
                         type = "market";
                         rbOne.setChecked(false);
                         rbTwo.setChecked(true);
                         break;
                 }
             }
         });
    }

    @OnClick({R.id.title_back, R.id.tv_bottom})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.tv_bottom:
                requestData(type);
                break;
        }

    }

    public void requestData(String tmpl_type) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("tmpl_type", tmpl_type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // For type "market" the body sent is {"tmpl_type":"market"}.
        String str = jsonObject.toString();
        CustomeroadingIndicatorDialog.showProgressDialog(this);
        Call<BizResponse> call = HttpUtils.requestData("biz/waimai/info/settmpl", str);
        call.enqueue(new Callback<BizResponse>() {
            @Override
            public void onResponse(Call<BizResponse> call, Response<BizResponse> response) {
                try {
                    // The dialog is dismissed first so it closes whether the reply succeeds,
                    // fails, or throws below.
                    CustomeroadingIndicatorDialog.dismiss();
                    BizResponse bizResponse = response.body();
                    // The server signals success with error "0". Any other code shows the server's
                    // message and leaves the screen open for another try. An exception anywhere in
                    // this block, including one from a missing body, shows the generic error toast
                    // and records the exception through Utils.saveCrashInfo2File.
                    if (bizResponse.error.equals("0")) {
                        // The refresh event carrying the "out_deliver_info" tag is posted before
                        // finish, so EventBus subscribers learn that the template changed.
                        EventBus.getDefault().post(new RefreshEvent("out_deliver_info"));
                        MyToast.getInstance().showToast(getString(R.string.模板设置成功), SuperToast.Background.BLUE);
                        finish();
                    } else {
                        MyToast.getInstance().showToast(bizResponse.message, SuperToast.Background.GRAY);
                    }
                } catch (Exception e) {
                    ToastUtil.show(OutDeliverTypeSelectActivity.this.getApplication(), getString(R.string.出现异常));
                    Utils.saveCrashInfo2File(e);
                }
            }

            @Override
            public void onFailure(Call<BizResponse> call, Throwable t) {
                // A transport failure only hides the dialog: no message is shown and the screen
                // stays open.
                CustomeroadingIndicatorDialog.dismiss();
            }
        });
    }
}
