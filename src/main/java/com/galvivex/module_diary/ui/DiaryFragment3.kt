/*
 * A diary screen that pairs a calendar with a list of entries for the selected day, a daily
 * check-in counter, and dialogs to add, edit and delete entries. Selecting a date, or opening the
 * screen, sends a "yyyy.M.d" string through updateUI to the model, whose callback refills
 * diaryAdapter. The add and edit dialogs both save through model.insertDiary2, and deletion goes
 * through model.deleteDiary2 after a second confirmation dialog. Check-in state persists in MMKV
 * under "qd" (count) and "qd_day" (last day).
 */
package com.galvivex.module_diary.ui

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ToastUtils
import com.galvivex.module_diary.R
import com.galvivex.module_diary.databinding.DialogAddDiaryBinding
import com.galvivex.module_diary.databinding.DialogDelete2Binding
import com.galvivex.module_diary.databinding.DialogReadDiaryBinding
import com.galvivex.module_diary.databinding.FragmentDiary3Binding
import com.galvivex.module_diary.databinding.ItemDiary2Binding
import com.galvivex.module_diary.model.DiaryMV
import com.galvivex.module_diary.room.DiaryEntity2
import com.lansadex.lib_base.adapter.binding.BaseBindingHolder
import com.lansadex.lib_base.adapter.binding.BindingRvAdapter
import com.lansadex.lib_base.app.BaseFragment
import com.lansadex.lib_base.utils.DateTimeUtils
import com.lansadex.lib_base.utils.DialogUtils
import com.lansadex.lib_base.utils.MMKVUtils
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback
import com.kongzue.dialogx.interfaces.OnBindView

/**
 * The base class inflates FragmentDiary3Binding and supplies the DiaryMV instance used here as
 * model.
 */
