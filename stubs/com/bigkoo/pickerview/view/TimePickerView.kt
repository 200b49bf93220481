// Stand-in for com.bigkoo.pickerview's TimePickerView (not served here): the builder's layout with
// its wheels year, month, day, hour, min, second (limited to the range), shown over the activity's
// content; returnData() hands the wheels' date to the OnTimeSelectListener.
package com.bigkoo.pickerview.view

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bigkoo.pickerview.R
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.contrarywind.view.WheelView
import java.util.Calendar
import java.util.GregorianCalendar

class TimePickerView(private val builder: TimePickerBuilder) {
    private val fields = intArrayOf(Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
        Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND)
    private val units = arrayOf("年", "月", "日", "时", "分", "秒")
    private val start = builder.range[0] ?: GregorianCalendar(1900, 0, 1)
    private val end = builder.range[1] ?: GregorianCalendar(2100, 11, 31, 23, 59, 59)
    private val firsts = IntArray(6)
    private val root = FrameLayout(builder.context).apply {
        setBackgroundColor(0x66000000)
        setOnClickListener { if (builder.outSideCancelable) dismiss() }
    }
    /**
     * This stub always inflates the layout given to setLayoutRes, and that layout must hold all
     * six wheel ids; the library inflates its own time layout when no custom listener is set.
     */
    private val view = LayoutInflater.from(builder.context).inflate(builder.layoutRes, root, false)
    private val wheels: List<WheelView>

    init {
        (view.layoutParams as FrameLayout.LayoutParams).gravity = builder.gravity
        view.isClickable = true
        root.addView(view)
        builder.customListener?.customLayout(view)
        val density = builder.context.resources.displayMetrics.scaledDensity
        wheels = intArrayOf(R.id.year, R.id.month, R.id.day, R.id.hour, R.id.min, R.id.second).mapIndexed { i, id ->
            view.findViewById<WheelView>(id)!!.apply {
                visibility = if (builder.type[i]) View.VISIBLE else View.GONE
                isCyclic = builder.cyclic
                centerColor = builder.textColorCenter
                lineSpacingMultiplier = builder.lineSpacing
                textSize = builder.textSizeSp * density
                onItemSelected = { update(values()) }
            }
        }
        val date = builder.date ?: Calendar.getInstance()
        val clamped = if (date.before(start)) start else if (date.after(end)) end else date
        update(IntArray(6) { clamped.get(fields[it]) })
    }

    private fun values() = IntArray(6) { firsts[it] + wheels[it].currentItem }

    /** Fills each wheel with the values allowed by the range and the wheels before it. */
    private fun update(v: IntArray) {
        for (i in 0..5) {
            val atStart = (0 until i).all { v[it] == start.get(fields[it]) }
            val atEnd = (0 until i).all { v[it] == end.get(fields[it]) }
            val lo = if (atStart) start.get(fields[i]) else if (i == 2) 1 else 0
            val hi = if (atEnd) end.get(fields[i])
            else if (i == 2) GregorianCalendar(v[0], v[1], 1).getActualMaximum(Calendar.DAY_OF_MONTH)
            else intArrayOf(0, 11, 0, 23, 59, 59)[i]
            v[i] = v[i].coerceIn(lo, hi)
            firsts[i] = lo
            wheels[i].items = (lo..hi).map { "${if (i == 1) it + 1 else it}${units[i]}" }
            wheels[i].currentItem = v[i] - lo
        }
    }

    /**
     * show and dismiss add and remove the overlay at once in this stub; the library's picker
     * slides in and out with an animation.
     */
    fun show() {
        if (root.parent == null) (builder.context as Activity).findViewById<ViewGroup>(android.R.id.content)!!
            .addView(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    fun dismiss() {
        (root.parent as? ViewGroup)?.removeView(root)
    }

    fun returnData() {
        val v = values()
        builder.listener.onTimeSelect(GregorianCalendar(v[0], v[1], v[2], v[3], v[4], v[5]).time, view)
    }
}
