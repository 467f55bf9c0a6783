/*
 * Screen that lists the shop's product categories from "biz/waimai/product/cate/all" and lets the
 * user add, edit, batch-select and delete them. onCreate binds the views and then calls initData,
 * which wires the adapter callbacks and loads the list. The text of rightTv doubles as the mode
 * flag: the 批量管理 string means normal mode, and any other text means batch mode with checkboxes and
 * the bottom bar. Deletion sends the selected category ids to "biz/waimai/product/cate/delete" as
 * one comma-joined string, then leaves batch mode and reloads. Results from the add/modify screen
 * also trigger a reload.
 */
package com.evrerel.communitybiz.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.biz.httputils.HttpRequestUtil;
import com.biz.httputils.listener.HttpRequestCallbackWithGenericity;
import com.biz.httputils.mode.BaseDataModel;
import com.biz.httputils.mode.BaseResponse;
import com.biz.httputils.mode.ClassifyModel;
import com.biz.httputils.mode.Item;
import com.evrerel.communitybiz.R;
import com.evrerel.communitybiz.adapter.ProductCategoryManagerAdapter;
import com.evrerel.communitybiz.dialog.ManageDialog;
import com.evrerel.communitybiz.dialog.TipDialog;
import com.evrerel.communitybiz.utils.CustomeroadingIndicatorDialog;
import com.evrerel.communitybiz.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * description：商品分类管理
 */
public class ProductCategoryManagerActivity extends BaseActivity {

    /**
     * Log tag, used when the category request fails.
     */
    public static final String TAG = ProductCategoryManagerActivity.class.getSimpleName();

