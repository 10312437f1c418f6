/*
 * Stand-in for the ImageLoader of com.youth.banner 1.4 (not served by any registry): makes a
 * banner page's ImageView and fills it with one image.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
