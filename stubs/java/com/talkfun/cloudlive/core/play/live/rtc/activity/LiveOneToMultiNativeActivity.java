// Stand-in for the LiveOneToMultiNativeActivity of the Talkfun cloud-live SDK (not served by any
// registry): a plain screen showing the "token" extra.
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
