/*
 * Thin wrappers over Glide that load a URL or a drawable resource into an ImageView, tied to the
 * lifecycle of context. setRoundImg decodes the image to a bitmap, crops it to the centre and
 * shows it clipped to a circle.
 */
package com.evrerel.communitybiz.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

public class MyGlideUtils {

    public static void setImg(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void setRoundImg(final Context context, final ImageView imageView, String url) {
        // asBitmap is needed because RoundedBitmapDrawableFactory takes a Bitmap, not a Drawable.
        Glide.with(context).load(url).asBitmap().centerCrop().into(new BitmapImageViewTarget(imageView) {
            @Override
            protected void setResource(Bitmap resource) {
                RoundedBitmapDrawable round = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                round.setCircular(true);
                imageView.setImageDrawable(round);
            }
        });
    }

    public static void setLocalImg(Context context, ImageView imageView, int resId) {
        Glide.with(context).load(resId).into(imageView);
    }
}
