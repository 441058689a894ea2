/*
 * Connects Glide to the banner library: the banner passes each item's path, of any type Glide
 * accepts, together with the target view, and Glide loads the image asynchronously.
 */
package com.dd2007.app.ddlife2018.tools.ui;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/**
 * Loads a banner's images with Glide.
 */
public class BannerImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }
}
