/*
 * Turns a new TopEventsSelection into the flat list of discipline headers, tournament headers and
 * event rows, plus tournament chips and lookup maps, comparing it with the previous selection.
 * extractEntities drives everything: it applies the local filter, ranks tournaments and picks one
 * per discipline in prepareTournamentsData, then indexes quote cells and sorts events in
 * prepareEventsData. composeVoEntities then walks the sorted events in order and emits header rows
 * wherever the discipline or tournament changes. Each quote is compared with the previous
 * selection's cell of the same CompositeQuoteID to mark value and parameter changes, and cart and
 * selection flags come from quoteStates.
 */
package com.meldalor.top.ui.viewmodel

import com.meldalor.betting.domain.data.QuoteState
import com.meldalor.core.ui.vo.Change
import com.meldalor.core.vo.StringVO
import com.meldalor.coupon.ui.vo.LiveTimer
import com.meldalor.data.dto.CompositeQuoteID
import com.meldalor.data.util.DateFormatFactory
import com.meldalor.line.ui.vo.EventTime
import com.meldalor.sdk.line.model.LineType
import com.meldalor.sdk.top.model.CellDTO
import com.meldalor.sdk.top.model.MarketDTO
import com.meldalor.sdk.top.model.ScoreDTO
import com.meldalor.sdk.top.model.TopEventDTO
import com.meldalor.sdk.top.model.TopExtraEventDTO
import com.meldalor.top.domain.TopSectionFilter
import com.meldalor.top.domain.TopTournament
import com.meldalor.top.ui.viewmodel.data.TopEventsSelection
import com.meldalor.top.ui.vo.TopEntity
import com.meldalor.top.ui.vo.TopMarket
import com.meldalor.top.ui.vo.TopQuoteVO
import com.meldalor.top.ui.vo.TopScoreVO
import com.meldalor.top.ui.vo.TopTournamentVO
import kotlin.math.max

/**
 * Holds no state of its own besides the date formatter, so repeated calls depend only on their
 * arguments and the current clock used for live timers.
 */
