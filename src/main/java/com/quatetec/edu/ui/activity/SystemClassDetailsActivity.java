/*
 * Shows one system class's name, learner count, image and price from a bean passed in the Intent.
 * startActivity is the required entry: it puts the bean under BEAN and the server time under
 * SERVER_TIME, and initView reads both back to pick the price.
 */
package com.quatetec.edu.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import com.quatetec.edu.R;
import com.quatetec.edu.model.bean.IndexSystemClassBean;
import com.qingchen.lib.base.BaseActivity;
import com.qingchen.lib.util.GlideUtils;
import com.qingchen.lib.util.StringUtil;

import java.text.DecimalFormat;

public class SystemClassDetailsActivity extends BaseActivity {
    public static void startActivity(Context context, IndexSystemClassBean.SystemClassBean bean, long serverTime) {
        context.startActivity(new Intent(context, SystemClassDetailsActivity.class).putExtra("BEAN", bean).putExtra("SERVER_TIME", serverTime));
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_system_class_details;
    }

    @Override
    public void initView() {
        mRootView.showTitle(R.string.classes_details_title);
        // The cast expects a SystemClassBean under BEAN, as startActivity puts it.
        IndexSystemClassBean.SystemClassBean bean = (IndexSystemClassBean.SystemClassBean) getIntent().getSerializableExtra("BEAN");
        ((TextView) findViewById(R.id.system_class_details_name_tv)).setText(bean.getCourseClassName());
        ((TextView) findViewById(R.id.system_class_details_learning_num_tv)).setText(bean.getLearningNum() + "人学习");
        if (!TextUtils.isEmpty(bean.getImage()))
            GlideUtils.showImage(this, bean.getImage(), findViewById(R.id.system_class_details_img));
        // The chosen price is shown with the 0.## format, so 99.5 shows as 99.5 and 100.0 shows as
        // 100.
        double price;
        // A promotion date later than the server time means the promotion is still running, so its
        // price wins; otherwise a positive favoured price is used, else the list price. Without
        // SERVER_TIME the time is 0, so any positive promotion date counts as active.
        if (bean.getPromotionDate() > getIntent().getLongExtra("SERVER_TIME", 0)) {
            price = bean.getPromotionPrice();
        } else if (bean.getFavouredPrice() > 0) {
            price = bean.getFavouredPrice();
        } else {
            price = bean.getPrice();
        }
        ((TextView) findViewById(R.id.system_class_details_price_tv)).setText(StringUtil.getYen() + new DecimalFormat("0.##").format(price));
    }
}
