/*
 * Maps system-class items to a row type and builds the matching view holder for a view type.
 */
package com.quatetec.edu.ui.adapter.index.factory;

import android.view.View;

import com.quatetec.edu.model.bean.IndexSystemClassBean;
import com.quatetec.edu.ui.adapter.index.holder.BetterViewHolder;

public interface TypeFactory {
    int type(IndexSystemClassBean.SystemClassBean bean);

    BetterViewHolder onCreateViewHolder(View view, int viewType);
}
