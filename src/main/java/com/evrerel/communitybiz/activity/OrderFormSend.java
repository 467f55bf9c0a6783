/*
 * Lets the user fill in one or more order rows, each with a picked time, a description and an
 * optional cropped photo, and submits them as one multipart request. onCreate fetches fee and
 * hotline text from the server and inflates the first row; the add and subtract buttons grow or
 * shrink viewList, whose views each carry a ViewHolder tag that later code reads back. A photo
 * goes through TakePhoto: the tapped row's index is stored in pickPhotoIndexOfChilds before the
 * pick and used in takeSuccess to find that row, and the chosen file path is kept as the tag of
 * the row's add-photo image. Submitting reads every row through checkAndGetContent and closes the
 * screen when the server's error code is "0".
 */
package com.evrerel.communitybiz.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;
import cn.finalteam.okhttpfinal.RequestParams;

import com.bigkoo.pickerview.TimePickerView;
import com.bumptech.glide.Glide;
import com.github.johnpersano.supertoasts.SuperToast;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;
import com.evrerel.communitybiz.R;
import com.evrerel.communitybiz.dialog.ActionSheetDialog;
import com.evrerel.communitybiz.interfaces.OnOperItemClickL;
import com.evrerel.communitybiz.model.BizResponse;
import com.evrerel.communitybiz.model.Data;
import com.evrerel.communitybiz.utils.CustomeroadingIndicatorDialog;
import com.evrerel.communitybiz.utils.HttpUtils;
import com.evrerel.communitybiz.utils.MyToast;
import com.evrerel.communitybiz.utils.Utils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class OrderFormSend extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {
    public static final String TAG = OrderFormSend.class.getSimpleName();
    /**
     * Bundle key under which the pending photo row index survives the activity being recreated
     * while the camera or gallery is open.
     */
    private static final String INDEX_OF_CHILDS = "indexOfChilds";

    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.iv_subtraction)
    ImageView ivSubtraction;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.tv_paidan)
    TextView tvPaidan;
    @BindView(R.id.activity_order_form_send)
    LinearLayout activityOrderFormSend;
    @BindView(R.id.tv_biaozhun)
    TextView tvBiaozhun;
    @BindView(R.id.tv_phone)
    TextView tvPhone;

    /**
     * Rows in on-screen order; a row's position here is also its index in the "photo"+i upload
     * keys.
     */
    private List<View> viewList; //保存View的列表
    private TakePhoto takePhoto;
    /**
     * Set by invoke only when a permission request is pending, then handed back to
     * PermissionManager in onRequestPermissionsResult to resume the photo call.
     */
    private InvokeParam invokeParam;

    /**
     * -1 means no pick in progress; takeFail and takeCancel reset it, and takeSuccess ignores any
     * value outside viewList.
     */
    private int pickPhotoIndexOfChilds = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_form_send);
        // Must run before titleName and llContainer are used below, since those fields are only
        // filled by binding.
        ButterKnife.bind(this);
        if (savedInstanceState != null) {
            pickPhotoIndexOfChilds = savedInstanceState.getInt(INDEX_OF_CHILDS);
        }
        // The request is asynchronous, so its callback runs after viewList is created and the
        // first row is added.
        requestOrderMessage();
        viewList = new ArrayList<>();
        titleName.setText(getResources().getString(R.string.一键发单));
        // Lets TakePhoto restore its own saved state, such as the pending output Uri, after
        // recreation.
        getTakePhoto().onCreate(savedInstanceState);
        addOneOrderForm();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // TakePhoto state and the row index are written before super so both are in the bundle
        // onCreate later reads.
        getTakePhoto().onSaveInstanceState(outState);
        outState.putInt(INDEX_OF_CHILDS, pickPhotoIndexOfChilds);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Uses the invokeParam saved by invoke to continue the camera or gallery call once the
        // user answers the permission prompt.
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @OnClick({R.id.title_back, R.id.iv_add, R.id.iv_subtraction, R.id.tv_paidan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                onBackPressed();
                break;
            case R.id.tv_paidan:
                postOrderForm();
                break;
            case R.id.iv_add:
                addOneOrderForm();
                break;
            case R.id.iv_subtraction:
                subtractOneOrderForm();
                break;
        }
    }

    /**
     * 请求订单信息
     */
    private void requestOrderMessage() {
        CustomeroadingIndicatorDialog.showProgressDialog(this);
        final String function = "biz/paidan/order/paidan_message";
        JSONObject jsonObject = new JSONObject();
        // The request body is an empty JSON object.
        final String content = jsonObject.toString();
        Call<BizResponse> bizResponseCall = HttpUtils.requestData(function, content);
        bizResponseCall.enqueue(new retrofit2.Callback<BizResponse>() {
            @Override
            public void onResponse(Call<BizResponse> call, Response<BizResponse> response) {
                CustomeroadingIndicatorDialog.dismiss();
                BizResponse body = response.body();
                if (body == null) {
                    Toast.makeText(OrderFormSend.this, R.string.网络异常, Toast.LENGTH_SHORT).show();
                    return;
                }
                final Data data = body.data;
                // The prefix text and the check below are tied: the hotline prefix is 5
                // characters, so the clickable span starts at index 5 and covers only the number,
                // e.g. a 3-digit number gives length 8 and span 5..8.
                tvBiaozhun.setText("收费标准：" + data.standard);
                final String mobile = data.mobile;
                SpannableString spannableString = new SpannableString("投诉热线：" + mobile);
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        Utils.callPhone(mobile, OrderFormSend.this);
                    }

                    // Left empty so the span keeps the TextView's normal colour and gets no link
                    // underline.
                    @Override
                    public void updateDrawState(TextPaint ds) {
                    }
                };
                if (spannableString.length() > 5) {
                    spannableString.setSpan(clickableSpan, 5, spannableString.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                tvPhone.setText(spannableString);
                // Without LinkMovementMethod the ClickableSpan would not receive taps.
                tvPhone.setMovementMethod(LinkMovementMethod.getInstance());
            }

            @Override
            public void onFailure(Call<BizResponse> call, Throwable t) {
                CustomeroadingIndicatorDialog.dismiss();
                Toast.makeText(OrderFormSend.this, R.string.网络异常, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 提交订单
     */
    private void postOrderForm() {
        // A null result means validation failed and a toast was already shown, so nothing is sent.
        final RequestParams params = checkAndGetContent();
        if (params != null) {
            CustomeroadingIndicatorDialog.showProgressDialog(this);
            String function = "biz/paidan/order/create";

            HttpUtils.requestFileData(function, params, new BaseHttpRequestCallback<BizResponse>() {
                @Override
                protected void onSuccess(BizResponse bizResponse) {
                    super.onSuccess(bizResponse);
                    CustomeroadingIndicatorDialog.dismiss();
                    final String error = bizResponse.error;
                    Log.e(TAG, "onResponse: ---ErrorCode:" + error + ",Message:" + bizResponse.message + ",Data:" + bizResponse.data);
                    // Any other error code keeps the screen open and shows the server's message.
                    if ("0".equals(error)) {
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

    /**
     * 获取Json内容
     */
    private RequestParams checkAndGetContent() {
        // Builds one map per row in row order; validation stops at the first row whose time or
        // description is empty, so nothing is sent unless every row is complete.
        JSONObject json = new JSONObject();
        List<HashMap<String, String>> list = new ArrayList<>();
        RequestParams params = null;
        Map<String, String> fileMaps = new HashMap<>();
        for (int i = 0; i < viewList.size(); i++) {
            HashMap<String, String> orderMap = new HashMap<>();
            View view = viewList.get(i);
            ViewHolder viewHolder = (ViewHolder) view.getTag();
            if (TextUtils.isEmpty(viewHolder.tvTime.getText().toString())
                    || TextUtils.isEmpty(viewHolder.etType.getText().toString())) {
                Toast.makeText(this, getString(R.string.请填写完整), Toast.LENGTH_SHORT).show();
                return null;
            }
            // The photo path is whatever takeSuccess stored on the row's add image; deleting the
            // preview sets it back to null, which skips the file here.
            String filePath = (String) viewHolder.ivAddTag.getTag();
            if (!TextUtils.isEmpty(filePath)) {
                // Keys follow the row index, so rows 0 and 2 having photos give parts photo0 and
                // photo2 and the server can match them to order_str entries.
                fileMaps.put("photo" + i, filePath);
            }
            orderMap.put("order_intro", viewHolder.etType.getText().toString());
            orderMap.put("date", viewHolder.tvTime.getText().toString());
            list.add(orderMap);
        }
        try {
            // With no rows the loop adds nothing and an empty order_str array is sent.
            JSONArray jsonArray = new JSONArray(list);
            json.put("order_str", jsonArray);
            //获取最终上传的参数
            params = new RequestParams();
            // The JSON goes in one form part named data, and each photo follows as its own file
            // part.
            params.addFormDataPart("data", json.toString());
            for (Map.Entry<String, String> entry : fileMaps.entrySet()) {
                params.addFormDataPart(entry.getKey(), new File(entry.getValue()));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(this, "数据出错啦！", Toast.LENGTH_SHORT).show();
            return null;
        }
        return params;
    }

    /**
     * 减少订单
     */
    private void subtractOneOrderForm() {
        //有订单时移除最后一条
        if (viewList != null && viewList.size() > 0) {
            View view = viewList.get(viewList.size() - 1);
            llContainer.removeView(view);
            // The removed row's photo and text are dropped with it; later rows keep their
            // positions because only the last row is removed.
            viewList.remove(view);
        }
    }

    /**
     * 增加订单
     */
    private void addOneOrderForm() {
        // Inflated with attachToRoot false and added explicitly so the same view object can be
        // stored in viewList and tagged with its ViewHolder.
        final View view = LayoutInflater.from(this).inflate(R.layout.paidan_item_layout, llContainer, false);
        llContainer.addView(view);
        final ViewHolder viewHolder = new ViewHolder(view);
        view.setTag(viewHolder);
        viewList.add(view);
        viewHolder.tvTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This picker type selects month, day and time only; the year is added by
                // formateDateTime.
                TimePickerView pvTime = new TimePickerView(OrderFormSend.this, TimePickerView.Type.MONTH_DAY_HOUR_MIN);
                pvTime.setTime(new Date());
                pvTime.setCyclic(false);
                pvTime.setCancelable(true);
                pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        Log.e("------------", date.toString());
                        viewHolder.tvTime.setText(formateDateTime(date));
                    }
                });
                //弹出时间选取器
                pvTime.show();
            }
        });

        //添加图片
        viewHolder.ivAddTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //弹出选择
                ShowSelectOrTakePhotoDialog(viewList.indexOf(view));
            }
        });

        //删除所选图片
        viewHolder.ivSelected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the tag is what removes the photo from the upload; hiding the preview
                // only changes what is shown.
                viewHolder.ivAddTag.setTag(null);
                v.setVisibility(View.INVISIBLE);
            }
        });
        //让容器可获取焦点
        llContainer.setFocusable(true);
        llContainer.setFocusableInTouchMode(true);
    }

    /**
     * 从相册选择图片
     */
    private void selectPhotoFromGallery(int indexOfChilds) {
        Uri imageUri = getPhotoUri();
        getTakePhoto().onPickFromGalleryWithCrop(imageUri, getCropOptions());
        // The index is set after the pick is started but before any result can return, so
        // takeSuccess sees it.
        pickPhotoIndexOfChilds = indexOfChilds;
    }

    /**
     * 拍照获取
     */
    private void selectPhotoFromCamera(int indexOfChilds) {
        Uri imageUri = getPhotoUri();
        getTakePhoto().onPickFromCaptureWithCrop(imageUri, getCropOptions());
        pickPhotoIndexOfChilds = indexOfChilds;
    }

    /**
     * 获取照片URI
     */
    private Uri getPhotoUri() {
        // A new timestamped file under external storage /temp for each pick, so successive photos
        // do not overwrite each other.
        File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        Uri imageUri = Uri.fromFile(file);
        return imageUri;
    }

    /**
     * 获取剪切选项
     */
    private CropOptions getCropOptions() {
        // Crops to a 1:1 square using TakePhoto's own crop screen.
        boolean withWonCrop = true;

        CropOptions.Builder builder = new CropOptions.Builder();
        builder.setAspectX(1).setAspectY(1);
        builder.setWithOwnCrop(withWonCrop);
        return builder.create();
    }

    /**
     * 获取TakePhoto实例
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // Created lazily and wrapped by TakePhotoInvocationHandler with this activity as the
            // listener, so each TakePhoto call first goes through invoke for a permission check.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public void takeSuccess(TResult result) {
        // The bounds check skips results for a row that was removed while the picker was open.
        if (pickPhotoIndexOfChilds >= 0 && pickPhotoIndexOfChilds < viewList.size()) {
            TImage image = result.getImage();
            final String originalPath = image.getOriginalPath();
            View view = viewList.get(pickPhotoIndexOfChilds);
            ViewHolder viewHolder = (ViewHolder) view.getTag();
            viewHolder.ivSelected.setVisibility(View.VISIBLE);
            // Shows the preview from originalPath, and the same path is stored as the tag so
            // checkAndGetContent uploads that file.
            Glide.with(this).load(new File(originalPath)).asBitmap().into(viewHolder.ivSelected);
            viewHolder.ivAddTag.setTag(originalPath);
        }
    }

    @Override
    public void takeFail(TResult result, String msg) {
        pickPhotoIndexOfChilds = -1;
    }

    @Override
    public void takeCancel() {
        pickPhotoIndexOfChilds = -1;
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        // Only a WAIT result is kept, because only then does the call have to resume from
        // onRequestPermissionsResult.
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    /**
     * 从相册选择或拍照
     */
    private void ShowSelectOrTakePhotoDialog(final int indexOfChilds) {
        View rootView = getWindow().getDecorView();//获取加载完成之后的rootView
        final String[] stringItems = {getString(R.string.拍照), getString(R.string.从相册选择)};
        final ActionSheetDialog dialog = new ActionSheetDialog(OrderFormSend.this, stringItems, rootView);
        dialog.isTitleShow(false).show();
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions follow stringItems: 0 is the camera and 1 is the gallery; any other
                // position only closes the dialog.
                if (position == 0) {
                    dialog.dismiss();
                    selectPhotoFromCamera(indexOfChilds);
                }else if (position == 1) {
                    dialog.dismiss();
                    selectPhotoFromGallery(indexOfChilds);
                }else {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * 美化时间的格式
     */
    private String formateDateTime(Date date) {
        //添加年份
        final String year = new SimpleDateFormat("yyyy").format(new Date());
        // The year is taken from the current clock and the month, day and time from the picked
        // date, giving the form "yyyy-MM-dd HH:mm".
        SimpleDateFormat format = new SimpleDateFormat("-MM-dd HH:mm");
        return year + format.format(date);
    }

    /**
     * Caches a row's four child views and is stored as the row's tag, so other methods read the
     * row's inputs without calling findViewById again.
     */
    private static class ViewHolder {
        public TextView tvTime;
        public EditText etType;
        public ImageView ivAddTag;
        public ImageView ivSelected;

        public ViewHolder(View view) {
            tvTime = (TextView) view.findViewById(R.id.tv_time);
            etType = (EditText) view.findViewById(R.id.et_type);
            ivAddTag = (ImageView) view.findViewById(R.id.iv_add_tag);
            ivSelected = (ImageView) view.findViewById(R.id.iv_selected);
        }
    }
}
