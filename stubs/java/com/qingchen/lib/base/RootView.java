// Stand-in for the RootView of com.qingchen.lib, the app's base library (not served by any registry): a
// title bar (back button, back text, title, line) above the screen's content.
package com.qingchen.lib.base;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quatetec.edu.R;

public class RootView extends LinearLayout {

    private final LinearLayout titleBar;
    private final TextView backTxt;
    private final TextView titleView;
    private final View line;

    public RootView(Context context, View content) {
        super(context);
        setOrientation(VERTICAL);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        titleBar = new LinearLayout(context);
        titleBar.setOrientation(VERTICAL);
        titleBar.setBackgroundColor(ContextCompat.getColor(context, R.color.lib_title_bar_bg));
        FrameLayout bar = new FrameLayout(context);
        LinearLayout back = new LinearLayout(context);
        back.setGravity(Gravity.CENTER_VERTICAL);
        back.setPadding(24, 0, 24, 0);
        TextView arrow = new TextView(context);
        arrow.setText(R.string.lib_back_arrow);
        arrow.setTextSize(18);
        back.addView(arrow);
        backTxt = new TextView(context);
        backTxt.setText(R.string.lib_back);
        backTxt.setTextSize(15);
        back.addView(backTxt);
        back.setOnClickListener(v -> ((Activity) getContext()).finish());
        bar.addView(back, LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        titleView = new TextView(context);
        titleView.setTextSize(18);
        titleView.setTextColor(ContextCompat.getColor(context, R.color.color_222222));
        bar.addView(titleView, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        titleBar.addView(bar, LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.lib_title_bar_height));
        line = new View(context);
        line.setBackgroundColor(ContextCompat.getColor(context, R.color.lib_line));
        titleBar.addView(line, LayoutParams.MATCH_PARENT, 1);

        addView(titleBar);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    public void hideTitleBar() {
        titleBar.setVisibility(GONE);
    }

    public void hideBackTxt() {
        backTxt.setVisibility(GONE);
    }

    public void showTitle(int resId) {
        titleView.setText(resId);
    }

    public void hideLine() {
        line.setVisibility(GONE);
    }

    public void showLine(int color) {
        line.setBackgroundColor(color);
        line.setVisibility(VISIBLE);
    }

    public TextView getTitleView() {
        return titleView;
    }
}
