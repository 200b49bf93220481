/*
 * Shows the user's imported videos in a list, imports new ones and offers rename and delete.
 * Entities come from the view model's flow and are diffed into a bound adapter; tapping a card
 * opens full-screen playback, and its edit icon opens a bottom dialog that leads to the rename or
 * delete dialog. Importing asks for a storage permission, lets the user pick videos, then copies
 * them on an IO coroutine while ImportProgressListener writes a JPEG thumbnail and adds each
 * entity to the model as its copy finishes. The loading indicator stays up from selection until
 * the listener reports overall success.
 */
package com.lansadex.module_album.ui.player

import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.lansadex.lib_base.adapter.binding.BaseBindingHolder
import com.lansadex.lib_base.adapter.binding.BindingRvAdapter
import com.lansadex.lib_base.adapter.listener.OnItemClickListener
import com.lansadex.lib_base.app.BaseFragment
import com.lansadex.lib_base.listener.SaveFilesProgressListener
import com.lansadex.lib_base.recycler.hide
import com.lansadex.lib_base.utils.DialogUtils
import com.lansadex.lib_base.utils.MediaUtils
import com.lansadex.lib_base.utils.PicSelector
import com.lansadex.lib_base.utils.PictureSelectorUtils
import com.lansadex.lib_permission.PermissionBuilder
import com.lansadex.module_album.R
import com.lansadex.module_album.data.VideoAlbumEntity
import com.lansadex.module_album.databinding.DialogXiangCeDeleteBinding
import com.lansadex.module_album.databinding.DialogXiangCeEditEventBinding
import com.lansadex.module_album.databinding.DialogXiangCeResetNameBinding
import com.lansadex.module_album.databinding.XcFragmentPlayer2Binding
import com.lansadex.module_album.databinding.XcItemCardBinding
import com.lansadex.module_album.ui.AlbumViewModel
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback
import com.kongzue.dialogx.interfaces.OnBindView
import com.sc.lib_ad.destroyInformationFlowAd
import com.sc.lib_ad.loadInformationFlowAd
import com.dalroto.module_video.ui.BaseFullVideoActivity
import java.io.File
import java.io.FileOutputStream
import java.lang.reflect.Method

