/*
 * Shows the list of table-number categories fetched from the server and lets the user open, add
 * and delete them. onCreate binds the views and calls initData, which registers with EventBus,
 * installs the adapter and listeners, and loads the list through requestData. The editor button
 * toggles between browse mode, where a row tap opens TableNumSubclassManagerActivity, and edit
 * mode, where rows are checked through the ListView's checked positions and a bottom bar with
 * select-all and delete appears. Create and delete requests go through HttpUtils and reload the
 * list on success, and a RefreshEvent carrying "cate_ok" also reloads it.
 */
package com.evrerel.communitybiz.activity;

import android.content.Intent;
import android.os.Bundle;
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
import com.evrerel.communitybiz.adapter.TableNumManagerAdapter;
import com.evrerel.communitybiz.dialog.TableManageDialog;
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

public class TableNumsManagerActivity extends BaseActivity {

    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tv_editor)
    TextView tvEditor;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.rl_editor)
    RelativeLayout rlEditor;
    @BindView(R.id.lv_message)
    ListView lvMessage;
    @BindView(R.id.iv_select_bg)
    ImageView ivSelectBg;
    @BindView(R.id.ll_all_select)
    LinearLayout llAllSelect;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    /**
     * Replaced by the server list on each successful load; its size is the target count for the
     * select-all check and the range unchecked when edit mode opens.
     */
    private List<Items> items=new ArrayList<>();
    private TableNumManagerAdapter adapter;
    /**
     * true means browse mode with the edit button offered, false means edit mode with checkboxes
     * and the bottom bar shown.
     */
    private boolean isEditorShow = true;
    private TableManageDialog addProductDialog;
    private TipDialog tipDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_table_nums_manager);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        // Paired with the unregister in onDestroy so onEventMainThread receives RefreshEvent posts
        // while the screen exists.
        EventBus.getDefault().register(this);
        titleName.setText(R.string.桌号分类管理);
        adapter = new TableNumManagerAdapter(this);
        lvMessage.setAdapter(adapter);
        // Flips isAllselected and sets every row checked or unchecked by position, and the delete
        // path later reads those checked positions.
        llAllSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Items> datas = adapter.getDatas();
                isAllselected=!isAllselected;
                if (isAllselected){
                    ivSelectBg.setImageResource(R.mipmap.checkbox_on_bg);
                    for (int i = 0; i < datas.size(); i++) {
                        lvMessage.setItemChecked(i, true);//选中所有项
                    }
                }else {
                    ivSelectBg.setImageResource(R.mipmap.checkbox_off_bg);
                    for (int i = 0; i < datas.size(); i++) {
                        lvMessage.setItemChecked(i, false);
                    }
                }

            }
        });
        lvMessage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // In browse mode the tapped row's cate_id and title go to the subclass screen. In
                // edit mode the checked positions are recounted to sync the select-all icon: with
                // 3 items, 3 true entries turn it on, and unchecking one gives 2, which differs
                // from 3 and turns it off.
                if (isEditorShow) {
                    Items item = adapter.getDatas().get(position);
                    Intent intent = new Intent(TableNumsManagerActivity.this, TableNumSubclassManagerActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("cate_id", item.cate_id);
                    bundle.putSerializable("title", item.title);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    SparseBooleanArray checkedArray = lvMessage.getCheckedItemPositions();
                    int checkedNUms = 0;
                    // The SparseBooleanArray can hold false entries for rows that were unchecked,
                    // so only true values are counted.
                    for (int i = 0; i < checkedArray.size(); i++) {
                        if (checkedArray.valueAt(i)) {
                            checkedNUms++;
                        }
                    }
                    if (checkedNUms==items.size()){
                        isAllselected=true;
                        ivSelectBg.setImageResource(R.mipmap.checkbox_on_bg);
                    }else {
                        isAllselected=false;
                        ivSelectBg.setImageResource(R.mipmap.checkbox_off_bg);
                    }

                }
            }
        });
        // The first load runs without a progress dialog.
        requestData(false);
    }

    //请求网络数据
    public void requestData(boolean show) {
        // The list request sends an empty JSON object, and show only decides whether a progress
        // dialog is opened.
        JSONObject object = new JSONObject();
        String str = object.toString();
        if (show) {
            CustomeroadingIndicatorDialog.showProgressDialog(this);
        }
        Call<BizResponse> call = HttpUtils.requestData("biz/yuyue/zhuohao/cateItems", str);
        call.enqueue(new Callback<BizResponse>() {
            @Override
            public void onResponse(Call<BizResponse> call, Response<BizResponse> response) {
                // Dismissed on every response and failure, whether or not show opened a dialog.
                CustomeroadingIndicatorDialog.dismiss();
                BizResponse rsp = response.body();
                if (rsp == null) {
                    MyToast.getInstance().showToast(R.string.网络异常, SuperToast.Background.GRAY);
                    return;
                }
                // An error code of "0" marks success and replaces the adapter's data with
                // data.items. Any other code shows the server's message and keeps the current
                // list.
                if (rsp.error.equals("0")) {
                    lvMessage.setAdapter(adapter);
                    Data data = rsp.data;
                    items = data.items;
                    adapter.setDatas(items);
                    adapter.notifyDataSetChanged();

                } else {
                    MyToast.getInstance().showToast(rsp.message, SuperToast.Background.GRAY);
                }

            }

            @Override
            public void onFailure(Call<BizResponse> call, Throwable t) {
                CustomeroadingIndicatorDialog.dismiss();
                MyToast.getInstance().showToast(R.string.网络异常, SuperToast.Background.GRAY);
            }
        });
    }

    @OnClick({R.id.title_back, R.id.tv_editor, R.id.iv_add, R.id.tv_delete})
    public void onClick(View view) {
        // One handler serves the four views bound to clicks, told apart by id.
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.tv_editor:
                // Toggles the mode based on isEditorShow.
                if (isEditorShow) {
                    showEditotor();

                } else {
                    showNoEditor();

                }
                break;
            case R.id.iv_add:
                showaddDialog(getResources().getString(R.string.添加分类));
                break;
            case R.id.tv_delete:
                // This path only checks that at least one row is checked before asking for
                // confirmation. The ids actually sent are rebuilt in the dialog's positive
                // listener.
                List<Items> datas = adapter.getDatas();
                SparseBooleanArray checkedArray = lvMessage.getCheckedItemPositions();
                String cate_id="";
                for (int i = 0; i < checkedArray.size(); i++) {
                    if (checkedArray.valueAt(i)) {
                        cate_id=datas.get(i).cate_id+","+cate_id;
                    }
                }
                // An empty string means no true entry was found, so a toast replaces the
                // confirmation dialog.
                if (TextUtils.isEmpty(cate_id)){
                    MyToast.getInstance().showToast(getString(R.string.未选择需要删除的分类),SuperToast.Background.GRAY);
                }else {
                    showTipDialog(getString(R.string.删除的话会使得该类下的所有的子类));
                }

                break;
        }
    }

    /**
     * Entering edit mode resets select-all and unchecks every row so that no earlier selection
     * carries over, then shows the bottom bar and tells the adapter to draw checkboxes.
     */
    public void showEditotor() {
        isEditorShow = false;
        isAllselected=false;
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
     * Leaves the checked positions untouched. showEditotor clears them on the next entry, and a
     * successful delete clears them before calling this.
     */
    public void showNoEditor() {
        isEditorShow = true;
        llBottom.setVisibility(View.GONE);
        tvEditor.setText(R.string.编辑);
        adapter.setCheckboxStatus(false);
        adapter.notifyDataSetChanged();
    }

    /**
     * Both fields must be filled before the create request is sent and the dialog closed. Because
     * the dialog is not cancelable, only its two buttons can dismiss it.
     */
    public void showaddDialog(String titles){
        addProductDialog=new TableManageDialog(this,titles);
            addProductDialog.setOnPositiveListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EditText text1 = (EditText) addProductDialog.getEditText1();
                    EditText text2 = (EditText) addProductDialog.getEditText2();
                    String title = text1.getText().toString().toString();
                    String orderby = text2.getText().toString();
                  // If either field is empty, a toast is shown and the dialog stays open for
                  // correction.
                  if (!TextUtils.isEmpty(title)&&!TextUtils.isEmpty(orderby)){
                      requestCreate(title,orderby);
                      addProductDialog.dismiss();
                  }else{
                      MyToast.getInstance().showToast(R.string.请将信息补充完整, SuperToast.Background.BLUE);
                  }

                }
            });
        addProductDialog.setOnNegativeListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addProductDialog.dismiss();
            }
        });
            addProductDialog.setCancelable(false);
            addProductDialog.show();
        }


    /**
     * Asks for confirmation, then builds the comma-separated id list from the rows currently
     * checked.
     */
    public void showTipDialog(String tip){
        tipDialog=new TipDialog(this);
        tipDialog.setText(tip);
        tipDialog.setOnPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<Items> datas = adapter.getDatas();
                SparseBooleanArray checkedArray = lvMessage.getCheckedItemPositions();
                String cate_id="";
                // Each checked id is prepended with a comma, so checked rows holding ids "5" then
                // "9" give "9,5,".
                for (int i = 0; i < checkedArray.size(); i++) {
                    if (checkedArray.valueAt(i)) {
                        // keyAt gives the list position of the i-th checked entry
                        cate_id=datas.get(checkedArray.keyAt(i)).cate_id+","+cate_id;
                    }
                }
                Log.e("xxxxxxxxxxxxxxxx",cate_id);
                if (TextUtils.isEmpty(cate_id)){
                    MyToast.getInstance().showToast(getString(R.string.未选择需要删除的分类),SuperToast.Background.GRAY);
                }else {
                    // Drops the trailing comma, so "9,5," becomes "9,5". The string is non-empty
                    // here, so the cut is in range.
                    requestdelete(cate_id.substring(0,cate_id.length()-1));
                    tipDialog.dismiss();
                }
            }
        });
        tipDialog.setOnNegativeListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tipDialog.dismiss();
            }
        });
        tipDialog.show();
    }

    //创建桌号分类
    public void requestCreate(String title,String orderby) {
        // A JSONException from put is only logged, and the request is still sent with whatever
        // fields were added.
        JSONObject object = new JSONObject();
        try {
            object.put("title",title);
            object.put("orderby",orderby);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String str = object.toString();
        CustomeroadingIndicatorDialog.showProgressDialog(this);
        Call<BizResponse> call = HttpUtils.requestData("biz/yuyue/zhuohao/createCate", str);
        call.enqueue(new Callback<BizResponse>() {
            @Override
            public void onResponse(Call<BizResponse> call, Response<BizResponse> response) {
                CustomeroadingIndicatorDialog.dismiss();
                BizResponse rsp = response.body();
                if (rsp == null) {
                    MyToast.getInstance().showToast(R.string.网络异常, SuperToast.Background.GRAY);
                    return;
                }
                // On success the list is reloaded with a progress dialog so the new category
                // appears.
                if (rsp.error.equals("0")) {
                    requestData(true);
                } else {
                    MyToast.getInstance().showToast(rsp.message, SuperToast.Background.GRAY);
                }

            }

            @Override
            public void onFailure(Call<BizResponse> call, Throwable t) {
                CustomeroadingIndicatorDialog.dismiss();
                MyToast.getInstance().showToast(R.string.网络异常, SuperToast.Background.GRAY);
            }
        });
    }


    //删除桌号分类
    public void requestdelete(String cate_id) {
        JSONObject object = new JSONObject();
        try {
            object.put("cate_id",cate_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String str = object.toString();
        CustomeroadingIndicatorDialog.showProgressDialog(this);
        Call<BizResponse> call = HttpUtils.requestData("biz/yuyue/zhuohao/deleteCate", str);
        call.enqueue(new Callback<BizResponse>() {
            @Override
            public void onResponse(Call<BizResponse> call, Response<BizResponse> response) {
                CustomeroadingIndicatorDialog.dismiss();
                BizResponse rsp = response.body();
                if (rsp == null) {
                    MyToast.getInstance().showToast(R.string.网络异常, SuperToast.Background.GRAY);
                    return;
                }
                // On success the checks are cleared, edit mode is left and the list is reloaded,
                // in that order, so the next edit session starts with nothing selected.
                if (rsp.error.equals("0")) {
                    MyToast.getInstance().showToast(getString(R.string.删除成功),SuperToast.Background.GRAY);
                    lvMessage.clearChoices();
                    showNoEditor();
                    requestData(true);
                } else {
                    MyToast.getInstance().showToast(rsp.message, SuperToast.Background.GRAY);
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
     * Tracks whether the select-all icon is on. It is written by the select-all click, the
     * edit-mode row recount and showEditotor.
     */
    boolean isAllselected=false;
    /**
     * With no threadMode given, EventBus delivers on the posting thread, and the method name does
     * not change that.
     */
    @Subscribe
    public void onEventMainThread(RefreshEvent event){
        // Only the "cate_ok" message triggers a reload, which runs without a progress dialog.
        if (event.getmMsg().equals("cate_ok")){
           requestData(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
