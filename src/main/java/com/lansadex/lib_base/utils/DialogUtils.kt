package com.lansadex.lib_base.utils

import android.graphics.Color
import android.view.View
import androidx.viewbinding.ViewBinding
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView

object DialogUtils {

    /** Closes the dialog that it was made for. */
    class DialogHolder(private val onDismiss: () -> Unit) {
        fun dismiss() = onDismiss()
    }

    /**
     * Calls the binding class's static bind(View), which every generated view binding has.
     */
    inline fun <reified VB : ViewBinding> bind(view: View): VB =
        VB::class.java.getMethod("bind", View::class.java).invoke(null, view) as VB

    /** Shows the layout as a dialog and hands its binding and a holder that closes it to the block. */
    inline fun <reified VB : ViewBinding> createCustomDialog(layoutId: Int, crossinline block: (VB, DialogHolder) -> Unit): CustomDialog =
        CustomDialog.show(object : OnBindView<CustomDialog>(layoutId) {
            // The binding is made from the dialog's inflated view each time it is bound.
            override fun onBind(dialog: CustomDialog, v: View) = block(bind(v), DialogHolder { dialog.dismiss() })
        }).setMaskColor(Color.parseColor("#77000000"))
}
