package com.quatetec.edu.aliplayer;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.quatetec.edu.R;
import com.qingchen.lib.base.BaseActivity;
import com.qingchen.lib.util.GlideUtils;

/**
 * Player screen: title, learners, cover and whether it plays live or back. The video itself is
 * the player SDK's and is not drawn here.
 */
public class ALiPlayerActivity extends BaseActivity {
    private static final String PLAY_AUTH = "PLAY_AUTH";
    private static final String TITLE = "TITLE";
    private static final String LEARNING_NUM = "LEARNING_NUM";
    private static final String IMG_URL = "IMG_URL";
    private static final String TYPE = "TYPE";

    /**
     * type 1 live, 2 playback.
     */
    public static void player(Context context, String playAuth, String title, int learningNum, String imgUrl, int type) {
        Intent intent = new Intent(context, ALiPlayerActivity.class);
        intent.putExtra(PLAY_AUTH, playAuth);
        intent.putExtra(TITLE, title);
        intent.putExtra(LEARNING_NUM, learningNum);
        intent.putExtra(IMG_URL, imgUrl);
        intent.putExtra(TYPE, type);
        context.startActivity(intent);
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_ali_player;
    }

    @Override
    public void initView() {
        super.initView();
        Intent intent = getIntent();
        ((TextView) findViewById(R.id.ali_player_title_tv)).setText(intent.getStringExtra(TITLE));
        ((TextView) findViewById(R.id.ali_player_learning_num_tv)).setText(intent.getIntExtra(LEARNING_NUM, 0) + "人学习");
        ((TextView) findViewById(R.id.ali_player_type_tv)).setText(intent.getIntExtra(TYPE, 0) == 1 ? "直播" : "回放");
        String imgUrl = intent.getStringExtra(IMG_URL);
        if (!TextUtils.isEmpty(imgUrl))
            GlideUtils.showImage(this, imgUrl, (ImageView) findViewById(R.id.ali_player_img));
    }
}
