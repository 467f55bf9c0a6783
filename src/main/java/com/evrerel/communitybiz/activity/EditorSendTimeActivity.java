/*
 * Lets the user pick a start and an end time, in hours and minutes, for one delivery slot. The
 * slot is either appended to, or replaces one entry of, a slot list passed in through the intent.
 * initData reads the "type", "pei_times" and "position" extras and prepares one shared time
 * picker. onClick stores in show which time the picker is for before opening it, and the picker
 * callback writes the choice into start_time or end_time. Saving joins all slots into one
 * comma-separated string and posts it. On success, the server's slot list goes back to the caller
 * as the "pei_times" result extra.
 */
package com.evrerel.communitybiz.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.toolsfinal.logger.Logger;

import com.bigkoo.pickerview.TimePickerView;
import com.github.johnpersano.supertoasts.SuperToast;
import com.evrerel.communitybiz.R;
import com.evrerel.communitybiz.model.BizResponse;
import com.evrerel.communitybiz.model.PeiTime;
import com.evrerel.communitybiz.utils.CustomeroadingIndicatorDialog;
import com.evrerel.communitybiz.utils.HttpUtils;
import com.evrerel.communitybiz.utils.MyToast;
import com.evrerel.communitybiz.utils.ToastUtil;
import com.evrerel.communitybiz.utils.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditorSendTimeActivity extends BaseActivity {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    private TimePickerView pvTime;

    /**
     * Holds "start" or "end", set just before the picker opens; the single picker reads it to
     * decide which time a selection fills.
     */
    private String show;
    private String start_time;
    private String end_time;
    private List<PeiTime> peiTimes = new ArrayList<>();
    /**
     * Index of the slot being replaced; it stays -1 unless type is "repair".
     */
    private int p = -1;
    /**
     * Working list rebuilt on every save. It is cleared first, so saving again after a rejected
     * request does not carry over the previous attempt's slots.
     */
    private List<PeiTime> temps = new ArrayList<>();
    String from;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editor_send_time);
        ButterKnife.bind(this);
        initData();

    }

    private void initData() {
        titleName.setText(R.string.编辑配送时间);
        Intent intent = getIntent();
        //区分是添加还是修改
        from = intent.getStringExtra("type");
        // Unchecked cast: the caller must pass a serializable List of PeiTime under this key.
        peiTimes = (List<PeiTime>) intent.getSerializableExtra("pei_times");
        if ("repair".equals(from)) {
            p = intent.getIntExtra("position", -1);
            // In repair mode the chosen slot prefills both the fields and the labels, so saving
            // without opening the picker resubmits its times unchanged.
            PeiTime peiTime = peiTimes.get(p);
            if (peiTime != null) {
                start_time = peiTime.stime;
                end_time = peiTime.ltime;
                tvStartTime.setText(peiTime.stime);
                tvEndTime.setText(peiTime.ltime);
            }
        }
        pvTime = new TimePickerView(this, TimePickerView.Type.HOURS_MINS);
        // The picker always opens at the current time, not at a prefilled slot time.
        pvTime.setTime(new Date());
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
        //时间选择后回调
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                if ("start".equals(show)) {
                    start_time = Utils.getTime(date, null);
                    tvStartTime.setText(start_time);
                } else if ("end".equals(show)) {
                    end_time = Utils.getTime(date, null);
                    tvEndTime.setText(end_time);
                }

            }
        });

    }


    @OnClick({R.id.title_back, R.id.ll_start_time, R.id.ll_end_time,R.id.bt_keep})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.ll_start_time:
                show = "start";
                pvTime.show();
                break;
            case R.id.ll_end_time:
                show = "end";
                pvTime.show();
                break;
            case R.id.bt_keep:
                // Both times must be non-empty. Start is checked first, so when both are empty
                // only the start message appears.
                if (TextUtils.isEmpty(start_time)) {
                    ToastUtil.show(this,getString(R.string.开始时间不能为空));
                    break;
                }
                if (TextUtils.isEmpty(end_time)) {
                    ToastUtil.show(this,getString(R.string.结束时间不能为空));
                    break;
                }
                temps.clear();
                PeiTime peiTime = new PeiTime();
                peiTime.stime = start_time;
                peiTime.ltime = end_time;
                // Add mode appends the new slot at the end. If peiTimes is null or empty, the list
                // holds only the new slot.
                if ("add".equals(from)) {
                    if (peiTimes != null && peiTimes.size() > 0) {
                        temps.addAll(peiTimes);
                    }
                    temps.add(peiTime);
                } else if ("repair".equals(from)) {
                    temps.addAll(peiTimes);
                    // Replacing by index keeps the order: with slots [A, B, C] and p = 1,
                    // remove(1) and add(1, new) give [A, new, C].
                    temps.remove(p);
                    temps.add(p, peiTime);
                }
                String yy_peitime = "";
                // Every slot is prefixed with a comma, and substring(1) drops the first one. For
                // example, slots 08:00–12:00 and 14:00–18:00 build ",08:00-12:00,14:00-18:00",
                // which is sent as "08:00-12:00,14:00-18:00".
                for (int i = 0; i < temps.size(); i++) {
                    PeiTime pt = temps.get(i);
                    yy_peitime += "," + pt.stime + "-" + pt.ltime;
                }
                Logger.getDefaultLogger().e("yy_peitime" + yy_peitime);
                // Only the copy in temps is sent; peiTimes is left as received, and the caller
                // sees the change only through the server's reply.
                requestUpdate("biz/waimai/update/yytime", yy_peitime.substring(1));
                break;
        }
    }

    /**
     * 提交配送时间
     */
    public void requestUpdate(String api, String yy_peitime) {
        JSONObject object = new JSONObject();
        try {
            object.put("yy_peitime", yy_peitime);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        String jsonData = object.toString();
        Log.e("yy_peitime","str: "+ jsonData);
        // The progress dialog shown here is dismissed in both callbacks, so it closes on success,
        // on a server error and on a network failure.
        CustomeroadingIndicatorDialog.showProgressDialog(EditorSendTimeActivity.this);
        Call<BizResponse> call = HttpUtils.requestData(api, jsonData);
        call.enqueue(new Callback<BizResponse>() {
            @Override
            public void onResponse(Call<BizResponse> call, Response<BizResponse> response) {
                CustomeroadingIndicatorDialog.dismiss();
                // Retrofit returns a null body for non-2xx responses. The dereference below then
                // throws, and the catch shows the generic error toast and saves the exception.
                BizResponse bizResponse = response.body();
                try {
                    // An error value of "0" means success; any other value shows the server's
                    // message in red, and the screen stays open for another try.
                    if (bizResponse.error.equals("0")) {
                        Intent resultIntent = new Intent();
                        Bundle bundle = new Bundle();
                        List<PeiTime> yy_peitime = new ArrayList<>();
                        // If the server omits yy_peitime, an empty list is returned, so the caller
                        // always receives a non-null list.
                        if (bizResponse.yy_peitime != null) {
                            yy_peitime = bizResponse.yy_peitime;
                        }
                        bundle.putSerializable("pei_times", (Serializable) yy_peitime);
                        resultIntent.putExtras(bundle);
                        // setResult is called before finish so that the result reaches the
                        // activity that started this one.
                        setResult(RESULT_OK, resultIntent);
                        finish();
                        ToastUtil.show(EditorSendTimeActivity.this, R.string.保存成功);
                    } else {
                        MyToast.getInstance().showToast(bizResponse.message, SuperToast.Background.RED);
                    }
                } catch (Exception e) {
                    ToastUtil.show(getApplication(), EditorSendTimeActivity.this.getString(R.string.出现异常));
                    Utils.saveCrashInfo2File(e);
                }
            }

            @Override
            public void onFailure(Call<BizResponse> call, Throwable t) {
                CustomeroadingIndicatorDialog.dismiss();
                MyToast.getInstance().showToast(EditorSendTimeActivity.this.getString(R.string.网络异常), SuperToast.Background.RED);
            }
        });
    }
}
