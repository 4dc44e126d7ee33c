/*
 * Declares the contract of the app update use case. Observables publish its state: outgoing UI
 * events, the update status, the Wi-Fi auto-download setting, a pending download id and optional
 * debug info. Completable methods drive initialization, update checks and downloads, and take in
 * facts from the UI such as a permission grant or a dialog having been shown.
 */
package com.meldalor.appupdate.api.domain

import android.app.DownloadManager
import androidx.fragment.app.FragmentActivity
import com.meldalor.appupdate.api.domain.data.AppUpdateDebugInfo
import com.meldalor.appupdate.api.domain.data.AppUpdateInfo
import com.meldalor.appupdate.api.domain.data.AppUpdateStatus
import com.meldalor.appupdate.api.ui.event.AppUpdateOutgoingEvent
import com.gojuno.koptional.Optional
import io.reactivex.Completable
import io.reactivex.Observable

interface IAppUpdateUC {

    val rxOutgoingEvent: Observable<AppUpdateOutgoingEvent>

    val rxAppUpdateStatus: Observable<AppUpdateStatus>

    val rxIsAutomaticDownloadOverWifiEnabled: Observable<Boolean>

    val rxPendingDownloadId: Observable<Optional<Long>>

    val rxDebugInfo: Observable<Optional<AppUpdateDebugInfo>>

    val hasShownUpdateAvailableDialog: Boolean

    val hasShownUpdateReadyToInstallDialog: Boolean

    /**
     * Nullable here, whereas rxPendingDownloadId wraps its Long in an Optional.
     */
    val pendingDownloadId: Long?

    fun initialize(): Completable

    fun checkForUpdate(): Completable

    /**
     * The wifiOnly flag is chosen per call, apart from the setting that
     * overwriteAutomaticUpdateOverWifiSetting changes.
     */
    fun downloadAppUpdate(
        fragmentActivity: FragmentActivity,
        update: AppUpdateInfo,
        wifiOnly: Boolean
    ): Completable

    fun overwriteAutomaticUpdateOverWifiSetting(enable: Boolean): Completable

    fun notifyDownloadFinished(downloadManager: DownloadManager, downloadId: Long): Completable

    fun acceptIsWriteDataPermissionGranted(isGranted: Boolean): Completable

    fun acceptHasShownUpdateAvailableDialog(hasShown: Boolean): Completable

    fun acceptHasShownUpdateReadyToInstallDialog(hasShown: Boolean): Completable
}
