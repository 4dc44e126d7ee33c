/*
 * Helpers for the update UI: one applies a change to the automatic Wi-Fi download setting, asking
 * for storage-write permission when the setting is turned on. The other opens a downloaded APK in
 * the system package installer.
 */
package com.meldalor.appupdate.ui.view.util

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle

import com.meldalor.appupdate.domain.usecase.IAppUpdateUC
import com.meldalor.utils.getUriCompat
import com.meldalor.utils.hasActivityForIntent
import com.meldalor.utils.subscribeInScope
import com.tbruyelle.rxpermissions2.RxPermissions
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

import java.io.File

object AppUpdateViewUtil {


    /**
     * The permission stream is bound to the activity through AndroidLifecycleScopeProvider and
     * ends at ON_DESTROY.
     */
    @SuppressLint("CheckResult")
    fun handleOutgoingAutomaticDownloadOverWifiSettingChange(
        isAutomaticDownloadOverWifiEnabled: Boolean,
        fragmentActivity: FragmentActivity,
        appUpdateInteraction: IAppUpdateUC.Interaction
    ) {
        // Turning the setting on depends on the permission: the stored setting follows the granted
        // flag, so a denial leaves it off. Turning it off needs no permission.
        if (isAutomaticDownloadOverWifiEnabled) {
            RxPermissions(fragmentActivity)
                .requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .doOnNext {
                    // here we can use it.shouldShowRequestPermissionRationale to check if
                    // the dialog with natural explanation is needed
                }
                .subscribeInScope(
                    AndroidLifecycleScopeProvider.from(
                        fragmentActivity,
                        Lifecycle.Event.ON_DESTROY
                    ),
                    onNext = {
                        appUpdateInteraction.acceptIsWriteDataPermissionGranted(it.granted)
                        appUpdateInteraction.overwriteAutomaticUpdateOverWifiSetting(it.granted)
                    }
                )
        } else {
            // Disabling skips the permission request and stores false at once.
            appUpdateInteraction.overwriteAutomaticUpdateOverWifiSetting(false)
        }
    }

    fun handleUpdateInstall(
        fragmentActivity: FragmentActivity,
        apk: File
    ) {
        // A VIEW intent with the package-archive MIME type lets the platform's installer open the
        // file.
        val intent = Intent(Intent.ACTION_VIEW)
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        intent.setDataAndType(
            apk.getUriCompat(fragmentActivity), "application/vnd.android.package-archive"
        )
        // Grants the installer read access to the content URI. The assignment replaces any flags
        // set earlier.
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION

        // When no activity can handle the intent, nothing happens and no error is raised.
        if (fragmentActivity.hasActivityForIntent(intent)) {
            fragmentActivity.startActivity(intent)
        }
    }
}
