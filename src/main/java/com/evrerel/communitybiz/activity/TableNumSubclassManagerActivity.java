/*
 * Screen for managing the table sub-entries under one parent category, whose id and title come in
 * through the launching intent. It loads the entries from the server into a ListView, adds new
 * ones through an input dialog, and deletes the checked ones after a confirmation dialog. An edit
 * mode shows the checkboxes and the bottom bar, and a select-all toggle is kept in step with the
 * list's checked positions. A successful create or delete posts a "cate_ok" event and reloads the
 * list, and a "cate_sub_ok" event from elsewhere also triggers a reload. The `items` list,
 * replaced on each load, maps checked list positions to the ids sent for deletion.
 */
package com.evrerel.communitybiz.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.johnpersano.supertoasts.SuperToast;
import com.evrerel.communitybiz.R;
import com.evrerel.communitybiz.adapter.TableSubclassManagerAdapter;
import com.evrerel.communitybiz.dialog.TableSubManageDialog;
import com.evrerel.communitybiz.dialog.TipDialog;
import com.evrerel.communitybiz.model.BizResponse;
import com.evrerel.communitybiz.model.Data;
import com.evrerel.communitybiz.model.Items;
import com.evrerel.communitybiz.model.RefreshEvent;
import com.evrerel.communitybiz.utils.CustomeroadingIndicatorDialog;
import com.evrerel.communitybiz.utils.HttpUtils;
import com.evrerel.communitybiz.utils.MyToast;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 *
 * 描述：桌号子分类管理
 */
