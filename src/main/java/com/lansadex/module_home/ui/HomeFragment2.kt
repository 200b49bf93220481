/*
 * Home screen with an information-flow ad and two rows, each opening GuanQiaActivity with a
 * different drama_type from GuanQiaActivity.typeList; it also keeps the scroll view at its bottom
 * as the ad lays out.
 */
package com.lansadex.module_home.ui

import com.lansadex.lib_base.app.BaseFragment
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.recycler.goActivity
import com.lansadex.module_home.databinding.FragmentHome2Binding
import com.lansadex.module_home.ui.activity.GuanQiaActivity

class HomeFragment2 : BaseFragment<BaseViewModel, FragmentHome2Binding>(FragmentHome2Binding::inflate) {
    override fun initView() {
        initInformationFlowAd(binding.ad)
        changeBarState {
            it.copy(
                isFullScreen = false
            )
        }
        binding.clSs.setLeftTextIsBold(true)
        binding.clZn.setLeftTextIsBold(true)

        binding.clSs.setOnClickListener {
            goActivity<GuanQiaActivity> {
                // typeList needs at least three entries: this row uses index 1, the other row
                // index 2.
                putExtra("drama_type", GuanQiaActivity.typeList[1])
            }
        }
        binding.clZn.setOnClickListener {
            goActivity<GuanQiaActivity> {
                putExtra("drama_type", GuanQiaActivity.typeList[2])
            }
        }

        // Posting defers the scroll until layout finishes, so the child height includes the
        // resized ad; ScrollView clamps the target to its maximum scroll.
        binding.ad.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            binding.scrollView.post {
                binding.scrollView.smoothScrollTo(0, binding.scrollView.getChildAt(0).height)
            }
        }
    }
}
