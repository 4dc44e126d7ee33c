/*
 * Adapts the network data source to the domain repository interface, converting
 * RemoteVersionInfoDTO to RemoteVersionInfo and back. Remote fetches are wrapped in
 * FallibleInstance, so failures reach callers as values rather than stream errors. The manual
 * override goes through the same conversions, and the coverage value is passed straight through.
 */
package com.meldalor.appupdate.impl.domain.repository

import com.meldalor.appupdate.api.domain.data.AppUpdateType
import com.meldalor.appupdate.api.domain.data.AppUpdateUrlType
import com.meldalor.appupdate.api.domain.data.RemoteVersionInfo
import com.meldalor.appupdate.api.domain.repository.IAppUpdateRepository
import com.meldalor.appupdate.impl.network.IAppUpdateDataSource
import com.meldalor.appupdate.impl.network.dto.RemoteVersionInfoDTO
import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.commons.ext.asFallibleInstance
import io.reactivex.Single
import javax.inject.Inject

class AppUpdateRepository @Inject constructor(
    private val appUpdateDataSource: IAppUpdateDataSource
) : IAppUpdateRepository {

    // --- IAppUpdateRepository:

    override fun remoteVersionInfo(
        disallowManualOverride: Boolean
    ): Single<FallibleInstance<RemoteVersionInfo>> =
        appUpdateDataSource
            .remoteVersionInfo(disallowManualOverride)
            .map { toDomain(it).asFallibleInstance() }
            .onErrorReturn { it.asFallibleInstance() }

    /**
     * Returns null when the data source holds no manual override.
     */
    override fun getManuallyDefinedVersionInfo(): RemoteVersionInfo? =
        appUpdateDataSource.getManuallyDefinedVersionInfo()?.let { toDomain(it) }

    /**
     * A null argument is forwarded as a null DTO instead of being converted.
     */
    override fun setManuallyDefinedVersionInfo(versionInfo: RemoteVersionInfo?) =
        appUpdateDataSource.setManuallyDefinedVersionInfo(versionInfo?.let { toDTO(it) })

    /**
     * Delegates unchanged; any reading, generating or storing of the value happens in the data
     * source.
     */
    override fun readOrGenerateCoverageValue(): Single<Float> =
        appUpdateDataSource.readOrGenerateCoverageValue()

    override fun writeCoverageValue(coverage: Float): Single<Float> =
        appUpdateDataSource.writeCoverageValue(coverage)

    // --- Privates:

    private fun toDomain(dto: RemoteVersionInfoDTO) = RemoteVersionInfo(
        versionCode = dto.versionCode,
        url = dto.url,
        urlType = dto.urlType.let { AppUpdateUrlType.fromJsonValue(it) },
        coverage = dto.coverage,
        releaseNotes = dto.releaseNotes,
        updateType = dto.updateStatus.let { AppUpdateType.fromJsonValue(it) },
        unsupportedVersionCodes = dto.unsupportedVersionCodes
    )

    /**
     * Enum fields are stored by their jsonValue, and a null urlType or updateType stays null in
     * the DTO.
     */
    private fun toDTO(versionInfo: RemoteVersionInfo) = RemoteVersionInfoDTO(
        versionCode = versionInfo.versionCode,
        url = versionInfo.url,
        urlType = versionInfo.urlType?.jsonValue,
        coverage = versionInfo.coverage,
        releaseNotes = versionInfo.releaseNotes,
        updateStatus = versionInfo.updateType?.jsonValue,
        unsupportedVersionCodes = versionInfo.unsupportedVersionCodes
    )
}
