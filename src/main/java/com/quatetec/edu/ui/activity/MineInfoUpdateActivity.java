/*
 * Lets the user change their avatar by typing an image URL. initView shows the stored avatar from
 * the user_head_image preference. The save button calls updateAvatar, which posts the trimmed URL.
 * On success it stores the returned avatar URL under that same key, sends
 * EVENT_UPDATE_ME_HEAD_IMAGE so other screens can refresh, shows a toast and closes.
 */
package com.quatetec.edu.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.quatetec.edu.R;
import com.quatetec.edu.config.Api;
import com.quatetec.edu.model.bean.MineInfoBean;
import com.quatetec.edu.model.request.DefaultObservers;
import com.quatetec.edu.model.request.RequestJsonBody;
import com.qingchen.lib.base.BaseActivity;
import com.qingchen.lib.network.BaseResponse;
import com.qingchen.lib.network.Http;
import com.qingchen.lib.util.GlideUtils;
import com.qingchen.lib.util.SharedPrefUtil;
import com.qingchen.lib.util.eventbus.Event;
import com.qingchen.lib.util.eventbus.EventBusUtil;

import java.util.Collections;

public class MineInfoUpdateActivity extends BaseActivity {
    @Override
    public int getRootLayoutId() {
        return R.layout.activity_mine_info_update;
    }

    @Override
    public void initData() {
        mRootView.showTitle(R.string.str_mine_info_update);
    }

    @Override
    public void initView() {
        String headImageUrl = SharedPrefUtil.get("user_head_image", null);
        // With no stored URL, the image view keeps whatever picture its layout gives it.
        if (!TextUtils.isEmpty(headImageUrl)) {
            GlideUtils.showImage(this, headImageUrl, findViewById(R.id.mine_info_update_head_img));
        }
    }

    @Override
    public void setListener() {
        findViewById(R.id.mine_info_update_save_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateAvatar();
            }
        });
    }

    private void updateAvatar() {
        // trim removes surrounding spaces; an empty field is still sent, as an empty string.
        String avatarUrl = ((EditText) findViewById(R.id.mine_info_update_url_et)).getText().toString().trim();
        Http.post(Http.createService(Api.class).updateAvatar(RequestJsonBody.getInstance().getRequestForJson(Collections.singletonMap("avatarUrl", avatarUrl))))
                .subscribe(new DefaultObservers<BaseResponse<MineInfoBean>>() {
                    @Override
                    public void onResponse(BaseResponse<MineInfoBean> response) {
                        // The stored value comes from the server's reply, not from the typed text,
                        // so the preference matches what the server saved.
                        SharedPrefUtil.put("user_head_image", response.data.getAvatarUrl());
                        EventBusUtil.sendEvent(new Event("EVENT_UPDATE_ME_HEAD_IMAGE"));
                        showToast(getString(R.string.str_mine_save_success));
                        finish();
                    }

                    @Override
                    public boolean onFailure(boolean isServerError, String message) {
                        showToast(message);
                        return false;
                    }
                });
    }
}
