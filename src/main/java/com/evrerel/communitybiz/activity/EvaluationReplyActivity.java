/*
 * Shows one customer review and sends the merchant's reply to it. initView fills the avatar, name
 * line, rating, text, time and photo grid from an intent extra whose shape depends on the "type"
 * extra. "shop" passes an Items, while "discount", "group" and any other value pass a Comment
 * whose fields differ per type. The confirm button sends the trimmed reply with the stored
 * comment_id. On success it posts an EventBus RefreshEvent named for the type and closes the
 * screen. Tapping a photo opens PreviewActivity at that photo.
 */
package com.evrerel.communitybiz.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.johnpersano.supertoasts.SuperToast;
import com.evrerel.communitybiz.R;
import com.evrerel.communitybiz.adapter.DiscountEvaPhotoAdapter;
import com.evrerel.communitybiz.adapter.PhotoAdapter;
import com.evrerel.communitybiz.model.BizResponse;
import com.evrerel.communitybiz.model.Comment;
import com.evrerel.communitybiz.model.Items;
import com.evrerel.communitybiz.model.Member;
import com.evrerel.communitybiz.model.RefreshEvent;
import com.evrerel.communitybiz.utils.CustomeroadingIndicatorDialog;
import com.evrerel.communitybiz.utils.HttpUtils;
import com.evrerel.communitybiz.utils.MyGlideUtils;
import com.evrerel.communitybiz.utils.MyToast;
import com.evrerel.communitybiz.utils.ToastUtil;
import com.evrerel.communitybiz.utils.Utils;
import com.evrerel.communitybiz.widget.NoScrollGridView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EvaluationReplyActivity extends BaseActivity {

    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.rb_star)
    RatingBar rbStar;
    @BindView(R.id.tv_eva_content)
    TextView tvEvaContent;
    @BindView(R.id.gv_photo)
    NoScrollGridView gvPhoto;
    @BindView(R.id.tv_eva_time)
    TextView tvEvaTime;
    @BindView(R.id.et_reply_content)
    EditText etReplyContent;
    @BindView(R.id.bt_confirm)
    Button btConfirm;
    private PhotoAdapter photoAdapter;
    private DiscountEvaPhotoAdapter evaPhotoAdapter;
    /**
     * Set in initView for every type and read when the reply is sent; type also chooses which
     * refresh event is posted.
     */
    private String comment_id;
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activit_evaluation_reply);
        ButterKnife.bind(this);
        initView();

    }

    /**
     * 界面初始化
     */
    private void initView() {
        //进入界面时隐藏软键盘
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        photoAdapter = new PhotoAdapter(EvaluationReplyActivity.this);
        gvPhoto.setAdapter(photoAdapter);
        gvPhoto.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Unchecked cast: putStringArrayList needs an ArrayList, so the adapter's data
                // list must actually be an ArrayList of strings.
                ArrayList<String> photos = (ArrayList<String>) photoAdapter.getDatas();
                Intent intent = new Intent(EvaluationReplyActivity.this, PreviewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("photos", photos);
                intent.putExtras(bundle);
                // The tapped cell's zero-based position tells the preview which photo to show
                // first.
                intent.putExtra("page", position);
                startActivity(intent);
            }
        });
        titleName.setText(R.string.评价回复);
        //获取评价详情
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        // Shop reviews show the reviewer's nickname and supply photo_list directly as strings.
        if ("shop".equals(type)) {
            Items items = (Items) intent.getSerializableExtra("item");
            comment_id = items.comment_id;
            Member member = items.member;
            tvMobile.setText(member.nickname);
            MyGlideUtils.setRoundImg(this, ivHead, "http://www.shop.example/attachs/" + member.face);

            // The score arrives as a string. For example, "4.5" becomes 4.5 stars, while
            // non-numeric text throws NumberFormatException.
            rbStar.setRating(Float.parseFloat(items.score));
            tvEvaContent.setText(items.content);
            // The dateline is formatted with the year-month-day hour:minute pattern before
            // display.
            String evaTime = Utils.convertDate(items.dateline, "yyyy-MM-dd HH:mm");
            tvEvaTime.setText(evaTime);
            photoAdapter.setDatas(items.photo_list);
            photoAdapter.notifyDataSetChanged();
        } else if ("discount".equals(type)) {
            Comment comment = (Comment) intent.getSerializableExtra("comment");
            comment_id = comment.comment_id;
            Member member = comment.member;
            if (member != null) {
                tvMobile.setText(member.mobile);
                MyGlideUtils.setRoundImg(this, ivHead, "http://www.shop.example/attachs/" + member.face);
                rbStar.setRating(Float.parseFloat(comment.score));
                tvEvaContent.setText(comment.content);
                String evaTime = Utils.convertDate(comment.dateline, "yyyy-MM-dd HH:mm");
                tvEvaTime.setText(evaTime);
                List<String> photos = new ArrayList<>();
                // Discount photos are objects, so each one's photo string is collected; when photo
                // is null the adapter gets no data.
                if (comment.photo != null) {
                    for (int i = 0; i < comment.photo.size(); i++) {
                        photos.add(comment.photo.get(i).photo);
                    }
                    photoAdapter.setDatas(photos);
                    photoAdapter.notifyDataSetChanged();
                }

            }
        } else if ("group".equals(type)) {
            Comment comment = (Comment) intent.getSerializableExtra("comment");
            comment_id = comment.comment_id;
            tvMobile.setText(comment.contact);
            MyGlideUtils.setRoundImg(this, ivHead, "http://www.shop.example/attachs/" + comment.face);
            rbStar.setRating(Float.parseFloat(comment.score));
            tvEvaContent.setText(comment.content);
            String evaTime = Utils.convertDate(comment.dateline, "yyyy-MM-dd HH:mm");
            tvEvaTime.setText(evaTime);
            photoAdapter.setDatas(comment.photo_list);
            photoAdapter.notifyDataSetChanged();
        } else {
            Comment comment = (Comment) intent.getSerializableExtra("comment");
            comment_id = comment.comment_id;
            Member member = comment.member;
            if (member != null) {
                tvMobile.setText(member.mobile);
                MyGlideUtils.setRoundImg(this, ivHead, "http://www.shop.example/attachs/" + member.face);
                rbStar.setRating(Float.parseFloat(comment.score));
                tvEvaContent.setText(comment.content);
                String evaTime = Utils.convertDate(comment.dateline, "yyyy-MM-dd HH:mm");
                tvEvaTime.setText(evaTime);
                photoAdapter.setDatas(comment.photo_list);
                photoAdapter.notifyDataSetChanged();

            }
        }

    }

    /**
     * 点击事件
     *
     * @param view
     */
    @OnClick({R.id.title_back, R.id.bt_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.bt_confirm:
                // Trimming makes whitespace-only input count as empty, which shows the prompt
                // instead of sending.
                String repley = etReplyContent.getText().toString().trim();
                if (TextUtils.isEmpty(repley)) {
                    MyToast.getInstance().showToast("请输入回复内容", SuperToast.Background.BLUE);
                } else {
                    requestReply(comment_id, repley);
                }
                break;
        }
    }

    /**
     * 商家回复
     *
     * @param comment_id
     * @param repley
     */
    public void requestReply(String comment_id, String repley) {
        JSONObject object = new JSONObject();
        try {
            object.put("comment_id", comment_id);
            object.put("reply", repley);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String data = object.toString();
        CustomeroadingIndicatorDialog.showProgressDialog(EvaluationReplyActivity.this);
        Call<BizResponse> call = HttpUtils.requestData("biz/comment/reply", data);
        call.enqueue(new Callback<BizResponse>() {
            @Override
            public void onResponse(Call<BizResponse> call, Response<BizResponse> response) {

                try {
                    // Dismissing first inside the try closes the dialog before the body is
                    // checked. A null body on a non-2xx response throws here and is caught below.
                    CustomeroadingIndicatorDialog.dismiss();
                    BizResponse bizResponse = response.body();
                    if (bizResponse.error.equals("0")) {
                        MyToast.getInstance().showToast("回复成功", SuperToast.Background.BLUE);
                        // Only these three types post a refresh event. The fallback type posts
                        // nothing but still closes on success.
                        if ("discount".equals(type)) {
                            EventBus.getDefault().post(new RefreshEvent("discount_reply_refresh"));
                        } else if ("group".equals(type)) {
                            EventBus.getDefault().post(new RefreshEvent("tuan_ok"));
                        } else if ("shop".equals(type)) {
                            EventBus.getDefault().post(new RefreshEvent("shop_reply_refresh"));
                        }
                        // finish runs only on success, so after a server error the typed reply
                        // stays for another attempt.
                        finish();
                    } else {
                        MyToast.getInstance().showToast(bizResponse.message, SuperToast.Background.GRAY);
                    }
                } catch (Exception e) {
                    ToastUtil.show(getApplication(), EvaluationReplyActivity.this.getString(R.string.出现异常));
                    Utils.saveCrashInfo2File(e);
                }
            }

            @Override
            public void onFailure(Call<BizResponse> call, Throwable t) {
                // Retrofit calls onFailure for transport or conversion failures, not for server
                // error codes, so only the network message is shown.
                CustomeroadingIndicatorDialog.dismiss();
                MyToast.getInstance().showToast(R.string.网络异常, SuperToast.Background.GRAY);
            }
        });
    }
}
