/*
 * Binds the single web view in HomeH5MessageActivity's layout to its mWebView field and clears it
 * on unbind. Calling unbind twice throws, since the first call nulls target.
 */
package com.quatetec.edu.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatetec.edu.R;
import com.qingchen.lib.widget.webview.CustomWebView;

public class HomeH5MessageActivity_ViewBinding implements Unbinder {
  private HomeH5MessageActivity target;

  public HomeH5MessageActivity_ViewBinding(HomeH5MessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeH5MessageActivity_ViewBinding(HomeH5MessageActivity target, View source) {
    this.target = target;

    // Fails if the layout has no view with this id or that view is not a CustomWebView.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.home_h5_message_web_view, "field 'mWebView'", CustomWebView.class);
  }

  @Override
  public void unbind() {
    HomeH5MessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
