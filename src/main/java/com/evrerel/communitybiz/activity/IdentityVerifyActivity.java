/*
 * Collects a name, an ID card number and two photos, one for the my-photo slot and one for the
 * shop slot, and submits them. initData sets the screen from a Verify passed in the intent, either
 * editable or read-only with the stored values shown. Each photo frame opens an action sheet that
 * either captures or picks an image, or previews or deletes the current one. onActivityResult then
 * stores the chosen path in myPhotopath or myShoppath and shows it. Saving checks that all four
 * inputs are present, and requestFile then uploads resized copies, posts a refresh event and
 * closes the screen on success.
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

/**
 * 身份验证
 */

public class IdentityVerifyActivity extends BaseActivity {


    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_id_card_num)
    EditText etIdCardNum;
    @BindView(R.id.iv_my_photo)
    ImageView ivMyPhoto;
    @BindView(R.id.fL_add_my_photo)
    FrameLayout fLAddMyPhoto;
    @BindView(R.id.iv_shop_photo)
    ImageView ivShopPhoto;
    @BindView(R.id.fl_add_shop_photo)
    FrameLayout flAddShopPhoto;
    @BindView(R.id.bt_keep)
    Button btKeep;
    /**
     * Shared by both photo slots, so the path it reports after a camera result belongs to the last
     * capture it started.
     */
    private ImageCaptureManager captureManager;
    /**
     * REQUEST_IMAGE and REQUEST_SHOP are the album-picker request codes. They differ from each
     * other and from the camera codes 1 and 2, which lets onActivityResult tell which slot a
     * result belongs to.
     */
    static int REQUEST_IMAGE = 0x111, CAPTURE_IMAGE = 0x123,REQUEST_SHOP = 0x112, CAPTURE_ShOP = 0x124;
    /**
     * Path of the personal photo. An empty list means no photo is chosen, and requestFile uploads
     * only the first entry.
     */
    List<String> myPhotopath = new ArrayList<>();
    List<String> myShoppath = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_identity_verify);
        // Binding must follow setContentView because the binder looks the views up in the inflated
        // layout. initData must come after binding because it uses the bound fields.
        ButterKnife.bind(this);
        initData ();
    }

    private void initData() {
        captureManager = new ImageCaptureManager(this);
        titleName.setText(R.string.身份验证);
        // With no Verify extra, or with a verify_dianzhu other than "-1", "0" or "1", the layout's
        // default state is left unchanged.
        verify = (Verify) getIntent().getSerializableExtra("verify");
        if (verify != null){
            if ("-1".equals(verify.verify_dianzhu)){  //重新认证
                etName.setEnabled(true);
                etIdCardNum.setEnabled(true);
                fLAddMyPhoto.setEnabled(true);
                flAddShopPhoto.setEnabled(true);
                btKeep.setEnabled(true);
                btKeep.setText(R.string.保存);
                btKeep.setBackgroundResource(R.drawable.bg_btn_orange);
            }else if ("0".equals(verify.verify_dianzhu)) {  //认证中
                etName.setText(verify.id_name);
                etIdCardNum.setText(verify.id_number);
                // Stored photo names are appended to a fixed attachment base to form the image
                // URL.
                MyGlideUtils.setImg(this, ivMyPhoto, "http://app.example/attachs/"+verify.id_photo);
                MyGlideUtils.setImg(this, ivShopPhoto, "http://app.example/attachs/"+verify.shop_photo);
                btKeep.setText(R.string.认证中);
                btKeep.setBackgroundResource(R.drawable.bg_gray);
                // For states "0" and "1" the frames and the button are disabled, so neither photo
                // dialog opens and nothing can be submitted again.
                etName.setEnabled(false);
                etIdCardNum.setEnabled(false);
                fLAddMyPhoto.setEnabled(false);
                flAddShopPhoto.setEnabled(false);
                btKeep.setEnabled(false);
            }else if ("1".equals(verify.verify_dianzhu)){ //已认证
                etName.setText(verify.id_name);
                etIdCardNum.setText(verify.id_number);
                MyGlideUtils.setImg(this, ivMyPhoto, "http://app.example/attachs/"+verify.id_photo);
                MyGlideUtils.setImg(this, ivShopPhoto, "http://app.example/attachs/"+verify.shop_photo);
                btKeep.setText(R.string.认证通过);
                btKeep.setBackgroundResource(R.drawable.bg_gray);
                etName.setEnabled(false);
                etIdCardNum.setEnabled(false);
                fLAddMyPhoto.setEnabled(false);
                flAddShopPhoto.setEnabled(false);
                btKeep.setEnabled(false);
            }
        }
    }

    @OnClick({R.id.fL_add_my_photo, R.id.bt_keep, R.id.title_back, R.id.fl_add_shop_photo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fL_add_my_photo:
                // A slot that already has a path offers preview and delete (type 2). An empty slot
                // offers camera and album (type 1).
                if (myPhotopath != null && myPhotopath.size() != 0) {
                    ActionSheetDialogNoTitle(2);
                } else {
                    ActionSheetDialogNoTitle(1);
                }
                break;
            case R.id.bt_keep:
                String name = etName.getText().toString().trim();
                String cardNum = etIdCardNum.getText().toString().trim();
                // Both text fields are trimmed before the check, so input made only of whitespace
                // counts as empty. This check also guarantees that requestFile finds an entry in
                // each path list.
                if (TextUtils.isEmpty(name) || TextUtils.isEmpty(cardNum) || myPhotopath.size() == 0 ||myShoppath.size() == 0){
                    MyToast.getInstance().showToast(R.string.请将信息补充完整, SuperToast.Background.BLUE);
                    return;
                }
                requestFile(name,cardNum);
                break;
            case R.id.title_back:
                finish();
                break;
            case R.id.fl_add_shop_photo:
                if (myShoppath != null && myShoppath.size() != 0) {
                    ActionShopDialogNoTitle(2);
                } else {
                    ActionShopDialogNoTitle(1);
                }
                break;
        }
    }

    /**
     * Builds the action sheet for the personal photo. The type chooses the item set, and the same
     * type decides what a tapped position does.
     */
    private void ActionSheetDialogNoTitle(final int type) {
        // Camera request code for this slot; onActivityResult treats code 1 as the personal photo.
        final int CAMERA = 1;
        View decorView = getWindow().getDecorView();
        String[] stringItems ;
        if(type == 1){
        stringItems = new String[]{getString(R.string.拍照), getString(R.string.从相册选择)};
        }else {
            stringItems = new String[]{getString(R.string.预览), getString(R.string.删除)};
        }
        final ActionSheetDialog dialog = new ActionSheetDialog(this, stringItems, decorView);
        dialog.isTitleShow(false).show();
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (type == 1) {
                    switch (position) {
                        case 0:
                            try {
                                // If the capture intent cannot be prepared, the exception is
                                // printed and no camera is started, so the slot stays unchanged.
                                Intent intent = captureManager.dispatchTakePictureIntent();
                                startActivityForResult(intent, CAMERA);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            break;
                        default:
                            // Any position other than 0 opens the album picker limited to one
                            // image, and its result returns with REQUEST_IMAGE.
                            MultiImageSelector.create().multi().count(1).start(IdentityVerifyActivity.this, REQUEST_IMAGE);
                            break;
                    }
                } else {
                    switch (position) {
                        case 0:
                            Intent intent = new Intent();
                            intent.setClass(IdentityVerifyActivity.this, PreviewActivity.class);
                            // The cast holds because the list is an ArrayList, coming either from
                            // the field initializer or from getStringArrayListExtra.
                            intent.putStringArrayListExtra("photos", (ArrayList<String>) myPhotopath);
                            startActivity(intent);
                            break;
                        default:
                            // Deleting restores the placeholder and empties the list. The next tap
                            // then offers capture again, and saving is blocked until a new photo
                            // is chosen.
                            MyGlideUtils.setLocalImg(IdentityVerifyActivity.this,ivMyPhoto, R.mipmap.ic_shop_add);
                            myPhotopath.clear();
                            break;
                    }
                }
                // The sheet is dismissed after every choice, including a camera start that failed.
                dialog.dismiss();
            }
        });
    }

    /**
     * Mirrors ActionSheetDialogNoTitle for the shop photo, using camera code 2 and REQUEST_SHOP
     * and acting on myShoppath and ivShopPhoto.
     */
    private void ActionShopDialogNoTitle(final int type) {
        View decorView = getWindow().getDecorView();
        String[] stringItems ;
        if(type == 1){
            stringItems = new String[]{getString(R.string.拍照), getString(R.string.从相册选择)};
        }else {
            stringItems = new String[]{getString(R.string.预览), getString(R.string.删除)};
        }
        final ActionSheetDialog dialog = new ActionSheetDialog(this, stringItems, decorView);
        dialog.isTitleShow(false).show();
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (type == 1) {
                    switch (position) {
                        case 0:
                            try {
                                Intent intent = captureManager.dispatchTakePictureIntent();
                                startActivityForResult(intent, 2);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            break;
                        default:
                            MultiImageSelector.create().multi().count(1).start(IdentityVerifyActivity.this, REQUEST_SHOP);
                            break;
                    }
                } else {
                    switch (position) {
                        case 0:
                            Intent intent = new Intent();
                            intent.setClass(IdentityVerifyActivity.this, PreviewActivity.class);
                            intent.putStringArrayListExtra("photos", (ArrayList<String>) myShoppath);
                            startActivity(intent);
                            break;
                        default:
                            MyGlideUtils.setLocalImg(IdentityVerifyActivity.this,ivShopPhoto, R.mipmap.ic_shop_add);
                            myShoppath.clear();
                            break;
                    }
                }
                dialog.dismiss();
            }
        });
    }

    ArrayList<String> photos = new ArrayList<>();
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For a camera result, the captured file replaces any path the list held, so the list ends
        // with exactly one entry.
        if (requestCode == 1) {  //相机

            if (resultCode == RESULT_OK) {
                String fileName = captureManager.getCurrentPhotoPath();
                myPhotopath.clear();
                myPhotopath.add(fileName);
                Glide.with(this).load(new File(fileName)).into(ivMyPhoto);
            }

        } else if (requestCode == REQUEST_IMAGE) {  //相册

            if (resultCode == RESULT_OK) {
                // The picker's result list replaces the field outright. The image is shown only
                // when the list has exactly one entry, which count(1) asks for.
                myPhotopath = data.getStringArrayListExtra("select_result");
                if (myPhotopath.size() == 1){
                    Glide.with(this).load(new File(myPhotopath.get(0))).into(ivMyPhoto);
                }
            }
        }

        // This is a separate if chain checked after the personal-photo codes. Each request code
        // matches at most one branch across both chains.
        if (requestCode == 2) {  //相机

            if (resultCode == RESULT_OK) {
                String fileName = captureManager.getCurrentPhotoPath();
                myShoppath.clear();
                myShoppath.add(fileName);
                Glide.with(this).load(new File(fileName)).into(ivShopPhoto);
            }

        } else if (requestCode == REQUEST_SHOP) {  //相册

            if (resultCode == RESULT_OK) {
                myShoppath = data.getStringArrayListExtra("select_result");
                if (myShoppath.size() == 1){
                    Glide.with(this).load(new File(myShoppath.get(0))).into(ivShopPhoto);
                }
            }
        }
    }

    /**
     * Set from the intent in initData; it stays null when the screen was opened without a Verify.
     */
    public Verify verify;
    /**
     * Callers must make sure both path lists are non-empty, since get(0) is read from each.
     */
    public void requestFile(String id_name, String id_number) {

        RequestParams requestParams = new RequestParams();
        // Name and number travel together as one JSON string in the "data" form part, for example
        // {"id_name":"A","id_number":"123"}, next to the two file parts.
        JSONObject object = new JSONObject();
        try {
            object.put("id_name", id_name);
            object.put("id_number", id_number);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String data = object.toString();
        requestParams.addFormDataPart("data", data);
        // Each photo is decoded at 280 by 280 and written to a copy in the cache directory. The
        // file that gets uploaded is therefore the resized copy, and the original stays as it is.
        String idPic = myPhotopath.get(0);
        Bitmap idphoto = Utils.convertToBitmap(idPic, 280, 280);
        // The id_ and shop_ prefixes keep the two copies apart when both sources share a file
        // name. For example, two sources both named a.jpg become id_a.jpg and shop_a.jpg in the
        // cache directory.
        String idUpload = new File(getCacheDir(), "id_" + new File(idPic).getName()).getPath();
        Utils.saveBitmap2file(idphoto, idUpload);
        requestParams.addFormDataPart("id_photo", new File(idUpload));
        String shopPic = myShoppath.get(0);
        Bitmap shopphoto = Utils.convertToBitmap(shopPic, 280, 280);
        String shopUpload = new File(getCacheDir(), "shop_" + new File(shopPic).getName()).getPath();
        Utils.saveBitmap2file(shopphoto, shopUpload);
        requestParams.addFormDataPart("shop_photo", new File(shopUpload));
        // The progress dialog shown here is dismissed in both onSuccess and onFailure.
        CustomeroadingIndicatorDialog.showProgressDialog(this);
        HttpUtils.requestFileData("biz/shop/shop/dianzhu", requestParams, new BaseHttpRequestCallback<BizResponse>() {
            @Override
            protected void onSuccess(Headers headers, BizResponse bizResponse) {
                CustomeroadingIndicatorDialog.dismiss();
                super.onSuccess(headers, bizResponse);
                // An error value of "0" means the submission was accepted: a RefreshEvent tagged
                // "verify" goes to the default EventBus for its subscribers, then the screen
                // closes. Any other value shows the server's message and keeps the inputs for
                // another try.
                if (bizResponse.error.equals("0")){
                    EventBus.getDefault().post(new RefreshEvent("verify"));
                    MyToast.getInstance().showToast(getString(R.string.提交成功) , SuperToast.Background.BLUE);
                    finish();
                }else {
                    MyToast.getInstance().showToast(bizResponse.message, SuperToast.Background.BLUE);
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                super.onFailure(errorCode, msg);
                // A failed request leaves the screen open with its inputs intact and shows a
                // generic toast.
                CustomeroadingIndicatorDialog.dismiss();
                MyToast.getInstance().showToast(R.string.网络异常,SuperToast.Background.BLUE);
            }
        });
    }
}
