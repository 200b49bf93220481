package com.lansadex.lib_base.app

import android.widget.Toast
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.ThreadUtils
import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog

/**
 * Toasts and the loading dialog may be asked for from any thread; they are shown on the main one.
 */
open class BaseViewModel : ViewModel() {

    fun showToast(msg: String) = ThreadUtils.runOnUiThread {
        // Uses the application, so the toast outlives the page that asked for it;
        // BaseApplication.application must be set by then.
        Toast.makeText(BaseApplication.application!!, msg, Toast.LENGTH_SHORT).show()
    }

    fun showLoading(msg: String) = ThreadUtils.runOnUiThread { WaitDialog.show(msg) }

    fun showLoading(msg: String, progress: Float) = ThreadUtils.runOnUiThread { WaitDialog.show(msg, progress) }

    fun showSuccess(msg: String) = ThreadUtils.runOnUiThread { TipDialog.show(msg, WaitDialog.TYPE.SUCCESS) }

    fun showError(msg: String) = ThreadUtils.runOnUiThread { TipDialog.show(msg, WaitDialog.TYPE.ERROR) }

    /**
     * Closes the wait dialog that showLoading opened.
     */
    fun stopLoading() = ThreadUtils.runOnUiThread { WaitDialog.dismiss() }
}
