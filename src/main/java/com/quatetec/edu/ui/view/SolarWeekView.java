/*
 * Week row for the haibin calendar view. Selected days are drawn as a filled circle, today as an
 * outlined ring, days with a scheme get a small glowing dot, and day numbers are drawn in a paint
 * chosen by state. onPreviewHook sets the circle radius from the item size before the draw
 * callbacks use mRadius. The constructor sets up the scheme and dot paints.
 */
package com.quatetec.edu.ui.view;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekView;

import java.util.List;

/**
 * 描述: 周视图
 */

public class SolarWeekView extends WeekView {



    /**
     * Radius shared by the selected circle, the today ring and the placement of the dot.
     */
    private int mRadius;

    private Paint mPointPaint = new Paint();

    private int mPointRadius;

    public SolarWeekView(Context context) {
        super(context);
        mPointPaint.setAntiAlias(true);
        mPointPaint.setStyle(Paint.Style.FILL);
        mSchemePaint.setStyle(Paint.Style.STROKE);
        mSchemePaint.setStrokeWidth(dipToPx(context, 1.2f));
        mSchemePaint.setColor(0xff7285fe);
        mPointRadius = dipToPx(context, 3.6f);
        // BlurMaskFilter has no effect under hardware acceleration, so the view switches to a
        // software layer before both paints get their blur.
        setLayerType(View.LAYER_TYPE_SOFTWARE, mPointPaint);
        mPointPaint.setMaskFilter(new BlurMaskFilter(28, BlurMaskFilter.Blur.SOLID));
        setLayerType(View.LAYER_TYPE_SOFTWARE, mSchemePaint);
        mSchemePaint.setMaskFilter(new BlurMaskFilter(28, BlurMaskFilter.Blur.SOLID));
    }

    @Override
    protected void onPreviewHook() {


        // Integer division happens before the doubling. For an item 100 by 80, the smaller side is
        // 80, 80 / 5 = 16 and 16 * 2 = 32.
        mRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {


        // 被选中的日期背景
        canvas.drawCircle(x + mItemWidth / 2, mItemHeight / 2, mRadius, mSelectedPaint);
        return false;

    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
        // 标记日期背景
        int start = x + mItemWidth / 2;
        int top = mItemHeight / 2;
        if (calendar.isCurrentDay()) {
            // 当天标记背景
            canvas.drawCircle(start, top, mRadius, mSchemePaint);
        }
        // 小圆点
        List<Calendar.Scheme> schemes = calendar.getSchemes();
        // Only the first scheme's colour is used, so a day drawn here must have at least one
        // scheme.
        mPointPaint.setColor(schemes.get(0).getShcemeColor());
        // sin(100°) is about 0.985, so the dot sits close to the bottom edge of the circle. With
        // mRadius 32, top + 31.5 truncates to top + 31.
        int y = (int) (top + mRadius * Math.sin(Math.PI / 180 * 100));
        canvas.drawCircle(start, y, mPointRadius, mPointPaint);

    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        // Paint is chosen in order: selected first, then scheme, then plain. Within the last two,
        // today's date takes the current-day paint.
        float baselineY = mTextBaseLine;
        int cx = x + mItemWidth / 2;

        if (isSelected) {

            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx,
                    baselineY,
                    mSelectTextPaint);
        } else if (hasScheme) {

            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx,
                    baselineY,
                    calendar.isCurrentDay() ? mCurDayTextPaint : mSchemeTextPaint);

        } else {

            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx,
                    baselineY,
                    calendar.isCurrentDay() ? mCurDayTextPaint : mCurMonthTextPaint);

        }
    }

    private static int dipToPx(Context context, float dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