class VoEntitiesExtractor(
    private val dateFormatFactory: DateFormatFactory
) {

    /**
     * Results are built from newSection. prevSection supplies only its filter, for the sameSection
     * flag, and its cell map, for change detection.
     */
    fun extractEntities(
        prevSection: TopEventsSelection,
        newSection: TopEventsSelection
    ): Result {
        val localFilter = newSection.sectionFilter as? TopSectionFilter.LocalFilter
        val disciplineFilter = localFilter as? TopSectionFilter.LocalFilter.FilterByDiscipline

        // With no local filter every event is kept. Otherwise only events the filter accepts reach
        // any later step.
        val eventDtos = newSection.events
            .filter { localFilter?.isSatisfied(it) ?: true }

        val tournamentsData = prepareTournamentsData(
            eventDtos,
            newSection.selectedTournaments
        )

        val eventsData = prepareEventsData(
            eventDtos,
            tournamentsData,
            disciplineFilter
        )

        val tournamentSelectorVisible = tournamentsData.shouldShowTournamentSelector(eventsData, disciplineFilter)
        // prevSection.cellDtoByCompositeId holds the cells of the earlier build. Discipline titles
        // are hidden whenever a discipline filter is active, and tournament titles are hidden
        // while the tournament selector is shown.
        val entities = composeVoEntities(
            eventsData.events,
            newSection.selectedMarkets,
            prevSection.cellDtoByCompositeId,
            disciplineFilter == null,
            !tournamentSelectorVisible,
            newSection.quoteStates,
        )

        // The tournament list comes from every filtered event, not just the tournament-filtered
        // ones, so the chips still offer the other tournaments.
        val tournaments = eventsData.tournaments.map { tournament ->
            val selectedTournamentId = tournamentsData.selectedTournamentIdByDisciplineId[tournament.disciplineId]
            // A chip is marked selected only when its discipline has a chosen tournament and the
            // ids match.
            tournament.toVO(selectedTournamentId != null && tournament.id == selectedTournamentId)
        }

        // Relies on the filters' equals, so equal filter values count as the same section even
        // when they are different instances.
        val sameSection = prevSection.sectionFilter == newSection.sectionFilter

        return Result(
            entities,
            tournaments,
            tournamentSelectorVisible,
            sameSection,
            eventsData.cellDtoByCompositeId,
            eventsData.eventById
        )
    }

    /**
     * Ranks tournaments per discipline and picks the selected tournament for each discipline,
     * keeping the caller's previous choice only while that tournament is still present.
     */
    private fun prepareTournamentsData(
        events: List<TopEventDTO>,
        initialSelectedTournaments: Map<Int, Int>,
    ): TournamentsData {
        val selectedTournamentIdByDisciplineId = mutableMapOf<Int, Int>()
        val priority = HashMap<Int, Int>()
        val sortOrder = HashMap<Int, String>()
        events.forEach {
            // A tournament's priority is the highest priority among its events, floored at 0. For
            // example, events with priorities 3 and 5 give 5, and a single event with -2 gives 0.
            priority[it.tournamentId] = max(priority[it.tournamentId] ?: 0, it.priority)
            // The last event seen for a tournament decides its sortOrder, and null becomes an
            // empty string.
            sortOrder[it.tournamentId] = it.sortOrder.orEmpty()
        }
        val eventsByDisciplineId = events
            .groupBy { it.disciplineId }
        // groupBy never yields an empty group, so every set here is non-empty and first() below
        // cannot throw.
        val tournamentsByDisciplineId = eventsByDisciplineId
            .mapValues { (_, eventDtos) ->
                eventDtos
                    .map { TopTournament(it.tournamentId, it.disciplineId, it.regionId.takeIf { it != 0 }, it.tournamentName) }
                    .distinct()
                    .toSortedSet(VoEntitiesExtractorPrepareTournamentsDataInlinedMapValuesLambda1(priority, sortOrder))
            }

        tournamentsByDisciplineId.forEach { (disciplineId, tournaments) ->
            val initialSelection = initialSelectedTournaments[disciplineId]
            val hasInitialSelectedTournament = initialSelection != null
                    && tournaments.any { it.id == initialSelection }
            // A stale selection, such as a tournament that no longer has events, falls back to the
            // best-ranked tournament of that discipline.
            selectedTournamentIdByDisciplineId[disciplineId] = if (hasInitialSelectedTournament) {
                initialSelection!!
            } else {
                tournaments.first().id
            }
        }

        return TournamentsData(
            tournamentsByDisciplineId,
            selectedTournamentIdByDisciplineId,
            priority,
            sortOrder
        )
    }

    /**
     * Indexes quote cells and events by id over every filtered event. Optionally narrows the
     * events to the selected tournament, then sorts events and tournaments with comparators built
     * from tournamentsData.
     */
    private fun prepareEventsData(
        events: List<TopEventDTO>,
        tournamentsData: TournamentsData,
        disciplineFilter: TopSectionFilter.LocalFilter.FilterByDiscipline?,
    ): EventsData {
        // A tournament filter exists only when a discipline filter is active. It gets that
        // discipline's selected tournament id, which may be null.
        val tournamentFilter = disciplineFilter
            ?.let { VoEntitiesExtractorPrepareEventsDataTournamentFilterClosure(tournamentsData.selectedTournamentIdByDisciplineId[it.discipline.id]) }

        val cellDtoByCompositeId = HashMap<CompositeQuoteID, CellDTO>()
        val topEventDtoById = HashMap<Int, TopEventDTO>()
        // The maps cover all events, even those later dropped by the tournament filter. A later
        // duplicate id or composite id overwrites the earlier entry.
        events.forEach { event ->
            topEventDtoById[event.id] = event
            // Only cells in non-title rows are indexed. getQuoteCellDtos gives a list of rows per
            // market, so two flattens yield single cells.
            event.markets.asSequence()
                .map { getQuoteCellDtos(it) }
                .flatten()
                .flatten()
                .forEach { cellDto ->
                    cellDtoByCompositeId[CompositeQuoteID(
                        cellDto.eventId,
                        cellDto.factorId,
                        cellDto.paramValue,
                        cellDto.isFlexParam
                    )] = cellDto
                }
        }

        // The tournament filter is applied only when there are more than seven events. A null
        // result here means no narrowing, and it also sets the flag that controls the tournament
        // selector.
        val topEventDtosFilteredByTournament = tournamentFilter
            ?.takeIf { events.size > 7 }
            ?.let { events.filter(it) }
        val tournaments = events
            .distinctBy { it.tournamentId }
            .map { TopTournament(it.tournamentId, it.disciplineId, it.regionId.takeIf { it != 0 }, it.tournamentName) }
            .sortedWith(
                compareBy(
                    VoEntitiesExtractorPrepareEventsDataTournamentsClosure3(tournamentsData),
                    VoEntitiesExtractorPrepareEventsDataTournamentsClosure4(tournamentsData),
                )
            )

        // The first two sort keys read tournamentsData, and the other three look only at the
        // event.
        val preparedEvents = (topEventDtosFilteredByTournament ?: events)
            .sortedWith(
                compareBy(
                    VoEntitiesExtractorPrepareEventsDataPreparedEventsClosure(tournamentsData),
                    VoEntitiesExtractorPrepareEventsDataPreparedEventsClosure2(tournamentsData),
                    VoEntitiesExtractorPrepareEventsDataPreparedEventsClosure3,
                    VoEntitiesExtractorPrepareEventsDataPreparedEventsClosure4,
                    VoEntitiesExtractorPrepareEventsDataPreparedEventsClosure5,
                )
            )

        return EventsData(
            preparedEvents,
            tournaments,
            topEventDtosFilteredByTournament != null,
            cellDtoByCompositeId,
            topEventDtoById
        )
    }

    /**
     * Emits the rows in event order. The first event of each discipline run gets a discipline
     * header, the first event of each tournament run gets a tournament header, and every event
     * gets an event row.
     */
    private fun composeVoEntities(
        topEventDtos: List<TopEventDTO>,
        selectedMarketIdByDisciplineId: Map<Int, String?>,
        prevCellDtoByCompositeId: Map<CompositeQuoteID, CellDTO>,
        shouldShowDisciplineTitle: Boolean,
        shouldShowTournamentTitle: Boolean,
        quoteStates: Map<CompositeQuoteID, QuoteState>,
    ): List<TopEntity> {
        // Padded with nulls so that every event is seen together with its previous and next neighbour
        return sequenceOf(null)
            .plus(topEventDtos.asSequence())
            .plus(sequenceOf(null))
            .windowed(3, 1)
            .mapIndexed(VoEntitiesExtractorComposeVoEntitiesClosure)
            .toList()
            .let { eventWindows ->
                val entities = arrayListOf<TopEntity>()
                var marketDtos: List<MarketDTO>? = null
                eventWindows.forEach { eventWindow ->
                    val event = eventWindow.event
                    val prevEvent = eventWindow.prevEvent
                    val nextEvent = eventWindow.nextEvent

                    // The markets are collected again at the start of each discipline run and
                    // reused for the following events of that run. A discipline split into two
                    // runs by the sort gets a fresh collection for each run.
                    marketDtos = if (marketDtos == null || (prevEvent == null || event.disciplineId != prevEvent.disciplineId)) {
                        collectMarketsUntilNextDiscipline(topEventDtos, eventWindow.eventPosition)
                    } else {
                        marketDtos
                    }

                    entities.addAll(
                        composeVoEntities(
                            event,
                            prevEvent,
                            nextEvent,
                            shouldShowDisciplineTitle,
                            shouldShowTournamentTitle,
                            prevCellDtoByCompositeId,
                            marketDtos,
                            selectedMarketIdByDisciplineId[event.disciplineId],
                            quoteStates,
                        )
                    )
                }

                entities
            }
    }

    /**
     * Returns one to three entities for one event: an optional discipline header, an optional
     * tournament header, and always the event row.
     */
    private fun composeVoEntities(
        event: TopEventDTO,
        prevEvent: TopEventDTO?,
        nextEvent: TopEventDTO?,
        showDisciplineTitle: Boolean,
        showTournamentTitle: Boolean,
        prevCellDtoByCompositeId: Map<CompositeQuoteID, CellDTO>,
        marketDtos: List<MarketDTO>?,
        selectedMarketId: String?,
        quoteStates: Map<CompositeQuoteID, QuoteState>,
    ): List<TopEntity> {
        // If the remembered market id is null or not offered in this run, the first offered market
        // is used. With no offered markets the selection is null.
        val selectedMarketDto = marketDtos?.firstOrNull { it.id == selectedMarketId }
            ?: marketDtos?.firstOrNull()

        val selectedMarketHeaders = selectedMarketDto
            ?.let { getHeaderCellDTOs(it) }
            ?.map { it.caption }

        return listOfNotNull(
            if (prevEvent == null || prevEvent.disciplineId != event.disciplineId) {
                createDisciplineHeader(event, showDisciplineTitle, marketDtos, selectedMarketDto)
            } else {
                null
            },
            if ((showTournamentTitle || selectedMarketHeaders != null) && (prevEvent == null || prevEvent.tournamentId != event.tournamentId)) {
                createTournamentHeader(event, showTournamentTitle, selectedMarketHeaders)
            } else {
                null
            },
            createEventItem(event, selectedMarketDto, prevCellDtoByCompositeId, quoteStates)
        )
    }

    private fun createDisciplineHeader(
        event: TopEventDTO,
        showDisciplineTitle: Boolean,
        marketDtos: List<MarketDTO>?,
        selectedMarketDto: MarketDTO?
    ): TopEntity.DisciplineHeader {
        return TopEntity.DisciplineHeader(
            id = event.disciplineId,
            name = event.disciplineName,
            shouldShowTitle = showDisciplineTitle,
            markets = marketDtos?.map { it.toVO() },
            selectedMarket = selectedMarketDto?.toVO(),
        )
    }

    private fun createTournamentHeader(
        event: TopEventDTO,
        showTournamentTitle: Boolean,
        selectedMarketHeaders: List<String>?
    ) = TopEntity.TournamentHeader(
        id = event.tournamentId,
        disciplineID = event.disciplineId,
        name = event.tournamentName,
        shouldShowName = showTournamentTitle,
        headers = selectedMarketHeaders,
    )

    /**
     * The column count is the number of cells in the selected market's first common header row, so
     * it matches the captions shown in the tournament header.
     */
    private fun createEventItem(
        event: TopEventDTO,
        selectedMarketDto: MarketDTO?,
        prevCellDtoByCompositeId: Map<CompositeQuoteID, CellDTO>,
        quoteStates: Map<CompositeQuoteID, QuoteState>
    ) = event.toVO(
        selectedMarketId = selectedMarketDto?.id,
        selectedMarketColumns = selectedMarketDto?.let { getHeaderCellDTOs(it).size },
        prevCellDtoByCompositeId = prevCellDtoByCompositeId,
        quoteStates = quoteStates
    )

    /**
     * Walks forward from startPosition while the discipline stays the same, so the caller must
     * pass the index of the run's first event.
     */
    private fun collectMarketsUntilNextDiscipline(events: List<TopEventDTO>, startPosition: Int): List<MarketDTO> {
        val markets = arrayListOf<MarketDTO>()

        val disciplineId = events[startPosition].disciplineId
        for (i in startPosition until events.size) {
            val event = events[i]
            if (event.disciplineId != disciplineId) break

            // Only markets whose first common header has one to three cells can be offered, for
            // example two columns but not four.
            markets.addAll(event.markets.filter { getHeaderCellDTOs(it).size in 1..3 })
        }

        // The first market seen for each ident is kept before sorting.
        return markets.distinctBy { it.ident }.sortedWith(VoEntitiesExtractorCollectMarketsUntilNextDisciplineInlinedSortedByClosure())
    }

    private fun TopTournament.toVO(isSelected: Boolean) =
        TopTournamentVO(
            id = id,
            disciplineID = disciplineId,
            regionId = regionId,
            name = name,
            isSelected = isSelected
        )

    private fun MarketDTO.toVO() = TopMarket(id, caption)

    private fun getHeaderCellDTOs(market: MarketDTO): List<CellDTO> {
        // A market without common headers yields no cells, so it has zero columns and is never
        // offered.
        return market.commonHeaders.firstOrNull()?.cells.orEmpty()
    }

    /**
     * Ranks by priority with higher first, treating a null priority as 0, then by sortOrder text.
     * A comparison never returns 0, so ties resolve to -1 instead of being treated as equal.
     */
    internal class TournamentSortOrder(
        val priority: Int?,
        val sortOrder: String?
    ) : Comparable<TournamentSortOrder> {

        override fun compareTo(other: TournamentSortOrder): Int {
            return if (priority == other.priority) {
                (sortOrder ?: "").compareTo(other.sortOrder ?: "")
                    .takeIf { it != 0 }
                    ?: -1
            } else {
                (priority ?: 0).compareTo(other.priority ?: 0)
                    .takeIf { it != 0 }
                    ?.let { it * -1 }
                    ?: -1
            }
        }
    }

    private fun getTitleCellDto(market: MarketDTO): CellDTO? {
        // A title cell exists only when the first row is flagged as a title. A title row in any
        // other position is ignored here.
        return market.rows.firstOrNull()
            ?.takeIf { it.isTitle }
            ?.cells
            ?.firstOrNull()
    }

    private fun getQuoteCellDtos(market: MarketDTO): List<List<CellDTO>> {
        return market.rows
            .filter { !it.isTitle }
            .map { it.cells }
    }

    private fun getTitle(extraEvent: TopExtraEventDTO): String? {
        // No kind name means no title at all. With both scores present, kind "Set 2" and scores 1
        // and 0 give "Set 2 (1:0)".
        val kindName = extraEvent.kindName ?: return null
        val score1 = extraEvent.score?.score1
        val score2 = extraEvent.score?.score2
        return if (score1 != null && score2 != null) {
            "$kindName ($score1:$score2)"
        } else {
            kindName
        }
    }

    private fun getMarketById(event: TopEventDTO, id: String?): MarketDTO? {
        return if (id == null) null else event.markets.firstOrNull { it.id == id }
    }

    private fun TopEventDTO.scoreVOs(scoreConverter: (ScoreDTO) -> String?): List<TopScoreVO> {
        return scores.mapIndexedNotNull { index, scoreDTOs ->
            scoreDTOs?.lastOrNull()?.let(scoreConverter)?.let { TopScoreVO(it, index) }
        }
    }

    /**
     * Builds the event row. Quote columns come from the event's own market with the selected id,
     * and only cells in non-title rows become quotes.
     */
    private fun TopEventDTO.toVO(
        selectedMarketId: String?,
        selectedMarketColumns: Int?,
        prevCellDtoByCompositeId: Map<CompositeQuoteID, CellDTO>,
        quoteStates: Map<CompositeQuoteID, QuoteState>,
    ): TopEntity.TopEvent {
        val mainMarketDto = getMarketById(this, selectedMarketId)
        val marketDto = getMarketById(this, selectedMarketId)

        val quotes = marketDto?.let { getQuoteCellDtos(it) }
            ?.map { column ->
                column.map { cellDto ->
                    val compositeQuoteId = CompositeQuoteID(cellDto.eventId, cellDto.factorId, cellDto.paramValue, cellDto.isFlexParam)
                    // The previous cell with the same composite id is the baseline for change
                    // arrows. A quote with no previous cell shows no change.
                    val prevCellDto = prevCellDtoByCompositeId[compositeQuoteId]
                    val isInCart = quoteStates[compositeQuoteId]?.isInCart ?: false
                    // A quote with no entry in quoteStates counts as neither in the cart nor
                    // selected.
                    cellDto.toTopQuoteVO(this@toVO.id, this@toVO.isBlocked, prevCellDto, isInCart, quoteStates[compositeQuoteId]?.isSelected ?: false)
                }
            } ?: emptyList()

        return TopEntity.TopEvent(
            id = this@toVO.id,
            team1Name = team1Name,
            team2Name = team2Name,
            team1Scores = scores.mapIndexedNotNull { index, scoreDTOs -> scoreDTOs?.lastOrNull()?.score1?.let { TopScoreVO(it, index) } },
            team2Scores = scores.mapIndexedNotNull { index, scoreDTOs -> scoreDTOs?.lastOrNull()?.score2?.let { TopScoreVO(it, index) } },
            team1Serving = scores.lastOrNull()?.lastOrNull()?.serve == 1,
            team2Serving = scores.lastOrNull()?.lastOrNull()?.serve == 2,
            lineType = lineType,
            marketTitle = mainMarketDto?.let { getTitleCellDto(it) }?.let { getFormattedCaption(it) },
            subeventTitle = extraEvent?.let { getTitle(it) },
            eventTime = toEventTime(),
            isBlocked = isBlocked,
            quoteColumns = selectedMarketColumns,
            quotes = quotes,
            hasVideoStream = translationInfo.isStream || translationInfo.isWeb,
            hasMcStream = translationInfo.isMatchCenter
        )
    }

    private fun getFormattedCaption(cellDto: CellDTO): String? {
        val caption = cellDto.caption ?: return null
        val param = cellDto.param
        // A missing param replaces %P with an empty string, so "Total %P" with no param becomes
        // "Total ".
        return caption.replace("%P", param.orEmpty())
    }

    /**
     * Live events need both the timer value and its direction. Upcoming events need a start time.
     * Any other combination, including a live event without timer data, gives EventTime.Empty.
     */
    private fun TopEventDTO.toEventTime(): EventTime {
        val timerMillis = this@toEventTime.timerMillis
        val timerDirection = this@toEventTime.timerDirection
        val timerTimestampMillis = this@toEventTime.timerTimestampMillis
        return when {
            timerMillis != null && timerDirection != null && lineType == LineType.LIVE -> {
                // The wall-clock time is captured at build time together with the server timer
                // values.
                val timer = LiveTimer(
                    timerMillis = timerMillis,
                    timerDirection = timerDirection,
                    timerTimestampMillis = timerTimestampMillis,
                    systemTimestampMillis = System.currentTimeMillis(),
                )
                EventTime.Live(timer)
            }
            startTimeTimestampMillis != null && lineType == LineType.UPCOMING -> {
                EventTime.Upcoming(StringVO.Plain(dateFormatFactory.getDateTimeWithoutYearVerbal().format(startTimeTimestampMillis!!)))
            }
            else -> {
                EventTime.Empty
            }
        }
    }

    /**
     * The quote's eventId is the event that owns the row, while subeventId keeps the cell's own
     * event id. The quote is blocked if either the cell or its event is blocked.
     */
    private fun CellDTO.toTopQuoteVO(
        rootEventId: Int,
        isEventBlocked: Boolean,
        prevCellDto: CellDTO?,
        isInCart: Boolean,
        isSelected: Boolean
    ) = TopQuoteVO(
        id = factorId,
        cartQuoteName = cartQuoteName.orEmpty(),
        eventId = rootEventId,
        subeventId = eventId,
        value = value,
        paramText = caption?.let {
            // With caption "Total %P" and param "2.5" the text is "Total 2.5". Without %P the bare
            // param is used, and a null caption or a null substitution also falls back to param.
            if (it.contains("%P")) {
                param?.let { cellParam -> it.replace("%P", cellParam) }
            } else {
                param
            }
        } ?: param,
        hasFlexParam = isFlexParam,
        isBlocked = isBlocked || isEventBlocked,
        valueChange = prevCellDto?.value?.let {
            // A value change is reported only when the previous cell had a value. A parameter
            // change needs both the old and the new paramValue, otherwise it is Change.NONE.
            Change.create(
                from = it,
                to = value,
            )
        } ?: Change.NONE,
        paramChange = prevCellDto?.paramValue?.let { oldParamValue ->
            Change.create(
                from = oldParamValue,
                to = paramValue ?: return@let Change.NONE,
            )
        } ?: Change.NONE,
        isInCart = isInCart,
        isSelected = isSelected,
    )

    /**
     * DEFAULT is an empty result with no entities, no tournaments, the selector hidden and empty
     * maps.
     */
    data class Result(
        val entities: List<TopEntity>,
        val tournaments: List<TopTournamentVO>,
        val tournamentsVisible: Boolean,
        val sameSection: Boolean,
        val cellDtoByCompositeId: Map<CompositeQuoteID, CellDTO>,
        val topEventDtoById: Map<Int, TopEventDTO>,
    ) {
        companion object {
            val DEFAULT = Result(emptyList(), emptyList(), false, false, emptyMap(), emptyMap())
        }
    }

    /**
     * topEventDtosFilteredByTournament records whether the events list was narrowed to one
     * tournament.
     */
    internal data class EventsData(
        val events: List<TopEventDTO>,
        val tournaments: List<TopTournament>,
        val topEventDtosFilteredByTournament: Boolean,
        val cellDtoByCompositeId: Map<CompositeQuoteID, CellDTO>,
        val eventById: Map<Int, TopEventDTO>
    )

    internal data class TournamentsData(
        val tournamentsByDisciplineId: Map<Int, Set<TopTournament>>,
        val selectedTournamentIdByDisciplineId: Map<Int, Int>,
        val priority: Map<Int, Int>,
        val sortOrder: Map<Int, String>
    ) {
        /**
         * When no discipline filter is active the lookup key is null, so the size is 0 and the
         * selector stays hidden. Otherwise the selector needs tournament filtering to have
         * happened and at least two tournaments in that discipline.
         */
        fun shouldShowTournamentSelector(
            eventsData: EventsData,
            disciplineFilter: TopSectionFilter.LocalFilter.FilterByDiscipline?
        ): Boolean {
            return eventsData.topEventDtosFilteredByTournament &&
                    (tournamentsByDisciplineId[disciplineFilter?.discipline?.id]?.size ?: 0) > 1
        }
    }

    /**
     * eventPosition is the event's index in the sorted list passed to composeVoEntities, which
     * collectMarketsUntilNextDiscipline needs as its starting point.
     */
    internal data class EventsWindow(
        val event: TopEventDTO,
        val prevEvent: TopEventDTO?,
        val nextEvent: TopEventDTO?,
        val eventPosition: Int,
    )
}
