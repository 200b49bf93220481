package com.lansadex.lib_base.recycler

import android.os.Bundle
import androidx.fragment.app.Fragment

/** The first count items, which the list gives up. */
fun <T> MutableList<T>.takeAndRemove(count: Int): List<T> = take(count).also { repeat(it.size) { removeAt(0) } }

/** Gives the fragment its arguments. */
fun <F : Fragment> F.putData(block: Bundle.() -> Unit): F = apply { arguments = Bundle().apply(block) }
