/*
 * Builds the view objects for one catalog special table. getWidgets finds the table for the tab
 * and keeps the events that have quotes for it. It then either lays all events out in one grid or,
 * in custom mode with several events, shows a selector of events above a table for the chosen
 * event. Each layout has a param form, used when isParamTable matches the three-column shape, and
 * a queue form for any other set of columns. Selector choices are read back from
 * infoBundle.tablesExtraInfo.selectableWidgetState by the selector's tag, so the ids built here
 * must stay the same between calls for a choice to survive a rebuild.
 */
package com.meldalor.event.ui.catalog.specialtablecreator

import com.meldalor.R
import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.core.ui.holder.DividerVO
import com.meldalor.core.ui.widget.QuoteWidgetState
import com.meldalor.core.vo.SizeVO
import com.meldalor.core.vo.StringVO
import com.meldalor.event.domain.model.EventCatalogSpecialTableColumnModel
import com.meldalor.event.domain.model.EventCatalogSpecialTableColumnType
import com.meldalor.event.domain.model.EventCatalogSpecialTableModel
import com.meldalor.event.domain.model.EventCatalogTableInfoModel
import com.meldalor.event.domain.model.EventData
import com.meldalor.event.domain.model.QuoteData
import com.meldalor.event.ui.catalog.EventCatalogGeneralInfoBundle
import com.meldalor.event.ui.catalog.EventCatalogTableCreatorResponse
import com.meldalor.event.ui.catalog.EventCatalogWidgetUtil
import com.meldalor.event.ui.catalog.IEventCatalogSpecialTableCreator
import com.meldalor.event.ui.holder.eventquote.common.EventSimpleTableVO
import com.meldalor.event.ui.holder.eventquote.common.eventselectable.EventSelectableItemVO
import com.meldalor.event.ui.holder.eventquote.common.eventselectable.EventSelectableItemsVO
import com.meldalor.event.ui.widget.quotelist.table.EventTableCell
import com.meldalor.event.ui.widget.quotelist.table.EventTableCellAlignment
import com.meldalor.event.ui.widget.quotelist.table.EventTableCellWidth
import com.meldalor.event.ui.widget.quotelist.table.EventTableState

internal class SpecialTableCreator : IEventCatalogSpecialTableCreator {
    /**
     * Filters the events, picks the layout and wraps the widgets in the response. The class keeps
     * no state between calls and works only from its arguments.
     */
    override fun getWidgets(
            infoBundle: EventCatalogGeneralInfoBundle,
            tableInfo: EventCatalogTableInfoModel,
            tables: Map<String, EventCatalogSpecialTableModel>,
            quotes: Map<Int, QuoteData>,
            isCustomWidgetMode: Boolean
    ): EventCatalogTableCreatorResponse {
        // Throws if the tab's specialGridId has no entry in tables, so callers must pass a map
        // that holds it.
        val table = tables[tableInfo.specialGridId]!!
        val events: List<EventData>

        // Keeps events whose quote map is non-empty and shares at least one key with the table's
        // quotes, in the iteration order of quotesByEventID. Keys with no entry in
        // infoBundle.events are dropped by mapNotNullTo.
        events = infoBundle.quotesByEventID
                .asSequence()
                .filter { (_, quotes) -> !quotes.isNullOrEmpty() }
                .filter { (_, quotes) -> quotes.keys.any { factorId -> table.quotes.contains(factorId) } }
                .mapNotNullTo(mutableListOf()) { infoBundle.events[it.key] }

        // The selector layout needs at least two events to choose from. A single event, or none,
        // goes to the grid even in custom mode.
        val widgetList = if (isCustomWidgetMode && events.size > 1) {
            getCustomWidget(events, infoBundle, table, tableInfo.tabId)
        } else {
            getGridWidget(events, infoBundle, table)
        }

        // hasSingleEvent is false when fewer than two events passed the filter, and null
        // otherwise.
        return EventCatalogTableCreatorResponse(
                widgets = widgetList,
                hasSingleEvent = if (events.size < 2) false else null
        )
    }

