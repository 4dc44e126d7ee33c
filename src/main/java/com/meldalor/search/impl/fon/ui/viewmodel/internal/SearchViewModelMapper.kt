/*
 * Turns search responses and cached recent events into the flat list of view objects shown on the
 * search screen. One path builds the pre-search screen from recent queries and recent events. The
 * other takes a SearchDTO and splits it with extractStateByDiscipline into upcoming and live
 * events and tournaments, held in TournamentsState. It then picks an available target tab and
 * renders that tab's rows through mapToEvent and mapToQuoteGroup. Each non-empty search also
 * builds a SearchCompoundUpdateBundle of quotes, events and scores, and the caller passes the
 * previous one back as prevBundle so quote and score changes can be diffed. Row ids come from
 * counters, event ids, tournament ids and the query, so mapping the same input twice gives the
 * same ids.
 */
package com.meldalor.search.impl.fon.ui.viewmodel.internal

import com.solrerix.ui.core.common.ext.asVO
import com.solrerix.ui.core.common.vo.IColorVO
import com.solrerix.ui.core.common.vo.IImageVO
import com.solrerix.ui.core.common.vo.ISizeVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.solrerix.ui.core.common.vo.emptyStringVO
import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.api.data.Resource
import com.meldalor.core.api.data.dateformat.IDateFormatFactory
import com.meldalor.core.api.domain.CompositeQuoteID
import com.meldalor.core.api.domain.QuoteChange
import com.meldalor.core.api.domain.quote.QuoteState
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.api.ui.vo.ProblemStateVO
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.impl.fon.ext.toProblemStateVO
import com.meldalor.core.sportbook.api.event.EventPrefetchInfo
import com.meldalor.core.sportbook.api.event.ExtraEventType
import com.meldalor.core.sportbook.api.event.LineEventData
import com.meldalor.core.sportbook.api.event.LineType
import com.meldalor.core.sportbook.api.event.StatisticsType
import com.meldalor.core.sportbook.api.event.TranslationInfo
import com.meldalor.core.sportbook.api.logo.IFlagsRepository
import com.meldalor.core.sportbook.api.logo.ILogoMapper
import com.meldalor.core.sportbook.api.logo.data.FullTeamLogos
import com.meldalor.core.sportbook.api.logo.data.TeamLogo
import com.meldalor.core.sportbook.api.quote.domain.LineQuoteData
import com.meldalor.core.sportbook.api.scorechange.CompositeScoreInfo
import com.meldalor.core.sportbook.api.scorechange.ScoreInfo
import com.meldalor.core.sportbook.api.timer.data.EventTimeState
import com.meldalor.core.sportbook.api.timer.data.LiveTimer
import com.meldalor.core.sportbook.commons.event.EventUtils
import com.meldalor.core.sportbook.commons.network.linemobile.dto.ExtraEventDTO
import com.meldalor.core.sportbook.commons.network.linemobile.dto.ScoreDTO
import com.meldalor.core.sportbook.commons.network.linemobile.dto.line.LineEventDTO
import com.meldalor.core.sportbook.commons.ui.mapper.QuoteChangesMapper
import com.meldalor.core.sportbook.commons.ui.mapper.ScoreChangeMapper
import com.meldalor.core.sportbook.commons.ui.mapper.quotegroup.QuoteGroupMapperDtoToDomain
import com.meldalor.core.sportbook.commons.ui.vo.quotegroup.QuoteGroupVO
import com.meldalor.core.sportbook.commons.ui.vo.scorechange.EventScoreChangeVO
import com.meldalor.core.sportbook.commons.ui.vo.scorechange.TeamScoreChangeVO
import com.meldalor.core.sportbook.impl.fon.quotes.mapper.IQuoteGroupMapper
import com.meldalor.core.ui.viewholder.EmptySearchVO
import com.meldalor.core.ui.viewholder.InnerLoadingVO
import com.meldalor.core.uikit.widgets.divider.DividerVO
import com.meldalor.line.impl.fon.ui.vo.LineDateGroupVO
import com.meldalor.search.api.network.dto.SearchDTO
import com.meldalor.search.api.network.dto.TournamentDTO
import com.meldalor.search.impl.R
import com.meldalor.search.impl.fon.data.model.RecentEventDTO
import com.meldalor.search.impl.fon.ui.data.SearchCompoundUpdateBundle
import com.meldalor.search.impl.fon.ui.holder.EventVO
import com.meldalor.search.impl.fon.ui.holder.PlainHeaderVO
import com.meldalor.search.impl.fon.ui.holder.RecentQueryVO
import com.meldalor.search.impl.fon.ui.holder.SearchTargetVO
import com.meldalor.search.impl.fon.ui.holder.SimplifiedTournamentWithDateVO
import com.meldalor.search.impl.fon.ui.holder.SimplifiedTournamentWithoutDateVO
import com.meldalor.search.impl.fon.ui.holder.TournamentVO
import javax.inject.Inject
import timber.log.Timber

/**
 * Holds only read-only fields: the injected repositories and mappers, and three helper mappers
 * created once at construction. Each public method works from its arguments, and the search paths
 * also use the injected appFeatures for title layout and score settings.
 */
