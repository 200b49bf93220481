/*
 * Shows the private image album as a three-column grid and lets the user switch into a manage mode
 * where images can be multi-selected and deleted. Two adapters are filled from the same view-model
 * data callback, and the manage button swaps which one the RecyclerView uses, so both views always
 * show the same list. Adding pictures opens a picker whose results are handed to convertImages on
 * the IO dispatcher after a loading indicator is shown. Deleting collects the selected items from
 * the edit adapter and asks for confirmation in a custom dialog before calling the view model.
 */
package com.lansadex.module_album.ui.image

import android.graphics.Color
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.lansadex.lib_base.adapter.AdapterUtils
import com.lansadex.lib_base.adapter.binding.BindingRvAdapter
import com.lansadex.lib_base.adapter.binding.BindingRvMultiSelectAdapter
import com.lansadex.lib_base.adapter.listener.OnItemClickListener
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.recycler.hide
import com.lansadex.lib_base.recycler.show
import com.lansadex.lib_base.utils.DialogUtils
import com.lansadex.lib_base.utils.PicSelector
import com.lansadex.lib_base.utils.PictureSelectorUtils
import com.lansadex.module_album.R
import com.lansadex.module_album.data.ImageAlbumEntity
import com.lansadex.module_album.databinding.DialogXiangCeDeleteBinding
import com.lansadex.module_album.databinding.XcActivityPrivateBinding
import com.lansadex.module_album.databinding.XcItemXiangceImgBinding
import com.lansadex.module_album.databinding.XcItemXiangceImgEditingBinding
import com.lansadex.module_album.ui.AlbumViewModel
import com.sc.lib_ad.destroyInformationFlowAd
import com.sc.lib_ad.loadInformationFlowAd
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PrivateImageAlbumActivity : BaseActivity<AlbumViewModel, XcActivityPrivateBinding>({
    XcActivityPrivateBinding.inflate(it)
}, AlbumViewModel::class.java) {

    // Browse-mode adapter; a tap on an item opens ImageInfoActivity with that item's realPath.
    private lateinit var adapter: BindingRvAdapter<ImageAlbumEntity, XcItemXiangceImgBinding>
    // Manage-mode adapter that tracks selection; it is attached only while manage mode is on.
    private lateinit var editAdapter: BindingRvMultiSelectAdapter<ImageAlbumEntity, XcItemXiangceImgEditingBinding>

    override fun initView() {
        initAdapter()
        binding.tvManage.setOnClickListener {
            // isSelected holds the state before this tap, and it is flipped only after the branch,
            // so a selected button means manage mode is on and this tap leaves it.
            if (it.isSelected) {
                binding.tvManage.text="管理"
                binding.tvManage.setTextColor(Color.parseColor("#333333"))
                binding.layoutEdit.hide()
                binding.rv.adapter=adapter //切换adapter
            } else {
                binding.tvManage.text="完成"
                binding.tvManage.setTextColor(Color.parseColor("#7389FF"))
                binding.layoutEdit.show()
                binding.rv.adapter=editAdapter
            }
            it.isSelected = !it.isSelected
        }
        binding.tvAdd.setOnClickListener {
            add()
        }
        // Toggles between selecting everything and clearing the selection, using the button's own
        // selected flag as the current state.
        binding.tvSelect.setOnClickListener{
            if (it.isSelected) {
                editAdapter.clearSelections()
            } else {
                editAdapter.selectAll()
            }
            it.isSelected=!it.isSelected
        }
        binding.tvDelete.setOnClickListener {
            // Only the values of the selection map are used; they become the list the dialog will
            // delete.
            val map = editAdapter.getSelectedItems()
            val lst = mutableListOf<ImageAlbumEntity>()
            map.forEach {
                lst.add(it.value)
            }
            showDeleteBinding(lst)
        }
    }

    private fun add() {
        //选择图片
        PicSelector.Build(this)
            .selectType(PictureSelectorUtils.SelectType.Image)
            .setResultsListener {
                showLoading("转换中...")
                // The results are handed to convertImages off the main thread, since that work
                // runs inside an IO coroutine tied to this activity's lifecycle.
                lifecycleScope.launch(Dispatchers.IO) {
                convertImages(it)
                }
            }
            .build()
    }

    override fun onDestroy() {
        super.onDestroy()
        destroyInformationFlowAd()
    }

    override fun onResume() {
        super.onResume()
        // The ad is loaded on every resume into adFlow and released only in onDestroy.
        loadInformationFlowAd(binding.adFlow)
    }

    private fun initAdapter() {
        editAdapter = AdapterUtils.createBindingMultiSelectAdapter<ImageAlbumEntity, XcItemXiangceImgEditingBinding> { holder, item ->
            Glide.with(holder.context).load(item.realPath).into(holder.binding.iv)
        }
        editAdapter.setEmptyView(R.layout.xc_item_empty)
        adapter = AdapterUtils.createBindingAdapter<ImageAlbumEntity, XcItemXiangceImgBinding> { holder, item ->
            Glide.with(holder.context).load(item.realPath).into(holder.binding.iv)
        }
        adapter.setEmptyView(R.layout.xc_item_empty)
        adapter.setOnClickListener(OnItemClickListener { item ->
            ImageInfoActivity.start(this,item.realPath)
        })
        binding.rv.layoutManager = GridLayoutManager(this, 3)
        binding.rv.adapter = adapter
        // Each list the view model delivers is diffed into both adapters, so switching adapters
        // never shows stale data.
        model.getImageDataFlow(true) {
            adapter.diffData(it)
            editAdapter.diffData(it)
        }
    }


    // 显示删除对话框
    private fun showDeleteBinding(entity: ImageAlbumEntity) {
        DialogUtils.createCustomDialog<DialogXiangCeDeleteBinding>(
            R.layout.dialog_xiang_ce_delete
        ) { binding, holder ->
            binding.tvCancel.setOnClickListener { // 取消按钮点击事件
                holder.dismiss()
            }
            binding.tvOk.setOnClickListener { // 确认按钮点击事件
                holder.dismiss()
                model.deleteImage(entity)
            }
        }
    }
    private fun showDeleteBinding(entities: List<ImageAlbumEntity>) {
        DialogUtils.createCustomDialog<DialogXiangCeDeleteBinding>(
            R.layout.dialog_xiang_ce_delete
        ) { binding, holder ->
            binding.tvCancel.setOnClickListener { // 取消按钮点击事件
                holder.dismiss()
            }
            binding.tvOk.setOnClickListener { // 确认按钮点击事件
                // The loading indicator wraps the deleteImage call, and the dialog is dismissed
                // before the deletion is requested.
                showLoading()
                holder.dismiss()
                model.deleteImage(entities)
                stopLoading()
            }
        }
    }
}
