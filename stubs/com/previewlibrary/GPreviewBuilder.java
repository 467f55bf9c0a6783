// Stand-in for com.previewlibrary.GPreviewBuilder (ZoomPreviewPicture library): opens the picture
// viewer on the given pictures, at the given one.
package com.previewlibrary;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.previewlibrary.enitity.IThumbViewInfo;

import java.util.ArrayList;
import java.util.List;

public class GPreviewBuilder {

    public enum IndicatorType {
        Number
    }

    private final Fragment fragment;
    private final Intent intent;

    private GPreviewBuilder(Fragment fragment) {
        this.fragment = fragment;
        intent = new Intent(fragment.getActivity(), GPreviewActivity.class);
    }

    public static GPreviewBuilder from(Fragment fragment) {
        return new GPreviewBuilder(fragment);
    }

    public GPreviewBuilder setData(List<? extends IThumbViewInfo> data) {
        ArrayList<String> urls = new ArrayList<>();
        for (IThumbViewInfo info : data) {
            urls.add(info.getUrl());
        }
        intent.putStringArrayListExtra(GPreviewActivity.URLS, urls);
        return this;
    }

    public GPreviewBuilder setCurrentIndex(int index) {
        intent.putExtra(GPreviewActivity.INDEX, index);
        return this;
    }

    /**
     * This stub ignores the type and always shows the number; the library can also show dots.
     */
    public GPreviewBuilder setType(IndicatorType type) {
        return this;
    }

    public void start() {
        fragment.startActivity(intent);
    }
}
