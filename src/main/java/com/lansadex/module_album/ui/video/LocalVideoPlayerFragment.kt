/*
 * Shows the user's imported videos as cards and lets them import, open, rename, delete and move
 * items, with a password dialog in front of a separate private album screen. Import asks for
 * storage permission, opens the picker, then on an IO coroutine converts each picked file into
 * app-internal storage, grabs one frame as a thumbnail, builds a VideoAlbumEntity and hands the
 * batch to AlbumViewModel. The list is never edited directly: it is redrawn from the model's data
 * flow through diffData. The password, its hint and the security answer live in MMKV under "psd",
 * "psdtips" and "psdtipspsd", which the create, check and reset dialogs read and write.
 */
package com.lansadex.module_album.ui.video

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.lansadex.lib_base.adapter.AdapterUtils
import com.lansadex.lib_base.adapter.binding.BaseBindingHolder
import com.lansadex.lib_base.adapter.binding.BindingRvAdapter
import com.lansadex.lib_base.app.BaseFragment
import com.lansadex.lib_base.recycler.goActivity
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
import com.lansadex.module_album.databinding.DialogXiangCePasswordSettingBinding
import com.lansadex.module_album.databinding.DialogXiangCeResetNameBinding
import com.lansadex.module_album.databinding.XcFragmentAlbumBinding
import com.lansadex.module_album.databinding.XcItemCardBinding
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

/**
 * Binding and view model are created by BaseFragment from the inflate reference and the class
 * passed here; later code reaches them as binding and model.
 */
