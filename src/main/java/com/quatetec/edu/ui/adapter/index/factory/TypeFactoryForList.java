/*
 * Uses one row kind for all system classes: the type is the item_home_selcect_class_system layout
 * id, and every view type gets a SystemClassViewHolder, whatever viewType is passed.
 */
package com.quatetec.edu.ui.adapter.index.factory;

import android.view.View;

import com.quatetec.edu.R;
import com.quatetec.edu.model.bean.IndexSystemClassBean;
import com.quatetec.edu.ui.adapter.index.holder.BetterViewHolder;
import com.quatetec.edu.ui.adapter.index.holder.SystemClassViewHolder;

public class TypeFactoryForList implements TypeFactory {
    @Override
    public int type(IndexSystemClassBean.SystemClassBean bean) {
        return R.layout.item_home_selcect_class_system;
    }

    @Override
    public BetterViewHolder onCreateViewHolder(View view, int viewType) {
        return new SystemClassViewHolder(view);
    }
}
