// Stand-in for me.nereo.multi_image_selector.MultiImageSelector (multi-image-selector library):
// opens the gallery for a result; the paths of the chosen pictures come back as a String
// ArrayList under EXTRA_RESULT.
package me.nereo.multi_image_selector;

import android.app.Activity;
import android.content.Intent;

public class MultiImageSelector {
    public static final String EXTRA_RESULT = "select_result";
    static final String EXTRA_COUNT = "count";

    private int count = 9;

    public static MultiImageSelector create() {
        return new MultiImageSelector();
    }

    public MultiImageSelector multi() {
        return this;
    }

    public MultiImageSelector count(int count) {
        this.count = count;
        return this;
    }

    public void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, MultiImageSelectorActivity.class);
        intent.putExtra(EXTRA_COUNT, count);
        activity.startActivityForResult(intent, requestCode);
    }
}
