/*
 * Supplies remote update metadata and a per-install coverage value. remoteVersionInfo either
 * returns a debug-only override kept in shared preferences or queries each configured update URL
 * in turn until one returns parseable JSON. The coverage value is a random float in [0,1). It is
 * cached together with the app version code that produced it, so it is regenerated whenever the
 * version code changes. writeCoverageValue stores both entries.
 */
package com.meldalor.appupdate.impl.network

import android.content.Context
import android.net.Uri

import com.meldalor.appupdate.impl.network.dto.RemoteVersionInfoDTO
import com.meldalor.core.api.appinfo.IAppMetaInfo
import com.meldalor.core.api.data.cashe.ICacheFactory
import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.config.api.domain.IConfigController
import com.meldalor.core.config.api.network.dto.ConfigDTO
import com.google.gson.Gson

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.rxkotlin.Singles

import java.util.Random

import javax.inject.Inject
import javax.inject.Named

import okhttp3.OkHttpClient
import okhttp3.Request

import timber.log.Timber

class AppUpdateDataSource @Inject constructor(
    context: Context,
    private val configController: IConfigController,
    cacheFactory: ICacheFactory,
    private val appMetaInfo: IAppMetaInfo,
    private val deviceInfo: IDeviceInfo,
    private val httpClientBuilder: OkHttpClient.Builder,
    private val gson: Gson,
    @Named("USER_AGENT") private val userAgent: String,
): IAppUpdateDataSource {
    /**
     * Read through the controller on every access, so the URL list used by a request is whatever
     * the config holds at that moment.
     */
    private val config: ConfigDTO
        get() = configController.config

    /**
     * Holds the coverage float; when the cache is empty it is read below as -1, which acts as the
     * absent marker.
     */
    private val coverageCache = cacheFactory.getCache<Float>(
            IAppUpdateDataSource.CACHE_SUBJECT,
            CACHE_KEY_COVERAGE_VALUE,
    )

    /**
     * Stores the app version code at which the cached coverage was generated; it is read as 0 when
     * absent.
     */
    private val lastCoverageGenVersionCache = cacheFactory.getCache<Int>(
            IAppUpdateDataSource.CACHE_SUBJECT,
            CACHE_KEY_LAST_COVERAGE_GEN_VERSION,
    )

    private val remoteVersionInfoPrefs = context.getSharedPreferences("remote_version_prefs", Context.MODE_PRIVATE)

    override fun remoteVersionInfo(disallowManualOverride: Boolean): Single<RemoteVersionInfoDTO> {
        // Release builds, or callers passing true, always use the network; debug builds prefer a
        // stored override and fall back to the network when none parses.
        return if (!appMetaInfo.isDebug || disallowManualOverride) remoteVersionInfoActual()
               else {
                   getManuallyDefinedVersionInfo()?.let { Single.just(it) }
                           ?: remoteVersionInfoActual()
               }
    }

    private fun remoteVersionInfoActual(): Single<RemoteVersionInfoDTO> {
        // The HTTP calls block inside the emitter, so they run on whatever thread the caller
        // subscribes on.
        return Single.create {
            val httpClient = httpClientBuilder.build()

            // Duplicate URLs are dropped so the same endpoint is not tried twice; a null list
            // means no attempts and goes straight to the error below.
            val remoteVersionInfoUrls: List<Uri> = config.updateUrls
                ?.distinct()
                ?.map { Uri.parse(it) }
                    ?: emptyList()

            // URLs are tried in config order; a network exception, missing or blank body, or
            // invalid JSON moves on to the next URL.
            for (url in remoteVersionInfoUrls) {
                try {
                    val request = Request.Builder()
                        .url(url
                                .buildUpon()
                                .appendQueryParameter("lang", deviceInfo.localeISO2)
                                .appendQueryParameter("current_version", "${deviceInfo.appVersionCode}")
                                .build()
                                .toString())
                        .addHeader("User-Agent", userAgent)
                        .addHeader("Connection", "close")
                        .build()

                    val responseBody = httpClient.newCall(request).execute().body
                    val version = responseBody?.string()
                        ?.let {
                            if (it.isNotBlank()) {
                                try { gson.fromJson(it, RemoteVersionInfoDTO::class.java) }
                                catch (ex: Exception) { null }
                            }
                            else null
                        }

                    if (version != null) {
                        it.onSuccess(version)
                        // Returns at the first usable response so onError below is not also
                        // signalled.
                        return@create
                    }
                }
                catch (e: Exception) { Timber.w(e) }
            }
            // Reached when the list is empty or every URL failed.
            it.onError(IllegalStateException("No update URL returned version info"))
        }
    }

    override fun getManuallyDefinedVersionInfo(): RemoteVersionInfoDTO? {
        // An override stored earlier is ignored outside debug builds.
        if (!appMetaInfo.isDebug) return null
        return remoteVersionInfoPrefs.getString(KEY_MANUALLY_DEFINED_REMOTE_VERSION_INFO, null)
            ?.let {
                if (it.isNotBlank()) {
                    try { gson.fromJson(it, RemoteVersionInfoDTO::class.java) }
                    catch (ex: Exception) { null }
                }
                else null
            }
    }

    override fun setManuallyDefinedVersionInfo(versionInfo: RemoteVersionInfoDTO?) {
        remoteVersionInfoPrefs.edit()
            .apply {
                // Passing null clears the override, so remoteVersionInfo falls back to the
                // network.
                if (versionInfo == null) remove(KEY_MANUALLY_DEFINED_REMOTE_VERSION_INFO)
                else putString(KEY_MANUALLY_DEFINED_REMOTE_VERSION_INFO, gson.toJson(versionInfo))
            }
            .apply()
    }

    override fun readOrGenerateCoverageValue(): Single<Float> {
        val cachedVersionSingle = coverageCache.read()
                .switchIfEmpty(Single.just(-1f))
        val cachedVersionGas = lastCoverageGenVersionCache.read()
                .switchIfEmpty(Single.just(0))

        return Singles.zip(cachedVersionSingle, cachedVersionGas)
                .flatMap { (cachedCoverageValue, lastGenerationVersion) ->
                    val shouldGenerate = cachedCoverageValue == -1f || lastGenerationVersion != deviceInfo.appVersionCode
                    if (shouldGenerate) writeCoverageValue(Random(System.currentTimeMillis()).nextFloat())
                    else Single.just(cachedCoverageValue)
                }
                .onErrorReturn {
                    Timber.e(it)
                    // Any cache failure yields 1, the top of the range, instead of propagating an
                    // error.
                    1f
                }
    }

    override fun writeCoverageValue(coverage: Float): Single<Float> {
        // Writes the coverage first and the current version code second, and emits the value only
        // after both writes complete.
        return Completable.concat(listOf(
                coverageCache.write(coverage, 0L).ignoreElement(),
                lastCoverageGenVersionCache.write(deviceInfo.appVersionCode, 0L).ignoreElement(),
        ))
                .andThen(Single.just(coverage))
    }

    companion object {
        private const val CACHE_KEY_COVERAGE_VALUE = "coverageValue"
        private const val CACHE_KEY_LAST_COVERAGE_GEN_VERSION = "lastCoverageGenVersion"
        const val CACHE_SUBJECT = "appUpdatePreferences"

        private const val KEY_MANUALLY_DEFINED_REMOTE_VERSION_INFO = "manual_remote_version_info"
    }
}
