/*
 * Builds a vertical column of ImageViews, one for each photo string, each as tall as the screen,
 * and loads each one through MyGlideUtils. The intent's list is used first, with
 * Global.selectedPhotos as the fallback. With neither, only the title bar is shown. The optional
 * "page" scroll is posted so that it runs after layout.
 */
package com.evrerel.communitybiz.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.evrerel.communitybiz.R;
import com.evrerel.communitybiz.model.Global;
import com.evrerel.communitybiz.utils.MyGlideUtils;

import java.util.List;

/**
 * Shows the pictures passed as "photos" (file paths or picture addresses), one under another, each
 * a screen tall, opening at the one numbered "page" (0 when not given); a caller that passes none
 * shares them through Global.selectedPhotos.
 */
public class PreviewActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);
        ((TextView) findViewById(R.id.title_name)).setText(R.string.预览);
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        List<String> photos = getIntent().getStringArrayListExtra("photos");
        if (photos == null) {
            // Used only when the intent carries no "photos" extra; an empty list in the extra
            // still takes precedence and shows nothing.
            photos = Global.selectedPhotos;
        }
        if (photos == null) {
            return;
        }
        final LinearLayout list = findViewById(R.id.ll_photos);
        // The full display height in pixels, so each picture fills one screen and picture n starts
        // n screen heights down.
        int height = getResources().getDisplayMetrics().heightPixels;
        for (String photo : photos) {
            ImageView image = new ImageView(this);
            image.setAdjustViewBounds(true);
            list.addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
            MyGlideUtils.setImg(this, image, photo);
        }
        final int page = getIntent().getIntExtra("page", 0);
        // Page 0 is already at the top. An out-of-range page, such as 5 with 3 photos, is ignored,
        // so getChildAt is only called for an index that exists.
        if (page > 0 && page < photos.size()) {
            // Posted so it runs after layout, when the children's getTop values are known; read
            // straight away they would still be 0. The cast assumes ll_photos sits directly inside
            // a ScrollView.
            list.post(new Runnable() {
                @Override
                public void run() {
                    ((ScrollView) list.getParent()).scrollTo(0, list.getChildAt(page).getTop());
                }
            });
        }
    }
}
