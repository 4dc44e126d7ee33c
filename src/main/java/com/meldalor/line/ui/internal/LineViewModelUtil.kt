/*
 * Turns fetched line data into the flat list of view objects a line screen shows, and builds the
 * lookup bundles and change maps that this list depends on. map reads the disciplines resource
 * first, then tournaments, then the event bundle, and stops with a loading or problem state as
 * soon as one of them is not a success. On full success it emits, in one list, each tournament
 * header followed by its events, quote groups, sub-events and spacing dividers.
 * getAssociateEventBundle indexes raw events by tournament and by parent event.
 * getCompoundUpdateBundle and mapToQuoteChanges derive quote lookups and per-quote change
 * directions from that index. getFetchBundleObservable starts from the discipline request, and a
 * newer discipline emission replaces the chain started by an older one.
 */
package com.meldalor.line.ui.internal

import com.meldalor.AppTheme
import com.meldalor.R
import com.meldalor.android.resource.ColorVO
import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.betting.domain.data.QuoteState
import com.meldalor.betting.domain.data.update.QuoteUpdate
import com.meldalor.core.ui.holder.DividerVO
import com.meldalor.core.ui.holder.LoadingVO
import com.meldalor.core.ui.holder.ProblemStateVO
import com.meldalor.core.ui.outline.QuoteGroupFullOutlineProvider
import com.meldalor.core.ui.outline.QuoteGroupLeftOutlineProvider
import com.meldalor.core.ui.outline.QuoteGroupRightOutlineProvider
import com.meldalor.core.ui.vo.Change
import com.meldalor.core.ui.vo.ImageVO
import com.meldalor.core.commons.utils.QuoteUtils
import com.meldalor.core.ui.widget.QuoteWidgetState
import com.meldalor.core.util.extensions.asVO
import com.meldalor.core.vo.SizeVO
import com.meldalor.core.vo.StringVO
import com.meldalor.core.vo.emptyString
import com.meldalor.data.dto.CompositeQuoteID
import com.meldalor.data.resource.Resource
import com.meldalor.data.util.DateFormatFactory
import com.meldalor.data.vo.QuoteChangeVO
import com.meldalor.data.vo.QuoteVO
import com.meldalor.data.wrapper.AppFeatures
import com.meldalor.data.wrapper.ErrorData
import com.meldalor.event.ui.model.EventPrefetchInfo
import com.meldalor.line.domain.data.LineDisciplineData
import com.meldalor.line.domain.data.LineEventData
import com.meldalor.line.domain.data.LineQuoteData
import com.meldalor.line.domain.data.LineSubcategoryData
import com.meldalor.line.domain.data.LineTournamentData
import com.meldalor.line.domain.repository.ILineDisciplineRepository
import com.meldalor.line.domain.repository.ILineEventRepository
import com.meldalor.line.domain.repository.ILineTournamentRepository
import com.meldalor.line.domain.repository.logos.ILogoRepository
import com.meldalor.line.domain.util.LogoUtil
import com.meldalor.line.ui.data.LinePayload
import com.meldalor.line.ui.filter.ILineFilter
import com.meldalor.line.ui.filter.LineFilterFactory
import com.meldalor.line.ui.holder.LineCollapseButtonVO
import com.meldalor.line.ui.holder.LineDateGroupVO
import com.meldalor.line.ui.holder.LineDisciplineVO
import com.meldalor.line.ui.holder.LineEventVO
import com.meldalor.line.ui.holder.LineSubEventQuoteGroupVO
import com.meldalor.line.ui.holder.LineSubEventVO
import com.meldalor.line.ui.holder.LineTournamentVO
import com.meldalor.line.ui.holder.quotegroup.QuoteGroupSetVO
import com.meldalor.line.ui.holder.quotegroup.SingleTitleQuoteGroupVO
import com.meldalor.line.ui.vo.EventTime
import com.meldalor.line.ui.vo.LineState
import com.meldalor.line.ui.vo.QuoteGroupState
import com.meldalor.line.ui.vo.SubEventsState
import com.meldalor.sdk.line.logos.TeamLogo
import com.meldalor.sdk.line.model.LineType
import com.meldalor.utils.DisciplineUtils
import com.solrerix.core.common.ext.asCoefficientString
import com.gojuno.koptional.Optional
import io.reactivex.Observable
import java.util.HashSet
import java.util.Locale
import java.util.TreeSet
import java.util.concurrent.atomic.AtomicReference

/**
 * Singleton of mapping helpers whose only state is three outline providers, built once and reused
 * by every quote group this object creates.
 */
internal object LineViewModelUtil {

    /**
     * All three providers share one radius dimension; mapQuoteGroups picks left, right, full or
     * none by where a group sits in the event's row of quote groups.
     */
    private val leftOutlineProvider = QuoteGroupLeftOutlineProvider(SizeVO.Dimen(R.dimen.line_quote_group_radius))
    private val rightOutlineProvider =
        QuoteGroupRightOutlineProvider(SizeVO.Dimen(R.dimen.line_quote_group_radius))
    private val fullOutlineProvider =
        QuoteGroupFullOutlineProvider(SizeVO.Dimen(R.dimen.line_quote_group_radius))

