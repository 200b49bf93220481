/*
 * Base page for fragments: it inflates the binding and creates the fragment-scoped view model in
 * onCreateView, then calls initView once the view exists. BarState decides whether the root view
 * gets status-bar padding, and the other helpers forward toasts and loading dialogs to the model
 * or start coroutines in lifecycleScope.
 */
package com.lansadex.lib_base.app

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.BarUtils
import com.sc.lib_ad.loadInformationFlowAd
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** A full-screen page draws under the status bar; any other keeps its content below it. */
data class BarState(val isFullScreen: Boolean = true)

abstract class BaseFragment<VM : BaseViewModel, VB : ViewBinding>(
    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB,
    private val viewModelClass: Class<VM>? = null
) : Fragment() {

    lateinit var binding: VB
    lateinit var model: VM
    /**
     * Starts full screen; only changeBarState alters it.
     */
    private var barState = BarState()

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = inflate(inflater, container, false)
        // With no viewModelClass the model is a plain BaseViewModel, so VM must then be
        // BaseViewModel itself.
        model = ViewModelProvider(this)[viewModelClass ?: BaseViewModel::class.java as Class<VM>]
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView has set both binding and model.
        initView()
    }

    abstract fun initView()

    /** Keeps the page's top view below the status bar. */
    protected fun setTopView(view: View) = view.updatePadding(top = view.paddingTop + BarUtils.getStatusBarHeight())

    /**
     * Sets the top padding to the status bar height, replacing any earlier value; setTopView adds
     * to the padding instead, so calling setTopView twice pads the view twice.
     */
    protected fun setRootStatusBarPadding() = binding.root.updatePadding(top = BarUtils.getStatusBarHeight())

    protected fun changeBarState(change: (BarState) -> BarState) {
        barState = change(barState)
        // For example changeBarState { it.copy(isFullScreen = false) } pads the root to the status
        // bar height, and switching back to true sets that padding to 0.
        if (barState.isFullScreen) binding.root.updatePadding(top = 0) else setRootStatusBarPadding()
    }

    protected fun initInformationFlowAd(container: ViewGroup) = loadInformationFlowAd(container)

    fun showToast(msg: String) = model.showToast(msg)

    fun showLoading(msg: String = "加载中...") = model.showLoading(msg)

    fun stopLoading() = model.stopLoading()

    fun launch(block: suspend CoroutineScope.() -> Unit) = lifecycleScope.launch(block = block)

    suspend fun <T> withMain(block: suspend CoroutineScope.() -> T) = withContext(Dispatchers.Main, block)

    /** Runs the block off the main thread while the page lives. */
    fun launchIO(block: suspend CoroutineScope.() -> Unit) = lifecycleScope.launch(Dispatchers.IO, block = block)
}
