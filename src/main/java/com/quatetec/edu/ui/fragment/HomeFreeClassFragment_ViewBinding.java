/*
 * Connects the fragment's annotated view fields to views of the inflated layout. The constructor
 * looks up each required id in source and casts it to the field's type. unbind clears both fields
 * and drops the fragment reference.
 */
package com.quatetec.edu.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.quatetec.edu.R;

public class HomeFreeClassFragment_ViewBinding implements Unbinder {
  private HomeFreeClassFragment target;

  public HomeFreeClassFragment_ViewBinding(HomeFreeClassFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", LRecyclerView.class);
    target.noDataRl = Utils.findRequiredViewAsType(source, R.id.noDataRl, "field 'noDataRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HomeFreeClassFragment target = this.target;
    // A second unbind finds the reference already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.noDataRl = null;
  }
}
