// Stand-in for the LRecyclerViewAdapter of com.github.jdsjlzx (not served by any registry): position 0 is an
// empty refresh header, then the added headers, then the inner adapter's items (position - 1 - headers).
package com.github.jdsjlzx.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class LRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HEADER = 10000;

    private final RecyclerView.Adapter mInnerAdapter;
    private final List<View> mHeaderViews = new ArrayList<>();

    public LRecyclerViewAdapter(RecyclerView.Adapter innerAdapter) {
        mInnerAdapter = innerAdapter;
        innerAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }
        });
    }

    private int offset() {
        return 1 + mHeaderViews.size();
    }

    public void addHeaderView(View view) {
        mHeaderViews.add(view);
        notifyDataSetChanged();
    }

    public RecyclerView.Adapter getInnerAdapter() {
        return mInnerAdapter;
    }

    @Override
    public int getItemCount() {
        // This stub counts only the refresh header, the added headers and the inner items, whereas
        // the library's LRecyclerViewAdapter also counts the footer views added to it.
        return offset() + mInnerAdapter.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return position < offset() ? TYPE_HEADER + position : mInnerAdapter.getItemViewType(position - offset());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int header = viewType - TYPE_HEADER;
        if (header < 0 || header >= offset()) {
            return mInnerAdapter.onCreateViewHolder(parent, viewType);
        }
        View view = header == 0 ? new View(parent.getContext()) : mHeaderViews.get(header - 1);
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, header == 0 ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position >= offset()) {
            mInnerAdapter.onBindViewHolder(holder, position - offset());
        }
    }
}
