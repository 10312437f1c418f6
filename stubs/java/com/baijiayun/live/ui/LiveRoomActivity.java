/*
 * Stand-in for the LiveRoomActivity of the Baijiayun live UI SDK (not served by any registry; the
 * live room is a host program and is not rebuilt): a plain screen showing the room id and user.
 */
package com.baijiayun.live.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class LiveRoomActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tv = new TextView(this);
        tv.setText("直播间 " + getIntent().getLongExtra("roomId", 0) + " 用户 "
                + getIntent().getStringExtra("userName") + " " + getIntent().getStringExtra("userNumber"));
        setContentView(tv);
    }
}
