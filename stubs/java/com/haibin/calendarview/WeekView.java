// Stand-in for the WeekView of com.haibin.calendarview (not served by any registry): draws the seven days
// of a week through the hooks a subclass implements; a tap selects that day.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;

public abstract class WeekView extends View {
    protected Paint mCurMonthTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mCurDayTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mSchemeTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mSelectTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mSelectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mSchemePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected int mItemWidth;
    protected int mItemHeight;
    protected float mTextBaseLine;

    CalendarView mParent;
    private List<Calendar> mItems;
    private int mSelected;

    public WeekView(Context context) {
        super(context);
        // Text colours are fixed here, unlike the library's WeekView, which takes each paint's
        // colour from the CalendarView's attributes.
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, getResources().getDisplayMetrics());
        initText(mCurMonthTextPaint, 0xff222222, textSize);
        initText(mSchemeTextPaint, 0xff222222, textSize);
        initText(mCurDayTextPaint, 0xff7285fe, textSize);
        initText(mSelectTextPaint, 0xffffffff, textSize);
        mSelectedPaint.setColor(0xff7285fe);
    }

    private static void initText(Paint p, int color, float size) {
        p.setTextAlign(Paint.Align.CENTER);
        p.setColor(color);
        p.setTextSize(size);
    }

    void setup(List<Calendar> items, int selected) {
        mItems = items;
        mSelected = selected;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The row height is a fixed 52dp in this stub, whereas the library's WeekView uses the
        // calendar item height set on the CalendarView.
        int h = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 52, getResources().getDisplayMetrics());
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), h);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        mItemWidth = w / 7;
        mItemHeight = h;
        Paint.FontMetrics fm = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = h / 2f - (fm.ascent + fm.descent) / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        onPreviewHook();
        for (int i = 0; i < 7; i++) {
            Calendar calendar = mItems.get(i);
            int x = i * mItemWidth;
            boolean hasScheme = !calendar.getSchemes().isEmpty();
            boolean isSelected = i == mSelected;
            // a selected day shows its scheme only when onDrawSelected returns true
            if ((!isSelected || onDrawSelected(canvas, calendar, x, hasScheme)) && hasScheme) {
                onDrawScheme(canvas, calendar, x);
            }
            onDrawText(canvas, calendar, x, hasScheme, isSelected);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            mParent.select(Math.min(6, (int) (event.getX() / mItemWidth)));
        }
        return true;
    }

    protected abstract void onPreviewHook();

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected);
}
