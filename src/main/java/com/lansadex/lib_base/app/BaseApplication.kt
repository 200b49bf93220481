/*
 * Sets up app-wide state at start: keeps the Application in a static field for code without a
 * Context, initialises the dialog library and the router, adds routes, and makes Glide fetch
 * GlideUrl images through the shared OkHttp client.
 */
package com.lansadex.lib_base.app

import android.app.Application
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import com.kongzue.dialogx.DialogX
import com.lansadex.lib_net.client.RetrofitClient
import com.lansadex.module_host.addSettingRoutes
import java.io.InputStream

open class BaseApplication : Application() {
    companion object {
        @JvmField
        var application: Application? = null

        fun getApplication(): Application? = application
    }

    override fun onCreate() {
        super.onCreate()
        // Set first; any code that reads application!! fails before this runs.
        application = this
        DialogX.init(this)
        ARouter.init(this)
        addSettingRoutes()
        Glide.get(this).registry.replace(GlideUrl::class.java, InputStream::class.java, OkHttpUrlLoader.Factory(RetrofitClient.client))
    }
}
