package com.evrerel.communitybiz.adapter;

import android.content.Context;

/**
 * The photo grid of a discount review. Such a review holds its photos as PhotoInfo entries; the
 * reply screen lists their addresses and shows them through PhotoAdapter.
 */
public class DiscountEvaPhotoAdapter extends PhotoAdapter {

    public DiscountEvaPhotoAdapter(Context context) {
        super(context);
    }
}
