/*
 * Builds the outrights tab of the event catalog as one flat list of view objects, with a header
 * per tournament followed either by its quote table or, when collapsed, by a thin divider.
 * Expansion, favorites, cart membership and the chosen market all come from the info bundle's
 * stored state, keyed by IDs built here. mapOutrightEventQuotesPage walks the tournaments,
 * mapTable builds the selector and the header and event rows of one expanded tournament, and
 * mapQuoteState turns a single quote into a styled cell.
 */
package com.meldalor.event.impl.ui.catalog

import com.solrerix.core.common.ext.asCoefficientString
import com.solrerix.domain.event.model.LineupData
import com.solrerix.ui.core.common.ext.asVO
import com.solrerix.ui.core.common.vo.IColorVO
import com.solrerix.ui.core.common.vo.ISizeVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.solrerix.ui.core.common.vo.emptyStringVO
import com.meldalor.core.api.data.dateformat.IDateFormatFactory
import com.meldalor.core.api.domain.QuoteChange
import com.meldalor.core.api.domain.QuoteValues
import com.meldalor.core.api.domain.quote.QuoteState
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.sportbook.api.event.CompositeMarket
import com.meldalor.core.sportbook.api.event.EventQuote
import com.meldalor.core.sportbook.api.event.LineType
import com.meldalor.core.sportbook.api.event.Tournament
import com.meldalor.core.sportbook.api.quote.domain.Quote
import com.meldalor.core.sportbook.api.quote.domain.QuoteWidgetState
import com.meldalor.core.uikit.widgets.divider.DividerVO
import com.meldalor.event.api.domain.db.CompositeFavoriteTableID
import com.meldalor.event.commons.ui.model.EventCatalogTableCompoundID
import com.meldalor.event.commons.ui.model.EventTableCell
import com.meldalor.event.commons.ui.model.EventTableCellAlignment
import com.meldalor.event.commons.ui.model.EventTableCellWidth
import com.meldalor.event.commons.ui.model.EventTableState
import com.meldalor.event.commons.ui.vo.eventquote.EventTableHeaderVO
import com.meldalor.event.commons.ui.vo.eventquote.common.EventSimpleTableVO
import com.meldalor.event.commons.ui.vo.eventquote.common.eventselectable.EventSelectableItemVO
import com.meldalor.event.commons.ui.vo.eventquote.common.eventselectable.EventSelectableItemsVO
import com.meldalor.event.impl.R
import com.meldalor.event.impl.ui.model.EventQuotesPage

/**
 * Maps outright tournaments of the event catalog into expandable quote tables.
 */
internal object EventOutrightTableUtil {

