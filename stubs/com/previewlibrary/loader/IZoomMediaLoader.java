// Stand-in for com.previewlibrary.loader.IZoomMediaLoader (ZoomPreviewPicture library): the image
// loader the app gives the viewer.
package com.previewlibrary.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

public interface IZoomMediaLoader {
    void displayImage(@NonNull Fragment context, @NonNull String path, @NonNull MySimpleTarget<Bitmap> simpleTarget);

    void onStop(@NonNull Fragment context);

    void clearMemory(@NonNull Context context);
}
