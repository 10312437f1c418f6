/*
 * Hosts the app's three main tabs: a ViewPager paged by HomeSelectTabAdapter over the index,
 * live-calendar and me fragments, with a TabLayout bound to it for the tab labels. startActivity
 * is the entry other screens use to open it.
 */
package com.quatetec.edu.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.quatetec.edu.R;
import com.quatetec.edu.ui.adapter.HomeSelectTabAdapter;
import com.quatetec.edu.ui.fragment.IndexFragment;
import com.quatetec.edu.ui.fragment.LiveCalendarFragment;
import com.quatetec.edu.ui.fragment.MeFragment;
import com.qingchen.lib.base.BaseActivity;

import java.util.Arrays;

public class MainActivity extends BaseActivity {
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        mRootView.hideTitleBar();
        ViewPager viewPager = findViewById(R.id.main_view_pager);
        // With a limit of 2 and only three pages, every tab fragment stays alive while the user
        // switches between them.
        viewPager.setOffscreenPageLimit(2);
        // The fragment list and title list share their order, because the adapter reads a page's
        // title at the same index as its fragment.
        viewPager.setAdapter(new HomeSelectTabAdapter(getSupportFragmentManager(),
                Arrays.asList(new IndexFragment(), new LiveCalendarFragment(), new MeFragment()),
                Arrays.asList(getString(R.string.home_tab_index), getString(R.string.home_tab_calendar), getString(R.string.home_tab_me))));
        ((TabLayout) findViewById(R.id.main_tab_layout)).setupWithViewPager(viewPager);
    }
}
