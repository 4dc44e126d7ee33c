/*
 * Tracks whether an app update is available, downloading or ready to install, and drives the
 * download. At construction, the saved auto-download setting and the saved APK version and path
 * are loaded into relays. checkForUpdate fetches remote version info and a per-install random
 * coverage value, then publishes an AppUpdateDTO. notifyDownloadFinished records the finished
 * download's file. Three relays (update, download in progress, APK) are combined, debounced and
 * adjusted with the dialog flags into rxAppUpdateStatus. Callers act only through the Presentation
 * and Interaction wrappers, and every subscription is added to scopesProvider.onClearDisposables.
 */
package com.meldalor.appupdate.domain.usecase

import android.app.DownloadManager
import android.net.Uri
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.meldalor.DebugConfig
import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.android.async.livedata.SingleLiveEvent
import com.meldalor.android.network.IConnectionProvider
import com.meldalor.appupdate.domain.data.AppUpdateDTO
import com.meldalor.appupdate.domain.event.AppUpdateOutgoingEvent
import com.meldalor.appupdate.domain.internal.AppUpdateUcUtil
import com.meldalor.appupdate.ui.vo.AppUpdateDebugInfoVO
import com.meldalor.appupdate.ui.vo.AppUpdateStatus
import com.meldalor.core.config.Config
import com.meldalor.core.device.DeviceInfoModule
import com.meldalor.data.cache.contract.ICache
import com.meldalor.data.cache.contract.ICacheFactory
import com.meldalor.data.util.scopes.IScopesProvider
import com.meldalor.updater.FonUpdater
import com.meldalor.updater.RemoteVersionInfo
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.Relay
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function3
import io.reactivex.rxkotlin.Maybes
import io.reactivex.rxkotlin.Singles
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.Random
import java.util.concurrent.TimeUnit
import timber.log.Timber

