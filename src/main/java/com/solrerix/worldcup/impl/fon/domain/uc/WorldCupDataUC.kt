/*
 * Builds the world cup screen's data and keeps it updated with bet states. `update` refreshes the
 * special tables catalog and then rebuilds the table. The rebuild loads the world cup content
 * data, then fetches three things in parallel: discipline events, line events for unfinished
 * content matches, and news. It combines them into a `WorldCupTable` and pushes the result into a
 * behavior relay. `rxWorldCupTable` replays the latest table and re-applies the current bet item
 * states to its disciplines and schedule items whenever those states change. Schedule items merge
 * finished content matches, rebuilt as `Event` objects with scores and stage names, with events
 * from the line, ordered by start time.
 */
package com.solrerix.worldcup.impl.fon.domain.uc

import com.solrerix.worldcup.api.domain.model.WorldCupCompetitions
import com.solrerix.worldcup.api.domain.model.WorldCupScheduleEvent
import com.solrerix.worldcup.api.domain.model.WorldCupStageKind
import com.solrerix.worldcup.api.domain.model.WorldCupTable
import com.solrerix.worldcup.api.domain.uc.IWorldCupDataUC
import com.solrerix.worldcup.impl.fon.domain.mapper.IWorldCupUCEventsMapper
import com.solrerix.worldcup.impl.fon.domain.mapper.IWorldCupUCPlayOffMapper
import com.solrerix.worldcup.impl.fon.domain.model.WorldCupData
import com.solrerix.worldcup.impl.fon.domain.model.WorldCupEvent
import com.solrerix.worldcup.impl.fon.domain.repository.IWorldCupRepository
import com.meldalor.betting.api.domain.usecase.IBetUC
import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.commons.ext.asFallibleInstance
import com.meldalor.core.commons.ext.flatMapInstance
import com.meldalor.core.commons.ext.mapInstance
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.content.api.domain.data.ContentEntry
import com.meldalor.core.sportbook.api.event.Event
import com.meldalor.core.sportbook.api.event.EventMetaInfo
import com.meldalor.core.sportbook.api.event.EventScore
import com.meldalor.core.sportbook.api.event.EventScores
import com.meldalor.core.sportbook.api.event.EventTime
import com.meldalor.core.sportbook.api.event.EventType
import com.meldalor.core.sportbook.api.event.LineType
import com.meldalor.core.sportbook.api.event.ScoreChange
import com.meldalor.core.sportbook.api.event.TranslationInfo
import com.meldalor.core.sportbook.commons.specialtablescatalog.ISpecialTablesCatalogRepository
import com.meldalor.feature.news.commons.domain.repository.INewsRepository
import com.meldalor.feature.news.impl.ui.data.NewsPage
import com.meldalor.line.commons.domain.repository.ISportRepository
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import dagger.hilt.android.scopes.ViewModelScoped
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject

/**
 * One per view model: the world cup screen's view model updates it and its section delegates read
 * the same table and updates.
 */
