/*
 * Turns a loaded World Cup table into the view objects for its schedule. There are two outputs: a
 * compact preview of at most four events, and a full list grouped under date headers. Both public
 * methods share the same steps. They return early with an empty schedule when there are no items,
 * pick the selected market, build market filter chips, and pass the chosen events to the private
 * row builder. The row builder adds dividers, date headers and a table row for each event, using
 * the score, logo and time helpers below. The caller passes in the clock, so every day comparison
 * and the live timer snapshot use that clock's current time.
 */
package com.solrerix.worldcup.impl.fon.ui.mapper

import com.solrerix.ui.core.common.ext.asVO
import com.solrerix.ui.core.common.vo.IColorVO
import com.solrerix.ui.core.common.vo.IImageVO
import com.solrerix.ui.core.common.vo.ISizeVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.solrerix.worldcup.api.domain.model.WorldCupStageKind
import com.solrerix.worldcup.api.domain.model.WorldCupTable
import com.solrerix.worldcup.api.domain.model.WorldCupTeam
import com.solrerix.worldcup.api.ui.data.WorldCupOverviewFilterType
import com.solrerix.worldcup.impl.fon.R
import com.solrerix.worldcup.impl.fon.ui.data.TeamsFilter
import com.solrerix.worldcup.impl.fon.ui.widget.WorldCupOverviewFilterItemVO
import com.solrerix.worldcup.impl.fon.ui.widget.WorldCupOverviewFilterVO
import com.solrerix.worldcup.impl.fon.ui.widget.schedule.WorldCupScheduleVO
import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.api.data.dateformat.IDateFormatFactory
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.api.ui.vo.ProblemStateVO
import com.meldalor.core.clock.api.IClock
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.sportbook.api.event.CompositeMarketID
import com.meldalor.core.sportbook.api.event.Event
import com.meldalor.core.sportbook.api.event.EventScore
import com.meldalor.core.sportbook.api.event.EventTime
import com.meldalor.core.sportbook.api.event.EventType
import com.meldalor.core.sportbook.api.event.MarketHeader
import com.meldalor.core.sportbook.api.event.TimerDirection
import com.meldalor.core.sportbook.api.logo.data.CountryFlag
import com.meldalor.core.sportbook.api.timer.data.EventTimeState
import com.meldalor.core.sportbook.api.timer.data.LiveTimer
import com.meldalor.core.uikit.widgets.divider.DividerVO
import com.meldalor.event.api.ui.state.EventWhoWinnerState
import com.meldalor.line.impl.fon.R as LineR
import com.meldalor.line.impl.fon.ui.internal.ISportViewModelCommonMapper
import com.meldalor.line.impl.fon.ui.internal.ISportViewModelTableQuoteStateMapper
import com.meldalor.line.impl.fon.ui.vo.LineDateGroupVO
import com.meldalor.line.impl.fon.ui.vo.table.LineTableEventVO
import com.gojuno.koptional.Optional
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

/**
 * Stateless apart from its injected collaborators, so the same instance can map any number of
 * tables; every call builds new lists.
 */
