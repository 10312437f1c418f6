// Stand-in for the LRecyclerView of com.github.jdsjlzx (not served by any registry): a RecyclerView whose
// pull-to-refresh and load-more (not offered here) can be switched off.
package com.github.jdsjlzx.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class LRecyclerView extends RecyclerView {

    public LRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPullRefreshEnabled(boolean enabled) {
    }

    public void setLoadMoreEnabled(boolean enabled) {
    }
}
