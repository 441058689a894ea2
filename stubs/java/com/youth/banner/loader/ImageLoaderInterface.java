/*
 * Small replacement for youth banner 1.4.x (com.youth.banner), which Maven Central does not serve in its 1.x form:
 * makes a page's view and shows an image in it.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

import java.io.Serializable;

public interface ImageLoaderInterface<T extends View> extends Serializable {
    void displayImage(Context context, Object path, T view);

    T createImageView(Context context);
}
