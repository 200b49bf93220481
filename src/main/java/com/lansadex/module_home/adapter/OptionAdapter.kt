/*
 * Shows lettered answer options and can recolour the selected one as correct or wrong.
 * setOptionStatus stores a status and rebinds the selected row, and onBind clears that status
 * after one bind.
 */
package com.lansadex.module_home.adapter

import android.view.View
import com.lansadex.lib_base.adapter.BaseRvSelectAdapter
import com.lansadex.module_home.R
import com.lansadex.module_home.databinding.ItemOptionBinding
import com.lansadex.module_home.room.DramaEntity

class OptionAdapter : BaseRvSelectAdapter<DramaEntity>() {
    private val options = listOf("A.", "B.", "C.", "D.")

    enum class OptionStatus {
        NOR,
        CORRECT,
        ERROR
    }

    private var optionStatus = OptionStatus.NOR

    fun setOptionStatus(optionStatus: OptionStatus) {
        this.optionStatus = optionStatus
        // Needs an existing selection, and only the selected row is rebound.
        notifyItemChanged(data.indexOf(selectedItem!!.second))
    }

    override fun getLayoutId(): Int = R.layout.item_option

    override fun onBind(itemView: View, item: DramaEntity, position: Int) {
        ItemOptionBinding.bind(itemView).apply {
            // The letter comes from the item's index in data, so the first entity gets A.
            tvWhere.text = options[data.indexOf(item)]
            tvTitle.text = item.title
            cl.apply {
                isSelected = isSelected(item)
                if (optionStatus == OptionStatus.CORRECT)
                    background = itemView.resources.getDrawable(R.drawable.option_correct, null)
                else if (optionStatus == OptionStatus.ERROR)
                    background = itemView.resources.getDrawable(R.drawable.option_error, null)
                else
                    background = itemView.resources.getDrawable(R.drawable.selector_option, null)
            }
        }
        // Cleared after every bind, so a status is applied to the next bound row only; later binds
        // fall back to selector_option.
        optionStatus = OptionStatus.NOR
    }
}
