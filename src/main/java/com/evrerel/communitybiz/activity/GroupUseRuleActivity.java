/*
 * Lets the user edit a rules text received as the "notice" extra and sends the trimmed text back
 * to the caller as the "note" result extra with RESULT_OK. onCreate binds the views and fills in
 * the field. Back closes without setting a result, so the caller gets the default canceled code.
 */
package com.evrerel.communitybiz.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.johnpersano.supertoasts.SuperToast;
import com.evrerel.communitybiz.R;
import com.evrerel.communitybiz.utils.MyToast;

public class GroupUseRuleActivity extends BaseActivity {
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.et_notice)
    EditText etNotice;
    @BindView(R.id.bt_keep)
    Button btKeep;
    private String notice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_use_rule);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        titleName.setText(R.string.使用规则描述);
        notice = getIntent().getStringExtra("notice");
        // Null and empty extras are both skipped, leaving the field with its layout content.
        if(!TextUtils.isEmpty(notice)) {
            etNotice.setText(notice);
            Log.e("xxxxxdetail3",notice);
        }
    }

    @OnClick({R.id.title_back, R.id.bt_keep})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.bt_keep:
                // Trimming first means whitespace-only input such as "  " counts as empty. The
                // screen then stays open and shows a toast.
                String notes = etNotice.getText().toString().trim();
                if (TextUtils.isEmpty(notes)) {
                    MyToast.getInstance().showToast(R.string.请将信息补充完整, SuperToast.Background.BLUE);
                    return;
                }
                Intent intent = new Intent();
                // The result key "note" differs from the incoming "notice" key, so the caller must
                // read "note".
                intent.putExtra("note",notes);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }
}