    /**
     * Builds the whole screen state from one FetchBundle plus the current UI selections. The three
     * resources are checked in a fixed order (disciplines, tournaments, event bundle), and the
     * first one that is not a success ends the work. Loading disciplines give no discipline strip
     * and a lone spinner. Loading tournaments keep the mapped disciplines with a spinner below
     * them. Error and Failure of any resource all end in the same retryable problem state from
     * getErrorState.
     */
    fun map(
        bundle: FetchBundle,
        lineFilter: ILineFilter,
        refreshedTournaments: Set<Int>,
        lineType: LineType,
        optSelectedDiscipline: Optional<LineDisciplineData>,
        inProgressTournaments: Set<Int>,
        appFeatures: AppFeatures,
        quoteStates: Map<CompositeQuoteID, QuoteState>,
        quoteChanges: Map<CompositeQuoteID, QuoteChangeVO>,
        expandedSubEvents: Set<Int>,
        pendingScrollAwaiting: Boolean,
        currentThemeId: String,
        logos: Map<Int, TeamLogo>?,
        dateFormatFactory: DateFormatFactory
    ): LineState {
        // 1. Disciplines
        val mappedDisciplines = mutableListOf<LineDisciplineVO>()
        val resDisciplines = bundle.resDisciplines
        when {
            // Without disciplines nothing else can be laid out, so the content list becomes a
            // single LoadingVO and the tournament resources are not inspected.
            resDisciplines is Resource.Loading<List<LineDisciplineData>> -> {
                return LineState(
                    emptyList(),
                    listOf(LoadingVO)
                )
            }
            resDisciplines is Resource.Success<List<LineDisciplineData>> -> {
                // Resolves to the private discipline map extension below because of the receiver
                // type, not to the standard map; it applies the discipline filter, so the result
                // can be empty even when the resource holds data.
                mappedDisciplines += resDisciplines.data.map(optSelectedDiscipline, lineFilter, currentThemeId)
            }
            // Error and Failure are treated alike; both hand their ErrorData to getErrorState,
            // which offers a retry.
            resDisciplines is Resource.Error<List<LineDisciplineData>> -> {
                return getErrorState(resDisciplines.getErrorData())
            }
            resDisciplines is Resource.Failure<List<LineDisciplineData>> -> {
                return getErrorState(resDisciplines.getErrorData())
            }
        }
        // An empty list, whether sent empty or emptied by the filter, gives a non-retryable empty
        // state, and tournaments and events are never looked at.
        if (mappedDisciplines.isEmpty()) {
            return LineState(
                emptyList(),
                listOf(
                    ProblemStateVO(
                        image = ImageVO.Attribute(R.attr.empty_state_binoculars),
                        description = StringVO.Resource(R.string.events_empty),
                        retryButtonEnabled = false
                    )
                )
            )
        }
        // 2. Tournaments + associated Events
        val resTournaments = bundle.resTournaments
        // From here on the discipline list is known to be non-empty.
        return when (resTournaments) {
            is Resource.Loading<List<LineTournamentData>> -> {
                // Disciplines stay visible while tournaments load, so the user can still switch
                // discipline.
                LineState(
                    mappedDisciplines,
                    listOf(LoadingVO)
                )
            }
            is Resource.Success<List<LineTournamentData>> -> {
                // Tournaments alone are not enough to build rows, because the events under each
                // header come from the associate bundle, which must also be a success.
                val associateEventBundle = bundle.associateEventBundle
                when (associateEventBundle) {
                    is Resource.Loading<AssociateEventBundle> -> {
                        // Unlike a loading tournament list, a loading event bundle also hides the
                        // discipline strip, because it passes an empty list instead of
                        // mappedDisciplines.
                        LineState(
                            emptyList(),
                            listOf(LoadingVO)
                        )
                    }
                    is Resource.Success<AssociateEventBundle> -> {
                        // Resolves to the private tournament map extension below, with its long
                        // argument list; the result mixes headers, dividers, event rows and quote
                        // groups.
                        val mappedTournaments = resTournaments.data.map(
                            dateFormatFactory, lineFilter, refreshedTournaments, lineType, associateEventBundle.data, inProgressTournaments, appFeatures, quoteStates,
                            quoteChanges, expandedSubEvents, logos
                        )

                        // -1 when the pending discipline is not in the list
                        val scrollDisciplinePosition =
                            if (pendingScrollAwaiting && bundle.pendingDisciplineScroll != null) {
                                // Both scroll positions are computed only while a scroll is
                                // pending and a target id is set; otherwise they are null, which
                                // is distinct from the -1 of a target not found.
                                mappedDisciplines.indexOfFirst { it.data.id == bundle.pendingDisciplineScroll }
                            } else null

                        // -1 when the pending tournament is not in the list
                        val scrollTournamentPosition =
                            if (pendingScrollAwaiting && bundle.pendingTournamentScroll != null) {
                                mappedTournaments.indexOfFirst {
                                    // The type check skips dividers and event rows, so the index
                                    // points at the tournament header itself, counting every
                                    // divider and event item that comes before it.
                                    it is LineTournamentVO && it.data.id == bundle.pendingTournamentScroll
                                }
                            } else null

                        LineState(
                            mappedDisciplines,
                            mappedTournaments,
                            5,
                            scrollDisciplinePosition,
                            scrollTournamentPosition
                        )
                    }
                    is Resource.Error<AssociateEventBundle> -> {
                        getErrorState(associateEventBundle.getErrorData())
                    }
                    is Resource.Failure<AssociateEventBundle> -> {
                        getErrorState(associateEventBundle.getErrorData())
                    }
                }
            }
            is Resource.Error<List<LineTournamentData>> -> {
                getErrorState(resTournaments.getErrorData())
            }
            is Resource.Failure<List<LineTournamentData>> -> {
                getErrorState(resTournaments.getErrorData())
            }
        }
    }

    /**
     * A tournament counts as expanded only when it is in refreshedTournaments and the bundle has a
     * main-event entry for it. For example, refreshed {7} and bundle keys {7, 9} give true for 7
     * and false for 9. A refreshed tournament with no events in the bundle stays collapsed.
     */
    private fun isTournamentExpanded(
        tournamentData: LineTournamentData,
        refreshedTournaments: Set<Int>,
        associateEventBundle: AssociateEventBundle
    ): Boolean {
        return refreshedTournaments.contains(tournamentData.id)
                && associateEventBundle.tournamentMainEvents.containsKey(tournamentData.id)
    }

    /**
     * Lays out the tournaments in input order. Each one becomes a header followed by either a thin
     * bottom divider, when collapsed, or its event rows, when expanded. Whether the previous
     * tournament was expanded decides if a top divider goes before the header.
     */
    private fun List<LineTournamentData>.map(
        dateFormatFactory: DateFormatFactory,
        lineFilter: ILineFilter,
        refreshedTournaments: Set<Int>,
        lineType: LineType,
        associateEventBundle: AssociateEventBundle,
        inProgressTournaments: Set<Int>,
        appFeatures: AppFeatures,
        quoteStates: Map<CompositeQuoteID, QuoteState>,
        quoteChanges: Map<CompositeQuoteID, QuoteChangeVO>,
        expandedSubEvents: Set<Int>,
        logos: Map<Int, TeamLogo>?
    ): List<IViewObject> {
        val mappedTournaments = mutableListOf<IViewObject>()
        // Padding the sequence with a null on each side makes windowed(3) yield exactly one window
        // per tournament, with that tournament in the middle slot. For example, [A, B] gives
        // [null, A, B] and [A, B, null]. An empty list yields no window and so an empty result.
        val prevTournaments = sequenceOf<LineTournamentData?>(null)
        val actualTournaments = this.asSequence()
        val afterTournaments = sequenceOf<LineTournamentData?>(null)
        (prevTournaments + actualTournaments + afterTournaments).windowed(size = 3).forEach {
            val prevTournamentData = it[0]
            // The nulls sit only at the padded ends, so the middle slot always holds one of the
            // list's tournaments and the !! cannot throw; the following tournament in slot 2 is
            // never read.
            val actualTournamentData = it[1]!!
            val actualTournamentOpen =
                isTournamentExpanded(actualTournamentData, refreshedTournaments, associateEventBundle)
            // The first tournament has a null previous entry, which counts as not expanded.
            val prevTournamentOpen = prevTournamentData?.let { prevTournamentData ->
                isTournamentExpanded(prevTournamentData, refreshedTournaments, associateEventBundle)
            } ?: false
            // A collapsed tournament already ends in its own bottom divider, so a top divider is
            // added only after an expanded one. This keeps exactly one rule between two headers.
            if (prevTournamentOpen) {
                mappedTournaments += DividerVO.getDivider(
                    id = "divider_top_" + actualTournamentData.id,
                    height = SizeVO.Dip(1),
                    color = ColorVO.Attribute(R.attr.color_500_a20),
                    margin = SizeVO.Dip(0)
                )
            }
            // The header is marked in progress while its id is in inProgressTournaments,
            // independent of whether it is expanded.
            mappedTournaments += LineTournamentVO(
                data = actualTournamentData,
                isExpanded = actualTournamentOpen,
                isInProgress = inProgressTournaments.contains(actualTournamentData.id)
            )
            if (actualTournamentOpen) {
                // In LIVE mode an expanded header is followed by a 2dp strip in the discipline's
                // light colour on a color_100 background, placed before its events.
                if (lineType == LineType.LIVE) {
                    mappedTournaments += DividerVO.getDivider(
                        "divider_" + actualTournamentData.id,
                        SizeVO.Dip(2),
                        getDisciplineColorVO(actualTournamentData.disciplineId),
                        SizeVO.Dip(0),
                        ColorVO.Attribute(R.attr.color_100)
                    )
                }
                // LIVE goes through mapLiveEvents, which shows live timers; every other line type,
                // UPCOMING included, goes through mapLineEvents, which groups events under date
                // headers. A null logo map is passed on as an empty map.
                val mappedEvents =
                    if (lineType == LineType.LIVE) {
                        mapLiveEvents(
                            tournament = actualTournamentData,
                            lineFilter = lineFilter,
                            lineType = lineType,
                            associateEventBundle = associateEventBundle,
                            teamLogos = logos.orEmpty(),
                            appFeatures = appFeatures,
                            quoteStates = quoteStates,
                            quoteChanges = quoteChanges,
                            expandedSubEvents = expandedSubEvents
                        )
                    } else {
                        mapLineEvents(
                            dateFormatFactory = dateFormatFactory,
                            tournament = actualTournamentData,
                            lineFilter = lineFilter,
                            lineType = lineType,
                            associateEventBundle = associateEventBundle,
                            teamLogos = logos.orEmpty(),
                            appFeatures = appFeatures,
                            quoteStates = quoteStates,
                            quoteChanges = quoteChanges,
                            expandedSubEvents = expandedSubEvents
                        )
                    }
                mappedTournaments += mappedEvents
                // Only UPCOMING closes an expanded tournament here, with a thin rule and a 12dp
                // gap. mapLiveEvents adds its own closing pair, and other non-LIVE types get no
                // closing pair at all.
                if (lineType == LineType.UPCOMING) {
                    mappedTournaments += DividerVO.getDivider(
                        id = "divider_top_of_end_tournament_" + actualTournamentData.id,
                        height = SizeVO.Dip(1),
                        color = ColorVO.Attribute(R.attr.color_500_a20),
                        margin = SizeVO.Dip(0)
                    )
                    mappedTournaments += DividerVO.getDivider(
                        id = "divider_space_of_end_tournament_" + actualTournamentData.id,
                        height = SizeVO.Dip(12),
                        color = ColorVO.Attribute(R.attr.color_150),
                        margin = SizeVO.Dip(0)
                    )
                }
            } else {
                // not opened
                mappedTournaments += DividerVO.getDivider(
                    id = "divider_bottom_" + actualTournamentData.id,
                    height = SizeVO.Dip(1),
                    color = ColorVO.Attribute(R.attr.color_500_a20),
                    margin = SizeVO.Dip(0)
                )
            }
        }
        return mappedTournaments
    }

