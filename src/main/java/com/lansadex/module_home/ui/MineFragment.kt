/*
 * Settings screen: four rows share this fragment's onClick, which opens a cache-clear confirmation
 * or navigates by ARouter path strings to about, feedback and privacy pages. Clearing shows a wait
 * dialog, clears the cache, then hides the dialog after a fixed delay.
 */
package com.lansadex.module_home.ui

import android.graphics.Color
import android.view.Gravity
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.lansadex.lib_base.app.BaseFragment
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.utils.CacheDataManager
import com.lansadex.module_home.databinding.FragmentSettingBinding
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.kongzue.dialogx.util.TextInfo
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MineFragment : BaseFragment<BaseViewModel, FragmentSettingBinding>(FragmentSettingBinding::inflate),
    View.OnClickListener {
    override fun initView() {
        setRootStatusBarPadding()
        initButton()
    }

    private fun initButton() {
        binding.stYiJian.setOnClickListener(this)
        binding.stYinSi.setOnClickListener(this)
        binding.stHuanCun.setOnClickListener(this)
        binding.stGuanYu.setOnClickListener(this)
        binding.stAD.setOnClickListener {
        }
    }

    private fun clear() {
        // Confirm is styled red and cancel gray; only the confirm listener does work.
        MessageDialog.show("清理", "您确定要清除缓存吗?", "确定", "取消")
            .setMessageTextInfo(TextInfo().setGravity(Gravity.CENTER))
            .setOkTextInfo(TextInfo().setFontColor(Color.RED))
            .setCancelTextInfo(TextInfo().setFontColor(Color.GRAY))
            .setOkButtonClickListener { baseDialog, v ->
                WaitDialog.show("清理中!")
                // Runs on the click thread before the coroutine starts, so the one-second delay
                // counts from its return.
                CacheDataManager.clearAllCache(requireContext())
                // lifecycleScope cancels this coroutine if the fragment is destroyed within that
                // second, and then dismiss is not called.
                lifecycleScope.launch {
                    delay(1000)
                    WaitDialog.dismiss()
                }
                false
            }
    }

    override fun onClick(v: View) {
        // Views are matched by identity; clicks from any other view fall through and do nothing.
        if (v == binding.stHuanCun) {
            clear()
        } else if (v == binding.stGuanYu) {
            ARouter.getInstance().build("/setting/route/ABOUT_US_PAGE").navigation()
        } else if (v == binding.stYiJian) {
            ARouter.getInstance().build("/setting/route/FEEDBACK_PAGE")
                .withInt("position", 0)
                .navigation()
        } else if (v == binding.stYinSi) {
            ARouter.getInstance().build("/PermissionCenter/route/PRIVACY_SETTING_ACTIVITY")
                .navigation()
        }
    }
}
