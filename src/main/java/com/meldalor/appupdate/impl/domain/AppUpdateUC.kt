/*
 * Runs the app's self-update flow: it fetches remote version info, decides whether to offer an
 * update, downloads the APK through Android's DownloadManager, and tracks that download and the
 * finished APK across restarts through four persisted caches. All live state sits in behaviour
 * relays, and rxAppUpdateStatus combines them into one status stream. initialize() restores the
 * relays from the caches and from DownloadManager. checkForUpdate() fills the offered update.
 * downloadAppUpdate() starts a download and persists it. notifyDownloadFinished() turns a finished
 * download into a ready APK and clears the pending state. Mandatory updates are always offered,
 * while optional ones are offered only when a locally generated coverage value falls within the
 * remote rollout coverage.
 */
package com.meldalor.appupdate.impl.domain

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.solrerix.ui.core.common.ext.getDownloadManager
import com.solrerix.ui.core.common.ext.rxDownloadFileByUrl
import com.meldalor.appupdate.api.domain.IAppUpdateUC
import com.meldalor.appupdate.api.domain.data.AppUpdateDebugInfo
import com.meldalor.appupdate.api.domain.data.AppUpdateInfo
import com.meldalor.appupdate.api.domain.data.AppUpdateStatus
import com.meldalor.appupdate.api.domain.data.AppUpdateType
import com.meldalor.appupdate.api.domain.data.RemoteVersionInfo
import com.meldalor.appupdate.api.domain.repository.IAppUpdateRepository
import com.meldalor.appupdate.api.ui.event.AppUpdateOutgoingEvent
import com.meldalor.appupdate.impl.R
import com.meldalor.appupdate.impl.domain.data.DownloadStatus
import com.meldalor.appupdate.impl.domain.util.AppUpdateUcUtil
import com.meldalor.appupdate.impl.ui.util.IReleaseNotesMapper
import com.meldalor.core.api.DebugConfig
import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.api.data.cashe.ICache
import com.meldalor.core.api.data.cashe.ICacheFactory
import com.meldalor.core.api.network.IConnectionProvider
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.commons.ext.getInstanceOrNull
import com.meldalor.core.commons.utils.toOptionalSingle
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.Singles
import java.io.File
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import timber.log.Timber

