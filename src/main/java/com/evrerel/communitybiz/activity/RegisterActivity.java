/*
 * Runs the shop sign-up screen: on creation it loads a category tree from the server into a
 * two-level picker, and on commit it checks the form and posts a signup request. Three
 * asynchronous Retrofit calls share the activity's fields. The category call fills cates and the
 * picker lists, the SMS call stores mCode, and a picker selection sets cate_id, which commit
 * requires. The shop location comes back through onActivityResult, from either MapActivity or the
 * Google Play services place picker as chosen by MyApplicaton.CURRENT_MAP, and fills shoplat,
 * shoplng and the address field. A successful signup stores the phone in Global.mobile, opens
 * ShopingActivity and closes this screen.
 */
package com.evrerel.communitybiz.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.amap.api.services.core.PoiItem;
import com.bigkoo.pickerview.OptionsPickerView;
import com.github.johnpersano.supertoasts.SuperToast;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.ui.PlacePicker;
import com.google.android.gms.maps.model.LatLng;
import com.evrerel.communitybiz.R;
import com.evrerel.communitybiz.model.BizResponse;
import com.evrerel.communitybiz.model.Cate;
import com.evrerel.communitybiz.model.Childrens;
import com.evrerel.communitybiz.model.Data;
import com.evrerel.communitybiz.model.Global;
import com.evrerel.communitybiz.utils.CustomeroadingIndicatorDialog;
import com.evrerel.communitybiz.utils.HttpUtils;
import com.evrerel.communitybiz.utils.MyToast;
import com.evrerel.communitybiz.utils.TimeCount;
import com.evrerel.communitybiz.utils.ToastUtil;
import com.evrerel.communitybiz.utils.Utils;
import com.evrerel.communitybiz.widget.MyApplicaton;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterActivity extends BaseActivity {

    public static final String TAG = RegisterActivity.class.getSimpleName();
    /**
     * Package-visible so the binder in the same package can assign and clear these fields.
     */
    @BindView(R.id.bt_commit) Button btCommit;
    @BindView(R.id.bt_obtain_code) Button btObtainCode;
    @BindView(R.id.et_code) EditText etCode;
    @BindView(R.id.et_intro) EditText etIntro;
    @BindView(R.id.et_password) EditText etPassword;
    @BindView(R.id.et_shop_name) EditText etShopName;
    @BindView(R.id.et_shop_phone) EditText etShopPhone;
    @BindView(R.id.et_user_name) EditText etUserName;
    @BindView(R.id.et_user_phone) EditText etUserPhone;
    @BindView(R.id.iv_select_address) ImageView ivSelectAddress;
    @BindView(R.id.iv_type) ImageView ivType;
    @BindView(R.id.ll_shop_linear) LinearLayout llShopLinear;
    @BindView(R.id.passwordlinear) LinearLayout passwordlinear;
    @BindView(R.id.title_back) ImageView titleBack;
    @BindView(R.id.title_name) TextView titleName;
    @BindView(R.id.title_right) TextView titleRight;
    @BindView(R.id.et_shop_address) TextView tvShopAddress;
    @BindView(R.id.et_shop_type) TextView tvShopType;
    @BindView(R.id.user_linear) LinearLayout userLinear;

    /**
     * Set only by a picker selection; it stays null until then, which blocks commit.
     */
    private String cate_id;
    private String mCode;
    /**
     * Filled by onActivityResult; both stay 0.0 until a location is picked, and requst reads
     * whatever they hold at commit time.
     */
    private double shoplat;
    private double shoplng;
    /**
     * Built with 60000, 1000 and the obtain-code button; sendVerifyCode starts it only after the
     * phone number passes its checks.
     */
    private TimeCount time;
    /**
     * Set on commit and read in the signup callback, so Global.mobile gets the number that was
     * submitted even if the field is edited while the request is running.
     */
    String userPhone;
    private OptionsPickerView pvOptions;
    private List<Cate> cates = new ArrayList<>();
    private List<Childrens> childrenses = new ArrayList<>();
    /**
     * Parallel picker data: options2Items.get(i) holds the child titles of options1Items.get(i),
     * so both lists grow together, one entry per category.
     */
    private ArrayList<String> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private String registrationID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop);
        // Binding must come before initView, which uses titleName and btObtainCode.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        titleName.setText(R.string.我要开店);
        // Created empty here; its data and select listener are attached only in requestData's
        // success callback.
        pvOptions = new OptionsPickerView(this);
        pvOptions.setCancelable(true);
        time = new TimeCount(60000, 1000, btObtainCode, this);
        // Prefers the id cached in Global and otherwise asks JPushInterface; the result is sent
        // later as register_id.
        if (!TextUtils.isEmpty(Global.registrationID)){
            registrationID = Global.registrationID;
        } else {
            registrationID = JPushInterface.getRegistrationID(RegisterActivity.this);
        }
        Log.e("JPushInterface", "registrationID: "+ registrationID );
        // Called once per onCreate; a second call would append to options1Items and options2Items
        // instead of replacing them.
        requestData();
    }

    @OnClick({R.id.title_back, R.id.bt_obtain_code, R.id.iv_select_address, R.id.bt_commit, R.id.iv_type})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_commit:
                String userName = etUserName.getText().toString().trim();
                userPhone = etUserPhone.getText().toString().trim();
                String code = etCode.getText().toString().trim();
                String password = etPassword.getText().toString().trim();
                String shopName = etShopName.getText().toString().trim();
                String shopPhone = etShopPhone.getText().toString().trim();
                String content = etIntro.getText().toString().trim();
                String address = tvShopAddress.getText().toString().trim();
                // Shop phone is read but not required, so it may be sent empty. cate_id is checked
                // because only a picker selection sets it. The SMS code is not compared with mCode
                // here; it is only sent in the body as sms_code.
                if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(userPhone)
                        && !TextUtils.isEmpty(code) && !TextUtils.isEmpty(password)
                        && !TextUtils.isEmpty(shopName) && !TextUtils.isEmpty(content)
                        && !TextUtils.isEmpty(address) && !TextUtils.isEmpty(cate_id)) {
                    // Arguments follow requst's parameter order, with password placed after intro
                    // to match passwd.
                    requst(userName, userPhone, code,
                            shopName, shopPhone, cate_id, content,
                            password, address);
                } else {
                    MyToast.getInstance().showToast(getString(R.string.请将信息补充完整), SuperToast.Background.BLUE);
                }
                break;
            case R.id.title_back:
                finish();
                break;
            case R.id.bt_obtain_code:
                sendVerifyCode();
                break;
            case R.id.iv_type:
                // Before the category response arrives the picker has had no data or listener set.
                pvOptions.show();
                break;
            case R.id.iv_select_address:
                // The map provider is a global string; with any value other than these two, this
                // tap does nothing.
                if ("gaodeMap".equals(MyApplicaton.CURRENT_MAP)) {
                    Intent intent = new Intent(this, MapActivity.class);
                    intent.putExtra("type", "Register");
                    // Request code 0 makes the result land in the non-PLACE_PICKER branch of
                    // onActivityResult.
                    startActivityForResult(intent, 0);
                }else if ("googleMap".equals(MyApplicaton.CURRENT_MAP)) {
                    try {
                        PlacePicker.IntentBuilder builder = new PlacePicker.IntentBuilder();
                        startActivityForResult(builder.build(RegisterActivity.this), PLACE_PICKER_REQUEST);
                    } catch (GooglePlayServicesRepairableException e) {
                        int connectionStatusCode = e.getConnectionStatusCode();
                        // A repairable Play services problem shows Play services' own error dialog
                        // for the reported status code.
                        Dialog errorDialog = GoogleApiAvailability.getInstance().getErrorDialog(this, connectionStatusCode, ERROR_DIALOG_REQUEST);
                        errorDialog.show();
                        e.printStackTrace();
                    } catch (GooglePlayServicesNotAvailableException e) {
                        Toast.makeText(this, "GooglePlayServices is not available", Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                }
            default:
                break;
        }
    }

    /**
     * Request codes that tell the Google place picker result apart from MapActivity's (code 0) in
     * onActivityResult.
     */
    public static final int PLACE_PICKER_REQUEST = 291;
    public static final int ERROR_DIALOG_REQUEST = 292;

    /**
     * The countdown starts only after the empty and format checks and before the request is sent,
     * so an invalid number neither starts it nor reaches the server.
     */
    private void sendVerifyCode() {
        String mPhone = etUserPhone.getText().toString().trim();
        if (mPhone.equals("")) {
            MyToast.getInstance().showToast(getString(R.string.手机号为空),
                    SuperToast.Background.BLUE);
        } else if (!Utils.isMobileNumber(mPhone)) {
            MyToast.getInstance().showToast("无效手机号", SuperToast.Background.BLUE);
        } else {
            time.start();
            sendSMS("magic/sendsms", mPhone);
        }
    }

    /**
     * Sends the body {"mobile": phone}. Retrofit on Android runs these callbacks on the main
     * thread, so they may update views and mCode directly.
     */
    public void sendSMS(String url, String mPhone) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("mobile", mPhone);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String data = obj.toString();
        HttpUtils.requestData(url, data).enqueue(new Callback<BizResponse>() {
            @Override
            public void onResponse(Call<BizResponse> call, Response<BizResponse> response) {
                try {
                    BizResponse bizResponse = response.body();
                    // Error "0" means success; any other value shows the server's message. A null
                    // body makes this line throw, and the catch shows an error toast and saves the
                    // exception to file.
                    if (bizResponse.error.equals("0")) {
                        mCode = bizResponse.data.code;
                        MyToast.getInstance().showToast(getString(R.string.请稍等), SuperToast.Background.BLUE);
                    } else {
                        MyToast.getInstance().showToast(bizResponse.message, SuperToast.Background.GRAY);
                    }
                } catch (Exception e) {
                    ToastUtil.show(getApplication(), getString(R.string.出现异常));
                    Utils.saveCrashInfo2File(e);
                }
            }

            @Override
            public void onFailure(Call<BizResponse> call, Throwable t) {
                MyToast.getInstance().showToast(R.string.网络异常, SuperToast.Background.GRAY);
            }
        });
    }

    /**
     * Posts an empty JSON object to biz/account/cate. The progress dialog shown here is dismissed
     * first on every callback path.
     */
    public void requestData() {
        JSONObject object = new JSONObject();
        String data = object.toString();
        CustomeroadingIndicatorDialog.showProgressDialog(this);
        HttpUtils.requestData("biz/account/cate", data).enqueue(new Callback<BizResponse>() {
            @Override
            public void onResponse(Call<BizResponse> call, Response<BizResponse> response) {
                try {
                    CustomeroadingIndicatorDialog.dismiss();
                    BizResponse bizResponse = response.body();
                    if (bizResponse.error.equals("0")) {
                        Data data = bizResponse.data;
                        cates = data.cate;
                        // Example: categories A (children a1, a2) and B (no children) give
                        // options1Items [A, B] and options2Items [[a1, a2], []].
                        for (int i = 0; i < cates.size(); i++) {
                            options1Items.add(cates.get(i).title);
                            // A category whose childrens is null is treated as an empty list, so
                            // every category adds one list to options2Items.
                            childrenses = cates.get(i).childrens != null ? cates.get(i).childrens : new ArrayList<Childrens>();
                            if (childrenses != null) {
                                ArrayList<String> ptions2Itemsi = new ArrayList<>();
                                for (int j = 0; j < childrenses.size(); j++) {
                                    ptions2Itemsi.add(childrenses.get(j).title);
                                }
                                // Only the first category gets a single "" entry when it has no
                                // children; later childless categories keep an empty list.
                                if (i == 0 && ptions2Itemsi.size() == 0) {
                                    ptions2Itemsi.add("");
                                }
                                options2Items.add(ptions2Itemsi);
                            }
                        }
                        // The picker gets data only when at least one category arrived, but the
                        // select listener is set either way.
                        if (options1Items.size() != 0) {
                            pvOptions.setPicker(options1Items, options2Items, true);
                            pvOptions.setCyclic(false, false, false);
                        }
                        pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int options2, int options3) {
                                // options2 indexes the children of the chosen category. With
                                // children, cate_id is the child's id and the label is
                                // "parent-child"; otherwise the parent's own id and title are
                                // used. Example: choosing A then a2 gives a2's cate_id and "A-a2",
                                // choosing B gives B's cate_id and "B", and a childless first
                                // category with its "" entry also takes the parent branch.
                                if (cates.get(options1) != null
                                        && cates.get(options1).childrens != null
                                        && cates.get(options1).childrens.size() != 0) {
                                    cate_id = cates.get(options1).childrens.get(options2).cate_id;
                                    tvShopType.setText(cates.get(options1).title + "-" + cates.get(options1).childrens.get(options2).title);
                                    return;
                                }
                                cate_id = cates.get(options1).cate_id;
                                tvShopType.setText(cates.get(options1).title);
                            }
                        });
                    } else {
                        MyToast.getInstance().showToast(bizResponse.message, SuperToast.Background.GRAY);
                    }
                } catch (Exception e) {
                    ToastUtil.show(getApplication(), getString(R.string.出现异常));
                    Utils.saveCrashInfo2File(e);
                }
            }

            @Override
            public void onFailure(Call<BizResponse> call, Throwable t) {
                CustomeroadingIndicatorDialog.dismiss();
                MyToast.getInstance().showToast(R.string.网络异常, SuperToast.Background.GRAY);
            }
        });
    }

    /**
     * Builds the signup body from the form values, the registration id and the picked coordinates,
     * then posts it to biz/account/signup.
     */
    public void requst(String contact, String mobile, String sms_code, String title, String phone,
                       String cate_id, String intro, String passwd, String addr) {
        JSONObject object = new JSONObject();
        try {
            object.put("contact", contact);
            object.put("mobile", mobile);
            object.put("sms_code", sms_code);
            object.put("title", title);
            object.put("phone", phone);
            object.put("cate_id", cate_id);
            object.put("intro", intro);
            object.put("passwd", passwd);
            object.put("addr", addr);
            object.put("register_id", registrationID);
            // With gaodeMap the coordinates pass through Utils.gaode_bd_encrypt before sending,
            // and with googleMap they are sent as picked. With any other value, lat and lng are
            // left out of the body.
            if ("gaodeMap".equals(MyApplicaton.CURRENT_MAP)) {
                object.put("lat", Utils.gaode_bd_encrypt(shoplat, shoplng).latitude);
                object.put("lng", Utils.gaode_bd_encrypt(shoplat, shoplng).longitude);
            }else if("googleMap".equals(MyApplicaton.CURRENT_MAP)){
                object.put("lat", shoplat);
                object.put("lng", shoplng);
            }
            Log.e("xxxxxxxxxxxxlat", "" + Utils.gaode_bd_encrypt(shoplat, shoplng).latitude);
            Log.e("xxxxxxxxxxlng", "" + Utils.gaode_bd_encrypt(shoplat, shoplng).longitude);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A JSONException skips only the puts after the failing one; the request is still sent
        // with whatever was added.
        String data = object.toString();
        CustomeroadingIndicatorDialog.showProgressDialog(this);
        HttpUtils.requestData("biz/account/signup", data).enqueue(new Callback<BizResponse>() {
            @Override
            public void onResponse(Call<BizResponse> call, Response<BizResponse> response) {
                try {
                    CustomeroadingIndicatorDialog.dismiss();
                    BizResponse bizResponse = response.body();
                    // On success the phone goes into Global.mobile before ShopingActivity starts,
                    // and finish removes this form so Back does not return to it.
                    if (bizResponse.error.equals("0")) {
                        Global.mobile = userPhone;
                        Intent intent = new Intent(RegisterActivity.this, ShopingActivity.class);
                        startActivity(intent);
                        MyToast.getInstance().showToast(getString(R.string.注册成功), SuperToast.Background.BLUE);
                        finish();
                    } else {
                        MyToast.getInstance().showToast(bizResponse.message, SuperToast.Background.GRAY);
                    }
                } catch (Exception e) {
                    ToastUtil.show(getApplication(), getString(R.string.出现异常));
                    Utils.saveCrashInfo2File(e);
                }
            }

            @Override
            public void onFailure(Call<BizResponse> call, Throwable t) {
                CustomeroadingIndicatorDialog.dismiss();
                MyToast.getInstance().showToast(R.string.网络异常, SuperToast.Background.GRAY);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Place picker result: only RESULT_OK updates the address and coordinates, and a cancel
        // keeps the earlier values.
        if (requestCode == PLACE_PICKER_REQUEST) {
            if (resultCode == Activity.RESULT_OK) {
                Place place = PlacePicker.getPlace(this, data);
                tvShopAddress.setText(place.getAddress());
                LatLng latLng = place.getLatLng();
                shoplat = latLng.latitude;
                shoplng = latLng.longitude;
                Log.e(TAG, "onActivityResult: name:" + place.getName() + ";address:" + place.getAddress());
            }
        } else {
            // Any other request code is read as the MapActivity result. -1 equals
            // Activity.RESULT_OK; the PoiItem under "item" supplies the address text (snippet
            // followed by title) and the coordinates.
            switch (resultCode) {
                case -1:
                    PoiItem item = data.getExtras().getParcelable("item");
                    tvShopAddress.setText(item.getSnippet() + item.getTitle());
                    shoplat = item.getLatLonPoint().getLatitude();
                    shoplng = item.getLatLonPoint().getLongitude();
                    Log.e("xxxx", shoplat + "");
                    Log.e("xxxxx11", shoplng + "");
                    break;
                default:
                    break;
            }
        }
    }
}
