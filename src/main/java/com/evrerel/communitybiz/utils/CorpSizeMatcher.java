package com.evrerel.communitybiz.utils;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Provide a scale region for cropped photos.
 */
public interface CorpSizeMatcher {
    /**
     * @param source         the source of the drawable which you want to work on.
     * @param maxCanvasSize  the max canvas bounds of the drawable.
     * @return the bounds of the drawable canvas.
     */
    Rect getBounds(Drawable source, Rect maxCanvasSize);

    abstract class MatcherFactory {
        /**
         * @param source      the drawable to be cropped.
         * @param maxCropSize the max crop size.
         * @return the size matcher.
         */
        public abstract CorpSizeMatcher getMatcher(Drawable source, Rect maxCropSize);
    }
}
