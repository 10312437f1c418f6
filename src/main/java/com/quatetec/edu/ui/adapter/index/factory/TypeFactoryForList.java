package com.quatetec.edu.ui.adapter.index.factory;

import android.view.View;

import com.quatetec.edu.R;
import com.quatetec.edu.model.bean.IndexSystemClassBean;
import com.quatetec.edu.ui.adapter.index.holder.BetterViewHolder;
import com.quatetec.edu.ui.adapter.index.holder.SystemClassViewHolder;

public class TypeFactoryForList implements TypeFactory {
    private final int TYPE_SYSTEM_CLASS = R.layout.item_home_selcect_class_system;

    @Override
    public int type(IndexSystemClassBean.SystemClassBean bean) {
        return TYPE_SYSTEM_CLASS;
    }

    @Override
    public BetterViewHolder onCreateViewHolder(View view, int viewType) {
        if (viewType == TYPE_SYSTEM_CLASS) {
            return new SystemClassViewHolder(view);
        }
        return null;
    }
}
