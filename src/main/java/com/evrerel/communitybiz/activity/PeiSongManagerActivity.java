/*
 * Shows the store's delivery settings, which are fetched from the server once the screen is
 * created. onCreate binds the views and calls initData, which sets the title and starts getInfo.
 * In the asynchronous callback, the loading overlay is hidden and the server values are written
 * into the text fields and the delivery type label. One inflated deliver_item row per freight
 * stage is added to llOne. The response is kept in the freightStages field.
 */
package com.evrerel.communitybiz.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.johnpersano.supertoasts.SuperToast;
import com.wang.avi.AVLoadingIndicatorView;
import com.evrerel.communitybiz.R;
import com.evrerel.communitybiz.model.BizResponse;
import com.evrerel.communitybiz.model.Data;
import com.evrerel.communitybiz.model.FreightStage;
import com.evrerel.communitybiz.utils.HttpUtils;
import com.evrerel.communitybiz.utils.MyToast;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PeiSongManagerActivity extends BaseActivity {


    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.et_start_price)
    EditText etStartPrice;
    @BindView(R.id.et_pei_distance)
    EditText etPeiDistance;
    @BindView(R.id.ll_one)
    LinearLayout llOne;
    TextView dropText;
    @BindView(R.id.pei_youhui_max)
    TextView tv_pei_youhui_max;
    @BindView(R.id.iv_loading)
    AVLoadingIndicatorView ivLoading;
    @BindView(R.id.fl_loading)
    FrameLayout flLoading;
    LayoutInflater inflater;
    /**
     * The server list replaces this list, so after a response without freight_stage it can be
     * null; that is why the callback checks for null.
     */
    public List<FreightStage> freightStages = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pei_song_manager);
        // Binding has to happen before initData, which uses titleName at once and the other bound
        // views from the callback.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {

        dropText = (TextView) findViewById(R.id.drop_text);
        titleName.setText(R.string.起配送);
        // The inflater is kept because the callback uses it to build one row per freight stage.
        inflater = LayoutInflater.from(this);
        // The request returns at once; the loading overlay stays visible until one of the two
        // callbacks hides it.
        getInfo();

    }


    public void getInfo() {
        // Nothing is put into the object, so the request body is the empty JSON object "{}".
        JSONObject object = new JSONObject();
        String data = object.toString();
        Call<BizResponse> call = HttpUtils.requestData("biz/waimai/freight/freight/get", data);
        call.enqueue(new Callback<BizResponse>() {
            @Override
            public void onResponse(Call<BizResponse> call, Response<BizResponse> response) {
                // The overlay is hidden before any check, so it disappears on every outcome,
                // including a missing body.
                hidenProgerss();
                BizResponse bizResponse = response.body();
                // With Retrofit, body() is null for a non-2xx HTTP response, so the user sees the
                // generic network error toast.
                if (bizResponse == null) {
                    MyToast.getInstance().showToast(R.string.网络异常, SuperToast.Background.GRAY);
                    return;
                }
                // An error code of "0" means success; any other code shows the server's message
                // text.
                if ("0".equals(bizResponse.error)) {
                    Data data = bizResponse.data;
                    freightStages = data.freight_stage;
                    etStartPrice.setText(data.min_amount);
                    etPeiDistance.setText(data.pei_distance);
                    tv_pei_youhui_max.setText(data.pei_youhui_max);

                    /*************************0:自己配送 1:第三方配送 2第:三方代购及配送************************/
                    if ("0".equals(data.pei_type)) {
                        dropText.setText(getString(R.string.自己送));
                    } else if ("1".equals(data.pei_type)) {
                        dropText.setText(getString(R.string.第三方送));
                    } else if ("2".equals(data.pei_type)) {
                        dropText.setText(getString(R.string.第三方代购及配送));
                    }

                    if (freightStages != null) {
                        // Rows are appended without clearing llOne first, so each successful call
                        // adds a full set; for example, two stages give two rows.
                        for (int i = 0; i < freightStages.size(); i++) {
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            // The row is inflated with no parent, so the XML root's layout params
                            // are not applied; the line above and the next line set width to match
                            // parent and height to wrap content.
                            LinearLayout viewGroup = (LinearLayout) inflater.inflate(R.layout.deliver_item, null);
                            viewGroup.setLayoutParams(layoutParams);
                            // The four inputs are searched for inside the row root's second child
                            // (index 1), so the layout must put them there.
                            LinearLayout second = (LinearLayout) viewGroup.getChildAt(1);
                            EditText etOne = (EditText) second.findViewById(R.id.et_one);
                            EditText etTwo = (EditText) second.findViewById(R.id.et_two);
                            EditText etThree = (EditText) second.findViewById(R.id.et_three);
                            EditText etFour = (EditText) second.findViewById(R.id.et_four);

                            // The stage fields fkm, fm, sm and bt fill et_one to et_four, in that
                            // order.
                            etOne.setText(freightStages.get(i).fkm);
                            etTwo.setText(freightStages.get(i).fm);
                            etThree.setText(freightStages.get(i).sm);
                            etFour.setText(freightStages.get(i).bt);
                            llOne.addView(viewGroup);
                        }
                    }

                } else {
                    MyToast.getInstance().showToast(bizResponse.message, SuperToast.Background.GRAY);
                }
            }

            @Override
            public void onFailure(Call<BizResponse> call, Throwable t) {
                // On a transport failure there is no response object, so the overlay is hidden and
                // the generic network error is shown.
                hidenProgerss();
                MyToast.getInstance().showToast(R.string.网络异常, SuperToast.Background.GRAY);
            }
        });
    }


    @OnClick({R.id.title_back})
    public void onClick(View view) {
        // Only title_back is registered for clicks, so this switch has just one case, which closes
        // the screen.
        switch (view.getId()) {


            case R.id.title_back:
                finish();
                break;
        }
    }

    //隐藏加载进度圈
    public void hidenProgerss() {
        // Both the overlay frame and the indicator are set to GONE, so they no longer take up
        // layout space.
        flLoading.setVisibility(View.GONE);
        ivLoading.setVisibility(View.GONE);
    }
}
