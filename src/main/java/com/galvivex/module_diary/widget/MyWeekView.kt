/*
 * Draws each day cell of a haibin CalendarView week row entirely in onDrawText: a rounded
 * background, the weekday name above and the day number below. A selected day gets only a stroked
 * outline. Today and other days get a filled background whose colour depends on whether the Room
 * DAO returns any diary for that day's date string. onDrawSelected returns true without drawing,
 * and onDrawScheme and onPreviewHook are empty, so the look comes from onDrawText alone. The Paint
 * objects are built once as fields and reused on every draw.
 */
package com.galvivex.module_diary.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import com.galvivex.module_diary.room.DiaryDao
import com.galvivex.module_diary.room.DiaryDatabase
import com.lansadex.lib_base.recycler.dp
import com.lansadex.lib_base.recycler.sp
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.WeekView

class MyWeekView(context: Context) : WeekView(context) {

    /**
     * Pixel sizes are converted once at construction through the dp and sp extensions, not on each
     * draw.
     */
    private val dp2 = 2f.dp
    private val dp5 = 5f.dp
    private val dp6 = 6f.dp

    private val sp13 = 13f.sp
    private val sp10 = 10f.sp

    /**
     * 今天的日期文本（中间）
     */
    private val cTodayTextPaint = Paint().apply {
        isAntiAlias = true
        textSize = sp13
        isFakeBoldText = true
        color = Color.parseColor("#FF5ED6")
    }

    /**
     * 今天的日期文本（上面星期）
     */
    private val cTodayTextPaint2 = Paint().apply {
        isAntiAlias = true
        textSize = sp10
        isFakeBoldText = false
        color = Color.parseColor("#FF5ED6")
    }


    /**
     * 选择了的日期文本（中间）
     */
    private val cSelTextPaint = Paint().apply {
        isAntiAlias = true
        isFakeBoldText = true
        textSize = sp13
        color = Color.parseColor("#333333")
    }
    /**
     * 选择了的日期文本（上面星期）
     */
    private val cSelTextPaint2 = Paint().apply {
        isAntiAlias = true
        isFakeBoldText = false
        textSize = sp10
        color = Color.parseColor("#333333")
    }

    /**
     * 普通日期文本
     */
    private val cNorTextPaint = Paint().apply {
        isAntiAlias = true
        isFakeBoldText = true
        textSize = sp13
        color = Color.parseColor("#333333")
    }
    /**
     * 普通日期文本（星期）
     */
    private val cNorTextPaint2 = Paint().apply {
        isAntiAlias = true
        isFakeBoldText = false
        textSize = sp10
        color = Color.parseColor("#333333")
    }
    /**
     * 普通背景
     */
    private val cNorBgPaint = Paint().apply {
        isAntiAlias = true
        color = Color.parseColor("#F6F6F6")
    }

    /**
     * 写了日记的背景
     */
    private val cHadDairyBgPaint = Paint().apply {
        isAntiAlias = true
        color = Color.parseColor("#FFF6B2")
    }

    /**
     * 其它日期文本
     */
    private val cOtherTextPaint = Paint().apply {
        isAntiAlias = true
        isFakeBoldText = true
        textSize = sp13
        color = Color.parseColor("#999999")
    }

