/*
 * Connects HomeSelectClassActivity's category list, view pager and tab layout to its fields by id,
 * failing if any of them is missing. unbind clears those fields once; a second call throws because
 * target is already null.
 */
package com.quatetec.edu.ui.activity;

import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.quatetec.edu.R;
import com.quatetec.edu.widget.ForbidSlideViewPager;

public class HomeSelectClassActivity_ViewBinding implements Unbinder {
  private HomeSelectClassActivity target;

  public HomeSelectClassActivity_ViewBinding(HomeSelectClassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeSelectClassActivity_ViewBinding(HomeSelectClassActivity target, View source) {
    this.target = target;

    // All three views are looked up under source, which by default is the window's decor view.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", LRecyclerView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ForbidSlideViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    HomeSelectClassActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.viewPager = null;
    target.tabLayout = null;
  }
}
