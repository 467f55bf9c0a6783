/*
 * Runs a shop sign-up screen. It gathers the owner's and the shop's details, fetches a category
 * tree for a two-level picker, requests an SMS code, lets the user choose a location on a map
 * screen, and posts everything to the sign-up endpoint. onCreate binds the views; initView then
 * sets up the picker, the countdown and the agreement checkbox and starts the category request,
 * and requestXieYi fetches the agreement URL. Each network call sends a JSON string through
 * HttpUtils.requestData, handles the BizResponse asynchronously and treats an error value of "0"
 * as success. State filled in by callbacks (cate_id, protocolUrl, shoplat, shoplng) is read later,
 * when commit is pressed.
 */
package com.pellaren.communitybiz.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.services.core.PoiItem;
import com.bigkoo.pickerview.OptionsPickerView;
import com.github.johnpersano.supertoasts.SuperToast;
import com.pellaren.communitybiz.R;
import com.pellaren.communitybiz.model.BizResponse;
import com.pellaren.communitybiz.model.Cate;
import com.pellaren.communitybiz.model.Childrens;
import com.pellaren.communitybiz.model.Data;
import com.pellaren.communitybiz.model.Global;
import com.pellaren.communitybiz.utils.CustomeroadingIndicatorDialog;
import com.pellaren.communitybiz.utils.HttpUtils;
import com.pellaren.communitybiz.utils.MyToast;
import com.pellaren.communitybiz.utils.TimeCount;
import com.pellaren.communitybiz.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterActivity extends BaseActivity {
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.et_user_name)
    EditText etUserName;
    @BindView(R.id.et_user_phone)
    EditText etUserPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.bt_obtain_code)
    Button btObtainCode;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.passwordlinear)
    LinearLayout passwordlinear;
    @BindView(R.id.user_linear)
    LinearLayout userLinear;
    @BindView(R.id.et_shop_name)
    EditText etShopName;
    @BindView(R.id.et_shop_phone)
    EditText etShopPhone;
    @BindView(R.id.et_shop_type)
    TextView tvShopType;
    @BindView(R.id.et_shop_address)
    TextView tvShopAddress;
    @BindView(R.id.iv_select_address)
    ImageView ivSelectAddress;
    @BindView(R.id.ll_shop_linear)
    LinearLayout llShopLinear;
    @BindView(R.id.bt_commit)
    Button btCommit;
    @BindView(R.id.et_intro)
    EditText etIntro;
    @BindView(R.id.iv_type)
    ImageView ivType;
    @BindView(R.id.cb_choose)
    CheckBox cbChoose;
    @BindView(R.id.tv_xieyi)
    TextView tvXieyi;
    /**
     * cates holds the category tree from the category response and is indexed directly by the
     * picker's first-column position. childrenses is overwritten for each category during parsing,
     * so afterwards it holds only the last category's children.
     */
    private List<Cate> cates = new ArrayList<>();
    private List<Childrens> childrenses = new ArrayList<>();
    private OptionsPickerView pvOptions;
    private TimeCount time;
    private String mCode;
    /**
     * userPhone is a field rather than a local because the sign-up callback reads it after the
     * request returns. It keeps the number as it was when commit was pressed.
     */
    String userPhone;
    /**
     * The two lists are parallel: entry i of options2Items holds the child titles of the category
     * titled at entry i of options1Items. This matches the linked-column data that setPicker
     * receives.
     */
    private ArrayList<String> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    /**
     * cate_id stays null until the user makes a picker selection, and commit refuses to submit
     * while it is empty.
     */
    private String cate_id;
    private String protocolUrl;
    /**
     * Both coordinates stay 0.0 until a map result arrives. Commit checks only the address text,
     * not these values.
     */
    private double shoplat;
    private double shoplng;

    /**
     * ButterKnife.bind must run before initView, because initView uses titleName, btObtainCode,
     * cbChoose and btCommit.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop);
        ButterKnife.bind(this);
        initView();
        requestXieYi();
    }

    //请求协议
    private void requestXieYi() {
        JSONObject object = new JSONObject();
        String data = object.toString();
        // The request body is an empty JSON object, "{}".
        HttpUtils.requestData("biz/account/protocol_biz", data).enqueue(new Callback<BizResponse>() {
            @Override
            public void onResponse(Call<BizResponse> call, Response<BizResponse> response) {
                BizResponse bizResponse = response.body();
                // A null body means the response carried no parsable BizResponse, for example on a
                // non-success HTTP status. The user sees the same message as for a transport
                // failure.
                if (bizResponse == null) {
                    MyToast.getInstance().showToast(R.string.网络异常, SuperToast.Background.GRAY);
                    return;
                }
                if (bizResponse.error.equals("0")) {
                    protocolUrl = bizResponse.data.url;
                    // An empty URL fires the same request again from within this callback. The
                    // repeats end only when a non-empty URL arrives, the server returns a nonzero
                    // error, or the call fails.
                    if (TextUtils.isEmpty(protocolUrl)) {
                        requestXieYi();
                    }
                } else {
                    MyToast.getInstance().showToast(bizResponse.message, SuperToast.Background.GRAY);
                }
            }

            @Override
            public void onFailure(Call<BizResponse> call, Throwable t) {
                MyToast.getInstance().showToast(R.string.网络异常, SuperToast.Background.GRAY);
            }
        });
    }

    private void initView() {
        titleName.setText(R.string.我要开店);
        //店铺类型选择器
        pvOptions = new OptionsPickerView(this);
        pvOptions.setCancelable(true);

        // The countdown receives the code button and this activity. sendVerifyCode starts it.
        time = new TimeCount(60000, 1000, btObtainCode, this);
        // The commit button follows the agreement checkbox: checking it enables the button and
        // makes it clickable, and unchecking turns both off. Until the box is first toggled, the
        // button keeps whatever state the layout gives it.
        cbChoose.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    btCommit.setEnabled(true);
                    btCommit.setClickable(true);
                } else {
                    btCommit.setClickable(false);
                    btCommit.setEnabled(false);
                }
            }
        });
        // The category request starts only after pvOptions exists, because its callback configures
        // the picker.
        requestData();
    }

    @OnClick({R.id.title_back, R.id.bt_obtain_code, R.id.iv_select_address, R.id.bt_commit, R.id.iv_type, R.id.tv_xieyi})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.bt_obtain_code:
                sendVerifyCode();
                break;
            case R.id.iv_select_address:
                // The map screen is started with request code 0 and a "type" extra of "Register".
                // Its result arrives in onActivityResult.
                Intent intent = new Intent(this, MapActivity.class);
                intent.putExtra("type", "Register");
                startActivityForResult(intent, 0);
                break;
            case R.id.bt_commit:
                // The phone number is assigned to the userPhone field so that the sign-up callback
                // can store it in Global.mobile.
                String name = etUserName.getText().toString().trim();
                userPhone = etUserPhone.getText().toString().trim();
                String code = etCode.getText().toString().trim();
                String password = etPassword.getText().toString().trim();
                String title = etShopName.getText().toString().trim();
                String phone = etShopPhone.getText().toString().trim();
                String intro = etIntro.getText().toString().trim();
                String addr = tvShopAddress.getText().toString().trim();
                // Every input except the shop phone must be non-empty after trimming, and a
                // category must have been picked; the shop phone is sent even when empty. The
                // password is trimmed as well, so leading and trailing spaces are not sent.
                if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(userPhone) && !TextUtils.isEmpty(code) && !TextUtils.isEmpty(password) && !TextUtils.isEmpty(title) && !TextUtils.isEmpty(intro) && !TextUtils.isEmpty(addr) && !TextUtils.isEmpty(cate_id)) {
                    requst(name, userPhone, code, title, phone, cate_id, intro, password, addr);
                } else {
                    MyToast.getInstance().showToast(getString(R.string.请将信息补充完整), SuperToast.Background.BLUE);
                }
                break;
            case R.id.iv_type:
                pvOptions.show();
                break;
            case R.id.tv_xieyi:
                // The agreement link does nothing until requestXieYi has stored a URL.
                if (!TextUtils.isEmpty(protocolUrl)) {
                    Intent intents = new Intent(this, WebActivity.class);
                    intents.putExtra("url", protocolUrl);
                    startActivity(intents);
                }
                break;
        }
    }

    //发送验证码
    private void sendVerifyCode() {
        String mPhone = etUserPhone.getText().toString().trim();
        // The checks run in order: first for an empty number, then Utils.isMobileNumber. Only a
        // number that passes both starts the countdown and the request.
        if (mPhone.equals("")) {
            MyToast.getInstance().showToast(getString(R.string.手机号为空), SuperToast.Background.BLUE);
        } else if (!Utils.isMobileNumber(mPhone)) {
            MyToast.getInstance().showToast(getString(R.string.手机号长度为11位), SuperToast.Background.BLUE);
        } else {
            // The countdown starts before the request is sent, so it runs even if the server
            // rejects the number or the call fails.
            time.start();
            String url = "magic/sendsms";
            sendSMS(url, mPhone);
        }
    }

    //发送验证码
    public void sendSMS(String url, String mPhone) {
        //请求服务器
        JSONObject obj = new JSONObject();
        // JSONObject.put throws only for a null key or a non-finite number, and neither can occur
        // with this literal key and a String value.
        try {
            obj.put("mobile", mPhone);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String data = obj.toString();
        HttpUtils.requestData(url, data).enqueue(new Callback<BizResponse>() {
            @Override
            public void onResponse(Call<BizResponse> call, Response<BizResponse> response) {
                BizResponse bizResponse = response.body();
                if (bizResponse == null) {
                    MyToast.getInstance().showToast(R.string.网络异常, SuperToast.Background.GRAY);
                    return;
                }
                if (bizResponse.error.equals("0")) {
                    // On success the returned code is stored in mCode and a toast is shown. Commit
                    // sends the code the user typed into etCode.
                    mCode = bizResponse.data.code;
                    MyToast.getInstance().showToast(getString(R.string.请稍等), SuperToast.Background.BLUE);
                } else {
                    MyToast.getInstance().showToast(bizResponse.message, SuperToast.Background.GRAY);
                }
            }

            @Override
            public void onFailure(Call<BizResponse> call, Throwable t) {
                MyToast.getInstance().showToast(R.string.网络异常, SuperToast.Background.GRAY);
            }
        });
    }

    //请求类型
    public void requestData() {
        JSONObject object = new JSONObject();
        String data = object.toString();
        // Both callbacks dismiss the progress dialog first, so it closes whatever the outcome.
        CustomeroadingIndicatorDialog.showProgressDialog(this);
        HttpUtils.requestData("biz/account/cate", data).enqueue(new Callback<BizResponse>() {
            @Override
            public void onResponse(Call<BizResponse> call, Response<BizResponse> response) {
                CustomeroadingIndicatorDialog.dismiss();
                BizResponse bizResponse = response.body();
                if (bizResponse == null) {
                    MyToast.getInstance().showToast(R.string.网络异常, SuperToast.Background.GRAY);
                    return;
                }
                if (bizResponse.error.equals("0")) {
                    Data data = bizResponse.data;
                    cates = data.cate;
                    // Builds the two picker columns: one title per category, and for each category
                    // a list of its child titles. For example, categories A (children A1, A2) and
                    // B (no children) give options1Items [A, B] and options2Items [[A1, A2], []].
                    for (int i = 0; i < cates.size(); i++) {
                        options1Items.add(cates.get(i).title);
                        childrenses = cates.get(i).childrens;
                        ArrayList<String> ptions2Itemsi = new ArrayList<String>();
                        for (int j = 0; j < childrenses.size(); j++) {
                            ptions2Itemsi.add(childrenses.get(j).title);
                        }
                        // Only the first category gets a single blank entry when it has no
                        // children; later childless categories keep an empty list.
                        if (i == 0 && ptions2Itemsi.size() == 0) {
                            ptions2Itemsi.add("");
                        }
                        options2Items.add(ptions2Itemsi);
                    }
                    // With no categories the picker is given no data, but the select listener
                    // below is still installed.
                    if (options1Items.size()!=0) {
                        pvOptions.setPicker(options1Items, options2Items, true);
                        pvOptions.setCyclic(false,false,false);
                    }

                    pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int options2, int options3) {
                            // A category with children yields the chosen child's cate_id and a
                            // "parent-child" label; a category without children yields its own
                            // cate_id and title. With the example above, selection (0, 1) gives
                            // A2's id and "A-A2", and (1, 0) gives B's id and "B".
                            if (cates.get(options1) != null & cates.get(options1).childrens.size() != 0) {
                                cate_id = cates.get(options1).childrens.get(options2).cate_id;
                                tvShopType.setText(cates.get(options1).title + "-" + cates.get(options1).childrens.get(options2).title);
                            } else {
                                cate_id = cates.get(options1).cate_id;
                                tvShopType.setText(cates.get(options1).title);
                            }
                        }
                    });
                } else {
                    MyToast.getInstance().showToast(bizResponse.message, SuperToast.Background.GRAY);
                }
            }

            @Override
            public void onFailure(Call<BizResponse> call, Throwable t) {
                CustomeroadingIndicatorDialog.dismiss();
                MyToast.getInstance().showToast(R.string.网络异常, SuperToast.Background.GRAY);
            }
        });
    }

    //注册用户信息
    public void requst(String contact, String mobile, String sms_code,
                       String title, String phone, String cate_id, String intro,
                       String passwd, String addr) {
        // The cate_id parameter shadows the field of the same name; the commit handler passes the
        // field's value.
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
            // lat and lng are the map coordinates passed through Utils.gaode_bd_encrypt, which is
            // called separately for each put and each log line. If no map pick has happened, the
            // inputs are 0.0 and 0.0.
            object.put("lat", Utils.gaode_bd_encrypt(shoplat, shoplng).latitude);
            object.put("lng", Utils.gaode_bd_encrypt(shoplat, shoplng).longitude);
            Log.e("xxxxxxxxxxxxlat", Utils.gaode_bd_encrypt(shoplat, shoplng).latitude + "");
            Log.e("xxxxxxxxxxlng", Utils.gaode_bd_encrypt(shoplat, shoplng).longitude + "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String data = object.toString();
        CustomeroadingIndicatorDialog.showProgressDialog(this);
        HttpUtils.requestData("biz/account/signup", data).enqueue(new Callback<BizResponse>() {
            @Override
            public void onResponse(Call<BizResponse> call, Response<BizResponse> response) {
                CustomeroadingIndicatorDialog.dismiss();
                BizResponse bizResponse = response.body();
                if (bizResponse == null) {
                    MyToast.getInstance().showToast(R.string.网络异常, SuperToast.Background.GRAY);
                    return;
                }
                // On success, the phone entered at commit time is stored in Global.mobile before
                // ShopingActivity starts and this screen finishes.
                if (bizResponse.error.equals("0")) {
                    Global.mobile = userPhone;
                    Intent intent = new Intent(RegisterActivity.this, ShopingActivity.class);
                    startActivity(intent);
                    MyToast.getInstance().showToast(getString(R.string.注册成功), SuperToast.Background.BLUE);
                    finish();
                } else {
                    MyToast.getInstance().showToast(bizResponse.message, SuperToast.Background.GRAY);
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
     * Only the result code is checked, so any RESULT_OK result is read as a map pick. The PoiItem
     * stored under "item" supplies both the address text and the coordinates.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        switch (resultCode) {
            case RESULT_OK:
                PoiItem item = data.getExtras().getParcelable("item");
                // Snippet and title are joined with no separator, so a snippet of "12 Main St" and
                // a title of "Cafe" show as "12 Main StCafe".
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
