/*
 * Settings screen whose logout button clears the stored login data, tells listeners that the home
 * should refresh, and closes.
 */
package com.quatetec.edu.ui.activity;

import android.view.View;

import com.quatetec.edu.R;
import com.qingchen.lib.base.BaseActivity;
import com.qingchen.lib.util.SharedPrefUtil;
import com.qingchen.lib.util.eventbus.Event;
import com.qingchen.lib.util.eventbus.EventBusUtil;

public class MineSettingActivity extends BaseActivity {
    @Override
    public int getRootLayoutId() {
        return R.layout.activity_mine_setting;
    }

    @Override
    public void initData() {
        mRootView.showTitle(R.string.str_mine_setting);
    }

    @Override
    public void setListener() {
        findViewById(R.id.mine_setting_logout_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes all six keys one by one, including user_head_image, which
                // MineInfoUpdateActivity writes; any new per-user key must be added to this list
                // or it will outlive logout.
                for (String key : new String[]{"token", "user_account", "name", "user_name", "user_head_image", "source_id"}) {
                    SharedPrefUtil.remove(key);
                }
                // The event is sent after the keys are gone, so listeners that reload see the
                // logged-out state.
                EventBusUtil.sendEvent(new Event("EVENT_UPDATE_HOME"));
                finish();
            }
        });
    }
}