    private fun getGridWidget(
            events: List<EventData>,
            infoBundle: EventCatalogGeneralInfoBundle,
            table: EventCatalogSpecialTableModel
    ): MutableList<IViewObject> {
        val widgets = mutableListOf<IViewObject>()

        // The param form is chosen only for the exact three-column shape checked by isParamTable.
        // Any other set of columns falls back to the queue form.
        if (isParamTable(table.columns)) {
            widgets.addAll(getGridParamTable(infoBundle, table, events))
        } else {
            widgets.addAll(getGridQueueTable(infoBundle, table, events))
        }

        return widgets
    }

    /**
     * Shows at most two columns at a time. The columns that any event has quotes for are split
     * into groups of two, a selector switches between groups when there are several, and the table
     * lists each event with its quotes in the chosen group.
     */
    private fun getGridQueueTable(
            infoBundle: EventCatalogGeneralInfoBundle,
            table: EventCatalogSpecialTableModel,
            events: List<EventData>
    ): List<IViewObject> {
        val widgets = mutableListOf<IViewObject>()

        // Collects every column that has a quote for at least one event, in first-seen order, then
        // splits them into groups of two with a trailing group of one. For example, columns A, B
        // and C found across the events give [[A, B], [C]]. Columns are deduplicated by equality,
        // and the !! throws for an event whose id has no entry in quotesByEventID.
        val pairs: List<List<EventCatalogSpecialTableColumnModel>> = events
                .asSequence()
                .flatMap { event ->
                    val eventQuotes = infoBundle.quotesByEventID[event.eventId]!!
                    table.columns.asSequence().filter { eventQuotes.containsKey(it.factorId) }
                }
                .distinct()
                .windowed(size = 2, step = 2, partialWindows = true)
                .toList()

        // Stays null only when no column group exists, in which case no table is built.
        var pair: List<EventCatalogSpecialTableColumnModel>? = null
        // The result of the when is assigned to pair. The assignments to pair inside the lambdas
        // take effect only because the first branch returns pair at its end.
        pair = when {
            pairs.size > 1 -> {
                val idPrefix = "event_grid_selectable_${table.id}"

                // With no stored choice the first group is selected, and its id idPrefix_0 becomes
                // the active id.
                val activeId = infoBundle.tablesExtraInfo.selectableWidgetState[idPrefix] ?: run {
                    pair = pairs.firstOrNull()
                    idPrefix + "_" + 0
                }
                // Records whether the stored id matched any current group.
                var stateChanged = false
                widgets += EventSelectableItemsVO(
                        tag = idPrefix,
                        values = pairs.mapIndexed { index, pairColumns ->
                            val id = idPrefix + "_" + index
                            val isActive = activeId == id
                            if (isActive) {
                                pair = pairColumns
                                stateChanged = true
                            }
                            // The label is the group's caption, or both captions joined with " / "
                            // for a group of two; a missing caption becomes an empty string.
                            EventSelectableItemVO(
                                    value = id,
                                    text = StringVO.Plain(
                                            if (pairColumns.size == 1) pairColumns[0].caption ?: ""
                                            else "${pairColumns[0].caption ?: ""} / ${pairColumns[1].caption ?: ""}"
                                    ),
                                    isSelected = isActive
                            )
                        }
                )
                // Runs when the stored id matched no group, for example an index beyond the
                // current count after columns disappeared. The first group is then shown and its
                // item marked selected. The cast relies on the selector being the last widget
                // added.
                if (!stateChanged && pairs.isNotEmpty()) {
                    pair = pairs[0]
                    // check the first
                    widgets[widgets.size - 1] = (widgets.last() as EventSelectableItemsVO)
                            .let { it.copy(values = it.values.toMutableList().apply { set(0, get(0).copy(isSelected = true)) }) }
                }
                pair
            }
            // A single group needs no selector and is shown directly.
            pairs.isNotEmpty() -> {
                pairs[0]
            }
            else -> null
        }

        // When no column has quotes nothing is built, and the result is then an empty list.
        pair?.takeIf { it.isNotEmpty() }?.let { pair ->
            val tableRows = mutableListOf<List<EventTableCell>>()
            // Both quote columns share a fixed width of 80 dip, while the event-name column takes
            // whatever width is left.
            val cellWidth = EventTableCellWidth.Value(SizeVO.Dip(80))
            // column header
            tableRows += listOfNotNull(
                    EventTableCell.Header(
                            text = StringVO.Plain(""),
                            alignment = EventTableCellAlignment.Center,
                            width = EventTableCellWidth.Unspecified,
                            clickable = false
                    ),
                    EventTableCell.Header(
                            text = StringVO.Plain(pair[0].caption ?: ""),
                            alignment = EventTableCellAlignment.Center,
                            width = cellWidth,
                            clickable = true
                    ),
                    pair.getOrNull(1)?.let {
                        // The header for the second column is present only when the group has two
                        // columns.
                        EventTableCell.Header(
                                text = StringVO.Plain(pair[1].caption ?: ""),
                                alignment = EventTableCellAlignment.Center,
                                width = cellWidth,
                                clickable = true
                        )
                    }
            )

            // Events with neither quote of the chosen group are left out, so the table can have
            // fewer rows than there are events.
            events.forEach { event ->
                val quotes = infoBundle.quotesByEventID[event.eventId]!!
                // quote1 and quote2 only decide whether the row is shown. The cells below look the
                // quotes up again.
                val quote1 = quotes[pair[0].factorId]
                val quote2 = pair.getOrNull(1)?.let { quotes[it.factorId] }

                if (quote1 != null || quote2 != null) {
                    // A missing first quote leaves an empty cell, while listOfNotNull drops a missing
                    // second quote cell, so such a row is shorter than the header row.
                    tableRows += listOfNotNull(
                            EventTableCell.Text(
                                    text = StringVO.Plain(event.name),
                                    width = EventTableCellWidth.Unspecified
                            ),
                            EventCatalogWidgetUtil.getQuoteWidgetState(
                                    quotes[pair[0].factorId],
                                    infoBundle,
                                    R.style.Widget_Meldalor_Quote2_EventView_Black_Centered
                            )?.let {
                                // The first column falls back to an empty text cell when no quote
                                // state is produced, which keeps the second quote in its own
                                // column.
                                EventTableCell.Quote(
                                        it,
                                        width = cellWidth
                                )
                            } ?: EventTableCell.Text(
                                    text = StringVO.Plain(""),
                                    width = cellWidth
                            ),
                            pair.getOrNull(1)?.let {
                                // The second column uses the white style and the first the black
                                // one, so the two styles alternate across the row.
                                EventCatalogWidgetUtil.getQuoteWidgetState(
                                        quotes[pair[1].factorId],
                                        infoBundle,
                                        R.style.Widget_Meldalor_Quote2_EventView_White_Centered
                                )?.let {
                                    EventTableCell.Quote(
                                            it,
                                            width = cellWidth
                                    )
                                }
                            }
                    )
                }
            }

            // An 8 dip spacer goes above the table, below the selector when there is one.
            widgets.add(
                    DividerVO.getDivider(
                            "event_special_table_space_${table.id}",
                            SizeVO.Dip(8),
                            1
                    )
            )

            // The id includes table.id, so several special tables in one list get distinct ids.
            widgets.add(
                    EventSimpleTableVO(
                            id = "event_special_table_queue_${table.id}",
                            alpha = EventCatalogWidgetUtil.getAlpha(infoBundle.isEventBlocked),
                            state = EventTableState(
                                    rows = tableRows,
                                    expanded = false
                            )
                    )
            )
        }

        return widgets
    }

