/*
 * Stand-in for the BaseFragment of com.qingchen.lib, the app's base library (not served by any
 * registry): wraps the fragment's view in a RootView, binds it with Butter Knife, runs the setup
 * steps in order, and offers the loading dialog, toasts and EventBus registration.
 */
package com.qingchen.lib.base;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.qingchen.lib.util.eventbus.EventBusUtil;

import butterknife.ButterKnife;

public abstract class BaseFragment extends Fragment {

    protected RootView mRootView;
    private Dialog loadDialog;

    protected abstract View inflaterContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = new RootView(getActivity(), inflaterContentView(inflater, container, savedInstanceState));
        ButterKnife.bind(this, mRootView);
        initData();
        initView(mRootView);
        setListener();
        if (isRegisterEventBus()) {
            EventBusUtil.register(this);
        }
        return mRootView;
    }

    @Override
    public void onDestroyView() {
        if (isRegisterEventBus()) {
            EventBusUtil.unregister(this);
        }
        hideLoadDialog();
        super.onDestroyView();
    }

    public void initData() {
    }

    public void initView(View view) {
    }

    public void setListener() {
    }

    protected boolean isRegisterEventBus() {
        return false;
    }

    public void showLoadDialog() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (loadDialog == null) {
            loadDialog = new Dialog(getActivity());
            loadDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            loadDialog.setContentView(new ProgressBar(getActivity()));
            loadDialog.setCanceledOnTouchOutside(false);
        }
        if (!loadDialog.isShowing()) {
            loadDialog.show();
        }
    }

    public void hideLoadDialog() {
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
    }

    public void showToast(String msg) {
        if (getActivity() != null) {
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
    }
}
