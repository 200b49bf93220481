/*
 * Shows the video list held by the activity's PidViewModel in a RecyclerView built in code, with
 * no layout file. onViewCreated collects viewModel.data and passes the second component of each
 * value to the adapter. A row tap is forwarded to changeIndex on the same view model.
 */
package com.dalroto.module_video.ui.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dalroto.module_video.R
import com.dalroto.module_video.model.VideoData
import com.dalroto.module_video.ui.PidViewModel
import com.lansadex.lib_base.adapter.AdapterUtils
import kotlinx.coroutines.launch

/** The category's videos, numbered, each cover under a mask; a tap plays that video. */
open class BaseVideoDetailFragment : Fragment() {

    /**
     * Read inside the bind lambda, so each row uses the subclass's value, such as false in
     * BaseVideoDetailNoMaskFragment.
     */
    protected open val mask = true
    /**
     * activityViewModels shares one PidViewModel with the host activity and its other fragments.
     */
    private val viewModel: PidViewModel by activityViewModels()

    private val adapter = AdapterUtils.createRvAdapter<VideoData>(R.layout.item_video_detail) { view, item, position ->
        view.findViewById<TextView>(R.id.tv_index).text = "${position + 1}"
        view.findViewById<TextView>(R.id.tv_title).text = item.title
        view.findViewById<View>(R.id.v_mask).isVisible = mask
        view.findViewById<ImageView>(R.id.iv_cover).let { Glide.with(it).load(item.img_oss_id).into(it) }
    }.apply { setOnClickListener { viewModel.changeIndex(it) } }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@BaseVideoDetailFragment.adapter
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Launched in the view lifecycle's scope, so collection is cancelled when the view is
        // destroyed and restarted by the next onViewCreated.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.data.collect { adapter.setNewData(it.second) }
        }
    }
}
