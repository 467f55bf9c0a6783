/*
 * Lists table-number categories, each row showing a title, a count of its child entries, an
 * optional checkbox and an edit icon. The edit icon opens a TableManageDialog pre-filled with the
 * title and order value. Confirming with both fields filled queues an update to the table category
 * edit endpoint, which posts "cate_ok" on success. One shared flag, set by setCheckboxStatus,
 * decides checkbox visibility for all rows.
 */
package com.evrerel.communitybiz.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.johnpersano.supertoasts.SuperToast;
import com.evrerel.communitybiz.R;
import com.evrerel.communitybiz.dialog.TableManageDialog;
import com.evrerel.communitybiz.model.BizResponse;
import com.evrerel.communitybiz.model.Childrens;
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

public class TableNumManagerAdapter extends BaseAdp {
    /**
     * Shared by every row: true shows each row's checkbox, and only rows bound after a change see
     * the new value.
     */
    private boolean flage = false;
    /**
     * getView overwrites this on each call with the childrens list of the row being bound, so it
     * reflects only the most recently bound row.
     */
    private List<Childrens> childrenses = new ArrayList<>();

    public TableNumManagerAdapter(Context context) {

        super(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;

        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.adapter_product_category, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Both branches set visibility because a recycled row would otherwise keep the checkbox
        // state of its previous use.
        if (flage) {
            holder.checkbox.setVisibility(View.VISIBLE);
        } else {
            holder.checkbox.setVisibility(View.GONE);
        }
        final Items item = (Items) getDatas().get(position);
        childrenses = item.childrens;
        holder.tvCategory.setText(item.title);
        // The count label is the size of this row's childrens list followed by the unit text, so
        // three children give "3个子类".
        holder.tvCateNum.setText(childrenses.size() + "个子类");
        holder.ivRepair.setOnClickListener(new View.OnClickListener() {//编辑分类
            @Override
            public void onClick(View v) {
                // The listener captures this row's item, so the dialog edits the category that was
                // shown when the row was bound.
                showaddDialog(context.getString(R.string.编辑分类),item.title, item.orderby, item.cate_id);
            }
        });
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.checkbox)
        CheckBox checkbox;
        @BindView(R.id.tv_category)
        TextView tvCategory;
        @BindView(R.id.iv_repair)
        ImageView ivRepair;
        @BindView(R.id.tv_cate_num)
        TextView tvCateNum;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public void setCheckboxStatus(boolean flage) {
        this.flage = flage;
    }

    /**
     * Holds the dialog most recently created by showaddDialog, and its button listeners read this
     * field.
     */
    private TableManageDialog addProductDialog;

    /*编辑分类名称弹框*/
    public void showaddDialog(String status, String title, String order_by, final String cate_id) {
        addProductDialog = new TableManageDialog(context, status);
        addProductDialog.setTextContent(title, order_by);
        addProductDialog.setOnPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first field becomes the title and the second the order value, matching
                // requestPair's parameter order.
                String name1 = ((EditText) addProductDialog.getEditText1()).getText().toString();
                String name2 = ((EditText) addProductDialog.getEditText2()).getText().toString();

                // Both values are required; if either is empty the dialog stays open with a
                // prompt. On success the dialog closes as soon as the request is queued.
                if (!TextUtils.isEmpty(name1) && !TextUtils.isEmpty(name2)) {
                    requestPair(name1, name2, cate_id);
                    addProductDialog.dismiss();
                } else {
                    MyToast.getInstance().showToast(R.string.请将信息补充完整, SuperToast.Background.BLUE);
                }
            }
        });
        addProductDialog.setOnNegativeListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addProductDialog.dismiss();
            }
        });
        // Not cancelable, so the dialog closes only through its buttons.
        addProductDialog.setCancelable(false);
        addProductDialog.show();
    }

    /**
     * Queues a JSON body of title, orderby and cate_id to the table category edit endpoint. A
     * JSONException during put is only printed.
     */
    public void requestPair(String title, String orderby, String cate_id) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("title", title);
            jsonObject.put("orderby", orderby);
            jsonObject.put("cate_id", cate_id);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        String s = jsonObject.toString();

        CustomeroadingIndicatorDialog.showProgressDialog(context);
        HttpUtils.requestData("biz/yuyue/zhuohao/editCate", s).enqueue(new Callback<BizResponse>() {
            @Override
            public void onResponse(Call<BizResponse> call, Response<BizResponse> response) {
                // The progress dialog is dismissed before anything else, so it closes on every
                // reply, including a null body.
                CustomeroadingIndicatorDialog.dismiss();
                BizResponse body = response.body();
                if (body == null) {
                    MyToast.getInstance().showToast(R.string.网络异常, SuperToast.Background.GRAY);
                    return;
                }
                // An error value of "0" is success: "cate_ok" is posted so subscribers can reload.
                // Otherwise the server's message is shown.
                if (body.error.equals("0")) {
                    EventBus.getDefault().post(new RefreshEvent("cate_ok"));
                    MyToast.getInstance().showToast(R.string.修改成功, SuperToast.Background.GRAY);
                } else {
                    MyToast.getInstance().showToast(body.message,SuperToast.Background.GRAY);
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
