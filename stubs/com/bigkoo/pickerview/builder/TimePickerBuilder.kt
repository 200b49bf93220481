// Stand-in for com.bigkoo.pickerview's TimePickerBuilder (not served here): collects the options
// for a TimePickerView; centre label, background colour and dialog mode are ignored.
package com.bigkoo.pickerview.builder

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import com.bigkoo.pickerview.listener.CustomListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import java.util.Calendar

class TimePickerBuilder(internal val context: Context, internal val listener: OnTimeSelectListener) {
    internal var layoutRes = 0
    internal var customListener: CustomListener? = null
    internal var type = booleanArrayOf(true, true, true, false, false, false)
    internal var range = arrayOfNulls<Calendar>(2)
    internal var date: Calendar? = null
    internal var outSideCancelable = true
    internal var textSizeSp = 16
    internal var textColorCenter = Color.BLACK
    internal var lineSpacing = 2f
    internal var gravity = Gravity.BOTTOM
    internal var cyclic = false

    fun setLayoutRes(res: Int, listener: CustomListener?) = apply { layoutRes = res; customListener = listener }
    fun setType(type: BooleanArray) = apply { this.type = type }
    fun setRangDate(start: Calendar?, end: Calendar?) = apply { range = arrayOf(start, end) }
    fun setDate(date: Calendar?) = apply { this.date = date }
    fun setOutSideCancelable(cancelable: Boolean) = apply { outSideCancelable = cancelable }
    fun setContentTextSize(sp: Int) = apply { textSizeSp = sp }
    fun setTextColorCenter(color: Int) = apply { textColorCenter = color }
    fun setLineSpacingMultiplier(multiplier: Float) = apply { lineSpacing = multiplier }
    fun setGravity(gravity: Int) = apply { this.gravity = gravity }
    fun isCyclic(cyclic: Boolean) = apply { this.cyclic = cyclic }
    /**
     * isCenterLabel, setBgColor and isDialog change nothing in this stub; the library uses them to
     * label only the centre item, to set the background colour and to show the picker as a dialog.
     */
    fun isCenterLabel(center: Boolean) = this
    fun setBgColor(color: Int) = this
    fun isDialog(dialog: Boolean) = this
    fun build() = TimePickerView(this)
}
