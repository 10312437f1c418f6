/*
 * Binds system-class entries into rows that show a name, a cover image, a learner count and one
 * price, and forwards each row tap with its entry and position to HomeSystemClickListener. The
 * listener has to be set before rows are tapped, because each click handler calls it without a
 * check.
 */
package com.quatetec.edu.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quatetec.edu.R;
import com.quatetec.edu.model.bean.IndexSystemClassBean;
import com.qingchen.lib.util.GlideUtils;
import com.qingchen.lib.util.StringUtil;

public class HomeSystemClassAdapter extends ListBaseAdapter<IndexSystemClassBean.SystemClassBean> {
    private HomeSystemClickListener homeSystemClickListener;

    public HomeSystemClassAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_home_selcect_class_system;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        final IndexSystemClassBean.SystemClassBean systemClassBean = mDataList.get(position);
        String name = systemClassBean.getCourseClassName();
        String icon = systemClassBean.getImage();

        TextView nameTv = holder.getView(R.id.name_tv);
        ImageView img = holder.getView(R.id.img);
        TextView learningNumTv = holder.getView(R.id.learning_num_tv);
        TextView priceTv = holder.getView(R.id.price_tv);

        // A count of zero still shows, as "0人学习"; only a negative count leaves the text unset.
        if (systemClassBean.getLearningNum() >= 0) {
            learningNumTv.setText(systemClassBean.getLearningNum() + "人学习");
        }

        if (!TextUtils.isEmpty(name)) {
            nameTv.setText(name);
        }

        if (!TextUtils.isEmpty(icon))
            GlideUtils.showRoundedCornersImageView(mContext, icon, img, 10);

        double promotionPrice = systemClassBean.getPromotionPrice();
        double price = systemClassBean.getPrice();
        double favouredPrice = systemClassBean.getFavouredPrice();

        // The shown price is the first positive value of promotion, favoured and then base price,
        // with the fraction dropped by an int cast. For example, promotion 0, favoured 99.9 and
        // price 199 give the getYen() prefix followed by "99". The base price is used even when it
        // is zero.
        if (promotionPrice > 0) {
            priceTv.setText(StringUtil.getYen()+String.valueOf((int) promotionPrice));
        } else if(favouredPrice > 0){
            priceTv.setText(StringUtil.getYen()+String.valueOf((int) favouredPrice));
        } else {
            priceTv.setText(StringUtil.getYen()+String.valueOf((int) price));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position is the one captured at bind time, declared final so the anonymous
                // listener can read it.
                homeSystemClickListener.systemClassOnClick(systemClassBean, position);
            }
        });
    }

    public void setHomeSystemClickListener(HomeSystemClickListener homeSystemClickListener) {
        this.homeSystemClickListener = homeSystemClickListener;
    }

    public interface HomeSystemClickListener {
        void systemClassOnClick(IndexSystemClassBean.SystemClassBean systemClassBean, int position);
    }
}
