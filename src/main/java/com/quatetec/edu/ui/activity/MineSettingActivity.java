package com.quatetec.edu.ui.activity;

import android.view.View;

import com.quatetec.edu.R;
import com.qingchen.lib.base.BaseActivity;
import com.qingchen.lib.util.SharedPrefUtil;
import com.qingchen.lib.util.eventbus.Event;
import com.qingchen.lib.util.eventbus.EventBusUtil;

/**
 * Settings: logging out clears the stored login and tells the other screens.
 */
public class MineSettingActivity extends BaseActivity {
    private static final String[] LOGIN_KEYS = {"token", "user_account", "name", "user_name", "user_head_image", "source_id"};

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
                for (String key : LOGIN_KEYS) {
                    SharedPrefUtil.remove(key);
                }
                EventBusUtil.sendEvent(new Event("EVENT_UPDATE_HOME"));
                finish();
            }
        });
    }
}