    /**
     * Returns a page whose item order follows sportTournaments exactly, with a header first for
     * each tournament.
     */
    fun mapOutrightEventQuotesPage(
        lineupData: LineupData,
        sportTournaments: List<Tournament>,
        infoBundle: EventCatalogGeneralInfoBundle,
        dateFormatFactory: IDateFormatFactory,
    ): EventQuotesPage {
        val items = mutableListOf<IViewObject>()
        sportTournaments.forEachIndexed { index, tournament ->
            val idTable = sportTournaments[index].tournamentID.toString()
            val tableIndexID = EventCatalogTableCompoundID(
                "EVENT_CATALOG_OUTRIGHTS_TAB_ID",
                idTable,
            )
            // When the tournament has no events, the event kind falls back to the main event's
            // kind, so the favorite key can still be built.
            val favoriteTableID = CompositeFavoriteTableID(
                disciplineId = lineupData.mainEvent.tournamentInfo.disciplineId,
                eventKindId = tournament.events.firstOrNull()?.eventKindID ?: lineupData.mainEvent.eventKind,
                tableId = idTable,
                tabId = "EVENT_CATALOG_OUTRIGHTS_TAB_ID",
            )
            val isFavoriteTable = infoBundle.tablesExtraInfo.favoriteTables.contains(favoriteTableID)

            // The first table is expanded unless the user has already toggled it
            val isExpanded: Boolean = if (index == 0 && !infoBundle.tablesExtraInfo.expandableTables.containsKey(tableIndexID)) {
                true
            } else {
                // Any table with no stored entry, other than the first, starts collapsed; a stored
                // value, including one for the first table, always wins.
                infoBundle.tablesExtraInfo.expandableTables[tableIndexID] ?: false
            }

            // Keeps only the quote states whose event belongs to this tournament, so the cart
            // check below ignores other tournaments.
            val tournamentQuoteStates = tournament.events
                .map { it.eventID }
                .let { eventIDs -> infoBundle.quoteStates.filterKeys { it.eventId in eventIDs } }

            // True when any quote of any market of any event has its quoteID listed in some
            // state's comboQuoteIDs under that quote's eventKindID.
            val anyQuoteInCart = tournament.events
                .flatMap { it.quotesByMarketID.values }
                .flatten()
                .flatMap { it.quotes }
                .any { quote ->
                    tournamentQuoteStates.isNotEmpty() &&
                        tournamentQuoteStates.values.any { it.comboQuoteIDs[quote.eventKindID].orEmpty().contains(quote.quoteID) }
                }

            // Arguments are positional; the last three are whether the tournament has events, the
            // expansion flag and the cart flag.
            EventTableHeaderVO(
                tableIndexID,
                favoriteTableID,
                false,
                IStringVO.Plain(tournament.tournamentName),
                null,
                isFavoriteTable,
                false,
                false,
                tournament.events.isNotEmpty(),
                isExpanded,
                anyQuoteInCart,
            ).apply(items::add)

            if (isExpanded) {
                // The same key reads the stored market choice and becomes the selector widget's
                // ID, so both must stay built the same way.
                val key = "${tournament.tournamentID}_${tournament.tournamentName}"
                // Without a stored choice the first special market is selected; with no special
                // markets selectedId is null and the table shows no quote columns.
                val selectedId = infoBundle.tablesExtraInfo.selectableWidgetState[key] ?: tournament.specialMarkets.firstOrNull()?.compositeMarketID?.toString()
                items.addAll(
                    mapTable(
                        infoBundle = infoBundle,
                        tournament = tournament,
                        selectableWidgetId = key,
                        selectedMarketId = selectedId,
                        selectedMarket = tournament.specialMarkets.firstOrNull { it.compositeMarketID.toString() == selectedId },
                        dateFormatFactory = dateFormatFactory,
                    ),
                )
            } else {
                // A collapsed table gets a 1dp divider under its header instead of rows.
                items.add(
                    DividerVO.Horizontal(
                        id = "table_header_divider_${tournament.tournamentID}",
                        dividerColor = IColorVO.Attribute(R.attr.color_bg_grey_500_20),
                        height = ISizeVO.Dip(1),
                    ),
                )
            }
        }
        return EventQuotesPage(
            id = "EVENT_CATALOG_OUTRIGHTS_TAB_ID",
            items = items,
        )
    }

