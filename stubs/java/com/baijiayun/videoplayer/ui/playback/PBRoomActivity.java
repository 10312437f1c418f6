/*
 * Stand-in for the PBRoomActivity of the Baijiayun video player SDK (not served by any registry;
 * the playback room is a host program and is not rebuilt): a plain screen showing the ids it got.
 */
package com.baijiayun.videoplayer.ui.playback;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class PBRoomActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tv = new TextView(this);
        tv.setText("回放房间 " + getIntent().getStringExtra("roomId") + " 场次 " + getIntent().getStringExtra("sessionId")
                + " token: " + getIntent().getStringExtra("token"));
        setContentView(tv);
    }
}
