package com.lansadex.module_host

import dalvik.system.DexFile
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.io.File

/**
 * The app's dex, which ARouter scans at start for its route classes (among them its own
 * interceptor service). Here the classes lie in folders: the routes' folder is listed.
 */
@Implements(DexFile::class)
class ShadowDexFile {
    companion object {
        /**
         * The folder and the package of the route classes, written as a path.
         */
        private const val ROUTES = "com/alibaba/android/arouter/routes"

        @JvmStatic
        @Implementation
        fun getClassNameList(cookie: Any?): Array<String> =
            File(ShadowDexFile::class.java.classLoader!!.getResource(ROUTES)!!.toURI()).list()!!
                .map { "$ROUTES/${it.removeSuffix(".class")}".replace('/', '.') }.toTypedArray()
    }
}
