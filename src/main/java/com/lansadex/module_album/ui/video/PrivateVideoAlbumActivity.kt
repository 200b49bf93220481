/*
 * Shows a private list of videos and a second, multi-select copy of the same list for bulk
 * management. Every user action goes through DialogX dialogs to the shared AlbumViewModel.
 * initAdapter feeds both adapters the same data from model.getVideoDataFlow, so the manage toggle
 * only swaps which adapter is attached to binding.rv. Edits, renames and deletes go through
 * model.updateVideo or model.deleteVideo, and deletes also remove the video and thumbnail files.
 * Password and recovery values are read from and written to MMKVUtils under the keys psd, psdtips
 * and psdtipspsd.
 */
package com.lansadex.module_album.ui.video

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.lansadex.lib_base.adapter.AdapterUtils
import com.lansadex.lib_base.adapter.binding.BaseBindingHolder
import com.lansadex.lib_base.adapter.binding.BindingRvAdapter
import com.lansadex.lib_base.adapter.binding.BindingRvMultiSelectAdapter
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.recycler.hide
import com.lansadex.lib_base.recycler.show
import com.lansadex.lib_base.utils.DialogUtils
import com.lansadex.lib_base.utils.KeyboardUtils
import com.lansadex.lib_base.utils.MMKVUtils
import com.lansadex.lib_base.utils.PictureSelectorUtils
import com.lansadex.lib_permission.PermissionBuilder
import com.lansadex.module_album.R
import com.lansadex.module_album.data.VideoAlbumEntity
import com.lansadex.module_album.databinding.DialogXiangCeDeleteBinding
import com.lansadex.module_album.databinding.DialogXiangCeEditEventBinding
import com.lansadex.module_album.databinding.DialogXiangCePasswordCheckBinding
import com.lansadex.module_album.databinding.DialogXiangCePasswordResetBinding
import com.lansadex.module_album.databinding.DialogXiangCeResetNameBinding
import com.lansadex.module_album.databinding.XcActivityPrivateBinding
import com.lansadex.module_album.databinding.XcItemCardBinding
import com.lansadex.module_album.databinding.XcItemCardEditingBinding
import com.lansadex.module_album.ui.AlbumViewModel
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback
import com.kongzue.dialogx.interfaces.OnBindView
import com.sc.lib_ad.destroyInformationFlowAd
import com.sc.lib_ad.loadInformationFlowAd
import com.dalroto.module_video.ui.BaseFullVideoActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

class PrivateVideoAlbumActivity: BaseActivity<AlbumViewModel, XcActivityPrivateBinding>(XcActivityPrivateBinding::inflate, AlbumViewModel::class.java) {

    /**
     * Read-only list shown by default. Tapping a row plays its video, and the row's edit icon
     * opens the per-item action sheet.
     */
    private lateinit var adapter: BindingRvAdapter<VideoAlbumEntity, XcItemCardBinding>

    /**
     * Selectable copy of the same list, attached to binding.rv only in manage mode. Its selections
     * drive bulk delete.
     */
    private lateinit var editAdapter: BindingRvMultiSelectAdapter<VideoAlbumEntity, XcItemCardEditingBinding>

    /**
     * Asks for all-files access, then lets the user pick up to 9 videos. The picked list is passed
     * to convertVideos off the main thread while a loading indicator is shown.
     */
    private fun add() {
        PermissionBuilder("android.permission.MANAGE_EXTERNAL_STORAGE").onGranted {
            PictureSelectorUtils.pickerPic(this, false, PictureSelectorUtils.SelectType.Video, 9) { list ->
                showLoading("转换中...")
                // Runs on Dispatchers.IO inside lifecycleScope, so the coroutine is cancelled if
                // the activity is destroyed.
                lifecycleScope.launch (Dispatchers.IO) {
                    convertVideos(list, this@PrivateVideoAlbumActivity)
                }
            }
        }.build(this)
    }

