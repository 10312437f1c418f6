/*
 * Stand-in for the PBRoomUI of the Baijiayun video player SDK (not served by any registry; the
 * playback room is a host program and is not rebuilt): enterPBRoom opens a plain PBRoomActivity
 * with the ids, or reports a failure when the room id or token is empty.
 */
package com.baijiayun.videoplayer.ui.playback;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

public class PBRoomUI {

    public interface OnEnterPBRoomFailedListener {
        void onEnterPBRoomFailed(String msg);
    }

    public static void enterPBRoom(Context context, String roomId, String token, String sessionId, OnEnterPBRoomFailedListener listener) {
        if (TextUtils.isEmpty(roomId) || TextUtils.isEmpty(token)) {
            listener.onEnterPBRoomFailed("房间号或令牌为空");
            return;
        }
        Intent intent = new Intent(context, PBRoomActivity.class);
        intent.putExtra("roomId", roomId);
        intent.putExtra("token", token);
        intent.putExtra("sessionId", sessionId);
        context.startActivity(intent);
    }
}
