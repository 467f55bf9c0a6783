/*
 * List adapter over BaseAdp's data that shows each subcategory Items title with an optional
 * checkbox and an edit icon. Tapping the icon opens a TableSubManageDialog prefilled with the
 * item's title and number and headed by the parent title from setfater. On confirm with both
 * fields filled, requestPair sends the edit to "biz/yuyue/zhuohao/edit" behind a progress dialog,
 * and a successful reply posts a RefreshEvent with "cate_sub_ok" on the default EventBus so
 * subscribers can reload.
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
import com.evrerel.communitybiz.dialog.TableSubManageDialog;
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

/**
 * Description:桌子分类的adapter
 */

public class TableSubclassManagerAdapter extends BaseAdp {
    /**
     * The dialog listeners read this field rather than a local, so they act on the dialog created
     * by the most recent showaddDialog call.
     */
    TableSubManageDialog addProductDialog;//编辑子分类的对话框
    /**
     * Passed to the dialog as its heading; it stays null until setfater is called.
     */
    public String father;
    /**
     * 是否显示复选框
     */
    private boolean flage = false;


    public TableSubclassManagerAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        if (view == null) {
            view = mInflater.inflate(R.layout.adapter_subclass_category, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        //显示或隐藏复选框
        if (flage) {
            // GONE removes the checkbox from the row's layout entirely rather than just hiding it.
            holder.checkbox.setVisibility(View.VISIBLE);
        } else {
            holder.checkbox.setVisibility(View.GONE);
        }
        // Every element of getDatas must be an Items, otherwise this cast throws.
        final Items children = (Items) getDatas().get(position);
        holder.tvCategory.setText(children.title);
        // The listener is replaced on every bind, so a recycled row always edits its current item;
        // the captured item is final for the anonymous class.
        holder.ivRepair.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item's number fills the dialog's second field, and on confirm that field's
                // text is sent back as "number".
                showaddDialog(context.getString(R.string.编辑子分类), children.title, children.number, children.cate_id, children.zhuohao_id);
            }
        });
        return view;
    }

    /**
     * 设置父分类标题
     * @param father 父分类标题
     */
    public void setfater(String father) {
        this.father = father;
    }


    /**
     * 显示编辑子分类的对话框
     * @param dialogTitle title
     */
    public void showaddDialog(String dialogTitle, String title, String number, final String cate_id, final String zhuohao_id) {
        addProductDialog = new TableSubManageDialog(context, dialogTitle);

        addProductDialog.setTextContent(title, number);

        addProductDialog.showTitle(father);

        addProductDialog.setOnPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String title = ((EditText) addProductDialog.getEditText1()).getText().toString();
                String orderby = ((EditText) addProductDialog.getEditText2()).getText().toString();
                // Both fields must be non-empty; if either is empty a toast is shown and the
                // dialog stays open.
                if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(orderby)) {
                    requestPair(zhuohao_id, title, orderby, cate_id);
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
        // With cancelling disabled, only the positive or negative button can close the dialog.
        addProductDialog.setCancelable(false);
        addProductDialog.show();
    }


    /**
     * 设置是否显示复选框
     * @param flage 状态标识
     */
    public void setCheckboxStatus(boolean flage) {
        // Rows pick up the new state on their next getView, so the list must be refreshed to show
        // it.
        this.flage = flage;
    }


    /**
     * 提交子分类的修改
     */
    public void requestPair(String zhuohao_id, String title, String number, String cate_id) {
        // The four values are serialized into a JSON string that is passed as the request
        // argument.
        JSONObject object = new JSONObject();
        try {
            object.put("zhuohao_id", zhuohao_id);
            object.put("title", title);
            object.put("number", number);
            object.put("cate_id", cate_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String method = object.toString();
        // The progress dialog is dismissed first in both callbacks, so it closes whether the call
        // succeeds or fails.
        CustomeroadingIndicatorDialog.showProgressDialog(context);
        HttpUtils.requestData("biz/yuyue/zhuohao/edit", method)
                .enqueue(new Callback<BizResponse>() {
                    @Override
                    public void onResponse(Call<BizResponse> call, Response<BizResponse> response) {
                        CustomeroadingIndicatorDialog.dismiss();
                        // Retrofit gives a null body for unsuccessful HTTP responses, which is
                        // reported as a network error.
                        BizResponse bizResponse = response.body();
                        if (bizResponse == null) {
                            MyToast.getInstance().showToast(R.string.网络异常, SuperToast.Background.GRAY);
                            return;
                        }
                        // An error code of "0" means success; any other code shows the server's
                        // message and posts no refresh event.
                        if (bizResponse.error.equals("0")) {
                            EventBus.getDefault().post(new RefreshEvent("cate_sub_ok"));
                            MyToast.getInstance().showToast(R.string.修改成功, SuperToast.Background.GRAY);
                        } else {
                            MyToast.getInstance().showToast(bizResponse.message, SuperToast.Background.GRAY);
                        }
                    }

                    @Override
                    public void onFailure(Call<BizResponse> call, Throwable t) {
                        CustomeroadingIndicatorDialog.dismiss();
                        // Transport failures such as no connection end here with the same network
                        // error toast.
                        MyToast.getInstance().showToast(R.string.网络异常, SuperToast.Background.GRAY);
                    }
                });

    }

    static class ViewHolder {
        @BindView(R.id.checkbox)
        CheckBox checkbox;
        @BindView(R.id.tv_category)
        TextView tvCategory;
        @BindView(R.id.iv_repair)
        ImageView ivRepair;

        ViewHolder(View view) {
            // Binds the checkbox, category text and edit icon from the inflated row.
            ButterKnife.bind(this, view);
        }
    }
}
