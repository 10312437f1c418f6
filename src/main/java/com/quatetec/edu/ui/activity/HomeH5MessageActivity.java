package com.quatetec.edu.ui.activity;

import android.content.Context;
import android.content.Intent;

import butterknife.BindView;

import com.quatetec.edu.R;
import com.qingchen.lib.base.BaseActivity;
import com.qingchen.lib.widget.webview.CustomWebView;

/**
 * Shows the web page whose address it is started with.
 */
public class HomeH5MessageActivity extends BaseActivity {

    private static final String URL = "URL";

    @BindView(R.id.home_h5_message_web_view)
    CustomWebView mWebView;

    public static void startActivity(Context context, String url) {
        Intent intent = new Intent(context, HomeH5MessageActivity.class);
        intent.putExtra(URL, url);
        context.startActivity(intent);
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_home_h5_message;
    }

    @Override
    public void initData() {
        super.initData();
        mRootView.hideBackTxt();
    }

    @Override
    public void initView() {
        super.initView();
        mWebView.loadUrl(getIntent().getStringExtra(URL));
    }
}