@ViewModelScoped
class WorldCupDataUC @Inject constructor(
    private val worldCupRepository: IWorldCupRepository,
    private val specialTablesCatalogRepository: ISpecialTablesCatalogRepository,
    private val sportRepository: ISportRepository,
    private val tournamentEventsUC: ITournamentEventsUC,
    private val overviewGroupStageUC: IWorldCupOverviewGroupStageUC,
    private val betUC: IBetUC,
    private val eventsMapper: IWorldCupUCEventsMapper,
    private val playOffMapper: IWorldCupUCPlayOffMapper,
    val newsRepository: INewsRepository,
    val appFeatures: IAppFeatures,
) : IWorldCupDataUC {

    /**
     * Emits once each time an `update` terminates, whether it completed, failed or was disposed.
     * It has no replay, so a subscriber only sees updates that end after it subscribed.
     */
    override val rxUpdatedEvent: PublishRelay<Unit> = PublishRelay.create()
    /**
     * Holds the latest build result, either Success or Error, and hands it to each new subscriber.
     * It stays empty until the first rebuild reaches its final map, so `rxWorldCupTable` emits
     * nothing before then.
     */
    private val rxWorldCupTableData: BehaviorRelay<FallibleInstance<WorldCupTable>> =
        BehaviorRelay.create()

    /**
     * Each new table replaces the previous one through `switchMap`, so quote states are only
     * applied to the newest table. Every emission of `betUC.rxItemStates` produces a fresh copy of
     * that table with its three disciplines and its schedule items updated. An Error is passed on
     * with the same error data and ignores the quote state.
     */
    override val rxWorldCupTable: Observable<FallibleInstance<WorldCupTable>> =
        rxWorldCupTableData
            .switchMap { worldCupTableInstance ->
                betUC.rxItemStates.map { quotesState ->
                    when (worldCupTableInstance) {
                        is FallibleInstance.Success ->
                            FallibleInstance.Success(
                                worldCupTableInstance.instance
                                    .copy(
                                        outcomesDiscipline = eventsMapper.updateQuotesState(
                                            discipline = worldCupTableInstance.instance.outcomesDiscipline,
                                            quotesState = quotesState
                                        ),
                                        tournamentDiscipline = eventsMapper.updateQuotesState(
                                            discipline = worldCupTableInstance.instance.tournamentDiscipline,
                                            quotesState = quotesState
                                        ),
                                        specialBetsDiscipline = eventsMapper.updateQuotesState(
                                            discipline = worldCupTableInstance.instance.specialBetsDiscipline,
                                            quotesState = quotesState
                                        ),
                                        scheduleItems = eventsMapper.updateQuotesState(
                                            events = worldCupTableInstance.instance.scheduleItems,
                                            quotesState = quotesState
                                        )
                                    )
                            )
                        is FallibleInstance.Error ->
                            FallibleInstance.Error(worldCupTableInstance.errorData)
                    }
                }
            }

    /**
     * The catalog must be updated successfully before the table is rebuilt, and its value is
     * discarded. If the catalog update fails, the rebuild is skipped and the relay keeps its
     * previous table, but `rxUpdatedEvent` still fires.
     */
    override fun update(lang: String): Completable =
        specialTablesCatalogRepository.updateCatalog(lang = lang)
            .ignoreElement()
            .andThen(updateWorldCupTable(lang))
            .doFinally {
                // Runs on completion, error and disposal alike, so listeners get a signal even
                // when nothing new reached the table relay.
                rxUpdatedEvent.accept(Unit)
            }

    /**
     * Completes once a build result has been pushed into `rxWorldCupTableData`. Downstream code
     * reads the table from that relay, not from this Completable.
     */
    private fun updateWorldCupTable(lang: String): Completable {
        // `Single.zip` waits for all three requests before building. The first call fetches
        // disciplines for the result, regular and special bets segments. The second asks only for
        // content events that have not finished and have an id, with duplicate ids removed by
        // `toSet`. If `contentEvents` is null, that null is passed through.
        return worldCupRepository.getWorldCupData()
            .flatMapInstance { worldCupData ->
                Single
                    .zip(
                        tournamentEventsUC.getEvents(
                            lang,
                            worldCupData.resultSegmentsIds,
                            worldCupData.segmentIds,
                            worldCupData.specialBetsSegments
                        ),
                        tournamentEventsUC.getEvents(
                            lang,
                            worldCupData.contentEvents
                                ?.filter { event -> !event.hasFinished }
                                ?.mapNotNull { it.eventId }
                                ?.toSet()
                        ),
                        newsRepository.loadAllNews(listOf(NewsPage.WORLD_CUP_2022.contentFilter))
                            .mapInstance(WorldCupDataUCUpdateWorldCupTable13(worldCupData, this@WorldCupDataUC))
                    ) { disciplinesBundleInstance, scheduleEventsInstance, newsInstance ->

                        when {
                            // A discipline failure takes precedence over a schedule failure, and
                            // the first matching branch decides the error data.
                            disciplinesBundleInstance is FallibleInstance.Error ->
                                FallibleInstance.Error(disciplinesBundleInstance.errorData)
                            // Reached only when the disciplines succeeded, so this error comes
                            // from the unfinished-events request.
                            scheduleEventsInstance is FallibleInstance.Error ->
                                FallibleInstance.Error(scheduleEventsInstance.errorData)
                            else -> (
                                    (disciplinesBundleInstance as FallibleInstance.Success).instance to
                                            (scheduleEventsInstance as FallibleInstance.Success).instance
                                    ).asFallibleInstance()
                        }.let { disciplinesInstance ->
                            when {
                                // Failures from the two event requests win over a news failure.
                                disciplinesInstance is FallibleInstance.Error ->
                                    FallibleInstance.Error(disciplinesInstance.errorData)
                                // A news failure alone fails the whole table, even when both event
                                // requests succeeded.
                                newsInstance is FallibleInstance.Error ->
                                    FallibleInstance.Error(newsInstance.errorData)
                                else -> {
                                    // `bundle` and `events` may still be empty after a Success,
                                    // which is why every use below goes through `toNullable()`
                                    // with null-safe access.
                                    val (bundle, events) =
                                        (disciplinesInstance as FallibleInstance.Success).instance
                                    // Reached only when all three instances were Success, so these
                                    // casts cannot fail here.
                                    val news = (newsInstance as FallibleInstance.Success).instance
                                    // Collects events from the competitions, outcomes and special
                                    // bets tournaments, in that order. It keeps only those whose
                                    // id appears among the content events, finished or not, so an
                                    // event present in two disciplines is kept twice. It then
                                    // appends schedule line events whose ids are not yet in that
                                    // list. Example: content ids 1 and 2, discipline events 1 and
                                    // 3, schedule line events 2 and 1 gives [1, 2].
                                    listOf(
                                        bundle.toNullable()?.competitionsDiscipline?.tournaments.orEmpty()
                                                + bundle.toNullable()?.outcomesDiscipline?.tournaments.orEmpty()
                                                + bundle.toNullable()?.specialBetsDiscipline?.tournaments.orEmpty()
                                    ).flatten()
                                        .flatMap { it.events }
                                        .filter {
                                            (worldCupData.contentEvents
                                                ?.map { it.eventId }
                                                .orEmpty()
                                                    ).contains(it.eventID)
                                        }.run {
                                            // add the line events that are not already among the content events
                                            listOf(
                                                this,
                                                events.toNullable()?.tournaments?.map { it.events }?.flatten().orEmpty()
                                                    .filter { (map { it.eventID }).contains(it.eventID).not() }
                                            ).flatten()
                                        }.let { eventsFromLine ->
                                            WorldCupTable(
                                                caption = worldCupData.caption,
                                                competitions = WorldCupCompetitions(""),
                                                groups = overviewGroupStageUC.retrieveGroups(worldCupData),
                                                playOff = playOffMapper.mapPlayOff(worldCupData, bundle.toNullable()?.competitionsDiscipline?.tournaments?.map { tournament -> tournament.events }?.flatten().orEmpty()),
                                                news = news,
                                                outcomesDiscipline = bundle.toNullable()?.outcomesDiscipline,
                                                tournamentDiscipline = bundle.toNullable()?.competitionsDiscipline,
                                                specialBetsDiscipline = bundle.toNullable()?.specialBetsDiscipline,
                                                scheduleItems = combineEvents(
                                                    finishedEventsFromWorldCupData = worldCupData.contentEvents?.filter { it.hasFinished },
                                                    eventsFromLine = eventsFromLine,
                                                    worldCupData = worldCupData
                                                ),
                                                scheduleMarkets = events.toNullable()?.markets.orEmpty(),
                                                currentStageKindSubtitle = (
                                                        if (worldCupData.stageCode != null
                                                            && worldCupData.stageCode.value != WorldCupStageKind.GROUP_STAGE.value
                                                        ) null
                                                        else worldCupData.stages
                                                            ?.find {
                                                                // The subtitle is the group-stage stage name when
                                                                // the current stage code is missing or is the group
                                                                // stage. It is null when another stage is current or
                                                                // no stage has the group-stage kind.
                                                                it.stageKind?.value == WorldCupStageKind.GROUP_STAGE.value
                                                            }
                                                            ?.name
                                                        ),
                                            ).asFallibleInstance()
                                        }
                                }
                            }
                        }
                    }
            }.map { worldCupTableInstance ->
                rxWorldCupTableData.accept(worldCupTableInstance)
            }
            .ignoreElement()
    }

    /**
     * Turns a content field into a full URL against `baseUrl`, returning null when the field is
     * missing or the result cannot be used.
     */
    fun ContentEntry.getOptionalUrl(field: String, baseUrl: String): String? {
        // A missing field returns null before any of the checks below.
        val url = getOptionalString(field) ?: return null
        // Branch order matters: an absolute link is accepted before the svg check, so only
        // relative svg paths are rejected.
        return when {
            // A blank base rejects even an absolute link, because this check runs first.
            baseUrl.isBlank() || url.isBlank() -> null
            // Covers both http and https, and the value is returned unchanged, even when it ends
            // in .svg.
            url.startsWith("http") -> url
            // Only relative paths reach this point, so a relative svg path yields null.
            url.endsWith(".svg") -> null
            // Joins with exactly one slash. Base "cdn/" with "/logo.png" gives "cdn/logo.png", and
            // base "cdn" with "/logo.png" gives "cdn/logo.png".
            url.startsWith("/") ->
                if (baseUrl.endsWith("/")) "$baseUrl${url.substring(1)}" // avoid a double slash
                else "$baseUrl$url"
            else -> "$baseUrl/$url"
        }
    }

    /**
     * Rebuilds the finished content matches as schedule events sorted by start time. It then wraps
     * each line event with its stage code and name, and merges both lists.
     */
    private fun combineEvents(
        finishedEventsFromWorldCupData: List<WorldCupEvent>?,
        eventsFromLine: List<Event>?,
        worldCupData: WorldCupData,
    ): List<WorldCupScheduleEvent>? =
        (finishedEventsFromWorldCupData?.mapNotNull { event ->
            val matchResult = event.scoreComment
                ?.let { scoreComment ->
                    Regex("")
                        .findAll(scoreComment)
                        .map { it.value }
                        .toList()
                } ?: emptyList()
            // Only when the comment yields more than one match is the last match taken as the
            // score text used for the penalty score. Otherwise both parsed scores fall back to 0.
            val finalTimeScore = matchResult.takeIf { it.size > 1 }?.last()
            // A missing or non-numeric part gives 0, and the same applies to the second score
            // below.
            val teamOneScore = finalTimeScore?.split(*charArrayOf())?.firstOrNull()?.toIntOrNull() ?: 0
            val teamTwoScore = finalTimeScore?.split(*charArrayOf())?.lastOrNull()?.toIntOrNull() ?: 0
            // Matches without an event id or a first team id are dropped by `mapNotNull`. A
            // missing second team id becomes 0, and a team absent from `worldCupData.teams` gets
            // an empty name and no logo or flag.
            if (event.eventId != null && event.team1Id != null) {
                // The main score comes from `score1` and `score2` as text. A penalty score is
                // attached only when either parsed number is above zero, so parsed 0 and 0 gives
                // no penalty score. The stage code comes from the content event with the same id.
                WorldCupScheduleEvent(
                    event = Event(
                        eventID = event.eventId,
                        rootEventID = null,
                        eventKindID = null,
                        specialGroupName = null,
                        metaInfo = EventMetaInfo(
                            disciplineID = 1,
                            disciplineName = "",
                            tournamentID = 0,
                            tournamentName = ""
                        ),
                        eventType = EventType.FullTeamEvent(
                            team1Id = event.team1Id,
                            team2Id = event.team2Id ?: 0,
                            team1Name = worldCupData.teams?.find { it.teamId == event.team1Id }?.teamName
                                .orEmpty(),
                            team2Name = worldCupData.teams?.find { it.teamId == event.team2Id }?.teamName
                                .orEmpty(),
                            team1Logo = worldCupData.teams?.find { it.teamId == event.team1Id }?.teamLogo,
                            team2Logo = worldCupData.teams?.find { it.teamId == event.team2Id }?.teamLogo,
                            null,
                            null,
                            team1CountryFlag = worldCupData.teams?.find { it.teamId == event.team1Id }?.countryFlag,
                            team2CountryFlag = worldCupData.teams?.find { it.teamId == event.team2Id }?.countryFlag,
                            null,
                            eventName = "",
                            null,
                            false,
                            null,
                        ),
                        eventTime = EventTime.Finished(event.startTimeMillis),
                        eventScores = EventScores(
                            mainTimeScore = EventScore(
                                team1Score = ScoreChange("", event.score1.toString(), null, null),
                                team2Score = ScoreChange("", event.score2.toString(), null, null),
                                0,
                                0
                            ),
                            periodScores = emptyList(),
                            overtimeScore = null,
                            penaltyScore = if (teamOneScore > 0 || teamTwoScore > 0)
                                EventScore(
                                    team1Score = ScoreChange("", teamOneScore.toString(), null, null),
                                    team2Score = ScoreChange("", teamTwoScore.toString(), null, null),
                                    0,
                                    0,
                                )
                            else null,
                            null,
                            null,
                            null,
                            false,
                            scoresTitle = null
                        ),
                        subEvents = emptyList(),
                        lineType = LineType.LIVE,
                        quotesByMarketID = emptyMap(),
                        allQuotesCount = 0,
                        comment = null,
                        translationInfo = TranslationInfo(emptySet()),
                        null,
                        false,
                        false,
                        false,
                        sortOrder = event.sortOrder,
                        null,
                        null,
                    ),
                    stageCode = worldCupData
                        .contentEvents
                        ?.find { it.eventId == event.eventId }
                        ?.stageCode?.value,
                    stageName = worldCupData.stages?.find { it.stageKind == event.stageCode }?.name
                )
            } else {
                // The null is removed by `mapNotNull`, so the match does not appear in the
                // schedule.
                null
            }
        }?.sortedBy { it.event.eventTime.startTimeTimestampMillis })
            .let { finishedEvents ->
                val scheduleEventsFromLine = eventsFromLine?.map { event ->
                    val stageCode = worldCupData
                        .contentEvents
                        ?.find { it.eventId == event.eventID }
                        ?.stageCode
                    // The stage code and stage name come from the content event with the same id,
                    // and the line event itself is kept unchanged.
                    WorldCupScheduleEvent(
                        event = event,
                        stageCode = worldCupData
                            .contentEvents
                            ?.find { it.eventId == event.eventID }
                            ?.stageCode?.value,
                        stageName = worldCupData.stages?.find { it.stageKind == stageCode }?.name
                    )
                }
                when {
                    (scheduleEventsFromLine != null && finishedEvents != null) ->
                        (finishedEvents + scheduleEventsFromLine).sortedBy { it.event.eventTime.startTimeTimestampMillis }
                    // Without finished matches, the line events are returned in the order they
                    // arrived, not re-sorted.
                    finishedEvents == null -> scheduleEventsFromLine
                    // With no line events, the already-sorted finished matches are returned as
                    // they are.
                    eventsFromLine == null -> finishedEvents
                    else -> emptyList()
                }
            }
}
