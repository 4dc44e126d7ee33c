/*
 * Main view-model contract for the update flow. checkForUpdate, permission results and
 * dialog-shown flags flow in, and downloadAppUpdate starts a download. Results go out through the
 * outgoingEvent and routingEvent LiveData streams.
 */
package com.meldalor.appupdate.api.ui.delegate

import android.app.DownloadManager
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import com.meldalor.appupdate.api.domain.data.AppUpdateInfo
import com.meldalor.appupdate.api.ui.event.AppUpdateOutgoingEvent
import com.meldalor.navigation.api.screen.BaseScreenPayload

interface IAppUpdateMainVMDelegate {

    fun acceptIsWriteDataPermissionGranted(isGranted: Boolean)

    fun acceptHasShownUpdateAvailableDialog(hasShown: Boolean)

    fun acceptHasShownUpdateReadyToInstallDialog(hasShown: Boolean)

    fun checkForUpdate()

    fun downloadAppUpdate(
        fragmentActivity: FragmentActivity,
        update: AppUpdateInfo,
        wifiOnly: Boolean
    )

    /**
     * Nullable, so callers must check for an absent id.
     */
    val pendingDownloadId: Long?

    fun notifyDownloadFinished(downloadManager: DownloadManager, downloadId: Long)

    /**
     * Delivers the AppUpdateOutgoingEvent cases for the view to react to.
     */
    val outgoingEvent: LiveData<AppUpdateOutgoingEvent>

    /**
     * Carries BaseScreenPayload values for navigating to another screen.
     */
    val routingEvent: LiveData<BaseScreenPayload>
}
