/*
 * Fills each row of a queue list from Items entries and offers actions according to the entry's
 * order_status. getView reuses recycled rows through ViewHolder. It copies the status label,
 * paidui_id, contact, mobile, paidui_number and the zhuohao_detail title into the row, then picks
 * which buttons and whether the reason panel to show. Buttons either open OrderReceiveActivity or
 * call requestConfirm. requestConfirm posts paidui_id, plus zhuohao_id for the complate path, to
 * the server; on success it broadcasts RefreshEvent "queue_ok" for the list's owner to reload.
 */
package com.evrerel.communitybiz.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.johnpersano.supertoasts.SuperToast;
import com.evrerel.communitybiz.R;
import com.evrerel.communitybiz.activity.OrderReceiveActivity;
import com.evrerel.communitybiz.model.BizResponse;
import com.evrerel.communitybiz.model.Items;
import com.evrerel.communitybiz.model.RefreshEvent;
import com.evrerel.communitybiz.model.ZhuoHaoDetail;
import com.evrerel.communitybiz.utils.CustomeroadingIndicatorDialog;
import com.evrerel.communitybiz.utils.HttpUtils;
import com.evrerel.communitybiz.utils.MyToast;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QueueTakeAdapter extends BaseAdp {
    public QueueTakeAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A null convertView means a fresh row is inflated and its holder stored as the tag.
        // Otherwise the stored holder is reused, which assumes every row uses this same layout.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.adapter_queue_take, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (QueueTakeAdapter.ViewHolder) convertView.getTag();
        }

        final Items items = (Items) getDatas().get(position);
        // detail is read for its title on every row, so each item is expected to carry a
        // zhuohao_detail.
        ZhuoHaoDetail detail=items.zhuohao_detail;
        holder.tvStatus.setText(items.order_status_label);
        holder.tvOrderNum.setText(items.paidui_id);
        holder.tvQueueName.setText(items.contact);
        holder.tvQueuePhone.setText(items.mobile);
        holder.tvPeopleNums.setText(items.paidui_number);
        holder.tvDetail.setText(detail.title);
        // Each status is compared with the literal first, so a null order_status falls through to
        // the last branch instead of throwing. Status "-1" shows only the reason panel with
        // items.reason and hides the button bar.
        if ("-1".equals(items.order_status)) {
            holder.llReason.setVisibility(View.VISIBLE);
            holder.llOrderBottom.setVisibility(View.GONE);
            holder.tvReson.setText(items.reason);
        }else if ("0".equals(items.order_status)){
            // Status "0" shows both buttons. Cancel posts to the cancel path with only paidui_id.
            // Confirm makes no server call here; it opens OrderReceiveActivity with type "line"
            // and the paidui_id.
            holder.llOrderBottom.setVisibility(View.VISIBLE);
            holder.tvCancelOrder.setVisibility(View.VISIBLE);
            holder.tvConfirm.setVisibility(View.VISIBLE);
            holder.tvConfirm.setText(R.string.确认接单);
            holder.llReason.setVisibility(View.GONE);
            holder.tvCancelOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    requestConfirm("biz/yuyue/paidui/cancel",items.paidui_id,"");
                }
            });
            holder.tvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent();
                    intent.setClass(context, OrderReceiveActivity.class);
                    intent.putExtra("type","line");
                    intent.putExtra("paidui_id",items.paidui_id);
                    context.startActivity(intent);

                }
            });
        }else if ("1".equals(items.order_status)){
            // Status "1" hides cancel and shows a single confirm button, which posts to the
            // complate path with both paidui_id and zhuohao_id. Every branch sets every visibility
            // because a recycled row keeps its previous item's state.
            holder.llOrderBottom.setVisibility(View.VISIBLE);
            holder.tvCancelOrder.setVisibility(View.GONE);
            holder.tvConfirm.setVisibility(View.VISIBLE);
            holder.tvConfirm.setText(R.string.确认就餐);
            holder.llReason.setVisibility(View.GONE);
            holder.tvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    requestConfirm("biz/yuyue/paidui/complate",items.paidui_id,items.zhuohao_id);
                    Log.e("xxxxxxid",items.zhuohao_id+"xx"+items.paidui_id);
                }
            });
        }else {
            // Any other status hides both the reason panel and the button bar, so no action is
            // offered.
            holder.llReason.setVisibility(View.GONE);
            holder.llOrderBottom.setVisibility(View.GONE);
        }


        return convertView;
    }

    /**
     * Builds the JSON body from url: the complate path gets paidui_id and zhuohao_id, and any
     * other path gets only paidui_id. The progress dialog is shown before enqueue and dismissed in
     * both callbacks.
     */
    public void requestConfirm(String url, String paidui_id,String zhuohao_id) {
        JSONObject object = new JSONObject();
        if ("biz/yuyue/paidui/complate".equals(url)){
            try {
                object.put("paidui_id", paidui_id);
                object.put("zhuohao_id", zhuohao_id);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }else {
            try {
                object.put("paidui_id", paidui_id);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        String str = object.toString();
        CustomeroadingIndicatorDialog.showProgressDialog(context);
        Call<BizResponse> result = HttpUtils.requestData(url, str);
        result.enqueue(new Callback<BizResponse>() {
            @Override
            public void onResponse(Call<BizResponse> call, Response<BizResponse> response) {
                BizResponse bizResponse = response.body();
                CustomeroadingIndicatorDialog.dismiss();
                if (bizResponse == null) {
                    MyToast.getInstance().showToast(R.string.网络异常, SuperToast.Background.GRAY);
                    return;
                }
                // The result toast depends on which path was called. A url matching neither case
                // shows nothing and posts no refresh event, even when error is "0".
                switch (url) {
                    case "biz/yuyue/paidui/cancel":
                        // Error "0" means success, which shows a blue toast and posts RefreshEvent
                        // "queue_ok"; any other value shows the server's message on gray.
                        if (bizResponse.error.equals("0")) {
                            MyToast.getInstance().showToast(context.getString(R.string.拒绝接单成功), SuperToast.Background.BLUE);
                            EventBus.getDefault().post(new RefreshEvent("queue_ok"));
                        } else {
                            MyToast.getInstance().showToast(bizResponse.message, SuperToast.Background.GRAY);
                        }
                        break;
                    case "biz/yuyue/paidui/complate":
                        if (bizResponse.error.equals("0")) {
                            MyToast.getInstance().showToast(context.getString(R.string.确认就餐成功), SuperToast.Background.BLUE);
                            EventBus.getDefault().post(new RefreshEvent("queue_ok"));
                        } else {
                            MyToast.getInstance().showToast(bizResponse.message, SuperToast.Background.GRAY);
                        }
                        break;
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
     * Holds a row's views so each is found once per inflated row; ButterKnife.bind fills the
     * annotated fields from the row view.
     */
    static class ViewHolder {
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_order_num)
        TextView tvOrderNum;
        @BindView(R.id.tv_queue_name)
        TextView tvQueueName;
        @BindView(R.id.tv_queue_phone)
        TextView tvQueuePhone;
        @BindView(R.id.tv_people_nums)
        TextView tvPeopleNums;
        @BindView(R.id.tv_cancel_order)
        TextView tvCancelOrder;
        @BindView(R.id.tv_confirm)
        TextView tvConfirm;
        @BindView(R.id.ll_order_bottom)
        LinearLayout llOrderBottom;
        @BindView(R.id.tv_reason)
        TextView tvReson;
        @BindView(R.id.ll_reason)
        LinearLayout llReason;
        @BindView(R.id.tv_detail)
        TextView tvDetail;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
