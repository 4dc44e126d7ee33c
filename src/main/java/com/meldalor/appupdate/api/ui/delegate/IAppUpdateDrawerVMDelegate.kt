/*
 * Drawer view-model contract for updates. It takes the write permission result, starts a download
 * with a Wi-Fi-only flag, handles or overwrites the automatic Wi-Fi download setting, and installs
 * a downloaded APK. Calls that need Android context take a FragmentActivity.
 */
package com.meldalor.appupdate.api.ui.delegate

import androidx.fragment.app.FragmentActivity
import com.meldalor.appupdate.api.domain.data.AppUpdateInfo
import com.meldalor.appupdate.api.ui.vo.AppUpdateVO
import com.gojuno.koptional.Optional
import io.reactivex.Observable
import java.io.File

interface IAppUpdateDrawerVMDelegate {

    fun acceptIsWriteDataPermissionGranted(isGranted: Boolean)

    fun downloadAppUpdate(
        fragmentActivity: FragmentActivity,
        update: AppUpdateInfo,
        wifiOnly: Boolean
    )

    fun handleOutgoingAutomaticDownloadOverWifiSettingChange(
        isAutomaticDownloadOverWifiEnabled: Boolean,
        fragmentActivity: FragmentActivity
    )

    fun handleUpdateInstall(
        fragmentActivity: FragmentActivity,
        apk: File
    )

    /**
     * Emits Optional values, so subscribers must handle the absent case.
     */
    val rxAppUpdateVO: Observable<Optional<AppUpdateVO>>

    fun overwriteAutomaticUpdateOverWifiSetting(enable: Boolean)
}
