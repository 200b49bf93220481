package com.galvivex.module_diary.ui

import com.galvivex.module_diary.R
import com.galvivex.module_diary.databinding.DialogAddDiaryBinding
import com.galvivex.module_diary.databinding.DialogReadDiaryBinding
import com.galvivex.module_diary.databinding.FragmentDiary2Binding
import com.galvivex.module_diary.databinding.ItemDiary2Binding
import com.galvivex.module_diary.model.DiaryMV
import com.galvivex.module_diary.room.DiaryEntity2
import com.lansadex.lib_base.adapter.AdapterUtils
import com.lansadex.lib_base.app.BaseFragment
import com.lansadex.lib_base.utils.DateTimeUtils
import com.lansadex.lib_base.utils.DialogUtils

class DiaryFragment2 : BaseFragment<DiaryMV, FragmentDiary2Binding>(
    FragmentDiary2Binding::inflate,
    DiaryMV::class.java
) {

    private val diaryAdapter by lazy {
        AdapterUtils.createBindingAdapter<DiaryEntity2, ItemDiary2Binding> { itemBinding, item ->
            itemBinding.tvContent.text = item.content
            itemBinding.tvDate.text = item.date
        }
    }

    override fun initView() {
        initInformationFlowAd(binding.ad)

        setTopView(binding.ivTitle)

        initAdapter()

        //添加日记
        binding.ivAdd.setOnClickListener {
                DialogUtils.createCustomDialog<DialogAddDiaryBinding>(R.layout.dialog_add_diary){ dialogBinding, holder ->
                    dialogBinding.tvCancel.setOnClickListener { holder.dismiss() }
                    dialogBinding.tvOk.setOnClickListener {
                        // Calling toString on a null trim result gives "null", which is not blank
                        // and would be saved.
                        val content = dialogBinding.etContent.text?.trim().toString()
                        if (content.isBlank()) {
                            toast("请输入日记")
                            return@setOnClickListener
                        }

                        model.insertDiary(DiaryEntity2(
                            id = 0,
                            content = content,
                            DateTimeUtils.toDateTime(System.currentTimeMillis(),"yyyy-MM-dd")
                        )){
                            toast("新增日记成功:$it")
                        }

                        // This reload is not chained to the insert callback, so it may run before
                        // the new row exists; the list then relies on a later refresh.
                        model.getAllDiary2 {
                            diaryAdapter.setNewData(it)
                        }

                        holder.dismiss()
                    }
                }
        }


    }

    private fun initAdapter() {
        diaryAdapter.setEmptyView(R.layout.empty_diary)
        binding.rvDiary.adapter = diaryAdapter

        diaryAdapter.setOnClickListener { diaryEntity ->
            DialogUtils.createCustomDialog<DialogReadDiaryBinding>(R.layout.dialog_read_diary){ dialogBinding, holder ->
                dialogBinding.tv1.text = diaryEntity.date
                dialogBinding.etContent.setText(diaryEntity.content)

                dialogBinding.ivClose.setOnClickListener { holder.dismiss() }
                dialogBinding.tvOk.setOnClickListener {
                    val content = dialogBinding.etContent.text?.trim().toString()
                    if (content.isBlank()) {
                        toast("请输入日记")
                        return@setOnClickListener
                    }

                    // Editing is done by inserting a new row dated today and deleting the old one,
                    // so the entry's date moves to the day of editing.
                    model.insertDiary(DiaryEntity2(
                        id = 0,
                        content = content,
                        DateTimeUtils.toDateTime(System.currentTimeMillis(),"yyyy-MM-dd")
                    )){
                        toast("更新日记成功:$it")
                    }

                    // The reload runs in the delete callback, after the old row is gone, so the
                    // list holds only the new copy.
                    model.deleteDiary2(diaryEntity) {
                        model.getAllDiary2 {
                            diaryAdapter.setNewData(it)
                        }
                    }

                    holder.dismiss()
                }

                dialogBinding.tvDelete.setOnClickListener {
                    // Reuses the add-dialog binding type for the delete layout, which needs
                    // tvCancel and tvOk ids to match.
                    DialogUtils.createCustomDialog<DialogAddDiaryBinding>(R.layout.dialog_delete_diary){ deleteBinding, deleteHolder ->
                        deleteBinding.tvCancel.setOnClickListener { deleteHolder.dismiss() }
                        deleteBinding.tvOk.setOnClickListener {

                            model.deleteDiary2(diaryEntity) {
                                model.getAllDiary2 {
                                    diaryAdapter.setNewData(it)
                                }
                            }

                            deleteHolder.dismiss()
                            // Both the confirm dialog and the read dialog close, since the shown
                            // entry no longer exists.
                            holder.dismiss()
                        }
                    }
                }

            }
        }


        // Initial load shows every entry regardless of date.
        model.getAllDiary2 {
            diaryAdapter.setNewData(it)
        }
    }
}
