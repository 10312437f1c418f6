// Stand-in for the GlideUtils of com.qingchen.lib, the app's base library (not served by any registry): loads
// pictures into ImageViews through Glide.
package com.qingchen.lib.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public class GlideUtils {

    public static void showImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void showRoundedCornersImageView(Context context, String url, ImageView imageView, int radius) {
        Glide.with(context).load(url).apply(RequestOptions.bitmapTransform(new RoundedCorners(radius))).into(imageView);
    }
}
