/*
 * Fills each row of a product list from Items entries and wires the row's buttons to product
 * actions. getView reuses recycled rows through their ViewHolder and shows or hides the row
 * checkbox according to the flage switch set by setCheckboxStatus. It copies image, title,
 * category, price, stock, sales and creation time into the row. The shelf toggle calls
 * requestShelve with the opposite of the item's is_onsale value; on success, requestShelve
 * broadcasts a RefreshEvent so the list's owner can reload. The other two buttons open
 * SpecificationActivity and AddOutDeliverProductActivity for the row's item.
 */
package com.evrerel.communitybiz.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.johnpersano.supertoasts.SuperToast;
import com.evrerel.communitybiz.R;
import com.evrerel.communitybiz.activity.AddOutDeliverProductActivity;
import com.evrerel.communitybiz.activity.SpecificationActivity;
import com.evrerel.communitybiz.model.BizResponse;
import com.evrerel.communitybiz.model.Items;
import com.evrerel.communitybiz.model.RefreshEvent;
import com.evrerel.communitybiz.utils.CustomeroadingIndicatorDialog;
import com.evrerel.communitybiz.utils.HttpUtils;
import com.evrerel.communitybiz.utils.MyGlideUtils;
import com.evrerel.communitybiz.utils.MyToast;
import com.evrerel.communitybiz.utils.Utils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProductManagerAdapter extends BaseAdp {
    /**
     * Shared by every row: when true, all rows show their checkbox. It only takes effect when
     * getView next runs for a row.
     */
    private boolean flage=false;

    public ProductManagerAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A null convertView means no recycled row is available, so a new one is inflated and its
        // holder stored as the tag. Otherwise the tag from the earlier inflation is reused, which
        // assumes every row came from this same layout.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.adapter_product_manager, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Set on every call, not only at inflation, because a recycled row keeps the visibility it
        // had for its previous item.
        if (flage){
            holder.checkbox.setVisibility(View.VISIBLE);
        }else {
            holder.checkbox.setVisibility(View.GONE);
        }

        // Captured as final so the click listeners below, which run later, act on this position's
        // item.
        final Items items = (Items) getDatas().get(position);

        MyGlideUtils.setImg(context, holder.ivGroupPhoto, "http://www.shop-assets.example/attachs/" + items.photo);
        holder.tvProductName.setText(items.title);
        holder.tvProductType.setText(items.cate_name);
        // The price text is the currency string resource followed directly by the raw price field;
        // for example, price "12.50" appears right after the symbol with no number formatting.
        holder.tvActualPrice.setText(context.getResources().getString(R.string.￥) + items.price);
        holder.tvStock.setText(items.sale_sku);
        // dateline is handed to Utils.convertDate with a year-month-day hours:minutes pattern.
        String time = Utils.convertDate(items.dateline, "yyyy-MM-dd HH:mm");
        holder.tvCreateTime.setText(time);

        // is_onsale "1" means on sale, so the toggle requests status "0"; "0" requests "1". For
        // any other value, tvShelveBtn and tvTwo are left as they were.
        if (items.is_onsale.equals("1")) {
            holder.tvShelveBtn.setText(R.string.已上架);
            holder.tvTwo.setText(R.string.下架);
            holder.tvTwo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    requestShelve("0", items.product_id);
                }
            });
        } else if (items.is_onsale.equals("0")) {
            holder.tvShelveBtn.setText(R.string.未上架);
            holder.tvTwo.setText(R.string.上架);
            holder.tvTwo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    requestShelve("1", items.product_id);
                }
            });
        }

        holder.tvSalesNum.setText(items.sales);
        // Opens AddOutDeliverProductActivity with the whole Items object as the serializable
        // "item" extra and types set to "repair".
        holder.tvThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent();
                intent.setClass(context,AddOutDeliverProductActivity.class);
                Bundle bundle=new Bundle();
                bundle.putSerializable("item",items);
                intent.putExtras(bundle);
                intent.putExtra("types","repair");
                context.startActivity(intent);
            }
        });
        // Opens SpecificationActivity and passes only the product_id.
        holder.tvOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SpecificationActivity.class);
                intent.putExtra("product_id",items.product_id);
                context.startActivity(intent);
            }
        });

        return convertView;
    }

    public void request(String status,String ids){
        JSONObject object=new JSONObject();
        try {
            object.put("status",status);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Only stores the flag; the visible rows change only once they are drawn again through
     * getView.
     */
    public void setCheckboxStatus(boolean flage1){
        flage=flage1;
    }

    /**
     * Holds a row's views so getView looks them up once per inflated row instead of on every call.
     * ButterKnife.bind fills the annotated fields from the row view.
     */
    static class ViewHolder {
        @BindView(R.id.iv_group_photo)
        ImageView ivGroupPhoto;
        @BindView(R.id.tv_product_name)
        TextView tvProductName;
        @BindView(R.id.tv_product_type)
        TextView tvProductType;
        @BindView(R.id.tv_actual_price)
        TextView tvActualPrice;
        @BindView(R.id.tv_stock)
        TextView tvStock;
        @BindView(R.id.tv_sales_num)
        TextView tvSalesNum;
        @BindView(R.id.ll_group_desc)
        LinearLayout llGroupDesc;
        @BindView(R.id.line_one)
        View lineOne;
        @BindView(R.id.tv_shelve_btn)
        TextView tvShelveBtn;
        @BindView(R.id.tv_create_time)
        TextView tvCreateTime;
        @BindView(R.id.ll_type_desc)
        LinearLayout llTypeDesc;
        @BindView(R.id.line_two)
        View lineTwo;
        @BindView(R.id.tv_one)
        TextView tvOne;
        @BindView(R.id.tv_two)
        TextView tvTwo;
        @BindView(R.id.tv_three)
        TextView tvThree;
        @BindView(R.id.checkbox)
        CheckBox checkbox;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Sends status and ids as a JSON body to the batch_status path; for example, status "0" with
     * one product_id takes that product off sale. A progress dialog is shown before the call and
     * dismissed in both callbacks.
     */
    public void requestShelve(String status,String ids){
        JSONObject object=new JSONObject();
        try {
            object.put("status",status);
            object.put("ids",ids);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String str=object.toString();
        CustomeroadingIndicatorDialog.showProgressDialog(context);
        Call<BizResponse> result= HttpUtils.requestData("biz/waimai/product/product/batch_status",str);
        result.enqueue(new Callback<BizResponse>() {
            @Override
            public void onResponse(Call<BizResponse> call, Response<BizResponse> response) {
                CustomeroadingIndicatorDialog.dismiss();
                BizResponse bizResponse=response.body();
                // A null body shows the network-error toast. Error "0" posts RefreshEvent "wai_ok"
                // and shows a success toast; any other error shows the server's message.
                if (bizResponse==null){
                    MyToast.getInstance().showToast(R.string.网络异常, SuperToast.Background.GRAY);
                    return;
                }
                if (bizResponse.error.equals("0")){
                    EventBus.getDefault().post(new RefreshEvent("wai_ok"));
                    MyToast.getInstance().showToast(context.getString(R.string.修改成功), SuperToast.Background.GRAY);
                }else {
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
