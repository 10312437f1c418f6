/*
 * Sets up the preference helper, then the HTTP client with the server URL resource, when the
 * application process starts.
 */
package com.quatetec.edu;

import android.app.Application;

import com.qingchen.lib.network.Http;
import com.qingchen.lib.util.SharedPrefUtil;

public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        SharedPrefUtil.init(this);
        Http.init(getString(R.string.server_url));
    }
}