    /**
     * Must run before any click handler touches adapter or editAdapter, because both are lateinit;
     * initView calls it first.
     */
    private fun initAdapter() {
        editAdapter = AdapterUtils.createBindingMultiSelectAdapter<VideoAlbumEntity, XcItemCardEditingBinding>()
        editAdapter.setEmptyView(R.layout.xc_item_empty)

        adapter = object : BindingRvAdapter<VideoAlbumEntity, XcItemCardBinding>(){
            override fun onBind(holder: BaseBindingHolder<XcItemCardBinding>, item: VideoAlbumEntity) {
                val binding = holder.binding

                // Glide is bound to the row's ImageView, so when a row is recycled its pending
                // load is replaced by the new item's thumbnail.
                Glide.with(binding.iv)
                    .load(item.imagePath)
                    .into(binding.iv)
                binding.tvName.text = item.fileName
                binding.tvDuration.text = item.duration
                binding.tvSize.text = item.size
                binding.ivEdit.setOnClickListener {
                    showEditEventBinding(item)
                }
            }

            override fun getItemBinding(parent: ViewGroup): XcItemCardBinding {
                return XcItemCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            }
        }
        adapter.setEmptyView(R.layout.xc_item_empty)
        adapter.setOnClickListener {
            BaseFullVideoActivity.start(this, it.videoPath, null)
        }

        // The plain adapter is attached first, which matches tvManage starting in the unselected
        // state.
        binding.rv.adapter = adapter

        // Both adapters receive every emitted list, so switching modes never shows stale data.
        model.getVideoDataFlow(true) {
            adapter.setNewData(it)
            editAdapter.setNewData(it)
        }
    }

