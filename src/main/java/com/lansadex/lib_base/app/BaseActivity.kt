/*
 * Base page that sets up a see-through status bar, its view binding and a view model, then hands
 * control to initView. The helpers forward toasts and dialogs to the model, which posts them to
 * the UI thread, and run coroutines in lifecycleScope so they end with the page.
 */
package com.lansadex.lib_base.app

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.updatePadding
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.BarUtils
import com.sc.lib_ad.loadInformationFlowAd
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Inflates the page's binding, creates its view model (a plain BaseViewModel when no class is
 * given) and then calls initView. The page draws under a transparent status bar.
 */
abstract class BaseActivity<VM : BaseViewModel, VB : ViewBinding>(
    private val inflate: (LayoutInflater) -> VB,
    private val viewModelClass: Class<VM>? = null
) : AppCompatActivity() {

    lateinit var binding: VB
    lateinit var model: VM

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The status bar is transparent and the layout flags let the content draw under it; the
        // light flag gives it dark icons.
        window.statusBarColor = Color.TRANSPARENT
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        binding = inflate(layoutInflater)
        setContentView(binding.root)
        // Without a viewModelClass the model is a plain BaseViewModel, so VM must then be
        // BaseViewModel itself. The provider keeps the same model across configuration changes.
        model = ViewModelProvider(this)[viewModelClass ?: BaseViewModel::class.java as Class<VM>]
        // Runs last, so initView can use both binding and model.
        initView()
    }

    abstract fun initView()

    /** Keeps the page's content below the status bar. */
    protected fun setRootStatusBarPadding() = binding.root.updatePadding(top = BarUtils.getStatusBarHeight())

    /**
     * Passes this page as well as the container to the ad loader.
     */
    protected fun initInformationFlowAd(container: ViewGroup) = loadInformationFlowAd(this, container)

    fun showToast(msg: String) = model.showToast(msg)

    fun launch(block: suspend CoroutineScope.() -> Unit) = lifecycleScope.launch(block = block)

    /** Runs the block off the main thread while the page lives. */
    fun launchIO(block: suspend CoroutineScope.() -> Unit) = lifecycleScope.launch(Dispatchers.IO, block = block)

    /**
     * Returns the Job so callers can cancel the work early; it is cancelled anyway when the page
     * is destroyed.
     */
    fun launchMain(block: suspend CoroutineScope.() -> Unit): Job = lifecycleScope.launch(Dispatchers.Main, block = block)

    fun showLoading(msg: String = "加载中...") = model.showLoading(msg)

    fun showLoading(msg: String, progress: Float) = model.showLoading(msg, progress)

    fun showSuccess(msg: String) = model.showSuccess(msg)

    fun showError(msg: String) = model.showError(msg)

    suspend fun <T> withMain(block: suspend CoroutineScope.() -> T) = withContext(Dispatchers.Main, block)

    /**
     * Runs the block on the Default dispatcher, which suits CPU-bound work, and returns its
     * result.
     */
    suspend fun <T> withCPU(block: suspend CoroutineScope.() -> T) = withContext(Dispatchers.Default, block)

    fun stopLoading() = model.stopLoading()
}
