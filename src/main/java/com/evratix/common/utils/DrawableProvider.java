package com.evratix.common.utils;

import android.graphics.BitmapFactory;

/**
 * Images read from files.
 */
public class DrawableProvider {

    /**
     * The image's size (outWidth, outHeight) read without decoding it; -1 when it is not an image.
     */
    public static BitmapFactory.Options getPicsWHByFile(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the header is read: decodeFile returns null and just fills outWidth and outHeight.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return options;
    }
}
