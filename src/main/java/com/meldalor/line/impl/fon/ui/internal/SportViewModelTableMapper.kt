/*
 * Builds the whole line-screen state from a loaded sport table and the current UI selections: the
 * discipline strip, tournament and event rows, market chips, column headers and scroll targets.
 * mapLineState picks a discipline and either returns early with a placeholder (sponsor loader,
 * error, empty state, filtered-out problem state) or calls mapContent. mapContent walks the
 * filtered tournaments, chooses a market for each one and, for expanded tournaments, calls
 * mapEvents. mapEvents emits date, title and group headers, event rows and dividers, and calls
 * mapSubEvents for expanded events. No mutable state lives on the instance; header tracking is
 * held in locals of a single mapEvents call.
 */
package com.meldalor.line.impl.fon.ui.internal

import com.solrerix.ui.core.common.ext.asVO
import com.solrerix.ui.core.common.vo.IColorVO
import com.solrerix.ui.core.common.vo.IImageVO
import com.solrerix.ui.core.common.vo.ISizeVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.solrerix.ui.footer.api.FooterState
import com.meldalor.core.api.appinfo.AppVariant
import com.meldalor.core.api.appinfo.IAppMetaInfo
import com.meldalor.core.api.data.dateformat.IDateFormatFactory
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.api.ui.vo.ProblemStateVO
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.impl.fon.ext.toProblemStateVO
import com.meldalor.core.sportbook.api.event.CompositeMarketID
import com.meldalor.core.sportbook.api.event.Discipline
import com.meldalor.core.sportbook.api.event.Event
import com.meldalor.core.sportbook.api.event.EventTime
import com.meldalor.core.sportbook.api.event.EventType
import com.meldalor.core.sportbook.api.event.LineType
import com.meldalor.core.sportbook.api.event.MarketHeader
import com.meldalor.core.sportbook.api.event.SubEvent
import com.meldalor.core.sportbook.api.event.TimerDirection
import com.meldalor.core.sportbook.api.event.TranslationType
import com.meldalor.core.sportbook.api.sponsorlogo.provider.ISponsorLogoProvider
import com.meldalor.core.sportbook.impl.fon.sponsorlogo.ui.SponsorLoadingVO
import com.meldalor.core.uikit.widgets.buttons.MarketVO
import com.meldalor.core.uikit.widgets.divider.DividerVO
import com.meldalor.feature.favoriteteam.api.ui.data.IFavoriteFlagLoaderProvider
import com.meldalor.footer.impl.fon.ext.toVoWithTopDivider
import com.meldalor.line.commons.domain.data.SportTable
import com.meldalor.line.commons.ui.filter.ILineFilter
import com.meldalor.line.impl.fon.R
import com.meldalor.line.impl.fon.ui.data.LineState
import com.meldalor.line.impl.fon.ui.data.TournamentInfo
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
 * Quote cells for events and sub-events all go through quoteStateMapper; discipline sections,
 * scores, expansion checks and problem states are delegated to commonMapper. The sponsor logo and
 * favourite-team providers are read afresh each time a loading placeholder is built.
 */