    /**
     * Builds the rows for one expanded LIVE tournament. For each filtered and sorted main event it
     * adds an event row, an optional quote group set, its sub-events when expanded, and then
     * spacing. The rows end with a thin rule and a 12dp gap, but only when at least one row was
     * produced.
     */
    private fun mapLiveEvents(
        tournament: LineTournamentData,
        lineFilter: ILineFilter,
        lineType: LineType,
        associateEventBundle: AssociateEventBundle,
        teamLogos: Map<Int, TeamLogo>,
        appFeatures: AppFeatures,
        quoteStates: Map<CompositeQuoteID, QuoteState>,
        quoteChanges: Map<CompositeQuoteID, QuoteChangeVO>,
        expandedSubEvents: Set<Int>
    ): List<IViewObject> {
        val mappedEvents = mutableListOf<IViewObject>()
        // A tournament missing from the bundle is treated as having no events, which gives no rows
        // and also skips the closing dividers at the end.
        val mainEvents = (associateEventBundle.tournamentMainEvents[tournament.id] ?: emptyList())
            .filter(lineFilter.eventsFilter)
        // This index counts the filtered list, the same one forEachIndexed runs over.
        // The divider check below therefore compares against the post-filter size.
        val lastMainEventIndex = mainEvents.lastIndex
        // The comparator lives in LineViewModelUtilMapLiveEventsInlinedSortedByClosure. Sorting
        // keeps the size unchanged, so the index below is the sorted position and still matches
        // lastMainEventIndex.
        mainEvents
            .sortedWith(LineViewModelUtilMapLiveEventsInlinedSortedByClosure())
            .forEachIndexed { mainEventIndex, mainEvent ->
                val subEvents = associateEventBundle.mainEventSubEvents[mainEvent.eventId]
                    ?: emptyList()
                // Sub-events open only when some exist and the event id is in expandedSubEvents;
                // an expanded id with no sub-events stays collapsed, and no collapse button is
                // shown for it.
                val isSubEventsOpened =
                    subEvents.isNotEmpty() && expandedSubEvents.contains(mainEvent.eventId)
                // teamName1 falls back to the full event name when team1 is null. name keeps the
                // text before the first occurrence of team1, trimmed, and is dropped when it ends
                // up blank. For example, 'Cup final Team A - Team B' with team1 'Team A' gives
                // 'Cup final'. A name that starts with team1 gives no name, and if team1 does not
                // occur at all the whole name is kept. UPCOMING forces the match centre and stream
                // flags off.
                mappedEvents += LineEventVO(
                    id = "event_" + mainEvent.eventId,
                    prefetchInfo = EventPrefetchInfo.getEventPrefetchInfo(mainEvent),
                    eventId = mainEvent.eventId,
                    logoTeam1 = LogoUtil.getTeamLogo(
                        disciplineId = mainEvent.disciplineId,
                        appFeatures = appFeatures,
                        teamID = mainEvent.team1Id,
                        logo = teamLogos[mainEvent.team1Id]
                    ),
                    logoTeam2 = LogoUtil.getTeamLogo(
                        disciplineId = mainEvent.disciplineId,
                        appFeatures = appFeatures,
                        teamID = mainEvent.team2Id,
                        logo = teamLogos[mainEvent.team2Id]
                    ),
                    teamName1 = StringVO.Plain(mainEvent.team1 ?: mainEvent.name),
                    teamName2 = mainEvent.team2?.let { StringVO.Plain(it) },
                    eventScore = if (mainEvent.isScoreNotRequired) null else mainEvent.eventScore,
                    eventTime = extractEventTime(lineType, mainEvent, subEvents),
                    comment = mainEvent.comment?.ifBlank { null }?.let { StringVO.Plain(it) },
                    name = mainEvent.name.ifBlank { null }
                        ?.let { name ->
                            mainEvent.team1?.let { team1 ->
                                name.substringBefore(team1)
                            } ?: name
                        }
                        ?.trim()?.let { contenders -> if (contenders.isEmpty()) null else contenders }
                        ?.let { StringVO.Plain(it) },
                    isBlocked = mainEvent.isBlocked,
                    isMatchCenterExist = if (lineType == LineType.UPCOMING) false
                    else mainEvent.translationInfo.isMatchCenter,
                    isTranslationExist = if (lineType == LineType.UPCOMING) false
                    else mainEvent.translationInfo.isStream || mainEvent.translationInfo.isWeb,
                    isExpanded = isSubEventsOpened,
                    subEvents = if (isSubEventsOpened) {
                        // Both the opened and the closed badge show the sub-event count, so three
                        // sub-events show '+3'. Without sub-events only LIVE shows a dash, and
                        // other types show no badge.
                        SubEventsState.Opened(StringVO.Plain("+${subEvents.size}"))
                    } else if (subEvents.isNotEmpty()) {
                        SubEventsState.Exist(StringVO.Plain("+${subEvents.size}"))
                    } else if (lineType == LineType.LIVE) {
                        SubEventsState.Empty(StringVO.Plain("—"))
                    } else {
                        null
                    },
                    serving = mainEvent.serving
                )
                // Events without subcategories get no quote row at all, so their event row is
                // followed directly by spacing or sub-events.
                if (mainEvent.subcategories.isNotEmpty()) {
                    mappedEvents += QuoteGroupSetVO(
                        id = "quote_event_" + mainEvent.eventId,
                        items = mapQuoteGroups(
                            subcategories = mainEvent.subcategories,
                            event = mainEvent,
                            quoteStates = quoteStates,
                            quoteChanges = quoteChanges
                        ),
                        alpha = QuoteUtils.getAlpha(mainEvent.isBlocked)
                    )
                }
                // Opened sub-events each get a row and, when they have quotes, a quote group, and
                // the block ends with a collapse button. A collapsed event with quotes gets a 15dp
                // gap instead, and a collapsed event without quotes gets neither.
                if (isSubEventsOpened) {
                    subEvents.forEach { subEvent ->

                        mappedEvents += LineSubEventVO(
                            id = "sub_event_" + subEvent.eventId,
                            prefetchInfo = EventPrefetchInfo.getEventPrefetchInfo(subEvent),
                            eventId = subEvent.eventId,
                            parentEventId = mainEvent.eventId,
                            isBlocked = subEvent.isBlocked,
                            score = if (subEvent.score1 != null && subEvent.score2 != null) {
                                // The score text is produced through a callback holding the
                                // sub-event, and the callback is only created when both score1 and
                                // score2 are present; otherwise the row has no score.
                                StringVO.Callback(LineViewModelUtilMapLiveEventsClosure3x7x1(subEvent))
                            } else null,
                            name = StringVO.Plain(subEvent.name),
                            comment = subEvent.comment?.let { StringVO.Plain(it) }
                        )
                        // Sub-event quotes use LineSubEventQuoteGroupVO instead of QuoteGroupSetVO
                        // but the same id scheme, built from the sub-event's own id.
                        if (subEvent.subcategories.isNotEmpty()) {
                            mappedEvents += LineSubEventQuoteGroupVO(
                                id = "quote_event_" + subEvent.eventId,
                                items = mapQuoteGroups(
                                    subcategories = subEvent.subcategories,
                                    event = subEvent,
                                    quoteStates = quoteStates,
                                    quoteChanges = quoteChanges
                                ),
                                alpha = QuoteUtils.getAlpha(subEvent.isBlocked)
                            )
                        }
                    }
                    mappedEvents += LineCollapseButtonVO("collapse_event_" + mainEvent.eventId, mainEvent.eventId)
                } else if (mainEvent.subcategories.isNotEmpty()) {
                    mappedEvents += DividerVO.getDivider(
                        id = "space_of_event_" + mainEvent.eventId,
                        height = SizeVO.Dip(15),
                        color = ColorVO.Attribute(R.attr.color_100),
                        margin = SizeVO.Dip(0)
                    )
                }

                // The thin indented separator goes between events only, so the last event is
                // followed directly by the tournament's closing rule.
                if (mainEventIndex != lastMainEventIndex) {
                    mappedEvents += DividerVO.getDivider(
                        id = "divider_of_event_" + mainEvent.eventId,
                        size = SizeVO.Dip(1),
                        dividerColor = ColorVO.Attribute(R.attr.color_500_a20),
                        bgColor = ColorVO.Attribute(R.attr.color_100),
                        marginBegin = SizeVO.Dip(0),
                        marginEnd = SizeVO.Dip(16)
                    )
                }
            }
        // The closing rule and 12dp gap are added only when some row exists. An expanded LIVE
        // tournament with no matching events therefore contributes only its header and its colour
        // strip.
        if (mappedEvents.isNotEmpty()) {
            mappedEvents += DividerVO.getDivider(
                id = "divider_end_of_tournament_" + tournament.id,
                height = SizeVO.Dip(1),
                color = ColorVO.Attribute(R.attr.color_500_a20),
                margin = SizeVO.Dip(0)
            )
            mappedEvents += DividerVO.getDivider(
                id = "space_end_of_tournament_" + tournament.id,
                height = SizeVO.Dip(12),
                color = ColorVO.Attribute(R.attr.color_150),
                margin = SizeVO.Dip(0)
            )
        }
        return mappedEvents
    }

