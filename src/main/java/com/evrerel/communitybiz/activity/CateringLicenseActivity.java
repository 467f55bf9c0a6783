/*
 * Lets a shop submit a catering service licence made of a typed number and one photo, taken with
 * the camera or picked from the gallery. The Verify passed in the intent sets the screen's state:
 * a verify_cy of "-1" leaves the form editable, while "0" or "1" fills in the saved number and
 * photo and disables the controls. The photo frame opens an action sheet whose items depend on
 * whether a photo is held, and camera and gallery results reach myPhotopath through
 * onActivityResult. Saving needs both a number and a photo, then uploads them and, on success,
 * posts a refresh event and closes.
 */
package com.evrerel.communitybiz.activity;

import android.content.Intent;
import android.graphics.Bitmap;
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
import com.evrerel.communitybiz.model.RefreshEvent;
import com.evrerel.communitybiz.model.Verify;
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

public class CateringLicenseActivity extends BaseActivity {
    /**
     * This request code is used for the gallery picker and is matched in onActivityResult.
     */
    static int REQUEST_IMAGE = 273;
    static int CAPTURE_IMAGE = 291;

    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.et_catering_num)
    EditText etCateringNum;
    @BindView(R.id.iv_my_photo)
    ImageView ivMyPhoto;
    @BindView(R.id.fL_add_my_photo)
    FrameLayout fLAddMyPhoto;
    @BindView(R.id.bt_keep)
    Button btKeep;

    private ImageCaptureManager captureManager;
    public Verify verify;
    /**
     * Holds the chosen photo path. Whether it is empty decides which action sheet is shown and
     * whether saving is allowed, and requestData uploads only its first entry.
     */
    List<String> myPhotopath = new ArrayList<>();
    List<String> photos = null;
    private ArrayList<String> selectedPhotos = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_catering_license);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        captureManager = new ImageCaptureManager(this);
        titleName.setText(R.string.服务许可证);
        // Without a Verify extra none of the branches below run, so the controls keep their layout
        // state.
        verify = (Verify) getIntent().getSerializableExtra("verify");
        if (verify != null) {
            // verify_cy is compared as a string, and a value other than "-1", "0" or "1" leaves
            // the controls untouched.
            if ("-1".equals(verify.verify_cy)) {
                etCateringNum.setEnabled(true);
                fLAddMyPhoto.setEnabled(true);
                btKeep.setEnabled(true);

                btKeep.setText(R.string.保存);
                btKeep.setBackgroundResource(R.drawable.bg_btn_orange);
            } else if ("0".equals(verify.verify_cy)) {
                // The saved number and photo are shown read-only, so nothing can be resubmitted
                // from this state.
                etCateringNum.setText(verify.cy_number);
                MyGlideUtils.setImg(this, ivMyPhoto, "http://media.example/attachs/" + verify.cy_photo);
                btKeep.setText(R.string.认证中);
                btKeep.setBackgroundResource(R.drawable.bg_gray);
                etCateringNum.setEnabled(false);
                fLAddMyPhoto.setEnabled(false);
                btKeep.setEnabled(false);
            } else if ("1".equals(verify.verify_cy)) {
                etCateringNum.setText(verify.cy_number);
                MyGlideUtils.setImg(this, ivMyPhoto, "http://media.example/attachs/" + verify.cy_photo);
                btKeep.setText(R.string.认证通过);
                btKeep.setBackgroundResource(R.drawable.bg_gray);
                etCateringNum.setEnabled(false);
                fLAddMyPhoto.setEnabled(false);
                btKeep.setEnabled(false);
            }
        }
    }

    @OnClick({R.id.title_back, R.id.fL_add_my_photo, R.id.bt_keep})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.fL_add_my_photo:
                // Example: with no photo chosen, type 1 offers camera and gallery, and once one is
                // chosen, type 2 offers preview and delete.
                if (myPhotopath == null || myPhotopath.size() == 0) {
                    ActionSheetDialogNoTitle(1);
                } else {
                    ActionSheetDialogNoTitle(2);
                }
                break;
            case R.id.bt_keep:
                String cateringNum = etCateringNum.getText().toString().trim();
                // A non-blank number and a chosen photo are both required before any request is
                // sent.
                if (!TextUtils.isEmpty(cateringNum) && myPhotopath.size() != 0) {
                    requestData(cateringNum);
                } else {
                        MyToast.getInstance().showToast(R.string.请将信息补充完整, SuperToast.Background.BLUE);
                }
                break;
        }
    }

    /**
     * The type fixes both the two item labels and how positions 0 and 1 are handled in the
     * listener, so each array and its branch must stay in the same order.
     */
    private void ActionSheetDialogNoTitle(final int type) {

        final View decorView = getWindow().getDecorView();
        String[] stringItems = null;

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

                if (type == 1) {
                    if (position == 0) {
                        try {
                            // The capture manager prepares the file the camera writes to and
                            // remembers its path for onActivityResult, and an IOException means no
                            // camera is started.
                            Intent takePictureIntent = captureManager.dispatchTakePictureIntent();
                            // Request code 1 is the value onActivityResult checks for the camera
                            // result.
                            startActivityForResult(takePictureIntent, 1);

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // The selector is limited to one image, which matches the single-photo
                        // handling in onActivityResult and requestData.
                        MultiImageSelector.create().multi().count(1)
                                .start(CateringLicenseActivity.this, REQUEST_IMAGE);
                    }
                } else {
                    if (position == 0) {
                        Intent intent = new Intent();
                        intent.setClass(CateringLicenseActivity.this, PreviewActivity.class);
                        intent.putStringArrayListExtra("photos", (ArrayList<String>) myPhotopath);
                        startActivity(intent);
                    } else {
                        // Deleting restores the add placeholder and empties the list, so the next
                        // tap shows the camera and gallery sheet again.
                        MyGlideUtils.setLocalImg(CateringLicenseActivity.this, ivMyPhoto, R.mipmap.ic_shop_add);
                        myPhotopath.clear();
                    }
                }

                // The dialog is dismissed after every choice, including when the camera intent
                // could not be built.
                dialog.dismiss();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                // This is the path remembered when the camera intent was built, and the list is
                // cleared first so it holds only this photo.
                String fileName = captureManager.getCurrentPhotoPath();
                myPhotopath.clear();
                myPhotopath.add(fileName);
                Glide.with(this).load(new File(fileName)).into(ivMyPhoto);
            }
        } else if (requestCode == REQUEST_IMAGE) {
            if (resultCode == RESULT_OK) {
                // The gallery result replaces the list object itself rather than its contents.
                myPhotopath = data.getStringArrayListExtra("select_result");
                // The preview is updated only when exactly one path came back.
                if (myPhotopath.size() == 1) {
                    Glide.with(this).load(new File(myPhotopath.get(0))).into(ivMyPhoto);
                }
            }
        }
    }

    /**
     * Sends the number as JSON in the data form part and the photo as cy_photo. The caller must
     * ensure myPhotopath is not empty, as onClick does.
     */
    public void requestData(String yz_number) {

        RequestParams requestParams = new RequestParams();

        JSONObject object = new JSONObject();
        try {
            object.put("cy_number", yz_number);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String data = object.toString();
        requestParams.addFormDataPart("data", data);
        String idPic = myPhotopath.get(0);
        // The file at the chosen path is passed through Utils with 280, 280 and written to a copy
        // in the cache directory, which is then attached.
        Bitmap bitmap = Utils.convertToBitmap(idPic, 280, 280);
        // The copy is named after the chosen file, so a chosen a.jpg becomes cy_photo_a.jpg in the
        // cache directory and the chosen file itself is not written to.
        String uploadPic = new File(getCacheDir(), "cy_photo_" + new File(idPic).getName()).getAbsolutePath();
        Utils.saveBitmap2file(bitmap, uploadPic);
        requestParams.addFormDataPart("cy_photo", new File(uploadPic));
        // The progress dialog is dismissed in both the success and failure callbacks.
        CustomeroadingIndicatorDialog.showProgressDialog(this);
        HttpUtils.requestFileData("biz/shop/shop/cyzy", requestParams, new BaseHttpRequestCallback<BizResponse>() {
            @Override
            protected void onSuccess(Headers headers, BizResponse bizResponse) {
                super.onSuccess(headers, bizResponse);
                CustomeroadingIndicatorDialog.dismiss();
                // An error value of "0" means the server accepted the upload. Any other value
                // shows the server's message and keeps the screen open for another try.
                if (bizResponse.error.equals("0")) {
                    // This is posted so EventBus subscribers receive a refresh tagged "verify"
                    // before this screen finishes.
                    EventBus.getDefault().post(new RefreshEvent("verify"));
                    MyToast.getInstance().showToast(R.string.提交成功, SuperToast.Background.BLUE);
                    finish();
                } else {
                    MyToast.getInstance().showToast(bizResponse.message, SuperToast.Background.GRAY);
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
