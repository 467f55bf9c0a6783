/*
 * Sends the merchant's reply text to the server for one item named by an intent extra. The
 * protected fields title, key and api are read in onCreate and in requestReply. A subclass can
 * therefore set them in its constructor, as ReplyReminderActivity does, to reuse this screen for
 * another kind of reply. Confirm checks the trimmed text first. requestReply then sends the item
 * id under key and the text as "reply", with a progress dialog shown until the call ends.
 */
package com.evrerel.communitybiz.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evrerel.communitybiz.R;
import com.evrerel.communitybiz.model.BizResponse;
import com.evrerel.communitybiz.model.RefreshEvent;
import com.evrerel.communitybiz.utils.CustomeroadingIndicatorDialog;
import com.evrerel.communitybiz.utils.HttpUtils;
import com.evrerel.communitybiz.utils.MyToast;
import com.github.johnpersano.supertoasts.SuperToast;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The merchant's reply to the takeout review passed as "comment_id", sent through
 * biz/comment/reply as EvaluationReplyActivity sends it. A saved reply posts "wai_reply", on which
 * the takeout order and the takeout reviews reload.
 */
public class OutDeliverReplyActivity extends BaseActivity {

    /** The title, the extra that names what is answered (sent under the same key), and the path. */
    protected int title = R.string.回复评价;
    /**
     * key is used twice: as the extra read when confirm is tapped and as the JSON field name in
     * the request body.
     */
    protected String key = "comment_id";
    /**
     * The path passed to HttpUtils.requestData; subclasses replace it.
     */
    protected String api = "biz/comment/reply";
    private EditText etReply;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_out_deliver_reply);
        ((TextView) findViewById(R.id.title_name)).setText(title);
        etReply = (EditText) findViewById(R.id.et_reply_content);
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.bt_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String reply = etReply.getText().toString().trim();
                // Text that is empty after trimming, such as "  ", only shows the prompt and sends
                // nothing.
                if (TextUtils.isEmpty(reply)) {
                    MyToast.getInstance().showToast(getString(R.string.请输入回复内容), SuperToast.Background.BLUE);
                } else {
                    // The id comes straight from the launching intent under key; a missing extra
                    // yields null, and JSONObject.put with a null value leaves that field out of
                    // the body.
                    requestReply(getIntent().getStringExtra(key), reply);
                }
            }
        });
    }

    private void requestReply(String id, String reply) {
        JSONObject object = new JSONObject();
        try {
            object.put(key, id);
            object.put("reply", reply);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The dialog is shown before the call is queued, and both callbacks dismiss it first, so
        // it comes down however the call ends.
        CustomeroadingIndicatorDialog.showProgressDialog(this);
        HttpUtils.requestData(api, object.toString()).enqueue(new Callback<BizResponse>() {
            @Override
            public void onResponse(Call<BizResponse> call, Response<BizResponse> response) {
                CustomeroadingIndicatorDialog.dismiss();
                BizResponse bizResponse = response.body();
                if (bizResponse == null) {
                    MyToast.getInstance().showToast(R.string.网络异常, SuperToast.Background.GRAY);
                } else if ("0".equals(bizResponse.error)) {
                    MyToast.getInstance().showToast("回复成功", SuperToast.Background.BLUE);
                    // Posted before finish so subscribers reload their lists while this screen
                    // closes.
                    EventBus.getDefault().post(new RefreshEvent("wai_reply"));
                    finish();
                } else {
                    // A server-side error keeps the screen and the typed text, so the merchant can
                    // try again.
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
