package com.quatetec.edu.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.quatetec.edu.R;
import com.quatetec.edu.model.bean.IndexSystemClassBean;
import com.qingchen.lib.base.BaseActivity;
import com.qingchen.lib.util.GlideUtils;
import com.qingchen.lib.util.StringUtil;

import java.text.DecimalFormat;

/**
 * 系统课详情: name, cover, learners and the price that applies at the server time.
 */
public class SystemClassDetailsActivity extends BaseActivity {
    private static final String BEAN = "BEAN";
    private static final String SERVER_TIME = "SERVER_TIME";

    public static void startActivity(Context context, IndexSystemClassBean.SystemClassBean bean, long serverTime) {
        Intent intent = new Intent(context, SystemClassDetailsActivity.class);
        intent.putExtra(BEAN, bean);
        intent.putExtra(SERVER_TIME, serverTime);
        context.startActivity(intent);
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_system_class_details;
    }

    @Override
    public void initView() {
        super.initView();
        mRootView.showTitle(R.string.classes_details_title);
        IndexSystemClassBean.SystemClassBean bean = (IndexSystemClassBean.SystemClassBean) getIntent().getSerializableExtra(BEAN);
        long serverTime = getIntent().getLongExtra(SERVER_TIME, 0);

        ((TextView) findViewById(R.id.system_class_details_name_tv)).setText(bean.getCourseClassName());
        ((TextView) findViewById(R.id.system_class_details_learning_num_tv)).setText(bean.getLearningNum() + "人学习");
        if (!TextUtils.isEmpty(bean.getImage()))
            GlideUtils.showImage(this, bean.getImage(), (ImageView) findViewById(R.id.system_class_details_img));

        // The promotion price holds while the promotion runs past the server time; then the
        // favoured price when set, else the list price.
        double price;
        if (bean.getPromotionDate() > serverTime) {
            price = bean.getPromotionPrice();
        } else if (bean.getFavouredPrice() > 0) {
            price = bean.getFavouredPrice();
        } else {
            price = bean.getPrice();
        }
        ((TextView) findViewById(R.id.system_class_details_price_tv)).setText(StringUtil.getYen() + new DecimalFormat("0.##").format(price));
    }
}
