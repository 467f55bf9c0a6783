/*
 * Lets the user accept a queue booking or a seat booking. The intent's type extra picks queue mode
 * ("line") or seat mode. The mode decides which id extra is read, which parts of the layout show,
 * and which endpoint gets the confirmation. Tapping the table-number text opens a full-screen
 * popup with an expandable list, which requestData fills from biz/yuyue/zhuohao/cateItems. show
 * takes a picked entry's titles and table id, writes the label, stores tableId and closes the
 * popup. Confirm checks the inputs and calls reuqestConfirm, which posts the ids. On success it
 * posts a RefreshEvent on EventBus and closes the screen.
 */
package com.evrerel.communitybiz.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.johnpersano.supertoasts.SuperToast;
import com.evrerel.communitybiz.R;
import com.evrerel.communitybiz.adapter.MyBaseExpandableListWithGridView_Adapter;
import com.evrerel.communitybiz.model.BizResponse;
import com.evrerel.communitybiz.model.Childrens;
import com.evrerel.communitybiz.model.Data;
import com.evrerel.communitybiz.model.Items;
import com.evrerel.communitybiz.model.RefreshEvent;
import com.evrerel.communitybiz.utils.CustomeroadingIndicatorDialog;
import com.evrerel.communitybiz.utils.HttpUtils;
import com.evrerel.communitybiz.utils.MyToast;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 接单
 */
