/*
 * Multi-type RecyclerView adapter. Each Visitable item names its view type through the
 * TypeFactory, and the factory turns the inflated view into the matching BetterViewHolder. That
 * holder then binds the item and refreshes on every bind.
 */
package com.quatetec.edu.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quatetec.edu.ui.adapter.index.Visitable;
import com.quatetec.edu.ui.adapter.index.factory.TypeFactory;
import com.quatetec.edu.ui.adapter.index.holder.BetterViewHolder;

import java.util.ArrayList;
import java.util.List;

public class IndexAdapter extends RecyclerView.Adapter<BetterViewHolder> {
    private List<Visitable> mVisitables;
    private TypeFactory mTypeFactory;

    public IndexAdapter(TypeFactory typeFactory) {
        mTypeFactory = typeFactory;
        mVisitables = new ArrayList<>();
    }

    /**
     * Replaces the backing list without notifying the RecyclerView, so callers must call a notify
     * method afterwards for the change to show.
     */
    public void setList(List<Visitable> visitables) {
        mVisitables = visitables;
    }

    @Override
    public int getItemViewType(int position) {
        return mVisitables.get(position).type(mTypeFactory);
    }

    @Override
    public BetterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type is inflated directly as a layout resource, so every type the factory
        // returns must be a valid layout id.
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return mTypeFactory.onCreateViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(BetterViewHolder holder, int position) {
        holder.bindItem(mVisitables.get(position));
        holder.onRefresh();
    }

    @Override
    public int getItemCount() {
        return mVisitables == null ? 0 : mVisitables.size();
    }
}
