/*
 * Binds one colour swatch per hex string item. A selection mark shows when the item is selected,
 * an extra stroke view shows only for "#ffffff", and a null item gets a placeholder image.
 */
package com.lansadex.module_video_edit

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import com.lansadex.lib_base.adapter.binding.BindingRvSelectAdapter
import com.lansadex.lib_base.recycler.showOrHide
import com.lansadex.module_video_edit.databinding.ItemVideoTextColorBinding

class ColorAdapter : BindingRvSelectAdapter<String, ItemVideoTextColorBinding>() {

    override fun onBind(binding: ItemVideoTextColorBinding, item: String?, position: Int) {
        binding.itemSelect.showOrHide(isSelected(item))

        // The comparison is case-sensitive, so "#FFFFFF" does not show the stroke.
        binding.itemWhiteStroke.showOrHide(item == "#ffffff")

        if (item == null) {
            binding.itemColor.setImageResource(R.mipmap.icon_wu)
        } else {
            // Color.parseColor accepts forms such as #RRGGBB and throws IllegalArgumentException
            // for unknown strings.
            binding.itemColor.setImageDrawable(ColorDrawable(Color.parseColor(item)))
        }
    }
}