internal class SearchViewModelMapper @Inject constructor(
    dateFormatFactory: IDateFormatFactory,
    private val flagsRepository: IFlagsRepository,
    private val quoteGroupMapper: IQuoteGroupMapper,
    private val appFeatures: IAppFeatures,
    private val logoMapper: ILogoMapper,
) : ISearchViewModelMapper {

    /**
     * Built here from the constructor's dateFormatFactory and appFeatures. processEvent uses it to
     * turn each event DTO and quote DTO into the domain objects stored in the update bundle.
     */
    private val quoteGroupDtoToDomain = QuoteGroupMapperDtoToDomain(
        dateFormatFactory,
        appFeatures
    )

    /**
     * Compares the previous bundle's quotes with the new bundle's quotes in mapSearchDtoResource.
     * The resulting map is handed to every quote group that is rendered.
     */
    private val quoteChangesMapper = QuoteChangesMapper()
    /**
     * Compares bundle scores, keyed by event id. mapToEvent looks up its event in the result to
     * build the row's score-change object.
     */
    private val scoreChangeMapper = ScoreChangeMapper()

    /**
     * Builds the screen shown before a query completes. It holds an optional recent-queries block,
     * followed by either a loading row or the recent events grouped under tournament headers. The
     * result never carries search targets and keeps the coupon mode bar hidden. Tournament headers
     * here get an empty query in their id, unlike those built by mapEmptySearchResults.
     */
    override fun createSuggestionsFromRecents(
        recentQueries: List<String>,
        recentEventsState: RecentEventsState,
    ): SearchResult {
        val result = mutableListOf<IViewObject>()

        // Running divider counter. With two queries the thin dividers get suffixes 0, 1 and 2 and
        // idx ends at 3, so the later thick divider is thck_3 and the divider under the events
        // header is thn_4. With no queries, idx stays 0.
        var idx = 0

        if (recentQueries.isNotEmpty()) {
            result.add(
                PlainHeaderVO(
                    id = "recent_queries_header",
                    text = IStringVO.Resource(R.string.search_recent_queries)
                )
            )

            result.add(createThinDivider(idx.toString()))

            idx++

            recentQueries.forEachIndexed { index, query ->
                result.add(
                    RecentQueryVO(
                        id = "recent_query_$index",
                        text = IStringVO.Plain(query)
                    )
                )

                // The counter is one ahead of the query index because the divider under the header
                // already used the value 0.
                result.add(createThinDivider(idx.toString()))

                idx++
            }
        }

        // Loading adds a spinner row after a thick gap. A state that is neither Loading nor Loaded
        // adds nothing, so the list can end after the queries or be empty altogether.
        if (recentEventsState == RecentEventsState.Loading) {
            result.add(createThickDivider(idx.toString()))

            result.add(InnerLoadingVO)
        } else if (recentEventsState is RecentEventsState.Loaded) {
            val recentEvents = recentEventsState.events

            if (recentEvents.isNotEmpty()) {
                result.add(createThickDivider(idx.toString()))

                result.add(
                    PlainHeaderVO(
                        id = "recent_events_header",
                        text = IStringVO.Resource(R.string.search_recent_events)
                    )
                )

                // Uses idx + 1 because the thin divider suffixes handed out above run from 0 to
                // idx - 1, so this id cannot repeat one of them.
                result.add(createThinDivider((idx + 1).toString()))

                // Padding with null at both ends lets windowed(3) yield exactly one window per
                // event, each carrying its predecessor. For events [a, b] the windows are (null,
                // a, b) and (a, b, null). The third slot is ignored.
                val eventsWithSiblings = listOf(null) + recentEvents + listOf(null)

                eventsWithSiblings.windowed(3).forEach { (prev, event, _) ->
                    event ?: return@forEach

                    // A header is added only when the tournament id differs from the previous
                    // event's. Consecutive events of one tournament therefore share a header,
                    // while a tournament that reappears after another one gets a second header.
                    if (prev == null || event.tournamentId != prev.tournamentId) {
                        result.add(
                            mapToSimplifiedTournamentWithoutDate(
                                tournamentId = event.tournamentId,
                                tournamentName = event.tournamentName,
                                query = ""
                            )
                        )
                    }

                    result.add(event)

                    // The id combines the ediv_ prefix with the event's own id, so each event's
                    // divider id is tied to that event.
                    result.add(createThinDivider("ediv_${event.id}"))
                }
            }
        }

        // Returned as QueryUncompleted, with no target tabs and null expanded tournament ids.
        return SearchResult.QueryUncompleted(
            targets = emptyList(),
            items = result,
            expandedTournamentIds = null,
            couponModeBarCanBeVisible = false,
        )
    }

    /**
     * Maps cached recent-event data into EventVO rows, ordered by the sortOrder stored in
     * originalDtos. Upcoming and live resources are mapped separately and then merged. Events with
     * no matching DTO sort as order 0. Because sortedBy is stable, ties keep the input order, with
     * upcoming events before live ones. Example: sortOrders {7: 3, 9: 1} and events [7, 9, 5] give
     * [5, 9, 7].
     */
    override fun createRecentEvents(
        originalDtos: List<RecentEventDTO>,
        upcomingEventsRes: Resource<out List<LineEventData>>,
        liveEventsRes: Resource<out List<LineEventData>>,
        logos: Map<Int, TeamLogo>,
        dateFormatFactory: IDateFormatFactory,
        appFeatures: IAppFeatures,
        lang: String
    ): List<EventVO> {
        // A resource that holds no data counts as an empty list, so a failed or still-loading side
        // contributes no rows.
        val upcomingOldEvents = upcomingEventsRes.dataOrNull ?: emptyList()
        val liveOldEvents = liveEventsRes.dataOrNull ?: emptyList()

        // When both sides are empty the result is empty, even if originalDtos lists events.
        if (upcomingOldEvents.isEmpty() && liveOldEvents.isEmpty()) {
            return emptyList()
        }

        // The capacity is an upper bound. mapToRecentEvent returns null for finished events, so
        // the list can end up shorter.
        val allEvents = ArrayList<EventVO>(upcomingOldEvents.size + liveOldEvents.size)

        upcomingOldEvents.forEach {
            mapToRecentEvent(
                event = it,
                logos = logos,
                dateFormatFactory = dateFormatFactory,
                appFeatures = appFeatures,
                lang = lang,
            )?.let { e ->
                allEvents.add(e)
            }
        }

        liveOldEvents.forEach {
            mapToRecentEvent(
                event = it,
                logos = logos,
                dateFormatFactory = dateFormatFactory,
                appFeatures = appFeatures,
                lang = lang,
            )?.let { e ->
                allEvents.add(e)
            }
        }

        // If two DTOs share an eventId, associateBy keeps the sortOrder of the last one.
        val sortOrders = originalDtos.associateBy { it.eventId }.mapValues { it.value.sortOrder }

        return allEvents.sortedBy { sortOrders[it.eventId] ?: 0L }
    }

    /**
     * Returns the competition ids in the same favourite-first, name-sorted order the Tournaments
     * tab uses for its tournaments. A failed request gives an empty list. With liveOnly false, the
     * live and upcoming tournament lists are merged and deduplicated by competition id before
     * sorting.
     */
    override fun createTournaments(
        searchResultInstance: FallibleInstance<SearchDTO>,
        liveOnly: Boolean,
        favoriteDisciplines: Set<Int>,
    ): List<Int> = when (searchResultInstance) {
        is FallibleInstance.Error -> emptyList()
        is FallibleInstance.Success -> extractStateByDiscipline(searchResultInstance.instance)
            .tournamentsByLineType(
                lineType = if (liveOnly) LineType.LIVE else null,
                favoriteDisciplines = favoriteDisciplines
            ).map { it.tournamentDto.competitionId }
    }

    /**
     * Keeps the preselected target if the response still offers it for the chosen line type.
     * Otherwise it falls back to the first available target, where Events comes before
     * Tournaments, and to Events when nothing is available or the request failed. Example:
     * preselected Tournaments, liveOnly set, and a response with live events but no live
     * tournaments gives Events.
     */
    override fun findSelectedSearchTarget(
        searchResultInstance: FallibleInstance<SearchDTO>,
        liveOnly: Boolean,
        preselectedSearchTarget: SearchTarget,
    ): SearchTarget = when (searchResultInstance) {
        is FallibleInstance.Error -> SearchTarget.Events
        is FallibleInstance.Success -> {
            val actualSearchTargets = extractStateByDiscipline(searchResultInstance.instance)
                .availableTargetsByLineType(lineType = if (liveOnly) LineType.LIVE else null)
            val currentTarget = if (actualSearchTargets.contains(preselectedSearchTarget)) preselectedSearchTarget else null
            currentTarget ?: actualSearchTargets.firstOrNull() ?: SearchTarget.Events
        }
    }

    /**
     * A successful response goes to mapSearchDtoResource. An error logs its throwable, if there is
     * one, and returns a completed result that holds only the problem-state view and an empty
     * bundle, with no targets and the toggle hidden. On both paths shouldSaveToRecent is false
     * when the request itself came from the recent list.
     */
    override fun createSearchResults(
        request: SearchRequest,
        searchResultInstance: FallibleInstance<SearchDTO>,
        expandedTournamentIds: Set<Int>,
        searchTarget: SearchTarget,
        liveOnly: Boolean,
        recentQueries: List<String>,
        recentEventsState: RecentEventsState,
        logos: Map<Int, TeamLogo>,
        dateFormatFactory: IDateFormatFactory,
        appFeatures: IAppFeatures,
        quoteStates: Map<CompositeQuoteID, QuoteState>,
        prevBundle: SearchCompoundUpdateBundle,
        lang: String,
        favoriteDiscipline: Set<Int>,
    ): SearchResult = when (searchResultInstance) {
        is FallibleInstance.Success -> mapSearchDtoResource(
            dto = searchResultInstance.instance,
            searchTarget = searchTarget,
            liveOnly = liveOnly,
            expandedTournamentIds = expandedTournamentIds,
            recentQueries = recentQueries,
            recentEventsState = recentEventsState,
            isRequestRecent = request.isRecent,
            query = request.query,
            logos = logos,
            dateFormatFactory = dateFormatFactory,
            appFeatures = appFeatures,
            quoteStates = quoteStates,
            prevBundle = prevBundle,
            lang = lang,
            favoriteDiscipline = favoriteDiscipline
        )
        is FallibleInstance.Error -> {
            searchResultInstance.errorData.getThrowableOrNull()?.let { Timber.e(it) }

            SearchResult.QueryCompleted(
                query = request.query,
                shouldSaveToRecent = !request.isRecent,
                bundle = SearchCompoundUpdateBundle(),
                targets = emptyList(),
                items = listOf(searchResultInstance.errorData.toProblemStateVO()),
                expandedTournamentIds = null,
                shouldShowLiveOnlyToggle = false,
                requiresDelayedUpdate = false,
                couponModeBarCanBeVisible = false,
            )
        }
    }

    /**
     * Handles a successful response. An empty state goes to mapEmptySearchResults. Otherwise the
     * method picks the target, builds a fresh bundle from every event in the state, and diffs
     * quotes and scores against prevBundle. Only then does it render the selected tab, so the rows
     * can carry the changes.
     */
    private fun mapSearchDtoResource(
        dto: SearchDTO,
        searchTarget: SearchTarget,
        liveOnly: Boolean,
        expandedTournamentIds: Set<Int>,
        recentQueries: List<String>,
        recentEventsState: RecentEventsState,
        isRequestRecent: Boolean,
        query: String,
        logos: Map<Int, TeamLogo>,
        dateFormatFactory: IDateFormatFactory,
        appFeatures: IAppFeatures,
        quoteStates: Map<CompositeQuoteID, QuoteState>,
        prevBundle: SearchCompoundUpdateBundle,
        lang: String,
        favoriteDiscipline: Set<Int>,
    ): SearchResult {
        // All later steps read this split state. Nothing below looks at the raw DTO again.
        val searchState = extractStateByDiscipline(dto)

        // Emptiness here means all four lists are empty. A response whose competitions contain
        // only events with no line type also counts as empty.
        if (searchState.isEmpty()) {
            return mapEmptySearchResults(
                recentQueries = recentQueries,
                recentEventsState = recentEventsState,
                isRecent = isRequestRecent,
                query = query
            )
        }

        // When liveOnly is set, only the live half is considered. A null line type means both
        // halves.
        val availableSearchTargets = searchState.availableTargetsByLineType(
            lineType = if (liveOnly) LineType.LIVE else null
        )

        // Unlike findSelectedSearchTarget, this can be null. With liveOnly set and no live data
        // the list is empty, and the null branch below renders the no-live-events state.
        val target = if (availableSearchTargets.contains(searchTarget)) searchTarget else availableSearchTargets.firstOrNull()

        // The bundle covers every event in the state, not only those of the selected tab or line
        // type.
        val newBundle = createSearchBundle(searchState)

        // Argument order matters: the previous data comes first and the new data second. Both
        // diffs are computed before rendering because mapToEvent and mapToQuoteGroup take the
        // results as input.
        val quoteChanges = quoteChangesMapper.mapToQuoteChanges(prevBundle.quotes, newBundle.quotes)
        val scoreChanges = scoreChangeMapper.mapToScoreChanges(prevBundle.scores, newBundle.scores)

        val resultItems = when (target) {
            SearchTarget.Events -> mapToEvents(
                tournamentsState = searchState,
                liveOnly = liveOnly,
                logos = logos,
                dateFormatFactory = dateFormatFactory,
                appFeatures = appFeatures,
                query = query,
                quoteStates = quoteStates,
                quoteChanges = quoteChanges,
                scoreChanges = scoreChanges,
                lang = lang,
                favoriteDisciplines = favoriteDiscipline
            )
            SearchTarget.Tournaments -> mapToTournaments(
                state = searchState,
                expandedTournamentIds = expandedTournamentIds,
                liveOnly = liveOnly,
                logos = logos,
                dateFormatFactory = dateFormatFactory,
                appFeatures = appFeatures,
                query = query,
                quoteStates = quoteStates,
                quoteChanges = quoteChanges,
                scoreChanges = scoreChanges,
                lang = lang,
                favoriteDisciplines = favoriteDiscipline
            )
            // Reached when no target is available. With liveOnly this is the no-live-events state.
            // Otherwise a generic empty state is shown, and the toggle stays visible in both
            // cases.
            null -> if (liveOnly) {
                emptyLive()
            } else {
                SearchResultItems(
                    items = listOf(
                        ProblemStateVO(title = IStringVO.Resource(R.string.search_empty))
                    ),
                    shouldShowLiveOnlyToggle = true
                )
            }
        }

        // requiresDelayedUpdate and couponModeBarCanBeVisible are always true at this point,
        // because an empty state has already returned above.
        return SearchResult.QueryCompleted(
            query = query,
            shouldSaveToRecent = !isRequestRecent,
            bundle = newBundle,
            targets = mapTargets(availableSearchTargets, target),
            items = resultItems.items,
            expandedTournamentIds = expandedTournamentIds,
            shouldShowLiveOnlyToggle = resultItems.shouldShowLiveOnlyToggle,
            requiresDelayedUpdate = !searchState.isEmpty(),
            couponModeBarCanBeVisible = !searchState.isEmpty()
        )
    }

    /**
     * Splits the response into four lists. Entries of dto.line and dto.live are flattened into one
     * Event per pair of tournament and event, and each is labelled upcoming or live by the list it
     * came from, not by the event's own lineType. Competitions are kept whole as tournaments. One
     * holding both upcoming and live events lands in both tournament lists, while one with no
     * events, or only events of neither type, lands in neither.
     */
    private fun extractStateByDiscipline(dto: SearchDTO): TournamentsState {
        val upcomingEvents = arrayListOf<TournamentsState.Event>()
        val liveEvents = arrayListOf<TournamentsState.Event>()

        dto.line.forEach { tournament ->
            tournament.events.forEach { event ->
                upcomingEvents.add(TournamentsState.Event(tournamentDto = tournament, eventDto = event))
            }
        }

        dto.live.forEach { tournament ->
            tournament.events.forEach { event ->
                liveEvents.add(TournamentsState.Event(tournamentDto = tournament, eventDto = event))
            }
        }

        val upcomingTournaments = arrayListOf<TournamentsState.Tournament>()
        val liveTournaments = arrayListOf<TournamentsState.Tournament>()

        // The mapNotNull with takeIf acts as a filter that drops competitions without events.
        dto.competitions
            .asSequence()
            .mapNotNull { competition -> competition.takeIf { it.events.isNotEmpty() } }
            .forEach { tournament ->
                if (tournament.events.any { it.lineType == LineType.UPCOMING }) {
                    upcomingTournaments.add(TournamentsState.Tournament(tournamentDto = tournament))
                }

                if (tournament.events.any { it.lineType == LineType.LIVE }) {
                    liveTournaments.add(TournamentsState.Tournament(tournamentDto = tournament))
                }
            }

        return TournamentsState(
            upcomingEvents = upcomingEvents,
            liveEvents = liveEvents,
            upcomingTournaments = upcomingTournaments,
            liveTournaments = liveTournaments
        )
    }

    /**
     * Keeps the order of availableTargets. At most one entry is selected, and none when
     * selectedTarget is null.
     */
    private fun mapTargets(
        availableTargets: List<SearchTarget>,
        selectedTarget: SearchTarget?,
    ): List<SearchTargetVO> {
        return availableTargets.map {
            SearchTargetVO(
                target = when (it) {
                    SearchTarget.Events -> SearchTargetVO.SearchTarget.Events
                    SearchTarget.Tournaments -> SearchTargetVO.SearchTarget.Tournaments
                },
                isSelected = selectedTarget == it
            )
        }
    }

    /**
     * Renders the Events tab as a flat list. For each event it adds an optional tournament header,
     * an optional date row, the event row, its quote group if there is one, and a divider. Events
     * with a favourite discipline come first. The sort is stable, so each group keeps its input
     * order, with live before upcoming when not in live-only mode.
     */
    private fun mapToEvents(
        tournamentsState: TournamentsState,
        liveOnly: Boolean,
        logos: Map<Int, TeamLogo>,
        dateFormatFactory: IDateFormatFactory,
        appFeatures: IAppFeatures,
        query: String,
        quoteStates: Map<CompositeQuoteID, QuoteState>,
        quoteChanges: Map<CompositeQuoteID, QuoteChange>,
        scoreChanges: Map<Int, CompositeScoreInfo>,
        lang: String,
        favoriteDisciplines: Set<Int>,
    ): SearchResultItems {
        val events = tournamentsState.eventsByLineType(
            lineType = if (liveOnly) LineType.LIVE else null,
            favoriteDisciplines = favoriteDisciplines
        )

        // Only live-only mode has a dedicated empty state. In mixed mode events exist whenever the
        // state is non-empty.
        if (liveOnly && events.isEmpty()) {
            return emptyLive()
        }

        val items = mutableListOf<IViewObject>()

        // Start time of the last date row added, with 0 meaning none yet. It is not reset when the
        // tournament changes. A new tournament whose first upcoming event starts at the same time
        // as the last date row therefore gets a plain header and no date row.
        var lastDate = 0L

        val eventsWithSiblings = listOf(null) + events + listOf(null)

        eventsWithSiblings.windowed(3).forEach { (prev, currentEvent, _) ->
            currentEvent ?: return@forEach

            // Compares only with the immediately preceding event. Events are not regrouped, so a
            // tournament that is interrupted by another gets a new header.
            val hasTheSameTournament =
                prev != null && currentEvent.tournamentDto.competitionId == prev.tournamentDto.competitionId

            val currentStartTimestamp = currentEvent.eventDto.startTimestampMillis

            // An upcoming event opens a date section when its start time differs from the last one
            // shown or is unknown. Example: upcoming events at times 1000, 1000 and 2000 in one
            // tournament give a dated header, date(1000), event, event, date(2000), event. Live
            // events never take this branch.
            if (currentEvent.eventDto.lineType == LineType.UPCOMING && (currentStartTimestamp == null || lastDate != currentStartTimestamp)) {
                // The dated header variant is used only when a date section opens on a tournament
                // change. The same tournament keeps its earlier header.
                if (!hasTheSameTournament) {
                    items.add(
                        mapToSimplifiedTournamentWithDate(
                            tournamentDto = currentEvent.tournamentDto,
                            query = query
                        )
                    )
                }

                // A null start time passes the check above but adds no date row and leaves
                // lastDate unchanged.
                if (currentStartTimestamp != null) {
                    items.add(
                        LineDateGroupVO(
                            id = "line_date_group_${currentStartTimestamp}_${currentEvent.eventDto.id}",
                            name = IStringVO.Callback {
                                dateFormatFactory.dateTimeWithoutYearVerbal.format(currentStartTimestamp)
                            }
                        )
                    )

                    lastDate = currentStartTimestamp
                }
            } else if (!hasTheSameTournament) {
                items.add(
                    mapToSimplifiedTournamentWithoutDate(
                        tournamentDto = currentEvent.tournamentDto,
                        query = query
                    )
                )
            }

            items.add(
                mapToEvent(
                    event = currentEvent.eventDto,
                    tournament = currentEvent.tournamentDto.strippedCompetitionName(),
                    tournamentId = currentEvent.tournamentDto.competitionId,
                    logos = logos,
                    dateFormatFactory = dateFormatFactory,
                    appFeatures = appFeatures,
                    scoreChanges = scoreChanges,
                    lang = lang
                )
            )

            // mapToQuoteGroup may return null. In that case the event row is followed directly by
            // its divider.
            val quoteGroupVO = mapToQuoteGroup(
                dto = currentEvent.eventDto,
                quoteStates = quoteStates,
                quoteChanges = quoteChanges
            )

            if (quoteGroupVO != null) {
                items.add(quoteGroupVO)
            }

            items.add(createThinDivider("ediv_${currentEvent.eventDto.id}"))
        }

        return SearchResultItems(
            items = items,
            shouldShowLiveOnlyToggle = true
        )
    }

    /**
     * Renders the Tournaments tab. Every tournament becomes a header row showing its total event
     * count. Tournaments whose id is in expandedTournamentIds also list all of their events
     * inline. Both the count and the inline events come from tournamentDto.events, so in live-only
     * mode an expanded tournament still shows its upcoming events as well.
     */
    private fun mapToTournaments(
        state: TournamentsState,
        expandedTournamentIds: Set<Int>,
        liveOnly: Boolean,
        logos: Map<Int, TeamLogo>,
        dateFormatFactory: IDateFormatFactory,
        appFeatures: IAppFeatures,
        query: String,
        quoteStates: Map<CompositeQuoteID, QuoteState>,
        quoteChanges: Map<CompositeQuoteID, QuoteChange>,
        scoreChanges: Map<Int, CompositeScoreInfo>,
        lang: String,
        favoriteDisciplines: Set<Int>,
    ): SearchResultItems {

        // The favourite disciplines are passed positionally, as the second parameter of
        // tournamentsByLineType.
        val tournaments = state.tournamentsByLineType(
            lineType = if (liveOnly) LineType.LIVE else null,
            favoriteDisciplines
        )

        if (liveOnly && tournaments.isEmpty()) {
            return emptyLive()
        }

        val items = mutableListOf<IViewObject>()

        tournaments.forEach { tournament ->
            val isExpanded = expandedTournamentIds.contains(tournament.tournamentDto.competitionId)

            items.add(
                mapToTournament(
                    tournament = tournament,
                    isExpanded = isExpanded,
                    isSingleLine = appFeatures.tournamentTitleInSingleLine,
                    eventCount = IStringVO.Plain(tournament.tournamentDto.events.size.toString()),
                    query = query
                )
            )

            if (isExpanded) {
                // Reset for each tournament, unlike in mapToEvents, so each expanded tournament
                // starts its date rows afresh.
                var lastDate = 0L

                tournament.tournamentDto.events.forEachIndexed { index, event ->
                    if (event.lineType == LineType.UPCOMING) {
                        val startTimestamp = event.startTimestampMillis

                        // A null start time is skipped here rather than opening a dateless
                        // section. Live events never add a date row.
                        if (startTimestamp != null && lastDate != startTimestamp) {
                            items.add(
                                LineDateGroupVO(
                                    id = "line_date_group_${startTimestamp}_${event.id}",
                                    name = IStringVO.Callback {
                                        dateFormatFactory.dateTimeWithoutYearVerbal.format(startTimestamp)
                                    }
                                )
                            )

                            lastDate = startTimestamp
                        }
                    }

                    items.add(
                        mapToEvent(
                            event = event,
                            tournament = tournament.tournamentDto.strippedCompetitionName(),
                            tournamentId = tournament.tournamentDto.competitionId,
                            logos = logos,
                            dateFormatFactory = dateFormatFactory,
                            appFeatures = appFeatures,
                            scoreChanges = scoreChanges,
                            lang = lang
                        )
                    )

                    val quoteGroupVO = mapToQuoteGroup(
                        dto = event,
                        quoteStates = quoteStates,
                        quoteChanges = quoteChanges
                    )

                    if (quoteGroupVO != null) {
                        items.add(quoteGroupVO)
                    }

                    // The div_ev_ prefix differs from the ediv_ prefix used by the Events tab.
                    items.add(createThinDivider("div_ev_${event.id}"))

                    // The last event also gets a closing divider for the tournament, so two
                    // dividers follow it. Collapsed tournaments get neither divider.
                    if (index == tournament.tournamentDto.events.lastIndex) {
                        items.add(createThinDivider("top_tournament_div_${tournament.tournamentDto.competitionId}"))
                    }
                }
            }
        }

        return SearchResultItems(
            items = items,
            shouldShowLiveOnlyToggle = true
        )
    }

    /**
     * Builds one search-result event row from a line DTO. It works out the displayed team names,
     * the live score rows, an extra-time text for sportKind 1, a score-change object, the logos,
     * and the time state. Logo choice depends on whether both teams and ids are known and on each
     * team's region-flag setting.
     */
    private fun mapToEvent(
        event: LineEventDTO,
        tournament: String,
        tournamentId: Int,
        logos: Map<Int, TeamLogo>,
        dateFormatFactory: IDateFormatFactory,
        appFeatures: IAppFeatures,
        scoreChanges: Map<Int, CompositeScoreInfo>,
        lang: String,
    ): EventVO {
        // Decides whether this discipline shows the special ds score instead of the plain one.
        // Both the score rows and pick use this.
        val useActualScore = appFeatures.eventsSettings.displayedScore.sports.contains(event.skId)

        // Score rows exist only for events that have live info. Other events get null scores.
        val scoreInfo = if (event.liveEventInfo != null) {
            EventUtils.getScoreRows(
                event = event,
                useSpecialScore = useActualScore
            )
        } else {
            null
        }

        var mainTeam: String?
        var descriptionTeam: String?

        val team2 = event.team2

        // With no team2, the row shows team1 alone. An empty or missing name becomes null, and a
        // null main team is later shown as an empty string.
        if (team2 == null) {
            mainTeam = event.team1
            mainTeam = if (mainTeam != null) {
                if (mainTeam.isEmpty()) {
                    null
                } else {
                    mainTeam
                }
            } else {
                null
            }

            descriptionTeam = null
        } else {
            // A team2 that starts with a lowercase letter is joined to team1 as a single name, so
            // team1 "A" and team2 "b" give "A b" with no second line. An empty team2 has no first
            // character and takes the else branch.
            if (team2.firstOrNull()?.isLowerCase() == true) {
                mainTeam = if (event.team1 != null) {
                    event.team1 + " " + team2
                } else {
                    team2
                }

                descriptionTeam = null
            } else {
                // Otherwise the two names go on separate lines, and an empty string on either side
                // becomes null.
                mainTeam = event.team1
                mainTeam = if (mainTeam != null) {
                    if (mainTeam.isEmpty()) {
                        null
                    } else {
                        mainTeam
                    }
                } else {
                    null
                }

                descriptionTeam = team2
                descriptionTeam = if (descriptionTeam.isEmpty()) {
                    null
                } else {
                    descriptionTeam
                }
            }
        }

        // A missing line type counts as upcoming for the row and its prefetch info. However,
        // eventTime below switches on the raw value, so such an event gets EventTimeState.Empty.
        val type = event.lineType ?: LineType.UPCOMING

        // The extra-time text is built only for sportKind 1 events whose live info reports an
        // overtime or penalty extra event. Otherwise it is null.
        val resultVo: IStringVO? = if (event.sportKind == 1) {
            if (event.liveEventInfo?.extraEvent?.type == ExtraEventDTO.ExtraEventType.OVERTIME) {
                // Uses the last entry of the first score list. pick turns a missing score into
                // "0".
                val score = event.liveEventInfo?.scores?.getOrNull(0)?.lastOrNull()

                IStringVO.Resource(
                    resId = R.string.top_extra_event_comment_overtime,
                    score.pick(useActualScore, ScoreDTO::ds1, ScoreDTO::c1),
                    score.pick(useActualScore, ScoreDTO::ds2, ScoreDTO::c2)
                )
            } else if (event.liveEventInfo?.extraEvent?.type == ExtraEventDTO.ExtraEventType.PENALTY) {
                // For a penalty, the first two arguments come from the last entry of the current
                // first score list. The last two come from the score of a previous extra event of
                // type OVERTIME, and become "0" if no such event exists.
                val overtimeScore = event.liveEventInfo?.scores?.getOrNull(0)?.lastOrNull()
                val penaltyScore = event.liveEventInfo?.prevExtraEvents?.find {
                    it.type == ExtraEventDTO.ExtraEventType.OVERTIME
                }?.score

                IStringVO.Resource(
                    resId = R.string.top_extra_event_comment_penalty,
                    overtimeScore.pick(useActualScore, ScoreDTO::ds1, ScoreDTO::c1),
                    overtimeScore.pick(useActualScore, ScoreDTO::ds2, ScoreDTO::c2),
                    penaltyScore.pick(useActualScore, ScoreDTO::ds1, ScoreDTO::c1),
                    penaltyScore.pick(useActualScore, ScoreDTO::ds2, ScoreDTO::c2)
                )
            } else {
                null
            }
        } else {
            null
        }

        // The statistics flag needs both the statistics feature and this statistics type; see
        // isStatisticsExist.
        val isBetRadar = StatisticsType.byJsonValue(event.statisticsType) == StatisticsType.BET_RADAR

        // Keyed by event id, as produced by the score diff in mapSearchDtoResource.
        val changeInfo = scoreChanges[event.id]

        val scoreChange = if (changeInfo != null) {
            val team1ScoreChange = TeamScoreChangeVO(
                previousScore = changeInfo.team1PreviousScore,
                currentScore = changeInfo.team1CurrentScore,
                previousSpecialScore = changeInfo.team1PreviousSpecialScore,
                currentSpecialScore = changeInfo.team1CurrentSpecialScore
            )

            val team2ScoreChange = TeamScoreChangeVO(
                previousScore = changeInfo.team2PreviousScore,
                currentScore = changeInfo.team2CurrentScore,
                previousSpecialScore = changeInfo.team2PreviousSpecialScore,
                currentSpecialScore = changeInfo.team2CurrentSpecialScore
            )

            // Kept only for sportKind 1. Other sports get no change object even when the diff
            // found a change.
            EventScoreChangeVO(
                eventId = event.id,
                team1ScoreChangeVO = team1ScoreChange,
                team2ScoreChangeVO = team2ScoreChange
            ).takeIf { event.sportKind == 1 }
        } else {
            null
        }

        var logoPair: FullTeamLogos?

        val team1Id = event.team1Id
        val team2Id = event.team2Id

        // Path for events with both teams: it needs both ids, both names, and an event that is a
        // match. Team logos are kept only if both are present. If both teams use region flags, the
        // region logos are shown whenever they exist. Otherwise region logos are used only when
        // the team logos are incomplete, and they may themselves be null.
        if (team1Id != null && team2Id != null && event.team1 != null && event.team2 != null && !event.isNotMatch) {
            val fullTeamLogos = logoMapper.getFullTeamLogos(
                disciplineId = event.skId,
                team1ID = team1Id,
                logo1 = logos[team1Id],
                team2ID = team2Id,
                logo2 = logos[team2Id],
                disciplineTint = IColorVO.Attribute(R.attr.color_white_100)
            )
            logoPair = fullTeamLogos.takeIf { it.logoTeam1 != null && it.logoTeam2 != null }

            // Region flags are looked up by the region id converted to a string, and either side
            // may be null.
            val logoHome = event.team1RegionId?.let { flagsRepository.getFlagByRegionId(it.toString()) }
            val logoGuest = event.team2RegionId?.let { flagsRepository.getFlagByRegionId(it.toString()) }

            val regionLogos = logoMapper.getFullRegionLogos(event.skId, logoHome, logoGuest)

            val showRegionIcon = if (event.team1UseRegionFlag == true && event.team2UseRegionFlag == true) {
                regionLogos != null
            } else {
                logoPair == null
            }

            logoPair = if (showRegionIcon) {
                regionLogos
            } else {
                logoPair
            }
        } else {
            // Path with at most one team logo. Team1 gets either its strict team logo or its
            // region flag URL, and team1UseRegionFlag decides which is tried first. Team2 gets no
            // logo here.
            val team1Logo = logoMapper.getStrictTeamLogo(disciplineId = event.skId, teamID = team1Id, logo = logos[team1Id])

            val strictLogos = team1Logo?.let { logo ->
                FullTeamLogos(
                    logoTeam1 = logo,
                    logoTeam2 = null,
                )
            }

            val fallbackTeamLogos = event.team1RegionId?.let { regionId ->
                flagsRepository.getFlagByRegionId(regionId.toString())
                    ?.logoSuggestedUrl
                    ?.let { FullTeamLogos(logoTeam1 = IImageVO.Url(it), logoTeam2 = null) }
            }

            logoPair = if (event.team1UseRegionFlag == true) {
                fallbackTeamLogos ?: strictLogos
            } else {
                strictLogos ?: fallbackTeamLogos
            }
        }

        // The event_ prefix keeps these ids apart from the recent rows, which use r_event_.
        return EventVO(
            id = "event_${event.id}",
            eventId = event.id,
            disciplineId = event.sportKind,
            lineType = type,
            additionalInfo = EventUtils.getAdditionalInfo(event.name, event.team1)?.let { IStringVO.Plain(it) },
            namePrefix = event.namePrefix?.let { IStringVO.Plain(it) },
            prefetchInfo = EventPrefetchInfo(
                eventId = event.id,
                disciplineId = event.skId,
                eventName = event.name,
                team1 = event.team1 ?: event.name,
                team2 = event.team2,
                score1 = event.score?.first,
                score2 = event.score?.second,
                specialScore1 = event.ds1,
                specialScore2 = event.ds2,
                tournamentName = tournament,
                tournamentId = tournamentId,
                translationInfo = TranslationInfo(
                    providers = event.translationProviders ?: emptySet()
                ),
                isFinished = event.isFinished,
                lineType = type
            ),
            team1 = mainTeam?.asVO() ?: emptyStringVO(),
            logoTeam1 = logoPair?.logoTeam1,
            team1Id = team1Id,
            team2 = descriptionTeam?.asVO(),
            logoTeam2 = logoPair?.logoTeam2,
            team2Id = team2Id,
            tournamentId = tournamentId,
            tournamentName = tournament.asVO(),
            scores1 = scoreInfo?.first,
            scores2 = scoreInfo?.second,
            extraEventScore = resultVo,
            eventTime = when (event.lineType) {
                // Live timer choice: an event without live info uses its own timer, while an event
                // with live info uses only the timer from that info. Without a usable timer it
                // shows no time. Seconds become milliseconds, so 90 becomes 90000.
                LineType.LIVE -> {
                    val eventTimer = event.timerSeconds?.let { it * 1000L }

                    val extraEventInfoTimer = event.liveEventInfo?.timerSeconds?.let { it * 1000L }

                    if (event.liveEventInfo == null && eventTimer != null) {
                        EventTimeState.Live(
                            timer = LiveTimer(
                                timerMillis = eventTimer,
                                timerDirection = event.timerDirection,
                                timerTimestampMillis = event.timerTimestampMillis,
                                systemTimestampMillis = null
                            ),
                        )
                    } else if (event.liveEventInfo != null && extraEventInfoTimer != null) {
                        EventTimeState.Live(
                            timer = LiveTimer(
                                timerMillis = extraEventInfoTimer,
                                timerDirection = event.liveEventInfo?.timerDirection,
                                timerTimestampMillis = event.liveEventInfo?.timerTimestampMillis,
                                systemTimestampMillis = null
                            ),
                        )
                    } else {
                        EventTimeState.Empty
                    }
                }
                // The start date is formatted when it is resolved, and a missing timestamp gives
                // an empty string.
                LineType.UPCOMING -> EventTimeState.Upcoming(
                    startDate = IStringVO.Callback {
                        event.startTimestampMillis
                            ?.let { timestamp -> dateFormatFactory.dateTimeWithoutYearVerbal.format(timestamp) }
                            .orEmpty()
                    }
                )
                else -> EventTimeState.Empty
            },
            commentExtractor = event.commentExtractor,
            overtimeEventCommentsExtractor = event.overtimeEventCommentsExtractor,
            isNotMatch = event.isNotMatch,
            isMatchOfTheDay = event.isMatchOfTheDay,
            isVideoTranslationExist = event.translationInfo.hasVideoStream && !event.commentExtractor.isEventNotStarted,
            isMatchCenterExist = event.translationInfo.hasMatchCenterStream && !event.commentExtractor.isEventNotStarted,
            isAudioTranslationExist = event.translationInfo.hasAudioStream,
            isStatisticsExist = appFeatures.eventStatistics.isEnabled && isBetRadar,
            eventScoreChangeVO = scoreChange,
        )
    }

    // Detailed score when it is enabled for the sport, otherwise the plain score, otherwise "0".
    private fun ScoreDTO?.pick(useActualScore: Boolean, detailExtractor: (ScoreDTO) -> String?, extractor: (ScoreDTO) -> String?): String {
        // Example: with useActualScore true, ds1 null and c1 "2", the result is "2". With a null
        // receiver, it is "0".
        val detailScore = this?.let { score ->
            if (useActualScore) {
                detailExtractor(score)
            } else {
                null
            }
        }

        return detailScore ?: this?.let { score -> extractor(score) } ?: "0"
    }

    /**
     * Delegates to the injected quote group mapper. It passes the event's subcategories and
     * blocked flag, the event kind as a string or null, and the current quote states and diffed
     * changes.
     */
    private fun mapToQuoteGroup(
        dto: LineEventDTO,
        quoteStates: Map<CompositeQuoteID, QuoteState>,
        quoteChanges: Map<CompositeQuoteID, QuoteChange>
    ): QuoteGroupVO? {
        return quoteGroupMapper.mapSubcategoryDTOsToQuoteGroupVO(
            subcategoryDtos = dto.subcategories,
            eventId = dto.id,
            eventKindID = dto.kind?.toString(),
            isEventBlocked = dto.isBlocked,
            disciplineId = dto.skId,
            quoteChanges = quoteChanges,
            quoteStates = quoteStates
        )
    }

    /**
     * Builds a recent-event row from cached LineEventData instead of a DTO. Finished events give
     * null and are dropped by the caller. Team naming follows mapToEvent. Score rows and score
     * changes are always null, and the logos come straight from getFullTeamLogos, without region
     * flags or a completeness check.
     */
    private fun mapToRecentEvent(
        event: LineEventData,
        logos: Map<Int, TeamLogo>,
        dateFormatFactory: IDateFormatFactory,
        appFeatures: IAppFeatures,
        lang: String
    ): EventVO? {
        if (event.isFinished) return null

        var mainTeam: String?
        var descriptionTeam: String?

        val team2 = event.team2

        // Uses the same naming rules as mapToEvent: a single team, a joined name when team2 starts
        // with a lowercase letter, or two separate lines, with empty strings becoming null.
        if (team2 == null) {
            mainTeam = event.team1
            mainTeam = if (mainTeam != null) {
                if (mainTeam.isEmpty()) {
                    null
                } else {
                    mainTeam
                }
            } else {
                null
            }

            descriptionTeam = null
        } else {
            if (team2.firstOrNull()?.isLowerCase() == true) {
                mainTeam = if (event.team1 != null) {
                    event.team1 + " " + team2
                } else {
                    team2
                }

                descriptionTeam = null
            } else {
                mainTeam = event.team1
                mainTeam = if (mainTeam != null) {
                    if (mainTeam.isEmpty()) {
                        null
                    } else {
                        mainTeam
                    }
                } else {
                    null
                }

                descriptionTeam = team2
                descriptionTeam = if (descriptionTeam.isEmpty()) {
                    null
                } else {
                    descriptionTeam
                }
            }
        }

        // The raw line type is passed to the prefetch info as it is, while the row itself falls
        // back to UPCOMING when it is null.
        val type = event.lineType

        val extraEventType = event.extraEventType

        // The extra-time text comes from the typed extraEventType and only for discipline 1.
        // Missing penalty-case overtime scores become empty strings rather than "0" as in
        // mapToEvent.
        val resultVo: IStringVO? = if (event.disciplineId == 1) {
            when (extraEventType) {
                is ExtraEventType.Overtime -> {
                    IStringVO.Resource(
                        resId = R.string.top_extra_event_comment_overtime,
                        extraEventType.score1,
                        extraEventType.score2
                    )
                }
                is ExtraEventType.Penalty -> {
                    IStringVO.Resource(
                        resId = R.string.top_extra_event_comment_penalty,
                        extraEventType.mainScore1,
                        extraEventType.mainScore2,
                        extraEventType.overtimeScore1.orEmpty(),
                        extraEventType.overtimeScore2.orEmpty()
                    )
                }
                else -> null
            }
        } else {
            null
        }

        val team1Id = event.team1Id
        val team2Id = event.team2Id

        // Called with both ids even when they are null, and unlike in mapToEvent no discipline
        // tint is passed.
        val logoPair = logoMapper.getFullTeamLogos(
            disciplineId = event.disciplineId,
            team1ID = team1Id,
            logo1 = logos[team1Id],
            team2ID = team2Id,
            logo2 = logos[team2Id]
        )

        // The r_event_ prefix keeps these ids apart from the search rows built by mapToEvent.
        return EventVO(
            id = "r_event_${event.eventId}",
            eventId = event.eventId,
            disciplineId = event.disciplineId,
            lineType = type ?: LineType.UPCOMING,
            additionalInfo = EventUtils.getAdditionalInfo(event.name, event.team1)?.let { IStringVO.Plain(it) },
            namePrefix = event.namePrefix?.let { IStringVO.Plain(it) },
            prefetchInfo = EventPrefetchInfo(
                eventId = event.eventId,
                disciplineId = event.disciplineId,
                eventName = event.name,
                team1 = event.team1 ?: event.name,
                team2 = event.team2,
                score1 = event.score1?.toIntOrNull(),
                score2 = event.score2?.toIntOrNull(),
                tournamentName = event.tournamentName,
                tournamentId = event.tournament.id,
                translationInfo = event.translationInfo,
                isFinished = event.isFinished,
                lineType = type
            ),
            team1 = mainTeam?.asVO() ?: emptyStringVO(),
            logoTeam1 = logoPair.logoTeam1,
            team1Id = team1Id,
            team2 = descriptionTeam?.asVO(),
            logoTeam2 = logoPair.logoTeam2,
            team2Id = team2Id,
            tournamentId = event.tournament.id,
            tournamentName = event.tournament.name,
            scores1 = null,
            scores2 = null,
            extraEventScore = resultVo,
            eventTime = when {
                // A stored live timer takes precedence. Otherwise only upcoming events with a
                // start time show a date, and every other case gets EventTimeState.Empty.
                event.liveTimer != null -> EventTimeState.Live(
                    timer = event.liveTimer!!
                )
                event.startTimestampMillis != null -> {
                    if (type == LineType.UPCOMING) {
                        EventTimeState.Upcoming(
                            startDate = dateFormatFactory.dateTimeWithoutYearVerbal.formatToVO(event.startTimestampMillis!!)
                        )
                    } else {
                        EventTimeState.Empty
                    }
                }
                else -> EventTimeState.Empty
            },
            commentExtractor = event.commentExtractor,
            overtimeEventCommentsExtractor = event.overtimeEventCommentsExtractor,
            isNotMatch = event.isNotMatch,
            isMatchOfTheDay = event.isMatchOfTheDay,
            isVideoTranslationExist = event.translationInfo.hasVideoStream && !event.commentExtractor.isEventNotStarted,
            isMatchCenterExist = event.translationInfo.hasMatchCenterStream && !event.commentExtractor.isEventNotStarted,
            isAudioTranslationExist = event.translationInfo.hasAudioStream,
            isStatisticsExist = appFeatures.eventStatistics.isEnabled && event.getHasStatistics(),
            eventScoreChangeVO = null,
        )
    }

    /**
     * Sets hasLiveEvents to true when any of the tournament's events is live, then delegates to
     * the DTO overload.
     */
    private fun mapToTournament(
        tournament: TournamentsState.Tournament,
        isExpanded: Boolean,
        isSingleLine: Boolean,
        eventCount: IStringVO,
        query: String,
    ): TournamentVO {
        return mapToTournament(
            tournamentDto = tournament.tournamentDto,
            isExpanded = isExpanded,
            isSingleLine = isSingleLine,
            eventCount = eventCount,
            hasLiveEvents = tournament.tournamentDto.events.any { it.lineType == LineType.LIVE },
            query = query
        )
    }

    private fun mapToTournament(
        tournamentDto: TournamentDTO,
        isExpanded: Boolean,
        isSingleLine: Boolean,
        eventCount: IStringVO,
        hasLiveEvents: Boolean,
        query: String,
    ): TournamentVO {
        // The id includes the query, so the same tournament gets a different row id when the query
        // changes.
        return TournamentVO(
            id = "tournament_${tournamentDto.competitionId}_${query}",
            tournamentId = tournamentDto.competitionId,
            text = IStringVO.Plain(tournamentDto.strippedCompetitionName()),
            eventCount = eventCount,
            isExpanded = isExpanded,
            isSingleLine = isSingleLine,
            logo = extractTournamentLogoUrl(tournamentDto),
            hasLiveEvents = hasLiveEvents
        )
    }

    /**
     * Uses the region flag of the first event. No events, no region id, or no flag URL all give
     * null.
     */
    private fun extractTournamentLogoUrl(tournamentDto: TournamentDTO): IImageVO? {
        val regionId = tournamentDto.events
            .firstOrNull()
            ?.regionId
            ?: return null

        return flagsRepository.getFlagByRegionId(regionId.toString())
            ?.logoSuggestedUrl
            ?.let { IImageVO.Url(it) }
    }

    /**
     * This variant and the dated one share the stournament_ prefix, so for one tournament and
     * query both produce the same id.
     */
    private fun mapToSimplifiedTournamentWithoutDate(
        tournamentId: Int,
        tournamentName: IStringVO,
        query: String,
    ): SimplifiedTournamentWithoutDateVO {
        return SimplifiedTournamentWithoutDateVO(
            id = "stournament_${tournamentId}_${query}",
            tournamentId = tournamentId,
            tournamentName = tournamentName,
            isTitleSingleLine = appFeatures.tournamentTitleInSingleLine,
        )
    }

    /**
     * The title layout comes from the same appFeatures flag that the full tournament row uses.
     */
    private fun mapToSimplifiedTournamentWithDate(
        tournamentId: Int,
        tournamentName: IStringVO,
        query: String,
    ): SimplifiedTournamentWithDateVO {
        return SimplifiedTournamentWithDateVO(
            id = "stournament_${tournamentId}_${query}",
            tournamentId = tournamentId,
            isSingleLine = appFeatures.tournamentTitleInSingleLine,
            text = tournamentName,
        )
    }

    /**
     * DTO overload. The name goes through strippedCompetitionName before being wrapped.
     */
    private fun mapToSimplifiedTournamentWithoutDate(
        tournamentDto: TournamentDTO,
        query: String,
    ): SimplifiedTournamentWithoutDateVO {
        return mapToSimplifiedTournamentWithoutDate(
            tournamentId = tournamentDto.competitionId,
            tournamentName = tournamentDto.strippedCompetitionName().asVO(),
            query = query
        )
    }

    private fun mapToSimplifiedTournamentWithDate(
        tournamentDto: TournamentDTO,
        query: String
    ): SimplifiedTournamentWithDateVO {
        return mapToSimplifiedTournamentWithDate(
            tournamentId = tournamentDto.competitionId,
            tournamentName = tournamentDto.strippedCompetitionName().asVO(),
            query = query
        )
    }

    /**
     * Used when a completed search found nothing. It shows an empty-search row followed by the
     * same recents blocks as createSuggestionsFromRecents, with three differences. Query dividers
     * are built inline with ids search_divider_N. Tournament headers carry the query in their id
     * and are followed by their own thin divider. The result is QueryCompleted with an empty
     * bundle.
     */
    private fun mapEmptySearchResults(
        recentQueries: List<String>,
        recentEventsState: RecentEventsState,
        isRecent: Boolean,
        query: String,
    ): SearchResult {
        val result = mutableListOf<IViewObject>()

        var idx = 0

        result.add(EmptySearchVO("empty_search"))

        if (recentQueries.isNotEmpty()) {
            result.add(
                PlainHeaderVO(
                    id = "recent_queries_header",
                    text = IStringVO.Resource(R.string.search_recent_queries)
                )
            )

            // The counter works as in createSuggestionsFromRecents, so two queries give
            // search_divider_0 through search_divider_2.
            result.add(
                DividerVO.Horizontal(
                    id = "search_divider_$idx",
                    dividerColor = IColorVO.Attribute(R.attr.color_bg_grey_500_20),
                    height = ISizeVO.Dip(1)
                )
            )

            idx++

            recentQueries.forEachIndexed { index, query ->
                result.add(
                    RecentQueryVO(
                        id = "recent_query_$index",
                        text = IStringVO.Plain(query)
                    )
                )

                result.add(
                    DividerVO.Horizontal(
                        id = "search_divider_$idx",
                        dividerColor = IColorVO.Attribute(R.attr.color_bg_grey_500_20),
                        height = ISizeVO.Dip(1)
                    )
                )

                idx++
            }
        }

        // Same Loading and Loaded handling as the pre-search screen. Any other state adds nothing
        // after the queries.
        if (recentEventsState == RecentEventsState.Loading) {
            result.add(createThickDivider(idx.toString()))
            result.add(InnerLoadingVO)
        } else if (recentEventsState is RecentEventsState.Loaded) {
            val recentEvents = recentEventsState.events

            if (recentEvents.isNotEmpty()) {
                result.add(createThickDivider(idx.toString()))

                result.add(
                    PlainHeaderVO(
                        id = "recent_events_header",
                        text = IStringVO.Resource(R.string.search_recent_events)
                    )
                )

                // Uses idx + 1 here as well. Its thn_ prefix cannot match the search_divider_ ids
                // above.
                result.add(createThinDivider((idx + 1).toString()))

                val eventsWithSiblings = listOf(null) + recentEvents + listOf(null)

                eventsWithSiblings.windowed(3).forEach { (prev, event, _) ->
                    event ?: return@forEach

                    if (prev == null || event.tournamentId != prev.tournamentId) {
                        result.add(
                            mapToSimplifiedTournamentWithoutDate(
                                tournamentId = event.tournamentId,
                                tournamentName = event.tournamentName,
                                query = query
                            )
                        )

                        // This divider id depends only on the tournament id.
                        result.add(createThinDivider("recent_t${event.tournamentId}"))
                    }

                    result.add(event)

                    result.add(createThinDivider("ediv_${event.id}"))
                }
            }
        }

        return SearchResult.QueryCompleted(
            query = query,
            shouldSaveToRecent = !isRecent,
            bundle = SearchCompoundUpdateBundle(),
            targets = emptyList(),
            items = result,
            expandedTournamentIds = null,
            shouldShowLiveOnlyToggle = false,
            requiresDelayedUpdate = false,
            couponModeBarCanBeVisible = false,
        )
    }

    /**
     * Every thin divider shares the thn_ prefix, so only the suffix tells them apart. Callers
     * build it from counters, event ids or tournament ids.
     */
    private fun createThinDivider(
        suffix: String,
    ): IViewObject {
        return DividerVO.Horizontal(
            id = "thn_$suffix",
            dividerColor = IColorVO.Attribute(R.attr.color_bg_grey_500_20),
            height = ISizeVO.Dip(1)
        )
    }

    /**
     * A transparent 12dp gap that separates the recent queries block from the recent events block.
     */
    private fun createThickDivider(
        suffix: String,
    ): IViewObject {
        return DividerVO.Horizontal(
            id = "thck_$suffix",
            dividerColor = IColorVO.Transparent,
            height = ISizeVO.Dip(12)
        )
    }

    /**
     * Empty state for live-only mode. The toggle stays visible, so live-only can be turned off
     * from this screen.
     */
    private fun emptyLive(): SearchResultItems {
        return SearchResultItems(
            items = listOf(
                ProblemStateVO(
                    title = IStringVO.Resource(R.string.search_empty_title_no_live_events),
                    description = IStringVO.Resource(R.string.search_empty_description_no_live_events)
                )
            ),
            shouldShowLiveOnlyToggle = true
        )
    }

    /**
     * Collects every event of the state into maps keyed by event id or quote id. An event that
     * appears both in the line or live lists and inside a competition is processed twice. The
     * later write replaces the earlier one, so such entries come from the tournament pass.
     */
    private fun createSearchBundle(tournamentsState: TournamentsState): SearchCompoundUpdateBundle {
        val quoteDataMap = hashMapOf<CompositeQuoteID, LineQuoteData>()
        val eventDataMap = hashMapOf<Int, LineEventData>()
        val scoreInfo = hashMapOf<Int, ScoreInfo>()

        tournamentsState.getAllEvents().forEach {
            processEvent(eventDataMap, scoreInfo, quoteDataMap, it.eventDto)
        }

        tournamentsState.getAllTournaments().flatMap { it.tournamentDto.events }.forEach { event ->
            processEvent(eventDataMap, scoreInfo, quoteDataMap, event)
        }

        return SearchCompoundUpdateBundle(
            quotes = quoteDataMap,
            events = eventDataMap,
            scores = scoreInfo
        )
    }

    /**
     * Stores the domain event and every quote of every subcategory. It also stores a ScoreInfo
     * when both plain scores of the first score entry parse as integers. Example: c1 "2", c2 "1",
     * skId in the displayed-score sports and ds1 "5" give team1Score 2, team2Score 1 and
     * team1SpecialScore "5".
     */
    private fun processEvent(
        eventDataMap: MutableMap<Int, LineEventData>,
        scoreInfoMap: MutableMap<Int, ScoreInfo>,
        quoteDataMap: MutableMap<CompositeQuoteID, LineQuoteData>,
        dto: LineEventDTO,
    ) {
        val eventId = dto.id

        val domain = quoteGroupDtoToDomain.mapEventDtoToLineEventData(dto)

        eventDataMap[eventId] = domain

        dto.subcategories.forEach { subcategory ->
            subcategory.quotes?.forEach { quote ->
                val quoteData = quoteGroupDtoToDomain.mapQuoteDtoToLineQuoteData(
                    subcategory = subcategory,
                    quote = quote,
                    eventId = eventId,
                    eventKindID = dto.kind?.toString()
                )

                // Quotes with the same composite id overwrite each other, so the last one wins.
                quoteDataMap[quoteData.compositeQuoteId] = quoteData
            }
        }

        // Takes the first entry of the first score list, whereas mapToEvent's extra-time text uses
        // the last entry.
        val scores = dto.liveEventInfo?.scores?.getOrNull(0)?.getOrNull(0)

        val score1 = scores?.c1?.toIntOrNull()
        val score2 = scores?.c2?.toIntOrNull()

        val useActualScore = appFeatures.eventsSettings.displayedScore.sports.contains(dto.skId)

        val detailScore1 = if (useActualScore) scores?.ds1 else null
        val detailScore2 = if (useActualScore) scores?.ds2 else null

        // When a score does not parse, no entry is written, and an entry from an earlier call for
        // the same event id is kept.
        if (score1 != null && score2 != null) {
            scoreInfoMap[eventId] = ScoreInfo(
                eventId = domain.eventId,

                team1Score = score1,
                team2Score = score2,
                team1SpecialScore = detailScore1,
                team2SpecialScore = detailScore2
            )
        }
    }

    /**
     * Holds the search response split by line type. Events are pairs of tournament and event, and
     * tournaments are whole competitions. The order within each list follows the DTO.
     */
    internal data class TournamentsState(
        val upcomingEvents: List<Event>,
        val liveEvents: List<Event>,
        val upcomingTournaments: List<Tournament>,
        val liveTournaments: List<Tournament>,
    ) {
        /**
         * Plain classes rather than data classes, so two instances are equal only when they are
         * the same object.
         */
        class Tournament(val tournamentDto: TournamentDTO)
        class Event(val tournamentDto: TournamentDTO, val eventDto: LineEventDTO)

        /**
         * True only when all four lists are empty.
         */
        fun isEmpty(): Boolean {
            return upcomingEvents.isEmpty() && liveEvents.isEmpty() && upcomingTournaments.isEmpty() && liveTournaments.isEmpty()
        }

        fun getAllEvents(): Sequence<Event> {
            return upcomingEvents.asSequence() + liveEvents.asSequence()
        }

        fun getAllTournaments(): Sequence<Tournament> {
            return upcomingTournaments.asSequence() + liveTournaments.asSequence()
        }

        /**
         * Targets always come in the order Events, then Tournaments. UPCOMING and LIVE look at one
         * half of the state, and any other value, including null, looks at both.
         */
        fun availableTargetsByLineType(lineType: LineType?): List<SearchTarget> {
            return when (lineType) {
                LineType.UPCOMING -> {
                    listOfNotNull(
                        if (upcomingEvents.isNotEmpty()) SearchTarget.Events else null,
                        if (upcomingTournaments.isNotEmpty()) SearchTarget.Tournaments else null
                    )
                }
                LineType.LIVE -> {
                    listOfNotNull(
                        if (liveEvents.isNotEmpty()) SearchTarget.Events else null,
                        if (liveTournaments.isNotEmpty()) SearchTarget.Tournaments else null
                    )
                }
                else -> {
                    listOfNotNull(
                        if (upcomingEvents.isNotEmpty() || liveEvents.isNotEmpty()) SearchTarget.Events else null,
                        if (upcomingTournaments.isNotEmpty() || liveTournaments.isNotEmpty()) SearchTarget.Tournaments else null
                    )
                }
            }
        }

        /**
         * Favourite disciplines come first. sortedWith is stable, so each group keeps its order,
         * and without a line type live events precede upcoming ones. Example: favourites {2} and
         * events with skId [1, 2, 1] give [2, 1, 1].
         */
        fun eventsByLineType(lineType: LineType?, favoriteDisciplines: Set<Int>): List<Event> {
            return when (lineType) {
                LineType.UPCOMING -> upcomingEvents
                LineType.LIVE -> liveEvents
                else -> liveEvents + upcomingEvents
            }.sortedWith(compareByDescending<Event> { it.eventDto.skId in favoriteDisciplines })
        }

        /**
         * Favourites come first, judged by the discipline of the tournament's first event, and
         * then tournaments are ordered by stripped name. When the two lists are merged, repeated
         * competition ids keep the live copy, because live comes first and distinctBy keeps the
         * first occurrence.
         */
        fun tournamentsByLineType(lineType: LineType?, favoriteDisciplines: Set<Int>): List<Tournament> {
            return when (lineType) {
                LineType.UPCOMING -> upcomingTournaments
                LineType.LIVE -> liveTournaments
                else -> (liveTournaments + upcomingTournaments).distinctBy { it.tournamentDto.competitionId }
            }.sortedWith(
                compareByDescending<Tournament> { tournament ->
                    tournament.tournamentDto.events.firstOrNull()?.skId?.let { it in favoriteDisciplines } == true
                }.thenBy { it.tournamentDto.strippedCompetitionName() }
            )
        }
    }

    /**
     * An item list plus whether the live-only toggle is shown. Both tab renderers and the
     * empty-live state return it.
     */
    private class SearchResultItems(val items: List<IViewObject>, val shouldShowLiveOnlyToggle: Boolean)
}
