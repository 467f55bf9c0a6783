// Stand-in for com.previewlibrary.GPreviewActivity (ZoomPreviewPicture library): a plain picture
// viewer. It shows the current picture, drawn through the loader set on ZoomMediaLoader, under a
// "current/total" number; a tap closes it.
package com.previewlibrary;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.previewlibrary.loader.MySimpleTarget;

import java.util.ArrayList;

public class GPreviewActivity extends FragmentActivity {
    static final String URLS = "urls";
    static final String INDEX = "index";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> urls = getIntent().getStringArrayListExtra(URLS);
        int index = getIntent().getIntExtra(INDEX, 0);
        FrameLayout root = new FrameLayout(this);
        root.setId(View.generateViewId());
        root.setBackgroundColor(Color.BLACK);
        TextView number = new TextView(this);
        number.setTextColor(Color.WHITE);
        number.setText((index + 1) + "/" + urls.size());
        root.addView(number, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        setContentView(root);
        if (savedInstanceState == null) {
            // Only the picture at the index is shown, with no swiping to the others and no
            // zooming, unlike the library's viewer, which pages through every picture and lets
            // each one be zoomed.
            Fragment picture = new PictureFragment();
            Bundle args = new Bundle();
            args.putString(URLS, urls.get(index));
            picture.setArguments(args);
            getSupportFragmentManager().beginTransaction().add(root.getId(), picture).commit();
        }
    }

    /** One picture, fitted to the screen. */
    public static class PictureFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            final ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getActivity().finish();
                }
            });
            ZoomMediaLoader.getInstance().getLoader().displayImage(this, getArguments().getString(URLS), new MySimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource) {
                    image.setImageBitmap(resource);
                }

                @Override
                public void onLoadStarted() {
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    image.setImageDrawable(errorDrawable);
                }
            });
            return image;
        }

        @Override
        public void onStop() {
            super.onStop();
            ZoomMediaLoader.getInstance().getLoader().onStop(this);
        }
    }
}
