/*
 * Screen where a shop submits a business licence number, a company name and one photo for
 * verification. initData reads the "verify" extra: state "-1" enables editing, while "0" and "1"
 * fill the fields from the server record and lock every control. Tapping the photo frame opens an
 * action sheet to take or pick a photo, or, once a photo exists, to preview or delete it.
 * onActivityResult stores the chosen path in myPhotopath, which both the save check and the upload
 * read. requestData uploads JSON text plus a scaled copy of the photo; on success it posts
 * RefreshEvent("verify") and closes the screen.
 */
package com.pellaren.communitybiz.activity;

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
import com.pellaren.communitybiz.R;
import com.pellaren.communitybiz.dialog.ActionSheetDialog;
import com.pellaren.communitybiz.interfaces.OnOperItemClickL;
import com.pellaren.communitybiz.model.BizResponse;
import com.pellaren.communitybiz.model.RefreshEvent;
import com.pellaren.communitybiz.model.Verify;
import com.pellaren.communitybiz.utils.CustomeroadingIndicatorDialog;
import com.pellaren.communitybiz.utils.HttpUtils;
import com.pellaren.communitybiz.utils.ImageCaptureManager;
import com.pellaren.communitybiz.utils.MyGlideUtils;
import com.pellaren.communitybiz.utils.MyToast;
import com.pellaren.communitybiz.utils.Utils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;

import okhttp3.Headers;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 营业执照
 */

