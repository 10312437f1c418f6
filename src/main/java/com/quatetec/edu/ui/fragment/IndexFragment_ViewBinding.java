/*
 * Binds IndexFragment's recycler view and sends clicks from two views to its single onClick. It
 * keeps references to both views so unbind can detach their listeners later.
 */
package com.quatetec.edu.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.quatetec.edu.R;

public class IndexFragment_ViewBinding implements Unbinder {
  private IndexFragment target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View view7f0902d6;

  private View view7f0902dd;

  public IndexFragment_ViewBinding(final IndexFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.index_recycler_view, "field 'mRecyclerView'", LRecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.home_class_label_tv, "method 'onClick'");
    view7f0902d6 = view;
    // The debouncing listener drops a second click that arrives right after one is handled, so a
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Both views share the same onClick, which has to tell them apart by the clicked view's id.
    view = Utils.findRequiredView(source, R.id.home_select_class_right_img, "method 'onClick'");
    view7f0902dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    IndexFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields and listeners are cleared so the views no longer point at the fragment after unbind.
    target.mRecyclerView = null;

    view7f0902d6.setOnClickListener(null);
    view7f0902d6 = null;
    view7f0902dd.setOnClickListener(null);
    view7f0902dd = null;
  }
}
