// Stand-in for the BaseActivity of com.qingchen.lib, the app's base library (not served by any registry):
// the layout under a RootView, Butter Knife binding, the setup steps in order, loading dialog and toasts.
package com.qingchen.lib.base;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.ButterKnife;

public abstract class BaseActivity extends AppCompatActivity {

    protected RootView mRootView;
    private Dialog loadDialog;

    public abstract int getRootLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRootView = new RootView(this, LayoutInflater.from(this).inflate(getRootLayoutId(), null));
        setContentView(mRootView);
        ButterKnife.bind(this);
        initData();
        initView();
        setView();
        setListener();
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

    public void showLoadDialog() {
        if (loadDialog == null) {
            loadDialog = new Dialog(this);
            loadDialog.setContentView(new ProgressBar(this));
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
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
