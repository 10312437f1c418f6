package com.quatetec.edu.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

import com.quatetec.edu.R;
import com.quatetec.edu.ui.fragment.IndexFragment;
import com.quatetec.edu.ui.fragment.LiveCalendarFragment;
import com.quatetec.edu.ui.fragment.MeFragment;
import com.quatetec.edu.widget.ForbidSlideViewPager;
import com.qingchen.lib.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Main screen: home, live calendar and me as tabs over a pager that does not swipe.
 */
public class MainActivity extends BaseActivity {

    private ForbidSlideViewPager viewPager;
    private TabLayout tabLayout;
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titleList = new ArrayList<>();

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initData() {
        super.initData();
        mRootView.hideTitleBar();
        fragments.add(new IndexFragment());
        fragments.add(new LiveCalendarFragment());
        fragments.add(new MeFragment());
        titleList.add(getString(R.string.home_tab_index));
        titleList.add(getString(R.string.home_tab_calendar));
        titleList.add(getString(R.string.home_tab_me));
    }

    @Override
    public void initView() {
        super.initView();
        viewPager = findViewById(R.id.main_view_pager);
        tabLayout = findViewById(R.id.main_tab_layout);
        // All three pages stay alive, so switching tabs does not reload them.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titleList.get(position);
            }
        });
        tabLayout.setupWithViewPager(viewPager);
    }
}
