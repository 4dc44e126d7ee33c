/*
 * Answers statistics questions for events and teams by querying a statistics data source and
 * reducing its responses. Both overrides turn a stream error into a successful fallback value.
 * getTeamStatistics keeps finished events, newest first, and classifies each one with mapEventDto.
 * mapEventDto compares the score sums of the event and its first competitor.
 */
package com.meldalor.event.commons.domain.repository

import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.ext.asFallibleInstance
import com.meldalor.core.commons.ext.mapInstance
import com.meldalor.core.sportbook.api.event.TeamEventResult
import com.meldalor.event.api.domain.repository.IStatisticsRepository
import com.meldalor.event.commons.network.datasource.IStatisticsDataSource
import com.meldalor.event.commons.network.query.EventDTO
import com.meldalor.event.commons.network.query.ParticipantResponse
import io.reactivex.Single
import javax.inject.Inject

class StatisticsRepository @Inject constructor(
        private val statisticsDataSource: IStatisticsDataSource,
        private val schedulerProvider: ISchedulerProvider,
) : IStatisticsRepository {

    /**
     * These codes are matched against the kind and stage fields of event values; a score value
     * with no stage counts toward the main total.
     */
    companion object {

        const val STAT_VALUE_SCORE = "30"

        const val STAGE_VALUE_EXTRA_TIME = "3"
        const val STAGE_VALUE_PENALTY = "4"
    }


    /**
     * An Error instance and a thrown stream error both become a successful false, so this method
     * only ever reports a Boolean.
     */
    override fun isStatisticsExists(eventId: Int): Single<FallibleInstance<Boolean>> {
        return statisticsDataSource.getStatisticsByEventId(eventId)
                .subscribeOn(schedulerProvider.ioScheduler)
                .map { result ->
                    when(result) {
                        is FallibleInstance.Error -> false.asFallibleInstance()
                        is FallibleInstance.Success -> true.asFallibleInstance()
                    }
                }
                .onErrorReturn { false.asFallibleInstance() }
    }

    /**
     * lastCount caps how many finished events are kept: with 10 finished events and lastCount 3,
     * only the three with the largest startTime are mapped.
     */
    override fun getTeamStatistics(teamID: Int, lastCount: Int): Single<FallibleInstance<List<TeamEventResult>>> {
        return statisticsDataSource.getParticipantStatisticsByTeamId(teamID)
            .mapInstance { response: ParticipantResponse ->
                response.response.events
                    .asSequence()
                    .filter { it.finished }
                    .sortedByDescending { it.startTime }
                    .take(lastCount)
                    .map { event -> mapEventDto(event) }
                    .toList()
                    .asFallibleInstance()
            }
            .onErrorReturn { emptyList<TeamEventResult>().asFallibleInstance() }
    }

    fun mapEventDto(event: EventDTO) : TeamEventResult {
        val eventScore = event.values
            .filter { it.kind == STAT_VALUE_SCORE && it.stage == null }
            .sumOf { it.value.toInt() }
        // Only the first competitor is compared, and with no competitor both of its totals fall
        // back to 0.
        val competitor = event.competitors.firstOrNull()
        val competitorScore = competitor?.values
            ?.filter { it.kind == STAT_VALUE_SCORE && it.stage == null }
            ?.sumOf { it.value.toInt() } ?: 0
        val isExtraTime = event.values
            .any { it.stage == STAGE_VALUE_EXTRA_TIME }
        val penaltyScore = event.values
            .filter { it.kind == STAT_VALUE_SCORE && it.stage == STAGE_VALUE_PENALTY }
            .sumOf { it.value.toInt() }
        val competitorPenaltyScore = competitor?.values
            ?.filter { it.kind == STAT_VALUE_SCORE && it.stage == STAGE_VALUE_PENALTY }
            ?.sumOf { it.value.toInt() } ?: 0

        // Main totals decide first, split by whether any value carries the extra-time stage, and
        // only level totals fall through to the penalty sums. For example, 1 to 1 with penalty
        // sums 4 and 3 gives WIN_IN_EXTRA_TIME, while 2 to 1 with no extra-time value gives WIN.
        return when  {
            eventScore < competitorScore && !isExtraTime -> TeamEventResult.LOSS
            eventScore < competitorScore && isExtraTime -> TeamEventResult.LOSS_IN_EXTRA_TIME
            eventScore > competitorScore && !isExtraTime -> TeamEventResult.WIN
            eventScore > competitorScore && isExtraTime -> TeamEventResult.WIN_IN_EXTRA_TIME
            penaltyScore == competitorPenaltyScore -> TeamEventResult.DRAW
            penaltyScore < competitorPenaltyScore -> TeamEventResult.LOSS_IN_EXTRA_TIME
            penaltyScore > competitorPenaltyScore -> TeamEventResult.WIN_IN_EXTRA_TIME
            else -> TeamEventResult.DRAW
        }
    }
}
