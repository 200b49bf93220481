/*
 * Short ways to start an activity from a Fragment or a Context, with a block that fills the Intent
 * before it is sent, and to swap the fragment in a container.
 */
package com.lansadex.lib_base.recycler

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

inline fun <reified A : Activity> Fragment.goActivity(block: Intent.() -> Unit = {}) =
    startActivity(Intent(requireContext(), A::class.java).apply(block))

fun Fragment.goActivity(cls: Class<out Activity>, block: Intent.() -> Unit = {}) = requireContext().goActivity(cls, block)

/**
 * Java callers see this top-level function as goActivityFrom.
 */
@JvmName("goActivityFrom")
fun goActivity(context: Context, cls: Class<out Activity>, block: Intent.() -> Unit = {}) = context.goActivity(cls, block)

fun Context.goActivity(cls: Class<out Activity>, block: Intent.() -> Unit = {}) = startActivity(Intent(this, cls).apply(block))

/**
 * commit() schedules the transaction to run later, not at once.
 */
fun FragmentManager.replaceFragment(containerId: Int, fragment: Fragment, tag: String?) =
    beginTransaction().replace(containerId, fragment, tag).commit()
