/*
 * Turns sportbook domain events, sections and filter state into the view objects and small
 * decisions that a line (event list) screen shows. Each method is a stateless mapping from its
 * arguments, apart from mapEventTime, which reads the injected clock and date formatter. mapScore
 * builds the score list that mapEventScoreChange later reads, taking only its first entry.
 * Discipline 1 gets its own rules in several places: overtime counts as the headline score, period
 * scores are dropped, penalty rounds default to five and only it yields score-change objects.
 * Callers decide which event is live; most live-only mappings return null or an empty string for
 * other events.
 */
package com.meldalor.line.impl.fon.ui.internal

import com.solrerix.ui.core.common.ext.asVO
import com.solrerix.ui.core.common.vo.IColorVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.solrerix.ui.core.common.vo.emptyStringVO
import com.meldalor.core.api.appinfo.AppVariant
import com.meldalor.core.api.data.dateformat.IDateFormatFactory
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.api.ui.vo.ProblemStateVO
import com.meldalor.core.clock.api.IClock
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.sportbook.api.event.Event
import com.meldalor.core.sportbook.api.event.EventPrefetchInfo
import com.meldalor.core.sportbook.api.event.EventScore
import com.meldalor.core.sportbook.api.event.EventTime
import com.meldalor.core.sportbook.api.event.EventType
import com.meldalor.core.sportbook.api.event.LineType
import com.meldalor.core.sportbook.api.event.Section
import com.meldalor.core.sportbook.api.event.TeamNames
import com.meldalor.core.sportbook.api.event.Tournament
import com.meldalor.core.sportbook.api.timer.data.EventTimeState
import com.meldalor.core.sportbook.api.timer.data.LiveTimer
import com.meldalor.core.sportbook.commons.discipline.DisciplineUtils
import com.meldalor.core.sportbook.commons.discipline.ui.vo.LineDisciplineVO
import com.meldalor.core.sportbook.commons.ui.mapper.PenaltyMapper
import com.meldalor.core.sportbook.commons.ui.vo.penalty.EventPenaltyVO
import com.meldalor.core.sportbook.commons.ui.vo.scorechange.EventScoreChangeVO
import com.meldalor.core.sportbook.commons.ui.vo.scorechange.TeamScoreChangeVO
import com.meldalor.line.commons.ui.filter.LineFilterType
import com.meldalor.line.impl.fon.R
import com.meldalor.line.impl.fon.ui.data.LineProblemStateAction
import com.meldalor.line.impl.fon.ui.data.TournamentInfo
import com.meldalor.line.impl.fon.ui.vo.LineCollapseButtonVO

import javax.inject.Inject

/**
 * Injected mapper that implements ISportViewModelCommonMapper; the clock is read only when
 * building live timers, and the date format factory is used only to format upcoming start dates.
 */
