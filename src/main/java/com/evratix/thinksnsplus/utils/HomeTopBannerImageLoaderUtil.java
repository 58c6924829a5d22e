package com.evratix.thinksnsplus.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.evratix.thinksnsplus.R;
import com.youth.banner.loader.ImageLoader;

/**
 * Draws a banner page's picture (its address) through Glide.
 */
public class HomeTopBannerImageLoaderUtil extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // path goes to Glide as it is, so any model Glide can load works; the placeholder shows
        // until it arrives.
        Glide.with(context).load(path).placeholder(R.drawable.shape_default_image).into(imageView);
    }
}
