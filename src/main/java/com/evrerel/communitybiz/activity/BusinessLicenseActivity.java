/*
 * Lets the user enter a company number, a company name and one photo, and submit them. The Verify
 * passed in the intent decides whether the form is editable or shows stored values read-only. The
 * photo comes from the camera or a single-image picker through onActivityResult and lives in
 * myPhotopath, which every branch treats as holding at most one entry. The save button checks all
 * three inputs; requestData then compresses the photo, uploads it with the text as a multipart
 * form, and closes the screen when the error code is "0".
 */
package com.evrerel.communitybiz.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;
import cn.finalteam.okhttpfinal.RequestParams;

import com.bumptech.glide.Glide;
import com.github.johnpersano.supertoasts.SuperToast;
import com.evrerel.communitybiz.R;
import com.evrerel.communitybiz.dialog.ActionSheetDialog;
import com.evrerel.communitybiz.interfaces.OnOperItemClickL;
import com.evrerel.communitybiz.model.BizResponse;
import com.evrerel.communitybiz.model.Global;
import com.evrerel.communitybiz.model.RefreshEvent;
import com.evrerel.communitybiz.model.Verify;
import com.evrerel.communitybiz.utils.CustomeroadingIndicatorDialog;
import com.evrerel.communitybiz.utils.HttpUtils;
import com.evrerel.communitybiz.utils.ImageCaptureManager;
import com.evrerel.communitybiz.utils.MyGlideUtils;
import com.evrerel.communitybiz.utils.MyToast;
import com.evrerel.communitybiz.utils.ToastUtil;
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

public class BusinessLicenseActivity extends BaseActivity {

    /**
     * Request codes that onActivityResult uses to tell a picker result from a camera result; they
     * only need to differ from each other.
     */
    static int REQUEST_IMAGE = 0x111;
    static int CAPTURE_IMAGE = 0x123;

