// Stand-in for com.haibin.calendarview's WeekView (not served here): one week of 7 cells that the
// subclass draws; a tap selects a day and reports it to the CalendarView's listener.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class WeekView extends View {
    protected int mItemWidth, mItemHeight;
    protected float mTextBaseLine;
    /**
     * These paints get fixed colours in this stub; the library takes them from the calendar's
     * colour attributes.
     */
    protected Paint mSelectTextPaint = textPaint(0xFFB783FF), mCurDayTextPaint = textPaint(0xFFFF5ED6),
            mSchemeTextPaint = textPaint(0xFF222222), mCurMonthTextPaint = textPaint(0xFF222222),
            mSchemePaint = textPaint(0xFFB783FF);
    List<Calendar> mItems = Collections.emptyList();
    int mSelected = -1;
    CalendarView.OnCalendarSelectListener mListener;

    public WeekView(Context context) {
        super(context);
    }

    private Paint textPaint(int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
        return paint;
    }

    protected abstract void onPreviewHook();

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected);

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        mItemWidth = w / 7;
        mItemHeight = h;
        Paint.FontMetrics fm = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = h / 2f - (fm.ascent + fm.descent) / 2;
        onPreviewHook();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < mItems.size(); i++) {
            Calendar day = mItems.get(i);
            int x = i * mItemWidth;
            // hasScheme is always false in this stub, so onDrawScheme is never called; the library
            // passes true for days that carry scheme marks.
            boolean selected = i == mSelected, hasScheme = false, drawn = false;
            if (selected) drawn = onDrawSelected(canvas, day, x, hasScheme);
            if (hasScheme && (!selected || drawn)) onDrawScheme(canvas, day, x);
            onDrawText(canvas, day, x, hasScheme, selected);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && mItemWidth > 0 && !mItems.isEmpty()) {
            mSelected = Math.max(0, Math.min((int) (event.getX() / mItemWidth), mItems.size() - 1));
            invalidate();
            if (mListener != null) mListener.onCalendarSelect(mItems.get(mSelected), true);
        }
        return true;
    }
}
