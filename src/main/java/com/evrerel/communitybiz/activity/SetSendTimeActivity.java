/*
 * Lists the shop's delivery time slots and lets the user add, edit or delete them. The list
 * arrives in the intent extra "pei_times" and is handed to SetSendTimeAdapter. Adding and editing
 * open EditorSendTimeActivity under REQUEST_TIME, and that screen returns the whole updated list.
 * Deleting comes through the adapter's change callback, sends the remaining slots to the server,
 * and removes the row locally only after success. Leaving posts a "setting" RefreshEvent and
 * returns the current list as the result.
 */
package com.evrerel.communitybiz.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.johnpersano.supertoasts.SuperToast;
import com.evrerel.communitybiz.R;
import com.evrerel.communitybiz.adapter.SetSendTimeAdapter;
import com.evrerel.communitybiz.model.BizResponse;
import com.evrerel.communitybiz.model.PeiTime;
import com.evrerel.communitybiz.model.RefreshEvent;
import com.evrerel.communitybiz.utils.CustomeroadingIndicatorDialog;
import com.evrerel.communitybiz.utils.HttpUtils;
import com.evrerel.communitybiz.utils.MyToast;
import com.evrerel.communitybiz.utils.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

// 配置外卖时间

public class SetSendTimeActivity extends BaseActivity{
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.list_view)
    ListView listView;

    private SetSendTimeAdapter adapter;
    private List<PeiTime> peiTimes = new ArrayList<>();
    /**
     * Request code shared by the add and edit launches, so onActivityResult handles both results
     * the same way.
     */
    private int REQUEST_TIME =300;
    /**
     * Toggled by the right-hand text; while true, row taps no longer open the editor, and the
     * adapter is switched into its editing state.
     */
    private boolean isEditor = false;
    /**
     * Row chosen for deletion, set before requestUpdate is called and read in its success callback
     * to remove that same row.
     */
    private int selectedPosition = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_time);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        titleName.setText(R.string.配送时间设置);
        rightTv.setVisibility(View.VISIBLE);
        rightTv.setText(R.string.编辑);
        // Replaces the empty list from the field initializer with the caller's list.
        peiTimes = (List<PeiTime>) getIntent().getSerializableExtra("pei_times");
        adapter = new SetSendTimeAdapter(this);
        adapter.setChangeListener(new SetSendTimeAdapter.OnChangeListener() {
            @Override
            public void change(String type, int position) {
                if("delete".equals(type)){
                    selectedPosition = position;
                    // Works on a copy so peiTimes stays unchanged until the server confirms the
                    // delete.
                    List<PeiTime> temps = new ArrayList<>();
                    temps.clear();
                    temps.addAll(peiTimes);
                    temps.remove(position);
                    String yy_peitime = "";
                    // Each slot becomes "stime-ltime", joined with a leading comma that is
                    // stripped below; e.g. slots 8:00-10:00, 12:00-14:00, 18:00-20:00 with
                    // position 1 deleted give "8:00-10:00,18:00-20:00". Deleting the only slot
                    // leaves "", which is sent as is.
                    for(int i=0;i<temps.size();i++){
                        PeiTime pt = temps.get(i);
                        yy_peitime = yy_peitime+","+pt.stime+"-"+pt.ltime;
                    }
                    if(!TextUtils.isEmpty(yy_peitime)){
                        yy_peitime = yy_peitime.substring(1);
                    }
                    requestUpdate("biz/waimai/update/yytime",yy_peitime);
                }
            }
        });
        adapter.setData(peiTimes);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps are ignored in edit mode so rows can be deleted without opening the editor.
                if(!isEditor) {
                    Intent i = new Intent(SetSendTimeActivity.this, EditorSendTimeActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("pei_times", (Serializable) peiTimes);
                    i.putExtras(bundle);
                    i.putExtra("position", position);
                    // "repair" plus a position tells the editor which slot to change; the add path
                    // sends the list with type "add" and no position.
                    i.putExtra("type", "repair");
                    startActivityForResult(i, REQUEST_TIME);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_TIME) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    // The editor returns the full list, which replaces peiTimes outright rather
                    // than being merged.
                    peiTimes= (List<PeiTime>) data.getSerializableExtra("pei_times");
                    adapter.setData(peiTimes);
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    @OnClick({R.id.title_back, R.id.right_tv,R.id.bt_keep})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                // Routed through onBackPressed so the back arrow and the system back key both post
                // the refresh event and return the list.
                onBackPressed();
                break;
            case R.id.bt_keep:
                Intent i = new Intent(SetSendTimeActivity.this, EditorSendTimeActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("pei_times",(Serializable)peiTimes);
                i.putExtras(bundle);
                i.putExtra("type","add");
                startActivityForResult(i, REQUEST_TIME);
                break;
            case R.id.right_tv:
                isEditor = !isEditor;
                if(isEditor){
                    rightTv.setText(R.string.完成);
                    adapter.setEditor(true);
                    adapter.notifyDataSetChanged();
                }else {
                    rightTv.setText(R.string.编辑);
                    adapter.setEditor(false);
                    adapter.notifyDataSetChanged();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Posted before finishing so listeners can reload settings; the result then carries the
        // possibly changed list back to the caller.
        EventBus.getDefault().post(new RefreshEvent("setting"));
        // 回到上一个界面
        Intent iOne = new Intent();
        Bundle bundleOne = new Bundle();
        bundleOne.putSerializable("pei_times",(Serializable)peiTimes);
        iOne.putExtras(bundleOne);
        setResult(RESULT_OK,iOne);
        finish();
    }

    /**
     * Sends yy_peitime to the given api path; only the delete callback calls this, which is why
     * its toasts speak of deletion.
     */
    public void requestUpdate(String api, final String yy_peitime) {
        JSONObject object = new JSONObject();
        try {
            object.put("yy_peitime",yy_peitime);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String data = object.toString();

        CustomeroadingIndicatorDialog.showProgressDialog(this);
        Call<BizResponse> call = HttpUtils.requestData(api, data);
        call.enqueue(new Callback<BizResponse>() {
            @Override
            public void onResponse(Call<BizResponse> call, Response<BizResponse> response) {
                CustomeroadingIndicatorDialog.dismiss();
                BizResponse bizResponse = response.body();
                // A missing body and a non-"0" error both count as failure and leave the list
                // untouched.
                if(bizResponse != null && "0".equals(bizResponse.error)){
                    ToastUtil.show(SetSendTimeActivity.this,R.string.删除成功);
                    peiTimes.remove(selectedPosition);
                    adapter.notifyDataSetChanged();
                }else {
                    ToastUtil.show(SetSendTimeActivity.this,R.string.删除失败);
                }

            }

            @Override
            public void onFailure(Call<BizResponse> call, Throwable t) {
                CustomeroadingIndicatorDialog.dismiss();
                MyToast.getInstance().showToast(getString(R.string.网络异常), SuperToast.Background.RED);
            }
        });
    }
}