class SportViewModelCommonMapper @Inject constructor(
    private val appFeatures: IAppFeatures,
    private val dateFormatFactory: IDateFormatFactory,
    private val clock: IClock,
) : ISportViewModelCommonMapper {

    override fun mapEventPrefetchInfo(event: Event, lang: String): EventPrefetchInfo {
        // Sub-events point at their root event, so prefetch data is keyed by the top-level event;
        // top-level events fall back to their own ID.
        val topLevelEventId = event.rootEventID ?: event.eventID
        val disciplineId = event.metaInfo.disciplineID

        val eventName = event.eventType.eventName
        // A single-team event has no separate teams, so its event name fills both team slots.
        val team1Name = when (val eventType = event.eventType) {
            is EventType.SingleTeamEvent -> eventType.eventName
            is EventType.FullTeamEvent -> eventType.team1Name.orEmpty()
        }
        val team2Name = when (val eventType = event.eventType) {
            is EventType.SingleTeamEvent -> eventType.eventName
            is EventType.FullTeamEvent -> eventType.team2Name.orEmpty()
        }

        // currentScore is text; toIntOrNull turns "3" into 3 and any non-numeric value into null,
        // and the score is also null when the event says no score is needed.
        val score1 = if (event.eventScores?.isScoreNotRequired == true) {
            null
        } else {
            event.eventScores?.mainTimeScore?.team1Score?.currentScore?.toIntOrNull()
        }
        val score2 = if (event.eventScores?.isScoreNotRequired == true) {
            null
        } else {
            event.eventScores?.mainTimeScore?.team2Score?.currentScore?.toIntOrNull()
        }
        // Single-team events never report a serving side, so serving is null for them.
        val servingTeam = when (val eventType = event.eventType) {
            is EventType.SingleTeamEvent -> null
            is EventType.FullTeamEvent -> eventType.servingTeam?.value
        }

        return EventPrefetchInfo(
            eventId = topLevelEventId,
            disciplineId = disciplineId,
            eventName = eventName,
            team1 = team1Name,
            team2 = team2Name,
            score1 = score1,
            score2 = score2,
            serving = servingTeam,
            tournamentName = event.metaInfo.tournamentName,
            tournamentId = event.metaInfo.tournamentID,
            translationInfo = event.translationInfo,
            isFinished = event.eventTime is EventTime.Finished,
            lineType = event.lineType
        )
    }

    /**
     * Branch order matters: the live check for one app variant wins over everything, and the
     * generic no-translations message wins over the filter-specific ones except for PERIOD and
     * STATISTICS filters.
     */
    override fun createProblemStateVO(
        hasNoTranslations: Boolean,
        hasAudioTranslations: Boolean,
        filterType: LineFilterType?,
        appVariant: AppVariant,
        lineType: LineType
    ): IViewObject = when {
        // For live lines in this one app variant the retry button is disabled, so the user gets no
        // way to change filters from this state.
        lineType == LineType.LIVE && appVariant == AppVariant.PARIBET_RU -> {
            ProblemStateVO(
                title = IStringVO.Resource(R.string.line_no_translations_pari_title),
                description = IStringVO.Resource(R.string.line_no_translations_pari_description),
                retryButtonEnabled = false,
                retryButtonText = null,
                tag = LineProblemStateAction.GO_TOP,
            )
        }

        // A null filterType passes both inequality checks, so with hasNoTranslations true a null
        // filter still ends here rather than at the throw below.
        hasNoTranslations && filterType != LineFilterType.PERIOD && filterType != LineFilterType.STATISTICS -> {
            ProblemStateVO(
                title = IStringVO.Resource(R.string.line_no_translations_title),
                description = IStringVO.Resource(R.string.line_no_translations_description),
                retryButtonEnabled = true,
                retryButtonText = IStringVO.Resource(R.string.general_populars),
                tag = LineProblemStateAction.GO_TOP,
                id = "empty_mc_filter_has_audio_problem",
            )
        }
        else -> when (filterType) {
            // When audio broadcasts exist the suggested action switches to the audio filter;
            // otherwise the user is pointed to the video filter.
            LineFilterType.MATCH_CENTER -> {
                if (hasAudioTranslations) {
                    ProblemStateVO(
                        title = IStringVO.Resource(R.string.line_empty_filter_title),
                        description = IStringVO.Resource(R.string.line_empty_video_filter_has_audio_description),
                        retryButtonEnabled = true,
                        retryButtonText = IStringVO.Resource(R.string.line_empty_filter_action_audio),
                        tag = LineProblemStateAction.APPLY_AUDIO_FILTER,
                        id = "empty_mc_filter_has_audio_problem",
                    )
                } else {
                    ProblemStateVO(
                        title = IStringVO.Resource(R.string.line_empty_filter_title),
                        description = IStringVO.Resource(R.string.line_empty_match_center_filter_description),
                        retryButtonEnabled = true,
                        retryButtonText = IStringVO.Resource(R.string.line_empty_filter_action_video),
                        tag = LineProblemStateAction.APPLY_VIDEO_FILTER,
                        id = "empty_mc_filter_problem",
                    )
                }
            }

            // Video and statistics filters share one message set; without audio broadcasts the
            // fallback suggestion is the match-center filter.
            LineFilterType.VIDEO, LineFilterType.STATISTICS -> {
                if (hasAudioTranslations) {
                    ProblemStateVO(
                        title = IStringVO.Resource(R.string.line_empty_filter_title),
                        description = IStringVO.Resource(R.string.line_empty_video_filter_has_audio_description),
                        retryButtonEnabled = true,
                        retryButtonText = IStringVO.Resource(R.string.line_empty_filter_action_audio),
                        tag = LineProblemStateAction.APPLY_AUDIO_FILTER,
                        id = "empty_video_filter_has_audio_problem",
                    )
                } else {
                    ProblemStateVO(
                        title = IStringVO.Resource(R.string.line_empty_filter_title),
                        description = IStringVO.Resource(R.string.line_empty_video_filter_description),
                        retryButtonEnabled = true,
                        retryButtonText = IStringVO.Resource(R.string.line_empty_filter_action_match_center),
                        tag = LineProblemStateAction.APPLY_MC_FILTER,
                        id = "empty_video_filter_problem",
                    )
                }
            }

            LineFilterType.AUDIO -> {
                ProblemStateVO(
                    title = IStringVO.Resource(R.string.line_empty_filter_title),
                    description = IStringVO.Resource(R.string.line_empty_audio_filter_description),
                    retryButtonEnabled = true,
                    retryButtonText = IStringVO.Resource(R.string.line_empty_filter_action_video),
                    tag = LineProblemStateAction.APPLY_VIDEO_FILTER,
                    id = "empty_audio_filter_problem",
                )
            }

            // The period-filter state sets only title, description and id, leaving the retry
            // fields at ProblemStateVO's defaults.
            LineFilterType.PERIOD -> {
                ProblemStateVO(
                    title = IStringVO.Resource(R.string.line_empty_filter_title),
                    description = IStringVO.Resource(R.string.line_empty_period_filter_description),
                    id = "empty_period_filter_problem",
                )
            }
            // Reached only when hasNoTranslations is false and no filter is set, for example
            // (false, false, null, any variant, a non-live line type).
            null -> throw NullPointerException("filterType is null")
        }
    }

    /**
     * Produces one navigation item per discipline section, in the same order as the input.
     */
    override fun mapSections(
        selectedDisciplineID: Int?,
        sections: List<Section.DisciplineSection>,
        appVariant: AppVariant
    ): List<LineDisciplineVO> {
        // mapNotNull together with the let below drops any section whose discipline has no name,
        // so the result can be shorter than the input.
        return sections.mapNotNull { section ->
            val discipline = section.discipline
            discipline.disciplineName?.let { disciplineName ->
                val isSelected = selectedDisciplineID != null && selectedDisciplineID == discipline.disciplineID
                LineDisciplineVO(
                    disciplineID = discipline.disciplineID,
                    title = disciplineName.asVO(),
                    titleColor = if (isSelected) {
                        IColorVO.Attribute(R.attr.color_sport_nav_text_active)
                    } else {
                        IColorVO.Attribute(R.attr.color_sport_nav_icon_noactive)
                    },
                    icon = DisciplineUtils.icon(
                        id = discipline.disciplineID,
                        size = 52,
                        )
                    ,
                    iconTint = if (isSelected) {
                        if (appVariant == AppVariant.PARIBET_RU) {
                            IColorVO.Attribute(R.attr.color_sport_nav_icon_active)
                        } else {
                            DisciplineUtils.navColor(discipline.disciplineID)
                        }
                    } else {
                        IColorVO.Attribute(R.attr.color_sport_nav_icon_noactive)
                    },
                )
            }
        }
    }

    /**
     * Single-team events only carry the event name; full team events carry the event name plus
     * both team names, each of which may stay null.
     */
    override fun mapTeamNames(
        eventType: EventType
    ): TeamNames = when (eventType) {
        is EventType.SingleTeamEvent -> {
            TeamNames.SingleNameWithoutTeam2Score(
                eventType.eventName.asVO(),
            )
        }
        is EventType.FullTeamEvent -> {
            TeamNames.MultipleName(
                eventType.eventName.asVO(),
                eventType.team1Name?.asVO(),
                eventType.team2Name?.asVO(),
                )
        }
    }

    /**
     * Returns the headline score followed by per-period scores, or null when the event is not
     * live, a score is not wanted, or either headline side is missing.
     */
    override fun mapScore(event: Event): List<EventScore>? {

        return with(event) {
            val isScoreNotRequiredByEventScores = eventScores?.isScoreNotRequired == true
            // Discipline 1 events that have not started also suppress the score, whatever the
            // event's own scores say.
            val isScoreNotRequiredByShowMoreEventInstance =
                metaInfo.disciplineID == 1 && eventTime is EventTime.NotStarted
            val isScoreNotRequired = isScoreNotRequiredByEventScores || isScoreNotRequiredByShowMoreEventInstance
            // Headline score priority is penalty, then overtime (discipline 1 only), then main
            // time; team 2 below uses the same order so both sides come from the same stage.
            val score1No1 = when {
                eventScores?.penaltyScore != null ->
                    eventScores?.penaltyScore?.team1Score
                eventScores?.overtimeScore != null && metaInfo.disciplineID == 1 ->
                    eventScores?.overtimeScore?.team1Score
                else -> eventScores?.mainTimeScore?.team1Score
            }
            val score2No1 = when {
                eventScores?.penaltyScore != null ->
                    eventScores?.penaltyScore?.team2Score
                eventScores?.overtimeScore != null && metaInfo.disciplineID == 1 ->
                    eventScores?.overtimeScore?.team2Score
                else -> eventScores?.mainTimeScore?.team2Score
            }

            // Missing red card counts become 0, so the headline count is main plus overtime, e.g.
            // 1 in main time and 2 in overtime gives 3.
            val redCardsTeam1 = eventScores?.mainTimeScore?.team1RedCardCount ?: 0
            val redCardsTeam2 = eventScores?.mainTimeScore?.team2RedCardCount ?: 0
            val redCardsET1 = eventScores?.overtimeScore?.team1RedCardCount ?: 0
            val redCardsET2 = eventScores?.overtimeScore?.team2RedCardCount ?: 0

            // The overtime score replaces the first period score when present
            val periodScores = eventScores?.overtimeScore?.let { overtimeScore ->
                eventScores?.periodScores?.toMutableList()?.apply {
                    if (isNotEmpty()) set(0, overtimeScore)
                }
            } ?: eventScores?.periodScores
            // Discipline 1 never shows period scores after the headline entry; other disciplines
            // get them, or nothing when periods are absent.
            val extendedScores = periodScores?.takeUnless { metaInfo.disciplineID == 1 }.orEmpty()

            if (isScoreNotRequired) {
                null
            } else if (isLive && score1No1 != null && score2No1 != null) {
                listOf(
                    EventScore(
                        team1Score = score1No1,
                        team2Score = score2No1,
                        team1RedCardCount = redCardsTeam1 + redCardsET1,
                        team2RedCardCount = redCardsTeam2 + redCardsET2
                    )
                ) + extendedScores
            } else {
                null
            }
        }
    }

    /**
     * Yields penalty data only for live events that have a penalty state; every other case returns
     * null.
     */
    override fun mapEventPenalty(
        event: Event
    ): EventPenaltyVO? {

        return with(event) {

            if (!isLive) {
                null
            } else { eventScores?.penaltyState?.let {
                // The same round count is passed to PenaltyMapper for both teams and stored as
                // defaultPenaltyAmount, so the two always agree.
                val shootoutRounds = if (event.metaInfo.disciplineID == 1) {
                    5
                } else {
                    0
                }
                EventPenaltyVO(
                    team1PenaltyVO = with(PenaltyMapper) { it.team1PenaltyState.toTeamPenaltyVO(shootoutRounds) },
                    team2PenaltyVO = with(PenaltyMapper) { it.team2PenaltyState.toTeamPenaltyVO(shootoutRounds) },
                    penaltiesCount = (it.penaltiesCount ?: "").asVO(),
                    defaultPenaltyAmount = shootoutRounds
                )
            }

            }

        }
    }

    /**
     * Expects the list from mapScore: only its first entry, the headline score, is used to build
     * previous and current values for each team.
     */
    override fun mapEventScoreChange(
        event: Event,
        scores: List<EventScore>?
    ): EventScoreChangeVO? {

        val score = scores?.firstOrNull()
        with(event) {
            // A null or empty score list, or a non-live event, gives null; beyond that only
            // discipline 1 produces a score-change object.
            return if (!isLive || score == null) {
                null
            } else if (event.metaInfo.disciplineID == 1) {
                return EventScoreChangeVO(
                    eventId = eventID,
                    team1ScoreChangeVO = TeamScoreChangeVO(
                        previousScore = score.team1Score.prevScore,
                        previousSpecialScore = score.team1Score.previousSpecialScore,
                        currentScore = score.team1Score.currScore,
                        currentSpecialScore = score.team1Score.currentSpecialScore,
                    ),
                    team2ScoreChangeVO = TeamScoreChangeVO(
                        previousScore = score.team2Score.prevScore,
                        previousSpecialScore = score.team2Score.previousSpecialScore,
                        currentScore = score.team2Score.currScore,
                        currentSpecialScore = score.team2Score.currentSpecialScore,
                    ),
                )
            } else {
                null
            }
        }
    }

    /**
     * Non-live events always map to Empty, whatever their time state is.
     */
    override fun mapEventTime(
        eventTime: EventTime,
        isLiveEvent: Boolean,
    ): EventTimeState = if (isLiveEvent) {
        when (eventTime) {
            is EventTime.Live.WithTimer -> EventTimeState.Live(
                timer = LiveTimer(
                    timerMillis = eventTime.timerMillis,
                    timerDirection = eventTime.timerDirection.value,
                    timerTimestampMillis = eventTime.timerTimestampMillis,
                    systemTimestampMillis = clock.currentTimeMillis,
                ),
                extraTime = eventTime.extraTime,
                isTimeout = eventTime.timeout != null
            )
            is EventTime.Live.WithoutTimer -> EventTimeState.Empty
            is EventTime.NotStarted -> EventTimeState.NotStarted(
                comment = eventTime.comment.asVO()
            )
            is EventTime.Finished -> EventTimeState.Finished(
                comment = IStringVO.Resource(R.string.event_finished)
            )
            is EventTime.Upcoming -> {
                // An upcoming event without a start timestamp shows nothing rather than a
                // placeholder date.
                eventTime.startTimeTimestampMillis?.let {
                    EventTimeState.Upcoming(
                        startDate = dateFormatFactory.dateTimeWithoutYearVerbal.formatToVO(it)
                    )
                } ?: EventTimeState.Empty
            }
            is EventTime.Empty -> EventTimeState.Empty
        }
    } else {
        EventTimeState.Empty
    }

    /**
     * Builds a secondary line for live events that have gone past main time; the raw currentScore
     * strings are passed to the format resources unchanged.
     */
    override fun mapExtraEventComment(event: Event): IStringVO {
        return with(event) {

            if (!event.isLive) {
                emptyStringVO()
            } else {

                // A penalty stage takes precedence over overtime; if any of the four main and
                // overtime values is missing, the text falls back to the two main-time values, and
                // to empty when even those are missing.
                if (eventScores?.penaltyScore != null) {
                    val score1No1 = eventScores?.mainTimeScore?.team1Score?.currentScore
                    val score2No1 = eventScores?.mainTimeScore?.team2Score?.currentScore
                    val score1ET1 = eventScores?.overtimeScore?.team1Score?.currentScore
                    val score2ET1 = eventScores?.overtimeScore?.team2Score?.currentScore
                    if (score1No1 != null && score2No1 != null && score1ET1 != null && score2ET1 != null) {
                        IStringVO.Resource(R.string.top_extra_event_comment_penalty, score1No1, score2No1, score1ET1, score2ET1)
                    } else if (score1No1 != null && score2No1 != null) {
                        IStringVO.Resource(R.string.top_item_extra_event_comment_no_overtime_format, score1No1, score2No1)
                    } else {
                        emptyStringVO()
                    }

                } else if (
                    eventScores?.overtimeScore != null &&
                    metaInfo.disciplineID == 1
                ) {
                    val score1No1 = eventScores?.mainTimeScore?.team1Score?.currentScore
                    val score2No1 = eventScores?.mainTimeScore?.team2Score?.currentScore
                    if (score1No1 != null && score2No1 != null) {
                        IStringVO.Resource(R.string.top_extra_event_comment_overtime, score1No1, score2No1)
                    } else {
                        emptyStringVO()
                    }

                } else {
                    emptyStringVO()
                }
            }
        }
    }

    /**
     * Expanded only when the tournament's entry is both selected and has loaded events; a
     * tournament with no entry in the map counts as collapsed.
     */
    override fun isTournamentExpanded(
        tournament: Tournament,
        selectedTournamentsInfo: Map<Int, TournamentInfo>
    ): Boolean = selectedTournamentsInfo[tournament.tournamentID]?.isSelected == true &&
            selectedTournamentsInfo[tournament.tournamentID]?.isEventsLoaded == true

    /**
     * Events without sub-events never expand; otherwise an explicit entry in expandedEvents wins,
     * and a stored null counts as collapsed.
     */
    override fun isEventExpanded(
        event: Event,
        expandedEvents: Map<Int, Boolean?>,
        isQuotesEmpty: Boolean,
    ): Boolean =
        if (event.subEvents.isEmpty()) {
            false
        } else {
            when {
                expandedEvents.containsKey(event.eventID) -> expandedEvents[event.eventID] ?: false

                // With no entry for the event and empty quotes on the event itself, it expands
                // when at least one sub-event has quotes; e.g. sub-events with 0 and 2 markets
                // give true.
                isQuotesEmpty -> event.subEvents.any {
                    it.quotesByMarketID.isNotEmpty()
                }

                else -> false
            }
        }

    /**
     * The id embeds the event ID, e.g. event 42 gives "collapse_button_of_sub_events_42", so each
     * event's button keeps a distinct, stable id in the list.
     */
    override fun createCollapseButton(
        eventID: Int,
        tournamentID: Int,
        isEventExpanded: Boolean,
    ): LineCollapseButtonVO = LineCollapseButtonVO(
        id = "collapse_button_of_sub_events_$eventID",
        eventId = eventID,
        tournamentID = tournamentID,
        isEventExpanded = isEventExpanded,
    )

    companion object {
        const val SUB_EVENTS_COUNT_WITH_COLLAPSE_BUTTON = 3
    }
}
