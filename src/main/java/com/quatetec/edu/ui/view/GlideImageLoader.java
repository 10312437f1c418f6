/*
 * Loader for Banner images. Banner asks it to create each image view from a layout, then to fill
 * that view through GlideUtils with rounded corners.
 */
package com.quatetec.edu.ui.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.quatetec.edu.R;
import com.qingchen.lib.util.GlideUtils;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {



    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {

        // Each path must be a String, because the cast fails otherwise. Using the application
        // context keeps the load from depending on the activity.
        GlideUtils.showRoundedCornersImageView(context.getApplicationContext(), (String) path, imageView,10);

    }

    @Override
    public ImageView createImageView(Context context) {
        return (ImageView) View.inflate(context, R.layout.item_index_banner_image_view, null);
    }
}
