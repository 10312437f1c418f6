/*
 * Shows the free classes the user has viewed, each row with a rounded cover image, the class name
 * and its module name. The tapped item is passed to FreeClassHistoryClickListener, which must be
 * registered before a tap because the click handler calls it without a check.
 */
package com.quatetec.edu.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quatetec.edu.R;
import com.quatetec.edu.model.bean.IndexFreeClassBean;
import com.qingchen.lib.util.GlideUtils;

public class MineFreeClassHistoryAdapter extends ListBaseAdapter<IndexFreeClassBean.FreeListBean> {
    private FreeClassHistoryClickListener historyClickListener;

    public MineFreeClassHistoryAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_mine_free_class_history;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        // The item is final so the click listener created below keeps the bean of this bind. A
        // later rebind of the same view installs a new listener that holds the new bean.
        final IndexFreeClassBean.FreeListBean freeClassHistoryBean = mDataList.get(position);
        ImageView photoImg = holder.getView(R.id.item_mine_free_class_history_photo_img);
        TextView nameTv = holder.getView(R.id.item_mine_free_class_history_name_tv);
        TextView remarkTv = holder.getView(R.id.item_mine_free_class_history_remark_tv);

        String imageUri = freeClassHistoryBean.getImage();
        String name = freeClassHistoryBean.getName();
        // The module name fills the remark line under the title.
        String courseModuleName = freeClassHistoryBean.getCourseModuleName();
        // A null or empty value clears the view, so a recycled row shows nothing of its last item.
        if (!TextUtils.isEmpty(imageUri))
            GlideUtils.showRoundedCornersImageView(mContext, imageUri, photoImg, 10);
        else
            Glide.with(mContext).clear(photoImg);
        if (!TextUtils.isEmpty(name))
            nameTv.setText(name);
        else
            nameTv.setText("");
        if (!TextUtils.isEmpty(courseModuleName))
            remarkTv.setText(courseModuleName);
        else
            remarkTv.setText("");

        // The whole row is the tap target; the listener receives the bean but not its position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                historyClickListener.freeClassHistoryOnClick(freeClassHistoryBean);
            }
        });
    }

    public void setHistoryClickListener(FreeClassHistoryClickListener historyClickListener) {
        this.historyClickListener = historyClickListener;
    }

    public interface FreeClassHistoryClickListener {
        void freeClassHistoryOnClick(IndexFreeClassBean.FreeListBean freeClassHistoryBean);
    }
}
