/*
 * Fills rows of a seat-reservation list and lets the user act on each row. getView reuses or
 * inflates a row, writes the Items fields into its ViewHolder, and uses order_status to show
 * either the reason panel or the action buttons. Cancel, and confirm for status "1", call
 * requestConfirm, which posts a JSON body through HttpUtils with a progress dialog shown. It
 * toasts the outcome and, on success, posts RefreshEvent("order_seat_ok") on EventBus. Confirm for
 * status "0" instead opens OrderReceiveActivity.
 */
package com.evrerel.communitybiz.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.evrerel.communitybiz.utils.CustomeroadingIndicatorDialog;
import com.evrerel.communitybiz.utils.HttpUtils;
import com.evrerel.communitybiz.utils.MyToast;
import com.evrerel.communitybiz.utils.Utils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderSeatAdapter extends BaseAdp {

    public OrderSeatAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A null convertView means there is no row to recycle, so one is inflated and its new
        // holder is stored in the tag. Otherwise the tag already holds the holder from that
        // earlier inflation.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.adapter_order_seat, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The item is final so that the click listeners below capture this position's reservation.
        final Items item = (Items) getDatas().get(position);
        holder.tvStatus.setText(item.order_status_label);
        String firstOrderTime = item.yuyue_time;
        String time = Utils.convertDate(firstOrderTime, "MM-dd HH:mm");
        holder.tvOrderNum.setText(time);
        holder.tvQueueName.setText(item.contact);
        holder.tvQueuePhone.setText(item.mobile);
        // String concatenation appends the resource text: a yuyue_number of 4 shows as 4 followed
        // by that suffix.
        holder.tvPeopleNums.setText(item.yuyue_number + context.getString(R.string.人));
        holder.tvNote.setText(item.notice);
        // Every branch sets the visibility of both llReason and llOrderBottom, because a recycled
        // row may still carry the previous item's state. Status "-1" shows only the reason.
        if ("-1".equals(item.order_status)) {
            holder.llReason.setVisibility(View.VISIBLE);
            holder.llOrderBottom.setVisibility(View.GONE);
            holder.tvReson.setText(item.reason);

        } else if ("0".equals(item.order_status)) {
            holder.llOrderBottom.setVisibility(View.VISIBLE);
            holder.tvCancelOrder.setVisibility(View.VISIBLE);
            holder.tvConfirm.setVisibility(View.VISIBLE);
            holder.tvConfirm.setText(R.string.确认接单);
            holder.llReason.setVisibility(View.GONE);

            // Cancel passes an empty table id, which requestConfirm ignores for this url.
            holder.tvCancelOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    requestConfirm("biz/yuyue/dingzuo/cancel", item.dingzuo_id, "");
                }
            });

            // Accepting is not sent from here. OrderReceiveActivity receives type "seat" and the
            // dingzuo_id instead.
            holder.tvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    intent.putExtra("type", "seat");
                    intent.putExtra("dingzuo_id", item.dingzuo_id);
                    intent.setClass(context, OrderReceiveActivity.class);
                    context.startActivity(intent);
                }
            });
        } else if ("1".equals(item.order_status)) {
            // Status "1" shows only confirm, relabelled. A cancel listener left from an earlier
            // bind stays attached, but its button is hidden.
            holder.llOrderBottom.setVisibility(View.VISIBLE);
            holder.tvCancelOrder.setVisibility(View.GONE);
            holder.tvConfirm.setVisibility(View.VISIBLE);
            holder.tvConfirm.setText(R.string.确认到店);
            holder.llReason.setVisibility(View.GONE);

            holder.tvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    requestConfirm("biz/yuyue/dingzuo/complate", item.dingzuo_id,item.zhuohao_id );
                }
            });
        } else {
            // Any other status, including null, fails all three equals checks and hides both
            // panels.
            holder.llReason.setVisibility(View.GONE);
            holder.llOrderBottom.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * The body depends on url. The complate url sends dingzuo_id and zhuohao_id; for example, ids
     * "12" and "3" give {"dingzuo_id":"12","zhuohao_id":"3"}. Any other url sends only dingzuo_id.
     * The paidui_id argument is sent under the key dingzuo_id.
     */
    public void requestConfirm(final String url, String paidui_id,String zhuohao_id) {
        JSONObject param = new JSONObject();
        if("biz/yuyue/dingzuo/complate".equals(url)){
            try {
                param.put("dingzuo_id", paidui_id);
                param.put("zhuohao_id", zhuohao_id);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else{
            try {
                param.put("dingzuo_id", paidui_id);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        String paramStr = param.toString();
        // The dialog opens before enqueueing, and each callback dismisses it first, so it closes
        // on success, on a server error and on failure.
        CustomeroadingIndicatorDialog.showProgressDialog(context);
        Call<BizResponse> call = HttpUtils.requestData(url, paramStr);
        call.enqueue(new Callback<BizResponse>() {
            @Override
            public void onResponse(Call<BizResponse> call, Response<BizResponse> response) {
                BizResponse bizResponse = response.body();
                CustomeroadingIndicatorDialog.dismiss();
                // A null body is reported as a network error; Retrofit gives one for non-2xx
                // responses.
                if (bizResponse == null) {
                    MyToast.getInstance().showToast(R.string.网络异常, SuperToast.Background.GRAY);
                    return;
                }
                // The url captured at call time selects the message; a url matching neither case
                // only closes the dialog.
                switch (url) {
                    case "biz/yuyue/dingzuo/cancel":
                        // An error of "0" means success: the toast and RefreshEvent let
                        // subscribers reload the list. Any other code shows the server's message.
                        if (bizResponse.error.equals("0")) {
                            MyToast.getInstance().showToast(context.getString(R.string.拒绝接单成功), SuperToast.Background.BLUE);
                            EventBus.getDefault().post(new RefreshEvent("order_seat_ok"));
                        } else {
                            MyToast.getInstance().showToast(bizResponse.message, SuperToast.Background.GRAY);
                        }
                        break;
                    case "biz/yuyue/dingzuo/complate":
                        if (bizResponse.error.equals("0")) {
                            MyToast.getInstance().showToast(context.getString(R.string.确认就餐成功), SuperToast.Background.BLUE);
                            EventBus.getDefault().post(new RefreshEvent("order_seat_ok"));
                        } else {
                            MyToast.getInstance().showToast(bizResponse.message, SuperToast.Background.GRAY);
                        }
                        break;
                }
            }

            // A transport failure gives no response at all and shows the same network-error toast
            // as a null body.
            @Override
            public void onFailure(Call<BizResponse> call, Throwable t) {
                CustomeroadingIndicatorDialog.dismiss();
                MyToast.getInstance().showToast(R.string.网络异常, SuperToast.Background.GRAY);
            }
        });

    }

    /**
     * ButterKnife.bind in the constructor fills these fields through the paired ViewBinder, so
     * every annotated id must exist in adapter_order_seat.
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
        @BindView(R.id.tv_note)
        TextView tvNote;
        @BindView(R.id.tv_cancel_order)
        TextView tvCancelOrder;
        @BindView(R.id.tv_confirm)
        TextView tvConfirm;
        @BindView(R.id.tv_reason)
        TextView tvReson;
        @BindView(R.id.ll_reason)
        LinearLayout llReason;
        @BindView(R.id.ll_order_bottom)
        LinearLayout llOrderBottom;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


}
