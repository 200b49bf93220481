// Stand-in for the ad service (com.sc.lib_ad): the extension forms of the ad calls.
package com.sc.lib_ad

import android.app.Activity
import android.view.ViewGroup
import androidx.fragment.app.Fragment

fun Activity.loadInformationFlowAd(container: ViewGroup) = loadInformationFlowAd(this, container)

fun Activity.destroyInformationFlowAd() = destroyInformationFlowAd(this)

fun Fragment.loadInformationFlowAd(container: ViewGroup) = loadInformationFlowAd(requireActivity(), container)

fun Fragment.destroyInformationFlowAd() = destroyInformationFlowAd(requireActivity())
