/*
 * Lets the user edit a rich-text (HTML) description in a RichEditor and hand it back to the
 * caller. The editor is preloaded from the "detail" intent extra, and every text change is copied
 * into photoDetail. The photo button opens a one-image selector, and its result path is inserted
 * into the editor as an image. The right title button returns photoDetail as the "detail" extra
 * with RESULT_OK, while back closes without setting a result.
 */
package com.evrerel.communitybiz.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evrerel.communitybiz.R;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.richeditor.RichEditor;

import me.nereo.multi_image_selector.MultiImageSelector;

public class PhotoAndPictureActivity extends BaseActivity {

    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R.id.iv_color)
    ImageView ivColor;
    @BindView(R.id.iv_bold)
    ImageView ivBold;
    @BindView(R.id.iv_i)
    ImageView ivI;
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.editor)
    RichEditor mEditor;

    /**
     * Request code passed to the image selector for the photo pick.
     */
    static int REQUEST_IMAGE = 0x0111;
    /**
     * Latest editor HTML and the value returned on completion; it stays null if no extra arrived
     * and nothing was typed.
     */
    private String photoDetail;
    public String detail;
    /**
     * Replaced wholesale by the selector's result list in onActivityResult.
     */
    List<String> myPhotopath = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_word);
        // Binding must come before initData, which dereferences mEditor, titleName and titleRight.
        ButterKnife.bind(this);
        initData();

    }

    private void initData() {
        //初始化 RichText 编辑器
        mEditor.setPlaceholder(getString(R.string.添加文字描述和图片));
        titleName.setText(R.string.图文详情描述);
        mEditor.setBold();
        mEditor.setItalic();
        mEditor.setPadding(20, 10, 30, 30);
        detail = getIntent().getStringExtra("detail");
        // Seeding photoDetail means pressing done without editing returns the original HTML
        // unchanged.
        if (detail != null) {
            mEditor.setHtml(detail);
            photoDetail = detail;
        }
        // Keeps photoDetail in step with the editor, so the done button returns whatever is
        // currently shown.
        mEditor.setOnTextChangeListener(new RichEditor.OnTextChangeListener() {
            @Override
            public void onTextChange(String text) {
                photoDetail = text;
            }
        });

        titleRight.setVisibility(View.VISIBLE);
        titleRight.setText(R.string.完成);

    }

    @OnClick({R.id.title_back, R.id.title_right, R.id.iv_color, R.id.iv_bold, R.id.iv_photo, R.id.iv_i})
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.iv_color:
                break;
            case R.id.iv_bold:
                break;
            case R.id.iv_i:
                break;
            case R.id.title_back:
                // finish without setResult leaves the caller with the default RESULT_CANCELED and
                // no data.
                finish();
                break;
            case R.id.iv_photo:
                // count(1) caps the selection at one image, so a successful result normally
                // carries a single path.
                MultiImageSelector.create()
                        .multi()
                        .count(1)
                        .start(PhotoAndPictureActivity.this, REQUEST_IMAGE);
                break;
            case R.id.title_right:
                intent.putExtra("detail", photoDetail);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick is handled; a cancelled selector leaves the editor and
        // myPhotopath untouched.
        if (resultCode == RESULT_OK) {
            // Get the result list of select image paths
            myPhotopath = data.getStringArrayListExtra("select_result");
            // The single selected path is inserted at the cursor, with "image" as its alt text.
            if (myPhotopath.size() == 1) {
                mEditor.insertImage(myPhotopath.get(0), "image");
            }
        }

    }


}
