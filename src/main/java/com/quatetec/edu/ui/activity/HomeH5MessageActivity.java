/*
 * Opens a web page in a CustomWebView. startActivity puts the URL under the URL extra, and
 * initView loads it, which needs mWebView to be bound by ButterKnife already; initData only hides
 * the back text.
 */
package com.quatetec.edu.ui.activity;

import android.content.Context;
import android.content.Intent;

import butterknife.BindView;

import com.quatetec.edu.R;
import com.qingchen.lib.base.BaseActivity;
import com.qingchen.lib.widget.webview.CustomWebView;

public class HomeH5MessageActivity extends BaseActivity {
    @BindView(R.id.home_h5_message_web_view)
    CustomWebView mWebView;

    public static void startActivity(Context context, String url) {
        context.startActivity(new Intent(context, HomeH5MessageActivity.class).putExtra("URL", url));
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_home_h5_message;
    }

    @Override
    public void initData() {
        mRootView.hideBackTxt();
    }

    @Override
    public void initView() {
        mWebView.loadUrl(getIntent().getStringExtra("URL"));
    }
}
