package com.lansadex.lib_base.recycler

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment

inline fun <reified A : Activity> Fragment.goActivity(block: Intent.() -> Unit = {}) =
    startActivity(Intent(requireContext(), A::class.java).apply(block))
