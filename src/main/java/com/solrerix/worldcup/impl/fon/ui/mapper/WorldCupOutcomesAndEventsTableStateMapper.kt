/*
 * Turns a world cup table load result into the flat list of view objects for one of three tabs:
 * matches, outcomes or special bets. Each public entry point checks the load result and picks the
 * discipline for its tab. It then resolves the selected market, falling back to the discipline's
 * first market, and puts the shared toolbar header from mapHeader in front. Outcomes and special
 * bets are built tournament by tournament through mapTournament, while matches flatten all
 * tournaments into one date-grouped list with team filter chips. All paths end in mapEvents and
 * mapSubEvents, which emit event rows, headers and dividers in display order; the mapper keeps no
 * state between calls, as expansion and selection maps arrive as arguments.
 */
package com.solrerix.worldcup.impl.fon.ui.mapper

import com.solrerix.ui.core.common.ext.asVO
import com.solrerix.ui.core.common.vo.IColorVO
import com.solrerix.ui.core.common.vo.IImageVO
import com.solrerix.ui.core.common.vo.ISizeVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.solrerix.worldcup.api.domain.model.WorldCupTable
import com.solrerix.worldcup.impl.fon.ui.data.TableType
import com.solrerix.worldcup.impl.fon.ui.data.TeamFilterKind
import com.solrerix.worldcup.impl.fon.ui.data.TeamsFilter
import com.solrerix.worldcup.impl.fon.ui.widget.WorldCupOutcomesAndEventsHeaderVO
import com.solrerix.worldcup.impl.fon.ui.widget.WorldCupOutcomesAndEventsPreHeaderVO
import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.api.data.dateformat.IDateFormatFactory
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.api.ui.vo.ProblemStateVO
import com.meldalor.core.commons.ui.widget.toolbarselect.ToolbarSelectItemVO
import com.meldalor.core.commons.ui.widget.toolbarselect.ToolbarSelectVO
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.sportbook.api.event.CompositeMarket
import com.meldalor.core.sportbook.api.event.CompositeMarketID
import com.meldalor.core.sportbook.api.event.Event
import com.meldalor.core.sportbook.api.event.EventTime
import com.meldalor.core.sportbook.api.event.EventType
import com.meldalor.core.sportbook.api.event.MarketHeader
import com.meldalor.core.sportbook.api.event.SubEvent
import com.meldalor.core.sportbook.api.event.TimerDirection
import com.meldalor.core.sportbook.api.event.Tournament
import com.meldalor.core.sportbook.api.logo.ILogoMapper
import com.meldalor.core.uikit.widgets.buttons.MarketVO
import com.meldalor.core.uikit.widgets.divider.DividerVO
import com.meldalor.core.uikit.widgets.selector.OvalFilterVO
import com.meldalor.line.impl.fon.R
import com.meldalor.line.impl.fon.ui.internal.ISportViewModelCommonMapper
import com.meldalor.line.impl.fon.ui.internal.ISportViewModelTableQuoteStateMapper
import com.meldalor.line.impl.fon.ui.vo.LineTournamentVO
import com.meldalor.line.impl.fon.ui.vo.table.LineSpecialTableEventVO
import com.meldalor.line.impl.fon.ui.vo.table.LineSpecialTableGroupEventVO
import com.meldalor.line.impl.fon.ui.vo.table.LineTableComplexTournamentHeaderVO
import com.meldalor.line.impl.fon.ui.vo.table.LineTableEventVO
import com.meldalor.line.impl.fon.ui.vo.table.LineTableSubEventVO
import com.meldalor.line.impl.fon.ui.vo.table.LineTableUpcomingHeaderVO
import com.gojuno.koptional.Optional

import javax.inject.Inject

/**
 * Implements IWorldCupOutcomesAndEventsTableStateMapper. dateFormatFactory formats the date
 * headers and appFeatures switches title strings and row flags, while quote rendering and shared
 * row pieces are delegated to quoteStateMapper and sportCommonMapper.
 */
