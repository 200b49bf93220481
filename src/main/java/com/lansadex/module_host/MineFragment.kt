/*
 * Settings screen that shows the current cache size and handles taps on its rows. initView sets
 * the title view, fills in the cache size and then registers this fragment as click listener for
 * the four rows that onClick handles. The stAD row gets an empty click handler. Tapping the cache
 * row opens a confirmation dialog. Confirming clears the cache, shows a wait dialog, then
 * dismisses it and reloads the size in a coroutine tied to the fragment's lifecycle. The other
 * rows navigate through ARouter to the about, feedback and privacy pages.
 */
package com.lansadex.module_host

import android.graphics.Color
import android.view.Gravity
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.lansadex.lib_base.app.BaseFragment
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.recycler.click
import com.lansadex.lib_base.utils.CacheDataManager
import com.lansadex.module_home.databinding.FragmentSettingBinding
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.kongzue.dialogx.util.TextInfo
import kotlinx.coroutines.launch

class MineFragment :
    BaseFragment<BaseViewModel, FragmentSettingBinding>(FragmentSettingBinding::inflate),
    View.OnClickListener {
    override fun initView() {
        setTopView(binding.tvTitle)
        initDisplay()
        initButton()
    }

    override fun onClick(v: View) {
        // Matches by view identity against the binding's rows, so a click from any other view does
        // nothing.
        when (v) {
            binding.stHuanCun -> {
                clear()
            }
            binding.stGuanYu -> {
                ARouter.getInstance().build("/setting/route/ABOUT_US_PAGE").navigation()
            }

            binding.stYiJian -> {
                ARouter.getInstance().build("/setting/route/FEEDBACK_PAGE").withInt("position",0).navigation()
            }

            binding.stYinSi -> {
                ARouter.getInstance().build("/PermissionCenter/route/PRIVACY_SETTING_ACTIVITY").navigation()
            }
        }
    }

    private fun initButton() {
        binding.stYiJian.setOnClickListener(this)
        binding.stYinSi.setOnClickListener(this)
        binding.stHuanCun.setOnClickListener(this)
        binding.stGuanYu.setOnClickListener(this)
        binding.stAD.click { }
    }

    private fun initDisplay() {
        // Only a successful result updates the row's right-hand text. On failure the previous text
        // stays.
        CacheDataManager.getTotalCacheSize(requireContext()).onSuccess {
            binding.stHuanCun.setRightString(it)
        }
    }
    private fun clear(){
        MessageDialog
            .show("清理", "您确定要清除缓存吗?", "确定", "取消").setMessageTextInfo(
                TextInfo().setGravity(Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL)
            ).setOkTextInfo(
                TextInfo().setFontColor(Color.RED)
            ).setCancelTextInfo(
                TextInfo().setFontColor(Color.GRAY)
            ).setOkButtonClickListener { _, _ ->
                WaitDialog.show("清理中!")
                // clearAllCache is called before the coroutine is launched, so the refreshed size
                // is read after that call returns.
                CacheDataManager.clearAllCache(requireContext())
                lifecycleScope.launch {
                    WaitDialog.dismiss()
                    initDisplay()
                }
                // Returning false does not block the dialog's own dismissal, so it closes after
                // the tap.
                false
            }
    }
}
