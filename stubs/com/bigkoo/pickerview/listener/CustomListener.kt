// Stand-in for com.bigkoo.pickerview's CustomListener (not served here): gets the inflated layout.
package com.bigkoo.pickerview.listener

import android.view.View

fun interface CustomListener {
    fun customLayout(v: View)
}
