/*
 * First page of the three-page welcome flow: it inflates its own layout and hides the title bar of
 * the shared root view that the base fragment provides.
 */
package com.quatetec.edu.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quatetec.edu.R;
import com.qingchen.lib.base.BaseFragment;

public class WelcomeOneFragment extends BaseFragment {
    @Override
    protected View inflaterContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_welcome_one, container, false);
    }


    @Override
    public void initData() {
        super.initData();
        // The base setup runs first, so mRootView is already in place when the title bar is hidden
        // here.
        mRootView.hideTitleBar();

    }

}
