/*
 * Launches a screen on the shared activity_mine_plain layout; its only setup is the
 * str_mine_contact_teacher title, set in initData through the base activity's root view.
 */
package com.quatetec.edu.ui.activity;

import android.content.Context;
import android.content.Intent;

import com.quatetec.edu.R;
import com.qingchen.lib.base.BaseActivity;

/**
 * 联系老师: only its title bar and title.
 */
public class FeedBackActivity extends BaseActivity {
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, FeedBackActivity.class));
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_mine_plain;
    }

    @Override
    public void initData() {
        mRootView.showTitle(R.string.str_mine_contact_teacher);
    }
}