@Suppress("DEPRECATION")
internal class AppUpdateUC @Inject constructor(
    private val schedulersProvider: ISchedulerProvider,
    private val connectionProvider: IConnectionProvider,
    private val appUpdateRepository: IAppUpdateRepository,
    private val deviceInfo: IDeviceInfo,
    private val cacheFactory: ICacheFactory,
    private val downloadProgressUC: IDownloadProgressUC,
    private val applicationContext: Context,
    private val releaseNotesMapper: IReleaseNotesMapper
) : IAppUpdateUC {

    @Volatile
    override var hasShownUpdateAvailableDialog = false
    @Volatile
    override var hasShownUpdateReadyToInstallDialog = false

    // The getter always reads the relay; the setter only stores the value.
    @Volatile
    override var pendingDownloadId: Long? = null
        get() = rxPendingDownloadId.value?.toNullable()

    /**
     * Version code of the last downloaded APK. 0 means no APK: reads default to 0 and
     * clearApkCaches writes 0. All four caches share the "appUpdatePreferences" store and differ
     * only by key.
     */
    private val cacheApkVersion: ICache<Int> = cacheFactory.getCache(
        "appUpdatePreferences",
        CACHE_KEY_APK_VERSION
    )

    /**
     * Absolute path of the downloaded APK file; an empty string means no APK is stored.
     */
    private val cacheApkFilePath: ICache<String> = cacheFactory.getCache(
        "appUpdatePreferences",
        CACHE_KEY_APK_FILEPATH
    )

    /**
     * Persisted while a DownloadManager download is running so that initialize can resume tracking
     * it after a restart; notifyDownloadFinished deletes it.
     */
    private val cacheDownloadInfo: ICache<DownloadInfo> = cacheFactory.getCache(
        "appUpdatePreferences",
        CACHE_KEY_DOWNLOAD_INFO
    )

    /**
     * User setting for automatic download over Wi-Fi; initialize treats a missing value as false.
     */
    private val autoDownloadOverWifiSettingCache: ICache<Boolean> = cacheFactory.getCache(
        "appUpdatePreferences",
        CACHE_KEY_IS_AUTODOWNLOAD_ENABLED
    )

    /**
     * DownloadManager id of the tracked download, or None. downloadAppUpdate refuses to start a
     * second download while this holds a value.
     */
    override val rxPendingDownloadId = BehaviorRelay.createDefault<Optional<Long>>(None)
    /**
     * Update offered by the last successful checkForUpdate. Only that method writes it, and only
     * with a value, so a later failed check leaves the earlier offer in place.
     */
    private val rxAppUpdateInfo = BehaviorRelay.createDefault<Optional<AppUpdateInfo>>(None)
    private val rxIsWriteDataPermissionGranted = BehaviorRelay.createDefault(false)
    private val rxIsAutomaticDownloadOverWifiSettingEnabled = BehaviorRelay.createDefault(false)

    /**
     * Handed to AppUpdateUcUtil in the status pipeline; being a PublishRelay, it drops events sent
     * while nobody is subscribed.
     */
    override val rxOutgoingEvent: Relay<AppUpdateOutgoingEvent> = PublishRelay.create<AppUpdateOutgoingEvent>()

    /**
     * Automatic download is effective only when both inputs are true; for example, setting enabled
     * but permission not granted gives false.
     */
    override val rxIsAutomaticDownloadOverWifiEnabled: Observable<Boolean> =
        Observables.combineLatest(
            rxIsAutomaticDownloadOverWifiSettingEnabled,
            rxIsWriteDataPermissionGranted
        ) { isSettingEnabled, isPermissionGranted ->
            isSettingEnabled && isPermissionGranted
        }

    /**
     * Update whose download is running or has just finished; it is set before
     * notifyDownloadFinished runs because that method reads it.
     */
    private val rxDownloadAppUpdateInfo = BehaviorRelay.createDefault<Optional<AppUpdateInfo>>(None)
    /**
     * APK file already downloaded and newer than the installed app, published by initialize or by
     * notifyDownloadFinished.
     */
    private val rxApk = BehaviorRelay.createDefault<Optional<ApkInfo>>(None)

    override val rxAppUpdateStatus: Observable<AppUpdateStatus> = Observables.combineLatest(
        rxAppUpdateInfo,
        rxDownloadAppUpdateInfo,
        rxApk,
        rxPendingDownloadId
    ) { availableUpdate, downloadingUpdate, apk, pendingDownloadIdOpt ->
        val pendingDownloadId = pendingDownloadIdOpt.toNullable()
        val update = availableUpdate.toNullable()
        // First match wins, so a running download outranks everything, even with no offered
        // update. A stored APK counts only when an update is also offered. For example, APK
        // present but checkForUpdate not yet succeeded gives AppUpdateStatus.None.
        val status = when {
            downloadingUpdate.toNullable() != null -> AppUpdateStatus.DownloadInProgress(downloadingUpdate.toNullable()!!)
            apk.toNullable() != null && update != null -> AppUpdateStatus.UpdateReadyToInstall(apk.toNullable()!!.file, update)
            pendingDownloadId != null && update != null -> AppUpdateStatus.DownloadInProgress(update)
            update != null -> AppUpdateStatus.UpdateAvailable(update)
            else -> AppUpdateStatus.None
        }
        status
    }
        .debounce(200, TimeUnit.MILLISECONDS)
        .map {
            // The debounce above merges bursts such as the two relay clears in
            // notifyDownloadFinished into one status after 200 ms of quiet. The util then returns
            // the final status, reading the dialog flags and connection at that moment, and may
            // push outgoing events; repeats are dropped afterwards.
            AppUpdateUcUtil.adjustAppUpdateStatus(
                status = it,
                connectionProvider = connectionProvider,
                hasShownUpdateAvailableDialog = hasShownUpdateAvailableDialog,
                hasShownUpdateReadyToInstallDialog = hasShownUpdateReadyToInstallDialog,
                outgoingEventConsumer = rxOutgoingEvent
            )
        }
        .distinctUntilChanged()

    /**
     * This relay has no default, so combineLatest in rxDebugInfo stays silent until checkForUpdate
     * emits a coverage value; startWith(None) supplies an immediate value meanwhile.
     */
    private val rxGeneratedCoverageValue = BehaviorRelay.create<Float>()
    /**
     * Instance from the last remote version response, recorded by checkForUpdate for debug output.
     */
    private val rxRemoteVersionInfo = BehaviorRelay.createDefault<Optional<RemoteVersionInfo>>(None)

    override val rxDebugInfo: Observable<Optional<AppUpdateDebugInfo>> =
        Observables.combineLatest(
            rxGeneratedCoverageValue,
            rxRemoteVersionInfo,
            DebugConfig.rxShowAppUpdDebugInfo
        ) { coverageValue, remoteVersionInfoOpt, isEnabled ->
            val remoteVersionInfo = remoteVersionInfoOpt.toNullable()
                ?: return@combineLatest None
            // Debug info is produced only when the debug switch is on and remote info exists;
            // otherwise it is None.
            if (!isEnabled) return@combineLatest None

            AppUpdateDebugInfo(
                shouldShowDebugInfo = isEnabled,
                generatedCoverageValue = coverageValue,
                remoteVersionCoverageValue = remoteVersionInfo.coverage,
                remoteVersionCode = remoteVersionInfo.versionCode,
                isUpdatable = remoteVersionInfo.isUpdatable()
            ).toOptional()
        }
            .distinctUntilChanged()
            .debounce(100, TimeUnit.MILLISECONDS)
            .startWith(None)

    /**
     * Merges three restores that run in parallel on the IO scheduler; an error in any of them
     * fails the returned Completable.
     */
    override fun initialize(): Completable {
        // With no stored setting, automatic download starts as disabled.
        val initAutomaticUpdateSettingCompletable = autoDownloadOverWifiSettingCache.read()
            .switchIfEmpty(Single.just(false))
            .subscribeOn(schedulersProvider.ioScheduler)
            .doOnSuccess { rxIsAutomaticDownloadOverWifiSettingEnabled.accept(it) }
            .ignoreElement()

        // Keeps the cached APK only when a path is stored, the file exists and its version is
        // newer than the installed one; every other case clears the caches and the APK relay.
        val clearObsoleteApkCompletable = Singles.zip(
            cacheApkVersion.read()
                .switchIfEmpty(Single.just(0)),
            cacheApkFilePath.read()
                .switchIfEmpty(Single.just(""))
        ).map { (apkVersion, apkFilePath) ->
            val buildInfo = if (apkFilePath.isNotEmpty()) {
                File(apkFilePath)
                    .takeIf { it.exists() }
                    ?.run {
                        // For example, cached version 120 with installed 118 keeps the file;
                        // cached 118 with installed 118 means it is already installed, so the file
                        // is deleted.
                        if (apkVersion > deviceInfo.appVersionCode) {
                            ApkInfo(file = this, versionCode = apkVersion).toOptional()
                        } else {
                            delete()
                            None
                        }
                    }
            } else {
                null
            }

            // Both the missing-file case (null from takeIf) and the empty-path case fall through
            // to None here.
            buildInfo ?: None
        }.flatMapCompletable { apkInfoOpt ->
            if (apkInfoOpt.toNullable() == null) {
                // Resetting the caches to 0 and "" stops the next start from rechecking a file
                // that is known to be gone or stale.
                Completable.merge(
                    listOf(
                        clearApkCaches(),
                        Completable.fromAction { rxApk.accept(None) }
                    )
                )
            } else {
                Completable.fromAction { rxApk.accept(apkInfoOpt) }
            }
        }.subscribeOn(schedulersProvider.ioScheduler)

        // Restores a download that was recorded by downloadAppUpdate but not yet finished by
        // notifyDownloadFinished.
        val clearObsoleteDownloadCompletable = cacheDownloadInfo.read()
            .toOptionalSingle()
            .flatMapCompletable { downloadInfoOpt ->
                val downloadInfo = downloadInfoOpt.toNullable()
                    ?: return@flatMapCompletable Completable.fromAction {
                        rxPendingDownloadId.accept(None)
                        rxDownloadAppUpdateInfo.accept(None)
                    }

                // Only the current status is needed, so the first emission is taken and the
                // progress stream is dropped.
                downloadProgressUC.getDownloadProgress(downloadInfo.downloadID)
                    .firstOrError()
                    .flatMapCompletable { status ->
                        when (status) {
                            is DownloadStatus.InProgress -> {
                                // Still running: both relays are restored, so the status shows
                                // DownloadInProgress again and downloadAppUpdate will not start a
                                // duplicate.
                                Completable.fromAction {
                                    rxPendingDownloadId.accept(downloadInfo.downloadID.toOptional())
                                    rxDownloadAppUpdateInfo.accept(downloadInfo.appUpdateDTO.toOptional())
                                }
                            }
                            is DownloadStatus.Successful,
                            is DownloadStatus.Failed -> {
                                // Finished while the app was away. This is set eagerly, before
                                // notifyDownloadFinished subscribes, because that method reads the
                                // relay to learn the version code to cache for the APK.
                                rxDownloadAppUpdateInfo.accept(downloadInfo.appUpdateDTO.toOptional())
                                notifyDownloadFinished(
                                    downloadManager = applicationContext.getDownloadManager(),
                                    downloadId = downloadInfo.downloadID
                                )
                            }
                        }
                    }
            }.subscribeOn(schedulersProvider.ioScheduler)
            .doOnError {
                // Clears the relays so a stale id cannot block downloadAppUpdate; the error still
                // reaches the caller of initialize.
                rxPendingDownloadId.accept(None)
                rxDownloadAppUpdateInfo.accept(None)
            }

        return Completable.merge(
            listOf(
                initAutomaticUpdateSettingCompletable,
                clearObsoleteApkCompletable,
                clearObsoleteDownloadCompletable
            )
        )
    }

    /**
     * Writes the same 0 and "" sentinels that the readers use as defaults, so a cleared cache and
     * an empty cache read the same.
     */
    private fun clearApkCaches(): Completable {
        return Completable.merge(
            listOf(
                cacheApkVersion.write(0, 0L)
                    .ignoreElement(),
                cacheApkFilePath.write("", 0L)
                    .ignoreElement()
            )
        ).subscribeOn(schedulersProvider.ioScheduler)
    }

    /**
     * The relay is updated on subscribe, before the write finishes, so observers see the new value
     * at once. Enabling also re-runs checkForUpdate, because each AppUpdateInfo stores the
     * auto-download flag captured when it was built.
     */
    override fun overwriteAutomaticUpdateOverWifiSetting(enable: Boolean): Completable {
        return autoDownloadOverWifiSettingCache.write(enable, 0L)
            .subscribeOn(schedulersProvider.ioScheduler)
            .observeOn(schedulersProvider.uiScheduler)
            .doOnSubscribe { rxIsAutomaticDownloadOverWifiSettingEnabled.accept(enable) }
            .ignoreElement()
            .andThen(if (enable) checkForUpdate() else Completable.complete())
    }

    /**
     * Zips remote info, the local coverage value and the current auto-download flag. firstOrError
     * works here because both relays behind that flag have defaults, so it emits immediately.
     */
    override fun checkForUpdate(): Completable {

        return Single.zip(
            appUpdateRepository.remoteVersionInfo()
                .doAfterSuccess {
                    rxRemoteVersionInfo.accept(it.getInstanceOrNull().toOptional())
                },
            appUpdateRepository.readOrGenerateCoverageValue()
                .doOnSuccess { coverageValue ->
                    rxGeneratedCoverageValue.accept(coverageValue)
                }
                .subscribeOn(schedulersProvider.ioScheduler),
            rxIsAutomaticDownloadOverWifiEnabled.firstOrError(),
            { remoteVersionInfoInstance, coverageValue, isAutomaticDownloadOverWifiEnabled ->
                Triple(remoteVersionInfoInstance, coverageValue, isAutomaticDownloadOverWifiEnabled)
            }
        )
            .subscribeOn(schedulersProvider.ioScheduler)
            .observeOn(schedulersProvider.uiScheduler)
            .doAfterSuccess { (remoteVersionInfoInstance, coverageValue, isAutomaticDownloadOverWifiEnabled) ->
                when (remoteVersionInfoInstance) {
                    is FallibleInstance.Success -> with(remoteVersionInfoInstance.instance) {
                        // The URL is copied to a local so the blank check below applies to the
                        // same value.
                        val updateUrl = url

                        // Without a URL nothing is published and any earlier offered update stays
                        // in rxAppUpdateInfo.
                        if (updateUrl.isNullOrBlank()) {
                            Timber.e(
                                IllegalStateException("Remote version info does not contain update URL")
                            )

                            return@doAfterSuccess
                        }

                        // MANDATORY updates are published unconditionally; OPTIONAL ones pass the
                        // rollout check below; any other type is ignored.
                        when (updateType) {
                            AppUpdateType.MANDATORY -> {
                                rxAppUpdateInfo.accept(
                                    AppUpdateInfo(
                                        updateType = updateType,
                                        url = url ?: "",
                                        urlType = urlType,
                                        versionCode = versionCode,
                                        isAutomaticDownloadOverWifiEnabled = isAutomaticDownloadOverWifiEnabled,
                                        releaseNotes = releaseNotesMapper
                                            .map(releaseNotes)
                                    ).toOptional()
                                )
                            }
                            AppUpdateType.OPTIONAL -> {
                                // Staged rollout: for example, remote coverage 0.3 with generated
                                // value 0.25 offers the update, while a generated value of 0.4
                                // does not.
                                if (coverage >= coverageValue) {
                                    rxAppUpdateInfo.accept(
                                        AppUpdateInfo(
                                            updateType = updateType,
                                            url = url ?: "",
                                            urlType = urlType,
                                            versionCode = versionCode,
                                            isAutomaticDownloadOverWifiEnabled = isAutomaticDownloadOverWifiEnabled,
                                            releaseNotes = releaseNotesMapper
                                                .map(releaseNotes)
                                        ).toOptional()
                                    )
                                }
                            }
                            else -> {
                            }
                        }
                        return@doAfterSuccess
                    }
                    is FallibleInstance.Error -> {
                        // A failed fetch is only logged; the offered update and status stay as
                        // they were.
                        remoteVersionInfoInstance.logIfException()
                        return@doAfterSuccess
                    }
                }
            }.ignoreElement()
    }

    override fun downloadAppUpdate(
        fragmentActivity: FragmentActivity,
        update: AppUpdateInfo,
        wifiOnly: Boolean
    ): Completable {
        // A download is already tracked, so this completes without doing anything.
        if (rxPendingDownloadId.value?.toNullable() != null) {
            return Completable.complete()
        }

        return Singles.zip(
            cacheApkVersion.read().switchIfEmpty(Single.just(0)),
            cacheApkFilePath.read().switchIfEmpty(Single.just(""))
        )
            .subscribeOn(schedulersProvider.ioScheduler)
            .observeOn(schedulersProvider.uiScheduler)
            .flatMap { (apkVersion, apkFilePath) ->
                if (
                    update.versionCode == apkVersion &&
                    apkFilePath.isNotEmpty() &&
                    File(apkFilePath).exists())
                    // The same version is already on disk, so nothing is downloaded. None flows
                    // on, the pending id is set to None and the downloading relay is left
                    // unchanged.
                    return@flatMap Single.just(None)
                // The label resource is resolved from the activity and passed as the download's
                // name.
                fragmentActivity.run {
                    rxDownloadFileByUrl(
                        url = update.url,
                        name = getString(R.string.meldalor_app_label),
                        wifiOnly = wifiOnly
                    ).firstOrError()
                }
            }
            .flatMap { downloadId ->
                downloadId.toNullable()
                    ?.let {
                        // The download is persisted before the id is published so initialize can
                        // recover it; the stored record is mapped back to its id.
                        cacheDownloadInfo
                            .write(
                                data = DownloadInfo(downloadID = it, appUpdateDTO = update),
                                ttlMillis = 0L
                            )
                            .map { downloadInfo ->
                                downloadInfo.downloadID.toOptional()
                            }
                    } ?: Single.just(None)
            }
            .doOnSuccess { idOpt ->
                rxPendingDownloadId.accept(idOpt)
                // The downloading update is set only for a real id, so the status never shows
                // DownloadInProgress without a download behind it.
                if (idOpt.toNullable() != null) rxDownloadAppUpdateInfo.accept(update.toOptional())
            }
            .ignoreElement()
    }

    /**
     * Queries DownloadManager for this id. On success it caches and publishes the APK. In every
     * outcome it then clears both download relays and deletes the persisted DownloadInfo.
     */
    override fun notifyDownloadFinished(
        downloadManager: DownloadManager,
        downloadId: Long
    ): Completable {
        return Single.fromCallable {
            val query = DownloadManager.Query()
            query.setFilterById(downloadId)

            downloadManager.query(query)
        }
            .subscribeOn(schedulersProvider.ioScheduler)
            .flatMapCompletable { cursor ->
                cursor.use {
                    // moveToFirst is false when DownloadManager no longer knows the id; that case,
                    // like any status other than successful, records no APK.
                    when {
                        cursor.moveToFirst() &&
                            cursor
                                .getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) ==
                            DownloadManager.STATUS_SUCCESSFUL -> {
                            // COLUMN_LOCAL_URI holds a URI string, so it is parsed and only its
                            // path is used as the file location.
                            val localUri = cursor
                                .getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI))
                            // Read before the relays are cleared at the end. If it is None,
                            // nothing is cached, but the APK is still published with a null
                            // version code.
                            val downloadAppUpdateInfo = rxDownloadAppUpdateInfo.value?.toNullable()
                            val downloadedFilePath = Uri.parse(localUri).path

                            return@use Completable.merge(
                                listOf(
                                    downloadAppUpdateInfo
                                        ?.let {
                                            Completable.merge(
                                                listOf(
                                                    cacheApkVersion.write(
                                                        data = it.versionCode,
                                                        ttlMillis = 0L
                                                    ).ignoreElement(),
                                                    cacheApkFilePath.write(
                                                        data = downloadedFilePath
                                                            ?: "",
                                                        ttlMillis = 0L
                                                    ).ignoreElement()
                                                )
                                            )
                                                .subscribeOn(schedulersProvider.ioScheduler)
                                        } ?: Completable.complete(),
                                    downloadedFilePath
                                        ?.let {
                                            // A null path skips publishing; the caches then
                                            // receive "" as the path when update info exists.
                                            Completable.fromAction {
                                                rxApk.accept(
                                                    ApkInfo(
                                                        file = File(downloadedFilePath),
                                                        versionCode = downloadAppUpdateInfo?.versionCode
                                                    ).toOptional()
                                                )
                                            }
                                        } ?: Completable.complete()
                                )
                            )
                        }
                        else -> Completable.complete()
                    }
                }
            }
            .andThen(
                Completable.fromAction {
                    // Runs after the APK is published, so the status moves from DownloadInProgress
                    // to UpdateReadyToInstall once the debounce settles.
                    rxDownloadAppUpdateInfo.accept(None)
                    rxPendingDownloadId.accept(None)
                }
            )
            .andThen(cacheDownloadInfo.delete())
    }

    override fun acceptIsWriteDataPermissionGranted(isGranted: Boolean): Completable {
        return Completable.fromAction { rxIsWriteDataPermissionGranted.accept(isGranted) }
    }

    /**
     * The flag takes effect at the next status emission, because the pipeline's map reads it only
     * then.
     */
    override fun acceptHasShownUpdateAvailableDialog(hasShown: Boolean): Completable {
        return Completable.fromAction { hasShownUpdateAvailableDialog = hasShown }
    }

    override fun acceptHasShownUpdateReadyToInstallDialog(hasShown: Boolean): Completable {
        return Completable.fromAction { hasShownUpdateReadyToInstallDialog = hasShown }
    }

    /**
     * versionCode is nullable because notifyDownloadFinished can run without a known downloading
     * update.
     */
    private data class ApkInfo(
        val file: File,
        val versionCode: Int?
    )

    /**
     * The persisted shape of a running download: the DownloadManager id together with the update
     * being fetched.
     */
    private data class DownloadInfo(
        val downloadID: Long,
        val appUpdateDTO: AppUpdateInfo
    )

    /**
     * Keys inside the shared "appUpdatePreferences" store; renaming one makes values stored under
     * the old key unreadable.
     */
    private companion object {
        const val CACHE_KEY_APK_VERSION = "apkVersion"
        const val CACHE_KEY_APK_FILEPATH = "apkPath"
        const val CACHE_KEY_DOWNLOAD_INFO = "downloadInfo"
        const val CACHE_KEY_IS_AUTODOWNLOAD_ENABLED = "autodownloadEnabled"
    }
}