    /**
     * Builds the rows for one expanded non-LIVE tournament. It follows the same pattern as
     * mapLiveEvents, but inserts a date header whenever the start time changes, never sets an
     * event time, and picks its spacing from the event's position and its neighbour's start time.
     */
    private fun mapLineEvents(
        dateFormatFactory: DateFormatFactory,
        tournament: LineTournamentData,
        lineFilter: ILineFilter,
        lineType: LineType,
        associateEventBundle: AssociateEventBundle,
        teamLogos: Map<Int, TeamLogo>,
        appFeatures: AppFeatures,
        quoteStates: Map<CompositeQuoteID, QuoteState>,
        quoteChanges: Map<CompositeQuoteID, QuoteChangeVO>,
        expandedSubEvents: Set<Int>
    ): List<IViewObject> {
        val mappedEvents = mutableListOf<IViewObject>()
        // start time of the previously mapped event; a new date group starts when it changes
        val prevEventStartTime = AtomicReference<String?>("")
        // A tournament absent from the bundle yields no events, and then nothing at all is emitted
        // for it.
        val events = associateEventBundle.tournamentMainEvents[tournament.id] ?: emptyList()
        // Here the last index is taken inside let, from the filtered and sorted list that
        // forEachIndexed walks, so index checks line up with the sorted order.
        events.filter(lineFilter.eventsFilter)
            .sortedWith(LineViewModelUtilMapLineEventsInlinedSortedByClosure())
            .let { events ->
                val lastMainEventIndex = events.lastIndex
                // A new date header is started whenever the start time differs from the previous
                // event's, so events with equal start times share a header only if they are
                // adjacent after sorting. For example, times 18:00, 18:00, 20:00 give two headers.
                events.forEachIndexed { mainEventIndex, mainEvent ->
                    if (prevEventStartTime.get() != mainEvent.startTime) {
                        // The header id joins the start time and the tournament id. With a start
                        // timestamp the text is produced lazily by the callback; without one the
                        // raw startTime is shown in upper case for the default locale.
                        mappedEvents += LineDateGroupVO(
                            id = "line_date_group_" + mainEvent.startTime + "_" + mainEvent.tournament.id,
                            date = mainEvent.startTimestampMillis?.let { dateMillis ->
                                StringVO.Callback(
                                    LineViewModelUtilMapLineEventsInlinedForEachIndexedLambda1(
                                        dateMillis, prevEventStartTime, dateFormatFactory, mappedEvents,
                                        associateEventBundle, expandedSubEvents, appFeatures, teamLogos,
                                        lineType, quoteChanges, quoteStates, lastMainEventIndex, events
                                    )
                                )
                            } ?: StringVO.Plain(mainEvent.startTime.uppercase(Locale.getDefault()))
                        )
                    }

                    // Same sub-event lookup and open rule as in mapLiveEvents: the event must have
                    // sub-events and be listed in expandedSubEvents.
                    val subEvents = associateEventBundle.mainEventSubEvents[mainEvent.eventId]
                        ?: emptyList()
                    val isSubEventsOpened =
                        subEvents.isNotEmpty() && expandedSubEvents.contains(mainEvent.eventId)

                    // eventTime is always null here; only mapLiveEvents computes it, through
                    // extractEventTime. The other fields follow the same rules as the live rows.
                    mappedEvents += LineEventVO(
                        id = "event_" + mainEvent.eventId,
                        eventId = mainEvent.eventId,
                        prefetchInfo = EventPrefetchInfo.getEventPrefetchInfo(mainEvent),
                        logoTeam1 = LogoUtil.getTeamLogo(
                            disciplineId = mainEvent.disciplineId,
                            appFeatures = appFeatures,
                            teamID = mainEvent.team1Id,
                            logo = teamLogos[mainEvent.team1Id]
                        ),
                        logoTeam2 = LogoUtil.getTeamLogo(
                            disciplineId = mainEvent.disciplineId,
                            appFeatures = appFeatures,
                            teamID = mainEvent.team2Id,
                            logo = teamLogos[mainEvent.team2Id]
                        ),
                        teamName1 = StringVO.Plain(mainEvent.team1 ?: mainEvent.name),
                        teamName2 = mainEvent.team2?.let { StringVO.Plain(it) },
                        eventScore = if (mainEvent.isScoreNotRequired) null else mainEvent.eventScore,
                        eventTime = null,
                        comment = mainEvent.comment?.ifBlank { null }?.let { StringVO.Plain(it) },
                        name = mainEvent.name.ifBlank { null }
                            ?.let { name ->
                                mainEvent.team1?.let { team1 ->
                                    name.substringBefore(team1)
                                } ?: name
                            }
                            ?.trim()?.let { contenders -> if (contenders.isEmpty()) null else contenders }
                            ?.let { StringVO.Plain(it) },
                        isBlocked = mainEvent.isBlocked,
                        isMatchCenterExist = if (lineType == LineType.UPCOMING) false
                        else mainEvent.translationInfo.isMatchCenter,
                        isTranslationExist = if (lineType == LineType.UPCOMING) false
                        else mainEvent.translationInfo.isStream || mainEvent.translationInfo.isWeb,
                        isExpanded = isSubEventsOpened,
                        subEvents = if (isSubEventsOpened) {
                            // Same badge rules as in mapLiveEvents: '+count' when opened or
                            // closed, a dash only for LIVE, and otherwise no badge.
                            SubEventsState.Opened(StringVO.Plain("+${subEvents.size}"))
                        } else if (subEvents.isNotEmpty()) {
                            SubEventsState.Exist(StringVO.Plain("+${subEvents.size}"))
                        } else if (lineType == LineType.LIVE) {
                            SubEventsState.Empty(StringVO.Plain("—"))
                        } else {
                            null
                        },
                        serving = mainEvent.serving
                    )
                    if (mainEvent.subcategories.isNotEmpty()) {
                        mappedEvents += QuoteGroupSetVO(
                            id = "quote_event_" + mainEvent.eventId,
                            items = mapQuoteGroups(
                                subcategories = mainEvent.subcategories,
                                event = mainEvent,
                                quoteStates = quoteStates,
                                quoteChanges = quoteChanges
                            ),
                            alpha = QuoteUtils.getAlpha(mainEvent.isBlocked)
                        )
                    }
                    // Unlike the live rows, a collapsed event gets no 15dp gap in this branch; its
                    // spacing is decided below from its position and the next event's start time.
                    if (isSubEventsOpened) {
                        subEvents.forEach { subEvent ->

                            mappedEvents += LineSubEventVO(
                                id = "sub_event_" + subEvent.eventId,
                                prefetchInfo = EventPrefetchInfo.getEventPrefetchInfo(subEvent),
                                isBlocked = subEvent.isBlocked,
                                score = if (subEvent.score1 != null && subEvent.score2 != null) {
                                    StringVO.Callback(LineViewModelUtilMapLineEventsClosure1x7x1(subEvent))
                                } else null,
                                name = StringVO.Plain(subEvent.name),
                                eventId = subEvent.eventId,
                                parentEventId = mainEvent.eventId,
                                comment = subEvent.comment?.let { StringVO.Plain(it) }
                            )
                            if (subEvent.subcategories.isNotEmpty()) {
                                mappedEvents += LineSubEventQuoteGroupVO(
                                    id = "quote_event_" + subEvent.eventId,
                                    items = mapQuoteGroups(
                                        subcategories = subEvent.subcategories,
                                        event = subEvent,
                                        quoteStates = quoteStates,
                                        quoteChanges = quoteChanges
                                    ),
                                    alpha = QuoteUtils.getAlpha(subEvent.isBlocked)
                                )
                            }
                        }
                        mappedEvents += LineCollapseButtonVO("collapse_event_" + mainEvent.eventId, mainEvent.eventId)
                    }

                    // The last event gets an 8dp gap unless its sub-events are open, in which case
                    // the collapse button is the final row before the tournament ends.
                    if (mainEventIndex == lastMainEventIndex) {
                        if (!isSubEventsOpened) {
                            mappedEvents += DividerVO.getDivider(
                                id = "space_of_event_" + mainEvent.eventId,
                                height = SizeVO.Dip(8),
                                color = ColorVO.Attribute(R.attr.color_100),
                                margin = SizeVO.Dip(0)
                            )
                        }
                    } else {
                        // Each event is compared with its successor in the sorted list. Any
                        // non-last index has a successor, and the true fallback treats a missing
                        // successor as the start of a new group.
                        val isNextEventFromAnotherStartTimeGroup = events.getOrNull(mainEventIndex + 1)?.let {
                            mainEvent.startTime != it.startTime
                        } ?: true

                        // A thin indented rule separates two events only when the current one has
                        // no quotes, its sub-events are closed, and the next event shares its
                        // start time; every other case gets an 8dp gap. For example, two quoteless
                        // 18:00 events get the rule, while an 18:00 event followed by a 20:00
                        // event gets the gap before the next date header.
                        if (mainEvent.subcategories.isEmpty() && !isSubEventsOpened && !isNextEventFromAnotherStartTimeGroup) {
                            mappedEvents += DividerVO.getDivider(
                                "space_of_event_" + mainEvent.eventId,
                                SizeVO.Dip(1),
                                1,
                                ColorVO.Attribute(R.attr.color_500_a20),
                                ColorVO.Attribute(R.attr.color_100),
                                SizeVO.Dip(16)
                            )
                        } else {
                            mappedEvents += DividerVO.getDivider(
                                id = "space_of_event_" + mainEvent.eventId,
                                height = SizeVO.Dip(8),
                                color = ColorVO.Attribute(R.attr.color_100),
                                margin = SizeVO.Dip(0)
                            )
                        }
                    }
                    // Every event after the first that has quotes and closed sub-events gets a
                    // second 8dp gap on top of the one chosen above. For example, the second event
                    // of a tournament, with quotes, ends in two 8dp gaps.
                    if (mainEventIndex > 0 && !isSubEventsOpened && mainEvent.subcategories.isNotEmpty()) {
                        mappedEvents += DividerVO.getDivider(
                            id = "additional_space_of_event_" + mainEvent.eventId,
                            height = SizeVO.Dip(8),
                            color = ColorVO.Attribute(R.attr.color_100),
                            margin = SizeVO.Dip(0)
                        )
                    }
                    // Written last so that the next iteration compares its start time with this
                    // event's.
                    prevEventStartTime.set(mainEvent.startTime)
                }
            }
        return mappedEvents
    }