    /**
     * Lays out one row per event: the event name, the param value of its quote, and the quotes of
     * columns 1 and 2. isParamTable has already ensured exactly three columns, so the fixed
     * indexes 0 to 2 are in range.
     */
    private fun getGridParamTable(
            infoBundle: EventCatalogGeneralInfoBundle,
            table: EventCatalogSpecialTableModel,
            events: List<EventData>
    ): List<IViewObject> {
        // Quote columns are 72 dip and the param column is 50 dip, against the 80 dip used for
        // quote columns in the queue grid.
        val columnWidth = EventTableCellWidth.Value(SizeVO.Dip(72))
        val paramColumnWidth = EventTableCellWidth.Value(SizeVO.Dip(50))
        EventTableState(
                rows = mutableListOf<List<EventTableCell?>>().apply {
                    // column header
                    add(
                            listOfNotNull(
                                    EventTableCell.Header(
                                            text = StringVO.Plain(""),
                                            alignment = EventTableCellAlignment.Center,
                                            width = EventTableCellWidth.Unspecified,
                                            clickable = false
                                    ),
                                    EventTableCell.Header(
                                            text = StringVO.Plain(table.columns[0].caption ?: ""),
                                            alignment = EventTableCellAlignment.Center,
                                            width = paramColumnWidth,
                                            clickable = false
                                    ),
                                    EventTableCell.Header(
                                            text = StringVO.Plain(table.columns[1].caption ?: ""),
                                            alignment = EventTableCellAlignment.Center,
                                            width = columnWidth,
                                            clickable = true
                                    ),
                                    EventTableCell.Header(
                                            text = StringVO.Plain(table.columns[2].caption ?: ""),
                                            alignment = EventTableCellAlignment.Center,
                                            width = columnWidth,
                                            clickable = true
                                    )
                            )
                    )

                    // Events without a quote for the param factor are dropped, so only events that
                    // can show a param value get a row.
                    events.asSequence()
                            .mapNotNull {
                                val quotes = infoBundle.quotesByEventID[it.eventId]!!
                                // Column 1's factor id is non-null after isParamTable, so on this
                                // path the elvis to column 2 never applies. The param value is
                                // read from that quote.
                                val paramFactorID = table.columns[1].factorId ?: table.columns[2].factorId
                                quotes[paramFactorID]?.let { quote -> it to quote }
                            }
                            .map { (event, paramQuote) ->
                                val quotes = infoBundle.quotesByEventID[event.eventId]!!
                                // Quote cells whose state is null are dropped by listOfNotNull,
                                // which shifts later cells left. A missing column-1 quote
                                // therefore moves the column-2 quote under the column-1 header.
                                listOfNotNull(
                                        EventTableCell.Text(
                                                text = StringVO.Plain(event.name),
                                                width = EventTableCellWidth.Unspecified
                                        ),
                                        EventTableCell.Quote(
                                                state = QuoteWidgetState.Subtitle(
                                                        text = StringVO.Plain(paramQuote.param ?: ""),
                                                        textStyle = R.style.Widget_Meldalor_Quote2_EventView_Black_Centered,
                                                        isLocked = infoBundle.isEventBlocked
                                                ),
                                                width = paramColumnWidth,
                                                clickable = false
                                        ),
                                        EventCatalogWidgetUtil.getQuoteWidgetState(
                                                quotes[table.columns[1].factorId],
                                                infoBundle,
                                                R.style.Widget_Meldalor_Quote2_EventView_White_Centered
                                        )?.let {
                                            EventTableCell.Quote(
                                                    it,
                                                    width = columnWidth,
                                                    clickable = true
                                            )
                                        },
                                        EventCatalogWidgetUtil.getQuoteWidgetState(
                                                quotes[table.columns[2].factorId],
                                                infoBundle,
                                                R.style.Widget_Meldalor_Quote2_EventView_Black_Centered
                                        )?.let {
                                            EventTableCell.Quote(
                                                    it,
                                                    width = columnWidth,
                                                    clickable = true
                                            )
                                        }
                                )
                            }
                            .forEach(::add)
                },
                expanded = false
        ).let {
            // Returns a one-element list with no spacer, unlike the queue grid.
            return listOf(
                    EventSimpleTableVO(
                            id = "event_special_table_param_${table.id}",
                            alpha = EventCatalogWidgetUtil.getAlpha(infoBundle.isEventBlocked),
                            state = it
                    )
            )
        }
    }

