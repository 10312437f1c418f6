/*
 * Shows the address page in a CustomWebView, loading the URL that startActivity put under the URL
 * extra.
 */
package com.quatetec.edu.ui.activity;

import android.content.Context;
import android.content.Intent;

import com.quatetec.edu.R;
import com.qingchen.lib.base.BaseActivity;
import com.qingchen.lib.widget.webview.CustomWebView;

public class TheGoodsAddressActivity extends BaseActivity {
    /**
     * Callers must pass the page URL here; initView reads it back from the URL extra and loads it
     * unchanged.
     */
    public static void startActivity(Context context, String url) {
        context.startActivity(new Intent(context, TheGoodsAddressActivity.class).putExtra("URL", url));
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
        ((CustomWebView) findViewById(R.id.the_goods_address_web_view)).loadUrl(getIntent().getStringExtra("URL"));
    }
}