    /**
     * Picks the live timer for a main event from the event itself and its sub-events, choosing the
     * one with the largest timerMillis, where a missing timer counts as 0. UPCOMING gives null.
     * The result is Empty when the chosen event carries no timer. For example, a main event with
     * no timer and sub-events at 30000 ms and 45000 ms gives the 45000 ms sub-event's timer.
     */
    private fun extractEventTime(
        lineType: LineType,
        event: LineEventData,
        subEvents: List<LineEventData>
    ): EventTime? {
        if (lineType == LineType.UPCOMING) return null
        // The main event is always first in the sequence, so on a tie it is the one kept.
        val timer = sequenceOf(event).plus(subEvents.asSequence())
            .run { iterator() }
            .let {
                if (!it.hasNext()) return@let null
                var longest = it.next()
                // With no sub-events the main event is returned directly, and its timer is only
                // checked afterwards, by the liveTimer step.
                if (!it.hasNext()) return@let longest
                var longestTimerMs = longest.liveTimer?.timerMillis ?: 0L
                do {
                    val nextEvent = it.next()
                    val nextEventTimerMs = nextEvent.liveTimer?.timerMillis ?: 0L
                    // The comparison is strictly less-than, so among equal timers the earliest
                    // event in the sequence is kept. If all timers are missing they all count as
                    // 0, the main event wins, and the result is Empty when it has no timer.
                    if (longestTimerMs < nextEventTimerMs) {
                        longest = nextEvent
                        longestTimerMs = nextEventTimerMs
                    }
                } while (it.hasNext())
                return@let longest
            }
            ?.liveTimer
            ?: return EventTime.Empty

        // Reached only when the chosen event has a timer; a chosen event without one has already
        // returned Empty through the elvis above.
        return EventTime.Live(timer)
    }