    /**
     * Shows a selector with one item per event and, below it, a table for the selected event only.
     */
    private fun getCustomWidget(
            events: List<EventData>,
            infoBundle: EventCatalogGeneralInfoBundle,
            table: EventCatalogSpecialTableModel,
            tabId: String
    ): List<IViewObject> {

        // The tag includes the tabId, so the same table on different tabs keeps separate
        // selections.
        val idPrefix = "event_custom_selectable_${table.id}_${tabId}"
        var eventToShow: EventData? = null
        val widgets = mutableListOf<IViewObject>()
        var activeId: String? = infoBundle.tablesExtraInfo.selectableWidgetState[idPrefix]
        var stateChanged = false
        widgets.add(
                EventSelectableItemsVO(
                        tag = idPrefix,
                        values = events.mapIndexed { index, event ->
                            val id = "${idPrefix}_${event.eventId}"
                            // With no stored choice the first event becomes active. Because it
                            // then also matches below, stateChanged is set and the fallback is
                            // skipped.
                            if (index == 0 && activeId == null) {
                                activeId = id
                                eventToShow = event
                            }
                            // Ids use the event id rather than the index, so a stored choice stays
                            // with the event even if the order of events changes.
                            val isActive = activeId == id
                            if (isActive) {
                                stateChanged = true
                                eventToShow = event
                            }
                            EventSelectableItemVO(
                                    value = id,
                                    text = StringVO.Plain(event.name),
                                    isSelected = isActive
                            )
                        }
                )
        )
        // Runs only when a stored id names no current event. The first event is then shown and its
        // item marked selected.
        if (!stateChanged && events.isNotEmpty()) {
            eventToShow = events[0]
            // check the first
            (widgets.last() as EventSelectableItemsVO)
                    .let {
                        widgets[widgets.size - 1] = it.copy(values = it.values.toMutableList().apply { set(0, get(0).copy(isSelected = true)) })
                    }
        }

        // eventToShow stays null only when events is empty, and getWidgets calls this only with at
        // least two events.
        eventToShow?.let { event ->
            widgets.add(
                    DividerVO.getDivider(
                            "event_special_table_space_${table.id}_$tabId",
                            SizeVO.Dip(8),
                            1
                    )
            )
            // The same isParamTable test used by the grid picks the param or queue form for the
            // one event.
            widgets.add(
                    if (isParamTable(table.columns)) {
                        getCustomParamTable(event, infoBundle, table)
                    } else {
                        getCustomQueueTable(event, infoBundle, table)
                    }
            )
        }
        return widgets
    }

