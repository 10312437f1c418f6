/*
 * Shows the profile page: a header with a name and an avatar, and a list of entries that open
 * other screens. Login state is the "token" value in SharedPrefUtil. initData and onResume read it
 * together with the other stored profile values, and onResume then paints the header. When a token
 * is present, baseInfo fetches the avatar URL from the server, saves it back under user_head_image
 * and shows it. Bus events re-read stored values and repaint the header. Every entry except
 * settings sends a user without a token to the login screen.
 */
package com.quatetec.edu.ui.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quatetec.edu.R;
import com.quatetec.edu.config.Api;
import com.quatetec.edu.config.AppConstants;
import com.quatetec.edu.model.bean.MineInfoBean;
import com.quatetec.edu.model.request.DefaultObservers;
import com.quatetec.edu.model.request.RequestJsonBody;
import com.quatetec.edu.ui.activity.FeedBackActivity;
import com.quatetec.edu.ui.activity.LoginActivity;
import com.quatetec.edu.ui.activity.MineClassHistoryActivity;
import com.quatetec.edu.ui.activity.MineCouponsActivity;
import com.quatetec.edu.ui.activity.MineInfoUpdateActivity;
import com.quatetec.edu.ui.activity.MineOrderActivity;
import com.quatetec.edu.ui.activity.MineSettingActivity;
import com.quatetec.edu.ui.activity.MineStudyCardActivity;
import com.quatetec.edu.ui.activity.MineSystemMessageActivity;
import com.quatetec.edu.ui.activity.TheGoodsAddressActivity;
import com.qingchen.lib.base.BaseFragment;
import com.qingchen.lib.network.BaseResponse;
import com.qingchen.lib.network.Http;
import com.qingchen.lib.util.GlideUtils;
import com.qingchen.lib.util.SharedPrefUtil;
import com.qingchen.lib.util.StringUtil;
import com.qingchen.lib.util.eventbus.Event;
import com.qingchen.lib.widget.CircleImageView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MeFragment extends BaseFragment {

    /**
     * Copies of stored preferences, refreshed in initData, onResume and onEvent. onClick relies on
     * token being current.
     */
    private String token, userName, accountStr, phoneNumber;
    @BindView(R.id.me_head_name)
    TextView headNameTv;
    @BindView(R.id.me_head_image)
    CircleImageView headImg;
    /**
     * Latest known avatar URL, taken from preferences or from baseInfo.
     */
    private String headImageUrl;
    /**
     * Defaults to 0 when nothing is stored. It is sent as the sourceId query value of the address
     * page URL.
     */
    private int sourceId;

    @Override
    protected View inflaterContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_me, container, false);
    }

    @Override
    public void initData() {

        // String keys default to null and source_id defaults to 0, so a logged-out user gets nulls
        // and 0 here.
        token = SharedPrefUtil.get("token", null);
        userName = SharedPrefUtil.get("user_name", null);
        phoneNumber = SharedPrefUtil.get("name", null);
        headImageUrl = SharedPrefUtil.get("user_head_image", null);
        accountStr = SharedPrefUtil.get("user_account", null);
        sourceId = SharedPrefUtil.get("source_id", 0);

        mRootView.hideTitleBar();
    }

    @Override
    public void initView(View view) {
        super.initView(view);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on every resume, so changes saved by the login or info-update screens appear on
        // return.
        token = SharedPrefUtil.get("token", null);
        userName = SharedPrefUtil.get("user_name", null);
        phoneNumber = SharedPrefUtil.get("name", null);
        headImageUrl = SharedPrefUtil.get("user_head_image", null);
        accountStr = SharedPrefUtil.get("user_account", null);
        sourceId = SharedPrefUtil.get("source_id", 0);
        // baseInfo runs asynchronously. The cached avatar is shown at once and may be replaced
        // when the response arrives.
        if (!TextUtils.isEmpty(token)) {
            baseInfo();
            if (!TextUtils.isEmpty(headImageUrl)) {
                GlideUtils.showImage(getActivity(), headImageUrl, headImg);
            }

            // An empty stored account shows the logged-out header even when a token exists.
            if (TextUtils.isEmpty(accountStr)) {
                headNameTv.setText(R.string.str_no_login);
                headImg.setImageDrawable(getResources().getDrawable(R.drawable.ic_mine_normal_head));
                headNameTv.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_999999));
            } else {
                // the stored account carries a 5-character suffix
                String account = accountStr.substring(0, accountStr.length() - 5);
                // Worked case: a 16-character accountStr loses its last 5 characters and leaves
                // 11. If those 11 are all digits, the name shows "用户" plus the masked number in
                // the dark colour. Every other account is shown whole after "用户" and keeps the
                // view's current colour.
                if (account.length() == 11) {
                    if (StringUtil.isNumeric(account)) {
                        headNameTv.setText("用户" + StringUtil.hidePhoneNo(account));
                        headNameTv.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_222222));
                    } else {
                        headNameTv.setText("用户" + account);
                    }

                } else {
                    headNameTv.setText("用户" + account);
                }
            }

        } else {
            // Logged-out look: the no-login text, the default avatar and grey text.
            headNameTv.setText(R.string.str_no_login);
            headImg.setImageDrawable(getResources().getDrawable(R.drawable.ic_mine_normal_head));
            headNameTv.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_999999));
        }
    }

    /**
     * Every id listed here must exist in the layout, because one handler serves them all and
     * branches on the view id.
     */
    @OnClick({R.id.me_head_name, R.id.me_head_image, R.id.me_update_info_img, R.id.mine_class_history_rl
            , R.id.mine_study_card_rl, R.id.mine_mine_coupons_rl, R.id.mine_order_rl, R.id.mine_system_address_rl,
            R.id.mine_system_message_rl, R.id.mine_contact_teacher_rl, R.id.mine_setting_rl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.me_head_name:
            case R.id.me_head_image:
            case R.id.me_update_info_img:
                // The name, the avatar and the edit icon all lead to the same screen.
                if (TextUtils.isEmpty(token)) {
                    startActivity(LoginActivity.class);
                } else {
                    startActivity(MineInfoUpdateActivity.class);
                }
                break;
            case R.id.mine_class_history_rl:
                //听课历史
                if (TextUtils.isEmpty(token)) {
                    startActivity(LoginActivity.class);
                } else {
                    startActivity(MineClassHistoryActivity.class);
                }
                break;
            case R.id.mine_study_card_rl:
                //学习卡
                if (TextUtils.isEmpty(token)) {
                    startActivity(LoginActivity.class);
                } else {
                    startActivity(MineStudyCardActivity.class);
                }
                break;
            case R.id.mine_mine_coupons_rl:
                //优惠券
                if (TextUtils.isEmpty(token)) {
                    startActivity(LoginActivity.class);
                } else {
                    startActivity(MineCouponsActivity.class);
                }

                break;
            case R.id.mine_order_rl:
                //我的订单
                if (TextUtils.isEmpty(token)) {
                    startActivity(LoginActivity.class);
                } else {
                    startActivity(MineOrderActivity.class);
                }

                break;
            case R.id.mine_system_address_rl:
                //物流地址
                if (TextUtils.isEmpty(token)) {
                    startActivity(LoginActivity.class);
                } else {
                    // Opens a web page whose URL ends with the stored sourceId. It is 0 if none
                    // was saved.
                    TheGoodsAddressActivity.startActivity(getActivity(), "https://api.example/address/?sourceId=" + sourceId);
                }

                break;
            case R.id.mine_system_message_rl:
                //系统消息
                if (TextUtils.isEmpty(token)) {
                    startActivity(LoginActivity.class);
                } else {
                    startActivity(MineSystemMessageActivity.class);
                }

                break;
            case R.id.mine_contact_teacher_rl:
                //联系老师
                if (TextUtils.isEmpty(token)) {
                    startActivity(LoginActivity.class);
                } else {
                    FeedBackActivity.startActivity(getActivity());
                }

                break;
            // Settings is the only entry that opens without checking the token.
            case R.id.mine_setting_rl:
                //设置
                startActivity(MineSettingActivity.class);
                break;

            default:
                break;
        }
    }

    /**
     * Posts the service agent id. Only a flag of 1 is used. An empty avatar URL leaves both the
     * stored value and the shown image unchanged. Saving the URL lets later resumes show it before
     * the request returns.
     */
    private void baseInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("serviceAgentId", AppConstants.serviceAgentId);
        Http.post(Http.createService(Api.class).baseInfo(RequestJsonBody.getInstance().getRequestForJson(params)))
                .subscribe(new DefaultObservers<BaseResponse<MineInfoBean>>() {
                    @Override
                    public void onResponse(BaseResponse<MineInfoBean> response) {
                        if (response.flag == 1) {
                            headImageUrl = response.data.getAvatarUrl();
                            if (!TextUtils.isEmpty(headImageUrl)) {
                                SharedPrefUtil.put("user_head_image", headImageUrl);
                                GlideUtils.showImage(getActivity(), headImageUrl, headImg);
                            }
                        }
                    }
                    @Override
                    public boolean onFailure(boolean needProcess, String message) {
                        return super.onFailure(needProcess, message);
                    }
                });
    }

    /**
     * Opts this fragment into bus delivery, which onEvent needs.
     */
    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {

        if (event == null) return;

        // EVENT_UPDATE_HOME re-reads the profile values except source_id.
        // EVENT_UPDATE_ME_HEAD_IMAGE re-reads only the avatar. Any other code re-reads nothing,
        // but the header is still repainted below.
        if (event.getCode().equals("EVENT_UPDATE_HOME")) {
            token = SharedPrefUtil.get("token", null);
            userName = SharedPrefUtil.get("user_name", null);
            phoneNumber = SharedPrefUtil.get("name", null);
            accountStr = SharedPrefUtil.get("user_account", null);
            headImageUrl = SharedPrefUtil.get("user_head_image", null);
        } else if (event.getCode().equals("EVENT_UPDATE_ME_HEAD_IMAGE")) {
            headImageUrl = SharedPrefUtil.get("user_head_image", null);
        }



        // Repaints the header like onResume, but sends no baseInfo request. An empty account also
        // leaves the name text as it is instead of showing the logged-out look.
        if (!TextUtils.isEmpty(token)) {

            if (!TextUtils.isEmpty(accountStr)) {
                // Same suffix strip and phone masking as in onResume.
                String account = accountStr.substring(0, accountStr.length() - 5);
                if (account.length() == 11) {
                    if (StringUtil.isNumeric(account)) {
                        headNameTv.setText("用户" + StringUtil.hidePhoneNo(account));
                        headNameTv.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_222222));
                    } else {
                        headNameTv.setText("用户" + account);
                    }

                } else {
                    headNameTv.setText("用户" + account);

                }
            }

            if (!TextUtils.isEmpty(headImageUrl)) {
                GlideUtils.showImage(getActivity(), headImageUrl, headImg);
            }

        } else {
            // Without a token the header returns to the logged-out look.
            headNameTv.setText(R.string.str_no_login);
            headImg.setImageDrawable(getResources().getDrawable(R.drawable.ic_mine_normal_head));
            headNameTv.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_999999));
        }
    }
}
