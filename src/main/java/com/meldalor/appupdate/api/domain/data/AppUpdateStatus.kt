/*
 * Lists the update states as a sealed hierarchy, so a when over them can be exhaustive.
 */
package com.meldalor.appupdate.api.domain.data

import java.io.File

sealed class AppUpdateStatus {

    object None : AppUpdateStatus()

    data class UpdateAvailable(val appUpdateInfo: AppUpdateInfo) :
        AppUpdateStatus()

    data class DownloadInProgress (val appUpdateInfo: AppUpdateInfo) :
        AppUpdateStatus()

    /**
     * Only this state also holds an APK File.
     */
    data class UpdateReadyToInstall(val apk: File, val appUpdateInfo: AppUpdateInfo) :
        AppUpdateStatus()
}
