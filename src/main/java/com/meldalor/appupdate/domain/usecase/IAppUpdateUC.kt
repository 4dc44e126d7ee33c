/*
 * Contract of the app-update use case: streams for debug info, update status and the Wi-Fi
 * auto-download setting, a LiveData of one-off events, and two facets built on demand, Interaction
 * for commands and Presentation for reads.
 */
package com.meldalor.appupdate.domain.usecase

import android.app.DownloadManager

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData

import com.meldalor.appupdate.domain.data.AppUpdateDTO
import com.meldalor.appupdate.domain.event.AppUpdateOutgoingEvent
import com.meldalor.appupdate.ui.vo.AppUpdateDebugInfoVO
import com.meldalor.appupdate.ui.vo.AppUpdateStatus
import com.meldalor.core.config.Config
import com.gojuno.koptional.Optional

import io.reactivex.Observable

interface IAppUpdateUC {
    fun createInteraction(): Interaction
    fun createPresentation(): Presentation
    val rxDebugInfo: Observable<Optional<AppUpdateDebugInfoVO>>
    val rxAppUpdateStatus: Observable<AppUpdateStatus>
    val outgoingEvent: LiveData<AppUpdateOutgoingEvent>
    val rxIsAutomaticDownloadOverWifiEnabled: Observable<Boolean>
    /**
     * The two dialog flags match the inputs of AppUpdateUcUtil.adjustAppUpdateStatus, which posts
     * a dialog event only while the matching flag is false.
     */
    val hasShownUpdateAvailableDialog: Boolean
    val hasShownUpdateReadyToInstallDialog: Boolean
    /**
     * Mutable so that the download callback in AppUpdateUCDownloadAppUpdateClosure2 can store the
     * id of the download it queued.
     */
    var pendingDownloadId: Long?

    interface Interaction {
        fun checkForUpdate()
        fun downloadAppUpdate(
            fragmentActivity: FragmentActivity,
            update: AppUpdateDTO,
            wifiOnly: Boolean,
        )

        fun acceptHasShownUpdateAvailableDialog(hasShown: Boolean)
        fun acceptHasShownUpdateReadyToInstallDialog(hasShown: Boolean)
        fun acceptConfig(config: Config)
        fun acceptIsWriteDataPermissionGranted(isGranted: Boolean)
        fun notifyDownloadFinished(downloadManager: DownloadManager, downloadId: Long)
        fun overwriteAutomaticUpdateOverWifiSetting(enable: Boolean)
    }

    interface Presentation {
        fun getPendingDownloadId(): Long?
        fun getOutgoingEvent(): LiveData<AppUpdateOutgoingEvent>
    }
}
