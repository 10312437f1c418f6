// Stand-in for the BaseFragment of com.qingchen.lib, the app's base library (not served by any registry): the
// view under a RootView, Butter Knife binding, the setup steps in order, loading dialog, toasts and EventBus.
package com.qingchen.lib.base;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
        if (loadDialog == null) {
            loadDialog = new Dialog(getActivity());
            loadDialog.setContentView(new ProgressBar(getActivity()));
            loadDialog.setCanceledOnTouchOutside(false);
        }
        loadDialog.show();
    }

    public void hideLoadDialog() {
        if (loadDialog != null) {
            loadDialog.dismiss();
        }
    }

    public void showToast(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
    }
}
