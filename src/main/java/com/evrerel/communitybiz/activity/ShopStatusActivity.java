/*
 * Lets the shop owner view and change the business status (open, busy or closed) and choose a set
 * of time slots. On create it builds one unselected Entity for each entry of the time string
 * array, shows them in a grid, and fetches the current settings from biz/waimai/info. The reply
 * pre-selects the saved slots and checks the matching radio button. Grid taps toggle a slot and
 * keep selectedData, a list of position strings, in step with it. Save posts the status code and
 * the comma-joined slots to biz/waimai/info/yingye and closes the screen on success.
 */
package com.evrerel.communitybiz.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.johnpersano.supertoasts.SuperToast;
import com.evrerel.communitybiz.R;
import com.evrerel.communitybiz.adapter.SkillItemAdapter;
import com.evrerel.communitybiz.model.BizResponse;
import com.evrerel.communitybiz.model.Entity;
import com.evrerel.communitybiz.utils.CustomeroadingIndicatorDialog;
import com.evrerel.communitybiz.utils.HttpUtils;
import com.evrerel.communitybiz.utils.MyToast;
import com.evrerel.communitybiz.widget.GridViewForScrollView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 营业状态
 */

public class ShopStatusActivity extends BaseActivity {


    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.rb_open)
    RadioButton rbOpen;
    @BindView(R.id.rb_busy)
    RadioButton rbBusy;
    @BindView(R.id.rb_close)
    RadioButton rbClose;
    @BindView(R.id.rg_status)
    RadioGroup rgStatus;
    @BindView(R.id.skill_grid)
    GridViewForScrollView skillGv;
    @BindView(R.id.bt_repair)
    Button btRepair;
    /**
     * Slot labels; their count fixes the number of grid cells and the valid indices into timeList.
     */
    private String[] times;
    /**
     * Selection state for each slot, in the same order as times, so grid position i maps to
     * timeList.get(i).
     */
    ArrayList<Entity> timeList;
    /**
     * Selected slot indices as decimal strings, in the order they were chosen; this order is also
     * the order sent on save.
     */
    List<String> selectedData = new ArrayList<>();

    SkillItemAdapter skillAdapter;
    List<String> qujianList = new ArrayList<>();

    /**
     * Raw slot string from the server; only whether it is empty is checked, before applying
     * qujianList.
     */
    private String yy_qujian;
    private String yy_status;
    /**
     * Comma-joined selection built in onClick and passed to setBusinessInfo.
     */
    private String time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_status);
        ButterKnife.bind(this);
        // Must be loaded before initView, because it sizes timeList.
        times = getResources().getStringArray(R.array.time);
        initView();
    }

    private void initView() {

        timeList = new ArrayList<>();
        for (int i = 0; i < times.length; i++) {
            Entity entity = new Entity(times[i], false);
            timeList.add(entity);
        }
        CustomeroadingIndicatorDialog.showProgressDialog(this);
        // The request is asynchronous, so the lines below run first. rbOpen is checked as a
        // default, and the reply may later override that choice and pre-select slots in the
        // adapter set up here.
        requestSetInfo("biz/waimai/info");
        titleName.setText(R.string.营业状态);
        rbOpen.setChecked(true);
        skillAdapter = new SkillItemAdapter(this);
        skillAdapter.setData(timeList);
        skillAdapter.setTag(times.length);
        skillGv.setAdapter(skillAdapter);
        skillGv.setFocusable(false);
        skillGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Toggle example: tapping position 3 while it is unselected marks it and appends
                // "3". Tapping again unmarks it, and remove("3") removes the first equal string
                // rather than index 3, because the argument is an Object.
                if (timeList.get(position).isSelected()) {
                    timeList.get(position).setSelected(false);
                    selectedData.remove("" + position);
                    Log.e("========", "selectedData.remove" + position);
                } else {
                    timeList.get(position).setSelected(true);
                    selectedData.add("" + position);
                    Log.e("========", "selectedData.add" + position);
                }
                // Redraws the grid so the cell shows its new selected state.
                skillAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Posts an empty JSON object "{}" to the given url. The progress dialog opened by the caller
     * is dismissed in both callbacks.
     */
    public void requestSetInfo(final String url) {
        JSONObject object = new JSONObject();
        final String data = object.toString();
        HttpUtils.requestData(url, data).enqueue(new Callback<BizResponse>() {
            @Override
            public void onResponse(Call<BizResponse> call, Response<BizResponse> response) {
                CustomeroadingIndicatorDialog.dismiss();
                BizResponse bizResponse = response.body();
                // Retrofit gives a null body for a non-2xx reply, and that case is reported as a
                // network error.
                if (bizResponse == null) {
                    MyToast.getInstance().showToast(R.string.网络异常, SuperToast.Background.GRAY);
                } else if (bizResponse.error.equals("0")) {
                    qujianList = bizResponse.data.yy_qujian_data;
                    yy_qujian = bizResponse.data.yy_qujian;
                    yy_status = bizResponse.data.yy_status;
                    // Each entry of yy_qujian_data is parsed as an int index into timeList and
                    // also appended to selectedData. Saving without changes therefore resends the
                    // same slots.
                    if (!TextUtils.isEmpty(yy_qujian)) {
                        if (qujianList.size()>0) {
                            for (int i = 0; i < qujianList.size(); i++) {
                                timeList.get(Integer.parseInt(qujianList.get(i))).setSelected(true);
                                selectedData.add(qujianList.get(i));
                                skillAdapter.notifyDataSetChanged();
                                Log.e("========", "y----->: " + qujianList.get(i));
                            }
                        }

                    }
                    // Status codes are "1" open, "2" busy and "0" closed, the same codes onClick
                    // sends. Any other value leaves the default rbOpen checked.
                    if (yy_status.equals("1")) {
                        rbOpen.setChecked(true);
                    } else if (yy_status.equals("2")) {
                        rbBusy.setChecked(true);
                    } else if (yy_status.equals("0")) {
                        rbClose.setChecked(true);
                    }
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
     * Reached through the view binder's debounced listeners for the back view and the save button.
     */
    @OnClick({R.id.title_back, R.id.bt_repair})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            // Joins the selected positions with commas and cuts the trailing comma, so ["3", "0"]
            // becomes "3,0". With no selection the loop never runs and time is sent as an empty
            // string.
            case R.id.bt_repair:
                StringBuffer sb = new StringBuffer();
                time = "";
                for (int i = 0; i < selectedData.size(); i++) {
                    sb.append(selectedData.get(i));
                    sb.append(",");
                    time = sb.toString().substring(0, sb.toString().length() - 1);
                    Log.e("========", "6----->: " + time);
                }
                // The dialog is dismissed by setBusinessInfo's callbacks.
                CustomeroadingIndicatorDialog.showProgressDialog(this);
                // Maps the checked radio button to the status code sent to the server.
                if (rbOpen.isChecked()) {
                    setBusinessInfo("biz/waimai/info/yingye", "1", time);
                } else if (rbBusy.isChecked()) {
                    setBusinessInfo("biz/waimai/info/yingye", "2", time);
                } else if (rbClose.isChecked()) {
                    setBusinessInfo("biz/waimai/info/yingye", "0", time);
                }
                break;
        }
    }

    /**
     * Posts {"yy_status": ..., "yy_qujian": ...}; the parameter times hides the field of the same
     * name. Error "0" shows a success toast and finishes the activity, and any other error shows
     * the server's message.
     */
    private void setBusinessInfo(String api, String yy_status, String times) {
        JSONObject o = new JSONObject();
        try {
            o.put("yy_status", yy_status);
            o.put("yy_qujian", times);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String data = o.toString();
        HttpUtils.requestData(api, data).enqueue(new Callback<BizResponse>() {
            @Override
            public void onResponse(Call<BizResponse> call, Response<BizResponse> response) {
                CustomeroadingIndicatorDialog.dismiss();
                BizResponse bizResponse = response.body();
                if (bizResponse == null) {
                    MyToast.getInstance().showToast(R.string.网络异常, SuperToast.Background.GRAY);
                } else if (bizResponse.error.equals("0")) {
                    MyToast.getInstance().showToast(R.string.修改成功, SuperToast.Background.GRAY);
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
}
