package com.lansadex.lib_base.app

import android.app.Application
import com.alibaba.android.arouter.launcher.ARouter
import com.kongzue.dialogx.DialogX
import com.lansadex.module_host.addSettingRoutes

open class BaseApplication : Application() {
    companion object {
        @JvmField
        var application: Application? = null

        fun getApplication(): Application? = application
    }

    override fun onCreate() {
        super.onCreate()
        application = this
        DialogX.init(this)
        ARouter.init(this)
        addSettingRoutes()
    }
}
