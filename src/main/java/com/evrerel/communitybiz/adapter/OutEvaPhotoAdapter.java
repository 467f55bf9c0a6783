package com.evrerel.communitybiz.adapter;

import android.content.Context;

/**
 * The photo grid of the review on a takeout order's details, shown through PhotoAdapter.
 */
public class OutEvaPhotoAdapter extends PhotoAdapter {

    public OutEvaPhotoAdapter(Context context) {
        super(context);
    }
}
