/*
 * Stand-in for the BaseActivity of com.qingchen.lib, the app's base library (not served by any
 * registry): wraps the screen's layout in a RootView, binds it with Butter Knife, runs the setup
 * steps in order, and offers the loading dialog, toasts and EventBus registration.
 */
package com.qingchen.lib.base;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.qingchen.lib.util.eventbus.EventBusUtil;

import butterknife.ButterKnife;

public abstract class BaseActivity extends AppCompatActivity {

    protected RootView mRootView;
    private Dialog loadDialog;

    public abstract int getRootLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View content = LayoutInflater.from(this).inflate(getRootLayoutId(), null, false);
        mRootView = new RootView(this, content);
        setContentView(mRootView);
        ButterKnife.bind(this);
        initData();
        initView();
        setView();
        setListener();
        if (isRegisterEventBus()) {
            EventBusUtil.register(this);
        }
    }

    @Override
    protected void onDestroy() {
        if (isRegisterEventBus()) {
            EventBusUtil.unregister(this);
        }
        hideLoadDialog();
        super.onDestroy();
    }

    public void initData() {
    }

    public void initView() {
    }

    public void setView() {
    }

    public void setListener() {
    }

    public void doClick(View v) {
    }

    protected boolean isRegisterEventBus() {
        return false;
    }

    public void showLoadDialog() {
        if (loadDialog == null) {
            loadDialog = new Dialog(this);
            loadDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            loadDialog.setContentView(new ProgressBar(this));
            loadDialog.setCanceledOnTouchOutside(false);
        }
        if (!loadDialog.isShowing() && !isFinishing()) {
            loadDialog.show();
        }
    }

    public void hideLoadDialog() {
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }
}
