/*
 * Lets a merchant edit the shop's basic profile and send it to the server. The form is prefilled
 * from a serialized Data object passed in the launching intent. It then loads the category tree
 * from "biz/account/cate" into a two-level picker whose choice sets cate_id. Logo and banner
 * images come from the camera or a single gallery pick, and a map pick fills the address and
 * coordinates; all of these come back through onActivityResult. Submitting checks the text fields
 * and sends them as JSON with resized image copies in a multipart request. On success it posts a
 * refresh event and closes.
 */
package com.evrerel.communitybiz.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;
import cn.finalteam.okhttpfinal.RequestParams;

import com.amap.api.services.core.PoiItem;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.github.johnpersano.supertoasts.SuperToast;
import com.evrerel.communitybiz.R;
import com.evrerel.communitybiz.dialog.ActionSheetDialog;
import com.evrerel.communitybiz.interfaces.OnOperItemClickL;
import com.evrerel.communitybiz.model.BizResponse;
import com.evrerel.communitybiz.model.Cate;
import com.evrerel.communitybiz.model.Childrens;
import com.evrerel.communitybiz.model.Data;
import com.evrerel.communitybiz.model.RefreshEvent;
import com.evrerel.communitybiz.utils.CustomeroadingIndicatorDialog;
import com.evrerel.communitybiz.utils.HttpUtils;
import com.evrerel.communitybiz.utils.ImageCaptureManager;
import com.evrerel.communitybiz.utils.MyGlideUtils;
import com.evrerel.communitybiz.utils.MyToast;
import com.evrerel.communitybiz.utils.Utils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;

import okhttp3.Headers;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

//修改店铺信息
public class ShopBasicInfoActivity extends BaseActivity {

    /**
     * Gallery picks use REQUEST_IMAGE for the logo and REQUEST_SHOP for the banner. Camera shots
     * use the literal codes 1 and 2, and the map uses 0, so onActivityResult can tell these five
     * results apart.
     */
    public static int REQUEST_IMAGE = 0x111;
    public static int CAPTURE_IMAGE = 0x123;

