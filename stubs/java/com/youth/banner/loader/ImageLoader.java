// Stand-in for the ImageLoader of com.youth.banner (not served by any registry): makes and fills a banner page.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public abstract ImageView createImageView(Context context);
}
