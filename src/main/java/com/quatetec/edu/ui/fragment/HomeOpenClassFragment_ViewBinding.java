/*
 * Fills in the fragment's recycler view and no-data layout by looking them up by id in the given
 * root view; unbind sets both fields back to null and drops its reference to the fragment.
 */
package com.quatetec.edu.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.quatetec.edu.R;

public class HomeOpenClassFragment_ViewBinding implements Unbinder {
    private HomeOpenClassFragment target;

    public HomeOpenClassFragment_ViewBinding(HomeOpenClassFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", LRecyclerView.class);
        target.noDataRl = Utils.findRequiredViewAsType(source, R.id.noDataRl, "field 'noDataRl'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        HomeOpenClassFragment target = this.target;
        // A second unbind throws IllegalStateException because the first call already set target
        // to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.noDataRl = null;
    }
}
