/*
 * Draws each review from BaseAdp's Items list: the member's nickname and round avatar, the score
 * as stars, the text, the time, a photo grid and the shop's reply. Whether item.reply is empty
 * decides which of the reply text and the reply button shows; the two are never visible together.
 * The button starts EvaluationReplyActivity with type "shop" and the review.
 */
package com.evrerel.communitybiz.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.evrerel.communitybiz.R;
import com.evrerel.communitybiz.activity.EvaluationReplyActivity;
import com.evrerel.communitybiz.model.Api;
import com.evrerel.communitybiz.model.Items;
import com.evrerel.communitybiz.utils.MyGlideUtils;
import com.evrerel.communitybiz.utils.Utils;
import com.evrerel.communitybiz.widget.NoScrollGridView;

/**
 * The shop's reviews: who, stars, text, photos, time and the shop's reply. A review not yet
 * replied to has a 回复 button that opens EvaluationReplyActivity with it.
 */
public class ShopEvaluationAdapter extends BaseAdp {

    public ShopEvaluationAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : mInflater.inflate(R.layout.adapter_evaluation, parent, false);
        // item.member must be set and item.score must parse as a float, because the lines below
        // read both.
        final Items item = getDatas().get(position);
        ((TextView) view.findViewById(R.id.tv_name)).setText(item.member.nickname);
        // The avatar address is Api.BASE_PIC_URL with member.face appended.
        MyGlideUtils.setRoundImg(context, (ImageView) view.findViewById(R.id.iv_head), Api.BASE_PIC_URL + item.member.face);
        ((RatingBar) view.findViewById(R.id.rb_star)).setRating(Float.parseFloat(item.score));
        ((TextView) view.findViewById(R.id.tv_eva_content)).setText(item.content);
        ((TextView) view.findViewById(R.id.tv_eva_time)).setText(Utils.convertDate(item.dateline, "yyyy-MM-dd HH:mm"));
        // Each row gets a new PhotoAdapter over the review's photo_list, so a recycled row never
        // keeps the previous review's photos. A null list shows no photos.
        PhotoAdapter photos = new PhotoAdapter(context);
        photos.setDatas(item.photo_list);
        ((NoScrollGridView) view.findViewById(R.id.gv_photo)).setAdapter(photos);
        TextView reply = view.findViewById(R.id.tv_reply);
        reply.setVisibility(TextUtils.isEmpty(item.reply) ? View.GONE : View.VISIBLE);
        reply.setText(context.getString(R.string.商家回复, item.reply));
        View replyButton = view.findViewById(R.id.bt_reply);
        replyButton.setVisibility(TextUtils.isEmpty(item.reply) ? View.VISIBLE : View.GONE);
        replyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, EvaluationReplyActivity.class);
                intent.putExtra("type", "shop");
                // The whole review goes along as an extra so the reply screen can show it.
                intent.putExtra("item", item);
                context.startActivity(intent);
            }
        });
        return view;
    }
}
