/*
 * Fills a Room table with drama entries for three categories from asset JSON and streams each
 * category's rows to a caller's callback. Each getter first reads its category once with
 * getDramaByType1. If that read is empty, it parses the matching asset into DramaBean items and
 * launches one insert per item. In both cases it then collects the getDramaByType flow, so later
 * table changes reach the callback again. All work runs in viewModelScope.
 */
package com.lansadex.module_home.model

import androidx.lifecycle.viewModelScope
import com.lansadex.lib_base.app.BaseApplication
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.recycler.decrypt
import com.lansadex.module_home.bean.DramaBean
import com.lansadex.module_home.room.DramaDao
import com.lansadex.module_home.room.DramaDatabase
import com.lansadex.module_home.room.DramaEntity
import com.lansadex.module_home.ui.activity.GuanQiaActivity
import com.lansadex.module_home.util.JsonUtil
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class HomeFragmentMV : BaseViewModel() {

    /**
     * Shared DAO from the database singleton; every read and insert here goes through it.
     */
    val dao: DramaDao = DramaDatabase.getInstance().getDao()

    /**
     * Asset text is read and passed through decrypt only on first access, then reused; the !!
     * throws if no application is set yet.
     */
    private val guessDrama by lazy {
        JsonUtil.loadJsonFromAssets(
            BaseApplication.getApplication()!!,
            "ktcj_en.json"
        )?.decrypt()
    }

    private val epic by lazy {
        JsonUtil.loadJsonFromAssets(
            BaseApplication.getApplication()!!,
            "ss_en.json"
        )?.decrypt()
    }

    private val disaster by lazy {
        JsonUtil.loadJsonFromAssets(
            BaseApplication.getApplication()!!,
            "zn_en.json"
        )?.decrypt()
    }


    /**
     * Streams rows whose type is typeList[0]. The inserts run as separate coroutines, so the flow
     * may first emit a partial or empty list and then emit again as inserts land.
     */
    fun getGuessDramaData(callback: (List<DramaEntity>) -> Unit) {
        viewModelScope.launch {
            val list = dao.getDramaByType1(GuanQiaActivity.typeList[0])
            if (list.isEmpty()) {
                Gson().fromJson<List<DramaBean>>(guessDrama, object : TypeToken<List<DramaBean>>() {})
                    .forEach {
                        val dramaEntity = DramaEntity(null, it.img, it.title, GuanQiaActivity.typeList[0])
                        viewModelScope.launch {
                            dao.insertDramaEntity(dramaEntity)
                        }
                    }
                // collectLatest does not return while the Room flow is active, so this coroutine
                // stays here until the scope is cancelled.
                dao.getDramaByType(GuanQiaActivity.typeList[0]).collectLatest {
                    callback(it)
                }
            } else {
                dao.getDramaByType(GuanQiaActivity.typeList[0]).collectLatest {
                    callback(it)
                }
            }
        }
    }

    /**
     * Same seed-then-stream steps as getGuessDramaData, for typeList[1] and the epic asset.
     */
    fun getEpicData(callback: (List<DramaEntity>) -> Unit) {
        viewModelScope.launch {
            val list = dao.getDramaByType1(GuanQiaActivity.typeList[1])
            if (list.isEmpty()) {
                Gson().fromJson<List<DramaBean>>(epic, object : TypeToken<List<DramaBean>>() {})
                    .forEach {
                        val dramaEntity = DramaEntity(null, it.img, it.title, GuanQiaActivity.typeList[1])
                        viewModelScope.launch {
                            dao.insertDramaEntity(dramaEntity)
                        }
                    }
                dao.getDramaByType(GuanQiaActivity.typeList[1]).collectLatest {
                    callback(it)
                }
            } else {
                dao.getDramaByType(GuanQiaActivity.typeList[1]).collectLatest {
                    callback(it)
                }
            }
        }
    }

    /**
     * Same steps again, for typeList[2] and the disaster asset.
     */
    fun getDisasterData(callback: (List<DramaEntity>) -> Unit) {
        viewModelScope.launch {
            val list = dao.getDramaByType1(GuanQiaActivity.typeList[2])
            if (list.isEmpty()) {
                Gson().fromJson<List<DramaBean>>(disaster, object : TypeToken<List<DramaBean>>() {})
                    .forEach {
                        val dramaEntity = DramaEntity(null, it.img, it.title, GuanQiaActivity.typeList[2])
                        viewModelScope.launch {
                            dao.insertDramaEntity(dramaEntity)
                        }
                    }
                dao.getDramaByType(GuanQiaActivity.typeList[2]).collectLatest {
                    callback(it)
                }
            } else {
                dao.getDramaByType(GuanQiaActivity.typeList[2]).collectLatest {
                    callback(it)
                }
            }
        }
    }

    /**
     * Returns at once; callers see the new row through any getDramaByType flow being collected for
     * its type.
     */
    fun insertDramaEntity(dramaEntity: DramaEntity){
        viewModelScope.launch {
            dao.insertDramaEntity(dramaEntity)
        }
    }

}
