/*
 * Base row holder that binds one item of type T; onRefresh does nothing unless a subclass
 * overrides it.
 */
package com.quatetec.edu.ui.adapter.index.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class BetterViewHolder<T> extends RecyclerView.ViewHolder {
    public BetterViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bindItem(T t);

    public void onRefresh() {
    }
}
