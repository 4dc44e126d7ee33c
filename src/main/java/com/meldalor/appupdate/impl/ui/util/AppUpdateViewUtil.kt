/*
 * Holds two UI helpers for app updates. One applies a change to the automatic-download-over-Wi-Fi
 * setting and asks for storage write permission first on older Android versions. The other
 * launches the system package installer for a downloaded APK. The permission flow reports its
 * outcome to the drawer view-model delegate instead of returning it.
 */
package com.meldalor.appupdate.impl.ui.util

import android.Manifest
import android.content.Intent
import android.os.Build
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.solrerix.ui.core.common.ext.getUriCompat
import com.solrerix.ui.core.common.ext.hasActivityForIntent
import com.meldalor.appupdate.api.ui.delegate.IAppUpdateDrawerVMDelegate
import com.meldalor.core.commons.utils.subscribeInScope
import com.tbruyelle.rxpermissions2.RxPermissions
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import java.io.File

internal object AppUpdateViewUtil {

    /**
     * Updates [IAppUpdateDrawerVMDelegate.overwriteAutomaticUpdateOverWifiSetting] and [IAppUpdateDrawerVMDelegate.acceptIsWriteDataPermissionGranted]
     * based on user reaction for storage permission request and user demand for enabling/disabling automatic update over wifi.
     */
    fun handleOutgoingAutomaticDownloadOverWifiSettingChange(
        isAutomaticDownloadOverWifiEnabled: Boolean,
        fragmentActivity: FragmentActivity,
        vmDelegate: IAppUpdateDrawerVMDelegate
    ) {
        // Only enabling the setting involves the permission; disabling never requests it.
        if (isAutomaticDownloadOverWifiEnabled) {
            // Above Android 10 (API 29) no permission is requested, and both delegate calls
            // receive true directly.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                vmDelegate.acceptIsWriteDataPermissionGranted(isAutomaticDownloadOverWifiEnabled)
                vmDelegate.overwriteAutomaticUpdateOverWifiSetting(isAutomaticDownloadOverWifiEnabled)
            } else {
                // On Android 10 and lower, each result emitted by RxPermissions is reported. A
                // denial writes false to the setting as well as to the permission flag. The
                // subscription is disposed when the activity reaches ON_DESTROY.
                RxPermissions(fragmentActivity)
                    .requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .doOnNext { permission ->
                        permission.shouldShowRequestPermissionRationale
                    }
                    .subscribeInScope(
                        AndroidLifecycleScopeProvider.from(
                            fragmentActivity,
                            Lifecycle.Event.ON_DESTROY
                        ),
                        onNext = {
                            val permissionGranted = it.granted || Build.VERSION.SDK_INT > Build.VERSION_CODES.Q
                            vmDelegate.acceptIsWriteDataPermissionGranted(permissionGranted)

                            vmDelegate.overwriteAutomaticUpdateOverWifiSetting(permissionGranted)
                        }
                    )
            }
        } else {
            // Only the setting is written; the permission flag keeps its last value.
            vmDelegate.overwriteAutomaticUpdateOverWifiSetting(isAutomaticDownloadOverWifiEnabled)
        }
    }

    /**
     * Opens the installer for the given apk if any activity can handle it.
     */
    fun handleUpdateInstall(fragmentActivity: FragmentActivity, apk: File, applicationId: String) {
        // A VIEW intent on the APK's URI, typed as an Android package archive, is what the system
        // installer handles.
        with(
            Intent(Intent.ACTION_VIEW).apply {
                addCategory(Intent.CATEGORY_DEFAULT)
                setDataAndType(
                    apk.getUriCompat(fragmentActivity, applicationId),
                    "application/vnd.android.package-archive"
                )
                // Gives the receiving installer read access to the URI from getUriCompat; the
                // assignment replaces any other flags.
                flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            }
        ) {
            // If no activity can handle the intent, nothing happens and the caller gets no signal.
            if (fragmentActivity.hasActivityForIntent(this)) {
                fragmentActivity.startActivity(this)
            }
        }
    }
}
