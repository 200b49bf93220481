/*
 * Shows a list of guessing levels loaded for the category named in the intent, and opens a panel
 * where the player picks the matching entity for a level's image. Tapping a level sets selectedGQ
 * and rebuilds the panel's image and four options, and the single panel button then checks the
 * answer, moves to the next level or closes the panel, depending on its current label. A correct
 * answer marks the level passed, saves it through the model and refreshes its row, which unlocks
 * the following level. The editList copy of the loaded levels supplies the wrong options.
 */
package com.lansadex.module_home.ui.activity

import com.bumptech.glide.Glide
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.recycler.hide
import com.lansadex.lib_base.recycler.show
import com.lansadex.module_home.adapter.GuanQiaAdapter
import com.lansadex.module_home.adapter.OptionAdapter
import com.lansadex.module_home.databinding.ActivityGuanQiaBinding
import com.lansadex.module_home.model.HomeFragmentMV
import com.lansadex.module_home.room.DramaEntity

class GuanQiaActivity : BaseActivity<HomeFragmentMV, ActivityGuanQiaBinding>(
    ActivityGuanQiaBinding::inflate,
    HomeFragmentMV::class.java
) {
    companion object {
        const val DRAMA_TYPE = "drama_type"
        /**
         * The intent extra is compared with these labels, and the position of the match decides
         * which model loader fills the list.
         */
        val typeList = listOf("看图猜剧", "史诗", "灾难")
    }

    /**
     * This is only assigned by a level click, so commit() and next() must not run before the panel
     * has been opened for a level.
     */
    private lateinit var selectedGQ: DramaEntity

    private val commit = "提交"
    private val next = "下一题"
    private val gqAdapter by lazy { GuanQiaAdapter() }
    private val optionAdapter by lazy { OptionAdapter() }
    /**
     * This is the pool that wrong options are drawn from, and it mirrors the adapter data after
     * every load.
     */
    private val editList by lazy { mutableListOf<DramaEntity>() }

    override fun initView() {
        initInformationFlowAd(binding.included.ad)

        setRootStatusBarPadding()
        initAdapter()
        initOptionAdapter()

        // 获取传递的数据
        intent.getStringExtra(DRAMA_TYPE)?.let {
            // A missing or unmatched extra loads nothing, so the list stays empty.
            when (it) {
                typeList[0] -> {
                    //看图猜剧
                    model!!.getGuessDramaData { dramaEntities ->
                        gqAdapter.setNewData(dramaEntities)
                        // Clearing first keeps a repeated load from duplicating entries in the
                        // option pool.
                        editList.clear()
                        editList.addAll(gqAdapter.data)
                    }
                }

                typeList[1] -> {
                    model!!.getEpicData { dramaEntities ->
                        gqAdapter.setNewData(dramaEntities)
                        editList.clear()
                        editList.addAll(gqAdapter.data)
                    }
                }

                typeList[2] -> {
                    model!!.getDisasterData { dramaEntities ->
                        gqAdapter.setNewData(dramaEntities)
                        editList.clear()
                        editList.addAll(gqAdapter.data)
                    }
                }
            }
        }

        binding.included.tb.setLeftIconClick {
            hide(binding.included.guess)
        }

        // The button's label acts as its state, so each branch depends on the label that commit(),
        // next() or updateOptionFrameLayout() last set.
        binding.included.tvCommit.setOnClickListener {
            if (binding.included.tvCommit.text == commit) {
                commit()
            } else if (binding.included.tvCommit.text == next) {
                next()
            } else {
                // This also covers the completion label set after the last level, which closes the
                // panel.
                hide(binding.included.guess)
                optionAdapter.clearSelections()
            }
        }
    }

    private fun commit() {
        with(optionAdapter) {
            // selectedItem is a pair, and its second element is compared with the current level's
            // entity.
            if (selectedItem == null) {
                showToast("请先选择答案")
                return
            } else if (selectedItem!!.second == selectedGQ) {
                showToast("回答正确")
                setOptionStatus(OptionAdapter.OptionStatus.CORRECT)
                selectedGQ.isPass = true
                model?.insertDramaEntity(selectedGQ)
                gqAdapter.notifyItemChanged(gqAdapter.data.indexOf(selectedGQ))
                // For example, with 5 levels the one at index 4 equals size - 1 and gets the
                // completion label instead of the next label.
                if (gqAdapter.data.indexOf(selectedGQ) == gqAdapter.data.size - 1) {
                    binding.included.tvCommit.text = "完成"
                } else {
                    binding.included.tvCommit.text = next
                }
            } else if (selectedItem!!.second != selectedGQ) {
                setOptionStatus(OptionAdapter.OptionStatus.ERROR)
                showToast("回答错误")
            }
        }
    }

    private fun next() {
        optionAdapter.clearSelections()
        // The next label is only set when the level is not the last, so index + 1 stays within the
        // list.
        selectedGQ = gqAdapter.data[gqAdapter.data.indexOf(selectedGQ) + 1]
        updateOptionFrameLayout()
        binding.included.tvCommit.text = commit
    }

    private fun initAdapter() {
        binding.rvGq.adapter = gqAdapter
        gqAdapter.setOnClickListener {
            with(gqAdapter.data) {
                val index = indexOf(it)
                // The first level is always open, and a passed level can always be reopened. An
                // unpassed level opens only if the level before it is passed.
                if (index == 0) {
                    show(binding.included.guess)
                    selectedGQ = it
                    updateOptionFrameLayout()
                } else if (!it.isPass) {
                    // 上一关未通过时不可进入
                    if (!get(index - 1).isPass) {
                        return@setOnClickListener
                    }
                    show(binding.included.guess)
                    selectedGQ = it
                    updateOptionFrameLayout()
                } else {
                    show(binding.included.guess)
                    selectedGQ = it
                    updateOptionFrameLayout()
                }
            }
        }
    }

    private fun updateOptionFrameLayout() {
        binding.included.tvCommit.text = commit
        Glide.with(this)
            .load(selectedGQ.img)
            .into(binding.included.ivImg)
        // 随机取三个干扰项，再把正确答案插入随机位置
        var temp = mutableListOf<DramaEntity>()
        // The current level is excluded, so the correct answer cannot appear twice among the
        // options.
        editList.forEach { if (it != selectedGQ) temp.add(it) }
        temp = temp.shuffled().take(3).toMutableList()
        // With three wrong options, an index from 0 to 3 inclusive puts the answer in any of the
        // four slots, for example index 3 places it last.
        temp.add((0..3).random(), selectedGQ)
        optionAdapter.setNewData(temp)
    }

    private fun initOptionAdapter() {
        binding.included.rvOptions.adapter = optionAdapter
    }
}
