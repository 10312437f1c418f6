/*
 * Shows three welcome pages in a ViewPager with no title bar. It reuses HomeSelectTabAdapter and
 * passes no titles, since no tab bar is bound to this pager.
 */
package com.quatetec.edu.ui.activity;

import android.support.v4.view.ViewPager;

import com.quatetec.edu.R;
import com.quatetec.edu.ui.adapter.HomeSelectTabAdapter;
import com.quatetec.edu.ui.fragment.WelcomeOneFragment;
import com.quatetec.edu.ui.fragment.WelcomeThreeFragment;
import com.quatetec.edu.ui.fragment.WelcomeTwoFragment;
import com.qingchen.lib.base.BaseActivity;

import java.util.Arrays;

public class WelcomeActivity extends BaseActivity {
    @Override
    public int getRootLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    public void initView() {
        // The adapter gets null titles, so getPageTitle returns null for every page.
        mRootView.hideTitleBar();
        ((ViewPager) findViewById(R.id.welcome_view_pager)).setAdapter(new HomeSelectTabAdapter(getSupportFragmentManager(),
                Arrays.asList(new WelcomeOneFragment(), new WelcomeTwoFragment(), new WelcomeThreeFragment()), null));
    }
}
