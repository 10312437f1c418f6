package com.quatetec.edu.ui.activity;

import android.content.Context;
import android.content.Intent;

import com.quatetec.edu.R;
import com.qingchen.lib.base.BaseActivity;
import com.qingchen.lib.widget.webview.CustomWebView;

/**
 * Shows the delivery address page at the given address.
 */
public class TheGoodsAddressActivity extends BaseActivity {
    private static final String URL = "URL";

    public static void startActivity(Context context, String url) {
        Intent intent = new Intent(context, TheGoodsAddressActivity.class);
        intent.putExtra(URL, url);
        context.startActivity(intent);
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_the_goods_address;
    }

    @Override
    public void initData() {
        mRootView.showTitle(R.string.str_mine_address);
    }

    @Override
    public void initView() {
        CustomWebView webView = findViewById(R.id.the_goods_address_web_view);
        webView.loadUrl(getIntent().getStringExtra(URL));
    }
}
