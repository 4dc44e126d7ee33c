/*
 * Contract for loading remote version info as a fallible Single, storing or producing a coverage
 * value, and keeping a manually defined version info that may be null.
 */
package com.meldalor.appupdate.api.domain.repository

import com.meldalor.appupdate.api.domain.data.RemoteVersionInfo
import com.meldalor.core.api.data.FallibleInstance
import io.reactivex.Single

interface IAppUpdateRepository {

    fun remoteVersionInfo(disallowManualOverride: Boolean = false): Single<FallibleInstance<RemoteVersionInfo>>

    fun writeCoverageValue(coverage: Float): Single<Float>

    fun readOrGenerateCoverageValue(): Single<Float>

    fun getManuallyDefinedVersionInfo(): RemoteVersionInfo?

    fun setManuallyDefinedVersionInfo(versionInfo: RemoteVersionInfo?)
}
