/*
 * Builds two reactive streams for an event screen: which statistics source and URL to show for the
 * main event, and recent results of both teams. Both start from the event agent's lineup data,
 * keeping only successful values. The event stream pairs the main event with the analytics id,
 * picks a statistics type, builds a URL through EventUtils and, for MELDALOR only, asks the
 * statistics repository whether statistics exist. The team stream loads results only for upcoming
 * events and zips two repository calls, one per team. The frame URL setting is read again for
 * every new event and analytics id pair.
 */
package com.meldalor.event.impl.domain.usecase

import com.meldalor.analytics.api.domain.controller.IAnalyticsController
import com.meldalor.core.api.appinfo.IAppMetaInfo
import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.api.ui.theme.IThemeManager
import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.commons.ext.filterSuccess
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.content.api.domain.IContentRepositoryRx
import com.meldalor.core.session.api.domain.ISessionController
import com.meldalor.core.sportbook.api.event.LineType
import com.meldalor.core.sportbook.api.event.Statistics
import com.meldalor.core.sportbook.api.event.StatisticsType
import com.meldalor.core.sportbook.api.event.TeamEventResult
import com.meldalor.core.sportbook.api.event.TeamsEventsResultStatistics
import com.meldalor.core.sportbook.commons.event.EventUtils
import com.meldalor.core.sportbook.commons.event.MeldalorStatisticsFrameUrlBundle
import com.meldalor.event.api.domain.agent.IEventAgent
import com.meldalor.event.api.domain.repository.IStatisticsRepository
import com.meldalor.event.api.domain.usecase.IEventStatisticUC
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.Singles
import javax.inject.Inject