class WorldCupOutcomesAndEventsTableStateMapper @Inject constructor(
    private val dateFormatFactory: IDateFormatFactory,
    private val appFeatures: IAppFeatures,
    private val logoMapper: ILogoMapper,
    private val quoteStateMapper: ISportViewModelTableQuoteStateMapper,
    private val sportCommonMapper: ISportViewModelCommonMapper,
) : IWorldCupOutcomesAndEventsTableStateMapper {

    /**
     * Builds the outcomes tab. expandedTournaments is keyed by tournament ID, and a missing entry
     * counts as expanded (see mapTournament). expandedEvents is keyed by tournament ID, then event
     * ID. selectedSpecialMarketsByTournamentId holds a per-tournament special market choice.
     */
    override fun mapOutcomesTableState(
        worldCupTableInstance: FallibleInstance<WorldCupTable>,
        selectedMarketIdOpt: Optional<CompositeMarketID>,
        selectedSpecialMarketsByTournamentId: Map<Int, CompositeMarketID>,
        expandedTournaments: Map<Int, Boolean>,
        expandedEvents: Map<Int, Map<Int, Boolean>>
    ): List<IViewObject> {
        // An Error result yields a single problem row. A Success with no outcomes discipline or
        // with no tournaments yields an empty list, with no header at all.
        when (worldCupTableInstance) {
            is FallibleInstance.Error -> {
                return listOf(
                    ProblemStateVO(
                        title = IStringVO.Resource(R.string.events_empty)
                    )
                )
            }
            is FallibleInstance.Success -> {
                val discipline = worldCupTableInstance.instance.outcomesDiscipline
                // Events in each tournament are re-sorted by start time, with ties broken by event
                // ID, and compareBy puts events with a null start time first. The selected market
                // is looked up in the tournament's special markets when it has any, else in the
                // discipline markets, so it is null for a tournament whose special markets lack
                // the selected ID.
                return if (discipline != null && discipline.tournaments.isNotEmpty()) {
                    // An explicit selection wins, otherwise the discipline's first market is used,
                    // or null when the discipline has no markets. The ID is not checked against
                    // the list, so an ID that is no longer offered simply matches no market below.
                    val selectedMarketID: CompositeMarketID? = selectedMarketIdOpt.toNullable()
                        ?: discipline.markets.firstOrNull()?.compositeMarketID

                    // Markets with quote titles are dropped from the header first, then the size
                    // check applies: three markets with one titled leave two chips, while two
                    // markets with one titled leave none.
                    mapHeader(
                        worldCupTable = worldCupTableInstance.instance,
                        selectedTableType = TableType.OUTCOMES,
                        teamFilters = emptyList(),
                        // dont show top markets when there is only one
                        markets = discipline.markets.filter { !it.hasQuoteTitles }
                            .takeIf { it.size > 1 }.orEmpty(),
                        selectedMarketID = selectedMarketID
                    ) + discipline.tournaments.map { tournament ->
                        mapTournament(
                            tableType = TableType.OUTCOMES,
                            tournament = tournament.copy(events = tournament.events.sortedWith(
                                compareBy(
                                    { it.eventTime.startTimeTimestampMillis },
                                    { it.eventID }
                                )
                            )),
                            disciplineMarkets = discipline.markets,
                            selectedMarket = tournament.specialMarkets.ifEmpty { discipline.markets }
                                .find { it.compositeMarketID == selectedMarketID },
                            selectedSpecialMarketsByTournamentId = selectedSpecialMarketsByTournamentId,
                            expandedTournaments = expandedTournaments,
                            expandedEvents = expandedEvents
                        )
                    }.flatten()
                } else {
                    emptyList()
                }
            }
        }
    }

    /**
     * Builds the matches tab: one date-ordered list across all tournaments, narrowed by the
     * selected team chip. Unlike the other two tabs, its Error row uses the temporarily
     * unavailable text.
     */
    override fun mapEventsTableState(
        worldCupTableInstance: FallibleInstance<WorldCupTable>,
        selectedMarketIdOpt: Optional<CompositeMarketID>,
        selectedTeamFilter: TeamsFilter,
        expandedEvents: Map<Int, Map<Int, Boolean>>
    ): List<IViewObject> {
        when (worldCupTableInstance) {
            is FallibleInstance.Error -> {
                return listOf(
                    ProblemStateVO(
                        title = IStringVO.Resource(R.string.err_temporarily_unavailable)
                    )
                )
            }
            is FallibleInstance.Success -> {
                val discipline = worldCupTableInstance.instance.tournamentDiscipline
                // sortedBy is stable, so events with equal start times keep their tournament
                // order. Events with a null start time sort first and get no date header in
                // mapEvents.
                return if (discipline != null && discipline.tournaments.isNotEmpty()) {
                    // only events whose teams are all known
                    val events = discipline.tournaments
                        .flatMap { tournament -> tournament.events }
                        .filter { event ->
                            when (val eventType = event.eventType) {
                                is EventType.FullTeamEvent ->
                                    eventType.team1Id != 0 && eventType.team2Id != 0
                                is EventType.SingleTeamEvent -> eventType.teamID != 0
                            }
                        }
                        .sortedBy { event -> event.eventTime.startTimeTimestampMillis }

                    // The per-tournament expansion maps are merged into one map keyed by event ID,
                    // because this list is not split by tournament. If two tournaments share an
                    // event ID, the later tournament's entry wins. Inside the builder the name
                    // still refers to the parameter, since the new local is not in scope in its
                    // own initializer.
                    val expandedEvents = buildMap {
                        discipline.tournaments.forEach { tournament ->
                            putAll(expandedEvents[tournament.tournamentID].orEmpty())
                        }
                    }
                    // Same fallback as the outcomes tab: the explicit ID, else the first
                    // discipline market.
                    val selectedMarketID: CompositeMarketID? = selectedMarketIdOpt.toNullable()
                        ?: discipline.markets.firstOrNull()?.compositeMarketID
                    val selectedMarket = discipline.markets.find {
                        it.compositeMarketID == selectedMarketID
                    }

                    // Header markets here are every market without quote titles, with no minimum
                    // count. Team chips are built from all known-team events before the team
                    // filter is applied, so the chip row stays complete while one team is
                    // selected; only the rows below pass through selectedTeamFilter.filter. A null
                    // specialTableName and a false hasSpecialMarkets send every event through the
                    // date-grouped branch of mapEvents.
                    return mapHeader(
                        worldCupTable = worldCupTableInstance.instance,
                        selectedTableType = TableType.MATCHES,
                        teamFilters = mapTeamFilters(
                            events = events,
                            selectedTeamFilter = selectedTeamFilter.teamFilterKind
                        ),
                        markets = discipline.markets.filter { !it.hasQuoteTitles },
                        selectedMarketID = selectedMarketID
                    ) + mapEvents(
                        tableType = TableType.MATCHES,
                        events = events.filter(selectedTeamFilter.filter),
                        selectedMarketID = selectedMarketID,
                        selectedMarketHeaders = selectedMarket?.marketHeaders,
                        specialTableName = null,
                        hasSpecialMarkets = false,
                        expandedEvents = expandedEvents
                    )
                } else {
                    emptyList()
                }
            }
        }
    }

    /**
     * Builds the special bets tab with the same shape as the outcomes tab. Here, though, events
     * keep the order they arrive in, and a single selected market, looked up only in the
     * discipline markets, is passed to every tournament.
     */
    override fun mapSpecialBetsTableState(
        worldCupTableInstance: FallibleInstance<WorldCupTable>,
        selectedMarketIdOpt: Optional<CompositeMarketID>,
        selectedSpecialMarketsByTournamentId: Map<Int, CompositeMarketID>,
        expandedTournaments: Map<Int, Boolean>,
        expandedEvents: Map<Int, Map<Int, Boolean>>
    ): List<IViewObject> {
        when (worldCupTableInstance) {
            is FallibleInstance.Error -> {
                return listOf(
                    ProblemStateVO(
                        title = IStringVO.Resource(R.string.events_empty)
                    )
                )
            }
            is FallibleInstance.Success -> {
                val discipline = worldCupTableInstance.instance.specialBetsDiscipline
                return if (discipline != null && discipline.tournaments.isNotEmpty()) {
                    val selectedMarketID: CompositeMarketID? = selectedMarketIdOpt.toNullable()
                        ?: discipline.markets.firstOrNull()?.compositeMarketID
                    // Null when no discipline market matches. mapTournament uses this only for
                    // tournaments without a resolvable special market of their own.
                    val selectedMarket = discipline.markets.find {
                        it.compositeMarketID == selectedMarketID
                    }
                    mapHeader(
                        worldCupTable = worldCupTableInstance.instance,
                        selectedTableType = TableType.SPECIAL_BETS,
                        teamFilters = emptyList(),
                        // dont show top markets when there is only one
                        markets = discipline.markets.filter { !it.hasQuoteTitles }
                            .takeIf { it.size > 1 }.orEmpty(),
                        selectedMarketID = selectedMarketID
                    ) + discipline.tournaments.map { tournament ->
                        mapTournament(
                            tableType = TableType.SPECIAL_BETS,
                            tournament = tournament,
                            disciplineMarkets = discipline.markets,
                            selectedMarket = selectedMarket,
                            selectedSpecialMarketsByTournamentId = selectedSpecialMarketsByTournamentId,
                            expandedTournaments = expandedTournaments,
                            expandedEvents = expandedEvents
                        )
                    }.flatten()
                } else {
                    emptyList()
                }
            }
        }
    }

    /**
     * Builds the two top rows shared by all tabs: a pre-header, then a header holding the tab
     * selector, the team chips and the market chips. Tab item IDs are TableType names, so
     * selectedItemId matches the item for the tab being built.
     */
    private fun mapHeader(
        worldCupTable: WorldCupTable,
        selectedTableType: TableType,
        teamFilters: List<IViewObject>,
        markets: List<CompositeMarket>,
        selectedMarketID: CompositeMarketID?
    ): List<IViewObject> {
        // The matches tab is always offered, even when the tournament discipline is empty. The V2
        // flag only swaps the title string.
        val items = mutableListOf(
            ToolbarSelectItemVO(
                id = TableType.MATCHES.name,
                title = if (appFeatures.useBettingTermsV2)
                    IStringVO.Resource(R.string.worldcup_section_events_2)
                else
                    IStringVO.Resource(R.string.worldcup_section_events)
            )
        )
        val discipline1 = worldCupTable.outcomesDiscipline
        // The outcomes and special bets tabs appear only when their discipline has at least one
        // tournament, which is the same condition under which their state methods return content.
        // Item order is always matches, outcomes, special bets.
        if (discipline1 != null && discipline1.tournaments.isNotEmpty()) {
            items.add(
                ToolbarSelectItemVO(
                    id = TableType.OUTCOMES.name,
                    title = if (appFeatures.useBettingTermsV2)
                        IStringVO.Resource(R.string.worldcup_section_outcomes_2)
                    else
                        IStringVO.Resource(R.string.worldcup_section_outcomes)
                )
            )
        }
        val discipline2 = worldCupTable.specialBetsDiscipline
        if (discipline2 != null && discipline2.tournaments.isNotEmpty()) {
            items.add(
                ToolbarSelectItemVO(
                    id = TableType.SPECIAL_BETS.name,
                    title = if (appFeatures.useBettingTermsV2)
                        IStringVO.Resource(R.string.worldcup_section_special_bets_2)
                    else
                        IStringVO.Resource(R.string.worldcup_section_special_bets)
                )
            )
        }
        // A market chip is marked selected when its ID equals selectedMarketID, so with a null ID
        // no chip is selected.
        return listOf(
            WorldCupOutcomesAndEventsPreHeaderVO(),
            WorldCupOutcomesAndEventsHeaderVO(
                toolbarSelectVO = ToolbarSelectVO(
                    items = items,
                    selectedItemId = selectedTableType.name
                ),
                teamFilters = teamFilters,
                markets = markets.map { MarketVO(it.compositeMarketID, it.name.asVO(), it.compositeMarketID == selectedMarketID) },
            ),
        )
    }

    /**
     * Builds the chip row: an All chip, then one chip per distinct team sorted by name, separated
     * by 8dp vertical dividers. For example, events A–B and B–C give All, divider, A, divider, B,
     * divider, C. With no events the result is empty, so not even the All chip is shown.
     */
    private fun mapTeamFilters(
        events: List<Event>,
        selectedTeamFilter: TeamFilterKind
    ): List<IViewObject> {
        // Both sides of every event are collected. For a single-team event both calls return the
        // same team, and distinctBy on team ID keeps the first entry, so each team appears once.
        val firstTeams = events.map { event -> event.toTeamInfo(true) }
        val secondTeams = events.map { event -> event.toTeamInfo(false) }
        // sortedBy puts teams with a null name first. Such teams are skipped below but still count
        // for the index checks.
        val teams = (firstTeams + secondTeams)
            .distinctBy { team -> team.teamID }
            .sortedBy { team -> team.teamName }

        return buildList {
            teams.forEachIndexed { index, team ->
                val (teamId, teamName, teamLogo) = team
                // The All chip and its divider are emitted while handling the first team, so they
                // exist only when at least one team exists, and they always come before any team
                // chip.
                if (index == 0) {
                    // The simple class name of TeamFilterKind.All serves as the All chip's ID and
                    // as part of the divider IDs.
                    val allId = TeamFilterKind.All.javaClass.simpleName
                    add(
                        OvalFilterVO(
                            id = allId,
                            filterType = TeamFilterKind.All,
                            name = IStringVO.Resource(R.string.worldcup_section_events_teams_filter_all),
                            icon = null,
                            isSelected = selectedTeamFilter is TeamFilterKind.All
                        )
                    )
                    add(
                        DividerVO.Vertical(
                            id = "divider_$allId",
                            width = ISizeVO.Dip(8)
                        )
                    )
                }
                // Teams without an ID or a name get no chip. The labelled return only skips this
                // iteration.
                if (teamId == null || teamName == null) return@forEachIndexed
                val teamIdStr = teamId.toString()
                // Selection is matched by team ID, so a ByTeam filter for a team absent from this
                // list leaves every chip unselected, the All chip included.
                add(OvalFilterVO(
                    id = teamIdStr,
                    filterType = TeamFilterKind.ByTeam(teamID = teamId),
                    name = teamName.asVO(),
                    icon = teamLogo,
                    isSelected = selectedTeamFilter is TeamFilterKind.ByTeam && selectedTeamFilter.teamID == teamId
                ))
                // No divider follows the last team in the sorted list.
                if (index != teams.lastIndex) {
                    add(
                        DividerVO.Vertical(
                            id = "divider_${TeamFilterKind.All.javaClass.simpleName}",
                            width = ISizeVO.Dip(8)
                        )
                    )
                }
            }
        }
    }

    /**
     * Emits one tournament header and, when the tournament is expanded, its events. The header's
     * market chips and the market used for quotes come from the tournament's special markets when
     * present, otherwise from the tab-wide selection.
     */
    private fun mapTournament(
        tableType: TableType,
        tournament: Tournament,
        disciplineMarkets: List<CompositeMarket>,
        selectedMarket: CompositeMarket?,
        selectedSpecialMarketsByTournamentId: Map<Int, CompositeMarketID>,
        expandedTournaments: Map<Int, Boolean>,
        expandedEvents: Map<Int, Map<Int, Boolean>>
    ): List<IViewObject> {
        // The per-tournament choice comes first, then the tournament's first special market; the
        // result is null when the tournament has neither. The lookup below searches only special
        // markets, so a non-special ID stored in the map resolves to null.
        val selectedMyExpandedMarketID = selectedSpecialMarketsByTournamentId[tournament.tournamentID]
            ?: tournament.specialMarkets.firstOrNull()?.compositeMarketID
        val selectedMyExpandedMarket = tournament.specialMarkets.find {
            it.compositeMarketID == selectedMyExpandedMarketID
        }
        // Tournaments missing from the map start expanded.
        val isExpanded = expandedTournaments[tournament.tournamentID] ?: true

        return buildList {
            // isDividerVisible and isWhite are both the inverse of isExpanded, so only collapsed
            // headers show them.
            add(
                LineTableComplexTournamentHeaderVO(
                    tournament = LineTournamentVO(
                        tournamentID = tournament.tournamentID,
                        tournamentName = tournament.tournamentName.asVO(),
                        countryFlag = tournament.countryFlag?.logoSuggestedUrl?.let { IImageVO.Url(it) },
                        isExpanded = isExpanded,
                        isInProgress = false,
                        isClickable = true,
                        isDividerVisible = !isExpanded,
                        isWhite = !isExpanded,
                        isSingleLine = appFeatures.tournamentTitleInSingleLine,
                        eventsCount = tournament.rootEventsCount,
                    ),
                    markets = tournament.specialMarkets.takeIf { it.isNotEmpty() }?.map {
                        // Special markets become chips, each marked against the per-tournament
                        // selection.
                        MarketVO(it.compositeMarketID, it.name.asVO(), it.compositeMarketID == selectedMyExpandedMarketID)
                    } ?: disciplineMarkets.takeIf { it.size == 1 }?.map {
                        // Without special markets, discipline markets appear here only when there
                        // is exactly one of them; with more, markets is null. Their selected flag
                        // still compares against selectedMyExpandedMarketID, which is null unless
                        // the map holds an entry for this tournament.
                        MarketVO(it.compositeMarketID, it.name.asVO(), it.compositeMarketID == selectedMyExpandedMarketID)
                    }
                )
            )
            // A collapsed tournament contributes only its header row. The tournament's special
            // market takes precedence over the tab selection for both the ID and the column
            // headers. hasSpecialMarkets routes rows to the special layout in mapEvents, and event
            // expansion is read from this tournament's map only.
            if (isExpanded) {
                addAll(
                    mapEvents(
                        tableType = tableType,
                        events = tournament.events,
                        selectedMarketID = selectedMyExpandedMarket?.compositeMarketID ?: selectedMarket?.compositeMarketID,
                        selectedMarketHeaders = selectedMyExpandedMarket?.marketHeaders ?: selectedMarket?.marketHeaders,
                        specialTableName = null,
                        hasSpecialMarkets = tournament.specialMarkets.isNotEmpty(),
                        expandedEvents = expandedEvents[tournament.tournamentID].orEmpty()
                    )
                )
            }
        }
    }

    /**
     * Turns an ordered event list into rows. With hasSpecialMarkets, each event becomes a special
     * row, with a single header on top and group titles between groups. Otherwise each event
     * becomes a full event row, preceded by a date header whenever the start time changes. Either
     * way, a divider closes each event, and expanded events also get their sub-event rows.
     */
    private fun mapEvents(
        tableType: TableType,
        events: List<Event>,
        selectedMarketID: CompositeMarketID?,
        selectedMarketHeaders: List<MarketHeader>?,
        specialTableName: String?,
        hasSpecialMarkets: Boolean,
        expandedEvents: Map<Int, Boolean>
    ): List<IViewObject> {
        // Holds the start time of the last date header emitted. A header is added only when an
        // event's time differs from it, so input must be ordered by start time for headers to
        // group. For example, times 10:00, 10:00, 12:00 give header, event, event, header, event,
        // while 10:00, 12:00, 10:00 give three headers.
        var appendedHeaderTimestamp = 0L

        return buildList {
            events.forEachIndexed { index, event ->
                val hasSubEvents = event.subEvents.isNotEmpty()
                val isQuotesEmpty = event.quotesByMarketID.isEmpty()
                // The expansion decision is delegated, given this event, the expansion map and
                // whether the event has any quotes.
                val isEventExpanded = sportCommonMapper.isEventExpanded(
                    event,
                    expandedEvents,
                    isQuotesEmpty
                )
                val eventTime = event.eventTime
                val startTimeTimestampMillis = eventTime.startTimeTimestampMillis
                if (hasSpecialMarkets) {
                    // In the special layout only the first event emits a header. Its title is
                    // specialTableName when given, else the first event's date and time, else an
                    // empty name; every caller in this class passes null, so the date path
                    // applies. Headers stick only on the matches tab.
                    if (index == 0) {
                        add(
                            LineTableUpcomingHeaderVO(
                                id = "table_upcoming_header_${specialTableName}_${event.eventID}_${event.rootEventID}",
                                name = if (specialTableName != null) {
                                    LineTableUpcomingHeaderVO.HeaderName.Title(specialTableName.uppercase().asVO())
                                } else {
                                    if (startTimeTimestampMillis != null) {
                                        // The date text is built lazily from a context: the verbal
                                        // date without year and the time-only format are put into
                                        // line_date_time, then uppercased.
                                        LineTableUpcomingHeaderVO.HeaderName.Date(
                                            IStringVO.Callback { context ->
                                                context.getString(
                                                    R.string.line_date_time,
                                                    dateFormatFactory.dateWithoutYearVerbal
                                                        .formatToVO(startTimeTimestampMillis)
                                                        .get(context),
                                                    dateFormatFactory.timeOnly.format(
                                                        startTimeTimestampMillis
                                                    )
                                                )
                                                    .uppercase()
                                            }
                                        )
                                    } else {
                                        LineTableUpcomingHeaderVO.HeaderName.Empty
                                    }
                                },
                                tournamentId = event.metaInfo.tournamentID,
                                headers = selectedMarketHeaders?.map { it.shortName.uppercase().asVO() },
                                isStickyHeader = tableType == TableType.MATCHES
                            )
                        )
                    }
                    val specialGroupName = event.specialGroupName
                    val previousEventGroupName = events.getOrNull(index - 1)?.specialGroupName
                    // A group title and a 1dp divider are inserted when a group name is present
                    // and differs from the previous event's, so consecutive events of one group
                    // share one title. A group that returns after another group gets a new title,
                    // and events without a group name get none.
                    if (specialGroupName != null && previousEventGroupName != specialGroupName) {
                        add(
                            LineSpecialTableGroupEventVO(
                                id = "special_table_group_${event.eventKindID}_${event.eventID}",
                                name = specialGroupName.asVO()
                            )
                        )
                        add(
                            DividerVO.Horizontal(
                                id = "divider_special_table_group_${event.eventKindID}_${event.eventID}",
                                height = ISizeVO.Dip(1),
                                backgroundColor = IColorVO.Attribute(R.attr.color_bg_grey_500_20),
                            )
                        )
                    }
                    // For quotes, only the first market ID of the selected composite market is
                    // looked up, because firstOrNull comes after map. The first quote data there
                    // with non-empty quotes is taken, capped at three quotes, and missing data
                    // yields an empty list. mapSubEvents, by contrast, searches all market IDs.
                    add(
                        LineSpecialTableEventVO(
                            id = "special_table_event_${event.eventID}_${event.rootEventID}_${event.metaInfo.tournamentID}",
                            name = event.eventType.eventName,
                            countryFlag = when (val eventType = event.eventType) {
                                is EventType.FullTeamEvent -> null
                                is EventType.SingleTeamEvent -> eventType.teamCountryFlag?.logoSuggestedUrl?.let { IImageVO.Url(it) }
                            },
                            namePrefix = event.eventType.namePrefix,
                            quoteState = quoteStateMapper.mapQuoteState(
                                marketHeaders = selectedMarketHeaders ?: emptyList(),
                                quotes = selectedMarketID?.marketIds
                                    ?.map { marketId -> event.quotesByMarketID[marketId] }
                                    ?.firstOrNull()
                                    ?.firstOrNull { quoteData -> !quoteData.quotes.isNullOrEmpty() }
                                    ?.quotes
                                    ?.take(3)
                                    .orEmpty(),
                                hasSpecialMarkets = hasSpecialMarkets,
                                hasAnyQuote = event.hasAnyQuote,
                                isNotMatch = event.eventType.isNotMatch,
                                allQuotesCount = event.allQuotesCount,
                                isQuotesCountWidgetNeeded = false,
                                isEventBlocked = event.isBlocked
                            )
                        )
                    )
                } else {
                    // A null start time never produces a header and leaves appendedHeaderTimestamp
                    // unchanged.
                    if (startTimeTimestampMillis != null && appendedHeaderTimestamp != startTimeTimestampMillis) {
                        add(
                            LineTableUpcomingHeaderVO(
                                id = "table_upcoming_header_${startTimeTimestampMillis}_${event.eventID}_${event.rootEventID}",
                                name = LineTableUpcomingHeaderVO.HeaderName.Date(
                                    IStringVO.Callback { context ->
                                        context.getString(
                                            R.string.line_date_time,
                                            dateFormatFactory.dateWithoutYearVerbal
                                                .formatToVO(startTimeTimestampMillis).get(context),
                                            dateFormatFactory.timeOnly
                                                .format(startTimeTimestampMillis)
                                        )
                                            .uppercase()
                                    }
                                ),
                                tournamentId = event.metaInfo.tournamentID,
                                headers = selectedMarketHeaders?.map { it.shortName.uppercase().asVO() },
                                isStickyHeader = tableType == TableType.MATCHES
                            )
                        )
                        appendedHeaderTimestamp = startTimeTimestampMillis
                    }
                    // The score is also passed to the score-change mapper below, so it is computed
                    // once.
                    val score = sportCommonMapper.mapScore(event = event)
                    // Match center and video need a live event whose time is neither NotStarted
                    // nor Finished, while audio needs only the stream. Statistics also need the
                    // feature flag, and match of the day is dropped for live events. Paused means
                    // live with a WithTimer time whose direction is PAUSE, and the score comment
                    // is blanked for live events of discipline ID 1.
                    add(
                        LineTableEventVO(
                            id = "table_event_${event.eventID}_${event.rootEventID}",
                            disciplineId = event.metaInfo.disciplineID,
                            tournamentID = event.metaInfo.tournamentID,
                            eventId = event.eventID,
                            teamNames = sportCommonMapper.mapTeamNames(eventType = event.eventType),
                            eventScore = score,
                            eventTime = sportCommonMapper.mapEventTime(eventTime = eventTime, isLiveEvent = event.isLive),
                            namePrefix = event.eventType.namePrefix,
                            isBlocked = event.isBlocked,
                            isMatchCenterExist = event.isLive && event.translationInfo.hasMatchCenterStream && eventTime !is EventTime.NotStarted && eventTime !is EventTime.Finished,
                            isTranslationExist = event.isLive && event.translationInfo.hasVideoStream && eventTime !is EventTime.NotStarted && eventTime !is EventTime.Finished,
                            isAudioTranslationExist = event.translationInfo.hasAudioStream,
                            hasStatistics = appFeatures.eventStatistics.isEnabled && event.hasStatistics,
                            isMatchOfTheDay = event.isMatchOfTheDay && !event.isLive,
                            serving = when (val eventType = event.eventType) {
                                is EventType.FullTeamEvent -> eventType.servingTeam
                                is EventType.SingleTeamEvent -> null
                            },
                            isSubscribed = event.isInFavorite,
                            isPaused = event.isLive && eventTime is EventTime.Live.WithTimer &&
                                eventTime.timerDirection == TimerDirection.PAUSE,
                            quoteState = quoteStateMapper.mapQuoteState(
                                marketHeaders = selectedMarketHeaders ?: emptyList(),
                                quotes = selectedMarketID?.marketIds
                                    ?.map { marketId -> event.quotesByMarketID[marketId] }
                                    ?.firstOrNull()
                                    ?.firstOrNull { quoteData -> !quoteData.quotes.isNullOrEmpty() }
                                    ?.quotes
                                    ?.take(3)
                                    .orEmpty(),
                                hasSpecialMarkets = false,
                                hasAnyQuote = event.hasAnyQuote,
                                isNotMatch = event.eventType.isNotMatch,
                                allQuotesCount = event.allQuotesCount,
                                isQuotesCountWidgetNeeded = false,
                                isEventBlocked = event.isBlocked
                            ),
                            isExpandable = hasSubEvents,
                            isExpanded = isEventExpanded,
                            isNotMatch = event.eventType.isNotMatch,
                            extraEventTitle = event.eventScores?.scoresTitle,
                            eventPenaltyVO = sportCommonMapper.mapEventPenalty(event),
                            eventScoreChangeVO = sportCommonMapper.mapEventScoreChange(event, score),
                            scoreComment = event.eventScores?.scoreComment.takeUnless { event.metaInfo.disciplineID == 1 && event.isLive }.orEmpty(),
                            extraEventComment = sportCommonMapper.mapExtraEventComment(event = event),
                            previousMatchScoreComment = event.eventScores?.previousMatchScoreComment.orEmpty(),
                            additionalInfoComment = event.comment.orEmpty(),
                            extraTime = if (eventTime is EventTime.Live) eventTime.extraTime else null,
                            timeout = if (eventTime is EventTime.Live) eventTime.timeout else null,
                            period = event.eventType.periodComment,
                            lineType = event.lineType,
                        )
                    )
                }

                // An expanded event gets a divider, its sub-event rows, then a closing divider;
                // with three or more sub-events, a divider and a collapse button come before the
                // closing divider. A collapsed event gets only the closing divider, whose ID also
                // includes rootEventID, unlike the expanded one.
                if (isEventExpanded) {
                    add(
                        DividerVO.Horizontal(
                            id = "divider_sub_event_of_event_${event.eventID}_${event.rootEventID}",
                            height = ISizeVO.Dip(1),
                            backgroundColor = IColorVO.Attribute(R.attr.color_bg_grey_500_20)
                        )
                    )
                    addAll(
                        mapSubEvents(
                            subEvents = event.subEvents,
                            isNotMatch = event.eventType.isNotMatch,
                            selectedMarketID = selectedMarketID,
                            selectedMarketHeaders = selectedMarketHeaders
                        )
                    )
                    // Events with fewer than three sub-events get no collapse button.
                    if (event.subEvents.size >= 3) {
                        add(
                            DividerVO.Horizontal(
                                id = "divider_of_sub_event_collapse_button_${event.eventID}",
                                height = ISizeVO.Dip(1),
                                backgroundColor = IColorVO.Attribute(R.attr.color_bg_grey_500_20)
                            )
                        )
                        add(
                            sportCommonMapper.createCollapseButton(
                                eventID = event.eventID,
                                tournamentID = event.metaInfo.tournamentID,
                                isEventExpanded = isEventExpanded,
                            )
                        )
                    }
                    add(
                        DividerVO.Horizontal(
                            id = "divider_of_event_${event.eventID}",
                            height = ISizeVO.Dip(1),
                            backgroundColor = IColorVO.Attribute(R.attr.color_bg_grey_500_20)
                        )
                    )
                } else {
                    add(
                        DividerVO.Horizontal(
                            id = "divider_of_event_${event.eventID}_${event.rootEventID}",
                            height = ISizeVO.Dip(1),
                            backgroundColor = IColorVO.Attribute(R.attr.color_bg_grey_500_20)
                        )
                    )
                }
            }
        }
    }

    /**
     * Renders the rows inside an expanded event, with inset dividers between rows but none after
     * the last row.
     */
    private fun mapSubEvents(
        subEvents: List<SubEvent>,
        isNotMatch: Boolean,
        selectedMarketID: CompositeMarketID?,
        selectedMarketHeaders: List<MarketHeader>?
    ): List<IViewObject> {
        return buildList {
            // Quotes here are flattened across every market ID of the selected market, then the
            // first quote data with non-empty quotes is taken, capped at three quotes. A null
            // selectedMarketID gives an empty list.
            subEvents.forEachIndexed { index, subEvent ->
                add(
                    LineTableSubEventVO(
                        id = "table_sub_event_" + subEvent.subEventID,
                        eventKindId = subEvent.eventKind,
                        subEventId = subEvent.subEventID,
                        eventId = subEvent.rootEventID,
                        name = subEvent.eventName.asVO(),
                        score = if (subEvent.isLive) {
                            // A score shows only for live sub-events. It is null when no score is
                            // required and none is given. When both special scores are non-empty
                            // they are joined as "a : b", so "2" and "1" give "2 : 1"; otherwise
                            // the plain score is shown, which may itself be null.
                            if (subEvent.isScoreNotRequired && subEvent.score == null) {
                                null
                            } else {
                                if (subEvent.team1SpecialScore.isNullOrEmpty().not() && subEvent.team2SpecialScore.isNullOrEmpty().not()) {
                                    "${subEvent.team1SpecialScore} : ${subEvent.team2SpecialScore}".asVO()
                                } else {
                                    subEvent.score?.asVO()
                                }
                            }
                        } else {
                            null
                        },
                        quoteState = quoteStateMapper.mapQuoteState(
                            marketHeaders = selectedMarketHeaders ?: emptyList(),
                            quotes = selectedMarketID?.marketIds
                                ?.map { marketId -> subEvent.quotesByMarketID[marketId] ?: emptyList() }
                                ?.flatten()
                                ?.firstOrNull { quoteData -> !quoteData.quotes.isNullOrEmpty() }
                                ?.quotes
                                ?.take(3)
                                .orEmpty(),
                            hasSpecialMarkets = false,
                            hasAnyQuote = subEvent.hasAnyQuote,
                            isNotMatch = isNotMatch,
                            allQuotesCount = subEvent.allQuotesCount,
                            isQuotesCountWidgetNeeded = false,
                            isEventBlocked = subEvent.isBlocked
                        ),
                        subEventKindIds = subEvent.subEventKindIds,
                        comment = subEvent.comment?.asVO(),
                        isClickable = !isNotMatch,
                    )
                )
                // A single sub-event gets no divider, and N sub-events get N−1 dividers, each
                // inset 24dp.
                if (subEvents.size > 1 && index != subEvents.lastIndex) {
                    add(
                        DividerVO.Horizontal(
                            id = "divider_of_sub_event_${subEvent.subEventID}",
                            height = ISizeVO.Dip(1),
                            paddingStart = ISizeVO.Dip(24),
                            backgroundColor = IColorVO.Attribute(R.attr.color_bg_grey_500_05),
                            dividerColor = IColorVO.Attribute(R.attr.color_bg_grey_500_20),
                        )
                    )
                }
            }
        }
    }

    /**
     * Gives one side of an event as team info for the chip row. For a full team event, isFirstTeam
     * picks team 1 or team 2 with its country flag. For a single-team event the flag is ignored:
     * the event name serves as team name, and the logo is the country flag URL, else the medium
     * team logo.
     */
    private fun Event.toTeamInfo(isFirstTeam: Boolean): TeamInfo {
        return when (val eventType = this.eventType) {
            is EventType.FullTeamEvent -> if (isFirstTeam) TeamInfo(
                teamID = eventType.team1Id,
                teamName = eventType.team1Name,
                teamLogo = eventType.team1CountryFlag
                    ?.logoSuggestedUrl
                    ?.let { IImageVO.Url(url = it) },
            ) else TeamInfo(
                teamID = eventType.team2Id,
                teamName = eventType.team2Name,
                teamLogo = eventType.team2CountryFlag
                    ?.logoSuggestedUrl
                    ?.let { IImageVO.Url(url = it) },
            )
            is EventType.SingleTeamEvent -> TeamInfo(
                teamID = eventType.teamID,
                teamName = eventType.eventName,
                teamLogo = eventType.teamCountryFlag
                    ?.logoSuggestedUrl
                    ?.let { IImageVO.Url(url = it) }
                    ?: eventType.teamLogo
                        ?.logoMedium
                        ?.let { IImageVO.Url(url = it) },
            )
        }
    }

    /**
     * Holds the values destructured in mapTeamFilters, in this order. Every field is nullable, and
     * an entry with a null ID or name gets no chip.
     */
    data class TeamInfo(
        val teamID: Int?,
        val teamName: String?,
        val teamLogo: IImageVO?,
    )
}
