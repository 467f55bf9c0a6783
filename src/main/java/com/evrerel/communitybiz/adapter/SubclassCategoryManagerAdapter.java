/*
 * Lists the subcategories under one parent category, showing each title with an optional checkbox
 * and an edit icon. Tapping the edit icon opens a ManageDialog. The dialog is pre-filled with the
 * row's title and order value and headed by the parent name set through setfater. Confirming with
 * both fields filled queues an update request, which posts a refresh event on success. One shared
 * flag, set by setCheckboxStatus, decides checkbox visibility for every row.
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
import com.evrerel.communitybiz.dialog.ManageDialog;
import com.evrerel.communitybiz.model.BizResponse;
import com.evrerel.communitybiz.model.Items;
import com.evrerel.communitybiz.model.RefreshEvent;
import com.evrerel.communitybiz.utils.CustomeroadingIndicatorDialog;
import com.evrerel.communitybiz.utils.HttpUtils;
import com.evrerel.communitybiz.utils.MyToast;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/*分类管理->二级分类*/
public class SubclassCategoryManagerAdapter extends BaseAdp {
    /**
     * Shared by all rows: true shows each row's checkbox. Only rows bound after a change pick up
     * the new value.
     */
    private boolean flage = false;
    /**
     * Parent category text shown as the edit dialog's title. It stays null until setfater is
     * called or the public field is assigned.
     */
    public String father;

    public SubclassCategoryManagerAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.adapter_subclass_category, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Visibility is set on both branches because a recycled row would otherwise keep the state
        // from its previous use.
        if (flage) {
            holder.checkbox.setVisibility(View.VISIBLE);
        } else {
            holder.checkbox.setVisibility(View.GONE);
        }
        final Items children = (Items) getDatas().get(position);
        holder.tvCategory.setText(children.title);
        holder.ivRepair.setOnClickListener(new View.OnClickListener() {//编辑分类
            @Override
            public void onClick(View v) {
                // The row's title, order value and cate_id are captured, so confirming the dialog
                // updates this row's category.
                showaddDialog(context.getString(R.string.编辑子分类),children.title, children.orderby, children.cate_id);
            }
        });
        return convertView;
    }

    /**
     * Holds the dialog most recently created by showaddDialog. Its button listeners read this
     * field rather than a local variable.
     */
    ManageDialog addProudctDialog;

    // 一级分类
    public void setfater(String s) {
        this.father = s;
    }

    /*编辑子分类*/
    public void showaddDialog(String status, String title, String order_by, final String cate_id) {
        addProudctDialog = new ManageDialog(context, status);
        addProudctDialog.setTextContent(title, order_by);
        addProudctDialog.showTitle(father);
        addProudctDialog.setOnPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first field is read as the title and the second as the order value, matching
                // requestPair's parameter order.
                String name1 = ((EditText) addProudctDialog.getEditText1()).getText().toString();
                String name2 = ((EditText) addProudctDialog.getEditText2()).getText().toString();
                // Both fields must be non-empty; otherwise the dialog stays open and a prompt is
                // shown. The dialog closes as soon as the request is queued, before the server
                // replies.
                if (!TextUtils.isEmpty(name1) && !TextUtils.isEmpty(name2)) {
                    requestPair(name1, name2, cate_id);
                    addProudctDialog.dismiss();
                } else {
                    MyToast.getInstance().showToast(R.string.请将信息补充完整, SuperToast.Background.BLUE);
                }
            }
        });
        addProudctDialog.setOnNegativeListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addProudctDialog.dismiss();
            }
        });
        // Not cancelable, so only the two buttons close the dialog.
        addProudctDialog.setCancelable(false);
        addProudctDialog.show();
    }

    static class ViewHolder {
        @BindView(R.id.checkbox)
        CheckBox checkbox;
        @BindView(R.id.tv_category)
        TextView tvCategory;
        @BindView(R.id.iv_repair)
        ImageView ivRepair;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Affects only rows bound after this call; rows already on screen keep their visibility until
     * they are bound again.
     */
    public void setCheckboxStatus(boolean flage) {
        this.flage = flage;
    }

    /**
     * Sends title, orderby and cate_id as JSON to the category update endpoint, with orderby
     * passed as the typed string. A JSONException is only printed, and the request still goes out.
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
        HttpUtils.requestData("biz/waimai/product/cate/update", s).enqueue(new Callback<BizResponse>() {
            @Override
            public void onResponse(Call<BizResponse> call, Response<BizResponse> response) {
                // The progress dialog closes first, on every outcome, including a null body.
                CustomeroadingIndicatorDialog.dismiss();
                BizResponse body = response.body();
                if (body == null) {
                    MyToast.getInstance().showToast(R.string.网络异常, SuperToast.Background.GRAY);
                    return;
                }
                // An error value of "0" means success: "cate_sub_ok" is posted for subscribers to
                // reload, and a success toast is shown. Any other value shows the server's
                // message.
                if (body.error.equals("0")) {
                    EventBus.getDefault().post(new RefreshEvent("cate_sub_ok"));
                    MyToast.getInstance().showToast(R.string.修改成功, SuperToast.Background.GRAY);
                } else {
                    MyToast.getInstance().showToast(body.message, SuperToast.Background.GRAY);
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