class DiaryFragment3 :
    BaseFragment<DiaryMV, FragmentDiary3Binding>(FragmentDiary3Binding::inflate, DiaryMV::class.java) {

    /**
     * In-memory copy of the persisted check-in count, so each tap adds one to the loaded value
     * rather than rereading storage.
     */
    private var qd = 0

    override fun initView() {

        initInformationFlowAd(binding.ad)

        setTopView(binding.ivTitle)

        // Defaults to 0 when nothing has been saved, so a first launch shows 0.
        qd = MMKVUtils.get("qd", 0)

        binding.tvQd.text = qd.toString()

        // When isUpdate returns false for the "qd_day" key, the button starts with the checked-in
        // label, and the click handler then ignores taps; the button text itself is the check-in
        // flag.
        if (!DateTimeUtils.isUpdate(System.currentTimeMillis(), "qd_day")) {
            //未更新
            binding.tvQdBtn.text = "已签到"
        }

        binding.calendarView.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
            override fun onCalendarOutOfRange(calendar: Calendar?) {}
            // Day and month are not zero-padded here, for example 2024.3.5, which matches the
            // "yyyy.M.d" pattern used when entries are saved and when the screen first loads. A
            // null calendar would yield "null.null.null".
            override fun onCalendarSelect(calendar: Calendar?, isClick: Boolean) {
                val selectYear = calendar?.year
                val selectMonth = calendar?.month
                val selectDay = calendar?.day
                updateUI("$selectYear.$selectMonth.$selectDay")
            }
        })

        initAdapter()

        // Loads today's entries on open, after initAdapter has attached the adapter and empty view
        // to the list.
        updateUI(DateTimeUtils.toDateTime(System.currentTimeMillis(), "yyyy.M.d"))

        // Inside the anonymous dialog classes, this refers to the OnBindView, so the fragment is
        // captured here to reach model and showToast.
        val fragment = this

        binding.tvAdd.setOnClickListener {
            CustomDialog.show(
                object : OnBindView<CustomDialog>(R.layout.dialog_add_diary){
                    override fun onBind(dialog: CustomDialog?, v: View?) {
                        // Wraps the dismiss call in DialogUtils.DialogHolder; the dialog parameter
                        // is nullable, so the call is skipped when it is null.
                        val holder = DialogUtils.DialogHolder {
                            dialog?.dismiss()
                        }
                        // This local binding shadows the fragment's binding for the rest of the
                        // dialog.
                        val binding = DialogAddDiaryBinding.bind(v!!)

                        binding.tvCancel.setOnClickListener {
                            holder.dismiss()
                        }

                        binding.tvOk.setOnClickListener {
                            // Whitespace-only text is rejected, and the dialog stays open so the
                            // user can keep typing.
                            if (binding.etContent.text.isBlank()) {
                                fragment.showToast("请先输入内容")
                                return@setOnClickListener
                            }

                            // A null id and today's date mark this as a new entry; the content is
                            // stored trimmed.
                            val entity = DiaryEntity2(
                                null,
                                binding.etContent.text.trim().toString(),
                                DateTimeUtils.toDateTime(System.currentTimeMillis(), "yyyy.M.d")
                            )
                            fragment.model.insertDiary2(entity)
                            holder.dismiss()
                        }
                    }
                }
            ).setDialogLifecycleCallback(object : DialogLifecycleCallback<CustomDialog>() {})
                .setCancelable(false)
                .setMaskColor(Color.parseColor("#77000000"))
        }

        // Increments, persists both the count and today's date, then flips the label so a second
        // tap on the same screen does nothing.
        binding.tvQdBtn.setOnClickListener {
            if (binding.tvQdBtn.text != "已签到") {
                qd += 1
                MMKVUtils.save("qd", qd)
                MMKVUtils.save("qd_day", DateTimeUtils.toDate(System.currentTimeMillis()))
                binding.tvQd.text = qd.toString()
                binding.tvQdBtn.text = "已签到"
                showToast("签到成功！！")
            }
        }
    }

    /**
     * Lazy, so it is built on first use, whether from initAdapter or an earlier updateUI call.
     */
    private val diaryAdapter by lazy {
        object : BindingRvAdapter<DiaryEntity2, ItemDiary2Binding>() {
            override fun onBind(holder: BaseBindingHolder<ItemDiary2Binding>, item: DiaryEntity2) {
                val binding = holder.binding
                binding.tvContent.text = item.content
                binding.tvDate.text = item.date
            }

            override fun getItemBinding(parent: ViewGroup): ViewBinding {
                return ItemDiary2Binding.inflate(LayoutInflater.from(parent.context), parent, false)
            }
        }
    }

    /**
     * Attaches the adapter with an empty-state layout and wires a row tap to open the read/edit
     * dialog.
     */
    private fun initAdapter() {
        diaryAdapter.setEmptyView(R.layout.empty_diary)
        binding.rvDiary.adapter = diaryAdapter

        val fragment = this

        diaryAdapter.setOnClickListener { diaryEntity ->
            CustomDialog.show(
                object : OnBindView<CustomDialog>(R.layout.dialog_read_diary) {
                    override fun onBind(dialog: CustomDialog?, v: View?) {
                        // The row's entity is captured by the lambdas below, so edit and delete
                        // act on the entry that was tapped.
                        val binding = DialogReadDiaryBinding.bind(v!!)

                        val holder = DialogUtils.DialogHolder {
                            dialog?.dismiss()
                        }

                        binding.tv1.text = diaryEntity.date

                        binding.etContent.setText(diaryEntity.content)

                        binding.ivClose.setOnClickListener {
                            holder.dismiss()
                        }

                        binding.tvOk.setOnClickListener {
                            if (binding.etContent.text.isBlank()) {
                                fragment.showToast("请先输入内容")
                                return@setOnClickListener
                            }

                            // Reuses the original id and date, so an edited entry keeps its day;
                            // only the content changes.
                            val entity = DiaryEntity2(
                                diaryEntity.id,
                                binding.etContent.text.trim().toString(),
                                diaryEntity.date
                            )
                            fragment.model.insertDiary2(entity)
                            holder.dismiss()
                        }

                        // Opens a separate confirmation dialog with the same non-cancelable style.
                        binding.tvDelete.setOnClickListener { _ ->
                            CustomDialog.show(
                                object : OnBindView<CustomDialog>(R.layout.dialog_delete2) {
                                    override fun onBind(dialog: CustomDialog?, v: View?) {
                                        val binding = DialogDelete2Binding.bind(v!!)
                                        val holder = DialogUtils.DialogHolder {
                                            dialog?.dismiss()
                                        }

                                        binding.tvCancel.setOnClickListener {
                                            holder.dismiss()
                                        }

                                        binding.tvDelete.setOnClickListener {
                                            // diaryEntity is still held by this closure even
                                            // though the read dialog is already gone.
                                            fragment.model.deleteDiary2(diaryEntity)
                                            ToastUtils.showShort("删除成功!")
                                            holder.dismiss()
                                        }
                                    }
                                }
                            ).setDialogLifecycleCallback(object : DialogLifecycleCallback<CustomDialog>() {})
                                .setCancelable(false)
                                .setMaskColor(Color.parseColor("#77000000"))
                            // Closes the read dialog right after the confirmation opens, so only
                            // the confirmation stays on screen.
                            holder.dismiss()
                        }
                    }
                }
            ).setDialogLifecycleCallback(object : DialogLifecycleCallback<CustomDialog>() {})
                .setCancelable(false)
                .setMaskColor(Color.parseColor("#77000000"))
        }
    }

    /**
     * The list is replaced with whatever the model's callback returns for that exact date string.
     */
    private fun updateUI(date: String) {
        model.getDiary2ByDate(date) {
            diaryAdapter.setNewData(it)
        }
    }
}
