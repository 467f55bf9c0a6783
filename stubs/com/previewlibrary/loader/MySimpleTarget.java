// Stand-in for com.previewlibrary.loader.MySimpleTarget (ZoomPreviewPicture library): where an
// image loader delivers a picture for the viewer.
package com.previewlibrary.loader;

import android.graphics.drawable.Drawable;

public interface MySimpleTarget<T> {
    void onResourceReady(T resource);

    void onLoadStarted();

    void onLoadFailed(Drawable errorDrawable);
}
