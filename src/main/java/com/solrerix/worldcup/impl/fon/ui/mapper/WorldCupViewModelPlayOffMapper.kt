/*
 * Turns World Cup play-off domain data into view objects for a knockout-bracket screen.
 * mapOverviewPage builds one overview page: an optional stage chip, then event cards laid out
 * according to the page type. mapDetails turns a fallible table result into either a retry problem
 * state or two horizontal strips, stage filter chips and bracket columns, plus a scroll request
 * for the selected stage. Both pages pass each event through a chain of private helpers that
 * produce the card's logos, scores, time state and winner. The class keeps no state of its own;
 * the injected date formatter, logo mapper and clock are used only by those helpers.
 */
package com.solrerix.worldcup.impl.fon.ui.mapper

import com.solrerix.ui.core.common.ext.asVO
import com.solrerix.ui.core.common.vo.IImageVO
import com.solrerix.ui.core.common.vo.ISizeVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.solrerix.ui.footer.api.FooterState
import com.solrerix.worldcup.api.domain.model.WorldCupPlayOffStanding
import com.solrerix.worldcup.api.domain.model.WorldCupPlayOffStandingEvent
import com.solrerix.worldcup.api.domain.model.WorldCupStageKind
import com.solrerix.worldcup.api.domain.model.WorldCupTable
import com.solrerix.worldcup.api.ui.data.PlayOffDetailsPageType
import com.solrerix.worldcup.api.ui.data.PlayOffOverviewPageType
import com.solrerix.worldcup.api.ui.data.PlayOffPageType
import com.solrerix.worldcup.api.ui.data.WorldCupOverviewFilterType
import com.solrerix.worldcup.impl.fon.R
import com.solrerix.worldcup.impl.fon.ui.data.PlayOffPageScrollRequest
import com.solrerix.worldcup.impl.fon.ui.data.WorldCupPlayOffDetails
import com.solrerix.worldcup.impl.fon.ui.widget.WorldCupOverviewFilterItemVO
import com.solrerix.worldcup.impl.fon.ui.widget.playoff.WorldCupPlayOffColumnVO
import com.solrerix.worldcup.impl.fon.ui.widget.playoff.WorldCupPlayOffEventVO
import com.solrerix.worldcup.impl.fon.ui.widget.playoff.WorldCupPlayOffFiltersVO
import com.solrerix.worldcup.impl.fon.ui.widget.playoff.WorldCupPlayOffGroupVO
import com.solrerix.worldcup.impl.fon.ui.widget.playoff.WorldCupPlayOffPage
import com.solrerix.worldcup.impl.fon.ui.widget.playoff.WorldCupPlayOffRowVO
import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.api.data.dateformat.IDateFormatFactory
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.api.ui.vo.ProblemStateVO
import com.meldalor.core.clock.api.IClock
import com.meldalor.core.sportbook.api.event.EventPrefetchInfo
import com.meldalor.core.sportbook.api.event.EventTime
import com.meldalor.core.sportbook.api.event.ScoreChange
import com.meldalor.core.sportbook.api.event.TranslationInfo
import com.meldalor.core.sportbook.api.logo.ILogoMapper
import com.meldalor.core.sportbook.api.logo.data.CountryFlag
import com.meldalor.core.sportbook.api.logo.data.TeamLogo
import com.meldalor.core.sportbook.api.timer.data.EventTimeState
import com.meldalor.core.sportbook.api.timer.data.LiveTimer
import com.meldalor.core.uikit.widgets.divider.DividerVO
import com.meldalor.event.api.ui.state.EventWhoWinnerState
import com.meldalor.footer.impl.fon.ext.toVoWithTopAndBottomDivider
import com.gojuno.koptional.Optional
import javax.inject.Inject

/**
 * Holds only its three injected collaborators, so one instance can map any number of pages; every
 * call builds new lists.
 */