    /**
     * Returns the optional market selector and its spacer, then one table whose first row holds
     * the headers; if no market is selected, that first row is an empty list.
     */
    private fun mapTable(
        infoBundle: EventCatalogGeneralInfoBundle,
        tournament: Tournament,
        selectableWidgetId: String,
        selectedMarketId: String?,
        selectedMarket: CompositeMarket?,
        dateFormatFactory: IDateFormatFactory,
    ): List<IViewObject> {
        val results = mutableListOf<IViewObject>()
        val rows = mutableListOf<List<EventTableCell>>()

        // Computed over all the tournament's events, so every cell in the table picks the same
        // centered or non-centered style family.
        val hasQuoteParam = tournament.events.any { event ->
            event.quotesByMarketID.values.any { quoteData ->
                quoteData.any { it.quotes.any { quote -> quote.paramText != null } }
            }
        }
        // Every quote column and its header share this 80dp width.
        val cellQuoteWidth = EventTableCellWidth.Value(size = ISizeVO.Dip(80))

        // The market selector appears only for two or more markets; it is hidden when there is
        // one market or none.
        if (tournament.specialMarkets.size > 1) {
            // Marks as selected the item whose ID equals the selected market ID, so a stale stored
            // ID selects nothing.
            val selectableItems = tournament.specialMarkets.map {
                EventSelectableItemVO(
                    id = it.compositeMarketID.toString(),
                    name = it.name.asVO(),
                    isSelected = selectedMarketId == it.compositeMarketID.toString(),
                )
            }
            EventSelectableItemsVO(
                id = selectableWidgetId,
                items = selectableItems,
            ).apply(results::add)
            DividerVO.Horizontal(
                id = "selectableItems_divider_${tournament.tournamentID}",
                height = ISizeVO.Dip(8),
            ).apply(results::add)
        }

        // Only events with a special table ID become rows.
        val events = tournament.events.filter { it.specialTableId != null }

        // Earliest start time among those events; null if none has one.
        val startTime = events.mapNotNull { it.eventTime.startTimeTimestampMillis }.minOrNull()

        (selectedMarket?.marketHeaders?.flatMapIndexed { index, header ->
            val titleHeader = if (startTime != null && infoBundle.eventData.lineType == LineType.UPCOMING) {
                // The bet-before header needs both an earliest start and an upcoming line;
                // otherwise the title uses the special table name, or an empty string.
                EventTableCell.Header.BetBefore(
                    name = IStringVO.Resource(R.string.event_special_table_header_title_bet_before),
                    endTime = IStringVO.Callback(MainHeaderFormatter(dateFormatFactory, startTime)),
                    alignment = EventTableCellAlignment.Left,
                    width = EventTableCellWidth.Unspecified,
                    isParticipateInAdjusting = true,
                )
            } else {
                EventTableCell.Header.Title(
                    name = (tournament.specialTableName ?: "").asVO(),
                    alignment = EventTableCellAlignment.Left,
                    width = EventTableCellWidth.Unspecified,
                    isParticipateInAdjusting = true,
                )
            }
            // Only the first column carries the table title
            listOfNotNull(
                if (index == 0) titleHeader else null,
                EventTableCell.Header.Title(
                    name = header.shortName.asVO(),
                    alignment = EventTableCellAlignment.Center,
                    width = cellQuoteWidth,
                    isParticipateInAdjusting = true,
                ),
            )
        })
            .orEmpty()
            .apply(rows::add)

        // Holds the previous event's group name, so a group title row is added only when the group
        // changes.
        var specialGroupName1: String? = null
        for (event in events) {
            // Despite its name, this row begins with the event name cell and then receives one
            // quote cell per market header.
            val emptyRow = mutableListOf<EventTableCell>()
            EventTableCell.Text(
                name = event.eventType.eventName.asVO(),
                width = EventTableCellWidth.Unspecified,
                isParticipateInAdjusting = false,
            ).apply(emptyRow::add)

            // Takes the first market ID of the selected market for which the event has quote data,
            // then the first entry in it with quotes; later market IDs are not searched.
            val quotesFiltered = selectedMarket?.compositeMarketID?.marketIds
                ?.mapNotNull { id -> event.quotesByMarketID[id] }
                ?.firstOrNull()
                ?.firstOrNull { it.quotes.isNotEmpty() }
                ?.quotes

            // One cell per market header, in header order, so columns line up with the header row;
            // a header with no matching quote yields an empty cell.
            val quotes = selectedMarket?.marketHeaders?.mapIndexed { index, marketHeader ->
                val quote = quotesFiltered?.firstOrNull { marketHeader.quoteIDs.contains(it.quoteID) }
                // The state key uses the sub-event ID when present, else the event ID.
                val id = quote?.compositeQuoteID(eventID = quote.subEventID ?: quote.eventID)
                // A missing key or missing state entry falls back to the default quote state.
                mapQuoteState(
                    quote = quote,
                    quoteState = id?.let { infoBundle.quoteStates[it] } ?: QuoteState.default(),
                    quoteChange = id?.let { infoBundle.quoteChanges[it] },
                    index = index,
                    isEventBlocked = event.isBlocked,
                    cellQuoteWidth = cellQuoteWidth,
                    hasQuoteParam = hasQuoteParam,
                )
            }.orEmpty()

            // A group title row is inserted whenever the special group changes
            val specialGroupName = event.specialGroupName
            // With group names A, A, B the rows are title A, e1, e2, title B, e3; with A, null, A
            // the title A repeats, because a null name also replaces the tracked value.
            if (!specialGroupName.isNullOrEmpty() && specialGroupName1 != specialGroupName) {
                listOf(
                    EventTableCell.Text(
                        name = specialGroupName.asVO(),
                        width = EventTableCellWidth.Unspecified,
                        isParticipateInAdjusting = false,
                    ),
                ).apply(rows::add)
            }
            emptyRow.addAll(quotes)
            rows.add(emptyRow)
            specialGroupName1 = specialGroupName
        }

        // The table is identified by the tournament ID; widths are not adjusted to the widest
        // quote.
        EventSimpleTableVO(
            tournament.tournamentID.toString(),
            1.0f,
            EventTableState(rows, adjustQuotesWidthByMax = false),
        ).apply(results::add)
        return results
    }