    /**
     * 其它月份的背景
     */
    private val cOtherBgPaint = Paint().apply {
        isAntiAlias = true
        color = Color.parseColor("#FFF6CA")
    }

/**
 * 选中日期画笔
 */
    private val cSelStrokePaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE  //只画边上的线
        strokeWidth = 1f.dp
        color = Color.parseColor("#FF81D7")
    }

    private val cSelSolidPaint = Paint().apply {
        isAntiAlias = true
        color = Color.parseColor("#FF965E")
    }


    /**
     * 渐变选中背景
     */
    private val gradientPaint = Paint().apply {
        isAntiAlias = true
        color = Color.parseColor("#FF81D7")
    }

    /**
     * 今天选中时的点
     */
    private val cSelTodayDotPaint = Paint().apply {
        isAntiAlias = true
        color = Color.parseColor("#ffffff")
    }

    /**
     * 今天的点
     */
    private val cTodayDotPaint = Paint().apply {
        isAntiAlias = true
        color = Color.parseColor("#ffffff")
    }

    /**
     * 选中有数据的点
     */
    private val cSelHasDataDotPaint = Paint().apply {
        isAntiAlias = true
        color = Color.parseColor("#eed3c5")
    }

    /**
     * 有数据的点
     */
    private val cHasDataPaint = Paint().apply {
        isAntiAlias = true
        color = Color.parseColor("#66FF5900")
    }

    /**
     * Taken from the DiaryDatabase singleton when the view is built; it is queried once per cell
     * each time onDrawText runs for a non-selected day.
     */
    private val dao: DiaryDao = DiaryDatabase.instance.dao

    //自定义UI
    override fun onPreviewHook() {}

    //覆写可设置选中标记背景
    override fun onDrawScheme(canvas: Canvas?, calendar: Calendar?, x: Int) {}

    //绘制每天的背景、日期和星期
    override fun onDrawText(canvas: Canvas, calendar: Calendar, x: Int, hasScheme: Boolean, isSelected: Boolean) {
        // The background rect is inset 6dp on the left and right and 2dp on the top and bottom.
        // For example, with mItemWidth 100 and 6dp equal to 18px, left is x+18 and right is x+82.
        val left = x.toFloat() + dp6
        val top = y + dp2
        val right = left + mItemWidth.toFloat() - dp6 * 2
        val bottom = top + mItemHeight.toFloat() - dp2 * 2

        val textM = calendar.day.toString()
        val textW = converterWeekName(calendar.week)
        // One Rect is reused for both text measurements; each getTextBounds call overwrites it.
        val rect = Rect()

        // Both labels are measured with the normal paints only. The selected and today paints use
        // the same 13sp/10sp sizes and the same bold settings, so the computed positions fit all
        // three states.
        cNorTextPaint.getTextBounds(textM, 0, textM.length, rect)
        val m_textW = rect.width()
        val m_textH = rect.height()

        // With the day bounds, these bounds split the cell height into three equal gaps: height
        // 150, day text 30 and weekday text 24 give gaps of 32, a weekday baseline of 56 and a day
        // baseline of 32*2+30+24 = 118.
        cNorTextPaint2.getTextBounds(textW, 0, textW.length, rect)
        val w_textW = rect.width()
        val w_textH = rect.height()

        //日期文本 x 坐标
        val x1 = x + (mItemWidth - m_textW) / 2
        //星期文本 x 坐标
        val x2 = x + (mItemWidth - w_textW) / 2

        //(上下总边距3倍，上面文字高度，下面文字高度)
        val textInterval = (mItemHeight - m_textH - w_textH) / 3
        //星期文本 y 坐标
        val y2 = textInterval + w_textH
        //日期文本 y 坐标
        val y1 = textInterval * 2 + m_textH + w_textH

        //查询日记用的日期，如2022.8.1
        val date = "${calendar.year}.${calendar.month}.${calendar.day}"


        // Selection is checked first, so a selected today is drawn with the outline and selected
        // paints and no diary lookup.
        when {
            //这里是判断是不是选中的状态（点击的时候选中）
            isSelected -> {
                //画背景
                canvas.drawRoundRect(left, top, right, bottom, dp5, dp5, cSelStrokePaint)
                //画日期和星期
                canvas.drawText(textW, x2.toFloat(), y2.toFloat(), cSelTextPaint2)
                canvas.drawText(textM, x1.toFloat(), y1.toFloat(), cSelTextPaint)
            }
            //判断是不是今天（获取当前日期）
            calendar.isCurrentDay -> {
                // A non-empty query result for the dotted date string picks the diary background;
                // otherwise the normal background is used.
                if (dao.queryDiary2ByDate1(date).isNotEmpty()) {
                    canvas.drawRoundRect(left, top, right, bottom, dp5, dp5, cHadDairyBgPaint)
                } else {
                    canvas.drawRoundRect(left, top, right, bottom, dp5, dp5, cNorBgPaint)
                }
                canvas.drawText(textW, x2.toFloat(), y2.toFloat(), cTodayTextPaint2)
                canvas.drawText(textM, x1.toFloat(), y1.toFloat(), cTodayTextPaint)
            }
            //其他
            else -> {
                // The same rule applies to every other day, including days of adjacent months,
                // which use the normal text paints here.
                if (dao.queryDiary2ByDate1(date).isNotEmpty()) {
                    canvas.drawRoundRect(left, top, right, bottom, dp5, dp5, cHadDairyBgPaint)
                } else {
                    canvas.drawRoundRect(left, top, right, bottom, dp5, dp5, cNorBgPaint)
                }
                canvas.drawText(textW, x2.toFloat(), y2.toFloat(), cNorTextPaint2)
                canvas.drawText(textM, x1.toFloat(), y1.toFloat(), cNorTextPaint)
            }
        }
    }

    /**
     * 选中背景在onDrawText中绘制
     */
    override fun onDrawSelected(canvas: Canvas?, calendar: Calendar?, x: Int, hasScheme: Boolean): Boolean {
        // No drawing happens here; the outline for a selected day is drawn in onDrawText's
        // isSelected branch.
        return true
    }

    /**
     * 将数字转化成汉字表示
     *
     * @param week week
     * @return str
     */
    private fun converterWeekName(week: Int): String {
        // Values 1 to 6 map to Monday through Saturday; 0 or any value outside 1 to 6 falls to the
        // else branch and gives the Sunday label.
        return when (week) {
            1 -> "周一"
            2 -> "周二"
            3 -> "周三"
            4 -> "周四"
            5 -> "周五"
            6 -> "周六"
            else -> "周日"
        }
    }

    /**
     * 下面的点点
     *
     * @param x        x
     * @param centerY  centerY
     * @param textBounds textBounds
     * @param bottom   bottom
     * @param paint    paint
     * @param canvas   canvas
     */
    private fun drawDot(x: Int, centerY: Float, textBounds: Rect, bottom: Float, paint: Paint, canvas: Canvas) {
        // The dot is 6dp wide and is centred horizontally in the cell. Its vertical centre cy is
        // the average of (half the text height plus centerY) and bottom, and the rounded rect
        // spans from cy-6dp to cy.
        val centerX = x + (mItemWidth - dp6) / 2 //保证在中心 mItemWidth:每一个日期块的宽 dp6：点点的宽
        val cy = (textBounds.height() / 2 + centerY + bottom) / 2 //下方点点的Y轴
        canvas.drawRoundRect(centerX, cy - dp6, centerX + dp6, cy, dp6, dp6, paint) //画点点
    }

}