class SportViewModelTableMapper @Inject constructor(
    private val dateFormatFactory: IDateFormatFactory,
    private val sponsorLogoProvider: ISponsorLogoProvider,
    private val favouriteTeamFlagLoaderProvider: IFavoriteFlagLoaderProvider,
    private val appMetaInfo: IAppMetaInfo,
    private val appFeatures: IAppFeatures,
    private val quoteStateMapper: ISportViewModelTableQuoteStateMapper,
    private val commonMapper: ISportViewModelCommonMapper,
) : ISportViewModelTableMapper {

    /**
     * Checks run in a fixed order and each one returns early: table state, then line type, then
     * discipline selection, then the discipline strip, then load state, then the filter. Only a
     * loaded discipline that passes the filter reaches mapContent. The outer when returns the
     * Empty and Error results directly, and the Success branch ends with a LineState expression.
     */
    override fun mapLineState(
        sportTable: SportTable,
        lineType: LineType,
        lineFilter: ILineFilter,
        selectedDisciplineIdOpt: Optional<Int>,
        selectedMarketIdOpt: Optional<CompositeMarketID>,
        selectedSpecialMarketIds: Map<Int, CompositeMarketID>,
        selectedTournamentsInfo: Map<Int, TournamentInfo>,
        expandedEventsByTournamentID: Map<Int, Map<Int, Boolean>>,
        isFirstFetch: Boolean,
        shouldScrollToSelectedDiscipline: Boolean,
        scrollToDisciplineID: Int?,
        scrollToTournamentID: Int?,
        footerState: FooterState,
    ): LineState { return when (sportTable) {
        is SportTable.Empty -> {
            // With no table yet, the only item is a sponsor-loading placeholder, and the
            // discipline strip keeps the default from LineState.default.
            LineState.default.copy(
                items = listOf(
                    SponsorLoadingVO(
                        sponsorLogo = sponsorLogoProvider.nextLogo,
                        appVariant = appMetaInfo.appVariant,
                        favouriteTeamLoaderVO = favouriteTeamFlagLoaderProvider.getNextFlagLoaderVO(),
                    )
                )
            )
        }
        is SportTable.Error -> {
            // An error replaces all content with a single problem-state item built from the error
            // data.
            LineState.default.copy(
                items = listOf(
                    sportTable.errorData.toProblemStateVO()
                )
            )
        }
        is SportTable.Success -> {
            val tableData = sportTable.data

            // A table loaded for a different line type than the one requested is shown as still
            // loading, so its stale rows never appear under the new type.
            if (tableData.lineType != lineType) {
                return LineState.default.copy(
                    items = listOf(
                        SponsorLoadingVO(
                            sponsorLogo = sponsorLogoProvider.nextLogo,
                            appVariant = appMetaInfo.appVariant,
                            favouriteTeamLoaderVO = favouriteTeamFlagLoaderProvider.getNextFlagLoaderVO(),
                        )
                    )
                )
            }

            val sections = tableData.sections

            val selectedDisciplineId = selectedDisciplineIdOpt.toNullable()
            // The requested discipline is used only if a section with that ID exists; otherwise
            // the first section's discipline is used. For example, if discipline 5 is requested
            // and the sections hold 1 and 2, discipline 1 is chosen. With no sections at all, the
            // screen gets an empty strip and an "events empty" problem state.
            val selectedDiscipline = sections
                .firstOrNull { section -> selectedDisciplineId != null && section.discipline.disciplineID == selectedDisciplineId }
                ?.discipline
                            ?: sections.firstOrNull()?.discipline
                            ?: return LineState(
                                emptyList(),
                                listOf(
                                    ProblemStateVO(
                                        IStringVO.Resource(R.string.events_empty), null, false
                                    )
                                ),
                            )
            // This resolved ID, and not the requested one, drives strip highlighting and the
            // selected-discipline scroll below.
            val selectedDisciplineID = selectedDiscipline.disciplineID

            // The discipline strip is built from every section, with the resolved discipline
            // passed as the selected one.
            val items = commonMapper.mapSections(
                selectedDisciplineID = selectedDisciplineID,
                sections = sections,
                appVariant = appMetaInfo.appVariant,
            )

            // Even when a discipline was resolved, an empty strip from commonMapper yields the
            // empty state with no disciplines.
            if (items.isEmpty()) {
                return LineState(
                    emptyList(),
                    listOf(
                        ProblemStateVO(
                            IStringVO.Resource(R.string.events_empty), null, false
                        )
                    ),
                )
            }

            if (!selectedDiscipline.isLoaded) {
                // Have discipline list, no discipline content loaded yet
                return LineState(
                    items, listOf(
                        SponsorLoadingVO(
                            sponsorLogo = sponsorLogoProvider.nextLogo,
                            appVariant = appMetaInfo.appVariant,
                            favouriteTeamLoaderVO = favouriteTeamFlagLoaderProvider.getNextFlagLoaderVO(),
                        )
                    )
                )
            }

            // The problem state depends on whether the discipline has no translations at all and
            // whether audio is among them, together with the active filter type and the line type.
            if (selectedDiscipline.isLoaded && !lineFilter.disciplinesFilter(selectedDiscipline)) {
                val availableTranslations = selectedDiscipline.availableTranslations
                return LineState(
                    items, listOf(
                        commonMapper.createProblemStateVO(
                            availableTranslations.isNullOrEmpty(),
                            availableTranslations?.contains(TranslationType.AUDIO) == true,
                            lineFilter.filterType,
                            appMetaInfo.appVariant,
                            lineType,
                        ),
                    )
                )
            }

            // mapContent returns the tournament/event rows, the market chips, the LIVE column
            // headers and the effective selected market as a single LineContent.
            val content = mapContent(
                selectedDiscipline,
                lineType,
                lineFilter,
                selectedTournamentsInfo,
                selectedMarketIdOpt,
                selectedSpecialMarketIds,
                expandedEventsByTournamentID,
            )

            // An explicit scroll target is honoured only on the first fetch. As in the
            // selected-discipline branch, -1 becomes null here.
            // scrollToDisciplineId below is non-null whenever this index is non-null.
            val scrollToFirstVisibleItemIndex = if (isFirstFetch && scrollToDisciplineID != null) {
                items.indexOfFirst { item -> item.disciplineID == scrollToDisciplineID }.takeIf { it >= 0 }
            } else if (shouldScrollToSelectedDiscipline) {
                // Without an explicit first-fetch target, the view can still be scrolled to the
                // resolved discipline when the caller asks for it. This branch also runs on a
                // first fetch that has no explicit discipline ID.
                items.indexOfFirst { item -> item.disciplineID == selectedDisciplineID }.takeIf { it >= 0 }
            } else {
                null
            }

            // mapContent wraps every tournament in a LineTableComplexTournamentHeaderVO, so
            // matches come from the nested tournament branch. A target that is not found, or that
            // sits in a filtered-out tournament, gives null.
            val tournamentIndexForScroll = if (isFirstFetch && scrollToTournamentID != null) {
                content.items.indexOfFirst { item ->
                    when (item) {
                        is LineTournamentVO -> item.tournamentID == scrollToTournamentID
                        is LineTableComplexTournamentHeaderVO -> {
                            item.tournament.tournamentID == scrollToTournamentID
                        }
                        else -> false
                    }
                }.takeIf { it >= 0 }
            } else {
                null
            }

            // The footer is added only after real content. When the discipline yields no rows at
            // all, for example because every tournament was filtered out, the content area shows
            // the sponsor loader instead.
            val tournamentVOs = if (content.items.isNotEmpty()) {
                if (footerState is FooterState.Enabled) {
                    content.items + footerState.toVoWithTopDivider()
                } else {
                    content.items
                }
            } else {
                listOf(
                    SponsorLoadingVO(
                        sponsorLogo = sponsorLogoProvider.nextLogo,
                        appVariant = appMetaInfo.appVariant,
                        favouriteTeamLoaderVO = favouriteTeamFlagLoaderProvider.getNextFlagLoaderVO(),
                    )
                )
            }

            // selectedTournament and selectedDiscipline repeat the explicit IDs only when their
            // scroll index resolved. If the discipline index came from the selected-discipline
            // branch, selectedDiscipline is taken from scrollToDisciplineID, which can be null
            // there.
            LineState(
                disciplines = items,
                items = tournamentVOs,
                markets = content.markets,
                headers = content.marketHeaders,
                selectedMarketId = content.selectedMarketId,
                toolbarScrollFlags = 5,
                scrollToDisciplinePosition = scrollToFirstVisibleItemIndex,
                scrollToItemPosition = tournamentIndexForScroll,
                selectedTournament = scrollToTournamentID.takeIf { tournamentIndexForScroll != null },
                selectedDiscipline = scrollToDisciplineID.takeIf { scrollToFirstVisibleItemIndex != null },
            )
        }
    } }

    /**
     * Carries mapContent's results back to mapLineState. A null markets or marketHeaders value
     * means that row is not shown at all.
     */
    private class LineContent(
        val markets: List<MarketVO>?,
        val selectedMarketId: CompositeMarketID?,
        val marketHeaders: List<IStringVO>?,
        val items: List<IViewObject>,
    )

    /**
     * Builds the tournament and event rows for one discipline. It resolves a discipline-wide
     * market first, then chooses a market for each tournament, which can override the
     * discipline-wide one, and uses that market for the tournament's event quotes and column
     * headers.
     */
    private fun mapContent(
        discipline: Discipline,
        lineType: LineType,
        lineFilter: ILineFilter,
        selectedTournamentsInfo: Map<Int, TournamentInfo>,
        selectedMarketIdOpt: Optional<CompositeMarketID>,
        selectedSpecialMarketsByTournamentId: Map<Int, CompositeMarketID>,
        expandedEvents: Map<Int, Map<Int, Boolean>>
    ): LineContent {
        val items = mutableListOf<IViewObject>()

        /**
         * An explicit selection wins; otherwise the discipline's first market is used. This value
         * comes back as selectedMarketId even when no discipline market matches it.
         */
        val globalSelectedMarket =
            selectedMarketIdOpt.toNullable() ?: discipline.markets.firstOrNull()?.compositeMarketID
        val globalSelectedMarketIds = globalSelectedMarket?.marketIds
        /**
         * The match is by overlap of market IDs, not by equality of composite IDs. For example, a
         * selection with IDs [10, 11] matches a market with IDs [11, 12]. With several overlapping
         * markets, the first one in discipline order wins.
         */
        val globalMarket = globalSelectedMarketIds?.let { marketIds ->
            discipline.markets.firstOrNull { market ->
                market.compositeMarketID.marketIds.any { marketId -> marketId in marketIds }
            }
        }

        // ПОКАЗЫВАЕМ только турниры, прошедшие фильтры
        discipline.tournaments.filter(lineFilter.tournamentsFilter).forEach { tournament ->
            val isTournamentExpanded = commonMapper.isTournamentExpanded(tournament, selectedTournamentsInfo)

            // True when every event has exactly one market entry. It is also true for a tournament
            // with no events, because all() holds on an empty list.
            val isSingleQuote =
                tournament.events.all { event -> event.quotesByMarketID.size == 1 }

            // Priority order. Special markets come first: the one remembered for this tournament,
            // or else the first special market. Next, an upcoming single-quote tournament uses the
            // one discipline market that any of its events quotes; singleOrNull gives null when
            // zero or several markets match. Every other tournament uses the discipline-wide
            // market, which may also be null.
            val selectedTournamentMarket = when {
                tournament.specialMarkets.isNotEmpty() -> {
                    val selectedMarketId = selectedSpecialMarketsByTournamentId[tournament.tournamentID]
                    tournament.specialMarkets.firstOrNull { specialMarket -> specialMarket.compositeMarketID == selectedMarketId }
                        ?: tournament.specialMarkets.firstOrNull()
                }

                isSingleQuote && lineType == LineType.UPCOMING -> {
                    discipline.markets
                        .filter { market ->
                            tournament.events.any { event ->
                                market.compositeMarketID.marketIds.any { marketId ->
                                    event.quotesByMarketID.containsKey(marketId)
                                }
                            }
                        }
                        .singleOrNull()
                }

                else -> {
                    globalMarket
                }
            }

            // Both branches build the same LineTournamentVO and differ only in the market chips. A
            // tournament with special markets gets a chip for each special market, with the chosen
            // one selected. A single-quote tournament gets null chips.
            val tournamentItem = if (tournament.specialMarkets.isNotEmpty()) {
                LineTableComplexTournamentHeaderVO(
                    tournament = LineTournamentVO(
                        tournamentID = tournament.tournamentID,
                        tournamentName = tournament.tournamentName.asVO(),
                        countryFlag = tournament.countryFlag?.logoSuggestedUrl?.let { url ->
                            IImageVO.Url(url)
                        },
                        isExpanded = isTournamentExpanded,
                        isInProgress = selectedTournamentsInfo[tournament.tournamentID]?.isInProgress
                            ?: false,
                        isClickable = true,
                        isDividerVisible = !isTournamentExpanded,
                        isWhite = true,
                        isSingleLine = appFeatures.tournamentTitleInSingleLine,
                        eventsCount = tournament.rootEventsCount,
                    ),
                    markets = tournament
                        .takeIf { !isSingleQuote }
                        ?.specialMarkets
                        ?.map { market ->
                        MarketVO(
                            id = market.compositeMarketID,
                            name = market.name.asVO(),
                            isSelected = market.compositeMarketID == selectedTournamentMarket?.compositeMarketID,
                        )
                    },
                )
            } else {
                // A tournament without special markets gets chips only when it is upcoming and
                // single-quote. In every other case markets is null.
                LineTableComplexTournamentHeaderVO(
                    tournament = LineTournamentVO(
                        tournamentID = tournament.tournamentID,
                        tournamentName = tournament.tournamentName.asVO(),
                        countryFlag = tournament.countryFlag?.logoSuggestedUrl?.let { url ->
                            IImageVO.Url(url)
                        },
                        isExpanded = isTournamentExpanded,
                        isInProgress = selectedTournamentsInfo[tournament.tournamentID]?.isInProgress
                            ?: false,
                        isClickable = true,
                        isDividerVisible = !isTournamentExpanded,
                        isWhite = true,
                        isSingleLine = appFeatures.tournamentTitleInSingleLine,
                        eventsCount = tournament.rootEventsCount,
                    ),
                    markets = tournament
                        .takeIf { isSingleQuote && lineType == LineType.UPCOMING }
                        ?.let {
                            // If no single market was resolved, this gives an empty list rather
                            // than null, so the chip row is empty instead of absent.
                            listOfNotNull(selectedTournamentMarket?.let {
                                MarketVO(
                                    id = it.compositeMarketID,
                                    name = it.name.asVO(),
                                    isSelected = true,
                                )
                            })
                        }
                )
            }

            // The header row is always added, while the event rows below it appear only when the
            // tournament is expanded. Collapsed tournaments therefore show their headers only.
            items.add(tournamentItem)

            // Events use the market chosen for their tournament and that market's headers, not the
            // discipline-wide ones. Expansion flags are looked up per tournament, and a tournament
            // without an entry counts as having nothing expanded.
            if (isTournamentExpanded) {
                items.addAll(
                    mapEvents(
                        events = tournament.events,
                        lineFilter = lineFilter,
                        selectedMarketID = selectedTournamentMarket?.compositeMarketID,
                        selectedMarketHeaders = selectedTournamentMarket?.marketHeaders,
                        expandedEvents = expandedEvents[tournament.tournamentID] ?: emptyMap(),
                        lineType = lineType,
                        hasSpecialMarkets = tournament.specialMarkets.isNotEmpty(),
                        specialTableName = tournament.specialTableName
                    )
                )
            }
        }

        /**
         * The discipline-wide chips appear only when the discipline has at least two markets and
         * at least one tournament info entry is marked selected; a single market or no selected
         * tournament gives null.
         */
        val marketsToShow = if (
            discipline.markets.isNotEmpty() &&
            discipline.markets.size != 1 &&
            selectedTournamentsInfo.isNotEmpty() &&
            selectedTournamentsInfo.values.any { it.isSelected }
        ) {
            // Markets with quote titles are left out of the chip row, although they can still be
            // chosen per tournament above.
            discipline.markets
                .filter { !it.hasQuoteTitles }
                .map { market ->
                    val isSelected =
                        globalSelectedMarketIds?.run {
                            market.compositeMarketID.marketIds.any { marketId -> marketId in globalSelectedMarketIds }
                        } == true
                    MarketVO(
                        id = market.compositeMarketID,
                        name = market.name.asVO(),
                        isSelected = isSelected,
                    )
                }
        } else {
            null
        }
        /**
         * Only LIVE gets screen-level column headers. For other line types, column headers go into
         * the per-event header rows that mapEvents builds.
         */
        val headers = if (lineType == LineType.LIVE) {
            globalMarket?.marketHeaders?.map { header -> header.shortName.asVO() }
        } else {
            null
        }

        return LineContent(
            markets = marketsToShow,
            selectedMarketId = globalSelectedMarket,
            marketHeaders = headers,
            items = items,
        )
    }

    /**
     * Emits the rows for one expanded tournament, in order: an optional header, an optional
     * special group row with its divider, the event row, then either the expanded block or a
     * single divider. Header decisions depend on earlier events in the same call, so the input
     * order of events matters.
     */
    private fun mapEvents(
        events: List<Event>,
        lineFilter: ILineFilter,
        selectedMarketID: CompositeMarketID?,
        selectedMarketHeaders: List<MarketHeader>?,
        expandedEvents: Map<Int, Boolean>,
        lineType: LineType,
        hasSpecialMarkets: Boolean,
        specialTableName: String?
    ): List<IViewObject> {
        val items = mutableListOf<IViewObject>()
        // Both trackers change only when a header is emitted. Starting the time at 0 means the
        // first event with a non-zero start time always gets a date header.
        var previousSpecialTableName: String? = null
        var previousEventStartTimeMillis: Long = 0L

        // In special tables, the earliest start time among special-table events is used as the
        // single "bet before" deadline shown once at the top.
        val firstSpecialTableStartTime = if (hasSpecialMarkets) {
            events
                .filter { event -> event.specialTableId != null }
                .mapNotNull { event -> event.eventTime.startTimeTimestampMillis }
                .minOrNull()
        } else {
            null
        }

        // These two flags make the blank special header appear at most once and the group row
        // appear only when the group name changes.
        var specialTableShown = false
        var lastSpecialGroupName: String? = null

        // When the tournament has special markets, events without a special table ID are dropped.
        // eventIndex counts only the events that remain after both filters.
        events
            .filter { event -> lineFilter.eventsFilter(event) }
            .filter { event -> !(hasSpecialMarkets && event.specialTableId == null) }
            .forEachIndexed { eventIndex, event ->
                val isAnyMarketsAvailable = event.subEvents.isNotEmpty()
                // An event with no quotes at all is passed to the expansion check as an error
                // case.
                val isError = event.quotesByMarketID.isEmpty()
                val isExpanded = commonMapper.isEventExpanded(event, expandedEvents, isError)
                val eventTime = event.eventTime
                val eventStartTimeMillis = eventTime.startTimeTimestampMillis

                // Headers exist only for UPCOMING, or for LIVE with special markets; every other
                // case gets null. Within that, the first matching case wins. For plain upcoming
                // events starting at 18:00, 18:00 and 20:00, date headers go before the first and
                // the third event.
                val headerName = when {
                    (lineType == LineType.UPCOMING || (lineType == LineType.LIVE && hasSpecialMarkets)) -> when {
                        /**
                         * Event Date Time shows only for first event in section
                         */
                        firstSpecialTableStartTime != null && lineType == LineType.UPCOMING -> {
                            // A non-null deadline implies special markets, so in practice this is
                            // the first remaining event. Later upcoming special-table events get
                            // no header here, even when their start times differ.
                            val shouldShowSpecialTableHeader = hasSpecialMarkets && eventIndex == 0
                            if (shouldShowSpecialTableHeader) {
                                createSpecialTableHeaderName(
                                    previousEventStartTimeMillis,
                                    firstSpecialTableStartTime
                                )
                            } else {
                                null
                            }
                        }

                        eventStartTimeMillis != null && lineType == LineType.UPCOMING -> {
                            createDefaultHeaderName(
                                previousEventStartTimeMillis,
                                eventStartTimeMillis
                            )
                        }

                        /**
                         * там где не важно время показываем названия групп
                         */
                        specialTableName != null -> {
                            // specialTableName is fixed for the whole call and is stored whenever
                            // a header is emitted, so this title appears at most once per
                            // tournament.
                            if (previousSpecialTableName != specialTableName) {
                                LineTableUpcomingHeaderVO.HeaderName.Title(
                                    IStringVO.Plain(specialTableName.uppercase())
                                )
                            } else {
                                null
                            }
                        }

                        /**
                         * но если таблица без времени и специальных названий то показываем пустое название
                         */
                        hasSpecialMarkets -> {
                            // Reached only for special tables with no usable time and no table
                            // name. The first event gets a blank header so that the column headers
                            // still appear once.
                            if (!specialTableShown) {
                                specialTableShown = true
                                LineTableUpcomingHeaderVO.HeaderName.Empty
                            } else {
                                null
                            }
                        }

                        else -> {
                            null
                        }
                    }

                    else -> {
                        null
                    }
                }

                if (headerName != null) {
                    // A missing start time is stored as 0, so the next event with a real time
                    // still gets its date header.
                    previousEventStartTimeMillis = eventStartTimeMillis ?: 0L
                    previousSpecialTableName = specialTableName

                    // The header ID combines the start time, event ID and root event ID; a null
                    // time prints as "null". Column titles are the selected market's short header
                    // names in upper case.
                    val eventStartTimeItem =
                        LineTableUpcomingHeaderVO(
                            "table_upcoming_header_${eventStartTimeMillis}_${event.eventID}_${event.rootEventID}",
                            headerName,
                            event.metaInfo.tournamentID,
                            selectedMarketHeaders?.map { header ->
                                header.shortName.uppercase().asVO()
                            },
                        )
                    items.add(eventStartTimeItem)
                }

                // The score is mapped once because the same result feeds both the score field and
                // the score-change mapping.
                val mappedScore = commonMapper.mapScore(event)

                // A group row and its divider are emitted whenever the group name differs from the
                // previous event's, and a null group name also resets the tracker. For groups A,
                // A, null, A, rows appear before the first and the fourth event.
                if (hasSpecialMarkets) {
                    val specialGroupName = event.specialGroupName
                    val previousSpecialGroupName = lastSpecialGroupName
                    lastSpecialGroupName = specialGroupName
                    if (specialGroupName != null && previousSpecialGroupName != event.specialGroupName) {
                        items.add(
                            LineSpecialTableGroupEventVO(
                                id = "special_table_group_${event.eventKindID}_${event.eventID}",
                                name = specialGroupName.asVO(),
                            )
                        )
                        items.add(
                            DividerVO.Horizontal(
                                id = "divider_special_table_group_${event.eventKindID}_${event.eventID}",
                                dividerColor = IColorVO.Attribute(R.attr.color_bg_grey_500_20),
                                height = ISizeVO.Dip(1),
                            )
                        )
                    }
                    // For special tables the row shows only the name, prefix and quote cell.
                    // Quotes come from the first selected market ID that has an entry for the
                    // event, then from that entry's first quote group that has quotes, keeping at
                    // most three.
                    items.add(
                        LineSpecialTableEventVO(
                            id = "special_table_event_${event.eventID}_${event.rootEventID}_${event.metaInfo.tournamentID}",
                            name = event.eventType.eventName,
                            countryFlag = null,
                            namePrefix = event.eventType.namePrefix,
                            quoteState = quoteStateMapper.mapQuoteState(
                                marketHeaders = selectedMarketHeaders ?: emptyList(),
                                quotes = selectedMarketID?.marketIds
                                    ?.firstNotNullOfOrNull { marketId -> event.quotesByMarketID[marketId] }
                                    ?.firstOrNull { eventQuote -> eventQuote.quotes.isNotEmpty() }
                                    ?.quotes
                                    ?.take(3)
                                    .orEmpty(),
                                hasSpecialMarkets = hasSpecialMarkets,
                                hasAnyQuote = event.hasAnyQuote,
                                isNotMatch = event.eventType.isNotMatch,
                                allQuotesCount = event.allQuotesCount,
                                isQuotesCountWidgetNeeded = appMetaInfo.appVariant == AppVariant.PARIBET_RU,
                                isEventBlocked = event.isBlocked,
                            )
                        )
                    )
                } else {
                    // Match-center and video flags require a live event whose time is neither
                    // NotStarted nor Finished, while the audio flag ignores live status. Match of
                    // the day is hidden while live, paused requires a live timer in PAUSE, and the
                    // score comment is dropped for live events of discipline ID 1.
                    items.add(
                        LineTableEventVO(
                            id = "table_event_${event.eventID}_${event.rootEventID}",
                            disciplineId = event.metaInfo.disciplineID,
                            tournamentID = event.metaInfo.tournamentID,
                            eventId = event.eventID,
                            teamNames = commonMapper.mapTeamNames(event.eventType),
                            eventScore = mappedScore,
                            eventTime = commonMapper.mapEventTime(
                                eventTime = eventTime, isLiveEvent = event.isLive,
                            ),
                            namePrefix = event.eventType.namePrefix,
                            isBlocked = event.isBlocked,
                            isMatchCenterExist = event.isLive && event.translationInfo.hasMatchCenterStream && (eventTime !is EventTime.NotStarted && eventTime !is EventTime.Finished),
                            isTranslationExist = event.isLive && event.translationInfo.hasVideoStream && (eventTime !is EventTime.NotStarted && eventTime !is EventTime.Finished),
                            isAudioTranslationExist = event.translationInfo.hasAudioStream,
                            hasStatistics = appFeatures.eventStatistics.isEnabled && event.hasStatistics,
                            isMatchOfTheDay = event.isMatchOfTheDay && !event.isLive,
                            isSubscribed = event.isInFavorite,
                            isPaused = event.isLive && eventTime is EventTime.Live.WithTimer && eventTime.timerDirection == TimerDirection.PAUSE,
                            quoteState = quoteStateMapper.mapQuoteState(
                                marketHeaders = selectedMarketHeaders ?: emptyList(),
                                quotes = selectedMarketID?.marketIds
                                    ?.firstNotNullOfOrNull { marketId -> event.quotesByMarketID[marketId] }
                                    ?.firstOrNull { eventQuote -> eventQuote.quotes.isNotEmpty() }
                                    ?.quotes
                                    ?.take(3).orEmpty(),
                                hasSpecialMarkets = hasSpecialMarkets,
                                hasAnyQuote = event.hasAnyQuote,
                                isNotMatch = event.eventType.isNotMatch,
                                allQuotesCount = event.allQuotesCount,
                                isQuotesCountWidgetNeeded = appMetaInfo.appVariant == AppVariant.PARIBET_RU,
                                isEventBlocked = event.isBlocked,
                            ),
                            serving = when (val eventType = event.eventType) {
                                is EventType.FullTeamEvent -> {
                                    // Only full-team events carry a serving side; single-team
                                    // events always get null.
                                    eventType.servingTeam
                                }
                                is EventType.SingleTeamEvent -> null
                            },
                            isExpandable = isAnyMarketsAvailable,
                            isExpanded = isExpanded,
                            isNotMatch = event.eventType.isNotMatch,
                            extraEventTitle = event.eventScores?.scoresTitle,
                            eventPenaltyVO = commonMapper.mapEventPenalty(event),
                            eventScoreChangeVO = commonMapper.mapEventScoreChange(event, mappedScore),
                            scoreComment = event.eventScores?.scoreComment
                                ?.takeIf { event.metaInfo.disciplineID != 1 || !event.isLive }.orEmpty(),
                            extraEventComment = commonMapper.mapExtraEventComment(event),
                            previousMatchScoreComment = event.eventScores?.previousMatchScoreComment.orEmpty(),
                            additionalInfoComment = event.comment.orEmpty(),
                            extraTime = (eventTime as? EventTime.Live)?.extraTime,
                            timeout = (eventTime as? EventTime.Live)?.timeout,
                            period = event.eventType.periodComment,
                            lineType = event.lineType,
                        )
                    )
                }

                // An expanded event gets, in order: a top divider, its sub-event rows, a collapse
                // button when there are at least three sub-events, and a closing divider. The
                // closing divider ID leaves out the root event ID, unlike the ID used for a
                // collapsed event.
                if (isExpanded) {
                    items.add(
                        DividerVO.Horizontal(
                            id = "divider_sub_event_of_event_${event.eventID}_${event.rootEventID}",
                            dividerColor = IColorVO.Attribute(R.attr.color_bg_grey_500_20),
                            height = ISizeVO.Dip(1),
                        )
                    )
                    items.addAll(
                        mapSubEvents(
                            event.subEvents,
                            event.eventType.isNotMatch,
                            selectedMarketID,
                            selectedMarketHeaders,
                            hasSpecialMarkets
                        )
                    )
                    if (event.subEvents.size >= 3) {
                        items.add(
                            commonMapper.createCollapseButton(
                                event.eventID,
                                event.metaInfo.tournamentID,
                                isExpanded
                            )
                        )
                    }
                    items.add(
                        DividerVO.Horizontal(
                            id = "divider_of_event_${event.eventID}",
                            dividerColor = IColorVO.Attribute(R.attr.color_bg_grey_500_20),
                            height = ISizeVO.Dip(1),
                        )
                    )
                } else {
                    items.add(
                        DividerVO.Horizontal(
                            id = "divider_of_event_${event.eventID}_${event.rootEventID}",
                            dividerColor = IColorVO.Attribute(R.attr.color_bg_grey_500_20),
                            height = ISizeVO.Dip(1),
                        )
                    )
                }
            }

        return items
    }

    /**
     * Builds the upper-case "bet before" title plus deadline date and time. The Callback defers
     * formatting until a Context is available. It gives null when the time equals the previous
     * one; at its only call site the previous time is still 0.
     */
    private fun createSpecialTableHeaderName(
        previousEventStartTime: Long,
        eventStartTime: Long
    ): LineTableUpcomingHeaderVO.HeaderName? =
        if (previousEventStartTime != eventStartTime) {
            LineTableUpcomingHeaderVO.HeaderName.BetBefore(
                title = IStringVO.Callback { context ->
                    context.getString(R.string.line_bet_before).uppercase()
                },
                endTime = IStringVO.Callback { context ->
                    context.getString(
                        R.string.line_date_time,
                        dateFormatFactory
                            .dateWithoutYearVerbal
                            .formatToVO(timestampMillis = eventStartTime)
                            .get(context),
                        dateFormatFactory.timeOnly.format(eventStartTime),
                    ).uppercase()
                }
            )
        } else {
            null
        }

    /**
     * Builds the upper-case date-and-time header for a new start time, formatted lazily from a
     * Context. It gives null when the time equals the last header's time, which groups consecutive
     * events that share a start.
     */
    private fun createDefaultHeaderName(
        previousEventStartTime: Long,
        eventStartTime: Long
    ): LineTableUpcomingHeaderVO.HeaderName? =
        if (previousEventStartTime != eventStartTime) {
            LineTableUpcomingHeaderVO.HeaderName.Date(
                startTime = IStringVO.Callback { context ->
                    context.getString(
                        R.string.line_date_time,
                        dateFormatFactory
                            .dateWithoutYearVerbal
                            .formatToVO(timestampMillis = eventStartTime)
                            .get(context),
                        dateFormatFactory.timeOnly.format(eventStartTime),
                    ).uppercase()
                }
            )
        } else {
            null
        }

    /**
     * Builds the rows for one expanded event's sub-events. Quotes follow the event's selected
     * market, but the special-market flag is always passed to the quote mapper as false. Rows are
     * clickable only in plain tables for match-type events.
     */
    private fun mapSubEvents(
        subEvents: List<SubEvent>,
        isNotMatch: Boolean,
        selectedMarketID: CompositeMarketID?,
        selectedMarketHeaders: List<MarketHeader>?,
        hasSpecialMarkets: Boolean,
    ): List<IViewObject> {
        val items = mutableListOf<IViewObject>()
        subEvents.forEachIndexed { subEventIndex, subEvent ->
            val score = if (subEvent.isLive) {
                when {
                    subEvent.isScoreNotRequired && subEvent.score == null -> null
                    !subEvent.team1SpecialScore.isNullOrEmpty() && !subEvent.team2SpecialScore.isNullOrEmpty() -> {
                        "${subEvent.team1SpecialScore} : ${subEvent.team2SpecialScore}".asVO()
                    }
                    else -> subEvent.score?.asVO()
                }
            } else {
                null
            }

            items.add(
                LineTableSubEventVO(
                    id = "table_sub_event_${subEvent.subEventID}",
                    eventKindId = subEvent.eventKind,
                    subEventId = subEvent.subEventID,
                    eventId = subEvent.rootEventID,
                    name = subEvent.eventName.asVO(),
                    score = score,
                    quoteState = quoteStateMapper.mapQuoteState(
                        marketHeaders = selectedMarketHeaders ?: emptyList(),
                        quotes = selectedMarketID?.marketIds
                            ?.flatMap { marketId -> subEvent.quotesByMarketID[marketId] ?: emptyList() }
                            ?.firstOrNull { eventQuote -> !eventQuote.quotes.isNullOrEmpty() }
                            ?.quotes
                            ?.take(3)
                            .orEmpty(),
                        hasSpecialMarkets = false,
                        hasAnyQuote = subEvent.hasAnyQuote,
                        isNotMatch = isNotMatch,
                        allQuotesCount = subEvent.allQuotesCount,
                        isQuotesCountWidgetNeeded = appMetaInfo.appVariant == AppVariant.PARIBET_RU,
                        isEventBlocked = subEvent.isBlocked,
                    ),
                    subEventKindIds = subEvent.subEventKindIds,
                    comment = subEvent.comment?.asVO(),
                    isClickable = !hasSpecialMarkets && !isNotMatch
                )
            )
            // Inset dividers go only between consecutive sub-events, never after the last one; a
            // single sub-event gets none.
            if (subEvents.size > 1 && subEventIndex != subEvents.lastIndex) {
                items.add(
                    DividerVO.Horizontal(
                        id = "divider_of_sub_event_${subEvent.subEventID}",
                        height = ISizeVO.Dip(1),
                        paddingStart = ISizeVO.Dip(24), paddingEnd = ISizeVO.Dip(24),
                        dividerColor = IColorVO.Attribute(R.attr.color_bg_grey_500_05),
                        backgroundColor = IColorVO.Attribute(R.attr.color_bg_grey_500_20),
                    )
                )
            }
        }
        return items
    }
}