class WorldCupViewModelScheduleEventsMapper @Inject constructor(
    private val dateFormatFactory: IDateFormatFactory,
    private val appFeatures: IAppFeatures,
    private val quoteStateMapper: ISportViewModelTableQuoteStateMapper,
    private val sportCommonMapper: ISportViewModelCommonMapper
) : IWorldCupViewModelScheduleEventsMapper {

    /**
     * Builds the compact preview. The events shown depend on the play-off stage code: today's and
     * later group games, the last four items from the semifinal on, or current and upcoming
     * knockout games. selectedTeamFilter is accepted here but never read in this body.
     */
    override fun mapScheduleEvents(
        worldCupTableInstance: FallibleInstance<WorldCupTable>,
        selectedMarketIdOpt: Optional<CompositeMarketID>,
        selectedTeamFilter: TeamsFilter,
        clock: IClock,
    ): IViewObject {
        // A failed load becomes a problem state with the empty-events text and no retry button;
        // only a successful instance reaches the mapping below.
        return when (worldCupTableInstance) {
            is FallibleInstance.Success<WorldCupTable> -> {
                val table = worldCupTableInstance.instance
                val scheduleEvents = table.scheduleItems.orEmpty()
                val markets = table.scheduleMarkets

                // With no schedule items, the filter row is also returned empty, even when the
                // table has markets.
                if (scheduleEvents.isEmpty()) {
                    return WorldCupScheduleVO(
                        filter = WorldCupOverviewFilterVO(
                            items = emptyList()
                        ),
                        scheduleItems = listOf()
                    )
                }

                // The caller's choice wins; otherwise the first market is used. If the caller's id
                // is not among the table's markets, selectedMarket stays null, and the rows later
                // receive an empty header list.
                val selectedMarketId = selectedMarketIdOpt.toNullable() ?: markets.firstOrNull()?.compositeMarketID
                val selectedMarket = markets.firstOrNull { selectedMarketId == it.compositeMarketID }

                val filters = if (markets.isEmpty()) {
                    emptyList()
                } else {
                    // Market names are trimmed here, unlike in the full variant. A chip is marked
                    // selected by comparing its composite id with the resolved selection, so at
                    // most the one matching market is highlighted.
                    markets.map { market ->
                        WorldCupOverviewFilterItemVO(
                            id = market.compositeMarketID.toString(),
                            title = market.name
                                .trim()
                                .asVO(),
                            isSelected = market.compositeMarketID == selectedMarketId,
                            filterType = WorldCupOverviewFilterType.Schedule(market.compositeMarketID)
                        )
                    }
                }
                val stageCode = table.playOff.stageCode
                
                // A missing stage code is treated like the group stage. Because null is handled in
                // this branch, stageCode is known to be non-null in the comparisons that follow.
                val filterScheduleEvents = if (stageCode == WorldCupStageKind.GROUP_STAGE || stageCode == null) {
                        // This holds "now" in the default time zone. Only its DAY_OF_YEAR is
                        // compared, so events are matched by calendar day, not by a 24-hour
                        // window.
                        val cal = Calendar
                            .getInstance()
                            .apply { timeInMillis = clock.currentTimeMillis }

                        // Отбираем события группового этапа за сегодня и берём первые 4
                        val filtered = scheduleEvents.filter { it.stageCode == WorldCupStageKind.GROUP_STAGE.value }
                        // An event without a start time is treated as starting at 0 millis. It
                        // lands on that instant's day, so it matches today only if that day
                        // happens to be the same.
                        val dateFiltered = filtered.filter { event ->
                            val calEvent = Calendar.getInstance().apply { timeInMillis = event.event.eventTime.startTimeTimestampMillis ?: 0 }
                            cal.get(Calendar.DAY_OF_YEAR) == calEvent.get(Calendar.DAY_OF_YEAR)
                        }
                        // Duplicate event ids are collapsed before the cap of four, so a game
                        // repeated in the feed takes only one slot.
                        var resultItems = dateFiltered.distinctBy { it.event.eventID }.take(4)

                        // Stays on today's games while at least one of them is not finished. If
                        // today has nothing, or everything today is finished, the else branch
                        // switches entirely to later days.
                        if (resultItems.isNotEmpty() && resultItems.any { event -> event.event.eventTime !is EventTime.Finished }) {
                            // Есть незаконченные события
                            if (resultItems.size < 4) {
                                // Добиваем на последующие дни до 4
                                val restFiltered = filtered.filter { event ->
                                    val eventCal = Calendar.getInstance().apply {
                                        timeInMillis = event.event.eventTime.startTimeTimestampMillis ?: 0
                                    }
                                    // "Later" means a strictly greater DAY_OF_YEAR than today. For
                                    // example, with today on day 170, events on days 171 and 175
                                    // qualify and one on day 169 does not. The filter keeps the
                                    // feed's order, so the top-up follows that order.
                                    eventCal.get(Calendar.DAY_OF_YEAR) > cal.get(Calendar.DAY_OF_YEAR)
                                }
                                // Собираем результат с не пересекающимися полями
                                resultItems = (resultItems + restFiltered).distinctBy { it.event.eventID }.take(4)
                            }
                        } else {
                            // Example: three games today, all finished. resultItems is replaced by
                            // the first four distinct games on later days, and today's results are
                            // dropped.
                            val restFiltered = filtered.filter { event ->
                                val eventCal = Calendar.getInstance().apply {
                                    timeInMillis = event.event.eventTime.startTimeTimestampMillis ?: 0
                                }
                                eventCal.get(Calendar.DAY_OF_YEAR) > cal.get(Calendar.DAY_OF_YEAR)
                            }
                            // Нет событий или всё окончено - по новой с другого дня
                            // Собираем результат с не пересекающимися полями
                            resultItems = restFiltered.distinctBy { it.event.eventID }.take(4)
                        }
                        resultItems
                    } else if (stageCode >= WorldCupStageKind.SEMIFINAL) {
                        // Compares the stage kinds by their ordering. From the semifinal onward
                        // the preview just shows the last four schedule items in feed order, with
                        // no date filtering.
                        scheduleEvents.takeLast(4)
                    } else {
                        val now = Date(clock.currentTimeMillis)
                        // Knockout rounds before the semifinal. Items with no stage, stage 0, or
                        // the group stage value are excluded.
                        val filtered = scheduleEvents.filter { scheduleEvent ->
                            scheduleEvent.stageCode != null && scheduleEvent.stageCode != 0 && scheduleEvent.stageCode != WorldCupStageKind.GROUP_STAGE.value
                        }
                        val passedActiveEventFiltered = filtered.filter { eventData ->
                            val date = eventData.event.eventTime.startTimeTimestampMillis?.let { Date(it) }
                            // An item is kept if it starts after now, or if it started at or
                            // before now on the same day-of-month and month. For example, with now
                            // on 10 July at 18:00, a 15:00 kick-off that day is kept, a 9 July
                            // game is dropped, and any future game is kept. Items with no start
                            // time are dropped.
                            if (date == null || !date.after(now) && (now.date != date.date || now.month != date.month)) {
                                false
                            } else {
                                true
                            }
                        }

                        // The cap of four applies after filtering, in feed order.
                        val items = passedActiveEventFiltered.take(4)
                        items
                    }
                // All group teams are flattened into one list, which the row builder searches by
                // team id to find flags.
                val teams = table.groups.flatMap { it.teams }

                // shouldHaveDates = false gives plain 17dp dividers between rows and no date
                // headers.
                val events = mapScheduleEvents(
                    events = filterScheduleEvents.map { it.event },
                    selectedMarketID = selectedMarketId,
                    selectedMarketHeaders = selectedMarket?.marketHeaders,
                    clock = clock,
                    shouldHaveDates = false,
                    teams = teams
                )

                WorldCupScheduleVO(
                    filter = WorldCupOverviewFilterVO(
                        items = filters
                    ),
                    scheduleItems = events
                )
            }

            is FallibleInstance.Error -> ProblemStateVO(
                title = IStringVO.Resource(LineR.string.events_empty),
                retryButtonEnabled = false
            )
        }

    }

    /**
     * Builds the full schedule. Every schedule item is shown in feed order with date headers, and
     * the caller's stage subtitle is passed through. selectedTeamFilter is not read here either.
     */
    override fun mapScheduleEventsFull(
        worldCupTableInstance: FallibleInstance<WorldCupTable>,
        selectedMarketIdOpt: Optional<CompositeMarketID>,
        selectedTeamFilter: TeamsFilter,
        stageSubtitle: String?,
        clock: IClock,
    ): IViewObject {
        return when (worldCupTableInstance) {
            is FallibleInstance.Success<WorldCupTable> -> {
                val table = worldCupTableInstance.instance
                val scheduleEvents = table.scheduleItems.orEmpty()
                val markets = table.scheduleMarkets

                if (scheduleEvents.isEmpty()) {
                    return WorldCupScheduleVO(
                        filter = WorldCupOverviewFilterVO(
                            items = emptyList()
                        ),
                        scheduleItems = listOf()
                    )
                }

                val selectedMarketId = selectedMarketIdOpt.toNullable() ?: markets.firstOrNull()?.compositeMarketID
                val selectedMarket = markets.firstOrNull { selectedMarketId == it.compositeMarketID }

                val filters = if (markets.isEmpty()) {
                    emptyList()
                } else {
                    // Markets with quote titles are left out of the chips, and names are used
                    // untrimmed. A selected market that is excluded here still drives the quotes
                    // in the rows.
                    markets
                        .filter { !it.hasQuoteTitles }
                        .map { market ->
                            WorldCupOverviewFilterItemVO(
                                id = market.compositeMarketID.toString(),
                                title = market.name.asVO(),
                                isSelected = market.compositeMarketID == selectedMarketId,
                                filterType = WorldCupOverviewFilterType.Schedule(market.compositeMarketID)
                            )
                        }
                }

                val teams = table.groups.flatMap { it.teams }
                // Unlike the preview, no event is filtered out; grouping by day depends on
                // consecutive items sharing a DAY_OF_YEAR.
                val events = mapScheduleEvents(
                    events = scheduleEvents.map { it.event },
                    selectedMarketID = selectedMarketId,
                    selectedMarketHeaders = selectedMarket?.marketHeaders,
                    clock = clock,
                    shouldHaveDates = true,
                    teams = teams
                )

                WorldCupScheduleVO(
                    filter = WorldCupOverviewFilterVO(
                        items = filters
                    ),
                    scheduleItems = events,
                    stageSubtitle = stageSubtitle,
                )
            }

            is FallibleInstance.Error -> ProblemStateVO(
                title = IStringVO.Resource(LineR.string.events_empty),
                retryButtonEnabled = false
            )
        }
    }

    /**
     * Uses the flag's suggested URL when there is one, with the tinted football drawable as the
     * fallback image. A null flag or a null URL gives the drawable alone.
     */
    private fun mapTeamLogo(teamCountryFlag: CountryFlag?): IImageVO {
        val staticLogo: IImageVO = IImageVO.Resource(
            resId = R.drawable.ic_sport_football_id1_s124,
            tint = IColorVO.Attribute(R.attr.color_sport_tablo_football)
        )
        return teamCountryFlag?.logoSuggestedUrl?.let {
            IImageVO.Url(
                url = it,
                null,
                fallback = staticLogo
            )
        } ?: staticLogo
    }

    /**
     * Produces one flat list for a recycler-style adapter. Before each event it adds a spacer or
     * date header, then the event row, then a 4dp divider after the last event. Divider and header
     * ids include the index or the event id, so an event that repeats in the input gets a new
     * divider id for each position.
     */
    private fun mapScheduleEvents(
        events: List<Event>,
        selectedMarketID: CompositeMarketID?,
        selectedMarketHeaders: List<MarketHeader>?,
        clock: IClock,
        shouldHaveDates: Boolean,
        teams: List<WorldCupTeam>
    ): List<IViewObject> {
        val viewObjects = mutableListOf<IViewObject>()
        // Shared across the loop so that only one header is marked as the scroll target: the first
        // new-day header, after the first row, whose day is today or later.
        var isToplinedFound = false
        events.forEachIndexed { index, event ->
            val timestampMillis = event.eventTime.startTimeTimestampMillis
            // This is the label for rows that are not live: the verbal date and time, uppercased.
            // It is resolved later against a context. It is null when the event has no start time.
            val timeOnlyDateCallback = timestampMillis?.let { millis ->
                IStringVO.Callback { context ->
                    context
                        .getString(
                            LineR.string.line_date_time,
                            dateFormatFactory.dateWithoutYearVerbal.formatToVO(millis).get(context),
                            dateFormatFactory.timeOnly.format(millis),
                        )
                        .uppercase()
                }
            }
            // This is the date-only header label, uppercased. A null value here means no date
            // header can be drawn for this event.
            val dateOnlyDateCallback = timestampMillis?.let { millis ->
                IStringVO.Callback { context ->
                    context
                        .getString(
                            LineR.string.world_cup_date,
                            dateFormatFactory.dateWithoutYearVerbal.formatToVO(millis).get(context)
                        )
                        .uppercase()
                }
            }

            // A new "now" is read for each event, so all events in one pass are compared against
            // the clock at that point. calDate uses 0 when the start time is missing.
            val cal = Calendar.getInstance().apply { timeInMillis = clock.currentTimeMillis }
            val calDate = Calendar.getInstance().apply { timeInMillis = event.eventTime.startTimeTimestampMillis ?: 0 }

            // The first event always opens with a header followed by a 17dp gap. That header shows
            // "today" when its day matches now and never sets the scroll flag.
            if (shouldHaveDates && index == 0 && dateOnlyDateCallback != null) {
                viewObjects.add(
                    LineDateGroupVO(
                        id = "line_date_group_${timestampMillis}_${event.metaInfo.tournamentID}",
                        name = if (cal.get(Calendar.DAY_OF_YEAR) == calDate.get(Calendar.DAY_OF_YEAR)) IStringVO.Resource(
                            LineR.string.general_datetime_today
                        ) else dateOnlyDateCallback,
                    ),
                )
                viewObjects.add(
                    DividerVO.Horizontal(
                        id = "divider_table_top_${index}_${event.eventID}",
                        height = ISizeVO.Dip(17)
                    )
                )
            } else if (shouldHaveDates && index != 0) {
                // Each event's day is compared only with the previous item in the list, so a new
                // header appears whenever DAY_OF_YEAR changes between neighbours.
                val calPrev = Calendar.getInstance().apply { timeInMillis = events[index -1].eventTime.startTimeTimestampMillis ?: 0 }
                if (calPrev.get(Calendar.DAY_OF_YEAR) != calDate.get(Calendar.DAY_OF_YEAR)) {
                    // If a day changes but this event has no start time, no header and no divider
                    // are added, and the row follows the previous one directly.
                    if (dateOnlyDateCallback != null) {
                        viewObjects.add(
                            DividerVO.Horizontal(
                                id = "divider_table_top_${index}_${event.eventID}",
                                height = ISizeVO.Dip(12)
                            )
                        )
                        // The header sits between a 12dp and a 17dp divider. shouldBeScrolledTo is
                        // true for the first such header at or after today's DAY_OF_YEAR; for
                        // example, with headers for days 160, 170 and 172 and today 170, only the
                        // 170 header is marked.
                        viewObjects.add(
                            LineDateGroupVO(
                                id = "line_date_group_${timestampMillis}_${event.metaInfo.tournamentID}",
                                name = if (cal.get(Calendar.DAY_OF_YEAR) == calDate.get(Calendar.DAY_OF_YEAR)) IStringVO.Resource(
                                    LineR.string.general_datetime_today
                                ) else dateOnlyDateCallback,
                                shouldBeScrolledTo = if (!isToplinedFound && (calDate.get(Calendar.DAY_OF_YEAR) >= cal.get(Calendar.DAY_OF_YEAR))) {
                                    isToplinedFound = true
                                    true
                                } else {
                                    false
                                }
                            ),
                        )
                        viewObjects.add(
                            DividerVO.Horizontal(
                                id = "divider_table_top_${index}_${event.eventID}",
                                height = ISizeVO.Dip(17)
                            )
                        )
                    }

                } else {
                    // Rows on the same day are separated by a 24dp gap and have no header.
                    viewObjects.add(
                        DividerVO.Horizontal(
                            id = "divider_table_top_${index}_${event.eventID}",
                            height = ISizeVO.Dip(24)
                        )
                    )
                }
            } else if (!shouldHaveDates && index != 0) {
                // In the compact mode every row after the first is preceded by a 17dp gap; the
                // first row has nothing above it.
                viewObjects.add(
                    DividerVO.Horizontal(
                        id = "divider_table_top_${index}_${event.eventID}",
                        height = ISizeVO.Dip(17)
                    )
                )
            }

            // The winner is taken from the most decisive score available: the penalty score if
            // present, otherwise overtime, otherwise main time. For example, main time 1:1 with
            // penalties 4:3 yields Team1. No scores gives null.
            val scoreCard = Triple(
                event.eventScores?.penaltyScore,
                event.eventScores?.overtimeScore,
                event.eventScores?.mainTimeScore,
            ).let { (penaltyScore, overtimeScore, mainTimeScore) ->
                val score = penaltyScore ?: overtimeScore ?: mainTimeScore
                score?.let {
                    when {
                        it.team1Score.currScore > it.team2Score.currScore -> EventWhoWinnerState.Team1
                        it.team1Score.currScore < it.team2Score.currScore -> EventWhoWinnerState.Team2
                        it.team1Score.currScore == it.team2Score.currScore -> EventWhoWinnerState.Draw
                        else -> null
                    }
                }
            }

            // The live score list is computed once and used both for the row and for the
            // score-change mapper.
            val scores = mapScheduleScore(event)

            // Flags are looked up only for two-team events by their team ids. A team not found in
            // the groups gives a null flag, which mapTeamLogo turns into the static drawable.
            val logos = when (val eventType = event.eventType) {
                is EventType.FullTeamEvent -> {
                    teams.firstOrNull { it.teamId == eventType.team1Id }?.countryFlag to teams.firstOrNull { it.teamId == eventType.team2Id }?.countryFlag
                }

                else -> null
            }

            val team1Logo = if (event.eventType is EventType.FullTeamEvent) {
                mapTeamLogo(logos?.first)
            } else {
                null
            }
            val team2Logo = if (event.eventType is EventType.FullTeamEvent) {
                mapTeamLogo(logos?.second)
            } else {
                null
            }

            // Quotes come first from the event itself, using the entry of the first market id of
            // the selected market, and from it the first quote group with quotes, capped at three.
            // An empty result falls back to the sub-event whose kind matches the extra event's
            // type, searching all market ids. Anything still missing becomes an empty list.
            viewObjects.add(
                LineTableEventVO(
                    id = "table_event_${event.eventID}_${event.rootEventID}",
                    disciplineId = event.metaInfo.disciplineID,
                    tournamentID = event.metaInfo.tournamentID,
                    eventId = event.eventID,
                    teamNames = sportCommonMapper.mapTeamNames(event.eventType),
                    eventScore = scores,
                    eventTime = mapScheduleEventTime(
                        timer = event.eventTime,
                        isLiveEvent = event.isLive,
                        timeOnlyDateCallback = timeOnlyDateCallback,
                        clock = clock,
                    ),
                    namePrefix = event.eventType.namePrefix,
                    isBlocked = event.isBlocked,
                    isMatchCenterExist = event.isLive && event.translationInfo.hasMatchCenterStream && event.eventTime !is EventTime.NotStarted && event.eventTime !is EventTime.Finished,
                    isTranslationExist = event.isLive && event.translationInfo.hasVideoStream && event.eventTime !is EventTime.NotStarted && event.eventTime !is EventTime.Finished,
                    isAudioTranslationExist = event.translationInfo.hasAudioStream,
                    hasStatistics = appFeatures.eventStatistics.isEnabled && event.hasStatistics,
                    isMatchOfTheDay = event.isMatchOfTheDay && !event.isLive,
                    serving = when (val eventType = event.eventType) {
                        is EventType.FullTeamEvent -> eventType.servingTeam
                        is EventType.SingleTeamEvent -> null
                    },
                    isSubscribed = event.isInFavorite,
                    isPaused = event.isLive && event.eventTime is EventTime.Live.WithTimer && (event.eventTime as EventTime.Live.WithTimer).timerDirection == TimerDirection.PAUSE,

                    quoteState = quoteStateMapper.mapQuoteState(
                        marketHeaders = selectedMarketHeaders ?: emptyList(),
                        quotes = ((selectedMarketID?.marketIds?.map {
                            event.quotesByMarketID[it]
                        }?.firstOrNull()?.firstOrNull { it.quotes.isNotEmpty() }?.quotes?.take(3)) ?: emptyList()).ifEmpty {
                            // No quotes on the event itself: look in the sub event of the extra event's kind
                            val subEvent = event.subEvents.firstOrNull { it.eventKind == event.extraEvent?.type?.kindId?.toString() }
                            selectedMarketID?.marketIds
                                ?.firstNotNullOfOrNull { subEvent?.quotesByMarketID?.get(it) }
                                ?.firstOrNull { it.quotes.isNotEmpty() }
                                ?.quotes
                                ?.take(3)
                        } ?: emptyList(),
                        hasSpecialMarkets = false,
                        hasAnyQuote = event.hasAnyQuote,
                        isNotMatch = event.eventType.isNotMatch,
                        allQuotesCount = event.allQuotesCount,
                        isQuotesCountWidgetNeeded = false,
                        isEventBlocked = event.isBlocked,
                        isEventFinished = event.eventTime is EventTime.Finished,
                        isEventFinishedByPenalty = event.eventScores?.penaltyScore != null,
                    ),
                    isExpandable = false,
                    isExpanded = false,
                    isNotMatch = event.eventType.isNotMatch,
                    extraEventTitle = event.eventScores?.scoresTitle,
                    eventPenaltyVO = sportCommonMapper.mapEventPenalty(event),
                    eventScoreChangeVO = sportCommonMapper.mapEventScoreChange(event, scores),
                    scoreComment = event.eventScores?.scoreComment?.takeIf {
                        // No score comment for live events of discipline 1
                        event.metaInfo.disciplineID != 1 || !event.isLive
                    } ?: "",
                    extraEventComment = sportCommonMapper.mapExtraEventComment(event),
                    previousMatchScoreComment = event.eventScores?.previousMatchScoreComment ?: "",
                    additionalInfoComment = event.comment ?: "",
                    extraTime = (event.eventTime as? EventTime.Live)?.extraTime,
                    timeout = (event.eventTime as? EventTime.Live)?.timeout,
                    period = event.eventType.periodComment,
                    lineType = event.lineType,
                    team1logo = team1Logo,
                    team2logo = team2Logo,
                    whoWinnerState = scoreCard,
                ),
            )
            // A 4dp closing divider follows only the final row. For an empty input list nothing at
            // all is produced.
            if (index == events.lastIndex) {
                viewObjects.add(
                    DividerVO.Horizontal(
                        id = "divider_table_last_${event.eventID}_${index}",
                        height = ISizeVO.Dip(4)
                    )
                )
            }
        }

        return viewObjects
    }

    /**
     * Returns the score cells for a row, or null when none should be shown. The first cell is the
     * main-time score with red cards summed over main time and overtime. For example, 1 + 1 red
     * cards for team 1 gives 2. The second cell is the penalty score, or the overtime score if
     * there is no penalty score.
     */
    private fun mapScheduleScore(event: Event): List<EventScore>? {
        // The flag is true when the event says no score is needed, or for a discipline 1 event
        // that has not started. The && binds tighter than ||, so the discipline check applies only
        // together with NotStarted.
        val isScoreNotRequired = event.eventScores?.isScoreNotRequired == true || event.metaInfo.disciplineID == 1 && event.eventTime is EventTime.NotStarted

        val mainTimeCurrScore1 = event.eventScores?.mainTimeScore?.team1Score
        val mainTimeCurrScore2 = event.eventScores?.mainTimeScore?.team2Score

        val mainTimeRedCardCount1 = event.eventScores?.mainTimeScore?.team1RedCardCount ?: 0
        val mainTimeRedCardCount2 = event.eventScores?.mainTimeScore?.team2RedCardCount ?: 0

        val overtimeRedCardCount1 = event.eventScores?.overtimeScore?.team1RedCardCount ?: 0
        val overtimeRedCardCount2 = event.eventScores?.overtimeScore?.team2RedCardCount ?: 0

        return when {
            isScoreNotRequired -> null
            // Only live events with both main-time team scores present get a score list; finished
            // and upcoming events return null.
            !event.isLive || mainTimeCurrScore1 == null || mainTimeCurrScore2 == null -> null

            else -> (
                listOf(
                    EventScore(
                        team1Score = mainTimeCurrScore1,
                        team2Score = mainTimeCurrScore2,
                        team1RedCardCount = mainTimeRedCardCount1 + overtimeRedCardCount1,
                        team2RedCardCount = mainTimeRedCardCount2 + overtimeRedCardCount2,
                    ),
                    event.eventScores?.penaltyScore ?: event.eventScores?.overtimeScore
                )
                ).filterNotNull()
        }
    }

    /**
     * For live events this maps the timer kind to a display state. For events that are not live it
     * always shows the start label made earlier, or an empty plain string when the start time is
     * missing, whatever the timer kind.
     */
    private fun mapScheduleEventTime(
        timer: EventTime,
        isLiveEvent: Boolean,
        timeOnlyDateCallback: IStringVO?,
        clock: IClock,
    ): EventTimeState {
        return if (isLiveEvent) {
            when (timer) {
                is EventTime.NotStarted -> {
                    EventTimeState.NotStarted(timer.comment.asVO())
                }

                is EventTime.Live.WithTimer -> {
                    // The live timer snapshot pairs the feed's timer values with the clock's
                    // current time, so the view can advance the timer from that moment.
                    EventTimeState.Live(
                        timer = LiveTimer(
                            timerMillis = timer.timerMillis,
                            timerDirection = timer.timerDirection.value,
                            timerTimestampMillis = timer.timerTimestampMillis,
                            systemTimestampMillis = clock.currentTimeMillis,
                        ),
                        extraTime = timer.extraTime,
                        isTimeout = timer.timeout != null
                    )
                }

                is EventTime.Live.WithoutTimer -> {
                    EventTimeState.Empty
                }

                is EventTime.Finished -> {
                    EventTimeState.Finished(
                        comment = IStringVO.Resource(LineR.string.event_finished)
                    )
                }

                is EventTime.Upcoming -> {
                    // An upcoming live event with no start timestamp shows nothing, rather than an
                    // empty date.
                    timer.startTimeTimestampMillis?.let {
                        EventTimeState.Upcoming(
                            startDate = dateFormatFactory.dateTimeWithoutYearVerbal.formatToVO(it),
                        )
                    } ?: EventTimeState.Empty
                }

                is EventTime.Empty -> {
                    EventTimeState.Empty
                }
            }
        } else {
            EventTimeState.Upcoming(
                startDate = timeOnlyDateCallback ?: IStringVO.Plain(""),
            )
        }
    }
}
