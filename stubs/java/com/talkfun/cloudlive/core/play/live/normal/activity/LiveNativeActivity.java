// Stand-in for the LiveNativeActivity of the Talkfun cloud-live SDK (not served by any registry):
// a plain screen showing the "token" extra.
package com.talkfun.cloudlive.core.play.live.normal.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class LiveNativeActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tv = new TextView(this);
        tv.setText("直播 token: " + getIntent().getStringExtra("token"));
        setContentView(tv);
    }
}
