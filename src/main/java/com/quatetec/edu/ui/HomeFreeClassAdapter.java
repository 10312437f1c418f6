/*
 * Binds FreeListBean rows into item_home_free_class and forwards row taps to a
 * HomeFreeClassClickListener set by the owner. The items live in mDataList from ListBaseAdapter;
 * each bind fills the name, learner count and image, then replaces the row's click handler.
 */
package com.quatetec.edu.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.quatetec.edu.R;
import com.quatetec.edu.model.bean.IndexFreeClassBean;
import com.quatetec.edu.ui.adapter.ListBaseAdapter;
import com.quatetec.edu.ui.adapter.SuperViewHolder;
import com.qingchen.lib.util.GlideUtils;

public class HomeFreeClassAdapter extends ListBaseAdapter<IndexFreeClassBean.FreeListBean> {
    private HomeFreeClassClickListener homeFreeClassClickListener;

    public HomeFreeClassAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_home_free_class;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        // bean and position are final, so the click handler captures this bind's values; a
        // recycled holder gets a new handler on its next bind.
        final IndexFreeClassBean.FreeListBean bean = mDataList.get(position);
        ((TextView) holder.getView(R.id.item_home_free_class_name_tv)).setText(bean.getName());
        ((TextView) holder.getView(R.id.item_home_free_class_learning_num_tv)).setText(bean.getLearningNum() + "人学习");
        // Rows with a null or empty image skip the Glide load; 10 is the corner-radius argument.
        if (!TextUtils.isEmpty(bean.getImage()))
            GlideUtils.showRoundedCornersImageView(mContext, bean.getImage(), holder.getView(R.id.item_home_free_class_img), 10);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Expects setHomeFreeClassClickListener to have been called before any tap,
                // because the field is read without a null check.
                homeFreeClassClickListener.homeFreeClassClick(bean, position);
            }
        });
    }

    public void setHomeFreeClassClickListener(HomeFreeClassClickListener homeFreeClassClickListener) {
        this.homeFreeClassClickListener = homeFreeClassClickListener;
    }

    public interface HomeFreeClassClickListener {
        void homeFreeClassClick(IndexFreeClassBean.FreeListBean bean, int position);
    }
}
