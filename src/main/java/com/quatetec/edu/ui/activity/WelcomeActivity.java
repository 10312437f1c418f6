package com.quatetec.edu.ui.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.quatetec.edu.R;
import com.quatetec.edu.ui.fragment.WelcomeOneFragment;
import com.quatetec.edu.ui.fragment.WelcomeThreeFragment;
import com.quatetec.edu.ui.fragment.WelcomeTwoFragment;
import com.qingchen.lib.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Launcher: the three welcome pages in a pager. The third page's image leads on to MainActivity.
 */
public class WelcomeActivity extends BaseActivity {

    private ViewPager viewPager;
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    public void initData() {
        super.initData();
        mRootView.hideTitleBar();
        fragments.add(new WelcomeOneFragment());
        fragments.add(new WelcomeTwoFragment());
        fragments.add(new WelcomeThreeFragment());
    }

    @Override
    public void initView() {
        super.initView();
        viewPager = findViewById(R.id.welcome_view_pager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
    }
}
