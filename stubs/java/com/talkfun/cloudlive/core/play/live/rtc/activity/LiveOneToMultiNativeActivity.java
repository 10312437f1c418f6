/*
 * Stand-in for the LiveOneToMultiNativeActivity of the Talkfun cloud-live SDK (not served by any registry; the live room
 * is a host program and is not rebuilt): a plain screen showing the "token" extra it got.
 */
package com.talkfun.cloudlive.core.play.live.rtc.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class LiveOneToMultiNativeActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tv = new TextView(this);
        tv.setText("小班课 token: " + getIntent().getStringExtra("token"));
        setContentView(tv);
    }
}
