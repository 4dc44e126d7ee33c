/*
 * Turns the client's network calls into domain results: each public method calls
 * IClientDataSource, then converts the response inside mapInstance and wraps it with
 * asFallibleInstance. Calls that only change settings pass the BaseResponse through unchanged.
 * Session limits, segments, versions and availability periods are rebuilt as domain types. Over
 * the network, session limit durations travel in minutes and timestamps in seconds, and the
 * private extensions convert them to and from milliseconds. The injected AvailablePeriodsMapper
 * converts availability periods in both directions.
 */
package com.meldalor.core.client.impl.fon.domain

import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.client.api.domain.IClientController
import com.meldalor.core.client.api.domain.data.AvailablePeriod
import com.meldalor.core.client.api.domain.data.AvailablePeriods
import com.meldalor.core.client.api.domain.data.DataVersions
import com.meldalor.core.client.api.domain.data.SelfExclusionPeriod
import com.meldalor.core.client.api.domain.data.SessionLimit
import com.meldalor.core.client.api.domain.data.SessionLimitKind
import com.meldalor.core.client.api.domain.data.SessionLimitShort
import com.meldalor.core.client.impl.fon.domain.mapper.AvailablePeriodsMapper
import com.meldalor.core.client.impl.fon.network.IClientDataSource
import com.meldalor.core.client.impl.fon.network.dto.SessionLimitDTO
import com.meldalor.core.client.impl.fon.network.dto.SessionLimitShortDTO
import com.meldalor.core.commons.ext.asFallibleInstance
import com.meldalor.core.commons.ext.mapInstance
import com.meldalor.core.session.api.network.response.BaseResponse
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import javax.inject.Inject

internal class ClientController @Inject constructor(
    private val dataSource: IClientDataSource,
    private val availablePeriodsMapper: AvailablePeriodsMapper
) : IClientController {

    override fun acceptRules(rulesVersion: String, clientId: Long, fsid: String): Single<FallibleInstance<BaseResponse>> {
        return dataSource.acceptRules(rulesVersion, clientId, fsid)
                .mapInstance { it.asFallibleInstance() }
    }

    /**
     * A null timeout is handed to the data source as is, and this layer gives it no default.
     */
    override fun setTimeout(timeOutSeconds: Int?): Single<FallibleInstance<BaseResponse>> {
        return dataSource.setTimeout(timeOutSeconds)
                .mapInstance { it.asFallibleInstance() }
    }

    override fun setSelfExclusion(period: SelfExclusionPeriod): Single<FallibleInstance<BaseResponse>> {
        return dataSource.setSelfExclusion(period.jsonValue)
                .mapInstance { it.asFallibleInstance() }
    }

    /**
     * This overload is for the form of self exclusion that takes extra input: the period is sent
     * as its jsonValue, together with the reason and the password character array.
     */
    override fun setSelfExclusion(period: SelfExclusionPeriod, reason: String, password: CharArray): Single<FallibleInstance<BaseResponse>> {
        return dataSource.setSelfExclusion(period.jsonValue, reason, password)
                .mapInstance { it.asFallibleInstance() }
    }

    override fun getSessionLimits(): Single<FallibleInstance<List<SessionLimit>>> {
        return dataSource.getSessionLimits().mapInstance {
            // A response without a limits list yields an empty list. Entries of an unrecognised
            // kind are dropped by mapNotNull rather than failing the whole call.
            it.limits.orEmpty().mapNotNull { dto -> dto.toDomain() }.asFallibleInstance()
        }
    }

    override fun setSessionLimits(limits: List<SessionLimitShort>): Single<FallibleInstance<List<SessionLimit>>> {
        return dataSource.setSessionLimits(limits.map {
            // Durations are truncated to whole minutes, so 90000 ms becomes 1 minute and anything
            // under 60000 ms becomes 0. A null duration is also sent as 0.
            SessionLimitShortDTO(it.kind.jsonValue, it.totalDurationMillis.millisToMinutes() ?: 0)
        }).mapInstance {
            it.limits.orEmpty().mapNotNull { dto -> dto.toDomain() }.asFallibleInstance()
        }
    }

    private fun SessionLimitDTO.toDomain(): SessionLimit? {
        // Inside the find lambda, kind still refers to the DTO's own string field, because the
        // local val is not yet in scope. A kind that matches no SessionLimitKind.jsonValue makes
        // the whole conversion return null.
        val kind = SessionLimitKind.values().find { kind == it.jsonValue } ?: return null
        return SessionLimit(
            kind,
            totalDurationMillis = totalDurationMinutes.minutesToMillis(),
            totalDurationMillisNext = totalDurationMinutesNext.minutesToMillis(),
            activityDurationMillis = activityDurationMinutes.minutesToMillis(),
            setTimestampMillis = setTimestampSeconds.secondsToMillis(),
            periodStartTimestampMillis = periodStartTimestampSeconds.secondsToMillis(),
            periodEndTimestampMillis = periodEndTimestampSeconds.secondsToMillis()
        )
    }

    private fun Long?.secondsToMillis() = this?.times(1000)
    /**
     * These TimeUnit conversions keep null as null. For example, 30 minutes becomes 1800000 ms,
     * and 90000 ms converts back to 1 minute.
     */
    private fun Long?.minutesToMillis() = this?.let { TimeUnit.MILLISECONDS.convert(it, TimeUnit.MINUTES) }
    private fun Long?.millisToMinutes() = this?.let { TimeUnit.MINUTES.convert(it, TimeUnit.MILLISECONDS) }

    override fun getSegments(): Single<FallibleInstance<Set<String>>> {
        return dataSource.segments().mapInstance {
            (it.list ?: emptySet()).asFallibleInstance()
        }
    }

    override fun getVersions(): Single<FallibleInstance<DataVersions>> = dataSource.versions()
        .mapInstance {
            DataVersions(
                balanceVersion = it.balanceVersion,
                freebetsVersion = it.freebetsVersion,
                loyaltyProgressVersion = it.loyaltyProgressVersion,
                profileVersion = it.profileVersion,
                bonusAccountVersion = it.bonusAccountVersion,
                inAppMessagesVersion = it.inAppMessagesVersion,
                segmentVersion = it.segmentVersion,
                bonusesVersion = it.bonusesVersion
            ).asFallibleInstance()
        }

    override fun getAvailablePeriods(): Single<FallibleInstance<AvailablePeriods>> {
        return dataSource.getAvailabilityPeriods()
                .mapInstance { availablePeriodsMapper.map(it).asFallibleInstance() }
    }

    override fun setAvailablePeriods(periods: List<AvailablePeriod>) : Single<FallibleInstance<AvailablePeriods>> {
        // Domain periods are converted to DTOs before sending, and the reply is mapped back, so
        // the result reflects the response rather than the list passed in.
        return dataSource.setAvailabilityPeriods(availablePeriodsMapper.mapAvailablePeriodToPeriodDTOs(periods))
                .mapInstance { availablePeriodsMapper.map(it).asFallibleInstance() }
    }

}