    override fun initView() {
        initAdapter()
        // isSelected is read before it is flipped at the end of the handler. false means entering
        // manage mode: accent colour, edit bar shown and editAdapter attached. true means leaving
        // it and restoring the plain adapter.
        binding.tvManage.setOnClickListener {
            if(it.isSelected){
                binding.tvManage.text = "管理"
                binding.tvManage.setTextColor(Color.parseColor("#333333"))
                binding.layoutEdit.hide()
                binding.rv.adapter = adapter
            }else{
                binding.tvManage.text = "完成"
                binding.tvManage.setTextColor(Color.parseColor("#7389FF"))
                binding.layoutEdit.show()
                binding.rv.adapter = editAdapter
            }
            it.isSelected = !it.isSelected
        }
        binding.tvAdd.setOnClickListener {
            add()
        }
        // Uses the same read-then-flip pattern as tvManage: the first tap selects every item and
        // the next tap clears the selection.
        binding.tvSelect.setOnClickListener {
            if(it.isSelected){
                editAdapter.clearSelections()
            }else {
                editAdapter.selectAll()
            }
            it.isSelected = !it.isSelected
        }
        binding.tvDelete.setOnClickListener {
            // getSelectedItems returns a map, so only its values, the entities, are passed on. The
            // list argument picks the bulk overload of showDeleteBinding.
            showDeleteBinding(editAdapter.getSelectedItems().values.toList())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        destroyInformationFlowAd()
    }

    /**
     * The feed ad is loaded into adFlow on every resume and torn down only in onDestroy.
     */
    override fun onResume() {
        super.onResume()
        loadInformationFlowAd(binding.adFlow)
    }

    /**
     * Modal password gate. callback runs only after a non-empty input equals the stored psd value;
     * an empty or wrong entry shows a toast and keeps the dialog open. Forget closes this dialog
     * and opens the reset dialog instead.
     */
    private fun showCheckPasswordBinding(callback: () -> Unit) {
        CustomDialog.show(object : OnBindView<CustomDialog>(R.layout.dialog_xiang_ce_password_check) {
            override fun onBind(dialog: CustomDialog, v: View) {
                val binding = DialogXiangCePasswordCheckBinding.bind(v)
                val holder = DialogUtils.DialogHolder { dialog.dismiss() }
                binding.tvForget.setOnClickListener {
                    holder.dismiss()
                    showResetPasswordBinding()
                }
                binding.tvCancel.setOnClickListener {
                    holder.dismiss()
                }
                binding.tvOk.setOnClickListener {
                    KeyboardUtils.hideKeyboard(this@PrivateVideoAlbumActivity)
                    val psd = binding.etvPassword0.text.toString()
                    val p = MMKVUtils.get("psd", "")
                    if (psd.isEmpty()) {
                        showToast("请输入密码")
                        return@setOnClickListener
                    }
                    if(psd != p){
                        showToast("密码错误")
                        return@setOnClickListener
                    }
                    holder.dismiss()
                    callback()
                }
            }
        }).setDialogLifecycleCallback(object : DialogLifecycleCallback<CustomDialog>() {})
            .setCancelable(false)
            .setMaskColor(Color.parseColor("#77000000"))
    }

    /**
     * Bottom sheet of per-item actions. Each button dismisses the sheet before opening the next
     * dialog or calling the model, so only one dialog is up at a time.
     */
    fun showEditEventBinding(entity: VideoAlbumEntity) {
        CustomDialog.show(object : OnBindView<CustomDialog>(R.layout.dialog_xiang_ce_edit_event) {
            override fun onBind(dialog: CustomDialog, v: View) {
                val binding = DialogXiangCeEditEventBinding.bind(v)
                val holder = DialogUtils.DialogHolder { dialog.dismiss() }
                binding.tvMove.text = "移至视频列表"
                binding.tvMove.setOnClickListener {
                    holder.dismiss()
                    // The entity is copied with simi inverted rather than changed in place, and
                    // the copy is handed to model.updateVideo.
                    model.updateVideo(entity.copy(simi = !entity.simi))
                }
                binding.tvReset.setOnClickListener {
                    holder.dismiss()
                    showResetNameBinding(entity)
                }
                binding.tvDelete.setOnClickListener {
                    holder.dismiss()
                    showDeleteBinding(entity)
                }
            }
        }).setDialogLifecycleCallback(object : DialogLifecycleCallback<CustomDialog>() {})
            .setCancelable(true)
            .setMaskColor(Color.parseColor("#77000000"))
            .setAlign(CustomDialog.ALIGN.BOTTOM)
    }

    /**
     * Pre-fills the current name, and OK writes only if the text differs. For example, leaving
     * "clip.mp4" unchanged just closes the dialog without calling the model.
     */
    fun showResetNameBinding(entity: VideoAlbumEntity) {
        CustomDialog.show(object : OnBindView<CustomDialog>(R.layout.dialog_xiang_ce_reset_name) {
            override fun onBind(dialog: CustomDialog, v: View) {
                val binding = DialogXiangCeResetNameBinding.bind(v)
                val holder = DialogUtils.DialogHolder { dialog.dismiss() }
                binding.etvName.setText(entity.fileName)
                binding.tvCancel.setOnClickListener {
                    holder.dismiss()
                }
                binding.tvOk.setOnClickListener {
                    val name = binding.etvName.text.toString()
                    if (name != entity.fileName) {
                        model.updateVideo(entity.copy(fileName = name))
                    }
                    holder.dismiss()
                }
            }
        }).setDialogLifecycleCallback(object : DialogLifecycleCallback<CustomDialog>() {})
            .setCancelable(false)
            .setMaskColor(Color.parseColor("#77000000"))
    }

    /**
     * Single-item delete. On OK the dialog closes, the video and thumbnail files are removed, then
     * the record is deleted through the model. File.delete returns false instead of throwing when
     * a file is missing, so the record is deleted either way.
     */
    private fun showDeleteBinding(entity: VideoAlbumEntity) {
        CustomDialog.show(object : OnBindView<CustomDialog>(R.layout.dialog_xiang_ce_delete) {
            override fun onBind(dialog: CustomDialog, v: View) {
                val binding = DialogXiangCeDeleteBinding.bind(v)
                val holder = DialogUtils.DialogHolder { dialog.dismiss() }
                binding.tvCancel.setOnClickListener {
                    holder.dismiss()
                }
                binding.tvOk.setOnClickListener {
                    holder.dismiss()
                    File(entity.videoPath).delete()
                    File(entity.imagePath).delete()
                    model.deleteVideo(entity)
                }
            }
        }).setDialogLifecycleCallback(object : DialogLifecycleCallback<CustomDialog>() {})
            .setCancelable(false)
            .setMaskColor(Color.parseColor("#77000000"))
    }

    /**
     * Bulk delete. The dialog stays open under a loading indicator while launchIO runs the work:
     * all files are removed first, then each record. Only after that, inside launchMain, are the
     * dialog and loader closed. An empty list goes through the same path and simply closes the
     * dialog.
     */
    private fun showDeleteBinding(entities: List<VideoAlbumEntity>) {
        CustomDialog.show(object : OnBindView<CustomDialog>(R.layout.dialog_xiang_ce_delete) {
            override fun onBind(dialog: CustomDialog, v: View) {
                val binding = DialogXiangCeDeleteBinding.bind(v)
                val holder = DialogUtils.DialogHolder { dialog.dismiss() }
                binding.tvCancel.setOnClickListener {
                    holder.dismiss()
                }
                binding.tvOk.setOnClickListener {
                    showLoading()
                    launchIO {
                        entities.forEach {
                            File(it.videoPath).delete()
                            File(it.imagePath).delete()
                        }
                        entities.forEach { model.deleteVideo(it) }
                        launchMain {
                            holder.dismiss()
                            stopLoading()
                        }
                    }
                }
            }
        }).setDialogLifecycleCallback(object : DialogLifecycleCallback<CustomDialog>() {})
            .setCancelable(false)
            .setMaskColor(Color.parseColor("#77000000"))
    }

    /**
     * Recovery flow. The hint stored under psdtips labels the question, with a fixed fallback
     * text. psd is overwritten only when the answer matches psdtipspsd, the new password is
     * non-empty and both new entries match.
     */
    fun showResetPasswordBinding() {
        CustomDialog.show(object : OnBindView<CustomDialog>(R.layout.dialog_xiang_ce_password_reset) {
            override fun onBind(dialog: CustomDialog, v: View) {
                val binding = DialogXiangCePasswordResetBinding.bind(v)
                val holder = DialogUtils.DialogHolder { dialog.dismiss() }
                binding.tvTip.text = MMKVUtils.get("psdtips", "密保答案")
                binding.tvCancel.setOnClickListener {
                    holder.dismiss()
                }
                binding.tvOk.setOnClickListener {
                    KeyboardUtils.hideKeyboard(this@PrivateVideoAlbumActivity)
                    val answer = MMKVUtils.get("psdtipspsd", "")
                    val input = binding.etvTipPassword.text.toString()
                    val newPassword = binding.etvPassword0.text.toString()
                    val confirmPassword = binding.etvPassword1.text.toString()
                    // Checks run in order and stop at the first failure. For example, a correct
                    // answer with new "1234" and confirm "1243" shows the mismatch toast and
                    // leaves the dialog open.
                    if (input.isEmpty() || answer != input) {
                        showToast("密保答案不正确，请确认")
                    } else if (newPassword.isEmpty()) {
                        showToast("请输入新密码")
                    } else if (newPassword != confirmPassword) {
                        showToast("两次密码输入不一致，请确认")
                    } else {
                        MMKVUtils.save("psd", newPassword)
                        holder.dismiss()
                    }
                }
            }
        }).setDialogLifecycleCallback(object : DialogLifecycleCallback<CustomDialog>() {})
            .setCancelable(false)
            .setMaskColor(Color.parseColor("#77000000"))
    }

    /**
     * lazy defers reading filesDir until first use, because the activity's base context is not
     * attached yet while its properties are initialised. It resolves to the app's files directory
     * plus /video.
     */
    val videoPath: String by lazy {
        filesDir.path + File.separator + "video"
    }

    /**
     * Resolved lazily for the same reason as videoPath, giving the files directory plus
     * /thumbnail.
     */
    val thumbnailPath: String by lazy {
        filesDir.path + File.separator + "thumbnail"
    }

}
