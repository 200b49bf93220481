package com.lansadex.module_host

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import androidx.core.content.ContextCompat
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.module_host.databinding.ActivityPrivacySettingBinding

/**
 * Privacy settings (/PermissionCenter/route/PRIVACY_SETTING_ACTIVITY): the permissions the app asks
 * for, each granted or not, and the way to the system's settings page for the app.
 */
class PrivacySettingActivity :
    BaseActivity<BaseViewModel, ActivityPrivacySettingBinding>(ActivityPrivacySettingBinding::inflate) {

    override fun initView() {
        setRootStatusBarPadding()
        binding.tvSettings.setOnClickListener {
            // The package: URI opens this app's own details page.
            startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null)))
        }
    }

    // Read again on the way back from the system's settings, where they may have changed.
    override fun onResume() {
        super.onResume()
        // GET_PERMISSIONS fills requestedPermissions. It stays null when the manifest asks for
        // none, which is why orEmpty follows.
        val info = packageManager.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS)
        // Only the last part of each name is shown, for example android.permission.CAMERA becomes
        // CAMERA.
        binding.tvPermissions.text = info.requestedPermissions.orEmpty().joinToString("\n") {
            "${it.substringAfterLast('.')}  ${if (isGranted(it)) "已授权" else "未授权"}"
        }
    }

    // All-files access is given on its own settings page, not as a runtime permission (Android 11 on).
    private fun isGranted(permission: String) =
        if (permission == Manifest.permission.MANAGE_EXTERNAL_STORAGE && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Environment.isExternalStorageManager()
        } else {
            // Used for every other permission, and for all-files access below Android 11.
            ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
        }
}
