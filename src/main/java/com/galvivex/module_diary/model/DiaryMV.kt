package com.galvivex.module_diary.model

import androidx.lifecycle.viewModelScope
import com.galvivex.module_diary.room.DiaryDao
import com.galvivex.module_diary.room.DiaryDatabase
import com.galvivex.module_diary.room.DiaryEntity2
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.module_home.room.DiaryEntity
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class DiaryMV : BaseViewModel() {

    private val dao: DiaryDao = DiaryDatabase.instance.getDao()

    /** Collects the diaries of the day that the list shows. */
    private var dayJob: Job? = null

    /**
     * 插入日记
     */
    fun insertDiary(diaryEntity: DiaryEntity) {
        // This call returns before the insert finishes, so a read made right after it may not see
        // the new row yet.
        viewModelScope.launch {
            dao.insertDiary(diaryEntity)
        }
    }

    /**
     * 删除日记
     */
    fun deleteDiary(diaryEntity: DiaryEntity) {
        viewModelScope.launch {
            dao.deleteDiary(diaryEntity)
        }
    }

    /**
     * 根据日期查询日记
     */
    fun getDiaryByDate(date: String, callback: (List<DiaryEntity>) -> Unit) {
        // The callback fires again whenever matching rows change, until another day is asked
        // for: that day's collector then takes the place of this one.
        dayJob?.cancel()
        dayJob = viewModelScope.launch {
            dao.queryDiaryByDate(date).collectLatest {
                callback.invoke(it)
            }
        }
    }

    /**
     * 查询所有日记 日历
     */
    fun getAllDiary2(callback: (List<DiaryEntity2>) -> Unit) {
        viewModelScope.launch {
            // This collector also stays alive for the life of the ViewModel; calling this method
            // repeatedly leaves several active collectors.
            dao.queryAllDiary2().collectLatest {
                callback.invoke(it)
            }
        }
    }

    /**
     * 插入日记 日历
     */
    fun insertDiary2(diaryEntity: DiaryEntity2, callback: () -> Unit = {}) {
        viewModelScope.launch {
            dao.insertDiary2(diaryEntity)
            callback.invoke()
        }
    }

    /**
     * 删除日记 日历
     */
    fun deleteDiary2(diaryEntity: DiaryEntity2, callback: () -> Unit = {}) {
        viewModelScope.launch {
            dao.deleteDiary2(diaryEntity)
            callback.invoke()
        }
    }


    /**
     * 根据日期查询日记 日历
     */
    fun getDiary2ByDate(date: String, callback: (List<DiaryEntity2>) -> Unit) {
        dayJob?.cancel()
        dayJob = viewModelScope.launch {
            dao.queryDiary2ByDate(date).collectLatest {
                callback.invoke(it)
            }
        }
    }

}
