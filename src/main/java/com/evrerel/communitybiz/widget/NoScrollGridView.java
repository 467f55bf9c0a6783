package com.evrerel.communitybiz.widget;

import android.content.Context;
import android.util.AttributeSet;

/** The same grid as GridViewForScrollView, under the name that other screens use. */
public class NoScrollGridView extends GridViewForScrollView {

    public NoScrollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
