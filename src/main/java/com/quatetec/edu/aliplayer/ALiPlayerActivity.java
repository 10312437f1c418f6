/*
 * Shows a video header from Intent extras: player() packs the title, learner count, image URL and
 * type under fixed keys, and initView reads them back into the views.
 */
package com.quatetec.edu.aliplayer;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import com.quatetec.edu.R;
import com.qingchen.lib.base.BaseActivity;
import com.qingchen.lib.util.GlideUtils;

public class ALiPlayerActivity extends BaseActivity {
    /**
     * These keys must match the ones read in initView; a missing string extra reads as null and a
     * missing int extra as 0.
     */
    public static void player(Context context, String playAuth, String title, int learningNum, String imgUrl, int type) {
        context.startActivity(new Intent(context, ALiPlayerActivity.class).putExtra("PLAY_AUTH", playAuth).putExtra("TITLE", title)
                .putExtra("LEARNING_NUM", learningNum).putExtra("IMG_URL", imgUrl).putExtra("TYPE", type));
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_ali_player;
    }

    @Override
    public void initView() {
        // TYPE 1 shows the live label, and any other value, including an absent one (read as 0),
        // shows the playback label; a count of 12 shows 12人学习.
        Intent intent = getIntent();
        ((TextView) findViewById(R.id.ali_player_title_tv)).setText(intent.getStringExtra("TITLE"));
        ((TextView) findViewById(R.id.ali_player_learning_num_tv)).setText(intent.getIntExtra("LEARNING_NUM", 0) + "人学习");
        ((TextView) findViewById(R.id.ali_player_type_tv)).setText(intent.getIntExtra("TYPE", 0) == 1 ? "直播" : "回放");
        String imgUrl = intent.getStringExtra("IMG_URL");
        if (!TextUtils.isEmpty(imgUrl))
            GlideUtils.showImage(this, imgUrl, findViewById(R.id.ali_player_img));
    }
}
