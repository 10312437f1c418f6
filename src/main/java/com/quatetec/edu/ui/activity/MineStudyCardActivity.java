/*
 * Study-card screen that only sets the plain mine layout and shows its title; it loads no data.
 */
package com.quatetec.edu.ui.activity;

import com.quatetec.edu.R;
import com.qingchen.lib.base.BaseActivity;

/**
 * 学习卡: only its title bar and title.
 */
public class MineStudyCardActivity extends BaseActivity {
    @Override
    public int getRootLayoutId() {
        return R.layout.activity_mine_plain;
    }

    @Override
    public void initData() {
        mRootView.showTitle(R.string.str_mine_study_card);
    }
}
