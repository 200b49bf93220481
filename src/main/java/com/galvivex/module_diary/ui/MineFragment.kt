/*
 * Shows the settings screen: it adds status-bar padding, then sends each button's clicks to
 * onClick, which tells the buttons apart by view identity. The cache button opens a confirm
 * dialog, and the about, feedback and privacy buttons open ARouter routes. The ad button's
 * listener is empty, so its clicks do nothing.
 */
package com.galvivex.module_diary.ui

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
import kotlinx.coroutines.launch

class MineFragment :
    BaseFragment<BaseViewModel, FragmentSettingBinding>(FragmentSettingBinding::inflate),
    View.OnClickListener {

    /**
     * Padding goes on first, then the buttons are wired, so every click goes through onClick.
     */
    override fun initView() {
        setRootStatusBarPadding()
        initButton()
    }

    private fun initButton() {
        binding.stYiJian.setOnClickListener(this)
        binding.stYinSi.setOnClickListener(this)
        binding.stHuanCun.setOnClickListener(this)
        binding.stGuanYu.setOnClickListener(this)
        binding.stAD.setOnClickListener { }
    }


    /**
     * On confirm, a wait dialog is shown and clearAllCache runs on the calling thread, so the
     * dialog stays up only until that call returns.
     */
    private fun clear() {
        MessageDialog.show("清理", "您确定要清除缓存吗?", "确定", "取消")
            .setMessageTextInfo(TextInfo().setGravity(Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL))
            .setOkTextInfo(TextInfo().setFontColor(Color.RED))
            .setCancelTextInfo(TextInfo().setFontColor(Color.GRAY)).setOkButtonClickListener { _, _ ->
                WaitDialog.show("清理中!")
                CacheDataManager.clearAllCache(requireContext())
                // The coroutine is bound to the fragment's lifecycle and runs on the main thread.
                lifecycleScope.launch {
                    WaitDialog.dismiss()
                }
                false
            }
    }

    override fun onClick(v: View) {
        if (v == binding.stHuanCun) {
            clear()
        } else if (v == binding.stGuanYu) {
            //关于我们
            ARouter.getInstance().build("/setting/route/ABOUT_US_PAGE").navigation()
        } else if (v == binding.stYiJian) {
            // The feedback page is always opened with position 0.
            ARouter.getInstance().build("/setting/route/FEEDBACK_PAGE")
                .withInt("position", 0).navigation()
        } else if (v == binding.stYinSi) {
            ARouter.getInstance().build("/PermissionCenter/route/PRIVACY_SETTING_ACTIVITY")
                .navigation()
        }
    }

}
