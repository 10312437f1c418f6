// Stand-in for the PlaybackNativeActivity of the Talkfun cloud-live SDK (not served by any registry):
// a plain screen showing the "id" and "token" extras.
package com.talkfun.cloudlive.core.play.playback.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class PlaybackNativeActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tv = new TextView(this);
        tv.setText("回放 " + getIntent().getStringExtra("id") + " token: " + getIntent().getStringExtra("token"));
        setContentView(tv);
    }
}