public class BusinessLicenseActivity extends BaseActivity {
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.iv_my_photo)
    ImageView ivMyPhoto;
    @BindView(R.id.fL_add_my_photo)
    FrameLayout fLAddMyPhoto;
    @BindView(R.id.bt_keep)
    Button btKeep;
    @BindView(R.id.et_id_company)
    EditText etIdCompany;
    @BindView(R.id.et_business_num)
    EditText etBusinessNum;
    /**
     * Paths of the chosen photo; an empty list means no photo, which blocks saving and switches
     * the action sheet to its capture menu.
     */
    List<String> myPhotopath = new ArrayList<>();
    private ImageCaptureManager captureManager;
    /**
     * Request code used for the image selector result; the camera uses the literal request code 1
     * instead.
     */
    static int REQUEST_IMAGE = 273;
    static int CAPTURE_IMAGE = 291;
    /**
     * Stays null when the extra is missing, in which case no branch in initData runs and the
     * controls keep their layout defaults.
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
        titleName.setText(R.string.营业执照);
        verify = (Verify) getIntent().getSerializableExtra("verify");
        if (verify != null) {
            // Comparing on the literal first avoids calling equals on a null state here.
            if ("-1".equals(verify.verify_yyzz)) {
                etBusinessNum.setEnabled(true);
                etIdCompany.setEnabled(true);
                fLAddMyPhoto.setEnabled(true);
                btKeep.setEnabled(true);
                btKeep.setText(R.string.保存);
                btKeep.setBackgroundResource(R.drawable.bg_btn_orange);
            } else if (verify.verify_yyzz.equals("0")) {
                etBusinessNum.setText(verify.yz_number);
                etIdCompany.setText(verify.company_name);
                // In the locked states the photo is shown from the image host path plus
                // verify.yz_photo, while myPhotopath stays empty.
                MyGlideUtils.setImg(this, ivMyPhoto, "http://img.example/attachs/" + verify.yz_photo);
                btKeep.setText(R.string.认证中);
                btKeep.setBackgroundResource(R.drawable.bg_gray);
                etBusinessNum.setEnabled(false);
                etIdCompany.setEnabled(false);
                fLAddMyPhoto.setEnabled(false);
                btKeep.setEnabled(false);
            } else if ("1".equals(verify.verify_yyzz)) {
                etBusinessNum.setText(verify.yz_number);
                etIdCompany.setText(verify.company_name);
                MyGlideUtils.setImg(this, ivMyPhoto, "http://img.example/attachs/" + verify.yz_photo);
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
            case R.id.title_back:
                finish();
                break;
            case R.id.fL_add_my_photo:
                // An empty list opens menu type 1 (take or pick); otherwise menu type 2 (preview
                // or delete).
                if (myPhotopath == null || myPhotopath.size() == 0) {
                    ActionSheetDialogNoTitle(1);
                } else {
                    ActionSheetDialogNoTitle(2);
                }
                break;
            case R.id.bt_keep:
                String num = etBusinessNum.getText().toString().trim();
                String com = etIdCompany.getText().toString().trim();
                // All three inputs are required; trimming makes a field of only spaces count as
                // empty.
                if (TextUtils.isEmpty(num) || TextUtils.isEmpty(com) || myPhotopath.size() == 0) {
                    MyToast.getInstance().showToast(R.string.请将信息补充完整, SuperToast.Background.BLUE);
                } else {
                    requestData(num, com);
                }
                break;
        }

    }

    //底部弹出菜单
    private void ActionSheetDialogNoTitle(final int type) {
        final View view = this.getWindow().getDecorView();
        final String[] items;
        // Item position 0 is the first string in either menu, which the click handler below relies
        // on.
        if (type == 1) {
            items = new String[]{getString(R.string.拍照), getString(R.string.从相册选择)};
        } else {
            items = new String[]{getString(R.string.预览), getString(R.string.删除)};
        }

        final ActionSheetDialog dialog = new ActionSheetDialog(this, items, view);
        dialog.isTitleShow(false).show();

        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (type == 1) {
                    if (position == 0) {
                        try {
                            // If dispatchTakePictureIntent throws IOException, the trace is
                            // printed and no camera opens, but the dialog is still dismissed
                            // below. Request code 1 matches the camera branch in onActivityResult.
                            Intent intent = captureManager.dispatchTakePictureIntent();
                            startActivityForResult(intent, 1);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // count(1) limits the selection to a single image; the result arrives in
                        // onActivityResult under REQUEST_IMAGE.
                        MultiImageSelector.create().multi().count(1).start(BusinessLicenseActivity.this, REQUEST_IMAGE);
                    }
                } else {
                    if (position == 0) {
                        Intent intent = new Intent();
                        intent.setClass(BusinessLicenseActivity.this, PreviewActivity.class);
                        // The cast holds because myPhotopath is created as an ArrayList and later
                        // replaced only by getStringArrayListExtra.
                        intent.putStringArrayListExtra("photos", (ArrayList<String>) myPhotopath);
                        startActivity(intent);
                    } else {
                        // Deleting restores the placeholder and empties the list, so the next tap
                        // shows the capture menu and saving is refused until a new photo is
                        // chosen.
                        MyGlideUtils.setLocalImg(BusinessLicenseActivity.this, ivMyPhoto, R.mipmap.ic_shop_add);
                        myPhotopath.clear();
                    }
                }
                // Runs after every item choice, so the sheet closes whichever option was picked.
                dialog.dismiss();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) { // 来自我们拍照
            if (resultCode == RESULT_OK) {
                String fileName = captureManager.getCurrentPhotoPath();// 获取刚才我照相后，那个临时文件的地址
                // Clearing first keeps only the new photo, so a retake replaces the previous
                // choice.
                myPhotopath.clear();
                myPhotopath.add(fileName);
                Glide.with(this).load(new File(fileName)).into(ivMyPhoto);
            }
        } else if (requestCode == REQUEST_IMAGE) { // 来自MultiImageSelector窗口的图片结果
            if (resultCode == RESULT_OK) {
                // This replaces the list object itself; a cancelled pick returns a different
                // result code and leaves the earlier photo in place.
                myPhotopath = data.getStringArrayListExtra("select_result");
                if (myPhotopath.size() == 1) { // 当只有1张图时，显示大图，就是形象照片那种规模
                    Glide.with(this).load(new File(myPhotopath.get(0))).into(ivMyPhoto);
                }
            }
        }

    }

    /**
     * Called only after onClick has checked that myPhotopath holds at least one path, so reading
     * element 0 is within range.
     */
    public void requestData(String num, String company) {
        RequestParams requestParams = new RequestParams();
        JSONObject object = new JSONObject();
        try {
            object.put("yz_number", num);
            object.put("company_name", company);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String data = object.toString();
        // The "data" part carries the JSON text, for example
        // {"yz_number":"123","company_name":"Acme"} for inputs 123 and Acme.
        requestParams.addFormDataPart("data", data);
        String id_picPath = myPhotopath.get(0);
        // The bitmap from convertToBitmap with 280, 280 is saved to a copy in the cache directory,
        // and that copy is the file attached below.
        Bitmap id_pic = Utils.convertToBitmap(id_picPath, 280, 280);
        // The copy is named after the source file, so IMG_1.jpg becomes yz_photo_IMG_1.jpg in the
        // cache directory, and the same source always maps to the same copy path.
        String id_picUpload = new File(getCacheDir(), "yz_photo_" + new File(id_picPath).getName()).getAbsolutePath();
        Utils.saveBitmap2file(id_pic, id_picUpload);
        requestParams.addFormDataPart("yz_photo", new File(id_picUpload));
        // The progress dialog is dismissed in both the success and failure callbacks.
        CustomeroadingIndicatorDialog.showProgressDialog(this);
        HttpUtils.requestFileData("biz/shop/shop/yyzy", requestParams, new BaseHttpRequestCallback<BizResponse>() {
            @Override
            protected void onSuccess(Headers headers, BizResponse bizResponse) {
                super.onSuccess(headers, bizResponse);
                CustomeroadingIndicatorDialog.dismiss();
                // An error of "0" means the server accepted the data: the event tells subscribers
                // to refresh verification state before this screen finishes. Any other value shows
                // the server's message and keeps the form open.
                if (bizResponse.error.equals("0")) {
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
