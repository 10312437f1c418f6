/*
 * ButterKnife binder for WelcomeThreeFragment. The constructor looks up the required image by id,
 * and a single unbind call releases it.
 */
package com.quatetec.edu.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatetec.edu.R;

public class WelcomeThreeFragment_ViewBinding implements Unbinder {
    private WelcomeThreeFragment target;

    public WelcomeThreeFragment_ViewBinding(WelcomeThreeFragment target, View source) {
        this.target = target;

        target.imageView = Utils.findRequiredViewAsType(source, R.id.welcome_three_img, "field 'imageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        WelcomeThreeFragment target = this.target;
        // A second unbind call fails here, because the first call has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;
    }
}
