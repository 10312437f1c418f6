/*
 * Shows a list of unused coupons, each row with a currency symbol, the face value, the coupon type
 * name and an expiry line; the rows have no click handling.
 */
package com.quatetec.edu.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.quatetec.edu.R;
import com.quatetec.edu.model.bean.CouponsBean;
import com.qingchen.lib.util.StringUtil;

public class MineNoUserCouponsAdapter extends ListBaseAdapter<CouponsBean> {
    public MineNoUserCouponsAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_mine_not_use_coupons;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        final CouponsBean couponsBean = mDataList.get(position);
        TextView symbolTv = holder.getView(R.id.item_mine_not_use_coupons_symbol_tv);
        TextView moneyTv = holder.getView(R.id.item_mine_not_use_coupons_money_tv);
        TextView nameTv = holder.getView(R.id.item_mine_not_use_coupons_name_tv);
        TextView timeTv = holder.getView(R.id.item_mine_not_use_coupons_time_tv);

        // A price of zero passes the check below and still shows as "0".
        double money = couponsBean.getPrice();
        String name = couponsBean.getCouponTypeName();
        String time = couponsBean.getEndTime();

        // The symbol sits in its own view and is set on every bind, so the amount view holds the
        // number alone.
        symbolTv.setText(StringUtil.getYen());
        // The amount is truncated to an int, so 20.8 shows as "20". A negative price, like an empty
        // name or expiry, clears the text so a recycled row keeps nothing of its last coupon.
        if (money >= 0) {
            moneyTv.setText(String.valueOf((int) money));
        } else {
            moneyTv.setText("");
        }
        if (!TextUtils.isEmpty(name))
            nameTv.setText(name);
        else
            nameTv.setText("");
        // The expiry text is a fixed label and two spaces followed by the end time string exactly
        // as it arrives.
        if (!TextUtils.isEmpty(time))
            timeTv.setText("有效期至  " + time);
        else
            timeTv.setText("");
    }
}
