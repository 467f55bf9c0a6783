/*
 * Lets the user view and edit a checkout discount setting in one of two modes: a percentage
 * discount (type "1") or a list of threshold-reduction tiers (type "0"). On create the layout is
 * bound, and the radio group is wired to update type and swap which input section is visible.
 * requestInfo then loads the current setting from the server to fill the fields and rebuild the
 * tier rows. Tapping the save button reads the inputs into maxAmout and discount and builds a tier
 * string from the rows in llOne. After a per-mode emptiness check it calls requestConfirm to post
 * the setting, and a success response closes the screen.
 */
package com.evrerel.communitybiz.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.johnpersano.supertoasts.SuperToast.Background;
import com.evrerel.communitybiz.R;
import com.evrerel.communitybiz.model.BizResponse;
import com.evrerel.communitybiz.model.Config;
import com.evrerel.communitybiz.model.MaiDan;
import com.evrerel.communitybiz.utils.CustomeroadingIndicatorDialog;
import com.evrerel.communitybiz.utils.HttpUtils;
import com.evrerel.communitybiz.utils.MyToast;
import com.evrerel.communitybiz.utils.ToastUtil;
import com.evrerel.communitybiz.utils.Utils;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DiscountSettingActivity extends BaseActivity{


    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.et_max_discount_amount)
    EditText etMaxDiscountAmount;
    @BindView(R.id.rb_one)
    RadioButton rbOne;
    @BindView(R.id.rb_two)
    RadioButton rbTwo;
    @BindView(R.id.et_discount_proportion)
    EditText etDiscountProportion;
    @BindView(R.id.ll_type_discount)
    LinearLayout llTypeDiscount;
    @BindView(R.id.ll_one)
    LinearLayout llOne;
    @BindView(R.id.bt_add)
    Button btAdd;
    @BindView(R.id.discount_lay)
    LinearLayout discountLay;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.bt_repair)
    Button btRepair;
    @BindView(R.id.fl_loading)
    FrameLayout flLoading;
    @BindView(R.id.iv_loading)
    AVLoadingIndicatorView ivLoading;
    /**
     * These are only filled by the save button handler and are then read by requestConfirm, so
     * they must be set before requestConfirm runs.
     */
    private String maxAmout;
    private String discount;
    /**
     * Mirrors the checked radio button: the radio listener and requestInfo update it, and it
     * decides which validation and payload the save button uses.
     */
    private String type = "1";  //1是折扣，0为满减
    /**
     * Kept so tier rows can be inflated both from the add button and from the loaded config.
     */
    LayoutInflater inflater;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discount_setting);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Keeps the keyboard hidden on entry even though the screen opens with input fields.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        titleName.setText(R.string.优惠买单设置);
        // This is checked before the listener is attached, so no visibility change runs here; the
        // initial section visibility comes from the layout.
        rbOne.setChecked(true);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // i is the id of the newly checked button; each case sets type and shows only that
                // mode's section, so rb_one shows llTypeDiscount and hides discountLay.
                switch (i) {
                    case R.id.rb_one:
                        type = "1";
                        discountLay.setVisibility(View.GONE);
                        llTypeDiscount.setVisibility(View.VISIBLE);
                        break;
                    case R.id.rb_two:
                        type = "0";
                        llTypeDiscount.setVisibility(View.GONE);
                        discountLay.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
            }
        });

        inflater = LayoutInflater.from(this);
        btAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tier row is the view with id layout inside a freshly inflated
                // fill_abstract_item; its first child holds the two inputs and the delete icon.
                final LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.fill_abstract_item, null).findViewById(R.id.layout);
                LinearLayout linearLayout = (LinearLayout) layout.getChildAt(0);
                ImageView delete = (ImageView) linearLayout.findViewById(R.id.delete);
                // The delete handler captures this row, so it removes exactly the row it belongs
                // to from llOne.
                delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        llOne.removeView(layout);
                    }
                });
                llOne.addView(layout);
            }
        });

        // The saved setting is loaded last, after the radio listener and the inflater it relies on
        // are ready.
        requestInfo();
    }

    /**
     * Builds the JSON body from the passed type plus the fields maxAmout and discount. discount is
     * added only for type "1" and youhui_str only for type "0"; any other type sends just type and
     * max_youhui. It then shows the progress dialog and posts the request asynchronously.
     */
    public void requestConfirm(String type, String youhui_str){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type",type);
            jsonObject.put("max_youhui",maxAmout);
            if("1".equals(type)){
                jsonObject.put("discount",discount);
            }else if ("0".equals(type)){
                jsonObject.put("youhui_str",youhui_str);
            }
        } catch (JSONException e) {
            // A JSONException is only logged, and the request still goes out with whatever keys
            // were already put.
            e.printStackTrace();
        }
        String data = jsonObject.toString();
        CustomeroadingIndicatorDialog.showProgressDialog(this);
        Call<BizResponse> call = HttpUtils.requestData("biz/maidan/youhui/set_youhui", data);
        call.enqueue(new Callback<BizResponse>() {
            @Override
            public void onResponse(Call<BizResponse> call, Response<BizResponse> response) {
                try {
                    // Both loading indicators are hidden before the body is read, so they clear
                    // even if handling the response throws.
                    hindLoadingProgress();
                    CustomeroadingIndicatorDialog.dismiss();
                    BizResponse bizResponse = response.body();
                    // error "0" means success and closes the screen; otherwise the server message
                    // is shown and the user stays to edit. Any exception here, for example from a
                    // null body, is caught, shown as a toast and written to a crash file.
                    if (bizResponse.error.equals("0")) {
                        MyToast.getInstance().showToast("修改成功", Background.BLUE);
                        finish();
                    } else {
                        MyToast.getInstance().showToast(bizResponse.message, Background.GRAY);
                    }

                }catch (Exception e){
                    ToastUtil.show(getApplication(),getString(R.string.出现异常));
                    Utils.saveCrashInfo2File(e);
                }
            }

            @Override
            public void onFailure(Call<BizResponse> call, Throwable t) {
                // Network failures also clear the indicators so the screen does not stay blocked.
                hindLoadingProgress();
                CustomeroadingIndicatorDialog.dismiss();
                MyToast.getInstance().showToast(R.string.网络异常, Background.GRAY);
            }
        });
    }

    /**
     * Sends an empty JSON object to fetch the current setting; unlike requestConfirm, it shows no
     * progress dialog before the call.
     */
    public void requestInfo() {
        JSONObject jsonObject = new JSONObject();
        String data = jsonObject.toString();
        Call<BizResponse> call = HttpUtils.requestData("biz/maidan/youhui/get_youhui", data);
        call.enqueue(new Callback<BizResponse>() {
            @Override
            public void onResponse(Call<BizResponse> call, Response<BizResponse> response) {
                try {
                    hindLoadingProgress();
                    CustomeroadingIndicatorDialog.dismiss();
                    BizResponse bizResponse = response.body();
                    if (bizResponse.error.equals("0")) {
                        if (bizResponse.data != null) {
                            MaiDan maiDan = bizResponse.data.maidan;
                            List<Config> config = maiDan.config;
                            // type is taken from the server before the radio button is checked,
                            // and the radio listener sets the same value if it fires.
                            type = maiDan.type;
                            etMaxDiscountAmount.setText(maiDan.max_youhui);
                            // For type "0", one row is inflated per config entry, with m in the
                            // first field and d in the second. For example, entries (100,10) and
                            // (200,30) give two rows. The rows are appended to whatever llOne
                            // already holds.
                            if (maiDan.type.equals("1")) {
                                rbOne.setChecked(true);
                                etDiscountProportion.setText(maiDan.discount);
                            } else if (maiDan.type.equals("0")) {
                                rbTwo.setChecked(true);
                                for (int i = 0 ; i < config.size() ; i++){
                                    final LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.fill_abstract_item, null).findViewById(R.id.layout);
                                    LinearLayout linearLayout = (LinearLayout) layout.getChildAt(0);
                                    EditText et_one = (EditText) linearLayout.findViewById(R.id.et_one);
                                    EditText et_two = (EditText) linearLayout.findViewById(R.id.et_two);
                                    et_one.setText(config.get(i).m);
                                    et_two.setText(config.get(i).d);
                                    ImageView delete = (ImageView) linearLayout.findViewById(R.id.delete);
                                    delete.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            llOne.removeView(layout);
                                        }
                                    });
                                    llOne.addView(layout);
                                }
                            }

                        }
                    } else {
                        // Server errors are only shown, and the fields keep their layout defaults.
                        MyToast.getInstance().showToast(bizResponse.message,Background.BLUE);
                    }
                }catch (Exception e){
                    ToastUtil.show(getApplication(),getString(R.string.出现异常));
                    Utils.saveCrashInfo2File(e);
                }
            }

            @Override
            public void onFailure(Call<BizResponse> call, Throwable t) {
                hindLoadingProgress();
                CustomeroadingIndicatorDialog.dismiss();
                MyToast.getInstance().showToast("网络异常",Background.BLUE);
            }
        });
    }

    @OnClick({R.id.title_back, R.id.bt_repair})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back://关闭
                finish();
                break;
            case R.id.bt_repair://修改
                String youhui_str = "";

                maxAmout = etMaxDiscountAmount.getText().toString().trim();
                discount = etDiscountProportion.getText().toString().trim();
                // Each row in llOne adds "first:second,", so rows 100/10 and 200/30 give
                // "100:10,200:30,". With no rows the string stays empty, which the type "0" check
                // below rejects; a row with both fields blank still adds ":,".
                for ( int i = 0; i< llOne.getChildCount() ; i++){
                    LinearLayout childAt = (LinearLayout) llOne.getChildAt(i);
                    EditText et_one = (EditText) childAt.findViewById(R.id.et_one);
                    EditText et_two = (EditText) childAt.findViewById(R.id.et_two);

                    String s1 = et_one.getText().toString().trim() + ":" + et_two.getText().toString().trim() + ",";
                    youhui_str  += s1;
                }
                Log.e("DiscountSettingxxxx",youhui_str);

                // Only the active mode's input is checked, discount for type "1" and the tier
                // string for type "0"; the maximum amount is sent as entered, with no check here.
                if (type.equals("1")){
                    if(TextUtils.isEmpty(discount)){
                        MyToast.getInstance().showToast("折扣比例不能为空",Background.GRAY);
                    }else {
                        requestConfirm("1",youhui_str);
                    }
                }else if (type.equals("0")){
                    if(TextUtils.isEmpty(youhui_str)){
                        MyToast.getInstance().showToast("满减不能为空",Background.GRAY);
                    }else {
                        requestConfirm("0",youhui_str);
                    }
            }
                break;
        }
    }
    /**
     * Hides the inline loading overlay and its indicator; both network callbacks of each request
     * call it.
     */
    public void hindLoadingProgress() {
        flLoading.setVisibility(View.GONE);
        ivLoading.setVisibility(View.GONE);
    }
}