    /**
     * Builds a header row from the three column captions and at most one data row holding the
     * event's param value and its two quotes. When the event has no quote for the param factor,
     * only the header row is shown.
     */
    private fun getCustomParamTable(
            event: EventData,
            infoBundle: EventCatalogGeneralInfoBundle,
            table: EventCatalogSpecialTableModel
    ): EventSimpleTableVO {
        // Throws if the event's id has no entry in quotesByEventID.
        val quotes = infoBundle.quotesByEventID[event.eventId]!!

        // Both quote columns are 80 dip, and the first column takes the remaining width.
        val columnWidth = EventTableCellWidth.Value(SizeVO.Dip(80))
        EventTableState(
                rows = mutableListOf<List<EventTableCell?>>().apply {
                    // column header
                    add(
                            listOfNotNull(
                                    EventTableCell.Header(
                                            text = StringVO.Plain(table.columns[0].caption ?: ""),
                                            alignment = EventTableCellAlignment.Center,
                                            width = EventTableCellWidth.Unspecified,
                                            clickable = false
                                    ),
                                    EventTableCell.Header(
                                            text = StringVO.Plain(table.columns[1].caption ?: ""),
                                            alignment = EventTableCellAlignment.Center,
                                            width = columnWidth,
                                            clickable = true
                                    ),
                                    EventTableCell.Header(
                                            text = StringVO.Plain(table.columns[2].caption ?: ""),
                                            alignment = EventTableCellAlignment.Center,
                                            width = columnWidth,
                                            clickable = true
                                    )
                            )
                    )


                    // Column 1's factor id is non-null after isParamTable, so the param value
                    // comes from column 1's quote. Styles run white, black, white across the row.
                    quotes[table.columns[1].factorId ?: table.columns[2].factorId]?.let { paramQuote ->
                        listOfNotNull(
                                EventTableCell.Quote(
                                        state = QuoteWidgetState.Subtitle(
                                                text = StringVO.Plain(paramQuote.param ?: ""),
                                                textStyle = R.style.Widget_Meldalor_Quote2_EventView_White,
                                                isLocked = infoBundle.isEventBlocked
                                        ),
                                        width = EventTableCellWidth.Unspecified,
                                        clickable = false
                                ),
                                EventCatalogWidgetUtil.getQuoteWidgetState(
                                        quotes[table.columns[1].factorId],
                                        infoBundle,
                                        R.style.Widget_Meldalor_Quote2_EventView_Black_Centered
                                )?.let {
                                    // Cells with no quote state are dropped, so a missing column-1
                                    // quote shifts the column-2 quote under the column-1 header.
                                    EventTableCell.Quote(
                                            it,
                                            width = columnWidth
                                    )
                                },
                                EventCatalogWidgetUtil.getQuoteWidgetState(
                                        quotes[table.columns[2].factorId],
                                        infoBundle,
                                        R.style.Widget_Meldalor_Quote2_EventView_White_Centered
                                )?.let {
                                    EventTableCell.Quote(
                                            it,
                                            width = columnWidth
                                    )
                                }
                        )
                    }?.let { headerRow ->
                        add(headerRow)
                    }
                },
                expanded = false
        ).let { tableState ->
            return EventSimpleTableVO(
                    id = "event_special_widget_param_${table.id}",
                    alpha = EventCatalogWidgetUtil.getAlpha(infoBundle.isEventBlocked),
                    state = tableState
            )
        }
    }

