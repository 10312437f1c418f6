// Stand-in for the SemicircleProgressBar of com.qingchen.lib, the app's base library (not served by any
// registry): an upper half ring filled from the left by the progress (0-100).
package com.qingchen.lib.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.quatetec.edu.R;

public class SemicircleProgressBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress;

    public SemicircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(getResources().getDisplayMetrics().density * 10);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = paint.getStrokeWidth() / 2;
        float radius = Math.min(getWidth() / 2f, getHeight()) - half;
        float cx = getWidth() / 2f;
        oval.set(cx - radius, half, cx + radius, half + 2 * radius);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.lib_progress_bg));
        canvas.drawArc(oval, 180, 180, false, paint);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.lib_progress));
        canvas.drawArc(oval, 180, 180 * progress / 100f, false, paint);
    }
}
