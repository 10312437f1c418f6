/*
 * Stand-in for the LiveSDKWithUI of the Baijiayun live UI SDK (not served by any registry; the
 * live room is a host program and is not rebuilt): enterRoom opens a plain LiveRoomActivity with
 * the room id and user, or reports an error when the sign is empty.
 */
package com.baijiayun.live.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.baijiayun.livecore.context.LPConstants;

public class LiveSDKWithUI {

    public static class LiveRoomUserModel {
        String name;
        String avatar;
        String number;
        LPConstants.LPUserType type;
        int groupId;

        public LiveRoomUserModel(String name, String avatar, String number, LPConstants.LPUserType type, int groupId) {
            this.name = name;
            this.avatar = avatar;
            this.number = number;
            this.type = type;
            this.groupId = groupId;
        }
    }

    public interface LiveSDKEnterRoomListener {
        void onError(String msg);
    }

    public static void enterRoom(Context context, long roomId, String sign, LiveRoomUserModel user, LiveSDKEnterRoomListener listener) {
        if (TextUtils.isEmpty(sign)) {
            listener.onError("签名为空");
            return;
        }
        Intent intent = new Intent(context, LiveRoomActivity.class);
        intent.putExtra("roomId", roomId);
        intent.putExtra("userName", user.name);
        intent.putExtra("userNumber", user.number);
        context.startActivity(intent);
    }
}
