/*
 * Binds a system-class card with its name, learner count, rounded image and one price. The views
 * are found once in the constructor and reused for every item bound to this holder.
 */
package com.quatetec.edu.ui.adapter.index.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quatetec.edu.R;
import com.quatetec.edu.model.bean.IndexSystemClassBean;
import com.qingchen.lib.util.GlideUtils;
import com.qingchen.lib.util.StringUtil;

public class SystemClassViewHolder extends BetterViewHolder<IndexSystemClassBean.SystemClassBean> {
    private TextView nameTv, learningNumTv, priceTv;
    private ImageView img;

    public SystemClassViewHolder(View itemView) {
        super(itemView);
        nameTv = itemView.findViewById(R.id.name_tv);
        img = itemView.findViewById(R.id.img);
        learningNumTv = itemView.findViewById(R.id.learning_num_tv);
        priceTv = itemView.findViewById(R.id.price_tv);
    }

    @Override
    public void bindItem(IndexSystemClassBean.SystemClassBean bean) {
        nameTv.setText(bean.getCourseClassName());
        learningNumTv.setText(bean.getLearningNum() + "人学习");
        if (!TextUtils.isEmpty(bean.getImage())) {
            GlideUtils.showRoundedCornersImageView(itemView.getContext(), bean.getImage(), img, 10);
        }
        // A positive promotion price wins over a positive favoured price, and otherwise the list
        // price is shown; no date is checked here.
        double price = bean.getPrice();
        if (bean.getPromotionPrice() > 0) {
            price = bean.getPromotionPrice();
        } else if (bean.getFavouredPrice() > 0) {
            price = bean.getFavouredPrice();
        }
        // The cast to int drops any fraction, so 99.9 shows as 99.
        priceTv.setText(StringUtil.getYen() + (int) price);
    }
}
