/*
 * Shows the diary entries for one day, picked on a calendar, in a list whose rows open a detail
 * screen. Every date change, including the first load with today's date, goes through updateUI,
 * which asks the view model for that date's entries and replaces the adapter's data with the
 * result.
 */
package com.galvivex.module_diary.ui

import com.blankj.utilcode.util.LogUtils
import com.galvivex.module_diary.R
import com.galvivex.module_diary.adapter.DiaryAdapter
import com.galvivex.module_diary.databinding.FragmentDiaryBinding
import com.galvivex.module_diary.model.DiaryMV
import com.galvivex.module_diary.ui.activity.AddDiaryActivity
import com.galvivex.module_diary.ui.activity.DiaryDetailActivity
import com.lansadex.lib_base.app.BaseFragment
import com.lansadex.lib_base.recycler.goActivity
import com.lansadex.lib_base.utils.DateTimeUtils
import com.google.gson.Gson
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView

class DiaryFragment : BaseFragment<DiaryMV, FragmentDiaryBinding>(
    FragmentDiaryBinding::inflate,
    DiaryMV::class.java
) {

    private val diaryAdapter by lazy {
        DiaryAdapter()
    }

    override fun initView() {
        initInformationFlowAd(binding.ad)

        setTopView(binding.tvTitle)

        //日历
        binding.calendarView.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
            override fun onCalendarOutOfRange(calendar: Calendar?) {

            }

            override fun onCalendarSelect(calendar: Calendar?, isClick: Boolean) {
                val year = calendar?.year
                // Month and day are zero-padded so the key has the same yyyy-MM-dd form as the
                // startup date; year 2024, month 3, day 7 becomes 2024-03-07.
                val month = String.format("%02d",calendar?.month)
                val day = String.format("%02d",calendar?.day)
                updateUI("$year-$month-$day")
            }
        })

        //添加日记
        binding.ivAdd.setOnClickListener {
            goActivity(AddDiaryActivity::class.java)
        }

        initAdapter()
        // Fills the list with today's entries before the user selects any calendar day.
        updateUI(DateTimeUtils.toDateTime(System.currentTimeMillis(),"yyyy-MM-dd"))
    }

    private fun initAdapter() {
        diaryAdapter.setEmptyView(R.layout.empty_diary)
        binding.rvDiary.adapter = diaryAdapter

        diaryAdapter.setOnClickListener {
            goActivity(DiaryDetailActivity::class.java) {
                // The tapped entry is passed to the detail screen as a Gson JSON string under the
                // diary_entity key.
                putExtra("diary_entity", Gson().toJson(it))
            }
        }
    }

    private fun updateUI(date:String){
        LogUtils.e("test==",date)
        // The callback replaces the whole list each time, so a date with no entries shows only the
        // empty_diary view set in initAdapter.
        model.getDiaryByDate(date) {
            diaryAdapter.setNewData(it)
        }
    }
}