    public static int REQUEST_SHOP = 0x112;
    public static int CAPTURE_ShOP = 0x124;


    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_name)
    TextView titleName;

    @BindView(R.id.tv_shop_name)
    EditText tvShopName;
    @BindView(R.id.iv_shop_tag)
    ImageView ivShopTag;
    @BindView(R.id.ll_shop_logo)
    LinearLayout llShopLogo;
    @BindView(R.id.tv_service_mobile)
    EditText tvServiceMobile;
    @BindView(R.id.tv_shop_cate)
    TextView tvShopCate;
    @BindView(R.id.ll_shop_cate)
    LinearLayout llShopCate;
    @BindView(R.id.tv_shop_intro)
    EditText tvShopIntro;
    @BindView(R.id.bt_commit)
    Button btCommit;
    @BindView(R.id.iv_shop_banner)
    ImageView ivShopBanner;
    @BindView(R.id.ll_shop_banner)
    LinearLayout llShopBanner;
    @BindView(R.id.tv_contact)
    EditText tvContact;
    @BindView(R.id.tv_contact_phone)
    EditText tvContactPhone;
    @BindView(R.id.et_shop_address)
    TextView etShopAddress;
    @BindView(R.id.iv_select_address)
    ImageView ivSelectAddress;


    /**
     * The picker is built in initView but only gets its data and selection listener once
     * requestCate succeeds; until then it opens empty.
     */
    private OptionsPickerView pvOptions;
    private Data dataInfo;
    /**
     * This is the category id sent on submit. It starts from dataInfo and is replaced by the
     * picker's choice: the child's id when the chosen parent has children, otherwise the parent's
     * id.
     */
    private String cate_id;
    /**
     * The coordinates stay 0.0 unless they are parsed from dataInfo or set by the map result, and
     * they are sent as they are.
     */
    private double shoplat;
    private double shoplng;

    private ImageCaptureManager captureManager; // 相机拍照处理类
    /**
     * requestCate replaces this with the server's list, and the picker listener indexes it with
     * the same positions the picker uses for options1Items.
     */
    private List<Cate> cates = new ArrayList<>();
    private List<Childrens> childrenses = new ArrayList<>();

    /**
     * Parent titles go here, while options2Items holds one list of child titles per parent, so
     * index i in both lists matches cates.get(i).
     */
    private ArrayList<String> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_base_info);
        ButterKnife.bind(this);

        initView();
    }


    private void initView() {
        captureManager = new ImageCaptureManager(this);

          /*进入页面时默认隐藏软键盘*/
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // When the extra is missing, dataInfo is null, so the fields stay blank and cate_id stays
        // null, and submit is refused until a category is picked.
        dataInfo = (Data) getIntent().getSerializableExtra("data");

        titleName.setText(R.string.基本资料);

        if (dataInfo != null) {
            tvShopName.setText(dataInfo.title);
            // The current logo and banner are only displayed from their server file names; they
            // are not put into myPhotopath or myShoppath. The sheet therefore still offers
            // take/choose, and submit attaches no image unless a new one is picked.
            MyGlideUtils.setImg(this, ivShopTag, "http://img.example/attachs/" + dataInfo.logo);
            MyGlideUtils.setImg(this, ivShopBanner, "http://img.example/attachs/" + dataInfo.banner);
            tvServiceMobile.setText(dataInfo.phone);
            tvShopIntro.setText(dataInfo.intro);
            tvShopCate.setText(dataInfo.cate_title);
            tvContact.setText(dataInfo.contact);
            tvContactPhone.setText(dataInfo.mobile);
            cate_id = dataInfo.cate_id;
            etShopAddress.setText(dataInfo.addr);
            // Coordinates arrive as strings, already in the server's system, and are sent back as
            // they came.
            if (!TextUtils.isEmpty(dataInfo.lat))
                shoplat=Double.parseDouble(dataInfo.lat);
            if (!TextUtils.isEmpty(dataInfo.lng))
                shoplng=Double.parseDouble(dataInfo.lng);
        }


        pvOptions = new OptionsPickerView(this);
        pvOptions.setCancelable(true);

        // The category request starts last so that pvOptions already exists when its callback
        // fills it.
        requestCate();
    }


    @OnClick({R.id.title_back, R.id.ll_shop_logo, R.id.ll_shop_banner, R.id.ll_shop_cate, R.id.bt_commit,R.id.iv_select_address})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_shop_logo://店铺头像
                // An empty path list opens the take/choose sheet (type 1); a held image opens the
                // preview/delete sheet (type 2).
                if (myPhotopath == null || myPhotopath.size() == 0)
                    ActionSheetDialogNoTitle(1);
                else
                    ActionSheetDialogNoTitle(2);
                break;
            case R.id.ll_shop_banner:
                if (myShoppath == null || myShoppath.size() == 0)
                    ActionShopDialogNoTitle(1);
                else
                    ActionShopDialogNoTitle(2);
                break;
            case R.id.ll_shop_cate:
                pvOptions.show();
                break;
            case R.id.title_back:
                finish();
                break;
            case R.id.bt_commit:
                String shopname = tvShopName.getText().toString().trim();
                String contact = tvContact.getText().toString().trim();
                String contactphone = tvContactPhone.getText().toString().trim();
                String shopAddress = etShopAddress.getText().toString().trim();
                String servicephone = tvServiceMobile.getText().toString().trim();
                String shopIntro = tvShopIntro.getText().toString().trim();
                // All seven values must be non-empty, and cate_id is empty when it was neither
                // loaded nor picked. Images and coordinates are optional.
                if (!TextUtils.isEmpty(shopname) && !TextUtils.isEmpty(servicephone) && !TextUtils.isEmpty(shopIntro) && !TextUtils.isEmpty(cate_id) && !TextUtils.isEmpty(contact) && !TextUtils.isEmpty(contactphone)&& !TextUtils.isEmpty(shopAddress)) {
                    requestopen(shopname, contact, contactphone, servicephone, cate_id, shopIntro, shopAddress);
                } else {
                    MyToast.getInstance().showToast(R.string.请将信息补充完整, SuperToast.Background.BLUE);
                }
                break;
            case R.id.iv_select_address:
                // The map's result comes back with request code 0 and is handled at the end of
                // onActivityResult.
                Intent intent = new Intent(this, MapActivity.class);
                intent.putExtra("type","Register");
                startActivityForResult(intent,0);

        }

    }

    /**
     * Both sheets share this field. Each call replaces it, and the item listener dismisses
     * whatever the field holds, which is the sheet just shown.
     */
    private ActionSheetDialog dialog;

    /**
     * Type 1 starts the camera with code 1 or the gallery with REQUEST_IMAGE. Type 2 previews or
     * deletes the held logo. Deleting restores the placeholder and empties the list, so the next
     * tap offers take/choose again.
     */
    private void ActionSheetDialogNoTitle(int type) {
        View v = getWindow().getDecorView();

        String[] stringItems;

        if (type == 1)
            stringItems = new String[]{getString(R.string.拍照), getString(R.string.从相册选择)};
        else
            stringItems = new String[]{getString(R.string.预览), getString(R.string.删除)};

        dialog = new ActionSheetDialog(this, stringItems, v);
        dialog.isTitleShow(false).show();
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (type == 1) {
                    if (position == 0) {
                        try {
                            Intent intent = captureManager.dispatchTakePictureIntent();
                            startActivityForResult(intent, 1);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else {
                        MultiImageSelector.create()
                                .multi()
                                .count(1)
                                .start(ShopBasicInfoActivity.this, REQUEST_IMAGE);
                    }
                } else {
                    if (position == 0) {
                        Intent intent = new Intent();
                        intent.setClass(ShopBasicInfoActivity.this, PreviewActivity.class);
                        // The cast holds because the list is either the initial ArrayList or the
                        // ArrayList returned by getStringArrayListExtra.
                        intent.putStringArrayListExtra("photos", (ArrayList<String>) myPhotopath);
                        startActivity(intent);
                    } else {
                        //删除图片
                        MyGlideUtils.setLocalImg(ShopBasicInfoActivity.this, ivShopTag, R.mipmap.ic_shop_add);
                        myPhotopath.clear();
                    }
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * This mirrors the logo sheet for the banner, using camera code 2, REQUEST_SHOP, ivShopBanner
     * and myShoppath.
     */
    private void ActionShopDialogNoTitle(int type) {
        View v = getWindow().getDecorView();

        String[] stringItems;

        if (type == 1)
            stringItems = new String[]{getString(R.string.拍照), getString(R.string.从相册选择)};
        else
            stringItems = new String[]{getString(R.string.预览), getString(R.string.删除)};

        dialog = new ActionSheetDialog(this, stringItems, v);
        dialog.isTitleShow(false).show();
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (type == 1) {
                    if (position == 0) {
                        try {
                            Intent intent = captureManager.dispatchTakePictureIntent();
                            startActivityForResult(intent, 2);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else {
                        MultiImageSelector.create()
                                .multi()
                                .count(1)
                                .start(ShopBasicInfoActivity.this, REQUEST_SHOP);
                    }
                } else {
                    if (position == 0) {
                        Intent intent = new Intent();
                        intent.setClass(ShopBasicInfoActivity.this, PreviewActivity.class);
                        intent.putStringArrayListExtra("photos", (ArrayList<String>) myShoppath);
                        startActivity(intent);
                    } else {
                        //删除图片
                        MyGlideUtils.setLocalImg(ShopBasicInfoActivity.this, ivShopBanner, R.mipmap.ic_shop_add);
                        myShoppath.clear();
                    }
                }
                dialog.dismiss();
            }
        });
    }

    /*获取店铺分类*/
    public void requestCate() {

        // The request body is an empty JSON object, "{}".
        JSONObject jsonObject = new JSONObject();
        String data = jsonObject.toString();

        CustomeroadingIndicatorDialog.showProgressDialog(this);
        Call<BizResponse> request = HttpUtils.requestData("biz/account/cate", data);
        request.enqueue(new retrofit2.Callback<BizResponse>() {
            @Override
            public void onResponse(Call<BizResponse> call, Response<BizResponse> response) {

                CustomeroadingIndicatorDialog.dismiss();
                BizResponse bizResponse = response.body();
                if (bizResponse == null) {
                    MyToast.getInstance().showToast(R.string.网络异常, SuperToast.Background.GRAY);
                    return;
                }

                // An error value of "0" means success; any other value shows the server's message
                // instead.
                if (bizResponse.error.equals("0")) {
                    Data data = bizResponse.data;
                    cates = data.cate;

                    for (int i = 0; i < cates.size(); i++) {

                        options1Items.add(cates.get(i).title);       //父级名字

                        // Missing child lists are replaced with empty ones, so the size checks
                        // here and in the selection listener work on every parent.
                        if (cates.get(i).childrens == null) {
                            cates.get(i).childrens = new ArrayList<>();
                        }
                        childrenses = cates.get(i).childrens;

                        ArrayList<String> ptions2Itemsi = new ArrayList<>();

                        for (int j = 0; j < childrenses.size(); j++) {
                            ptions2Itemsi.add(childrenses.get(j).title);
                        }

                        if (i == 0 && ptions2Itemsi.size() == 0) {     //若第一个父级下没有子级，就设置第一个子级集合为空字符串，防止OptionsPickerView的下标越界问题
                            ptions2Itemsi.add("");
                        }

                        options2Items.add(ptions2Itemsi);
                    }

                    // With no parents the picker gets no data and no cyclic setting, though the
                    // listener below is still set.
                    if (options1Items.size() != 0) {
                        pvOptions.setPicker(options1Items, options2Items, true);
                        pvOptions.setCyclic(false, false, false);
                    }

                    pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3) {

                            // For example, picking parent 2 and row 1 when that parent has
                            // children sets cate_id to child 1's id and the label to
                            // "ParentTitle-ChildTitle". If the parent has no children, the
                            // parent's own id and title are used.
                            if (cates.get(options1) != null & cates.get(options1).childrens.size() != 0) {     //选中父级及子级
                                cate_id = cates.get(options1).childrens.get(option2).cate_id;
                                tvShopCate.setText(cates.get(options1).title + "-" + cates.get(options1).childrens.get(option2).title);
                            } else {
                                cate_id = cates.get(options1).cate_id;                 //仅选中父级
                                tvShopCate.setText(cates.get(options1).title);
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

    /**
     * Each list holds the local path of a newly chosen logo or banner. An empty list means no file
     * of that kind is attached on submit.
     */
    List<String> myPhotopath = new ArrayList<>();
    List<String> myShoppath = new ArrayList<>();


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The camera path is the one captureManager recorded when it built the capture intent, and
        // the list is reset to hold only that path.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                String fileName = captureManager.getCurrentPhotoPath();
                myPhotopath.clear();
                myPhotopath.add(fileName);
                Glide.with(ShopBasicInfoActivity.this).load(new File(fileName)).into(ivShopTag);
            }
        } else if (requestCode == REQUEST_IMAGE) {
            if (resultCode == RESULT_OK) {
                // The gallery result replaces the list outright. count(1) limits the pick to one
                // image, and it is shown only when exactly one path came back.
                myPhotopath = data.getStringArrayListExtra(MultiImageSelector.EXTRA_RESULT);
                if (myPhotopath.size() == 1) {
                    Glide.with(ShopBasicInfoActivity.this).load(new File(myPhotopath.get(0))).into(ivShopTag);
                }
            }
        }

        // This is a separate if, not else, so the banner and map checks run after the logo checks;
        // each request code matches one branch only.
        if (requestCode == 2) {
            if (resultCode == RESULT_OK) {
                String fileName = captureManager.getCurrentPhotoPath();
                myShoppath.clear();
                myShoppath.add(fileName);
                Glide.with(ShopBasicInfoActivity.this).load(new File(fileName)).into(ivShopBanner);
            }
        } else if (requestCode == REQUEST_SHOP) {

            if (resultCode == RESULT_OK) {
                myShoppath = data.getStringArrayListExtra(MultiImageSelector.EXTRA_RESULT);

                if (myShoppath.size() == 1) {
                    Glide.with(ShopBasicInfoActivity.this).load(new File(myShoppath.get(0))).into(ivShopBanner);
                }
            }
        }
        // The address is the snippet followed directly by the title, with no separator. The picked
        // coordinates are converted to the server's system once, here, and overwrite the loaded ones.
        if(resultCode==RESULT_OK&&requestCode==0){
            // MapActivity returns the chosen place as the PoiItem extra "item".
            PoiItem poiItem = data.getExtras().getParcelable("item");
            etShopAddress.setText(poiItem.getSnippet()+poiItem.getTitle());
            // Latitude and longitude each come from a separate conversion call made with the same
            // input point.
            shoplat=Utils.gaode_bd_encrypt(poiItem.getLatLonPoint().getLatitude(),poiItem.getLatLonPoint().getLongitude()).latitude;
            shoplng=Utils.gaode_bd_encrypt(poiItem.getLatLonPoint().getLatitude(),poiItem.getLatLonPoint().getLongitude()).longitude;
            Log.e("xxxx",""+shoplat);
            Log.e("xxxxx11",""+shoplng);

        }

    }


    /*店铺基本资料*/
    public void requestopen(String shopname, String constact, String mobile, String phone, String tcate_id, String intro, String address) {
        RequestParams params = new RequestParams();

        // Every field comes from the arguments except cate_id, lat and lng, which are read from
        // the activity's fields.
        JSONObject jsonObject = new JSONObject();
        // JSONObject.put with a double throws only for NaN or infinite values. Such an error is
        // caught and logged, and the body is sent with the fields added so far.
        try {
            jsonObject.put("title", shopname);  //店铺名称
            jsonObject.put("contact", constact);  //联系人
            jsonObject.put("mobile", mobile);  //联系方式
            jsonObject.put("phone", phone);    //店铺联系方式
            jsonObject.put("cate_id", cate_id);
            jsonObject.put("intro", intro);
            jsonObject.put("addr", address);
            // The stored coordinates are already in the server's system, so repeated submits never
            // convert twice.
            jsonObject.put("lat", shoplat);
            jsonObject.put("lng", shoplng);
            Log.e("xxxxxxxxxxxxlat",""+shoplat);
            Log.e("xxxxxxxxxxlng",""+shoplng);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String data = jsonObject.toString();

        // The JSON string travels as the "data" form part, and the images go as the file parts
        // "logo" and "banner".
        params.addFormDataPart("data", data);
        //头像
        if (myPhotopath.size() != 0) {
            String idPic = myPhotopath.get(0);
            // The picked image is decoded at 280×280 and saved as a copy in the cache directory,
            // and that copy is attached.
            Bitmap idbitmap = Utils.convertToBitmap(idPic, 280, 280);

            // For example, /sdcard/DCIM/a.jpg is written to <cacheDir>/logo_a.jpg, so picking the
            // same file again overwrites the earlier copy.
            String idOut = new File(getCacheDir(), "logo_" + new File(idPic).getName()).getAbsolutePath();
            Utils.saveBitmap2file(idbitmap, idOut);

            params.addFormDataPart("logo", new File(idOut));
        }

        //banner
        if (myShoppath.size() != 0) {
            String ishopPic = myShoppath.get(0);
            // The banner is scaled the same way to 280×280 and cached with a "banner_" prefix.
            Bitmap shopbitmap = Utils.convertToBitmap(ishopPic, 280, 280);

            String shopOut = new File(getCacheDir(), "banner_" + new File(ishopPic).getName()).getAbsolutePath();
            Utils.saveBitmap2file(shopbitmap, shopOut);

            params.addFormDataPart("banner", new File(shopOut));
        }

        CustomeroadingIndicatorDialog.showProgressDialog(this);
        // Both callbacks dismiss the progress dialog before showing any message.
        HttpUtils.requestFileData("biz/shop/shop/base", params, new BaseHttpRequestCallback<BizResponse>() {
            @Override
            public void onFailure(int errorCode, String msg) {
                super.onFailure(errorCode, msg);
                CustomeroadingIndicatorDialog.dismiss();
                MyToast.getInstance().showToast(R.string.网络异常, SuperToast.Background.GRAY);
            }

            @Override
            protected void onSuccess(Headers headers, BizResponse bizResponse) {
                super.onSuccess(headers, bizResponse);
                CustomeroadingIndicatorDialog.dismiss();

                if (bizResponse.error.equals("0")) {
                    // The event is posted before finish so that subscribers listening for
                    // "shop_set" can reload the shop data.
                    EventBus.getDefault().post(new RefreshEvent("shop_set"));
                    MyToast.getInstance().showToast(getString(R.string.修改成功), SuperToast.Background.GRAY);
                    finish();
                } else {
                    MyToast.getInstance().showToast(bizResponse.message, SuperToast.Background.GRAY);
                }
            }
        });

    }

}
