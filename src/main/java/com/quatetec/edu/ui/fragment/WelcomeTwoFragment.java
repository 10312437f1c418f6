/*
 * Middle page of the welcome flow: it only inflates its layout and hides the base title bar.
 */
package com.quatetec.edu.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quatetec.edu.R;
import com.qingchen.lib.base.BaseFragment;

public class WelcomeTwoFragment extends BaseFragment {

    @Override
    protected View inflaterContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_welcome_two, container, false);
    }


    @Override
    public void initData() {
        super.initData();
        mRootView.hideTitleBar();

    }
}
