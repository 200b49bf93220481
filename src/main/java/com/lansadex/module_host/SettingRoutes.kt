package com.lansadex.module_host

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.launcher.ARouter

/**
 * The settings rows' pages, added to ARouter at start (this build generates no route classes).
 * ARouter takes one group per call: the group is a path's first part.
 */
fun addSettingRoutes() {
    // Both pages share the group "setting", so they go in through one call.
    addRouteGroup("setting", "/setting/route/ABOUT_US_PAGE" to AboutUsActivity::class.java,
        "/setting/route/FEEDBACK_PAGE" to FeedbackActivity::class.java)
    // The group must equal the path's first part, or ARouter will not find the page.
    addRouteGroup("PermissionCenter", "/PermissionCenter/route/PRIVACY_SETTING_ACTIVITY" to PrivacySettingActivity::class.java)
}

/**
 * The arguments are type, destination, path, group, no parameter types, priority -1 and extra
 * Int.MIN_VALUE.
 */
private fun addRouteGroup(group: String, vararg pages: Pair<String, Class<*>>) =
    ARouter.getInstance().addRouteGroup { atlas ->
        pages.forEach { (path, page) ->
            atlas[path] = RouteMeta.build(RouteType.ACTIVITY, page, path, group, null, -1, Int.MIN_VALUE)
        }
    }