class WorldCupViewModelPlayOffMapper @Inject constructor(
    private val dateFormatFactory: IDateFormatFactory,
    private val logoMapper: ILogoMapper,
    private val clock: IClock
) : IWorldCupViewModelPlayOffMapper {

    /**
     * Builds an overview page whose content depends on pageType. The returned page also carries a
     * filter item, which is null whenever the standing or its stageName is null.
     */
    override fun mapOverviewPage(
        pageType: PlayOffOverviewPageType,
        isSelected: Boolean,
        playOffStanding: WorldCupPlayOffStanding?
    ): WorldCupPlayOffPage {
        return WorldCupPlayOffPage(
            buildList<IViewObject> {
                // The safe-call check smart-casts playOffStanding to non-null inside the block, so
                // stageName is read directly here. Chip and divider ids come from the enum name,
                // so each page type gets its own ids.
                if (playOffStanding?.stageName != null) {
                    add(
                        element = WorldCupOverviewFilterItemVO(
                            id = pageType.name,
                            title = playOffStanding.stageName.asVO(),
                            isSelected = isSelected,
                            filterType = WorldCupOverviewFilterType.PlayOff(pageType)
                        )
                    )
                    // The 12dp spacer keeps the chip apart from the first event card.
                    add(
                        element = DividerVO.Horizontal(
                            id = "${pageType.name}_divider",
                            height = ISizeVO.Dip(12)
                        )
                    )
                }
                when (pageType) {
                    // Events are paired into bracket groups and only the first two pairs are kept.
                    // Example: six events give chunks [e0,e1], [e2,e3], [e4,e5]; take(2) keeps
                    // two, producing group_vo_0, divider_0, group_vo_1, divider_1. The code reads
                    // event[0] and event[1], so each kept chunk is expected to hold two events. A
                    // null standing or event list yields no cards through orEmpty.
                    PlayOffOverviewPageType.CURRENT_STAGE -> {
                        addAll(
                            elements = playOffStanding?.events?.chunked(2)?.take(2)?.flatMapIndexed { index, event ->
                                listOf(
                                    WorldCupPlayOffGroupVO(
                                        id = "group_vo_$index",
                                        dividerHeight = ISizeVO.Dip(12),
                                        event1 = event[0].mapToPlayOffEventVO(withLine = false),
                                        event2 = event[1].mapToPlayOffEventVO(
                                            withLine = false
                                        ),
                                        withBrace = true
                                    ),
                                    DividerVO.Horizontal(
                                        id = "divider_$index",
                                        height = ISizeVO.Dip(12)
                                    )
                                )
                            }.orEmpty()
                        )
                    }
                    // Only the first two events are kept, as single cards rather than groups, so
                    // index is only 0 or 1. Example: two events give [divider_top_0 (46dp), card0,
                    // divider_middle_1 (98dp), card1]. The connector line is dropped only for the
                    // third-place match.
                    PlayOffOverviewPageType.NEXT_STAGE -> {
                        addAll(
                            elements = playOffStanding?.events?.take(2)?.flatMapIndexed { index, event ->
                                listOfNotNull(
                                    if (index == 0) {
                                        DividerVO.Horizontal(
                                            id = "divider_top_$index",
                                            height = ISizeVO.Dip(46)
                                        )
                                    } else null,
                                    if (index > 0) {
                                        DividerVO.Horizontal(
                                            id = "divider_middle_$index",
                                            height = ISizeVO.Dip(98)
                                        )
                                    } else null,
                                    event.mapToPlayOffEventVO(withLine = event.stageKind != WorldCupStageKind.THIRD_PLACE_MATCH)
                                )
                            }.orEmpty()
                        )
                    }
                }
            },
            pageType,
            pageType.mapToFilterItem(stageName = playOffStanding?.stageName, isSelected = isSelected)
        )
    }

    /**
     * Builds the details screen from a table that may have failed to load. The footer goes after
     * the content in both outcomes.
     */
    override fun mapDetails(
        worldCupTableInstance: FallibleInstance<WorldCupTable>,
        scrollRequestOpt: Optional<PlayOffPageScrollRequest>,
        footerState: FooterState
    ): WorldCupPlayOffDetails {
        // The footer is computed once before branching, so the error and success lists end with
        // the same footer views; any state other than Enabled adds nothing.
        val footer = when (footerState) {
            is FooterState.Enabled -> footerState.toVoWithTopAndBottomDivider()
            else -> emptyList()
        }
        // Each branch returns directly, so the outer return of the when expression is never
        // reached with a different value.
        return when (worldCupTableInstance) {
            is FallibleInstance.Error -> {
                // On error the page holds only a problem state with a retry button, plus the
                // footer; no scroll request is passed.
                return WorldCupPlayOffDetails(
                    items = listOf<IViewObject>(
                        ProblemStateVO(
                            title = IStringVO.Resource(R.string.world_cup_empty_title_events_are_unavailable),
                            retryButtonEnabled = true,
                            retryButtonText = IStringVO.Resource(R.string.retry_loading)
                        )
                    ) + footer
                )
            }
            is FallibleInstance.Success -> {
                // The playOff section of the loaded table supplies both the stage list and the
                // current stage code.
                val playOff = worldCupTableInstance.instance.playOff
                val scrollRequest = scrollRequestOpt.toNullable()
                // Precedence for the selected stage: the scroll request's page, then the table's
                // current stageCode, then FINAL_1_8. Example: with no request and stageCode
                // SEMIFINAL the result is SEMIFINAL; with stageCode GROUP_STAGE the mapping gives
                // null, so FINAL_1_8 is used.
                val selectedPageType = scrollRequest?.selectedPage
                    ?: playOff.stageCode?.toPlayOffDetailsPageType() ?: PlayOffDetailsPageType.FINAL_1_8
                // Pairs each knockout standing with its details page type and keeps the order the
                // standings arrive in. The kind filter and the null mapping in
                // toPlayOffDetailsPageType both remove group and third-place standings. If
                // playOffStandings is null, filterItems is null and both strips below end up
                // empty.
                val filterItems = playOff.playOffStandings?.filter {
                    it.stageKind != WorldCupStageKind.GROUP_STAGE &&
                        it.stageKind != WorldCupStageKind.THIRD_PLACE_MATCH
                }?.mapNotNull { standing ->
                    standing.stageKind.toPlayOffDetailsPageType()?.let { type ->
                        type to standing
                    }
                }
                // One chip per stage. Only the chip whose page type equals selectedPageType is
                // marked selected. An 8dp vertical spacer goes before the first chip and after the
                // last one; with a single stage, both spacers surround that one chip.
                val columnItems = filterItems?.flatMapIndexed { index, playOffPageAndStanding ->
                    val (pageType, standing) = playOffPageAndStanding
                    listOfNotNull(
                        if (index == 0) {
                            DividerVO.Vertical(
                                id = "WorldCupPlayOffFiltersVO_first_divider",
                                width = ISizeVO.Dip(8)
                            )
                        } else null,
                        WorldCupOverviewFilterItemVO(
                            id = pageType.name,
                            title = standing.stageName.asVO(),
                            isSelected = selectedPageType == pageType,
                            filterType = WorldCupOverviewFilterType.PlayOff(pageType)
                        ),
                        if (index == filterItems.lastIndex) {
                            DividerVO.Vertical(
                                id = "WorldCupPlayOffFiltersVO_last_divider",
                                width = ISizeVO.Dip(8)
                            )
                        } else null
                    )
                }.orEmpty()
                // The chips are wrapped in a single filters strip with a fixed id.
                val columnsVO = WorldCupPlayOffFiltersVO(
                    id = "WorldCupPlayOffFiltersVO",
                    items = columnItems
                )
                // Builds one bracket column per stage, in the same order as the chips and with the
                // same 8dp spacers at both ends, so chip positions and column positions match.
                val rowItems = filterItems?.flatMapIndexed { index, playOffPageAndStanding ->
                    val (pageType, standing) = playOffPageAndStanding
                    // The final column also shows the third place match
                    val events = if (pageType == PlayOffDetailsPageType.FINAL) {
                        // The third-place events come after the final's own events, so chunked(2)
                        // in mapToColumn places the final first and the third-place match second
                        // in one group. If no third-place standing exists, the column holds only
                        // the final's events.
                        standing.events + playOff.playOffStandings?.find {
                            it.stageKind == WorldCupStageKind.THIRD_PLACE_MATCH
                        }?.events.orEmpty()
                    } else standing.events
                    listOfNotNull(
                        if (index == 0) {
                            DividerVO.Vertical(
                                id = "WorldCupPlayOffRowVO_first_divider",
                                width = ISizeVO.Dip(8)
                            )
                        } else null,
                        pageType.mapToColumn(events = events),
                        if (index == filterItems.lastIndex) {
                            DividerVO.Vertical(
                                id = "WorldCupPlayOffRowVO_last_divider",
                                width = ISizeVO.Dip(8)
                            )
                        } else null
                    )
                }.orEmpty()
                // The columns are wrapped in a single row view with a fixed id.
                val rowsVO = WorldCupPlayOffRowVO(
                    id = "WorldCupPlayOffRowVO",
                    items = rowItems
                )
                // The scroll request always names the resolved stage. Scrolling happens only if
                // the incoming request asked for it; otherwise it defaults to false.
                return WorldCupPlayOffDetails(
                    scrollRequest = PlayOffPageScrollRequest(
                        selectedPage = selectedPageType,
                        shouldScrollToSelectedPage = scrollRequestOpt
                            .toNullable()
                            ?.shouldScrollToSelectedPage ?: false,
                        offset = when (selectedPageType) {
                            // The FINAL column scrolls with no offset; every other stage uses a
                            // -8dp offset.
                            PlayOffDetailsPageType.FINAL -> ISizeVO.Zero
                            else -> ISizeVO.Dip(-8)
                        }
                    ),
                    items = listOf<IViewObject>(columnsVO, rowsVO) + footer
                )
            }
        }
    }

    /**
     * Prefetch info is filled from the event alone. The tournament name and id are left empty or
     * zero, team1 falls back to an empty string, and isFinished comes from the event time.
     */
    override fun mapPrefetchInfo(eventID: Int, event: WorldCupPlayOffStandingEvent): EventPrefetchInfo =
        EventPrefetchInfo(
            eventID,
            disciplineId = 1,
            eventName = event.eventType.eventName,
            team1 = event.eventType.team1Name.orEmpty(),
            team2 = event.eventType.team2Name,
            tournamentName = "",
            tournamentId = 0,
            translationInfo = TranslationInfo(emptySet()),
            isFinished = event.eventTime is EventTime.Finished,
            lineType = event.lineType
        )

    /**
     * Lays out one stage column. Events are paired into groups, and spacing grows toward the final
     * so that groups line up across columns: 1/8 uses no top spacer and 12dp gaps; 1/4 uses a 46dp
     * top spacer and 102dp gaps; semifinal uses 132dp and 280dp; final uses 308dp and 104dp. Any
     * other page type, or null events, gives an empty column.
     */
    private fun PlayOffDetailsPageType.mapToColumn(events: List<WorldCupPlayOffStandingEvent>?): WorldCupPlayOffColumnVO {
        return WorldCupPlayOffColumnVO(
            id = name,
            items = buildList {
                when (this@mapToColumn) {
                    // Example: eight round-of-16 events give four groups, each followed by a 12dp
                    // divider. The brace is drawn unless the first event of the pair is the final.
                    PlayOffDetailsPageType.FINAL_1_8 -> {
                        addAll(
                            events?.chunked(2)?.flatMapIndexed { index, event ->
                                listOf(
                                    WorldCupPlayOffGroupVO(
                                        id = "group_vo_$index",
                                        dividerHeight = ISizeVO.Dip(12),
                                        event1 = event[0].mapToPlayOffEventVO(withLine = false),
                                        event2 = event[1].mapToPlayOffEventVO(withLine = false),
                                        withBrace = event[0].stageKind != WorldCupStageKind.FINAL
                                    ),
                                    DividerVO.Horizontal(
                                        id = "divider_group_$index",
                                        height = ISizeVO.Dip(12)
                                    )
                                )
                            }.orEmpty()
                        )
                    }
                    // A 46dp spacer goes above the first group only. The same 102dp serves as both
                    // the gap inside a group and the divider after it. The connector line is
                    // hidden for a third-place event.
                    PlayOffDetailsPageType.FINAL_1_4 -> {
                        addAll(
                            events?.chunked(2)?.flatMapIndexed { index, event ->
                                listOfNotNull(
                                    if (index == 0) {
                                        DividerVO.Horizontal(
                                            id = "divider_top_$index",
                                            height = ISizeVO.Dip(46)
                                        )
                                    } else null,
                                    WorldCupPlayOffGroupVO(
                                        id = "group_vo_$index",
                                        dividerHeight = ISizeVO.Dip(102),
                                        event1 = event[0].mapToPlayOffEventVO(
                                            withLine = event[0].stageKind != WorldCupStageKind.THIRD_PLACE_MATCH
                                        ),
                                        event2 = event[1].mapToPlayOffEventVO(
                                            withLine = event[1].stageKind != WorldCupStageKind.THIRD_PLACE_MATCH
                                        ),
                                        withBrace = event[0].stageKind != WorldCupStageKind.FINAL
                                    ),
                                    DividerVO.Horizontal(
                                        id = "divider_group_$index",
                                        height = ISizeVO.Dip(102)
                                    )
                                )
                            }.orEmpty()
                        )
                    }
                    // Same structure as the quarter-final column, with a 132dp top spacer and
                    // 280dp spacing inside and after each group.
                    PlayOffDetailsPageType.SEMIFINAL -> {
                        addAll(
                            events?.chunked(2)?.flatMapIndexed { index, event ->
                                listOfNotNull(
                                    if (index == 0) {
                                        DividerVO.Horizontal(
                                            id = "divider_top_$index",
                                            height = ISizeVO.Dip(132)
                                        )
                                    } else null,
                                    WorldCupPlayOffGroupVO(
                                        id = "group_vo_$index",
                                        dividerHeight = ISizeVO.Dip(280),
                                        event1 = event[0].mapToPlayOffEventVO(
                                            withLine = event[0].stageKind != WorldCupStageKind.THIRD_PLACE_MATCH
                                        ),
                                        event2 = event[1].mapToPlayOffEventVO(
                                            withLine = event[1].stageKind != WorldCupStageKind.THIRD_PLACE_MATCH
                                        ),
                                        withBrace = event[0].stageKind != WorldCupStageKind.FINAL
                                    ),
                                    DividerVO.Horizontal(
                                        id = "divider_group_$index",
                                        height = ISizeVO.Dip(280)
                                    )
                                )
                            }.orEmpty()
                        )
                    }
                    // A 308dp spacer goes first and no divider follows the content. With the final
                    // plus the third-place match, one group is drawn with 104dp between the two
                    // cards; its brace is hidden because event[0] is the final. With the final
                    // alone, the chunk has one event.
                    PlayOffDetailsPageType.FINAL -> {
                        addAll(
                            events?.chunked(2)?.flatMapIndexed { index, event ->
                                listOfNotNull(
                                    if (index == 0) {
                                        DividerVO.Horizontal(
                                            id = "divider_top_$index",
                                            height = ISizeVO.Dip(308)
                                        )
                                    } else null,
                                    if (event.size < 2) {
                                        // A one-event chunk is shown as a bare card instead of a
                                        // group, so event[1] is never read here.
                                        event[0].mapToPlayOffEventVO(
                                            withLine = event[0].stageKind != WorldCupStageKind.THIRD_PLACE_MATCH
                                        )
                                    } else WorldCupPlayOffGroupVO(
                                        id = "group_vo_$index",
                                        dividerHeight = ISizeVO.Dip(104),
                                        event1 = event[0].mapToPlayOffEventVO(
                                            withLine = event[0].stageKind != WorldCupStageKind.THIRD_PLACE_MATCH
                                        ),
                                        event2 = event[1].mapToPlayOffEventVO(
                                            withLine = event[1].stageKind != WorldCupStageKind.THIRD_PLACE_MATCH
                                        ),
                                        withBrace = event[0].stageKind != WorldCupStageKind.FINAL
                                    )
                                )
                            }.orEmpty()
                        )
                    }
                    else -> Unit
                }
            }
        )
    }

    /**
     * Returns null when there is no stage name, which lets the overview page carry no chip. The id
     * is the page type's hashCode as text, unlike the name-based ids used elsewhere.
     */
    private fun PlayOffPageType.mapToFilterItem(stageName: String?, isSelected: Boolean): WorldCupOverviewFilterItemVO? {
        return if (stageName == null) {
            null
        } else {
            // The filter type wraps this page type, so selecting the chip refers back to the same
            // page.
            WorldCupOverviewFilterItemVO(
                id = hashCode().toString(),
                title = stageName.asVO(),
                isSelected = isSelected,
                filterType = WorldCupOverviewFilterType.PlayOff(this)
            )
        }
    }

    /**
     * Builds one event card. The id comes from the event's hashCode. A stage label is shown only
     * on the third-place match. A finished time label is chosen whenever a penalty score exists.
     * Winner highlighting is computed only for finished events.
     */
    private fun WorldCupPlayOffStandingEvent.mapToPlayOffEventVO(withLine: Boolean): WorldCupPlayOffEventVO {
        return WorldCupPlayOffEventVO(
            id = "event_${hashCode()}",
            eventID = eventID,
            lineType = lineType,
            withLine = withLine,
            eventTimeState = mapEventTime(eventTime = eventTime, hasPenalty = penaltyScore != null),
            stageName = if (stageKind == WorldCupStageKind.THIRD_PLACE_MATCH) {
                // Only the third-place card shows its stage name, because it sits in the final's
                // column next to the final.
                stageName.asVO()
            } else null,
            team1Name = eventType.team1Name?.asVO(),
            team2Name = eventType.team2Name?.asVO(),
            team1Logo = mapTeamLogo(
                eventType.team1CountryFlag,
                eventType.team1Logo,
                eventType.team1Id
            ),
            team2Logo = mapTeamLogo(
                eventType.team2CountryFlag,
                eventType.team2Logo,
                eventType.team2Id
            ),
            team1Score = mapScore(
                mainTimeTeamScore = mainTimeScore?.team1Score?.currentScore,
                penaltyTeamScore = penaltyScore?.team1Score?.currentScore
            ),
            team2Score = mapScore(
                mainTimeTeamScore = mainTimeScore?.team2Score?.currentScore,
                penaltyTeamScore = penaltyScore?.team2Score?.currentScore
            ),
            whoWinnerState = if (eventTime is EventTime.Finished) {
                // Non-finished events get no winner state, even if they already have scores.
                mapWhoWinnerState(
                    mainTimeScore?.team1Score,
                    mainTimeScore?.team2Score,
                    penaltyScore?.team1Score,
                    penaltyScore?.team2Score
                )
            } else null
        )
    }

    /**
     * Picks the winner for a finished event. For each team the penalty score replaces the
     * main-time score when present. Example: main time 1:1 with penalties 4:3 compares 4 with 3
     * and gives Team1. Without penalties, 2:2 gives Draw. If either side has no score at all, the
     * result is null.
     */
    private fun mapWhoWinnerState(
        mainTimeTeam1Score: ScoreChange?,
        mainTimeTeam2Score: ScoreChange?,
        penaltyTeam1Score: ScoreChange?,
        penaltyTeam2Score: ScoreChange?
    ): EventWhoWinnerState? {
        // currScore of the chosen score object is what gets compared; a null score object on
        // either side leads to the null result below.
        val team1Score = (penaltyTeam1Score ?: mainTimeTeam1Score)?.currScore
        val team2Score = (penaltyTeam2Score ?: mainTimeTeam2Score)?.currScore
        return if (team1Score == null || team2Score == null) {
            null
        } else when {
            team1Score > team2Score -> EventWhoWinnerState.Team1
            team1Score < team2Score -> EventWhoWinnerState.Team2
            else -> EventWhoWinnerState.Draw
        }
    }

    /**
     * Formats one team's score text. No main-time score means nothing is shown, even if a penalty
     * score exists. Without penalties the main-time score is shown alone. With both, e.g. "1" and
     * "4", the two values are passed as arguments to the penalty score resource.
     */
    private fun mapScore(mainTimeTeamScore: String?, penaltyTeamScore: String?): IStringVO? {
        return when {
            mainTimeTeamScore == null -> null
            penaltyTeamScore == null -> mainTimeTeamScore.asVO()
            else -> {
                IStringVO.Resource(
                    R.string.world_cup_overview_play_off_score_penalty,
                    mainTimeTeamScore,
                    penaltyTeamScore
                )
            }
        }
    }

    /**
     * Picks a team image. A country flag with a suggested URL wins. Otherwise the logo mapper's
     * strict lookup is asked with the fixed first argument 1, the team id and the team logo, and
     * its result is returned, possibly null.
     */
    private fun mapTeamLogo(
        teamCountryFlag: CountryFlag?,
        teamLogo: TeamLogo?,
        teamID: Int?
    ): IImageVO? {
        // A flag whose suggested URL is null counts as no flag, so the lookup falls through to the
        // logo mapper.
        val cfLogo = teamCountryFlag?.logoSuggestedUrl?.let { IImageVO.Url(it) }

        return cfLogo ?: logoMapper.getStrictTeamLogo(
            1,
            teamID,
            teamLogo
        )
    }

    /**
     * Converts the event time into the card's display state. A live event without a timer and an
     * upcoming event without a start timestamp both fall back to Empty. The live timer pairs the
     * event's timer timestamp with the clock's current time as read during mapping.
     */
    private fun mapEventTime(eventTime: EventTime, hasPenalty: Boolean): EventTimeState {
        return when (eventTime) {
            is EventTime.Empty -> EventTimeState.Empty
            is EventTime.NotStarted -> EventTimeState.NotStarted(eventTime.comment.asVO())
            is EventTime.Finished -> EventTimeState.Finished(
                IStringVO.Resource(
                    when (hasPenalty) {
                        // The finished label depends only on whether a penalty score exists, not
                        // on its value.
                        true -> R.string.world_cup_overview_event_finished_penalty
                        else -> R.string.world_cup_overview_event_finished
                    }
                )
            )
            is EventTime.Live.WithTimer -> EventTimeState.Live(
                timer = LiveTimer(
                    timerMillis = eventTime.timerMillis,
                    timerDirection = eventTime.timerDirection.value,
                    timerTimestampMillis = eventTime.timerTimestampMillis,
                    systemTimestampMillis = clock.currentTimeMillis
                ),
                extraTime = eventTime.extraTime,
                isTimeout = eventTime.timeout != null
            )
            is EventTime.Live.WithoutTimer -> EventTimeState.Empty
            is EventTime.Upcoming -> {
                // The start time is formatted with the factory's verbal date-time pattern that
                // leaves out the year.
                eventTime.startTimeTimestampMillis?.let { startTimeTimestamp ->
                    EventTimeState.Upcoming(
                        startDate = dateFormatFactory.dateTimeWithoutYearVerbal
                            .formatToVO(startTimeTimestamp)
                    )
                } ?: EventTimeState.Empty
            }
        }
    }

    /**
     * The when is exhaustive over WorldCupStageKind, so adding a kind forces a decision here.
     * Group stage and third-place match have no details page of their own; that is why mapDetails
     * drops them and why a GROUP_STAGE stageCode falls back to FINAL_1_8.
     */
    private fun WorldCupStageKind.toPlayOffDetailsPageType(): PlayOffDetailsPageType? {
        return when (this) {
            WorldCupStageKind.GROUP_STAGE,
            WorldCupStageKind.THIRD_PLACE_MATCH -> null
            WorldCupStageKind.FINAL_1_8 -> PlayOffDetailsPageType.FINAL_1_8
            WorldCupStageKind.FINAL_1_4 -> PlayOffDetailsPageType.FINAL_1_4
            WorldCupStageKind.SEMIFINAL -> PlayOffDetailsPageType.SEMIFINAL
            WorldCupStageKind.FINAL -> PlayOffDetailsPageType.FINAL
        }
    }
}
