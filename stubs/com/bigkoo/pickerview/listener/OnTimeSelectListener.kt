// Stand-in for com.bigkoo.pickerview's OnTimeSelectListener (not served here): gets the picked date.
package com.bigkoo.pickerview.listener

import android.view.View
import java.util.Date

fun interface OnTimeSelectListener {
    fun onTimeSelect(date: Date, v: View)
}
