/*
 * Draws each day cell of a week row for the calendar library's WeekView: a filled circle behind
 * the selected day, an outlined circle on scheme days, the day number, and a small dot under it
 * when the diary DAO finds any entry for that date. onPreviewHook sets the circle radius from the
 * cell size before the draw callbacks run. Every shape is centered horizontally at x plus half the
 * cell width. The DAO is fetched once when the view is built and is then queried for each cell on
 * every text draw.
 */
package com.galvivex.module_diary.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import com.galvivex.module_diary.room.DiaryDao
import com.galvivex.module_diary.room.DiaryDatabase
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.WeekView

class SimpleWeekView(context: Context) : WeekView(context) {
    private var mRadius = 180
    private val selectedBgPaint = Paint()
    private val indicatorPaint = Paint()
    private val indicatorR = 5f

    /**
     * Obtained once per view and queried synchronously inside onDrawText.
     */
    private val dao: DiaryDao = DiaryDatabase.getInstance().dao

    init {
        //设置选中彩色圆形背景
        selectedBgPaint.isAntiAlias = true
        selectedBgPaint.style = Paint.Style.FILL
        selectedBgPaint.color = Color.parseColor("#B783FF")

        //设置已经写日记的标记点
        indicatorPaint.isAntiAlias = true
        indicatorPaint.style = Paint.Style.FILL
        indicatorPaint.color = Color.parseColor("#FF33A0")

        //修改选中日期数字颜色
        mSelectTextPaint.color = Color.parseColor("#ffffff")
    }

    override fun onPreviewHook() {
        // The radius is two fifths of the smaller cell side; for example, a 100 by 80 cell gives
        // 80 / 5 * 2 = 32.
        mRadius = (Math.min(mItemWidth.toDouble(), mItemHeight.toDouble()) / 5 * 2).toInt()
        // Scheme circles are drawn as outlines, which sets them apart from the filled selected
        // circle.
        mSchemePaint.style = Paint.Style.STROKE
    }

    override fun onDrawSelected(
        canvas: Canvas,
        calendar: Calendar?,
        x: Int,
        hasScheme: Boolean
    ): Boolean {
        //绘制选中日期的彩色圆形背景
        canvas.drawCircle(
            (x + mItemWidth / 2).toFloat(),
            (mItemHeight / 2).toFloat(), mRadius.toFloat(), selectedBgPaint
        )
        return false
    }

    override fun onDrawScheme(canvas: Canvas, calendar: Calendar?, x: Int) {
        canvas.drawCircle(
            (x + mItemWidth / 2).toFloat(),
            (mItemHeight / 2).toFloat(), mRadius.toFloat(), mSchemePaint
        )
    }

    override fun onDrawText(
        canvas: Canvas,
        calendar: Calendar,
        x: Int,
        hasScheme: Boolean,
        isSelected: Boolean
    ) {
        val cy: Float = mTextBaseLine
        val cx: Int = x + mItemWidth / 2
        val top: Int = mItemHeight / 2

        val year = calendar.year
        val month = String.format("%02d", calendar.month)
        val day = String.format("%02d", calendar.day)
        // Month 3 and day 7 become "03" and "07", so the string passed to the DAO is the year,
        // "03" and "07" joined by hyphens.
        val selectDay = "$year-$month-$day"

        //当天写过日记则在数字下方绘制标记点
        if (dao.queryDiaryByDate1(selectDay).isNotEmpty()) {
            // The dot sits a fixed 50 px below the cell's vertical center and does not follow the
            // text baseline.
            canvas.drawCircle(
                cx.toFloat(),
                top.toFloat()+50,
                indicatorR,
                indicatorPaint
            )
        }
        //修改每个日期的颜色
        if (isSelected) {
            canvas.drawText(
                calendar.day.toString(),
                (cx).toFloat(),
                cy,
                mSelectTextPaint
            )
        } else if (hasScheme) {
            // Today's number keeps the current-day paint even when the day has a scheme.
            canvas.drawText(
                calendar.day.toString(), (cx).toFloat(), cy,
                if (calendar.isCurrentDay) mCurDayTextPaint else mSchemeTextPaint
            )
        } else {
            canvas.drawText(
                calendar.day.toString(), (cx).toFloat(), cy,
                if (calendar.isCurrentDay) mCurDayTextPaint else mCurMonthTextPaint
            )
        }
    }
}