class EventStatisticsUC @Inject constructor(
        private val eventAgent: IEventAgent,
        private val sessionWatcher: ISessionController.Watcher,
        private val deviceInfo: IDeviceInfo,
        private val statisticsRepository: IStatisticsRepository,
        private val analyticsController: IAnalyticsController,
        private val contentRepository: IContentRepositoryRx,
        private val themeManager: IThemeManager,
        private val appFeatures: IAppFeatures,
        private val appMetaInfo: IAppMetaInfo
) : IEventStatisticUC {

    companion object {
        const val SETTINGS_STAT_FRAME_URL = "stats.frameUrl"
        const val SETTINGS_STAT_FRAME_URL_TEST = "stats.frameUrl_test"

        /**
         * Events whose eventKind equals this value get no statistics, whatever their
         * statisticsType says.
         */
        const val EVENT_KIND_TO_IGNORE = "121"

        /**
         * Team results are requested up to the max count, and a team with fewer than the min count
         * gets an empty list instead.
         */
        const val TEAM_STAT_EVENTS_MIN_COUNT = 3
        const val TEAM_STAT_EVENTS_MAX_COUNT = 5
    }

    /**
     * combineLatest emits again when either the main event or the analytics id changes, and
     * distinctUntilChanged drops repeats of the same pair, so the URL is rebuilt only on a real
     * change.
     */
    override val rxEventStatistics: Observable<Optional<Statistics>> = Observables
            .combineLatest(
                    eventAgent
                            .rxLineupData
                            .filterSuccess()
                            .map { it.mainEvent }
                            .distinctUntilChanged(),
                    analyticsController.analyticsId.toObservable()
            )
            .distinctUntilChanged()
            .map { (event, analyticsId) ->
                val meldalorWebFrameUrl = getStatisticsWebFrameUrl()
                // The early return below skips the MELDALOR fallback entirely, so an ignored event
                // kind yields None even if its type is MELDALOR.
                val type = event.statisticsType.let { statisticsType ->
                    if (event.eventKind == EVENT_KIND_TO_IGNORE) {
                        // Returning from the map lambda emits the pair directly, so the when below
                        // is never reached for this event.
                        return@map event.eventId to None
                    }
                    // MELDALOR statistics need a configured frame URL; when the setting is missing
                    // or empty the event falls back to BET_RADAR rather than showing nothing.
                    if (statisticsType == StatisticsType.MELDALOR && meldalorWebFrameUrl.isNullOrEmpty()) {
                        StatisticsType.BET_RADAR
                    } else {
                        statisticsType
                    }
                }
                // The result is an eventId to Optional pair, so later steps can query the
                // repository by id. Null from either EventUtils builder becomes None through
                // toOptional; for example, a BET_RADAR event whose URL builder returns null emits
                // None rather than a Statistics.
                event.eventId to when (type) {
                    null, StatisticsType.NONE -> None
                    StatisticsType.BET_RADAR,
                    StatisticsType.LIGA_PRO -> EventUtils.getBetRadarStatisticsUrl(
                            appFeatures,
                            type,
                            event.eventId,
                            deviceInfo.localeISO2
                    )?.let { Statistics(type, it, Statistics.Place.EVENT_HEADER) }.toOptional()
                    // BET_RADAR and LIGA_PRO statistics go to the event header, while MELDALOR
                    // statistics go to a tab page.
                    StatisticsType.MELDALOR -> EventUtils.getMeldalorStatisticsUrl(
                            MeldalorStatisticsFrameUrlBundle(
                                    basicUrl = meldalorWebFrameUrl,
                                    theme = themeManager.themeId,
                                    lang = deviceInfo.localeISO2,
                                    platform = deviceInfo.requestPlatform,
                                    fsid = sessionWatcher.fsid,
                                    clientId = sessionWatcher.clientId?.toString(),
                                    deviceId = deviceInfo.deviceId,
                                    analyticsId = analyticsId.toNullable(),
                                    sysId = deviceInfo.sysId,
                                    statisticsType = event.statisticsType,
                                    disciplineId = event.tournamentInfo.disciplineId,
                                    eventId = event.eventId,
                                    team1Name = event.team1Name,
                                    team2Name = event.team2Name
                            )
                    )?.let {
                        // The MELDALOR branch is reached only when event.statisticsType is
                        // MELDALOR, because the fallback only ever turns MELDALOR into BET_RADAR,
                        // so the bundle's statisticsType matches type here.
                        Statistics(type, it, Statistics.Place.TAB_PAGE)
                    }.toOptional()
                }
            }
            .distinctUntilChanged()
            .switchMapSingle { (eventId, optStatistics) ->
                val statistics = optStatistics.toNullable()
                // An empty URL counts as no statistics, so the non-MELDALOR branch never emits a
                // Statistics with a blank URL.
                if (statistics != null && statistics.url.isNotEmpty()) {
                    // Only MELDALOR statistics are checked against the repository; a failed check
                    // hides them the same way a negative answer does.
                    if (statistics.statisticsType == StatisticsType.MELDALOR) {
                        // switchMapSingle drops a pending existence check when a newer pair
                        // arrives, so a slow answer for an old event cannot overwrite a newer
                        // result.
                        statisticsRepository.isStatisticsExists(eventId)
                                .map { isExistsInstance ->
                                    when (isExistsInstance) {
                                        is FallibleInstance.Success -> if (isExistsInstance.instance) {
                                            // The original Optional is passed through unchanged
                                            // when the repository confirms statistics exist.
                                            optStatistics
                                        } else {
                                            None
                                        }
                                        is FallibleInstance.Error -> None
                                    }
                                }
                    } else {
                        // BET_RADAR and LIGA_PRO URLs are emitted at once without any repository
                        // request.
                        Single.just(statistics.toOptional())
                    }
                } else {
                    Single.just(None)
                }
            }
            .startWith(None)

    /**
     * Only the line type and the two team ids are compared, so other lineup changes do not reload
     * team results.
     */
    override val rxTeamsStatistics: Observable<TeamsEventsResultStatistics> = eventAgent
            .rxLineupData
            .filterSuccess()
            .map { Triple(it.mainEvent.lineType, it.mainEvent.team1Id, it.mainEvent.team2Id) }
            .distinctUntilChanged()
            .switchMapSingle { (lineType, team1Id, team2Id) ->
                if (lineType == LineType.UPCOMING && team1Id != null && team1Id != 0 && team2Id != null && team2Id != 0) {
                    // zip waits for both team requests and emits one combined value; repository
                    // errors have already been turned into empty lists by getTeamStatistics.
                    Singles.zip(
                            getTeamStatistics(team1Id),
                            getTeamStatistics(team2Id)
                    ).map { (team1Results, team2Results) -> TeamsEventsResultStatistics(team1Results, team2Results) }
                } else {
                    // Live or other non-upcoming events, and events with a null or zero team id,
                    // get two empty lists without a repository call.
                    Single.just(TeamsEventsResultStatistics(emptyList(), emptyList()))
                }
            }

    /**
     * Reads the production frame URL setting; in debug builds the test setting wins when present.
     * For example, with both set, a debug build returns the test URL and a release build the
     * production one. If the test entry or its value is missing, the production value is kept.
     */
    private fun getStatisticsWebFrameUrl(): String? {
        var url = contentRepository.getPreparedEntryByAlias(SETTINGS_STAT_FRAME_URL, "Content.Setting")
                ?.getOptionalString()
        if (appMetaInfo.isDebug) {
            url = contentRepository.getPreparedEntryByAlias(SETTINGS_STAT_FRAME_URL_TEST, "Content.Setting")
                    ?.getOptionalString() ?: url
        }
        return url
    }

    private fun getTeamStatistics(teamID: Int?): Single<List<TeamEventResult>> {
        return if (teamID != null) {
            // The repository is asked for at most the max count of recent results for this team.
            statisticsRepository.getTeamStatistics(teamID, TEAM_STAT_EVENTS_MAX_COUNT)
                    .map { resultsInstance ->
                        val result = when (resultsInstance) {
                            is FallibleInstance.Error -> emptyList()
                            is FallibleInstance.Success -> {
                                // With the min count of 3, a team with 2 results gets an empty
                                // list, while 3 to 5 results are shown as returned.
                                if (resultsInstance.instance.size < TEAM_STAT_EVENTS_MIN_COUNT) {
                                    // если событий меньше TEAM_STAT_EVENTS_MIN_COUNT, статистику не показываем
                                    emptyList()
                                } else {
                                    resultsInstance.instance
                                }
                            }
                        }
                        result
                    }
        } else {
            Single.just(emptyList())
        }
    }

}
