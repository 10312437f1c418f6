/*
 * Last page of the welcome flow. It inflates its layout, hides the base title bar, and wires a
 * click on its image that opens the main screen. ButterKnife fills imageView before setListener
 * attaches the click handler.
 */
package com.quatetec.edu.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.quatetec.edu.R;
import com.quatetec.edu.ui.activity.MainActivity;
import com.qingchen.lib.base.BaseFragment;

public class WelcomeThreeFragment extends BaseFragment {


    /**
     * Filled by WelcomeThreeFragment_ViewBinding when the view is bound, and set back to null by
     * unbind.
     */
    @BindView(R.id.welcome_three_img)
    ImageView imageView;

    @Override
    protected View inflaterContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_welcome_three, container, false);
    }


    @Override
    public void initData() {
        super.initData();
        mRootView.hideTitleBar();

    }

    @Override
    public void setListener() {
        super.setListener();
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The main activity is started before this host activity finishes, so the welcome
                // screen does not remain in the back stack.
                MainActivity.startActivity(getActivity());
                getActivity().finish();
            }
        });
    }
}