    /**
     * Shows every quote the event has for the table's columns as captioned quote cells, two per
     * row, with no header row.
     */
    private fun getCustomQueueTable(
            event: EventData,
            infoBundle: EventCatalogGeneralInfoBundle,
            table: EventCatalogSpecialTableModel
    ): EventSimpleTableVO {
        // Throws if the event's id has no entry in quotesByEventID. The alternation index counts
        // only columns that have a quote, since the first mapNotNull drops the others. The index
        // is taken before a null state is dropped, so a dropped state still uses up a colour. Each
        // caption falls back to the quote's name when the column has none.
        val quotes = infoBundle.quotesByEventID[event.eventId]!!

        // styles alternate between white and black, starting with white
        val widgetList: List<QuoteWidgetState> = table.columns.asSequence()
                .mapNotNull { quotes[it.factorId]?.let { quote -> it to quote } }
                .mapIndexedNotNull { index, (column, quote) ->
                    EventCatalogWidgetUtil.getQuoteWidgetState(
                            quote,
                            infoBundle,
                            if (index % 2 == 0) R.style.Widget_Meldalor_Quote2_EventView_White else R.style.Widget_Meldalor_Quote2_EventView_Black,
                            StringVO.Plain(column.caption ?: quote.name)
                    )
                }
                .toList()

        // Used as the widget id as it stands. It holds only the table id, so it does not change
        // with the event being shown.
        val idPrefix = "event_special_widget_queue_${table.id}"

        // Cells are grouped into rows of two, and the last row may hold only one. For example,
        // three quotes give [[q0, q1], [q2]], styled white, black, white. All cells have
        // unspecified width and are not clickable.
        val stateRows = widgetList.asSequence()
                .map { state ->
                    EventTableCell.Quote(
                            state = state,
                            width = EventTableCellWidth.Unspecified,
                            clickable = false
                    )
                }
                .windowed(size = 2, step = 2, partialWindows = true)
                .toList()

        EventTableState(
                rows = stateRows,
                expanded = false
        ).let {
            return EventSimpleTableVO(
                    id = idPrefix,
                    alpha = EventCatalogWidgetUtil.getAlpha(infoBundle.isEventBlocked),
                    state = it
            )
        }
    }

    /**
     * True only for exactly three columns whose first is PARAM and whose other two carry factor
     * ids. An empty or longer column array returns false. Every caller relies on this check before
     * indexing columns 0 to 2.
     */
    private fun isParamTable(columns: Array<EventCatalogSpecialTableColumnModel>): Boolean {
        return columns.size == 3
                && columns[0].type == EventCatalogSpecialTableColumnType.PARAM
                && columns[1].factorId != null && columns[2].factorId != null
    }
}