    /**
     * Builds one quote cell; the column index sets its style, and a missing or removed quote
     * becomes an empty placeholder cell.
     */
    private fun mapQuoteState(
        quote: EventQuote?,
        quoteState: QuoteState,
        quoteChange: QuoteChange?,
        index: Int,
        isEventBlocked: Boolean,
        cellQuoteWidth: EventTableCellWidth.Value,
        hasQuoteParam: Boolean,
    ): EventTableCell {
        val quoteWidgetState: QuoteWidgetState<Quote>
        // Even indexes get the Black style and odd ones White, in centered variants when no quote
        // in the tournament has a parameter; index 3 with parameters gives White.
        val quoteStyleId = when {
            !hasQuoteParam && index % 2 == 0 -> R.style.Widget_Meldalor_Quote_EventView_Black_Centered
            !hasQuoteParam -> R.style.Widget_Meldalor_Quote_EventView_White_Centered
            index % 2 == 0 -> R.style.Widget_Meldalor_Quote_EventView_Black
            else -> R.style.Widget_Meldalor_Quote_EventView_White
        }

        // The comparison is false for a null quote as well as for a removed one, so both take the
        // empty branch.
        if (quote?.isRemoved == false) {
            // The independent bundle is looked up by the quote's event kind.
            val bundle = quoteState.independentQuoteBundles[quote.eventKindID]

            val param = quote.paramText?.asVO()
            // Set only when the bundle lists this quote and its parameter values differ from the
            // state's selected values.
            val hasUpdatedParam = bundle?.quoteIDs?.contains(quote.quoteID) == true &&
                bundle.isSameParams(
                    selectedQuoteValues = quoteState.values,
                    quote2Values = QuoteValues(
                        paramValue = quote.paramValue,
                        lowParamValue = quote.lowParamValue,
                        highParamValue = quote.highParamValue,
                    ),
                ).not()
            val isQuoteInCart = quoteState.comboQuoteIDs[quote.eventKindID].orEmpty().contains(quote.quoteID)
            // A quote is a combo part when sub-event (or event) ID and quote ID match either
            // factor; null parts give false.
            val isComboFactor = quoteState.comboParts.let { parts ->
                val subEventId = quote.subEventID ?: quote.eventID
                parts?.factor1?.let { subEventId == it.eventID && quote.quoteID == it.quoteID } == true ||
                    parts?.factor2?.let { subEventId == it.eventID && quote.quoteID == it.quoteID } == true
            }
            val value = quote.value.asCoefficientString().asVO()
            // Without a recorded change, the change is built from the quote's own param and value
            // change fields.
            val change = quoteChange
                ?: QuoteChange(id = quote.quoteID, paramChange = quote.paramChange, valueChange = quote.valueChange)
            // The cell and its payload are blocked if either the quote or its whole event is
            // blocked.
            val quoteFinal = quote.isBlocked || isEventBlocked
            val isSelected = quoteState.isSelected
            val isInCart = quoteState.isInCart
            val isFastBetEnabled = quoteState.isFastBetEnabled

            // The payload repeats the blocked, independent and combo flags, so handlers see the
            // same state the cell shows.
            quoteWidgetState = QuoteWidgetState.Normal(
                name = param,
                value = value,
                quoteChange = change,
                isBlocked = quoteFinal,
                isSelected = isSelected,
                isIndependent = hasUpdatedParam,
                isCombo = isQuoteInCart,
                isComboPart = isComboFactor,
                isInCart = isInCart,
                isFastBetEnabled = isFastBetEnabled,
                payload = Quote(
                    id = quote.quoteID,
                    eventId = quote.eventID,
                    null,
                    eventKindID = quote.eventKindID,
                    value = quote.value,
                    param = quote.paramText,
                    paramValue = quote.paramValue,
                    isBlocked = quoteFinal,
                    quoteChangeVO = change,
                    quoteState = quoteState,
                    isIndependent = hasUpdatedParam,
                    isCombo = isQuoteInCart,
                    isComboPart = isComboFactor,
                ),
                styleRes = quoteStyleId,
                marketHeader = emptyStringVO(),
            )
        } else {
            // The placeholder shows the missing-value text and is blocked only when the event is
            // blocked.
            quoteWidgetState = QuoteWidgetState.Empty(
                value = IStringVO.Resource(R.string.general_missing_value),
                isBlocked = isEventBlocked,
                styleRes = quoteStyleId,
            )
        }

        // The cell's declared width and its size argument both come from the shared 80dp column
        // width.
        return EventTableCell.Quote(
            quoteState = quoteWidgetState,
            width = cellQuoteWidth,
            cellQuoteWidth.size,
            false,
        )
    }
}
