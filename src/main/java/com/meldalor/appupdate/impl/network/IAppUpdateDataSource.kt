/*
 * Contract for fetching remote update info, managing a stored override, and reading or writing the
 * coverage value; CACHE_SUBJECT names the cache group that holds the coverage entries.
 */
package com.meldalor.appupdate.impl.network

import com.meldalor.appupdate.impl.network.dto.RemoteVersionInfoDTO

import io.reactivex.Single

interface IAppUpdateDataSource {
    fun remoteVersionInfo(disallowManualOverride: Boolean = false): Single<RemoteVersionInfoDTO>
    fun getManuallyDefinedVersionInfo(): RemoteVersionInfoDTO?
    fun setManuallyDefinedVersionInfo(versionInfo: RemoteVersionInfoDTO?)

    fun readOrGenerateCoverageValue(): Single<Float>
    fun writeCoverageValue(coverage: Float): Single<Float>

    companion object {
        const val CACHE_SUBJECT = "appUpdatePreferences"
    }
}
