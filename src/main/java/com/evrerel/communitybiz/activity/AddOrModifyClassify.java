/*
 * getModifyIntent passes a category as the "classify" extra and getAddNewIntent passes none;
 * onCreate uses its presence to pick the title and prefill the name. save sends the title, plus
 * cate_id only when editing, through httpRequestWithGenericity. Success closes the screen, and
 * failure keeps it open with the server's message.
 */
package com.evrerel.communitybiz.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.biz.httputils.HttpRequestUtil;
import com.biz.httputils.listener.HttpRequestCallbackWithGenericity;
import com.biz.httputils.mode.BaseResponse;
import com.biz.httputils.mode.ClassifyModel;
import com.evrerel.communitybiz.R;
import com.evrerel.communitybiz.utils.CustomeroadingIndicatorDialog;
import com.evrerel.communitybiz.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adds a takeout product category, or renames the one passed as "classify"; saved at the server,
 * it returns RESULT_OK.
 */
public class AddOrModifyClassify extends BaseActivity {

    private ClassifyModel classify;
    private EditText etTitle;

    public static Intent getAddNewIntent(Context context) {
        return new Intent(context, AddOrModifyClassify.class);
    }

    public static Intent getModifyIntent(Context context, ClassifyModel bean) {
        return new Intent(context, AddOrModifyClassify.class).putExtra("classify", bean);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_or_modify_classify);
        // Null when started through getAddNewIntent, which puts the screen in add mode.
        classify = (ClassifyModel) getIntent().getSerializableExtra("classify");
        etTitle = (EditText) findViewById(R.id.et_title);
        ((TextView) findViewById(R.id.title_name)).setText(classify == null ? R.string.添加分类 : R.string.编辑分类);
        if (classify != null) {
            etTitle.setText(classify.title);
        }
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    private void save() {
        JSONObject data = new JSONObject();
        try {
            // Only an edit sends cate_id; an add sends the title alone.
            if (classify != null) {
                data.put("cate_id", classify.cate_id);
            }
            // An empty title is not checked here, so whatever the server answers for it comes back
            // through onFailure.
            data.put("title", etTitle.getText().toString().trim());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CustomeroadingIndicatorDialog.showProgressDialog(this);
        // BaseResponse<String> makes GSON read data as text whatever its JSON shape, so this save
        // needs no model of its own.
        HttpRequestUtil.httpRequestWithGenericity("biz/waimai/product/cate/update", data.toString(), new HttpRequestCallbackWithGenericity<BaseResponse<String>>() {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                CustomeroadingIndicatorDialog.dismiss();
                // Tells a caller that started this screen for a result that the category was
                // saved.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFailure(int code, String msg) {
                // The generic callback has no goLogin, so a signed-out answer also arrives here as
                // a toast and the screen stays open.
                CustomeroadingIndicatorDialog.dismiss();
                ToastUtil.show(AddOrModifyClassify.this, msg);
            }
        });
    }
}
