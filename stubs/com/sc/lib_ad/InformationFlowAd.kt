// Stand-in for the ad service (com.sc.lib_ad), which is not served here: it loads no ad and
// leaves the container empty.
package com.sc.lib_ad

import android.app.Activity
import android.view.ViewGroup

fun loadInformationFlowAd(activity: Activity, container: ViewGroup) = container.removeAllViews()

fun destroyInformationFlowAd(activity: Activity) {}