class Player2Fragment : BaseFragment<AlbumViewModel, XcFragmentPlayer2Binding>(
    XcFragmentPlayer2Binding::inflate,
    AlbumViewModel::class.java
) {

    /**
     * Assigned in initAdapter, which initView runs first, so later uses such as the data flow
     * callback find it set.
     */
    private lateinit var adapter: BindingRvAdapter<VideoAlbumEntity, XcItemCardBinding>

    private val videoPath by lazy {
        requireContext().filesDir.path + File.separator + "video"
    }
    /**
     * Directory handed to toVideoAlbumEntity for each picked file; ImportProgressListener creates
     * the parent of each entity's imagePath if it is missing.
     */
    private val thumbnailPath by lazy {
        requireContext().filesDir.path + File.separator + "thumbnail"
    }

    override fun initView() {
        initAdapter()
        binding.tvImport.setOnClickListener {
            import()
        }
    }

    override fun onResume() {
        super.onResume()
        // The ad is loaded on every resume and released only in onDestroy.
        loadInformationFlowAd(binding.ad)
    }

    override fun onDestroy() {
        super.onDestroy()
        destroyInformationFlowAd()
    }


    private fun import() {
        // Picking only starts inside onGranted, so a refused permission leaves nothing selected
        // and no loading shown.
        PermissionBuilder("android.permission.MANAGE_EXTERNAL_STORAGE")
            .onGranted {
                PicSelector.Build(requireContext())
                    .selectType(PictureSelectorUtils.SelectType.Video)
                    .setResultsListener {
                        // Shown at once because copying runs off the main thread;
                        // ImportProgressListener replaces the text in onStart and hides it in
                        // onSuccess.
                        showLoading("转换中...")
                        launchIO {
                            // Keys must equal the outputPath the copy later reports, or
                            // onCopySuccess finds no entity and saves nothing for that file. With
                            // associate, if two picked files share an importPath, the later file's
                            // entity is the one kept.
                            it.importFilesBlock(ImportProgressListener(it.associate { file ->
                                file.importPath() to file.toVideoAlbumEntity(thumbnailPath)
                            }))
                        }
                    }
                    .build()
            }
            .build(requireActivity())

    }


    private fun initAdapter() {
        adapter = object : BindingRvAdapter<VideoAlbumEntity, XcItemCardBinding>() {
            override fun onBind(holder: BaseBindingHolder<XcItemCardBinding>, item: VideoAlbumEntity) {
                holder.binding.run {
                    // Glide is bound to the ImageView, so its request follows that view as holders
                    // are reused.
                    Glide.with(iv).load(item.imagePath).into(iv)
                    tvName.text = item.fileName
                    tvDuration.text = item.duration
                    tvSize.text = item.size

                    ivEdit.setOnClickListener {
                        showEditEventBinding(item)
                    }
                }
            }

            // Inflates the item binding through its generated static inflate method
            override fun getItemBinding(parent: ViewGroup): ViewBinding {
                val method: Method = XcItemCardBinding::class.java.getMethod(
                    "inflate",
                    LayoutInflater::class.java,
                    ViewGroup::class.java,
                    Boolean::class.javaPrimitiveType
                )
                // The receiver is null because inflate is static, and attachToParent is false so
                // the RecyclerView attaches the row itself.
                return method.invoke(null, LayoutInflater.from(parent.context), parent, false) as XcItemCardBinding
            }
        }.apply {
            // Shown by the adapter in place of rows when the list has no items.
            setEmptyView(R.layout.xc_item_empty)
        }

        adapter.setOnClickListener(OnItemClickListener<VideoAlbumEntity> {
            // Plays the stored copy at videoPath, not the original picked uri.
            BaseFullVideoActivity.start(requireActivity(), it.videoPath, null)
        })

        binding.rv.run {
            // The qualified this is needed because inside run the name adapter would resolve to
            // the RecyclerView's own property.
            adapter = this@Player2Fragment.adapter
        }
        // Each list the flow emits is diffed against the current one, so imports, renames and
        // deletes appear without a manual refresh.
        model.getVideoDataFlow(false) {
            adapter.diffData(it)
        }


    }

    internal fun showEditEventBinding(entity: VideoAlbumEntity) {
        CustomDialog
            .show(object : OnBindView<CustomDialog>(R.layout.dialog_xiang_ce_edit_event) {
                override fun onBind(dialog: CustomDialog, v: View) {
                    val dialogBinding = DialogXiangCeEditEventBinding.bind(v)
                    val holder = DialogUtils.DialogHolder { dialog.dismiss() }
                    dialogBinding.run {
                        // Only rename and delete are offered here; the move option is hidden.
                        tvMove.hide()
                        tvReset.setOnClickListener {
                            // The edit dialog closes before the next one opens, so only one dialog
                            // is on screen at a time.
                            holder.dismiss()
                            showResetNameBinding(entity)
                        }
                        tvDelete.setOnClickListener {
                            holder.dismiss()
                            showDeleteBinding(entity)
                        }
                    }
                }
            })
            .setDialogLifecycleCallback(object : DialogLifecycleCallback<CustomDialog>() {})
            .setCancelable(true)
            .setMaskColor(Color.parseColor("#77000000"))
            .setAlign(CustomDialog.ALIGN.BOTTOM)
    }

    internal fun showResetNameBinding(entity: VideoAlbumEntity) {
        CustomDialog
            .show(object : OnBindView<CustomDialog>(R.layout.dialog_xiang_ce_reset_name) {
                override fun onBind(dialog: CustomDialog, v: View) {
                    val dialogBinding = DialogXiangCeResetNameBinding.bind(v)
                    val holder = DialogUtils.DialogHolder { dialog.dismiss() }
                    dialogBinding.run {
                        etvName.setText(entity.fileName)
                        tvCancel.setOnClickListener {
                            holder.dismiss()
                        }
                        tvOk.setOnClickListener {
                            val name = etvName.text.toString()
                            // A copy with the new name is saved only when the text changed; for
                            // example, confirming "clip" unchanged writes nothing.
                            if (name != entity.fileName) {
                                model.updateVideo(entity.copy(fileName = name))
                            }
                            holder.dismiss()
                        }
                    }
                }
            })
            .setDialogLifecycleCallback(object : DialogLifecycleCallback<CustomDialog>() {})
            .setCancelable(false)
            .setMaskColor(Color.parseColor("#77000000"))
    }

    internal fun showDeleteBinding(entity: VideoAlbumEntity) {
        CustomDialog
            .show(object : OnBindView<CustomDialog>(R.layout.dialog_xiang_ce_delete) {
                override fun onBind(dialog: CustomDialog, v: View) {
                    val dialogBinding = DialogXiangCeDeleteBinding.bind(v)
                    val holder = DialogUtils.DialogHolder { dialog.dismiss() }
                    dialogBinding.run {
                        tvCancel.setOnClickListener {
                            holder.dismiss()
                        }
                        tvOk.setOnClickListener {
                            holder.dismiss()
                            // Both stored files are removed before the record, so the list drops
                            // the entry once the model's flow emits again.
                            File(entity.videoPath).delete()
                            File(entity.imagePath).delete()
                            model.deleteVideo(entity)
                        }
                    }
                }
            })
            .setDialogLifecycleCallback(object : DialogLifecycleCallback<CustomDialog>() {})
            .setCancelable(false)
            .setMaskColor(Color.parseColor("#77000000"))
    }

    /**
     * Inner so it can reach the fragment's loading calls, model and context. The default empty map
     * would make every onCopySuccess do nothing.
     */
    inner class ImportProgressListener(
        private val entities: Map<String, VideoAlbumEntity> = mutableMapOf()
    ) : SaveFilesProgressListener() {
        override fun onStart(totalFiles: Int, totalBytes: Long) {
            super.onStart(totalFiles, totalBytes)
            showLoading("导入中...")
        }

        override fun onCopySuccess(index: Int, inputPath: String, outputPath: String) {
            super.onCopySuccess(index, inputPath, outputPath)
            // Thumbnail decoding and file writing run on an IO coroutine, one per copied file, so
            // they may finish in any order.
            launchIO {
                entities[outputPath]?.let { entity ->
                    File(entity.imagePath).parentFile?.takeIf {
                        !it.exists()
                    }?.mkdirs()

                    val uri = Uri.parse(entity.originUri)
                    // From Android Q (API 29) upward the thumbnail is built from the original uri
                    // at the entity's width and height; older releases use the entity's vid
                    // instead.
                    val thumbnail = when (Build.VERSION.SDK_INT) {
                        in Build.VERSION_CODES.Q..Int.MAX_VALUE -> {
                            with(MediaUtils) {
                                requireContext().getThumbnail(uri, Size(entity.width, entity.height))
                            }
                        }

                        else -> with(MediaUtils) {
                            requireContext().getThumbnail(entity.vid)
                        }
                    }
                    // The stream is closed by use even if compress throws; 80 is the JPEG quality.
                    FileOutputStream(entity.imagePath).use {
                        thumbnail.compress(
                            Bitmap.CompressFormat.JPEG,
                            80,
                            it
                        )
                    }
                    // Added only after its thumbnail is written, so the list's Glide load finds
                    // the image file.
                    model.addVideo(entity)
                }

            }
        }

        override fun onSuccess() {
            super.onSuccess()
            // Hides the loading shown at selection, once the copy reports success.
            stopLoading()
        }
    }

}
