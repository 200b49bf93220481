package com.lansadex.lib_permission

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * Runs onGranted when the app holds the permission, and asks for it otherwise. All-files access
 * (MANAGE_EXTERNAL_STORAGE) is given on the system's settings page for the app.
 */
class PermissionBuilder(private val permission: String) {

    /**
     * Does nothing by default, so build without onGranted only asks.
     */
    private var granted: () -> Unit = {}

    fun onGranted(block: () -> Unit) = apply { granted = block }

    fun build(context: Context) {
        val allFiles = permission == Manifest.permission.MANAGE_EXTERNAL_STORAGE
        when {
            // granted runs only when access is already held; coming back from the settings page
            // runs nothing.
            allFiles && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> if (Environment.isExternalStorageManager()) granted()
            else context.startActivity(
                Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, Uri.parse("package:${context.packageName}"))
            )
            // Before Android 11 the storage permissions stand for all-files access.
            else -> ask(context, if (allFiles) Manifest.permission.WRITE_EXTERNAL_STORAGE else permission)
        }
    }

    private fun ask(context: Context, permission: String) {
        // A request's outcome goes to the Activity's onRequestPermissionsResult with request code
        // 0, not to granted; a non-Activity context asks nothing.
        if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) granted()
        else (context as? Activity)?.let { ActivityCompat.requestPermissions(it, arrayOf(permission), 0) }
    }
}
