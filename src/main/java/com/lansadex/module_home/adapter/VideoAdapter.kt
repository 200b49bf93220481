/*
 * Binds each video row with its title, thumbnail, duration and size, and the edit icon opens a
 * bottom action sheet. The sheet dismisses itself before it opens a delete confirmation or a
 * rename dialog, or before it asks for storage permission to download. Every change goes through
 * PlayerMV. Delete removes the record and then the file on disk. Rename changes the entity and
 * inserts it again. Download runs in the lifecycle scope passed to the adapter.
 */
package com.lansadex.module_home.adapter

import android.Manifest
import android.graphics.Color
import android.view.View
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleCoroutineScope
import com.bumptech.glide.Glide
import com.lansadex.lib_base.adapter.BaseAdAdapter
import com.lansadex.lib_permission.PermissionBuilder
import com.lansadex.module_home.R
import com.lansadex.module_home.databinding.DialogDeleteBinding
import com.lansadex.module_home.databinding.DialogRenameBinding
import com.lansadex.module_home.databinding.DialogVideoEditBinding
import com.lansadex.module_home.databinding.ItemVideoBinding
import com.lansadex.module_home.model.PlayerMV
import com.lansadex.module_home.room.VideoEntity
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import java.io.File
import kotlinx.coroutines.launch

class VideoAdapter(
    private val lifecycleScope: LifecycleCoroutineScope,
    private val model: PlayerMV,
    private val activity: FragmentActivity,
    adTag: String,
) : BaseAdAdapter<VideoEntity>(activity,adTag) {
    override fun getLayoutId() = R.layout.item_video

    override fun onBind(itemView: View, item: VideoEntity, position: Int) {
        ItemVideoBinding.bind(itemView).apply {
            tvTitle.text = item.name
            Glide.with(itemView).load(item.thumbnail).into(iv)
            // videoLength treats length as seconds, and the size is shown as stored with MB
            // appended, so 125 and 12 give "02:05：12MB".
            tvLengthSize.text = "${videoLength(item.length)}：${item.size}MB"
            ivEdit.setOnClickListener {
                CustomDialog.build(object : OnBindView<CustomDialog>(R.layout.dialog_video_edit) {
                    override fun onBind(dialog: CustomDialog, v: View) {
                        DialogVideoEditBinding.bind(v).apply {
                            tvDelete.setOnClickListener {
                                // The sheet is closed before the next dialog is built, so the two
                                // are not stacked.
                                dialog.dismiss()
                                CustomDialog.build(object : OnBindView<CustomDialog>(R.layout.dialog_delete) {
                                    override fun onBind(dialog1: CustomDialog, v: View) {
                                        DialogDeleteBinding.bind(v).apply {
                                            tvCancel.setOnClickListener{dialog1.dismiss()}
                                            tvDelete.setOnClickListener {
                                                // The record is removed through the model first. The
                                                // file at item.path is then deleted only if it still
                                                // exists, and the result of delete is not checked.
                                                model.deleteVideo(item)
                                                if(File(item.path).exists()){
                                                    File(item.path).delete()
                                                }
                                                dialog1.dismiss()
                                            }
                                        }
                                    }
                                }).apply {
                                    maskColor = Color.parseColor("#88000000")
                                }.show()
                            }

                            tvRename.setOnClickListener {
                                dialog.dismiss()
                                CustomDialog.build(object:OnBindView<CustomDialog>(R.layout.dialog_rename){
                                    override fun onBind(dialog1: CustomDialog, v: View) {
                                        DialogRenameBinding.bind(v).apply {
                                            tvCancel.setOnClickListener{dialog1.dismiss()}
                                            tvOk.setOnClickListener {
                                                // Blank or whitespace-only input keeps the dialog
                                                // open with a toast. Otherwise the trimmed text
                                                // overwrites item.name on the same entity that this
                                                // row is bound to.
                                                if(!etRename.editableText.isBlank()) {
                                                    item.name = etRename.editableText.trim().toString()
                                                    // The renamed entity is handed back to the model's
                                                    // insertVideo to store the change.
                                                    model.insertVideo(item)
                                                    dialog1.dismiss()
                                                }else{
                                                    Toast.makeText(itemView.context,"请先输入名字",Toast.LENGTH_SHORT).show()
                                                }
                                            }
                                        }
                                    }
                                }).apply {
                                    maskColor = Color.parseColor("#88000000")
                                }.show()
                            }

                            tvDownload.setOnClickListener {
                                // The download is started only from the onGranted callback of a
                                // MANAGE_EXTERNAL_STORAGE request, and no other outcome is handled
                                // here.
                                PermissionBuilder(Manifest.permission.MANAGE_EXTERNAL_STORAGE).onGranted {
                                    // downloadVideo runs in a coroutine launched on the lifecycle
                                    // scope supplied to the adapter.
                                    lifecycleScope.launch {
                                        model.downloadVideo(itemView.context,item)
                                    }
                                }.build(itemView.context)
                            }
                        }
                    }
                }).apply {
                    // This sheet is bottom-aligned, and it uses the same translucent mask as the
                    // delete and rename dialogs.
                    align=CustomDialog.ALIGN.BOTTOM
                    maskColor = Color.parseColor("#88000000")
                }.show()
            }
        }
    }


    /**
     * Splits the seconds into hours, minutes and seconds, leaves out hours when they are zero, and
     * pads each part to two digits. For example, 3725 gives h=1, m=2, s=5, which is "01:02:05",
     * and 125 gives "02:05".
     */
    private fun videoLength(length: Int): String {
        val h = length / 60 / 60
        val m = length / 60 % 60
        val s = length % 60
        return (if (h == 0) {
            ""
        } else if (h < 10) {
            "0$h:"
        } else {
            "$h:"
        }) + (if (m < 10) {
            "0$m:"
        } else {
            "$m:"
        }) + if (s < 10) {
            "0$s"
        } else {
            "$s"
        }
    }

}
