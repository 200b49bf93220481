/*
 * Keeps one flat list of free-text diary entries of type DiaryEntity2 and edits them through
 * dialogs instead of separate screens. Adding inserts a new entry stamped with today's date;
 * editing inserts a new entry and deletes the tapped one; deleting asks for confirmation first.
 * After each change the whole list is fetched again with getAllDiary2 and passed to setNewData,
 * and the same fetch runs once when the adapter is set up.
 */
package com.galvivex.module_diary.ui

import com.galvivex.module_diary.R
import com.galvivex.module_diary.databinding.DialogAddDiaryBinding
import com.galvivex.module_diary.databinding.DialogDelete2Binding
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
        // Each row binds only the content and date; the id is not shown.
        AdapterUtils.createBindingAdapter<DiaryEntity2, ItemDiary2Binding> { holder, item ->
            holder.binding.tvContent.text = item.content
            holder.binding.tvDate.text = item.date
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
                        // The text is trimmed before the blank check, so input made only of
                        // whitespace gets a toast and the dialog stays open.
                        val content = dialogBinding.etContent.text?.trim().toString()
                        if (content.isBlank()) {
                            showToast("请输入日记")
                            return@setOnClickListener
                        }

                        // A null id makes the REPLACE insert create a new row; the date is always
                        // today, never a calendar pick.
                        model.insertDiary2(DiaryEntity2(
                            id = null,
                            content = content,
                            DateTimeUtils.toDateTime(System.currentTimeMillis(),"yyyy-MM-dd")
                        )){
                            showToast("新增日记成功")
                        }

                        // This reload is started here, separately from the insert's callback,
                        // which only shows the toast.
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
                // The read dialog also serves as the editor: the entry's content is loaded into an
                // editable field.
                dialogBinding.etContent.setText(diaryEntity.content)

                dialogBinding.ivClose.setOnClickListener { holder.dismiss() }
                dialogBinding.tvOk.setOnClickListener {
                    val content = dialogBinding.etContent.text?.trim().toString()
                    if (content.isBlank()) {
                        showToast("请输入日记")
                        return@setOnClickListener
                    }

                    // Saving an edit writes a new row with a fresh id and today's date rather than
                    // updating the tapped row, then deletes the tapped entity; the list reload is
                    // chained to the delete's callback.
                    model.insertDiary2(DiaryEntity2(
                        id = null,
                        content = content,
                        DateTimeUtils.toDateTime(System.currentTimeMillis(),"yyyy-MM-dd")
                    )){
                        showToast("更新日记成功")
                    }

                    model.deleteDiary2(diaryEntity) {
                        model.getAllDiary2 {
                            diaryAdapter.setNewData(it)
                        }
                    }

                    holder.dismiss()
                }

                dialogBinding.tvDelete.setOnClickListener {
                    // A second confirmation dialog opens on top of the read dialog; confirming
                    // closes both.
                    DialogUtils.createCustomDialog<DialogDelete2Binding>(R.layout.dialog_delete2){ deleteBinding, deleteHolder ->
                        deleteBinding.tvCancel.setOnClickListener { deleteHolder.dismiss() }
                        deleteBinding.tvDelete.setOnClickListener {

                            // As with editing, the refresh runs only from the delete callback.
                            model.deleteDiary2(diaryEntity) {
                                model.getAllDiary2 {
                                    diaryAdapter.setNewData(it)
                                }
                            }

                            deleteHolder.dismiss()
                            holder.dismiss()
                        }
                    }
                }

            }
        }


        // First load of all entries once the adapter and empty view are attached.
        model.getAllDiary2 {
            diaryAdapter.setNewData(it)
        }
    }
}
