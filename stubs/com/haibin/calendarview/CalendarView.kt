// Stand-in for com.haibin.calendarview's CalendarView (not served here): only the row of the
// current week (Sunday..Saturday), drawn by the WeekView class that app:week_view names, with today
// selected; no month view, no paging.
package com.haibin.calendarview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import java.util.Calendar.DAY_OF_MONTH
import java.util.Calendar.DAY_OF_WEEK
import java.util.Calendar.MONTH
import java.util.Calendar.YEAR

class CalendarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    interface OnCalendarSelectListener {
        fun onCalendarOutOfRange(calendar: Calendar?)
        fun onCalendarSelect(calendar: Calendar?, isClick: Boolean)
    }

    private val weekView: WeekView

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.CalendarView)
        // A missing app:week_view fails here; the library falls back to its own default week view.
        val name = requireNotNull(a.getString(R.styleable.CalendarView_week_view)) { "app:week_view is not set" }
        a.recycle()
        weekView = Class.forName(name).getConstructor(Context::class.java).newInstance(context) as WeekView
        val c = java.util.Calendar.getInstance()
        val today = c.get(DAY_OF_WEEK) - 1
        c.add(DAY_OF_MONTH, -today)
        weekView.mItems = (0..6).map { i ->
            Calendar(c.get(YEAR), c.get(MONTH) + 1, c.get(DAY_OF_MONTH), i, i == today).also { c.add(DAY_OF_MONTH, 1) }
        }
        weekView.mSelected = today
        addView(weekView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setOnCalendarSelectListener(listener: OnCalendarSelectListener?) {
        weekView.mListener = listener
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val heightSpec = if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) heightMeasureSpec
        else MeasureSpec.makeMeasureSpec((60 * resources.displayMetrics.density).toInt(), MeasureSpec.EXACTLY)
        super.onMeasure(widthMeasureSpec, heightSpec)
    }
}