class AppUpdateUC(
    private val schedulersProvider: ISchedulerProvider,
    private val scopesProvider: IScopesProvider,
    private val connectionProvider: IConnectionProvider,
    private val deviceInfoModule: DeviceInfoModule,
    private val updater: FonUpdater,
    private val cacheFactory: ICacheFactory
) : IAppUpdateUC {

    // region Cache
    private val coverageCache: ICache<Float> =
        cacheFactory.getCache(CACHE_SUBJECT, CACHE_KEY_COVERAGE_VALUE)
    /**
     * Holds the app version code the stored coverage value was generated for; a mismatch with the
     * running version makes readOrGenerateCoverageValue draw a new value.
     */
    private val lastCoverageGenVersionCache: ICache<Int> =
        cacheFactory.getCache(CACHE_SUBJECT, CACHE_KEY_LAST_COVERAGE_GEN_VERSION)
    /**
     * Version code and file path of the last downloaded APK are stored as a pair;
     * notifyDownloadFinished writes both under the same subject and keys, and clearApkCaches
     * resets them to 0 and an empty string.
     */
    private val cacheApkVersion: ICache<Int> =
        cacheFactory.getCache(CACHE_SUBJECT, CACHE_KEY_APK_VERSION)
    private val cacheApkFilePath: ICache<String> =
        cacheFactory.getCache(CACHE_SUBJECT, CACHE_KEY_APK_FILEPATH)
    /**
     * Stored user choice for automatic download over Wi-Fi; init falls back to false when nothing
     * is stored.
     */
    private val autoDownloadOverWifiSettingCache: ICache<Boolean> =
        cacheFactory.getCache(CACHE_SUBJECT, CACHE_KEY_IS_AUTODOWNLOAD_ENABLED)
    // endregion Cache

    // region Input
    @Volatile
    internal var config: Config? = null
    // endregion Input

    // region State
    private val rxAppUpdateDto: Relay<Optional<AppUpdateDTO>> =
        BehaviorRelay.createDefault<Optional<AppUpdateDTO>>(None)
    /**
     * Stays false until the UI reports the permission through acceptIsWriteDataPermissionGranted.
     */
    private val rxIsWriteDataPermissionGranted: Relay<Boolean> =
        BehaviorRelay.createDefault(false)
    private val rxIsAutomaticDownloadOverWifiSettingEnabled: Relay<Boolean> =
        BehaviorRelay.createDefault(false)
    /**
     * Both dialog flags are only read when a status passes through the map step below, so changing
     * them does not emit a new status on its own.
     */
    @Volatile
    override var hasShownUpdateAvailableDialog: Boolean = false
    @Volatile
    override var hasShownUpdateReadyToInstallDialog: Boolean = false
    // endregion State

    // region Output
    override val outgoingEvent: MutableLiveData<AppUpdateOutgoingEvent> =
        SingleLiveEvent<AppUpdateOutgoingEvent>()
    /**
     * Both source relays have defaults, so this emits as soon as it is subscribed, which lets
     * checkForUpdate take its firstElement without waiting.
     */
    override val rxIsAutomaticDownloadOverWifiEnabled: Observable<Boolean> =
        Observable.combineLatest(
            rxIsAutomaticDownloadOverWifiSettingEnabled,
            rxIsWriteDataPermissionGranted,
            AppUpdateUCSpecialInlinedCombineLatestClosure()
        )
    @Volatile
    override var pendingDownloadId: Long? = null
    /**
     * Non-empty while an update is being downloaded; notifyDownloadFinished resets it to None
     * whatever the outcome of the download.
     */
    internal val rxDownloadInProgress: BehaviorRelay<Optional<AppUpdateDTO>> =
        BehaviorRelay.createDefault<Optional<AppUpdateDTO>>(None)
    /**
     * Downloaded APK file with its version code, filled either by the restore in init or by
     * notifyDownloadFinished.
     */
    private val rxApk: Relay<Optional<ApkInfo>> =
        BehaviorRelay.createDefault<Optional<ApkInfo>>(None)
    override val rxAppUpdateStatus: Observable<AppUpdateStatus> =
        Observable.combineLatest(
            rxAppUpdateDto,
            rxDownloadInProgress,
            rxApk,
            Function3<Optional<AppUpdateDTO>, Optional<AppUpdateDTO>, Optional<ApkInfo>, AppUpdateStatus> { rxUpdate, rxProgress, rxApk ->
                val thisVersion = deviceInfoModule.appVersionCode() ?: 0
                // Optionals are unwrapped so the when below can test the three sources by
                // nullness, in priority order.
                val progress = rxProgress.toNullable()
                val update = rxUpdate.toNullable()
                val apk = rxApk.toNullable()
                when {
                    // A running download hides any prompt, whatever the other two relays hold.
                    progress != null -> AppUpdateStatus.None
                    // Example: a remote update with versionCode 120 and a stored APK with 110
                    // means a newer release exists, so UpdateAvailable; with 110 and 110, or an
                    // APK whose versionCode is null, the stored file is offered as
                    // UpdateReadyToInstall.
                    apk != null && update != null -> if (apk.versionCode != null && update.versionCode > apk.versionCode)
                        AppUpdateStatus.UpdateAvailable(update) else
                            AppUpdateStatus.UpdateReadyToInstall(apk.file)
                    // No downloaded APK but a known update gives UpdateAvailable; with neither,
                    // the status is None.
                    update != null -> AppUpdateStatus.UpdateAvailable(update)
                    else -> AppUpdateStatus.None
                }
            }
        )
            // debounce to filter out redundant information
            .debounce(200, TimeUnit.MILLISECONDS)
            .map { status: AppUpdateStatus ->
                AppUpdateUcUtil.adjustAppUpdateStatus(
                    status,
                    connectionProvider,
                    hasShownUpdateAvailableDialog,
                    hasShownUpdateReadyToInstallDialog,
                    outgoingEvent
                )
            }
            .distinctUntilChanged()
    /**
     * Has no default value, so rxDebugInfo's combineLatest stays silent until a coverage value is
     * generated; startWith(None) supplies its first value meanwhile.
     */
    private val rxGeneratedCoverageValue: Relay<Float> =
        BehaviorRelay.create()
    private val rxRemoteVersionInfo: Relay<Optional<RemoteVersionInfo>> =
        BehaviorRelay.createDefault<Optional<RemoteVersionInfo>>(None)
    /**
     * The debounce lets a burst of relay changes settle into one debug emission.
     */
    override val rxDebugInfo: Observable<Optional<AppUpdateDebugInfoVO>> = Observable.combineLatest(
        rxGeneratedCoverageValue,
        rxRemoteVersionInfo,
        DebugConfig.rxShowAppUpdDebugInfo,
        AppUpdateUCSpecialInlinedCombineLatestClosure3<Float, Optional<RemoteVersionInfo>, Boolean, Optional<AppUpdateDebugInfoVO>>()
    )
        .distinctUntilChanged()
        .debounce(100, TimeUnit.MILLISECONDS)
        .startWith(None)

    // endregion Output

    init {
        // Loads the stored setting off the main thread; the relay holds false until the read
        // completes.
        autoDownloadOverWifiSettingCache
            .read()
            .switchIfEmpty(Single.just(false))
            .subscribeOn(schedulersProvider.ioScheduler)
            .subscribe { isEnabled -> rxIsAutomaticDownloadOverWifiSettingEnabled.accept(isEnabled) }
            .addTo(scopesProvider.onClearDisposables)

        // Trying to read APK info from persistent storage first.
        Singles.zip(
            cacheApkVersion.read().switchIfEmpty(Single.just(0)),
            cacheApkFilePath.read().switchIfEmpty(Single.just("")),
            { version, path ->
                if (path.isNotEmpty()) {
                    // An empty stored path means no APK was recorded, and nothing is restored or
                    // cleared.
                    val file = File(path)
                    if (file.exists()) {
                        val thisVersion = deviceInfoModule.appVersionCode() ?: 0

                        // A stored APK is only kept while it is newer than the installed app.
                        // Example: stored 120 with installed 120 means the update is already
                        // installed, so the file is deleted and the caches are reset.
                        if (version > thisVersion) {
                            rxApk.accept(ApkInfo(file, version).toOptional())
                        } else {
                            // The application version has been reached, so clear stuff.
                            file.delete()
                            clearApkCaches()
                        }
                    } else {
                        // File has been deleted, so clear caches.
                        clearApkCaches()
                    }
                }
            }
        )
            .subscribeOn(schedulersProvider.ioScheduler)
            .subscribe()
            .addTo(scopesProvider.onClearDisposables)
    }

    /**
     * Each call returns a new wrapper, but all wrappers share this instance's relays and fields.
     */
    override fun createPresentation(): IAppUpdateUC.Presentation {
        return Presentation()
    }

    override fun createInteraction(): IAppUpdateUC.Interaction {
        return Interaction()
    }

    private inner class Presentation : IAppUpdateUC.Presentation {
        override fun getPendingDownloadId(): Long? {
            return this@AppUpdateUC.pendingDownloadId
        }

        override fun getOutgoingEvent(): LiveData<AppUpdateOutgoingEvent> {
            return this@AppUpdateUC.outgoingEvent
        }
    }

    /**
     * Forwards each call to the private methods of the use case, so all state changes go through
     * one instance.
     */
    private inner class Interaction : IAppUpdateUC.Interaction {
        override fun overwriteAutomaticUpdateOverWifiSetting(enable: Boolean) {
            this@AppUpdateUC.overwriteAutomaticUpdateOverWifiSetting(enable)
        }

        /**
         * Read when checkForUpdate builds its chain, so it must be set before that call to reach
         * updater.remoteVersionInfo.
         */
        override fun acceptConfig(config: Config) {
            this@AppUpdateUC.config = config
        }

        override fun checkForUpdate() {
            this@AppUpdateUC.checkForUpdate()
        }

        override fun downloadAppUpdate(
            fragmentActivity: FragmentActivity,
            update: AppUpdateDTO,
            wifiOnly: Boolean
        ) {
            this@AppUpdateUC.downloadAppUpdate(fragmentActivity, update, wifiOnly)
        }

        override fun notifyDownloadFinished(
            downloadManager: DownloadManager,
            downloadId: Long
        ) {
            this@AppUpdateUC.notifyDownloadFinished(downloadManager, downloadId)
        }

        /**
         * Feeds rxIsAutomaticDownloadOverWifiEnabled, which combines it with the stored setting.
         */
        override fun acceptIsWriteDataPermissionGranted(isGranted: Boolean) {
            rxIsWriteDataPermissionGranted.accept(isGranted)
        }

        override fun acceptHasShownUpdateAvailableDialog(hasShown: Boolean) {
            this@AppUpdateUC.hasShownUpdateAvailableDialog = hasShown
        }

        override fun acceptHasShownUpdateReadyToInstallDialog(hasShown: Boolean) {
            this@AppUpdateUC.hasShownUpdateReadyToInstallDialog = hasShown
        }
    }

    /**
     * Writes the same values the readers use as defaults (0 and an empty string), so a later init
     * treats the APK as absent.
     */
    private fun clearApkCaches() {
        Completable.merge(
            listOf(
                cacheApkVersion.write(0, 0),
                cacheApkFilePath.write("", 0)
            )
        )
            .subscribeOn(schedulersProvider.ioScheduler)
            .subscribe()
            .addTo(scopesProvider.onClearDisposables)
    }

    /**
     * Returns this install's coverage value, a random float in [0, 1), kept in the cache until the
     * app version changes, and also pushes it to rxGeneratedCoverageValue for debug output.
     */
    private fun readOrGenerateCoverageValue(): Single<Float> {
        val currentVersionCode =
            deviceInfoModule.appVersionCode()

        return Singles.zip(
            coverageCache.read().switchIfEmpty(Single.just(-1F)),
            lastCoverageGenVersionCache.read().switchIfEmpty(Single.just(0))
        )
            .flatMap { pair: Pair<Float, Int> ->
                val coverage = pair.first
                val lastCoverageGenVersion = pair.second
                // Example: a stored value -1 (the sentinel for never generated), or a stored
                // version 100 while the app now reports 101, leads to a new draw. If
                // appVersionCode() is null, the comparison never matches and a new value is drawn
                // on each call.
                if (coverage == -1f || lastCoverageGenVersion != currentVersionCode) {
                    // If no value has been generated yet OR the version has changed
                    // then regenerate it.
                    val newCoverage = Random(System.currentTimeMillis()).nextFloat()
                    // Both writes finish in order before the new value is emitted, so a later call
                    // reads back what was returned here.
                    return@flatMap Completable.concat(
                        listOf(
                            coverageCache.write(newCoverage, 0),
                            lastCoverageGenVersionCache.write(deviceInfoModule.appVersionCode() ?: 0, 0)
                        )
                    )
                        .andThen(Single.just(newCoverage))
                } else {
                    // Same version and a stored value: the previous draw is reused, so the device
                    // stays on the same side of the coverage threshold.
                    return@flatMap Single.just(coverage)
                }
            }
            .onErrorReturn(AppUpdateUCReadOrGenerateCoverageValueClosure2)
            .doOnSuccess { coverage -> rxGeneratedCoverageValue.accept(coverage) }
            .subscribeOn(schedulersProvider.ioScheduler)
    }

    /**
     * doOnSubscribe updates the relay at once, before the write completes, and enabling the
     * setting also triggers a new update check.
     */
    private fun overwriteAutomaticUpdateOverWifiSetting(enable: Boolean) {
        autoDownloadOverWifiSettingCache.write(enable, 0)
            .subscribeOn(schedulersProvider.ioScheduler)
            .observeOn(schedulersProvider.uiScheduler)
            .doOnSubscribe {
                rxIsAutomaticDownloadOverWifiSettingEnabled.accept(enable)
                if (enable) {
                    checkForUpdate()
                }
            }
            .subscribe()
            .addTo(scopesProvider.onClearDisposables)
    }

    /**
     * Maybes.zip emits only when all three sources yield a value; if the remote info completes
     * empty, no update is published.
     */
    private fun checkForUpdate() {
        Maybes.zip(
            updater.remoteVersionInfo(config)
                .doAfterSuccess { remoteVersionInfo ->
                    rxRemoteVersionInfo.accept(remoteVersionInfo.toOptional())
                },
            // Generating or reading previously generated coverage value.
            readOrGenerateCoverageValue().toMaybe(),
            rxIsAutomaticDownloadOverWifiEnabled.firstElement()
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { (remoteVersionInfo, disabledCoverage, isAutomaticDownloadEnabled) ->
                    if (TextUtils.isEmpty(remoteVersionInfo.url)) {
                        // Info without a URL is logged and dropped, and rxAppUpdateDto keeps its
                        // previous value.
                        Timber.e(IllegalStateException("Remote version info does not contain update URL"))
                        return@subscribe
                    }

                    // A supported and updatable version is offered only inside the rollout
                    // coverage; a supported version that is not updatable publishes nothing.
                    if (remoteVersionInfo.isSupported) {
                        if (remoteVersionInfo.isUpdatable) {
                            val availableCoverage = remoteVersionInfo.coverage
                            // Example: remote coverage 0.3 with a local value of 0.5 skips this
                            // device; a remote coverage of 0.7 offers the update.
                            if (availableCoverage < disabledCoverage) {
                                return@subscribe
                            }

                            val appUpdate =
                                AppUpdateDTO.fromRemoteVersionInfo(
                                    false,
                                    isAutomaticDownloadEnabled,
                                    remoteVersionInfo
                                )
                            rxAppUpdateDto.accept(appUpdate.toOptional())
                        }
                    } else {
                        // An unsupported running version publishes an update regardless of
                        // isUpdatable and coverage, with true as the first argument.
                        val appUpdate =
                            AppUpdateDTO.fromRemoteVersionInfo(
                                true,
                                isAutomaticDownloadEnabled,
                                remoteVersionInfo
                            )
                        rxAppUpdateDto.accept(appUpdate.toOptional())
                    }
                },
                AppUpdateUCCheckForUpdateClosure3
            )
            .addTo(scopesProvider.onClearDisposables)
    }

    private fun downloadAppUpdate(
        fragmentActivity: FragmentActivity,
        update: AppUpdateDTO,
        wifiOnly: Boolean
    ) {
        // Data-class equality against the DTO being downloaded makes a repeated request for the
        // same update a no-op.
        if (rxDownloadInProgress.getValue()?.toNullable() == update) {
            return
        }

        // The stored APK version and path are read off the main thread, and the handler runs on
        // the UI scheduler.
        Single.zip(
            cacheFactory.getCache<Int>(CACHE_SUBJECT, CACHE_KEY_APK_VERSION).read()
                .switchIfEmpty(Single.just(0)),
            cacheFactory.getCache<String>(CACHE_SUBJECT, CACHE_KEY_APK_FILEPATH).read()
                .switchIfEmpty(Single.just("")),
            AppUpdateUCDownloadAppUpdateInlinedZipClosure<Int, String, Pair<Int, String>>()
        )
            .subscribeOn(schedulersProvider.ioScheduler)
            .observeOn(schedulersProvider.uiScheduler)
            .subscribe(AppUpdateUCDownloadAppUpdateClosure2(this, update, fragmentActivity, wifiOnly))
            .addTo(scopesProvider.onClearDisposables)
    }

    /**
     * Looks up the finished download by id and, on success, records its file as the ready APK.
     */
    private fun notifyDownloadFinished(downloadManager: DownloadManager, downloadId: Long) {
        downloadManager.query(DownloadManager.Query().setFilterById(downloadId))
            .use { c ->
                if (c.moveToFirst()) {
                    val columnIndex = c.getColumnIndex(DownloadManager.COLUMN_STATUS)
                    // A download with any other status leaves the caches and rxApk unchanged.
                    if (DownloadManager.STATUS_SUCCESSFUL == c.getInt(columnIndex)) {
                        val uriString =
                            c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI))
                        // The version comes from the update marked in progress, because the
                        // DownloadManager row does not carry it here.
                        val downloadedUpdate = rxDownloadInProgress.getValue()?.toNullable()
                        val uri = Uri.parse(uriString)
                        val path = uri.path

                        // With no update marked in progress, nothing is written to the caches, but
                        // rxApk still receives the file with a null version, which the status
                        // mapping treats as ready to install.
                        val completable = downloadedUpdate?.let {
                            Completable.merge(
                                listOf(
                                    cacheFactory.getCache<Int>(CACHE_SUBJECT, CACHE_KEY_APK_VERSION)
                                        .write(downloadedUpdate.versionCode, 0),
                                    cacheFactory.getCache<String>(CACHE_SUBJECT, CACHE_KEY_APK_FILEPATH)
                                        .write(path ?: "", 0)
                                )
                            )
                        }

                        completable
                            ?.subscribeOn(schedulersProvider.ioScheduler)
                            ?.subscribe()
                            ?.addTo(scopesProvider.onClearDisposables)
                        rxApk.accept(ApkInfo(File(path), downloadedUpdate?.versionCode).toOptional())
                    }
                }
            }
        // Cleared after every query, successful or not, so the status mapping stops forcing None.
        rxDownloadInProgress.accept(None)
    }

    /**
     * versionCode is null when the download finished without an update marked in progress.
     */
    private data class ApkInfo(val file: File, val versionCode: Int?)

    /**
     * All caches share one subject; each key below selects one stored value.
     */
    private companion object {
        const val CACHE_SUBJECT = "appUpdatePreferences"
        const val CACHE_KEY_COVERAGE_VALUE = "coverageValue"
        const val CACHE_KEY_LAST_COVERAGE_GEN_VERSION = "lastCoverageGenVersion"
        const val CACHE_KEY_APK_VERSION = "apkVersion"
        const val CACHE_KEY_APK_FILEPATH = "apkPath"
        const val CACHE_KEY_IS_AUTODOWNLOAD_ENABLED = "autodownloadEnabled"
    }
}