class LocalVideoPlayerFragment : BaseFragment<AlbumViewModel, XcFragmentAlbumBinding>(
    XcFragmentAlbumBinding::inflate, AlbumViewModel::class.java
) {

    /**
     * Assigned in initAdapter, which initView calls before any click handler or flow callback can
     * read it.
     */
    private lateinit var adapter: BindingRvAdapter<VideoAlbumEntity, XcItemCardBinding>
    /**
     * Lazy because requireContext throws until the fragment is attached; converted copies go into
     * a "video" folder under the app's internal files directory.
     */
    private val videoPath: String by lazy { requireContext().filesDir.path + File.separator + "video" }
    /**
     * Same lazy rule; thumbnails get their own "thumbnail" folder beside the video folder.
     */
    private val thumbnailPath: String by lazy { requireContext().filesDir.path + File.separator + "thumbnail" }
    override fun initView() {
        setTopView(binding.tvTitle)
        initAdapter()
        binding.layoutJiamixiangce.setOnClickListener {
            // A blank stored password means none has been set yet, so the tap offers to create
            // one; after creating it the user has to tap again to pass the check and open the
            // private album.
            if (MMKVUtils.get("psd", "").isBlank()) showCreatePasswordBinding()
            else showCheckPasswordBinding({
                goActivity(PrivateVideoAlbumActivity::class.java)
            })
        }
        binding.layoutImport.setOnClickListener {
            import()
        }
    }

    /**
     * Import pipeline: permission, then picker, then per-file conversion and thumbnail extraction,
     * then one batched insert through the model.
     */
    private fun import() {
        val activity = requireActivity()
        // The picker is only opened from onGranted; if permission is refused nothing further
        // happens.
        PermissionBuilder("android.permission.MANAGE_EXTERNAL_STORAGE").onGranted {
            // The callback's list holds path strings, since each is wrapped in File(it) and placed
            // into command strings.
            PictureSelectorUtils.pickerPic(activity, false, PictureSelectorUtils.SelectType.Video, 9) {
                showLoading("转换中...")
                // Conversion and file work block, so they run off the main thread; stopLoading is
                // called from the same coroutine once the loop ends.
                lifecycleScope.launch(Dispatchers.IO) {
                    val list = ArrayList<VideoAlbumEntity>()
                    // Labelled so that return@forEach skips only the current file, acting like
                    // continue; later files are still processed.
                    it.forEach forEach@{
                        /* 转换视频 */
                        val videoOutPath = videoPath + File.separator + File(it).name
                        // mkdirs runs on each pass if needed; the next line checks exists again
                        // because mkdirs can fail without throwing.
                        if (File(videoPath).exists().not()) File(videoPath).mkdirs()
                        // The file is skipped when the folder is still missing or frameCommand
                        // returns false; no entity is built for it.
                        if (File(videoPath).exists()
                                .not() || frameCommand(
                                "-i $it -c:v mpeg4 -b:v 2400k $videoOutPath",
                                0.5,
                                2
                            ).not()
                        ) {
                            showToast("转换失败$it --------\n$videoOutPath")
                            return@forEach
                        }
                        /* 提取指定图片 */
                        val imageOutPath = thumbnailPath + File.separator + File(it).nameWithoutExtension + ".jpg"
                        if (File(thumbnailPath).exists().not()) File(thumbnailPath).mkdirs()
                        // The thumbnail frame is taken from the original source path, not from the
                        // converted copy.
                        if (File(thumbnailPath).exists()
                                .not() || frameCommand(
                                "-i $it -vframes 1 -ss 2 -ss 2 $imageOutPath",
                                0.5,
                                3
                            ).not()
                        ) {
                            showToast("提取图片失败$it --------\n$imageOutPath")
                            return@forEach
                        }
                        /* 保存数据到数据库 */
                        list.add(
                            VideoAlbumEntity(
                                null,
                                imagePath = imageOutPath,
                                videoPath = videoOutPath,
                                fileName = File(it).name,
                                duration = String.format(
                                    "%.2f 分钟", getVideoDuration(it) / 60.0
                                ),
                                size = String.format(
                                    "%.2f MB", getFileSize(it) / 1024.0 / 1024.0
                                ),
                                simi = false,
                                date = getToday()
                            )
                        )
                    }
                    // Only a non-empty batch reaches the model; loading is stopped whether every
                    // file, some or none succeeded.
                    if (list.isNotEmpty()) model.addVideo(list)
                    stopLoading()
                }
            }
        }.build(activity)
    }

    /**
     * The ad is torn down when the fragment is destroyed and loaded again on every resume into
     * binding.ad.
     */
    override fun onDestroy() {
        super.onDestroy()
        destroyInformationFlowAd()
    }

    override fun onResume() {
        super.onResume()
        loadInformationFlowAd(binding.ad)
    }


    /**
     * Builds the card adapter, wires row taps and subscribes to the model's video list; the
     * adapter shows xc_item_empty when the list is empty.
     */
    private fun initAdapter() {
        adapter = object : BindingRvAdapter<VideoAlbumEntity, XcItemCardBinding>() {
            override fun onBind(
                holder: BaseBindingHolder<XcItemCardBinding>, item: VideoAlbumEntity
            ) {
                holder.binding.apply {
                    // Glide is bound to the ImageView, so the load follows that view's lifecycle
                    // and recycled rows get the new thumbnail.
                    Glide.with(iv).load(item.imagePath).into(iv)
                    tvName.text = item.fileName
                    tvDuration.text = item.duration
                    tvSize.text = item.size
                    // The edit icon opens the action dialog for this row; a tap on the row itself
                    // opens the player.
                    ivEdit.setOnClickListener {
                        showEditEventBinding(item)
                    }
                }

            }

            override fun getItemBinding(parent: ViewGroup): ViewBinding {
                return AdapterUtils.inflateBinding<XcItemCardBinding>(parent)
            }
        }.apply { setEmptyView(R.layout.xc_item_empty) }

        // Plays the converted copy stored in videoPath, not the originally picked file.
        adapter.setOnClickListener {
            BaseFullVideoActivity.start(requireActivity(), it.videoPath, null)
        }
        binding.rv.adapter = adapter
        // Each emitted list is diffed into the adapter, so inserts, updates and deletes made
        // through the model refresh the cards without manual notify calls.
        model.getVideoDataFlow(false) {
            adapter.diffData(it)

        }

    }

    /**
     * Runs callback only after the typed text matches the stored "psd"; the forget link swaps this
     * dialog for the reset dialog.
     */
    private fun showCheckPasswordBinding(callback: () -> Unit) {
        CustomDialog.show(object : OnBindView<CustomDialog>(R.layout.dialog_xiang_ce_password_check) {
            override fun onBind(dialog: CustomDialog, v: View) {
                val binding = DialogUtils.bind<DialogXiangCePasswordCheckBinding>(v)
                // Wraps the dialog's dismiss so each button can close it the same way.
                val holder = DialogUtils.DialogHolder { dialog.dismiss() }
                binding.tvForget.setOnClickListener {
                    holder.dismiss()
                    showResetPasswordBinding()

                }
                binding.tvCancel.setOnClickListener {
                    holder.dismiss()
                }
                // Empty input and a wrong password each show a toast and keep the dialog open;
                // only an exact match dismisses and continues.
                binding.tvOk.setOnClickListener {
                    KeyboardUtils.hideKeyboard(requireActivity())
                    val dbpsd = binding.etvPassword0.text.toString()
                    val realpsd = MMKVUtils.get("psd", "")
                    if (dbpsd.isEmpty()) showToast("请输入密码")
                    else if (dbpsd != realpsd) showToast("密码错误")
                    else {
                        holder.dismiss()
                        callback()
                    }
                }

            }

        }).setDialogLifecycleCallback(object : DialogLifecycleCallback<CustomDialog>() {}).setCancelable(false)
            .setMaskColor(Color.parseColor("#77000000"))
    }

    /**
     * Bottom sheet with three actions; each one dismisses this sheet first, then either updates
     * the model or opens the next dialog.
     */
    private fun showEditEventBinding(itemData: VideoAlbumEntity) {
        CustomDialog.show(object : OnBindView<CustomDialog>(R.layout.dialog_xiang_ce_edit_event) {
            override fun onBind(dialog: CustomDialog, v: View) {
                val binding = DialogUtils.bind<DialogXiangCeEditEventBinding>(v)
                val holder = DialogUtils.DialogHolder { dialog.dismiss() }
                binding.tvMove.text = "移至私密相册"
                binding.tvMove.setOnClickListener {
                    holder.dismiss()
                    // Flips simi on a copy that keeps every other field, and the change is saved
                    // through updateVideo.
                    model.updateVideo(itemData.copy(simi = itemData.simi.not()))
                }
                binding.tvReset.setOnClickListener {
                    holder.dismiss()
                    showResetNameBinding(itemData)
                }
                binding.tvDelete.setOnClickListener {
                    holder.dismiss()
                    showDeleteBinding(itemData)
                }

            }

        }).setDialogLifecycleCallback(object : DialogLifecycleCallback<CustomDialog>() {}).setCancelable(true)
            .setMaskColor(Color.parseColor("#77000000")).setAlign(CustomDialog.ALIGN.BOTTOM)
    }

    /**
     * Prefills the current name; confirming with unchanged text dismisses without calling the
     * model.
     */
    private fun showResetNameBinding(itemData: VideoAlbumEntity) {
        CustomDialog.show(object : OnBindView<CustomDialog>(R.layout.dialog_xiang_ce_reset_name) {
            override fun onBind(dialog: CustomDialog, v: View) {
                val binding = DialogUtils.bind<DialogXiangCeResetNameBinding>(v)
                val holder = DialogUtils.DialogHolder { dialog.dismiss() }
                binding.etvName.setText(itemData.fileName)
                binding.tvCancel.setOnClickListener {
                    holder.dismiss()

                }
                binding.tvOk.setOnClickListener {
                    val name = binding.etvName.text.toString()
                    if (name != itemData.fileName) {
                        model.updateVideo(itemData.copy(fileName = name))
                    }
                    holder.dismiss()
                }

            }

        }).setDialogLifecycleCallback(object : DialogLifecycleCallback<CustomDialog>() {}).setCancelable(false)
            .setMaskColor(Color.parseColor("#77000000"))
    }

    /**
     * On confirm removes both the converted video and the thumbnail from disk, then the row
     * through the model.
     */
    private fun showDeleteBinding(itemData: VideoAlbumEntity) {
        CustomDialog.show(object : OnBindView<CustomDialog>(R.layout.dialog_xiang_ce_delete) {
            override fun onBind(dialog: CustomDialog, v: View) {
                val binding = DialogUtils.bind<DialogXiangCeDeleteBinding>(v)
                val holder = DialogUtils.DialogHolder { dialog.dismiss() }
                binding.tvCancel.setOnClickListener {
                    holder.dismiss()
                }
                binding.tvOk.setOnClickListener {
                    holder.dismiss()
                    // The results of both deletes are ignored, so the row is removed from the
                    // model even if a file stays on disk.
                    File(itemData.videoPath).delete()
                    File(itemData.imagePath).delete()
                    model.deleteVideo(itemData)
                }

            }

        }).setDialogLifecycleCallback(object : DialogLifecycleCallback<CustomDialog>() {}).setCancelable(false)
            .setMaskColor(Color.parseColor("#77000000"))
    }

    /**
     * First-time password setup; all three values are saved together only when every check passes.
     */
    private fun showCreatePasswordBinding() {
        CustomDialog.show(object :
            OnBindView<CustomDialog>(R.layout.dialog_xiang_ce_password_setting) {
            override fun onBind(dialog: CustomDialog, v: View) {
                val binding = DialogUtils.bind<DialogXiangCePasswordSettingBinding>(v)
                val holder = DialogUtils.DialogHolder { dialog.dismiss() }
                // Local to this dialog instance: an empty security answer is rejected once with a
                // warning, and a second tap on OK with it still empty saves anyway.
                var showOnce = false
                binding.tvCancel.setOnClickListener {
                    holder.dismiss()

                }
                binding.tvOk.setOnClickListener {
                    KeyboardUtils.hideKeyboard(requireActivity())
                    val dbpsd0 = binding.etvPassword0.text.toString()
                    val dbpsd1 = binding.etvPassword1.text.toString()
                    val dbtips = binding.etvTip.text.toString()
                    val dbtipspsd = binding.etvTipPassword.text.toString()
                    if (dbpsd0.isEmpty()) showToast("请输入密码")
                    else if (dbpsd0 != dbpsd1) showToast("两次密码输入不一致，请确认")
                    else if (dbtipspsd.isEmpty() && showOnce.not()) {
                        showToast("密保答案用于找回密码，请确认是否为空")
                        showOnce = true
                    }
                    else {
                        // Hint and answer are stored as typed; the reset dialog later shows the
                        // hint and compares the answer.
                        MMKVUtils.save("psd", dbpsd0)
                        MMKVUtils.save("psdtips", dbtips)
                        MMKVUtils.save("psdtipspsd", dbtipspsd)
                        holder.dismiss()
                    }
                }

            }

        }).setDialogLifecycleCallback(object : DialogLifecycleCallback<CustomDialog>() {}).setCancelable(false)
            .setMaskColor(Color.parseColor("#77000000"))
    }

    /**
     * Recovery by security answer; on success it replaces only the password.
     */
    private fun showResetPasswordBinding() {
        CustomDialog.show(object :
            OnBindView<CustomDialog>(R.layout.dialog_xiang_ce_password_reset) {
            override fun onBind(dialog: CustomDialog, v: View) {
                val binding = DialogUtils.bind<DialogXiangCePasswordResetBinding>(v)
                val holder = DialogUtils.DialogHolder { dialog.dismiss() }
                // Falls back to the label "密保答案" when no hint was saved.
                binding.tvTip.text = MMKVUtils.get("psdtips", "密保答案")
                binding.tvCancel.setOnClickListener {
                    holder.dismiss()

                }
                binding.tvOk.setOnClickListener {
                    KeyboardUtils.hideKeyboard(requireActivity())
                    val realPsd = MMKVUtils.get("psdtipspsd", "")
                    val dbpsd = binding.etvTipPassword.text.toString()
                    val newPsd = binding.etvPassword0.text.toString()
                    val newPsd2 = binding.etvPassword1.text.toString()
                    // An empty answer is always refused, whatever is stored; the new password is
                    // checked only after the answer matches.
                    if (dbpsd.isEmpty() || realPsd != dbpsd) showToast("密保答案不正确，请确认")
                    else if (newPsd.isEmpty()) showToast("请输入新密码")
                    else if (newPsd != newPsd2) showToast("两次密码输入不一致，请确认")
                    else {
                        // Only "psd" is overwritten; the saved hint and answer stay in place for
                        // later resets.
                        MMKVUtils.save("psd", newPsd)
                        holder.dismiss()
                    }
                }

            }

        }).setDialogLifecycleCallback(object : DialogLifecycleCallback<CustomDialog>() {}).setCancelable(false)
            .setMaskColor(Color.parseColor("#77000000"))
    }
}
