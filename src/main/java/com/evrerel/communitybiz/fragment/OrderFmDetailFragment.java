/*
 * Shows the details of one order, identified by an id passed through the fragment arguments.
 * onCreate reads that id and registers ImageLoader with the preview library, and onCreateView
 * binds the views and starts the detail request when the id is non-empty. The Retrofit callback
 * hides the loading views and either fills the order fields through initData or shows the no-data
 * view and a toast. Taps on the call image dial the displayed staff phone, and taps on the photo
 * open a full-screen preview of the loaded image. onDestroyView cancels the pending call before
 * unbinding, and onFailure returns early for a cancelled call.
 */
package com.evrerel.communitybiz.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.github.johnpersano.supertoasts.SuperToast;
import com.previewlibrary.GPreviewBuilder;
import com.previewlibrary.ZoomMediaLoader;
import com.previewlibrary.loader.IZoomMediaLoader;
import com.previewlibrary.loader.MySimpleTarget;
import com.wang.avi.AVLoadingIndicatorView;
import com.evrerel.communitybiz.R;
import com.evrerel.communitybiz.model.BizResponse;
import com.evrerel.communitybiz.model.Data;
import com.evrerel.communitybiz.model.OrderLogs;
import com.evrerel.communitybiz.model.Staff;
import com.evrerel.communitybiz.model.UserViewInfo;
import com.evrerel.communitybiz.utils.HttpUtils;
import com.evrerel.communitybiz.utils.MyToast;
import com.evrerel.communitybiz.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderFmDetailFragment extends Fragment {

    /**
     * Bundle key written by newInstance and read back in onCreate.
     */
    private static final String ORDER_ID = "order_id";
    @BindView(R.id.iv_loading)
    AVLoadingIndicatorView ivLoading;
    @BindView(R.id.message)
    TextView message;
    @BindView(R.id.body)
    LinearLayout body;
    @BindView(R.id.fl_loading)
    FrameLayout flLoading;
    @BindView(R.id.no_data)
    FrameLayout noData;
    @BindView(R.id.tv_oreder_id)
    TextView tvOrederId;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_staff_name)
    TextView tvStaffName;
    @BindView(R.id.tv_staff_phone)
    TextView tvStaffPhone;
    @BindView(R.id.tv_service_explain)
    TextView tvServiceExplain;
    @BindView(R.id.ll_delivery_info_container)
    LinearLayout llDeliveryInfoContainer;
    @BindView(R.id.tv_tag1)
    TextView tvTag1;
    @BindView(R.id.tv_pay_amount)
    TextView tvPayAmount;
    @BindView(R.id.tv_shangjin_amount)
    TextView tvShangjinAmount;
    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R.id.iv_call)
    ImageView ivCall;

    /**
     * Sent as the request key and also shown as the order number, whatever the response contains.
     */
    private String mOrderId;
    private boolean isPrepared = false;
    private boolean mHasLoadedOnce = false;
    private Unbinder unbinder;
    /**
     * Holds the most recent enqueued request so that onDestroyView can cancel it.
     */
    private Call<BizResponse> mCall;

    public OrderFmDetailFragment() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registers this fragment's ImageLoader with the shared preview loader, which showPhoto's
        // preview then uses to fetch images.
        ZoomMediaLoader.getInstance().init(new ImageLoader());

        // Arguments are null when the fragment is built with the bare constructor. The id then
        // stays null and no request is made.
        if (getArguments() != null) {
            mOrderId = getArguments().getString(ORDER_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_fm_detail, container, false);
        // Views are bound before requestData, because its callbacks write straight into them.
        unbinder = ButterKnife.bind(this, view);
        isPrepared = true;
        // With a null or empty id nothing is requested, so hideProgress never runs and the loading
        // views stay visible.
        if (!TextUtils.isEmpty(mOrderId))
            requestData(mOrderId);
        return view;
    }

    public static OrderFmDetailFragment newInstance(String orderId) {
        OrderFmDetailFragment fragment = new OrderFmDetailFragment();
        Bundle args = new Bundle();
        args.putString(ORDER_ID, orderId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds a JSON body of the form {"order_id": id} and posts it to the detail endpoint
     * asynchronously.
     */
    private void requestData(String orderId) {
        JSONObject object = new JSONObject();
        try {
            object.put("order_id", orderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String data = object.toString();

        Call<BizResponse> call = HttpUtils.requestData("biz/paidan/order/detail", data);
        mCall = call;
        call.enqueue(new Callback<BizResponse>() {
            @Override
            public void onResponse(Call<BizResponse> call, Response<BizResponse> response) {
                // The progress views are hidden for every response, whether it succeeds or not.
                hideProgress();
                BizResponse bizResponse = response.body();
                // Retrofit leaves body() null for a non-2xx status, and that case is treated like
                // a network failure.
                if (bizResponse == null) {
                    noData.setVisibility(View.VISIBLE);
                    MyToast.getInstance().showToast(R.string.网络异常, SuperToast.Background.GRAY);
                    return;
                }
                // An error code of "0" means success. Any other code only shows the server's
                // message, and the fields keep their layout defaults.
                if (bizResponse.error.equals("0")) {
                    mHasLoadedOnce = true;
                    Data data = bizResponse.data;
                    initData(data);
                } else {

                    MyToast.getInstance().showToast(bizResponse.message, SuperToast.Background.GRAY);
                }

                // no_data is hidden after any response with a body, including an error response.
                // Only onFailure or a missing body makes it visible.
                noData.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<BizResponse> call, Throwable t) {
                // A cancelled call comes from onDestroyView, after which the bound views are being
                // cleared and must not be touched.
                if (call.isCanceled())
                    return;
                hideProgress();
                noData.setVisibility(View.VISIBLE);
                MyToast.getInstance().showToast(R.string.网络异常, SuperToast.Background.GRAY);
            }
        });
    }

    private void initData(Data data) {


        // The photo is optional, so ivPhoto keeps its layout visibility when there is none.
        if (!TextUtils.isEmpty(data.photo)) {
            ivPhoto.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load("http://img.example/attachs/" + data.photo).asBitmap().into(ivPhoto);
            // The full URL is stored as the tag, because showPhoto reads the tag to decide whether
            // there is anything to preview.
            ivPhoto.setTag("http://img.example/attachs/" + data.photo);
        }

        tvOrederId.setText(mOrderId);
        Staff staff = data.staff;
        if (staff != null) {
            tvStaffName.setText(staff.name);
            tvStaffPhone.setText(staff.mobile);
        }

        tvServiceExplain.setText(data.pei_intro);
        // dateline is in seconds and is scaled to milliseconds. For example, "86400" becomes
        // 86400000, which formats as "1970-01-02 00:00" in UTC. The formatter uses the device's
        // default time zone.
        tvTime.setText(formatDateline(data.dateline));

        // A null or empty list adds no rows to the container.
        if (data.logs != null && data.logs.size() > 0)
            addLogs(data.logs);
        tvPayAmount.setText("¥" + data.pei_amount);
        tvShangjinAmount.setText("¥" + data.dashang_amount);
    }

    private String formatDateline(String dateLine) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");

        String dateStr = formatter.format(new Long(dateLine) * 1000);
        return dateStr;
    }

    /**
     * Each row is inflated with the container as parent so that it gets the right layout params,
     * but with attachToRoot false, and is then added explicitly. Rows are appended after any
     * children already present.
     */
    private void addLogs(List<OrderLogs> logs) {
        LayoutInflater inflater = LayoutInflater.from(getContext());

        // An exception in any row stops the loop. Rows already added stay, and the rest are
        // skipped.
        try {
            for (int i = 0; i < logs.size(); i++) {
                OrderLogs orderLog = logs.get(i);

                View itemView = inflater.inflate(R.layout.logs_item_layout, llDeliveryInfoContainer, false);
                TextView textView = (TextView) itemView.findViewById(R.id.tv_log);
                // Row text is the log message, two spaces, then the log date converted with the
                // given pattern.
                textView.setText(orderLog.log + "  " + Utils.convertDate(orderLog.dateline, "--yyyyMMdd HH:mm"));
                llDeliveryInfoContainer.addView(itemView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void hideProgress() {
        ivLoading.setVisibility(View.GONE);
        flLoading.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling before unbind makes the callback end in onFailure's cancelled branch instead
        // of writing into cleared views.
        if (mCall != null)
            mCall.cancel();
        unbinder.unbind();
    }

    @OnClick({R.id.iv_call, R.id.iv_photo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_call:
                // The number is read from the text view, so it is empty, and nothing is dialled,
                // until staff details have loaded.
                String phone = tvStaffPhone.getText().toString();
                if (!TextUtils.isEmpty(phone))
                    Utils.callPhone(phone, getContext());
                break;
            case R.id.iv_photo:
                showPhoto();
                break;
        }
    }

    private void showPhoto() {
        // The tag is set only after a photo URL arrives, so taps before that, or with no photo, do
        // nothing.
        if (ivPhoto.getTag() != null) {

            List<UserViewInfo> userViewInfos = new ArrayList<>();
            UserViewInfo userViewInfo = new UserViewInfo((String) ivPhoto.getTag());
            Rect bound = new Rect();
            // The thumbnail's visible on-screen rectangle is passed along with the URL to the
            // preview.
            ivPhoto.getGlobalVisibleRect(bound);
            userViewInfo.setBounds(bound);
            userViewInfos.add(userViewInfo);

            // The preview opens a one-item list at index 0 with a numeric indicator.
            GPreviewBuilder.from(this)
                    .setData(userViewInfos)
                    .setCurrentIndex(0)
                    .setType(GPreviewBuilder.IndicatorType.Number)
                    .start();
        }
    }

    /**
     * Adapts Glide to the preview library's loader interface by forwarding each Glide target
     * callback to the library's MySimpleTarget.
     */
    public class ImageLoader implements IZoomMediaLoader {


        @Override
        public void displayImage(Fragment context,
                                 String path, final MySimpleTarget<Bitmap> simpleTarget) {

            // Images are loaded as center-cropped bitmaps with the source cached on disk, and a
            // failed load falls back to R.mipmap.dot_default.
            Glide.with(context).load(path).asBitmap().centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE).error(R.mipmap.dot_default).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap arg0,
                                            GlideAnimation<? super Bitmap> arg1) {

                    simpleTarget.onResourceReady(arg0);
                }

                @Override
                public void onLoadStarted(Drawable placeholder) {
                    super.onLoadStarted(placeholder);
                    simpleTarget.onLoadStarted();
                }

                @Override
                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                    super.onLoadFailed(e, errorDrawable);
                    simpleTarget.onLoadFailed(errorDrawable);
                }
            });
        }


        @Override
        public void onStop(@NonNull Fragment context) {
            // Pauses the Glide requests tied to the given fragment.
            Glide.with(context).onStop();
        }

        @Override
        public void clearMemory(@NonNull Context context) {
            // Empties Glide's in-memory cache for the given context.
            Glide.get(context).clearMemory();
        }

    }
}