    @BindView(com.evrerel.communitybiz.R.id.title_back)
    ImageView titleBack;
    @BindView(com.evrerel.communitybiz.R.id.title_name)
    TextView titleName;
    @BindView(R.id.iv_select_bg)
    ImageView ivSelectBg;
    @BindView(R.id.ll_all_select)
    LinearLayout llAllSelect;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.lv_message)
    ListView lvMessage;
    @BindView(com.evrerel.communitybiz.R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.fm_add)
    FrameLayout fmAdd;

    private ProductCategoryManagerAdapter adapter;
    private TipDialog tipDialog;
    private ManageDialog addProudctDialog;

    /**
     * Add and edit both launch with this one code, so onActivityResult reloads the list after
     * either of them.
     */
    private static final int REQUEST_CODE_ADD_OR_MODITY_CLASSIFY = 291;//新增或者修改分类

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_category_manager);
        // Binding must come before initData, because initData reads the bound views at once.
        ButterKnife.bind(this);
        initData();
    }



    private void initData() {
        titleName.setText(R.string.商品分类管理);
        adapter = new ProductCategoryManagerAdapter(this);
        lvMessage.setAdapter(adapter);
        // Tapping a row's edit action opens the modify screen; selection changes made inside the
        // list keep the select-all icon in step.
        adapter.setChangeListener((text, position, bean) -> editClassify(text, position, bean));
        adapter.setOnSelectAllChangedListener(isAllSelect -> changeSelectAllBtnState(isAllSelect));
        // The click flips the adapter's current state: if every row is selected,
        // allSelecteOrNot(false) clears them all and the icon turns off, and otherwise every row
        // becomes selected and the icon turns on.
        llAllSelect.setOnClickListener(v -> {
            boolean selecedAll = adapter.isSelecedAll();
            adapter.allSelecteOrNot(!selecedAll);//全选or全不选
            changeSelectAllBtnState(!selecedAll);
        });
        rightTv.setVisibility(View.VISIBLE);
        // The 8dp gap is converted to pixels for the screen density; at density 2.0 that is 16px.
        rightTv.setCompoundDrawablePadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0f, getResources().getDisplayMetrics()));
        rightTv.setTextColor(Color.parseColor("#14C0CC"));
        // Setting the batch-management text here starts the screen in normal mode, which
        // changViewsSteteOnRightClick reads later.
        changeRightTextVeiwState(getString(R.string.批量管理));

        // Passing true shows the progress dialog during the first load.
        requestData(true);
    }

    private void changeRightTextVeiwState(String value) {
        //批量管理和取消
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14.0f, getResources().getDisplayMetrics());
        Rect rect = new Rect(0, 0, size, size);
        Drawable drawable = getString(R.string.批量管理).equals(value) ?
                getResources().getDrawable(R.mipmap.btn_piliang) :
                getResources().getDrawable(R.mipmap.btn_close_blue);
        drawable.setBounds(rect);
        rightTv.setText(value);
        rightTv.setCompoundDrawables(drawable, null, null, null);
    }

    private void changeSelectAllBtnState(boolean isAllSelect) {
        if (isAllSelect) {
            ivSelectBg.setImageResource(R.mipmap.checkbox_on_bg);
        } else {
            ivSelectBg.setImageResource(R.mipmap.checkbox_off_bg);
        }
    }

    /**
     * A null bean is ignored. Otherwise the modify screen opens under the shared request code, so
     * a RESULT_OK coming back reloads the list.
     */
    private void editClassify(String color, int position, ClassifyModel bean) {
        if (bean == null) {
            return;
        }
        startActivityForResult(AddOrModifyClassify.getModifyIntent(this, bean), REQUEST_CODE_ADD_OR_MODITY_CLASSIFY);
    }

    /**
     * 请求商品分类数据
     */
    public void requestData(final boolean isFirstRequest) {
        // The request body is an empty JSON object, "{}".
        JSONObject jsonObject = new JSONObject();
        String jsonStr = jsonObject.toString();
        // The progress dialog is shown only when isFirstRequest is true, but both callbacks
        // dismiss it either way.
        if (isFirstRequest) {
            CustomeroadingIndicatorDialog.showProgressDialog(this);
        }
        HttpRequestUtil.httpRequestWithGenericity("biz/waimai/product/cate/all", jsonStr, new HttpRequestCallbackWithGenericity<BaseResponse<BaseDataModel<ClassifyModel>>>() {
            @Override
            public void onSuccess(BaseResponse<BaseDataModel<ClassifyModel>> response) {
                CustomeroadingIndicatorDialog.dismiss();
                super.onSuccess(response);
                List<ClassifyModel> items = response.getData().getItems();
                // A missing or empty list clears the rows the adapter already shows.
                if (items == null || items.size() == 0) {
                    adapter.setDatas(new ArrayList<>());
                    adapter.notifyDataSetChanged();
                    return;
                }
                // The server list replaces the adapter's rows wholesale, and the view is redrawn
                // right after.
                adapter.setDatas(items);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int code, String msg) {
                // On failure the rows already shown stay in place; only the log entry and the
                // dialog dismissal happen.
                super.onFailure(code, msg);
                Log.e(TAG, "onFailure: " + msg);
                CustomeroadingIndicatorDialog.dismiss();
            }
        });

    }

    @OnClick({com.evrerel.communitybiz.R.id.title_back, com.evrerel.communitybiz.R.id.right_tv, R.id.fm_add, R.id.tv_delete})
    public void onClick(View view) {
        // One handler serves all four bound views, told apart by id; the binder routes clicks here
        // through debouncing listeners.
        switch (view.getId()) {
            case com.evrerel.communitybiz.R.id.title_back:
                finish();
                break;
            case com.evrerel.communitybiz.R.id.right_tv:
                changViewsSteteOnRightClick();
                break;
            case R.id.fm_add:
                // Adding shares the edit request code, so a successful add reloads the list the
                // same way an edit does.
                startActivityForResult(AddOrModifyClassify.getAddNewIntent(this), REQUEST_CODE_ADD_OR_MODITY_CLASSIFY);
                break;
            case R.id.tv_delete:
                deleteSelectedItems();
                break;
            default:
                break;

        }
    }

    private void deleteSelectedItems() {
        List<ClassifyModel> selectedItem = adapter.getSelectedItem();
        // With nothing selected, a toast is shown and no request is sent.
        if (selectedItem.size() == 0) {
            Toast.makeText(this, R.string.你还没有选中, Toast.LENGTH_SHORT).show();
            return;
        }

        // The ids are joined with a comma only between entries, so the ids 3, 7 and 9 give
        // "3,7,9".
        StringBuilder sb = new StringBuilder("");
        for (int i = 0; i < selectedItem.size(); i++) {
            sb.append(selectedItem.get(i).getCate_id());
            if (i != selectedItem.size() - 1) {
                sb.append(",");
            }
        }
        requestdelete(sb.toString(),selectedItem);

    }

    /**
     * Toggles between normal and batch mode, using the current text of rightTv as the state. Batch
     * mode shows the bottom bar, hides the add button and shows the checkboxes; the other branch
     * reverses all three. Empty text shows an error toast and changes nothing.
     */
    private void changViewsSteteOnRightClick() {
        String value = rightTv.getText().toString();
        if (TextUtils.isEmpty(value)) {
            Toast.makeText(this, R.string.程序出错啦, Toast.LENGTH_SHORT).show();
            return;
        }
        if (getString(R.string.批量管理).equals(value)) {
            llBottom.setVisibility(View.VISIBLE);
            fmAdd.setVisibility(View.GONE);
            changeRightTextVeiwState(getString(R.string.取消));
            adapter.setCheckboxStatus(true);
        } else {
            llBottom.setVisibility(View.GONE);
            fmAdd.setVisibility(View.VISIBLE);
            changeRightTextVeiwState(getString(R.string.批量管理));
            adapter.setCheckboxStatus(false);
        }
    }

    /**
     * 删除分类
     */
    public void requestdelete(String ids,List<ClassifyModel> deleteItems) {
        JSONObject data = new JSONObject();
        try {
            // For example, the ids above produce {"cate_id":"3,7,9"}. If put throws, the stack
            // trace is printed and the request still goes out.
            data.put("cate_id", ids);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String requestParams = data.toString();
        // This dialog is shown on every delete, and each callback dismisses it.
        CustomeroadingIndicatorDialog.showProgressDialog(this);
        HttpRequestUtil.httpRequestWithGenericity("biz/waimai/product/cate/delete", requestParams, new HttpRequestCallbackWithGenericity<BaseResponse<String>>() {

            @Override
            public void onSuccess(BaseResponse<String> response) {
                CustomeroadingIndicatorDialog.dismiss();
                ToastUtil.show(ProductCategoryManagerActivity.this, getString(R.string.删除成功));
                // On success the mode is flipped once, which from batch mode returns to normal
                // mode. The deleted rows are then dropped locally, and the list is reloaded from
                // the server.
                lvMessage.clearChoices();
                changViewsSteteOnRightClick();
                adapter.deleteSelectedItem(deleteItems);
                requestData(true);
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                CustomeroadingIndicatorDialog.dismiss();
                // An empty server message falls back to the generic error string.
                ToastUtil.show(ProductCategoryManagerActivity.this, TextUtils.isEmpty(msg) ? getString(R.string.程序出错啦) : msg);
            }
        });
    }

    /**
     * Request code checked in onActivityResult; a reload follows only when that result carries a
     * "repair" extra set to true.
     */
    public static int REQUEST_SUB_CATE_CODE = 180;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The repair extra defaults to false, so a result without it, or with no data Intent at
        // all, leaves the list untouched.
        if (requestCode == REQUEST_SUB_CATE_CODE && resultCode == RESULT_OK && data != null) {
            boolean repair = data.getBooleanExtra("repair", false);
            if (repair) {
                requestData(true);
            }
        }
        // A cancelled add or edit does not reload; only RESULT_OK does, whatever the data holds.
        if (requestCode == REQUEST_CODE_ADD_OR_MODITY_CLASSIFY && resultCode == RESULT_OK) {
            //新增或者修改完分类
            requestData(true);
        }
    }

    private List<Item> items = new ArrayList<>();
    private boolean isEditorShow = true;
    boolean isAllselected = false;

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