public class OrderReceiveActivity extends BaseActivity {


    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.et_time)
    EditText etTime;
    @BindView(R.id.tv_table_num)
    TextView tvTableNum;
    @BindView(R.id.bt_confirm)
    Button btConfirm;
    @BindView(R.id.ll_queue)
    LinearLayout llQueue;
    @BindView(R.id.tv_table)
    TextView tvTable;
    /**
     * Holds "line" in queue mode. Any other value, including null, means seat mode.
     */
    String type;
    /**
     * The queue or seat booking id, read from the extra that matches type.
     */
    String id;
    /**
     * Set only by show, and null until a table has been picked.
     */
    String tableId;
    /**
     * A new popup is created on each showSelectWindow call. dismiss closes the latest one.
     */
    PopupWindow chooseHeadPop;
    ExpandableListView expandLv;
    /**
     * Replaced on each successful requestData. Index i here matches index i in childrenses.
     */
    List<Items> itemses;
    /**
     * Filled by requestData. Each successful call replaces it with one child list per item.
     */
    List<List<Childrens>> childrenses = new ArrayList<>();
    /**
     * Rebuilt on every requestData response, so the list always shows the latest fetch.
     */
    MyBaseExpandableListWithGridView_Adapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_receive);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        titleName.setText(R.string.接单);
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        // Putting the literal first means a missing type extra counts as seat mode instead of
        // throwing.
        if ("line".equals(type)) {//排队
            llQueue.setVisibility(View.VISIBLE);
            tvTable.setVisibility(View.GONE);
            id = intent.getStringExtra("paidui_id");
        } else {           //订座
            id = intent.getStringExtra("dingzuo_id");
            llQueue.setVisibility(View.GONE);
            tvTable.setVisibility(View.VISIBLE);
        }
    }


    @OnClick({R.id.title_back, R.id.bt_confirm, R.id.tv_table_num})
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.bt_confirm: //确定
                // Queue mode needs both a wait time and a table label. Seat mode needs only the
                // table label.
                if ("line".equals(type)) {  //  排队
                    String time = etTime.getText().toString().trim();
                    String cate = tvTableNum.getText().toString().trim();
                    // Because of trim, input made only of spaces counts as empty.
                    if (TextUtils.isEmpty(time) || TextUtils.isEmpty(cate)) {
                        MyToast.getInstance().showToast(R.string.请将信息补充完整, SuperToast.Background.BLUE);
                    } else {
                        String uri = "biz/yuyue/paidui/jiedan"; //  排队接单
                        // Confirm checks only the label text. tableId is whatever the last show
                        // call stored.
                        reuqestConfirm(uri, id, tableId, time);
                    }
                } else {                     //   订座
                    String cate = tvTableNum.getText().toString().trim();
                    if (TextUtils.isEmpty(cate)) {
                        MyToast.getInstance().showToast(R.string.请将信息补充完整, SuperToast.Background.BLUE);
                    } else {
                        String uri = "biz/yuyue/dingzuo/jiedan"; //  订座接单
                        // Seat mode passes an empty time. reuqestConfirm picks its JSON keys by
                        // type, so the seat request never sends this value.
                        reuqestConfirm(uri, id, tableId, "");
                    }
                }
                break;
            case R.id.tv_table_num:
                // Each tap builds a new popup and fetches the categories again.
                showSelectWindow();
                break;
        }
    }

    //展示选择窗口
    public void showSelectWindow() {
        // 用于PopupWindow的View
        View chooseHeadView = LayoutInflater.from(this).inflate(R.layout.user_manager_pop, null);
        // 放置View,width height
        chooseHeadPop = new PopupWindow(chooseHeadView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true);
        // 用于点击PopupWindow之外的区域，PopupWindow消失的属性设置
        chooseHeadPop.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.transparent_bg));
        // 显示的位置为:底部
        chooseHeadPop.showAtLocation(tvTableNum, Gravity.BOTTOM, 0, 20);
        // A touch on the popup's root view closes it. Returning false means the touch is not
        // consumed.
        chooseHeadView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dismiss();
                return false;
            }
        });
        // The list is found before requestData runs, so the response callback has a list to give
        // its adapter to.
        expandLv = (ExpandableListView) chooseHeadView.findViewById(R.id.expand_lv);
        requestData();
    }

    private void dismiss() {
        // Checks both cases: no popup was ever opened, or the popup is already closed.
        if (null != chooseHeadPop && chooseHeadPop.isShowing()) {
            chooseHeadPop.dismiss();
        }
    }

    //获取类别
    public void requestData() {
        JSONObject json = new JSONObject();
        String params = json.toString();
        Call<BizResponse> call = HttpUtils.requestData("biz/yuyue/zhuohao/cateItems", params);
        call.enqueue(new Callback<BizResponse>() {
            @Override
            public void onResponse(Call<BizResponse> call, Response<BizResponse> response) {
                BizResponse bizResponse = response.body();
                // Retrofit gives a null body for non-success replies. Then only the network error
                // toast shows and the list gets no adapter.
                if (bizResponse == null) {
                    MyToast.getInstance().showToast(R.string.网络异常, SuperToast.Background.GRAY);
                    return;
                }
                if (bizResponse.error.equals("0")) {
                    Data data = bizResponse.data;
                    itemses = data.items;
                    // The list is cleared before refilling so that repeated opens do not pile up
                    // old groups. childrenses then holds one child list per item.
                    childrenses.clear();
                    for (int i = 0; i < itemses.size(); i++) {
                        childrenses.add(itemses.get(i).childrens);
                    }
                } else {
                    MyToast.getInstance().showToast(bizResponse.message, SuperToast.Background.GRAY);
                }
                // The adapter is built in both branches. After a server error it gets itemses from
                // the last success, or null if there was none.
                adapter = new MyBaseExpandableListWithGridView_Adapter(
                        OrderReceiveActivity.this, itemses, childrenses);
                expandLv.setAdapter(adapter);
            }

            @Override
            public void onFailure(Call<BizResponse> call, Throwable t) {
                MyToast.getInstance().showToast(R.string.网络异常, SuperToast.Background.GRAY);
            }
        });
    }

    //选中子项后显示桌号并隐藏窗口
    public void show(String title, String secondTitle, String tableNum) {
        // An empty title leaves the label and tableId unchanged, but the popup still closes. For
        // example, title "A" and secondTitle "2" give the label "A-2".
        if (!TextUtils.isEmpty(title)) {
            tvTableNum.setText(title + "-" + secondTitle);
            tableId = tableNum;
        }
        dismiss();
    }

    /**
     * 确认
     */
    public void reuqestConfirm(final String url, String idOne, String idTwo, String time) {
        JSONObject json = new JSONObject();
        // The keys are chosen by type, not by url, so they follow the mode set in initData.
        if ("line".equals(type)) {
            try {
                json.put("paidui_id", idOne);
                json.put("zhuohao_id", idTwo);
                json.put("wait_time", time);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            try {
                json.put("dingzuo_id", idOne);
                json.put("zhuohao_id", idTwo);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        String params = json.toString();
        CustomeroadingIndicatorDialog.showProgressDialog(OrderReceiveActivity.this);
        Call<BizResponse> call = HttpUtils.requestData(url, params);
        call.enqueue(new Callback<BizResponse>() {
            @Override
            public void onResponse(Call<BizResponse> call, Response<BizResponse> response) {
                // The dialog is dismissed before the body is checked, so it also closes when the
                // body is null.
                CustomeroadingIndicatorDialog.dismiss();
                BizResponse bizResponse = response.body();
                if (bizResponse == null) {
                    MyToast.getInstance().showToast(R.string.网络异常, SuperToast.Background.GRAY);
                    return;
                }
                if (bizResponse.error.equals("0")) {
                    // Both cases show a toast and close the screen. They differ only in the event
                    // tag, "queue_ok" or "order_seat_ok", so listeners can tell which list to
                    // refresh.
                    switch (url) {
                        case "biz/yuyue/paidui/jiedan":
                            EventBus.getDefault().post(new RefreshEvent("queue_ok"));
                            MyToast.getInstance().showToast(R.string.接单成功, SuperToast.Background.BLUE);
                            finish();
                            break;
                        case "biz/yuyue/dingzuo/jiedan":
                            EventBus.getDefault().post(new RefreshEvent("order_seat_ok"));
                            MyToast.getInstance().showToast(R.string.接单成功, SuperToast.Background.BLUE);
                            finish();
                            break;

                    }

                } else {
                    MyToast.getInstance().showToast(bizResponse.message, SuperToast.Background.GRAY);
                }

            }

            @Override
            public void onFailure(Call<BizResponse> call, Throwable t) {
                // On a network failure the screen stays open, so the user can confirm again.
                CustomeroadingIndicatorDialog.dismiss();
                MyToast.getInstance().showToast(R.string.网络异常, SuperToast.Background.GRAY);
            }
        });
    }

}
