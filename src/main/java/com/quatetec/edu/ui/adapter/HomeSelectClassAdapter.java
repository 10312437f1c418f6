/*
 * Shows a list of TwoProjectBean rows with one row marked as selected, and reports row taps to a
 * registered listener. The host chooses the marked row through setSelectTitleIndex and has to
 * register ProjectClickListener before any tap, because the click handler calls it without a
 * check.
 */
package com.quatetec.edu.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.quatetec.edu.R;
import com.quatetec.edu.model.bean.TwoProjectBean;

public class HomeSelectClassAdapter extends ListBaseAdapter<TwoProjectBean> {
    /**
     * Position of the row whose marker is shown; it starts at 0, so the first row is marked until
     * a caller sets another index.
     */
    private int selectTitleIndex;
    private ProjectClickListener projectClickListener;

    public HomeSelectClassAdapter(Context context) {
        super(context);
    }

    public void setSelectTitleIndex(int selectTitleIndex) {
        this.selectTitleIndex = selectTitleIndex;
        // Rebinds every row because both the old and the new marked row have to be redrawn.
        notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_home_select_class;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        final TwoProjectBean bean = mDataList.get(position);
        TextView nameTv = holder.getView(R.id.nameTv);
        TextView clickTv = holder.getView(R.id.clickTv);

        if (!TextUtils.isEmpty(bean.getName())) {
            nameTv.setText(bean.getName());
        }

        if (position == selectTitleIndex) {
            clickTv.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the marker's space, so rows stay aligned whether
            // they are marked or not.
            clickTv.setVisibility(View.INVISIBLE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                projectClickListener.projectOnClick(position, bean);
            }
        });

    }

    public void setProjectClickListener(ProjectClickListener projectClickListener) {
        this.projectClickListener = projectClickListener;
    }

    public interface ProjectClickListener {
        void projectOnClick(int position, TwoProjectBean twoProjectBean);
    }
}
