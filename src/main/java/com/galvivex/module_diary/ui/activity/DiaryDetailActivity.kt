/*
 * Shows one diary entry that arrives as a JSON string in an intent extra, decoding it with Gson to
 * fill the title, date, content and image list. The toolbar's right icon opens an action dialog.
 * Edit forwards the same JSON string to AddDiaryActivity and closes this screen. Delete opens a
 * second, confirmation dialog that removes the entry through the model, deletes each image file
 * that exists on disk and finishes. diary, imgList and diaryStr are set in initView and only read
 * later by these dialog handlers, so the extra must be present before the dialogs are used.
 */
package com.galvivex.module_diary.ui.activity

import android.graphics.Color
import android.view.View
import com.bumptech.glide.Glide
import com.galvivex.module_diary.R
import com.galvivex.module_diary.databinding.ActivityDiaryDetailBinding
import com.galvivex.module_diary.databinding.DialogDiaryEditBinding
import com.galvivex.module_diary.databinding.ItemDiaryImage2Binding
import com.galvivex.module_diary.model.DiaryMV
import com.lansadex.lib_base.adapter.AdapterUtils
import com.lansadex.lib_base.adapter.BaseRvAdapter
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.recycler.goActivity
import com.lansadex.module_home.databinding.DialogDeleteBinding
import com.lansadex.module_home.room.DiaryEntity
import com.google.gson.Gson
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import java.io.File

class DiaryDetailActivity : BaseActivity<DiaryMV, ActivityDiaryDetailBinding>(ActivityDiaryDetailBinding::inflate, DiaryMV::class.java) {

    /**
     * Created on first access; each item string is handed to Glide as the image source for that
     * row's iv.
     */
    private val imageAdapter: BaseRvAdapter<String> by lazy {
        AdapterUtils.createRvAdapter<String>(R.layout.item_diary_image2) { itemView, item, _ ->
            ItemDiaryImage2Binding.bind(itemView).apply {
                Glide.with(itemView).load(item).into(iv)
            }
        }
    }
    companion object {
        /**
         * The same key is used to read the entry here and to pass it on to AddDiaryActivity.
         */
        const val DIARY_ENTITY="diary_entity"
    }

    lateinit var diary: DiaryEntity

    lateinit var imgList: List<String>

    /**
     * The raw JSON is kept so that the edit path forwards the exact received string rather than
     * serializing diary again.
     */
    var diaryStr: String = ""

    override fun initView() {
        initInformationFlowAd(binding.ad)
        setRootStatusBarPadding()

        binding.rvImage.adapter = imageAdapter

        intent.getStringExtra(DIARY_ENTITY)?.let {
            diaryStr = it
            diary = Gson().fromJson(it, DiaryEntity::class.java)
            binding.apply {
                tvTitle.text = diary.title
                tvDate.text = diary.date
                tvContent.text = diary.content

                // Empty segments are dropped, e.g. "a.jpg,,b.jpg" becomes ["a.jpg", "b.jpg"], and
                // an empty img field gives an empty list instead of [""].
                imgList = diary.img.split(",").filter { it.isNotEmpty() }
                imageAdapter.setNewData(imgList)
            }
        }
        binding.tb.setRightIconClick(){
            CustomDialog.build(object : OnBindView<CustomDialog>(R.layout.dialog_diary_edit) {
                override fun onBind(dilog: CustomDialog, view: View) {
                    DialogDiaryEditBinding.bind(view).apply {
                        tvEdit.setOnClickListener {
                            dilog.dismiss()
                            goActivity(AddDiaryActivity::class.java){
                                putExtra(DIARY_ENTITY,diaryStr)
                            }
                            // The detail screen is closed once the editor has been started.
                            finish()
                        }
                        tvDelete.setOnClickListener {
                            dilog.dismiss()
                            CustomDialog.build(object : OnBindView<CustomDialog>(R.layout.dialog_delete) {
                                override fun onBind(deleteDialog: CustomDialog, deleteView: View) {
                                    DialogDeleteBinding.bind(deleteView).apply {
                                        tvCancel.setOnClickListener {
                                            deleteDialog.dismiss()
                                        }
                                        tvDelete.setOnClickListener {
                                            // This fails with a NullPointerException if the base
                                            // class has not created model.
                                            model!!.deleteDiary(diary)
                                            imgList.forEach {
                                                if (File(it).exists()){
                                                    File(it).delete()
                                                }
                                                // Finish is tied to the element equal to the last
                                                // one, e.g. for [a, b] it runs while handling b,
                                                // after a has been checked.
                                                if (it==imgList.last()){
                                                    finish()
                                                }
                                            }
                                            deleteDialog.dismiss()
                                        }
                                    }
                                }

                            }).setMaskColor(Color.parseColor("#88000000")).show()
                        }
                    }
                }

            }).setMaskColor(Color.parseColor("#88000000")).show()
        }
    }
}
