/*
 * Drives a blocking app-update screen by combining the update use case's status stream with a
 * locally held download status and mapping each pair to an AppUpdateState in LiveData on the UI
 * scheduler. A second subscription follows the pending download id and feeds progress from the
 * download progress use case into that download status relay, turning errors into Failed. While
 * the first pipeline maps states, it also caches the latest AppUpdateInfo. downloadAppUpdate reads
 * that cache and either checks for an update again, starts a file download, or emits a routing
 * event to an external web page. installApp hands an existing APK to the install helper and
 * otherwise shows the failed state.
 */
package com.meldalor.appupdate.impl.ui.viewmodel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.appupdate.api.domain.IAppUpdateUC
import com.meldalor.appupdate.api.domain.data.AppUpdateInfo
import com.meldalor.appupdate.api.domain.data.AppUpdateStatus
import com.meldalor.appupdate.api.domain.data.AppUpdateUrlType
import com.meldalor.appupdate.impl.R
import com.meldalor.appupdate.impl.domain.IDownloadProgressUC
import com.meldalor.appupdate.impl.domain.data.DownloadStatus
import com.meldalor.appupdate.impl.ui.data.AppUpdateState
import com.meldalor.appupdate.impl.ui.util.AppUpdateViewUtil
import com.meldalor.appupdate.impl.ui.widget.CustomProgressBarVO
import com.meldalor.core.api.appinfo.IAppMetaInfo
import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.async.livedata.SingleLiveEvent
import com.meldalor.core.commons.ui.view.viewmodel.BaseViewModel
import com.meldalor.core.impl.fon.web.ui.view.data.WebPayload
import com.meldalor.navigation.api.screen.BaseScreenPayload
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.Some
import com.gojuno.koptional.rxjava2.filterSome
import com.gojuno.koptional.toOptional
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import java.io.File
import javax.inject.Inject

