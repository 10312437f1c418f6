/*
 * Finds the two views that HomeSystemClassFragment declares with @BindView and assigns them to its
 * fields. Unbinding clears those fields again.
 */
package com.quatetec.edu.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.quatetec.edu.R;

public class HomeSystemClassFragment_ViewBinding implements Unbinder {
  private HomeSystemClassFragment target;

  public HomeSystemClassFragment_ViewBinding(HomeSystemClassFragment target, View source) {
    this.target = target;

    // Fails if the layout lacks the id or the view has another type. The quoted text names the
    // field in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", LRecyclerView.class);
    target.noDataRl = Utils.findRequiredViewAsType(source, R.id.noDataRl, "field 'noDataRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HomeSystemClassFragment target = this.target;
    // Unbinding is allowed once. target is nulled first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.noDataRl = null;
  }
}
