/*
 * Wraps the broadcasting and match-center data sources, turning each Single result into a
 * Resource: a success tagged with the ACTIVE source, or a Failure carrying the throwable. The
 * stream and bundle calls pass results through unchanged, while matchCenterData maps the DTO into
 * MatchCenterData through mapDto. That mapping checks the event-statistics feature flag and builds
 * per-period stats only when it is enabled, using mapPeriodStatsDTOs, mapPeriodStatsDTO and
 * mapStatsDTOs. Event ids are widened to Long before they reach the sources.
 */
package com.meldalor.event.impl.domain.provider

import android.content.Context
import com.meldalor.core.api.data.Resource
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.event.api.domain.model.matchcenter.MatchCenterData
import com.meldalor.event.api.domain.model.matchcenter.MatchCenterTimeoutData
import com.meldalor.event.api.domain.model.matchcenter.PeriodStatsData
import com.meldalor.event.api.domain.model.matchcenter.StatData
import com.meldalor.event.commons.domain.provider.IBroadcastProvider
import com.meldalor.event.commons.network.data.AudioStreamBundle
import com.meldalor.event.commons.network.data.MatchCenterBundle
import com.meldalor.event.commons.network.data.VideoStreamBundle
import com.meldalor.event.commons.network.datasource.IBroadcastingDataSource
import com.meldalor.event.commons.network.datasource.IMatchCenterDataSource
import com.meldalor.event.commons.network.dto.MatchCenterDataDTO
import com.meldalor.event.commons.network.dto.PeriodStatsDTO
import com.meldalor.event.commons.network.dto.StatsDTO
import io.reactivex.Single
import javax.inject.Inject

class BroadcastProvider @Inject constructor(
    private val broadcastingDataSource: IBroadcastingDataSource,
    private val matchCenterDataSource: IMatchCenterDataSource,
    private val appFeatures: IAppFeatures
) : IBroadcastProvider {

    /**
     * onErrorReturn catches source errors, so the returned Single emits a Failure instead of
     * failing, and the optional errorResolver is stored in that Failure alongside the throwable.
     */
    override fun videoStreamBundle(
        eventId: Int,
        providerId: Int,
        errorResolver: ((Throwable, Context) -> String?)?
    ): Single<Resource<VideoStreamBundle>> {
        return broadcastingDataSource.videoStreamBundle(eventId.toLong(), providerId)
            .map<Resource<VideoStreamBundle>> { Resource.Success(it, Resource.Source.ACTIVE) }
            .onErrorReturn { Resource.Failure(it, errorResolver) }
    }

    /**
     * Uses the same success and failure wrapping as videoStreamBundle, applied to the audio
     * stream.
     */
    override fun audioStreamBundle(eventId: Int, providerId: Int, errorResolver: ((Throwable, Context) -> String?)?): Single<Resource<AudioStreamBundle>> {
        return broadcastingDataSource.audioStreamBundle(eventId.toLong(), providerId)
            .map<Resource<AudioStreamBundle>> { Resource.Success(it, Resource.Source.ACTIVE) }
            .onErrorReturn { Resource.Failure(it, errorResolver) }
    }

    override fun matchCenterBundle(
        eventId: Int,
        errorResolver: ((Throwable, Context) -> String?)?
    ): Single<Resource<MatchCenterBundle>> {
        return matchCenterDataSource.matchCenterBundle(eventId.toLong())
            .map<Resource<MatchCenterBundle>> { Resource.Success(it, Resource.Source.ACTIVE) }
            .onErrorReturn { Resource.Failure(it, errorResolver) }
    }

    /**
     * The feature flag is read inside the map lambda, so each successful emission uses the flag's
     * current value; failures here carry no error resolver, unlike the bundle calls.
     */
    override fun matchCenterData(eventId: Int, disciplineID: Int): Single<Resource<MatchCenterData>> {
        return matchCenterDataSource.data(eventId.toLong())
            .map<Resource<MatchCenterData>> { dto -> Resource.Success(mapDto(dto, disciplineID, appFeatures.matchCenterEventStatistics.isEnabled), Resource.Source.ACTIVE) }
            .onErrorReturn { Resource.Failure(it) }
    }

    private fun mapDto(dto: MatchCenterDataDTO, disciplineID: Int, shouldMapStats: Boolean): MatchCenterData
    {
        // Remaining timeout: full duration minus the time already elapsed since its start
        val timeoutData = dto.timeout
            ?.run { MatchCenterTimeoutData.Timer((duration ?: 0) - ((server_ts ?: 0) - (start_ts ?: 0))) }
            ?: MatchCenterTimeoutData.Empty

        return MatchCenterData(
            primaryColor1 = dto.kitColors?.kitTeam1?.primary,
            primaryColor2 = dto.kitColors?.kitTeam2?.primary,
            boundTeam = dto.event?.boundTeam,
            latestEventName = dto.event?.name,
            latestEventIconUrl = matchCenterDataSource.eventIconUrl(dto.event),
            disciplineID = disciplineID,
            periodsStats = if (shouldMapStats) mapPeriodStatsDTOs(dto.periodsStats) else emptyMap(),
            timeout = timeoutData
        )
    }

    private fun mapPeriodStatsDTOs(dtos: List<PeriodStatsDTO>): Map<PeriodStatsData, List<StatData>> {
        // LinkedHashMap keeps periods in input order; if a later period equals an earlier key, its
        // stats replace the earlier ones but the entry keeps its first position.
        val result = LinkedHashMap<PeriodStatsData, List<StatData>>()
        dtos.forEach {
            val period = mapPeriodStatsDTO(it)
            val stats = mapStatsDTOs(it.stats)
            result[period] = stats
        }
        return result
    }

    private fun mapPeriodStatsDTO(dto: PeriodStatsDTO): PeriodStatsData {
        return PeriodStatsData(
            name = dto.name,
            isActive = dto.isActive
        )
    }

    private fun mapStatsDTOs(dtos: List<StatsDTO>): List<StatData> {
        // The list is presized to the input length, and an empty input yields an empty list.
        return dtos.mapTo(ArrayList(dtos.size)) { dto ->
            StatData(
                name = dto.name,
                value1 = dto.statsValue.value1,
                value2 = dto.statsValue.value2
            )
        }
    }

}