    /**
     * Turns an event's subcategories into quote group view objects. Each subcategory is split into
     * partitions at subtitle quotes and at changes of param, and each partition becomes one group
     * that shares the subcategory's id. Every group gets a title, mapped quotes, and a background
     * and outline chosen from its place in the row. The chess counter keeps running across
     * partitions and subcategories, so quote colours alternate along the whole row.
     */
    private fun mapQuoteGroups(
        subcategories: List<LineSubcategoryData>,
        event: LineEventData,
        quoteStates: Map<CompositeQuoteID, QuoteState>,
        quoteChanges: Map<CompositeQuoteID, QuoteChangeVO>
    ): List<IViewObject> {
        // alternates quote styles across all subcategories of the event
        var chessCounter = 0
        // flatMapIndexed joins the per-subcategory group lists in order, and the subcategory index
        // feeds the edge-shape choice below.
        return subcategories.flatMapIndexed(transform = { index, subcategory ->
            data class SubcategoryPartition(
                val quoteSubtitle: String?,
                val subcategoryTitle: String?,
                val param: String?,
                val quotes: MutableList<LineQuoteData>
            )

            val groupId = "quote_event_" + event.eventId + "_subcategory_" + subcategory.subcategoryId
            val subcategoryPartitions =
                subcategory.quotes.fold(mutableListOf<SubcategoryPartition>()) { acc, quoteData ->
                    when {
                        // A subtitle quote always opens a new partition titled with its own name,
                        // with no param and an empty quote list; the subtitle itself is never
                        // added to that list.
                        quoteData.isSubtitle -> {
                            acc.add(
                                SubcategoryPartition(
                                    quoteSubtitle = quoteData.name,
                                    subcategoryTitle = subcategory.name,
                                    param = null,
                                    quotes = mutableListOf()
                                )
                            )
                        }
                        else -> {
                            // A non-subtitle quote is placed relative to the latest partition, if
                            // there is one.
                            val lastPartition = acc.lastOrNull()
                            when {
                                // When the first quote is not a subtitle, it opens a partition
                                // that has no subtitle and carries its param, for use in the
                                // title.
                                lastPartition == null -> {
                                    acc.add(
                                        SubcategoryPartition(
                                            quoteSubtitle = null,
                                            subcategoryTitle = subcategory.name,
                                            param = quoteData.param,
                                            quotes = mutableListOf(quoteData)
                                        )
                                    )
                                }
                                // Below a subtitle every following quote stays in that partition,
                                // whatever its param, until the next subtitle.
                                lastPartition.quoteSubtitle != null -> {
                                    lastPartition.quotes.add(quoteData)
                                }
                                else -> {
                                    val lastPartitionQuote = lastPartition.quotes.lastOrNull()
                                    // Without a subtitle, a param that differs from the previous
                                    // quote's starts a new partition. For example, params 1.5,
                                    // 1.5, 2.5 give [1.5, 1.5] and [2.5], while 1.5, 2.5, 1.5 give
                                    // three partitions, because only adjacent quotes are compared.
                                    if (lastPartitionQuote == null || lastPartitionQuote.param == quoteData.param) {
                                        lastPartition.quotes.add(quoteData)
                                    } else {
                                        // copy keeps the null subtitle and the subcategory title
                                        // but takes a fresh list, so the new partition does not
                                        // share its quote list with the previous one.
                                        acc.add(
                                            lastPartition.copy(
                                                param = quoteData.param,
                                                quotes = mutableListOf(quoteData)
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    }
                    acc
                }

            subcategoryPartitions.mapIndexed { partitionIndex, partition ->
                SingleTitleQuoteGroupVO(
                    id = groupId,
                    state =
                    QuoteGroupState.SingleTitleQuoteGroup(
                        title =
                        when {
                            // The title prefers the subtitle, then the subcategory name with the
                            // partition's param appended after a space when one is set; for
                            // example, 'Total' with param '2.5' becomes 'Total 2.5'. With neither,
                            // the title is emptyString().
                            partition.quoteSubtitle != null -> partition.quoteSubtitle.asVO()
                            partition.subcategoryTitle != null -> when {
                                partition.param == null -> partition.subcategoryTitle.asVO()
                                else -> (partition.subcategoryTitle + " " + partition.param).asVO()
                            }
                            else -> emptyString()
                        },
                        quotes = partition.quotes.map {
                            if (it.isSubtitle) {
                                chessCounter = 0 // reset!
                            }
                            // The postfix increment passes the current count and then advances it,
                            // so the event's first quote gets 0. For example, two subcategories of
                            // three quotes each get counters 0 to 5 in order.
                            mapQuote(it, quoteStates, quoteChanges, chessCounter++, event.isBlocked)
                        },
                        isMatchParent = false
                    ),
                    backgroundRes = when {
                        // A single subcategory with a single partition is rounded on both sides.
                        // The first partition of the first subcategory gets the left shape, the
                        // last partition of the last subcategory gets the right shape, and
                        // everything in between is square with no outline. For example,
                        // subcategories with 2 and 1 partitions give left, parallel and right.
                        subcategories.size == 1 && subcategoryPartitions.size == 1 -> {
                            Pair(R.drawable.bg_line_quote_group_set_full, fullOutlineProvider)
                        }
                        index == 0 && partitionIndex == 0 -> {
                            Pair(R.drawable.bg_line_quote_group_set_left, leftOutlineProvider)
                        }
                        index == subcategories.lastIndex && partitionIndex == subcategoryPartitions.lastIndex -> {
                            Pair(R.drawable.bg_line_quote_group_set_right, rightOutlineProvider)
                        }
                        else -> {
                            Pair(R.drawable.bg_line_quote_group_set_parallel, null)
                        }
                    }.first,
                    outline = when {
                        // These conditions must stay identical to the backgroundRes block above so
                        // that each drawable is paired with its matching outline provider.
                        subcategories.size == 1 && subcategoryPartitions.size == 1 -> {
                            Pair(R.drawable.bg_line_quote_group_set_full, fullOutlineProvider)
                        }
                        index == 0 && partitionIndex == 0 -> {
                            Pair(R.drawable.bg_line_quote_group_set_left, leftOutlineProvider)
                        }
                        index == subcategories.lastIndex && partitionIndex == subcategoryPartitions.lastIndex -> {
                            Pair(R.drawable.bg_line_quote_group_set_right, rightOutlineProvider)
                        }
                        else -> {
                            Pair(R.drawable.bg_line_quote_group_set_parallel, null)
                        }
                    }.second
                )
            }
        })
    }

    /**
     * Builds the widget state for one quote. A subtitle becomes an Empty state showing its name in
     * the white style. For any other quote, selection and cart flags come from quoteStates and the
     * change arrows from quoteChanges, both keyed by the composite id. Missing entries mean not
     * selected, not in cart and no change.
     */
    private fun mapQuote(
        quote: LineQuoteData,
        quoteStates: Map<CompositeQuoteID, QuoteState>,
        quoteChanges: Map<CompositeQuoteID, QuoteChangeVO>,
        chessColorCounter: Int,
        isEventBlocked: Boolean
    ): QuoteWidgetState<QuoteVO> {
        return if (quote.isSubtitle) {
            QuoteWidgetState.Empty(
                value = StringVO.Plain(quote.name),
                styleRes = R.style.Widget_Meldalor_Quote2_Line_White
            )
        } else {
            val compositeId = quote.getCompositeQuoteId()
            // QuoteState(false, false) and a QuoteChangeVO with NONE on both sides are the
            // defaults, so quotes that were never tracked still render.
            val quoteState = quoteStates[compositeId] ?: QuoteState(false, false)
            val change = quoteChanges[compositeId]
                ?: QuoteChangeVO(quote.quoteId, Change.NONE, Change.NONE)
            val quoteBlocked = quote.isBlocked || isEventBlocked
            // A quote shows as blocked when it or its event is blocked, and the payload carries
            // that same flag. An even counter gives the black style and an odd one the white
            // style, so counters 0, 1, 2 give black, white, black.
            QuoteWidgetState.Normal(
                name = StringVO.Plain(quote.name),
                value = StringVO.Plain(quote.value.asCoefficientString()),
                quoteChange = change,
                isBlocked = quoteBlocked,
                isSelected = quoteState.isSelected,
                isInCart = quoteState.isInCart,
                payload = QuoteVO(
                    id = quote.quoteId,
                    eventId = quote.eventId,
                    name = quote.name,
                    value = quote.value,
                    param = quote.param,
                    paramValue = quote.paramValue,
                    flexParam = quote.isFlexParam,
                    isBlocked = quoteBlocked,
                    quoteChangeVO = change,
                    quoteState = quoteState
                ),
                styleRes =
                if (chessColorCounter % 2 == 0) R.style.Widget_Meldalor_Quote2_Line_Black
                else R.style.Widget_Meldalor_Quote2_Line_White
            )
        }
    }

    /**
     * Maps disciplines to strip items, dropping any that the discipline filter rejects. The
     * selected item gets the active text colour. Its background is the Retro theme's active
     * attribute when that theme is active, and the discipline's light colour in any other theme.
     * Unselected items use the inactive attributes.
     */
    private fun List<LineDisciplineData>.map(
        optSelectedDiscipline: Optional<LineDisciplineData>,
        lineFilter: ILineFilter?,
        currentThemeId: String
    ): List<LineDisciplineVO> {
        // With no selection passed, the first discipline of the unfiltered list is treated as
        // selected, and this is resolved before the filter runs; an empty list gives no selection
        // at all.
        val selectedDisciplineId = optSelectedDiscipline.toNullable()?.id ?: getOrNull(0)?.id

        return filter {
            // A null filter, or a filter without a disciplinesFilter, keeps every discipline.
            lineFilter?.disciplinesFilter?.invoke(it) ?: true
        }.map {
            val isDisciplineSelected = selectedDisciplineId?.let { selectedDisciplineId ->
                selectedDisciplineId == it.id
            } ?: false
            LineDisciplineVO(
                data = it,
                title = it.name,
                titleTextColor = when (isDisciplineSelected) {
                    true -> ColorVO.Attribute(R.attr.color_toolbar_active_text)
                    false -> ColorVO.Attribute(R.attr.color_toolbar_noactive_text)
                },
                icon = DisciplineUtils.icon(it.id, 52),
                backgroundColor = when (isDisciplineSelected) {
                    // Only the Retro theme id switches to the theme attribute; any other theme id
                    // uses getDisciplineColorVO.
                    true -> {
                        when (currentThemeId == AppTheme.Retro.id) {
                            true -> ColorVO.Attribute(R.attr.color_toolbar_active)
                            false -> getDisciplineColorVO(it.id)
                        }
                    }
                    false -> ColorVO.Attribute(R.attr.color_toolbar_noactive)
                }
            )
        }
    }

    /**
     * The single problem state shared by every Error and Failure branch of map. It shows no
     * disciplines, its text is produced later by a callback holding the ErrorData, and retry is
     * enabled, unlike the empty-list state.
     */
    private fun getErrorState(error: ErrorData) = LineState(
        emptyList(),
        listOf(
            ProblemStateVO(
                image = ImageVO.Attribute(R.attr.empty_state_binoculars),
                description = StringVO.Callback(LineViewModelUtilGetErrorStateClosure(error)),
                retryButtonEnabled = true
            )
        )
    )

    /**
     * Shared by the selected discipline chip and the colour strip under an expanded LIVE
     * tournament header, so both show the same colour for a discipline.
     */
    private fun getDisciplineColorVO(disciplineId: Int): ColorVO = DisciplineUtils.lightColor(disciplineId)

    // AssociateEventBundle
    fun getAssociateEventBundle(resEvents: Resource<List<LineEventData>>): Resource<AssociateEventBundle> {
        // Indexes a flat event list in one pass. Main events are grouped by tournament id,
        // sub-events by parent event id, and every non-null team id is collected. Each main event
        // also gets a sub-event entry, even if no sub-events arrive, so mainEventSubEvents has a
        // key for every main event. The TreeSets sort through their comparators and keep only the
        // first of two events they judge equal. The sets are finally copied to lists.
        fun buildAssociateEventBundle(list: List<LineEventData>): AssociateEventBundle {
            val mutableTournamentMainEvents = hashMapOf<Int, TreeSet<LineEventData>>()
            val mutableMainEventSubEvents = hashMapOf<Int, TreeSet<LineEventData>>()
            val teamIds = hashSetOf<Int>()
            list.forEach {
                if (it.team1Id != null) teamIds.add(it.team1Id)
                if (it.team2Id != null) teamIds.add(it.team2Id)
                if (it.isMainEvent) {
                    mutableTournamentMainEvents.getOrPut(it.tournament.id) {
                        TreeSet(LineViewModelUtilGetAssociateEventBundleClosure1x1x1x1)
                    }.add(it)
                    mutableMainEventSubEvents.getOrPut(it.eventId) {
                        TreeSet(LineViewModelUtilGetAssociateEventBundleClosure1x1x2x1)
                    }
                } else {
                    // A sub-event must carry parentEventId, or the !! throws. A sub-event may
                    // arrive before its main event; whichever side calls getOrPut first creates
                    // the set, so its comparator is the one that orders that parent's sub-events.
                    mutableMainEventSubEvents
                        .getOrPut(it.parentEventId!!) { TreeSet(LineViewModelUtilGetAssociateEventBundleClosure1x1x3x1) }
                        .add(it)
                }
            }
            // Converting to lists fixes the TreeSet order, and that order is what the mappers see
            // before their own filter and sort.
            val tournamentMainEvents = mutableTournamentMainEvents.mapValues {
                it.value.toList()
            }
            val mainEventSubEvents = mutableMainEventSubEvents.mapValues {
                it.value.toList()
            }
            val teamIdsSet = teamIds.toSet()
            return AssociateEventBundle(
                tournamentMainEvents = tournamentMainEvents,
                mainEventSubEvents = mainEventSubEvents,
                teamIds = teamIdsSet
            )
        }

        // Only the data payload is transformed; each Resource keeps its variant and metadata.
        // Loading, Error and Failure carry a bundle only when they carry events, and otherwise
        // pass null.
        return when (resEvents) {
            is Resource.Success<out List<LineEventData>> -> {
                Resource.Success(
                    data = buildAssociateEventBundle(resEvents.data),
                    source = resEvents.source
                )
            }
            is Resource.Loading<out List<LineEventData>> ->
                Resource.Loading(
                    data = resEvents.data?.let { buildAssociateEventBundle(it) },
                    isForced = resEvents.isForced
                )
            is Resource.Error<out List<LineEventData>> ->
                Resource.Error(
                    errorCode = resEvents.errorCode,
                    errorValue = resEvents.errorValue,
                    errorMessage = resEvents.errorMessage,
                    data = resEvents.data?.let { buildAssociateEventBundle(it) }
                )
            is Resource.Failure<out List<LineEventData>> ->
                Resource.Failure(
                    throwable = resEvents.throwable,
                    resolver = resEvents.resolver,
                    data = resEvents.data?.let { buildAssociateEventBundle(it) }
                )
        }
    }

    /**
     * Collects the distinct non-null team ids of the events into a HashSet with an initial
     * capacity of twice the list size.
     */
    private fun List<LineEventData>.getTeamIds(): Set<Int> = fold(HashSet(this.size * 2)) { acc, quote ->
        if (quote.team1Id != null) acc.add(quote.team1Id)
        if (quote.team2Id != null) acc.add(quote.team2Id)
        return@fold acc
    }

    /**
     * Starts the fetch chain from a discipline request made with the selected filter's options. A
     * Live filter passes its filterInfo, an Upcoming filter passes its hours as text, and any
     * other filter, or none, passes neither. Each discipline result goes to
     * LineViewModelUtilGetFetchBundleObservableClosure with the same inputs. Because of switchMap,
     * a newer discipline emission disposes the work started for an earlier one.
     */
    fun getFetchBundleObservable(
        disciplineRepository: ILineDisciplineRepository,
        payload: LinePayload,
        isFirstFetch: Boolean,
        selectedDiscipline: LineDisciplineData?,
        tournamentRepository: ILineTournamentRepository,
        tempRefreshTournaments: Set<Int>?,
        eventRepository: ILineEventRepository,
        logoRepository: ILogoRepository,
        scrollToSelectedDiscipline: Boolean,
        allFilters: Map<LineFilterFactory.Data, ILineFilter>,
        previousFetchBundle: FetchBundle,
        selectedFilter: LineFilterFactory.Data?
    ): Observable<Triple<Set<Int>, FetchBundle, LineDisciplineData?>> {
        // The as? casts give null for a filter of the other kind or for no filter, so at most one
        // of the two values is set.
        val liveFilterInfo = (selectedFilter as? LineFilterFactory.Data.Live)?.filterInfo
        val upcomingHours = (selectedFilter as? LineFilterFactory.Data.Upcoming)?.hoursUntilStart?.toString()
        // The discipline request is turned into an Observable so that switchMap can chain the
        // per-discipline fetch onto it.
        return disciplineRepository.getDisciplines(
            lineType = payload.lineType,
            filterTranslation = liveFilterInfo,
            filterStartTime = upcomingHours
        ).toObservable()
            .switchMap(
                LineViewModelUtilGetFetchBundleObservableClosure(
                    isFirstFetch,
                    payload,
                    selectedDiscipline,
                    scrollToSelectedDiscipline,
                    allFilters,
                    tournamentRepository,
                    liveFilterInfo,
                    upcomingHours,
                    tempRefreshTournaments,
                    previousFetchBundle,
                    eventRepository
                )
            )
    }

    /**
     * Flattens the bundle into lookups for incremental updates: every quote by composite id, every
     * event by id, and a list of all events with main events before sub-events. Sub-event quotes
     * are inserted after main-event quotes, so on a key clash the sub-event quote is the one kept.
     */
    fun getCompoundUpdateBundle(
        associateEventBundle: AssociateEventBundle
    ): LineCompoundUpdateBundle {
        val allMainEvents = associateEventBundle.tournamentMainEvents.values.flatten()
        val allSubEvents = associateEventBundle.mainEventSubEvents.values.flatten()
        val allQuotes = hashMapOf<CompositeQuoteID, LineQuoteData>().apply {
            // Only the map half of grabQuotesMap is used here; its update list is built and then
            // discarded.
            putAll(allMainEvents.grabQuotesMap().first)
            putAll(allSubEvents.grabQuotesMap().first)
        }
        val allEvents = allMainEvents.associateBy { it.eventId }
        val allSubEventsMap = allSubEvents.associateBy { it.eventId }
        // Map addition keeps the right-hand value, so a sub-event replaces a main event that has
        // the same id in the combined lookup.
        val allEventsAcc = allEvents + allSubEventsMap
        val eventsSequence = allMainEvents + allSubEvents
        return LineCompoundUpdateBundle(allQuotes, allEventsAcc, eventsSequence)
    }

    /**
     * Walks every quote of every subcategory once and skips quotes whose eventId or quoteId is 0.
     * It fills both a map keyed by composite id and a list of updates. The same mutable pair is
     * threaded through the whole fold. A later quote with the same composite id replaces the
     * earlier one in the map, but both stay in the list.
     */
    private fun List<LineEventData>.grabQuotesMap():
        Pair<Map<CompositeQuoteID, LineQuoteData>, List<QuoteUpdate<LineQuoteData>>> =
            fold(
                hashMapOf<CompositeQuoteID, LineQuoteData>() to arrayListOf<QuoteUpdate<LineQuoteData>>()
            ) { pair, event ->
                event.subcategories.forEach { subcategory ->
                    subcategory.quotes.forEach { quote ->
                        if (quote.eventId != 0 && quote.quoteId != 0) {
                            // The update is tagged with the enclosing event's eventId, whereas the
                            // map key below is built from the quote's own fields.
                            pair.second += QuoteUpdate(
                                eventId = event.eventId,
                                quote = quote
                            )
                            pair.first[quote.getCompositeQuoteId()] = quote
                        }
                    }
                }
                return@fold pair
            }

    /**
     * A quote's identity combines event, quote id, param value and flex flag, so the same quote at
     * another param value is a separate key.
     */
    private fun LineQuoteData.getCompositeQuoteId() =
        CompositeQuoteID(
            eventId = eventId,
            quoteId = quoteId,
            quoteParam = paramValue,
            flexParam = isFlexParam
        )

    /**
     * Compares two quote snapshots by composite id. For each quote present in both, it records a
     * param change and a value change as computed by Change.create. Quotes new in the current map
     * get no entry, and quotes missing from it are ignored. For example, a quote priced 1.80
     * before and 1.95 now gets a value change from Change.create(1.80, 1.95).
     */
    fun mapToQuoteChanges(
        prevQuoteMap: Map<CompositeQuoteID, LineQuoteData>,
        currentQuoteMap: Map<CompositeQuoteID, LineQuoteData>
    ): Map<CompositeQuoteID, QuoteChangeVO> {
        val quoteChanges = hashMapOf<CompositeQuoteID, QuoteChangeVO>()
        for ((id, quote) in currentQuoteMap) {
            // With no earlier snapshot of this id there is nothing to compare against, so no
            // change entry is made and mapQuote falls back to NONE on both sides.
            val prevQuote = prevQuoteMap[id] ?: continue
            val paramChanging =
                if (prevQuote.paramValue != null && quote.paramValue != null) {
                    // Both param values must be present to compare them; if either one is null,
                    // the param change is NONE.
                    Change.create(prevQuote.paramValue, quote.paramValue)
                } else {
                    Change.NONE
                }
            val valueChanging = Change.create(prevQuote.value, quote.value)
            // The entry is keyed by the full composite id, while the QuoteChangeVO itself holds
            // only the plain quote id.
            quoteChanges[id] = QuoteChangeVO(id.quoteId, paramChanging, valueChanging)
        }
        return quoteChanges
    }

    /**
     * Returns the ids of tournaments present in the actual list but not in the previous one.
     * Missing data on either side gives an empty set rather than every id. For example, previous
     * {1, 2} and actual {2, 3} give {3}.
     */
    internal fun getNewTournamentIds(
        resPrev: Resource<List<LineTournamentData>>,
        resActual: Resource<List<LineTournamentData>>
    ): Set<Int> {
        // dataOrNull lets a Loading or Error resource that still carries data take part in the
        // comparison.
        val prevTournaments = resPrev.dataOrNull ?: return emptySet()
        val actualTournaments = resActual.dataOrNull ?: return emptySet()

        val prevTournamentIds = prevTournaments.mapTo(hashSetOf()) { it.id }
        val actualTournamentIds = actualTournaments.mapTo(hashSetOf()) { it.id }
        // actualTournamentIds is a fresh set built by mapTo, so removing from it in place leaves
        // both input lists untouched.
        prevTournamentIds.forEach { actualTournamentIds.remove(it) }

        return actualTournamentIds
    }
}
