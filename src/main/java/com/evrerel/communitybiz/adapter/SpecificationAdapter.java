/*
 * Shows product specifications, one row per Items entry, with name, price, stock, sales count and
 * photo, plus two actions per row. The first action queues a delete request for the row's spec_id.
 * On a success code it posts a RefreshEvent so listeners can reload; the adapter does not remove
 * the row itself. The second action opens AddSpecificationActivity with the row's item. Rows reuse
 * views through ViewHolder tags, so getView rebinds every field and listener on each call.
 */
package com.evrerel.communitybiz.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.johnpersano.supertoasts.SuperToast;
import com.evrerel.communitybiz.R;
import com.evrerel.communitybiz.activity.AddSpecificationActivity;
import com.evrerel.communitybiz.model.BizResponse;
import com.evrerel.communitybiz.model.Items;
import com.evrerel.communitybiz.model.RefreshEvent;
import com.evrerel.communitybiz.utils.CustomeroadingIndicatorDialog;
import com.evrerel.communitybiz.utils.HttpUtils;
import com.evrerel.communitybiz.utils.MyGlideUtils;
import com.evrerel.communitybiz.utils.MyToast;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SpecificationAdapter extends BaseAdp {
    public interface OnChangeListener {
        void change(String op, int position);
    }

    private OnChangeListener changeListener;

    public void setChangeListener(OnChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    public SpecificationAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new row inflates the layout and stores its ViewHolder as the view's tag, and a reused
        // row reads the holder back from the tag. The id lookups therefore run once per row view,
        // not once per bind.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.adapter_specification, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The data list must hold Items objects, or this cast fails. Every text and both listeners
        // are set again on each call, so a recycled view never keeps the values or actions of the
        // row it showed before.
        final Items data = (Items) getDatas().get(position);
        holder.tvProductName.setText(data.spec_name);
        // The price text is the currency-sign string resource followed directly by the price, so a
        // price of "12.5" shows as the sign then 12.5 with no space.
        holder.tvActualPrice.setText(context.getResources().getString(R.string.￥) + data.price);
        holder.tvStock.setText(data.sale_sku);
        holder.tvSalesNum.setText(data.sale_count);
        // The photo's file name is appended to a fixed attachment base path to form the URL that
        // MyGlideUtils loads into the row's image.
        MyGlideUtils.setImg(context,holder.ivGroupPhoto,"http://www.shop-attachments.example/attachs/"+data.spec_photo);
        holder.tvOne.setOnClickListener(new View.OnClickListener() {//删除
            @Override
            public void onClick(View v) {
                // The listener captures this row's final data, so a tap deletes the spec shown
                // when the row was bound. The delete starts at once, with no confirmation step.
                request(data.spec_id);

            }
        });
        holder.tvTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AddSpecificationActivity.class);//修改规格页面
                Bundle bundle = new Bundle();
                // putSerializable requires Items to be Serializable. The edit screen receives the
                // whole item under "item" and the string "repair" under "type".
                bundle.putSerializable("item", data);
                intent.putExtras(bundle);
                intent.putExtra("type", "repair");
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.iv_group_photo)
        ImageView ivGroupPhoto;
        @BindView(R.id.tv_product_name)
        TextView tvProductName;
        @BindView(R.id.tv_actual_price)
        TextView tvActualPrice;

        @BindView(R.id.tv_stock)
        TextView tvStock;
        @BindView(R.id.tv_sales_num)
        TextView tvSalesNum;
        @BindView(R.id.ll_group_desc)
        LinearLayout llGroupDesc;
        @BindView(R.id.tv_one)
        TextView tvOne;
        @BindView(R.id.tv_two)
        TextView tvTwo;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Queues an asynchronous delete with the body {"spec_id": ...} and shows a progress dialog
     * until the reply or failure arrives. A JSONException from put is only printed, and the
     * request then goes out without the key.
     */
    public void request(String spec_id) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("spec_id", spec_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String s = jsonObject.toString();
        CustomeroadingIndicatorDialog.showProgressDialog(context);
        HttpUtils.requestData("biz/waimai/product/product/spec/delete", s).enqueue(new Callback<BizResponse>() {
            @Override
            public void onResponse(Call<BizResponse> call, Response<BizResponse> response) {
                BizResponse body = response.body();
                // The progress dialog is dismissed before the body is checked, so it closes on
                // every response path, as it also does in onFailure.
                CustomeroadingIndicatorDialog.dismiss();
                if (body == null) {
                    MyToast.getInstance().showToast(R.string.网络异常, SuperToast.Background.GRAY);
                    return;
                }
                // An error value of "0" means success: "spe_ok" is posted so subscribers can
                // reload the list. Any other value shows the server's message in a gray toast.
                if (body.error.equals("0")) {
                    EventBus.getDefault().post(new RefreshEvent("spe_ok"));
                    MyToast.getInstance().showToast("删除成功", SuperToast.Background.BLUE);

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
