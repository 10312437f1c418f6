/*
 * Signs a user in with account and password. doClick checks the two fields and posts them to
 * login. On success it copies the LoginBean into shared preferences, sends EVENT_UPDATE_HOME over
 * the event bus and closes the screen. A failure keeps the screen open and shows the message as a
 * toast.
 */
package com.quatetec.edu.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.quatetec.edu.R;
import com.quatetec.edu.config.Api;
import com.quatetec.edu.model.bean.LoginBean;
import com.quatetec.edu.model.request.DefaultObservers;
import com.quatetec.edu.model.request.RequestJsonBody;
import com.qingchen.lib.base.BaseActivity;
import com.qingchen.lib.network.BaseResponse;
import com.qingchen.lib.network.Http;
import com.qingchen.lib.util.SharedPrefUtil;
import com.qingchen.lib.util.eventbus.Event;
import com.qingchen.lib.util.eventbus.EventBusUtil;

import java.util.HashMap;
import java.util.Map;

public class LoginActivity extends BaseActivity {
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initData() {
        mRootView.hideBackTxt();
        mRootView.showTitle(R.string.str_login);
    }

    @Override
    public void setListener() {
        // The login button goes to the overridden doClick.
        findViewById(R.id.login_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginActivity.this.doClick(v);
            }
        });
    }

    @Override
    public void doClick(View v) {
        // Only the account is trimmed; the password is sent exactly as typed, spaces included.
        String account = ((EditText) findViewById(R.id.login_account_et)).getText().toString().trim();
        String password = ((EditText) findViewById(R.id.login_password_et)).getText().toString();
        // An account of only spaces is empty after the trim; it, or an empty password, shows a
        // toast and sends no request.
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password)) {
            showToast(getString(R.string.str_login_empty_alert));
            return;
        }
        showLoadDialog();
        // Sent as a JSON object such as {"account":"a","password":"b"}; HashMap gives no fixed key
        // order.
        Map<String, String> map = new HashMap<>();
        map.put("account", account);
        map.put("password", password);
        Http.post(Http.createService(Api.class).login(RequestJsonBody.getInstance().getRequestForJson(map)))
                .subscribe(new DefaultObservers<BaseResponse<LoginBean>>() {
                    @Override
                    public void onResponse(BaseResponse<LoginBean> response) {
                        hideLoadDialog();
                        LoginBean bean = response.data;
                        // Stored under fixed keys: the phone goes under name and the display name
                        // under user_name, so any reader must use those keys.
                        SharedPrefUtil.put("token", bean.getToken());
                        SharedPrefUtil.put("user_account", bean.getAccount());
                        SharedPrefUtil.put("name", bean.getPhone());
                        SharedPrefUtil.put("user_name", bean.getName());
                        SharedPrefUtil.put("user_head_image", bean.getAvatar());
                        SharedPrefUtil.put("source_id", bean.getSourceId());
                        // Subscribers to EVENT_UPDATE_HOME hear of the login before this screen
                        // finishes.
                        EventBusUtil.sendEvent(new Event("EVENT_UPDATE_HOME"));
                        finish();
                    }

                    @Override
                    public boolean onFailure(boolean isServerError, String message) {
                        hideLoadDialog();
                        // message is the server's message for a flag other than 1, or the
                        // exception message for a network error.
                        showToast(message);
                        return false;
                    }
                });
    }
}
