package com.lansadex.module_host

import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.module_host.databinding.ActivityAboutUsBinding

/** About us (/setting/route/ABOUT_US_PAGE): the app's name, its icon and its version. */
class AboutUsActivity : BaseActivity<BaseViewModel, ActivityAboutUsBinding>(ActivityAboutUsBinding::inflate) {

    override fun initView() {
        setRootStatusBarPadding()
        // Read from the installed package, so the shown version follows the build with no constant
        // to update.
        binding.tvVersion.text = "版本 ${packageManager.getPackageInfo(packageName, 0).versionName}"
    }
}