    private ImageCaptureManager captureManager; // 相机拍照处理类

    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.et_business_num)
    EditText etBusinessNum;
    @BindView(R.id.iv_my_photo)
    ImageView ivMyPhoto;
    @BindView(R.id.fL_add_my_photo)
    FrameLayout fLAddMyPhoto;
    @BindView(R.id.bt_keep)
    Button btKeep;
    @BindView(R.id.et_id_company)
    EditText etIdCompany;


    /**
     * Read from the intent extra "verify" in initData. If it is null, no branch runs and the form
     * keeps the state the layout gives it.
     */
    public Verify verify;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_license);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        captureManager = new ImageCaptureManager(this);
        // Created before the verify branches because the read-only branches add the stored photo's
        // address to it.
        myPhotopath = new ArrayList<>();
        titleName.setText(R.string.营业执照);
        verify = (Verify) getIntent().getSerializableExtra("verify");
        if (verify != null) {
            if ("-1".equals(verify.verify_yyzz)) {//-1没认证    0，认证中     1：认证通过
                etBusinessNum.setEnabled(true);
                etIdCompany.setEnabled(true);
                fLAddMyPhoto.setEnabled(true);
                btKeep.setEnabled(true);
                btKeep.setText(R.string.保存);
                btKeep.setBackgroundResource(R.drawable.bg_btn_orange);
            } else if (verify.verify_yyzz.equals("0")) {
                //不可修改
                //证件编号
                etBusinessNum.setText(verify.yz_number);
                etIdCompany.setText(verify.company_name);
                // Storing the remote photo keeps myPhotopath non-empty, so the photo area would
                // offer preview rather than capture; the area is also disabled here.
                myPhotopath.add ("http://www.shop-host.example/attachs/" + verify.yz_photo);
                MyGlideUtils.setImg (this, ivMyPhoto, "http://www.shop-host.example/attachs/" + verify.yz_photo);
                btKeep.setText (R.string.认证中);
                btKeep.setBackgroundResource (R.drawable.bg_gray);
                etBusinessNum.setEnabled (false);
                etIdCompany.setEnabled (false);
                fLAddMyPhoto.setEnabled (false);
                btKeep.setEnabled (false);
            } else if ("1".equals(verify.verify_yyzz)) {
                etBusinessNum.setText(verify.yz_number);
                etIdCompany.setText(verify.company_name);
                myPhotopath.add("http://www.shop-host.example/attachs/" + verify.yz_photo);
                MyGlideUtils.setImg(this, ivMyPhoto, "http://www.shop-host.example/attachs/" + verify.yz_photo);
                //已通过
                btKeep.setText(R.string.认证通过);
                btKeep.setBackgroundResource(R.drawable.bg_gray);
                etBusinessNum.setEnabled(false);
                etIdCompany.setEnabled(false);
                fLAddMyPhoto.setEnabled(false);
                btKeep.setEnabled(false);
            }
        }

    }

    @OnClick({R.id.title_back, R.id.fL_add_my_photo, R.id.bt_keep})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back://返回
                finish();
                break;
            case R.id.fL_add_my_photo://添加营业执照照片
                // The list decides the menu: when it is empty, tapping offers camera or gallery
                // (type 1); otherwise it offers preview or delete (type 2). This keeps the screen
                // to one photo.
                if (myPhotopath == null || myPhotopath.size() == 0) {
                    ActionSheetDialogNoTitle(1);
                } else {
                    ActionSheetDialogNoTitle(2);
                }
                break;
            case R.id.bt_keep://保存

                // Both inputs are trimmed, so text made only of spaces counts as empty and fails
                // the check below.
                String yz_number = etBusinessNum.getText().toString().trim();//营业执照号码
                String company_name = etIdCompany.getText().toString().trim();//企业名称
                // This check is the only guard for myPhotopath.get(0) in requestData, so it must
                // stay ahead of that call.
                if (TextUtils.isEmpty(yz_number)
                        || TextUtils.isEmpty(company_name)
                        || myPhotopath.size() == 0) {
                    MyToast.getInstance().showToast(R.string.请将信息补充完整, SuperToast.Background.BLUE);
                    return;
                }
                requestData(yz_number, company_name);
                break;
        }
    }

    private void ActionSheetDialogNoTitle(final int type) {

        final View decorView = getWindow().getDecorView();
        String[] stringItems = null;
        // type fixes both the labels and how the listener reads a position: position 0 is camera
        // or preview, anything else is gallery or delete.
        if (type == 1) {
            stringItems = new String[]{getString(R.string.拍照), getString(R.string.从相册选择)};
        } else {
            stringItems = new String[]{getString(R.string.预览), getString(R.string.删除)};
        }
        final ActionSheetDialog dialog = new ActionSheetDialog(this, stringItems, decorView);
        dialog.isTitleShow(false).show();
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The gallery choice uses count(1), so the picker returns at most one path,
                // matching the single slot in myPhotopath.
                if (type == 1) {
                    if (position == 0) {
                        try {
                            // dispatchTakePictureIntent can throw IOException; the exception is
                            // only printed and no camera opens, so myPhotopath stays empty.
                            Intent cameraI = captureManager.dispatchTakePictureIntent();
                            BusinessLicenseActivity.this.startActivityForResult(cameraI, CAPTURE_IMAGE);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // 选择图片
                        MultiImageSelector.create()
                                .multi()
                                .count(1)
                                .start(BusinessLicenseActivity.this, REQUEST_IMAGE);
                    }
                } else {
                    if (position == 0) {
                        // The preview reads the photos from Global.selectedPhotos, which here is
                        // the same list object, not a copy. The "path" extra marks a local file;
                        // server photos start with http and go without it.
                        Global.selectedPhotos = myPhotopath;
                        Intent intent = new Intent();
                        intent.setClass(BusinessLicenseActivity.this, PreviewActivity.class);
                        if (!myPhotopath.get(0).startsWith("http")) {
                            intent.putExtra("path", "load");
                        }
                        startActivity(intent);
                    } else {
                        // Delete restores the add placeholder and empties the list, so the next
                        // tap on the photo area offers the camera and gallery again.
                        MyGlideUtils.setLocalImg(BusinessLicenseActivity.this, ivMyPhoto, R.mipmap.ic_shop_add);
                        myPhotopath.clear();
                    }
                }
                dialog.dismiss();
            }
        });
    }


    List<String> myPhotopath;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes, and results that are not RESULT_OK, are ignored,
        // leaving the current photo as it was.
        if (requestCode == CAPTURE_IMAGE) {
            if (resultCode == RESULT_OK) {
                // The camera writes to the path captureManager chose before launch, so the path is
                // read back from there instead of from data.
                String path = captureManager.getCurrentPhotoPath();
                myPhotopath.add(path);
                Glide.with(this)
                        .load(new File(path))
                        .into(ivMyPhoto);
            }
        } else if (requestCode == REQUEST_IMAGE) {
            if (resultCode == RESULT_OK) {
                // The picker result replaces the list rather than adding to it. The image is shown
                // only when exactly one path came back.
                myPhotopath = data.getStringArrayListExtra("select_result");
                if (myPhotopath.size() == 1) {
                    Glide.with(this)
                            .load(new File(myPhotopath.get(0)))
                            .into(ivMyPhoto);
                }
            }
        }
    }

    public void requestData(String yz_number, String company_name) {
        RequestParams requestParams = new RequestParams();
        // The two text fields travel as one JSON string in the form part "data". On a
        // JSONException the object is sent with whatever keys were put before the failure.
        JSONObject object = new JSONObject();

        try {
            object.put("yz_number", yz_number);
            object.put("company_name", company_name);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String data = object.toString();
        requestParams.addFormDataPart("data", data);
        // The photo is compressed into a copy in the cache directory, leaving the source untouched.
        // The copy is then uploaded as yz_photo.
        String idPic = myPhotopath.get(0);
        // Example: a picked file /storage/DCIM/a.jpg is compressed to yz_photo_a.jpg in the cache
        // directory. A later submit of a file with the same name targets the same copy path.
        String compressedPic = new File(getCacheDir(), "yz_photo_" + new File(idPic).getName()).getPath();
        Utils.compressPicture(idPic, compressedPic);
        requestParams.addFormDataPart("yz_photo", new File(compressedPic));
        // The progress dialog shown here is dismissed in both onSuccess and onFailure, so every
        // finished request clears it.
        CustomeroadingIndicatorDialog.showProgressDialog(this);
        HttpUtils.requestFileData("biz/shop/shop/yyzy", requestParams, new BaseHttpRequestCallback<BizResponse>() {
            @Override
            protected void onSuccess(Headers headers, BizResponse bizResponse) {
                super.onSuccess(headers, bizResponse);
                CustomeroadingIndicatorDialog.dismiss();
                try {
                    // An error code of "0" means the submission was accepted: a "verify"
                    // RefreshEvent is posted for other subscribers, then the screen closes. Any
                    // other code shows the server's message and keeps the form filled for another
                    // try.
                    if (bizResponse.error.equals("0")) {
                        EventBus.getDefault().post(new RefreshEvent("verify"));
                        MyToast.getInstance().showToast(R.string.提交成功, SuperToast.Background.BLUE);
                        BusinessLicenseActivity.this.finish();
                    } else {
                        MyToast.getInstance().showToast(bizResponse.message, SuperToast.Background.GRAY);
                    }
                } catch (Exception e) {
                    ToastUtil.show(getApplication(), getString(R.string.出现异常));
                    Utils.saveCrashInfo2File(e);
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                super.onFailure(errorCode, msg);
                CustomeroadingIndicatorDialog.dismiss();
                MyToast.getInstance().showToast(R.string.网络异常, SuperToast.Background.GRAY);
            }
        });
    }
}
