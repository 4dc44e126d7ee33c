/*
 * Closed set of update events, each carrying AppUpdateInfo. The ready-to-install case also holds
 * the APK file.
 */
package com.meldalor.appupdate.api.ui.event

import com.meldalor.appupdate.api.domain.data.AppUpdateInfo
import java.io.File

sealed class AppUpdateOutgoingEvent {
    /**
     * isDialogNeeded tells the receiver whether to show a dialog.
     */
    data class UpdateAvailable(val isDialogNeeded: Boolean, val appUpdateInfo: AppUpdateInfo): AppUpdateOutgoingEvent()
    data class DownloadInProgress(val appUpdateInfo: AppUpdateInfo): AppUpdateOutgoingEvent()
    data class UpdateReadyToInstall(val apk: File, val appUpdateInfo: AppUpdateInfo): AppUpdateOutgoingEvent()
}
