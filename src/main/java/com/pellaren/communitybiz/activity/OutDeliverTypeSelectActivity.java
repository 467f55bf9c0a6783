/*
 * Lets the store choose between two templates, "waimai" and "market", using two radio buttons. The
 * current choice comes in as the tmpl_type intent extra and is checked when the screen opens. A
 * group listener keeps the type field equal to the checked button. Tapping the bottom text sends
 * type to the settmpl endpoint. On success, the screen posts a RefreshEvent tagged
 * "out_deliver_info" on EventBus, shows a toast and closes.
 */
package com.pellaren.communitybiz.activity;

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
import com.pellaren.communitybiz.R;
import com.pellaren.communitybiz.model.BizResponse;
import com.pellaren.communitybiz.model.RefreshEvent;
import com.pellaren.communitybiz.utils.CustomeroadingIndicatorDialog;
import com.pellaren.communitybiz.utils.HttpUtils;
import com.pellaren.communitybiz.utils.MyToast;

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
     * initData overwrites this default with the intent extra, so without that extra the field is
     * null until a button is checked.
     */
    public String type = "waimai";//默认外卖模板，市场模板market

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_out_deliver_type_select);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        titleName.setText(R.string.模板设置);
        type = getIntent().getStringExtra("tmpl_type");
        // Any value other than "waimai" or "market" leaves both buttons unchecked, while type
        // keeps that value.
        if (type != null) {
            if ("waimai".equals(type)) {
                rbOne.setChecked(true);
            } else if("market".equals(type)){
                rbTwo.setChecked(true);
            }
        }

        // The listener is registered after the preselection, so checking a button above does not
        // run it and does not change type.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_one:
                        type = "waimai";
                        // The button was just checked by the group, so these calls change no state
                        // and fire no further change events.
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


    public void requestData(String tmpl_type){

        JSONObject object = new JSONObject();
        try {
            // If put fails, the stack trace is printed and the request still goes out with
            // whatever the object holds.
            object.put("tmpl_type",tmpl_type);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String data = object.toString();
        // The dialog is dismissed in both callbacks, so it closes whether the request succeeds or
        // fails.
        CustomeroadingIndicatorDialog.showProgressDialog(this);
        Call<BizResponse> call = HttpUtils.requestData("biz/waimai/info/settmpl", data);
        call.enqueue(new Callback<BizResponse>() {
            @Override
            public void onResponse(Call<BizResponse> call, Response<BizResponse> response) {
                CustomeroadingIndicatorDialog.dismiss();
                BizResponse bizResponse = response.body();
                // With a null body or a nonzero error code, only the dialog closes; the screen
                // stays open and shows no message.
                if (bizResponse != null && "0".equals(bizResponse.error)){

                    // The event is posted before finish so that subscribers keyed on
                    // "out_deliver_info" can reload the template.
                    EventBus.getDefault().post(new RefreshEvent("out_deliver_info"));

                    MyToast.getInstance().showToast(getString(R.string.模板设置成功), SuperToast.Background.BLUE);
                    finish();
                }
            }

            @Override
            public void onFailure(Call<BizResponse> call, Throwable t) {
                // On failure, the dialog is dismissed and nothing else happens, so the user can
                // tap again.
                CustomeroadingIndicatorDialog.dismiss();

            }
        });
    }


    @OnClick({R.id.tv_bottom, R.id.title_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_bottom:
                // The type sent is whatever the radio listener or the intent extra last set.
                requestData(type);
                break;
            case R.id.title_back:
                finish();
                break;
        }
    }
}
