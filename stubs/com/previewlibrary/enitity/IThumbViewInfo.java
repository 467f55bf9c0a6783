// Stand-in for com.previewlibrary.enitity.IThumbViewInfo (ZoomPreviewPicture library): one picture
// to preview, by its address, with the bounds of its thumbnail on screen.
package com.previewlibrary.enitity;

import android.graphics.Rect;

public interface IThumbViewInfo {
    String getUrl();

    Rect getBounds();
}