internal class AppBlockingUpdateViewModel @Inject constructor(
    scopesProvider: IScopesProvider,
    schedulersProvider: ISchedulerProvider,
    private val appUpdateUC: IAppUpdateUC,
    private val downloadProgressUC: IDownloadProgressUC,
    private val appMetaInfo: IAppMetaInfo,
) : BaseViewModel(scopesProvider, schedulersProvider), IAppBlockingUpdateViewModel {

    /** This relay keeps [AppUpdateInfo] from [AppUpdateStatus] values */
    private val rxAppUpdateInfo = BehaviorRelay.createDefault<Optional<AppUpdateInfo>>(None)
    /**
     * Starts as None so combineLatest can emit as soon as the status stream does, without waiting
     * for a download; None maps to a progress state with no bar value.
     */
    private val rxDownloadStatus = BehaviorRelay.createDefault<Optional<DownloadStatus>>(None)

    /**
     * Written by the combined pipeline and directly by installApp; downloadAppUpdate reads its
     * current value to tell a retry from a first attempt.
     */
    override val state = MutableLiveData<AppUpdateState>()
    /**
     * One-shot navigation event, only emitted for store-type update URLs.
     */
    override val routingEvent = SingleLiveEvent<BaseScreenPayload>()

    init {
        // Re-emits whenever either source changes. The doOnNext caches update info before mapping,
        // and a None status leaves the previous info cached, so a later download can still use it.
        // Example: DownloadInProgress paired with Some(InProgress at 40) maps to
        // DownloadInProgress with a 40 progress bar.
        Observables.combineLatest(
            appUpdateUC.rxAppUpdateStatus,
            rxDownloadStatus
        )
            .doOnNext { (appUpdateStatus, _) ->
                when (appUpdateStatus) {
                    is AppUpdateStatus.UpdateAvailable -> rxAppUpdateInfo.accept(appUpdateStatus.appUpdateInfo.toOptional())
                    is AppUpdateStatus.UpdateReadyToInstall -> rxAppUpdateInfo.accept(appUpdateStatus.appUpdateInfo.toOptional())
                    is AppUpdateStatus.DownloadInProgress -> rxAppUpdateInfo.accept(appUpdateStatus.appUpdateInfo.toOptional())
                    is AppUpdateStatus.None -> Unit
                }

            }
            .map { (appUpdateStatus, downloadStatus) ->
                mapState(appUpdateStatus, downloadStatus)
            }
            .subscribeOn(schedulersProvider.ioScheduler)
            .observeOn(schedulersProvider.uiScheduler)
            .subscribeTo(state)

        // distinctUntilChanged keeps a repeated id from opening a second progress stream, and
        // filterSome drops the empty case. onErrorReturnItem turns a failing progress stream into
        // a Failed item, so the outer subscription keeps running for later ids.
        appUpdateUC.rxPendingDownloadId
            .distinctUntilChanged()
            .filterSome()
            .flatMap { downloadId ->
                downloadProgressUC.getDownloadProgress(downloadId)
                    .onErrorReturnItem(DownloadStatus.Failed)
            }
            .subscribeOn(schedulersProvider.ioScheduler)
            .subscribe(
                { downloadStatus ->
                    rxDownloadStatus.accept(downloadStatus.toOptional())
                },
                {
                    // Errors from the id stream itself also surface as Failed, but they end this
                    // subscription, so later ids are no longer followed.
                    rxDownloadStatus.accept(DownloadStatus.Failed.toOptional())
                }
            )
            .addTo(scopesProvider.onClearDisposables)
    }

    /**
     * firstOrError takes the relay's current value; it always holds one because of its None
     * default.
     */
    override fun downloadAppUpdate(fragmentActivity: FragmentActivity) {
        rxAppUpdateInfo
            .firstOrError()
            .flatMapCompletable { appUpdateInfoOptional ->
                val appUpdateInfo = appUpdateInfoOptional.toNullable()

                // No update info was cached yet, so a fresh check runs instead of a download.
                if (appUpdateInfo == null) {
                    appUpdateUC.checkForUpdate()
                } else {
                    // Evaluated when the lambda runs, before the concat below resets the download
                    // status, so it reflects the screen the user pressed the button on.
                    val isRetryAction = state.value is AppUpdateState.DownloadFailed
                    when (appUpdateInfo.urlType) {
                        AppUpdateUrlType.FILE -> {
                            // concat runs the steps strictly in order: clear the status, download,
                            // then re-initialize only on retry. An error in any step skips the
                            // rest.
                            Completable.concat(
                                listOf(
                                    // Reset the download status so the progress state starts empty
                                    Completable.fromAction {
                                        // Runs first, before the download is enqueued, so a stale
                                        // Failed or Successful value from the previous attempt
                                        // cannot leak into the new progress state.
                                        rxDownloadStatus.accept(None)
                                    },
                                    appUpdateUC.downloadAppUpdate(
                                        fragmentActivity,
                                        appUpdateInfo,
                                        wifiOnly = false
                                    ),
                                    when (isRetryAction) {
                                        true -> appUpdateUC.initialize()       // re-init after Retry action
                                        false -> Completable.complete()
                                    },
                                )
                            )
                        }

                        // No download happens here; postValue is used because this runs on the io
                        // scheduler.
                        AppUpdateUrlType.STORE ->
                            Completable.fromAction {
                                routingEvent.postValue(WebPayload.external(appUpdateInfo.url))
                            }

                        // Unknown URL type: completes without doing anything.
                        null -> Completable.complete()
                    }
                }
            }
            .subscribeOn(schedulersProvider.ioScheduler)
            .observeOn(schedulersProvider.uiScheduler)
            .subscribe()
            .addTo(scopesProvider.onClearDisposables)
    }

    /**
     * Only an APK that is still on disk is passed to the install helper.
     */
    override fun installApp(fragmentActivity: FragmentActivity, apkFile: File) {
        if (apkFile.exists()) {
            AppUpdateViewUtil.handleUpdateInstall(
                fragmentActivity = fragmentActivity,
                apk = apkFile,
                applicationId = appMetaInfo.applicationId,
            )
        } else {
            // Same DownloadFailed content as mapState's Failed branch, so the button reads retry
            // and the next downloadAppUpdate call runs the re-initialize step.
            state.postValue(
                AppUpdateState.DownloadFailed(
                    title = IStringVO.Resource(R.string.err),
                    description = IStringVO.Resource(R.string.app_update_description_download_failed),
                    downloadButtonText = IStringVO.Resource(R.string.action_retry),
                )
            )
        }
    }

    /**
     * Pure mapping from the two inputs to screen state; the download status is consulted only
     * while the update status is DownloadInProgress.
     */
    private fun mapState(
        appUpdateStatus: AppUpdateStatus,
        downloadStatusOptional: Optional<DownloadStatus>,
    ): AppUpdateState {
        return when (appUpdateStatus) {
            is AppUpdateStatus.UpdateAvailable -> {
                AppUpdateState.UpdateAvailable(
                    title = IStringVO.Resource(R.string.app_update_title_update_available),
                    description = IStringVO.Resource(R.string.app_update_description_update_available),
                    downloadButtonText = IStringVO.Resource(R.string.appupdate_download),
                )
            }

            is AppUpdateStatus.UpdateReadyToInstall -> {
                AppUpdateState.UpdateReadyToInstall(
                    title = IStringVO.Resource(R.string.title_update_available),
                    description = IStringVO.Resource(R.string.app_update_description_update_ready_to_install),
                    apkFile = appUpdateStatus.apk,
                    applicationId = appMetaInfo.applicationId,
                )
            }

            is AppUpdateStatus.None -> {
                // No known update still shows the update-available screen, so the download button
                // stays reachable and triggers a new check.
                AppUpdateState.UpdateAvailable(
                    title = IStringVO.Resource(R.string.app_update_title_update_available),
                    description = IStringVO.Resource(R.string.app_update_description_update_available),
                    downloadButtonText = IStringVO.Resource(R.string.appupdate_download)
                )
            }

            is AppUpdateStatus.DownloadInProgress -> {
                when (downloadStatusOptional) {
                    // Set after the reset in downloadAppUpdate or before any progress arrives; the
                    // screen shows progress without a bar value.
                    None -> {
                        AppUpdateState.DownloadInProgress(
                            title = IStringVO.Resource(R.string.app_update_title_download_in_progress),
                            description = IStringVO.Resource(R.string.app_update_description_download_in_progress),
                            progressVO = null,
                        )
                    }

                    is Some -> {
                        when (val downloadStatus = downloadStatusOptional.value) {
                            is DownloadStatus.InProgress -> {
                                AppUpdateState.DownloadInProgress(
                                    title = IStringVO.Resource(R.string.app_update_title_download_in_progress),
                                    description = IStringVO.Resource(R.string.app_update_description_download_in_progress),
                                    progressVO = CustomProgressBarVO(progressValue = downloadStatus.percentProgress),
                                )
                            }

                            is DownloadStatus.Successful -> {
                                // A finished download still shows the progress screen with its
                                // percent; the install screen comes only from an
                                // UpdateReadyToInstall status.
                                AppUpdateState.DownloadInProgress(
                                    title = IStringVO.Resource(R.string.app_update_title_download_in_progress),
                                    description = IStringVO.Resource(R.string.app_update_description_download_in_progress),
                                    progressVO = CustomProgressBarVO(progressValue = downloadStatus.percentProgress),
                                )
                            }

                            is DownloadStatus.Failed -> {
                                // This is the state downloadAppUpdate detects as a retry.
                                AppUpdateState.DownloadFailed(
                                    title = IStringVO.Resource(R.string.err),
                                    description = IStringVO.Resource(R.string.app_update_description_download_failed),
                                    downloadButtonText = IStringVO.Resource(R.string.action_retry),
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