public class TableNumSubclassManagerActivity extends BaseActivity {
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tv_editor)
    TextView tvEditor;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.tv_parent_category)
    TextView tvParentCategory;
    @BindView(R.id.iv_select_bg)
    ImageView ivSelectBg;
    @BindView(R.id.ll_all_select)
    LinearLayout llAllSelect;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.lv_message)
    ListView lvMessage;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.rl_editor)
    RelativeLayout rlEditor;
    private TipDialog tipDialog;
    private TableSubManageDialog addProductDialog;
    private TableSubclassManagerAdapter adapter;
    /**
     * Last successful response payload; its items list becomes `items`.
     */
    private Data datas;
    /**
     * Starts empty and is replaced with the server's list on each successful load, so position i
     * in the ListView is items.get(i).
     */
    private List<Items> items = new ArrayList<>();
    /**
     * True means the list is in normal mode and the next tap on the editor button enters edit
     * mode; false means edit mode is showing.
     */
    private boolean isEditorShow = true;
    /**
     * Tracks whether every row is checked; toggled by the select-all row and recomputed on each
     * row click.
     */
    boolean isAllselected = false;
    /**
     * Parent category id from the intent; sent with every load and create request.
     */
    String cate_id;
    /**
     * Parent category title from the intent; shown in the header, the add dialog and the adapter.
     */
    String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_table_num_subclass_manager);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        // Registered here and unregistered in onDestroy, so refresh events reach only a live
        // activity.
        EventBus.getDefault().register(this);
        titleName.setText(R.string.桌号管理);
        // Pull-to-refresh is turned off; reloads happen only after create, delete or a refresh
        // event.
        refreshLayout.setEnabled(false);
        cate_id = (String) getIntent().getSerializableExtra("cate_id");
        title = (String) getIntent().getSerializableExtra("title");
        tvParentCategory.setText(title);
        adapter = new TableSubclassManagerAdapter(this);
        //listview布局加载适配器
        lvMessage.setAdapter(adapter);
        // Select-all flips the flag, then checks or unchecks every row position from 0 to the
        // adapter's data size minus 1.
        llAllSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //获取列表数据集合
                List<Items> datas = adapter.getDatas();
                isAllselected = !isAllselected;
                if (isAllselected) {//全选
                    ivSelectBg.setImageResource(R.mipmap.checkbox_on_bg);
                    //listview中设置所有item为选中
                    for (int i = 0; i < datas.size(); i++) {
                        lvMessage.setItemChecked(i, true);
                    }
                } else {
                    ivSelectBg.setImageResource(R.mipmap.checkbox_off_bg);
                    for (int i = 0; i < datas.size(); i++) {
                        lvMessage.setItemChecked(i, false);
                    }
                }
            }
        });
        // After each row tap the checked positions are recounted to keep the select-all icon
        // accurate.
        lvMessage.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                List<Items> datas = adapter.getDatas();
                SparseBooleanArray checkedArray = lvMessage.getCheckedItemPositions();//返回当前选中的所有item对应的position和是否checked的数组
                int checkedNUms = 0;
                // The sparse array can hold positions that were checked and then unchecked, stored
                // with false, so only true values are counted.
                for (int i = 0; i < checkedArray.size(); i++) {
                    if (checkedArray.valueAt(i)) {
                        checkedNUms++;
                    }
                }
                // Example: with 3 rows and all 3 checked, the count equals the size and select-all
                // turns on; unchecking one gives 2 and turns it off.
                if (checkedNUms == datas.size()) {
                    isAllselected = true;
                    ivSelectBg.setImageResource(R.mipmap.checkbox_on_bg);
                } else {
                    isAllselected = false;
                    ivSelectBg.setImageResource(R.mipmap.checkbox_off_bg);
                }
            }
        });
        // The first load runs after the listeners are in place.
        requestData(cate_id);
    }

    @OnClick({R.id.title_back, R.id.tv_editor, R.id.iv_add, R.id.tv_delete})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.tv_editor:
                // The same button toggles both ways: in normal mode it enters edit mode, in edit
                // mode it leaves it.
                if (isEditorShow) {
                    showEditor();
                } else {
                    showNoEditor();
                }
                break;
            case R.id.iv_add:
                showaddDialog(getString(R.string.添加子分类));
                break;
            // Here the checked set is used only to decide whether anything is selected; the
            // confirm dialog rebuilds the id list itself when confirmed.
            case R.id.tv_delete:
                // 获取listview选中的item的position
                SparseBooleanArray checkedArray = lvMessage.getCheckedItemPositions();//返回当前选中的所有item对应的position和是否checked的数组
                String cateIds = "";
                for (int i = 0; i < checkedArray.size(); i++) {
                    if (checkedArray.valueAt(i)) {
                        cateIds = items.get(i).zhuohao_id + "," + cateIds;
                    }
                }
                if (TextUtils.isEmpty(cateIds)) {
                    MyToast.getInstance().showToast(getString(R.string.未选择需要删除的分类), SuperToast.Background.GRAY);
                } else {
                    showTipDialog(getString(R.string.商品一并删除));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Leaves edit mode: hides the bottom bar, restores the button label and hides the row
     * checkboxes.
     */
    public void showNoEditor() {
        isEditorShow = true;
        llBottom.setVisibility(View.GONE);
        tvEditor.setText(R.string.编辑);
        adapter.setCheckboxStatus(false);
        adapter.notifyDataSetChanged();
    }

    /**
     * Entering edit mode always starts with nothing selected: it clears the flag, the select-all
     * icon and every row check before showing the checkboxes.
     */
    public void showEditor() {
        isEditorShow = false;
        isAllselected = false;
        ivSelectBg.setImageResource(R.mipmap.checkbox_off_bg);
        for (int i = 0; i < items.size(); i++) {
            lvMessage.setItemChecked(i, false);
        }
        llBottom.setVisibility(View.VISIBLE);
        tvEditor.setText(R.string.取消);
        adapter.setCheckboxStatus(true);
        adapter.notifyDataSetChanged();
    }
    /**
     * 弹出添加分类dialog
     */
    public void showaddDialog(String text) {
        // A new dialog is built on each call; the positive listener reads its two fields through
        // the addProductDialog field.
        addProductDialog = new TableSubManageDialog(this, text);
        addProductDialog.showTitle(title);
        addProductDialog.setOnPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    String name=((EditText) addProductDialog.getEditText1()).getText().toString();
                    String orderby=((EditText) addProductDialog.getEditText2()).getText().toString();
                // Both the name and the sort-order text are required; if either is empty a toast
                // asks for completion and the dialog stays open.
                if (TextUtils.isEmpty(name)||TextUtils.isEmpty(orderby)){
                    MyToast.getInstance().showToast(R.string.请将信息补充完整,SuperToast.Background.BLUE);
                }else {
                    // The dialog closes right away, without waiting for the server; success and
                    // failure are reported by requestCreate.
                    requestCreate(name,orderby);
                    addProductDialog.dismiss();
                }
            }
        });
        addProductDialog.setOnNegativeListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addProductDialog.dismiss();
            }
        });
        addProductDialog.setCancelable(false);
        addProductDialog.show();
    }

    /**
     * Confirms deletion; on confirm it collects the checked rows' ids and sends them to the
     * server.
     */
    public void showTipDialog(String tip) {
        tipDialog = new TipDialog(this);
        tipDialog.setText(tip);
        tipDialog.setOnPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SparseBooleanArray checkedArray = lvMessage.getCheckedItemPositions();//返回当前选中的所有item对应的position和是否checked的数组
                String cateIds = "";

                for (int i = 0; i < checkedArray.size(); i++) {
                    if (checkedArray.valueAt(i)) {//获取选中item的position
                        // Each id is put in front with a trailing comma. Example: positions 0 (id
                        // 5) and 2 (id 9) give "5," and then "9,5,".
                        cateIds = items.get(checkedArray.keyAt(i)).zhuohao_id + "," + cateIds;
                    }
                }
                Log.e("xxxxxxxxxxxxxxxx",cateIds);
                if (TextUtils.isEmpty(cateIds)) {
                    MyToast.getInstance().showToast(getString(R.string.未选择需要删除的分类), SuperToast.Background.GRAY);
                } else {
                    // Dropping the last character removes the trailing comma, so the example sends
                    // "9,5". The dialog is closed only when something was selected.
                    requestdelete(cateIds.substring(0,cateIds.length()-1));
                    tipDialog.dismiss();
                }
            }
        });
        tipDialog.setOnNegativeListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipDialog.dismiss();
            }
        });
        tipDialog.show();

    }

    /**
     * 获取子分类
     *
     * @param parent_id
     */
    public void requestData(String parent_id) {
        JSONObject object = new JSONObject();
        try {

            object.put("cate_id", parent_id);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        String data = object.toString();
        // The progress dialog is closed in both callbacks, so it goes away on success, on error
        // and on network failure.
        CustomeroadingIndicatorDialog.showProgressDialog(TableNumSubclassManagerActivity.this);
        HttpUtils.requestData("biz/yuyue/zhuohao/items", data)
                .enqueue(new Callback<BizResponse>() {
                    @Override
                    public void onResponse(Call<BizResponse> call, Response<BizResponse> response) {
                        CustomeroadingIndicatorDialog.dismiss();
                        BizResponse bizResponse = response.body();
                        // A null body, for example from a non-success HTTP status, is reported as
                        // a network error and the list is left as it was.
                        if (bizResponse == null) {
                            MyToast.getInstance().showToast(R.string.网络异常, SuperToast.Background.GRAY);
                            return;
                        }
                        // The string "0" in error means success; any other value shows the
                        // server's message.
                        if (bizResponse.error.equals("0")) {
                            // A successful load returns the screen to normal mode before the new
                            // data is shown.
                            showNoEditor();
                            lvMessage.setAdapter(adapter);
                            datas = bizResponse.data;
                            adapter.setfater(title);
                            // `items` now points at the new list, so later deletes read ids from
                            // it by position.
                            items = datas.items;
                            adapter.setDatas(items);
                            adapter.notifyDataSetChanged();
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

    /**
     * 添加子分类
     *
     * @param title
     * @param number
     */
    public void requestCreate(String title,String number) {
        // The title parameter here is the new entry's name typed in the dialog and hides the
        // activity's title field; cate_id still comes from the field.
        JSONObject object = new JSONObject();
        try {
            object.put("title", title);
            object.put("number", number);
            object.put("cate_id", cate_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String data = object.toString();
        CustomeroadingIndicatorDialog.showProgressDialog(this);
        HttpUtils.requestData("biz/yuyue/zhuohao/create", data)
                .enqueue(new Callback<BizResponse>() {
                    @Override
                    public void onResponse(Call<BizResponse> call, Response<BizResponse> response) {
                        CustomeroadingIndicatorDialog.dismiss();
                        BizResponse bizResponse = response.body();
                        if (bizResponse == null) {
                            MyToast.getInstance().showToast(R.string.网络异常, SuperToast.Background.GRAY);
                            return;
                        }
                        if (bizResponse.error.equals("0")) {
                            // Other screens listening for "cate_ok" are told the data changed,
                            // then this list reloads.
                            EventBus.getDefault().post(new RefreshEvent("cate_ok"));
                            requestData(cate_id);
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

    @Subscribe
    public void onEventMainThread(RefreshEvent event) {
        // Only the "cate_sub_ok" message triggers a reload; any other RefreshEvent is ignored.
        if (event.getmMsg().equals("cate_sub_ok")) {
            requestData(cate_id);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * zhuohao_id may hold several ids joined by commas, as built in showTipDialog.
     */
    public void requestdelete(String zhuohao_id) {
        JSONObject object = new JSONObject();
        try {

            object.put("zhuohao_id", zhuohao_id);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        String data = object.toString();
        CustomeroadingIndicatorDialog.showProgressDialog(TableNumSubclassManagerActivity.this);
        HttpUtils.requestData("biz/yuyue/zhuohao/delete", data)
                .enqueue(new Callback<BizResponse>() {
                    @Override
                    public void onResponse(Call<BizResponse> call, Response<BizResponse> response) {
                        CustomeroadingIndicatorDialog.dismiss();
                        BizResponse bizResponse = response.body();
                        if (bizResponse == null) {
                            MyToast.getInstance().showToast(R.string.网络异常, SuperToast.Background.GRAY);
                            return;
                        }
                        if (bizResponse.error.equals("0")) {
                            EventBus.getDefault().post(new RefreshEvent("cate_ok"));
                            requestData(cate_id);
                            // The success toast is shown right after the reload request starts,
                            // before the new list arrives.
                            MyToast.getInstance().showToast(getString(R.string.删除成功), SuperToast.Background.GRAY);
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
