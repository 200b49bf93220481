/*
 * Home fragment of the video editing module, showing an ad slot, a title view and four feature
 * tiles. Each tile calls VideoEditRouteUtils.route2Feature with its feature, and that call handles
 * permission, video picking and starting the editor.
 */
package com.lansadex.module_video_edit

import com.lansadex.lib_base.app.BaseFragment
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.module_video_edit.databinding.FragmentVideoEditBinding

class VideoEditFragment : BaseFragment<BaseViewModel, FragmentVideoEditBinding>(
    FragmentVideoEditBinding::inflate
) {

    /**
     * Tiles map as 1 reverse, 2 speed, 3 merge, 4 filter; requireContext is read at click time,
     * while the fragment is attached.
     */
    override fun initView() = with(binding) {
        initInformationFlowAd(ad)
        setTopView(tvTitle)
        layoutFeature1.setOnClickListener {
            VideoEditRouteUtils.route2Feature(requireContext(), VideoEditFeature.VideoReverse)
        }
        layoutFeature2.setOnClickListener {
            VideoEditRouteUtils.route2Feature(requireContext(), VideoEditFeature.VideoSpeed)
        }
        layoutFeature3.setOnClickListener {
            VideoEditRouteUtils.route2Feature(requireContext(), VideoEditFeature.VideoMerge)
        }
        layoutFeature4.setOnClickListener {
            VideoEditRouteUtils.route2Feature(requireContext(), VideoEditFeature.VideoFilter)
        }
    }

}
