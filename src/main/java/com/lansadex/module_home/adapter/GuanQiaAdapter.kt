/*
 * Shows each level row with its number and a pass state, where selecting the image marks a passed
 * level.
 */
package com.lansadex.module_home.adapter

import android.view.View
import com.lansadex.lib_base.adapter.BaseRvAdapter
import com.lansadex.module_home.R
import com.lansadex.module_home.databinding.ItemGuanQiaBinding
import com.lansadex.module_home.room.DramaEntity

class GuanQiaAdapter:BaseRvAdapter<DramaEntity>(){
    override fun getLayoutId()= R.layout.item_guan_qia

    override fun onBind(itemView: View, item: DramaEntity, position: Int) {
        ItemGuanQiaBinding.bind(itemView).apply {
            ivImg.isSelected = item.isPass
            // The label uses the item's index in data rather than the position argument, so the
            // first entity reads 第1关.
            tvPosition.text="第${data.indexOf(item)+1}关"
        }
    }
}
