/*
 * Builds the view objects for a catalog special table of events, either as a compact grid or as a
 * per-event custom widget. getWidgets keeps only the events that carry at least one of the table's
 * quotes, checks the first such event to decide on custom mode, and hands the list to the grid or
 * custom builder. Each builder then uses isParamTable to choose a parameter layout or a queue
 * layout. Selectors read their current choice from
 * infoBundle.tablesExtraInfo.selectableWidgetState by a string key and fall back to the first item
 * when nothing stored matches. Each table's alpha depends on whether all of its quote cells are
 * blocked.
 */
package com.meldalor.event.impl.ui.catalog.specialtablecreator

import com.solrerix.domain.event.model.EventData
import com.solrerix.domain.event.model.QuoteData
import com.solrerix.ui.core.common.vo.IColorVO
import com.solrerix.ui.core.common.vo.ISizeVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.sportbook.api.quote.domain.Quote
import com.meldalor.core.sportbook.api.quote.domain.QuoteWidgetState
import com.meldalor.core.uikit.widgets.divider.DividerVO
import com.meldalor.event.api.domain.model.EventCatalogSpecialTableColumnModel
import com.meldalor.event.api.domain.model.EventCatalogSpecialTableColumnType
import com.meldalor.event.api.domain.model.EventCatalogSpecialTableModel
import com.meldalor.event.api.domain.model.EventCatalogTableInfoModel
import com.meldalor.event.commons.ui.model.EventCatalogTableCreatorResponse
import com.meldalor.event.commons.ui.model.EventTableCell
import com.meldalor.event.commons.ui.model.EventTableCellAlignment
import com.meldalor.event.commons.ui.model.EventTableCellWidth
import com.meldalor.event.commons.ui.model.EventTableState
import com.meldalor.event.commons.ui.vo.eventquote.common.EventSimpleTableVO
import com.meldalor.event.commons.ui.vo.eventquote.common.eventselectable.EventSelectableItemVO
import com.meldalor.event.commons.ui.vo.eventquote.common.eventselectable.EventSelectableItemsVO
import com.meldalor.event.impl.R
import com.meldalor.event.impl.ui.catalog.EventCatalogGeneralInfoBundle
import com.meldalor.event.impl.ui.catalog.EventCatalogWidgetUtil
import com.meldalor.event.impl.ui.catalog.IEventCatalogSpecialTableCreator

/**
 * Holds no state, so every call works only from its arguments, and the same instance can serve any
 * number of tables.
 */
internal class SpecialTableCreator : IEventCatalogSpecialTableCreator {

    override fun getWidgets(
        infoBundle: EventCatalogGeneralInfoBundle,
        tableInfo: EventCatalogTableInfoModel,
        tables: Map<String, EventCatalogSpecialTableModel>,
        quotes: Map<Int, QuoteData>,
        isCustomWidgetMode: Boolean
    ): EventCatalogTableCreatorResponse {
        // The table referenced by tableInfo.specialGridId must be present in tables; if it is
        // missing, the !! throws a NullPointerException before any widget is built.
        val table = tables[tableInfo.specialGridId]!!

        // An event is kept when any key in its quote map also appears in table.quotes. The kept
        // pairs go through toMap, which keeps the iteration order of infoBundle.events, so the
        // resulting list follows that order.
        val filteredEvents = infoBundle.events.mapNotNull { eventEntry ->
            val eventQuotes = infoBundle.quotesByEventID[eventEntry.key] ?: emptyMap()
            val hasRequiredQuote = eventQuotes.any { quoteEntry -> table.quotes.contains(quoteEntry.key) }

            if (hasRequiredQuote) eventEntry.toPair() else null
        }.toMap().values.toList()

        // With no matching events, no selector or table is produced at all.
        if (filteredEvents.isEmpty()) {
            return EventCatalogTableCreatorResponse.empty()
        }

        val firstEvent = filteredEvents.first()
        val firstEventQuotes = infoBundle.quotesByEventID[firstEvent.eventId] ?: emptyMap()

        // Only the first kept event is checked. For example, if table.quotes holds {10, 11, 12}
        // and the first event has quotes {10, 11, 12, 40}, the count is 3 and the result is true.
        // The flag is returned in the response even when custom mode is off and the grid is built.
        val isCustomWidget = firstEventQuotes.count { quoteEntry -> table.quotes.contains(quoteEntry.key) } >= 3

        // The custom widget needs both the caller's mode flag and at least three matching quotes;
        // if either is missing, the grid layout is used.
        val result = if (isCustomWidgetMode && isCustomWidget) {
            getCustomWidget(filteredEvents, infoBundle, table, tableInfo.tabId)
        } else {
            getGridWidget(filteredEvents, infoBundle, table)
        }

        return EventCatalogTableCreatorResponse(result, isCustomWidget)
    }

    private fun getGridWidget(
        events: List<EventData>,
        infoBundle: EventCatalogGeneralInfoBundle,
        table: EventCatalogSpecialTableModel
    ): List<IViewObject> {
        val result = arrayListOf<IViewObject>()

        // Three-column tables that start with a PARAM column get the parameter layout; every other
        // column set is laid out as a queue.
        val widgets = when (isParamTable(table.columns)) {
            true -> getGridParamTable(infoBundle, table, events)
            else -> getGridQueueTable(infoBundle, table, events)
        }

        result.addAll(widgets)

        return result
    }

    private fun getGridQueueTable(
        infoBundle: EventCatalogGeneralInfoBundle,
        table: EventCatalogSpecialTableModel,
        events: List<EventData>
    ): List<IViewObject> {
        val result = mutableListOf<IViewObject>()

        // A column is kept if at least one event has a quote for its factorId. The order is
        // first-seen: events are scanned in list order, and columns in table order within each
        // event. For example, if event A has only c2 and event B has c1, the order is c2, c1.
        val availableColumns = LinkedHashSet<EventCatalogSpecialTableColumnModel>()
        for (event in events) {
            val quotes = infoBundle.quotesByEventID[event.eventId]
            if (!quotes.isNullOrEmpty()) {
                table.columns.forEach { column ->
                    if (quotes.containsKey(column.factorId) && !availableColumns.contains(column)) {
                        availableColumns.add(column)
                    }
                }
            }
        }
        // Columns are shown two at a time; an odd last column forms a group of its own
        val pairs = availableColumns.windowed(2, 2, partialWindows = true)

        var options = when {
            pairs.size > 1 -> {
                // The state key depends only on table.id, so the selected group is shared wherever
                // the same table id is shown in grid form.
                val key = "event_grid_selectable_${table.id}"
                var selected = infoBundle.tablesExtraInfo.selectableWidgetState[key]
                var selectedPair: List<EventCatalogSpecialTableColumnModel>? = null

                var defaultSelected = false

                val selectableItems = mutableListOf<EventSelectableItemVO>()

                pairs.withIndex().forEach { (index, pair) ->
                    val itemKey = "${key}_$index"
                    // If nothing is stored, the first group becomes the selection before the
                    // comparison on the next line runs, so it is marked as selected.
                    if (index == 0 && selected == null) {
                        selected = itemKey
                        selectedPair = pair
                    }

                    val isSelected = selected == itemKey
                    if (isSelected) {
                        defaultSelected = true
                        selectedPair = pair
                    }

                    // A single-column group shows its caption alone; a pair is shown as "first /
                    // second", where a null caption prints as empty text.
                    val name = if (pair.size == 1) pair[0].caption ?: "" else "${pair[0].caption ?: ""} / ${pair[1].caption ?: ""}"

                    selectableItems += EventSelectableItemVO(
                        itemKey,
                        IStringVO.Plain(name),
                        isSelected
                    )
                }

                // If a key is stored but matches no current group, nothing has been marked yet. In
                // that case the first group is forced to be the selection and its item is replaced
                // with a selected copy.
                if (!defaultSelected && pairs.isNotEmpty()) {
                    selectedPair = pairs[0]
                    selectableItems[0] = selectableItems[0].copy(isSelected = true)
                }

                result += EventSelectableItemsVO(key, selectableItems)

                selectedPair
            }

            else -> null
        }

        // With exactly one group, that group is used with no selector. With no groups, options
        // stays null, nothing is rendered, and result is returned empty.
        if (options == null && pairs.isNotEmpty()) {
            options = pairs[0]
        }

        if (!options.isNullOrEmpty()) {
            // Both quote columns share this fixed 80dp width and take part in width adjusting. The
            // event-name column has an unspecified width.
            val widthColumns = EventTableCellWidth.Value(ISizeVO.Dip(80))

            // The first header sits above the event names and is blank. listOfNotNull drops the
            // second caption when the selected group has only one column, so the header always has
            // as many cells as each row.
            val header = listOfNotNull(
                EventTableCell.Header.Title(
                    IStringVO.Plain(""),
                    alignment = EventTableCellAlignment.Center,
                    width = EventTableCellWidth.Unspecified,
                    isParticipateInAdjusting = false
                ),
                EventTableCell.Header.Title(
                    IStringVO.Plain(options[0].caption ?: ""),
                    alignment = EventTableCellAlignment.Center,
                    width = widthColumns,
                    isParticipateInAdjusting = true
                ),
                options.getOrNull(1)?.let {
                    EventTableCell.Header.Title(
                        IStringVO.Plain(it.caption ?: ""),
                        alignment = EventTableCellAlignment.Center,
                        width = widthColumns,
                        isParticipateInAdjusting = true
                    )
                }
            )

            val cells = mutableListOf<List<EventTableCell>>()
            cells += header

            events.forEach { event ->
                val quotes = infoBundle.quotesByEventID[event.eventId] ?: return@forEach
                val secondQuote = options.getOrNull(1)?.let {
                    quotes[it.factorId]
                }
                val firstQuote = quotes[options[0].factorId]

                if (firstQuote == null && secondQuote == null) {
                    return@forEach
                }

                // The first quote cell is built even when only the second quote exists; in that
                // case getQuoteWidgetState receives null quoteData. The two quote cells use black
                // and white centered styles, in that order.
                val row = listOfNotNull<EventTableCell>(
                    EventTableCell.Text(
                        IStringVO.Plain(event.name),
                        EventTableCellWidth.Unspecified,
                        isParticipateInAdjusting = false
                    ),
                    EventTableCell.Quote(
                        quoteState = EventCatalogWidgetUtil.getQuoteWidgetState(
                            quoteData = quotes[options[0].factorId],
                            infoBundle = infoBundle,
                            styleRes = R.style.Widget_Meldalor_Quote_EventView_Black_Centered
                        ),
                        width = widthColumns
                    ),
                    options.getOrNull(1)?.let { column ->
                        EventTableCell.Quote(
                            quoteState = EventCatalogWidgetUtil.getQuoteWidgetState(
                                quoteData = quotes[column.factorId],
                                infoBundle = infoBundle,
                                styleRes = R.style.Widget_Meldalor_Quote_EventView_White_Centered
                            ),
                            width = widthColumns
                        )
                    }
                )

                cells += row
            }

            // Header cells are filtered out, so only quote cells are checked. If every event was
            // skipped, the list is empty and all returns true, so a table with only a header
            // counts as fully blocked.
            val isAllQuotesBlocked = cells
                .flatten()
                .filterIsInstance<EventTableCell.Quote<*>>()
                .all { it.quoteState.isBlocked }

            // The widgets are added in this order: the selector (if any), an 8dp spacer, then the
            // table.
            result += DividerVO.Horizontal(
                id = "event_special_table_space_${table.id}",
                height = ISizeVO.Dip(8)
            )

            result += EventSimpleTableVO(
                id = "event_special_table_queue_${table.id}",
                alpha = EventCatalogWidgetUtil.getAlpha(isAllQuotesBlocked),
                state = EventTableState(cells, false)
            )
        }

        return result
    }

    private fun getGridParamTable(
        infoBundle: EventCatalogGeneralInfoBundle,
        table: EventCatalogSpecialTableModel,
        events: List<EventData>
    ): List<IViewObject> {
        val cells = mutableListOf<List<EventTableCell>>()

        // Both quote columns get 72dp and take part in width adjusting. The parameter column gets
        // a fixed 50dp and does not.
        val headerSpace = EventTableCellWidth.Value(ISizeVO.Dip(72))
        val subheaderSpace = EventTableCellWidth.Value(ISizeVO.Dip(50))
        // isParamTable guarantees exactly three columns, so indexes 0 to 2 are valid here: the
        // parameter caption followed by the two quote captions.
        cells += mutableListOf<EventTableCell.Header.Title>().apply {
            add(
                EventTableCell.Header.Title(
                    IStringVO.Plain(""),
                    alignment = EventTableCellAlignment.Center,
                    width = EventTableCellWidth.Unspecified,
                    isParticipateInAdjusting = false
                )
            )

            add(
                EventTableCell.Header.Title(
                    IStringVO.Plain(table.columns[0].caption ?: ""),
                    alignment = EventTableCellAlignment.Center,
                    width = subheaderSpace,
                    isParticipateInAdjusting = false
                )
            )

            add(
                EventTableCell.Header.Title(
                    IStringVO.Plain(table.columns[1].caption ?: ""),
                    alignment = EventTableCellAlignment.Center,
                    width = headerSpace,
                    isParticipateInAdjusting = true
                )
            )

            add(
                EventTableCell.Header.Title(
                    IStringVO.Plain(table.columns[2].caption ?: ""),
                    alignment = EventTableCellAlignment.Center,
                    width = headerSpace,
                    isParticipateInAdjusting = true
                )
            )
        }

        // Events with no quotes are skipped, so they add no row.
        events.forEach { event ->
            val quotes = infoBundle.quotesByEventID[event.eventId]
            if (quotes.isNullOrEmpty()) {
                return@forEach
            }

            // The parameter is taken from the first quote column, falling back to the second one
            val quote = quotes[table.columns[1].factorId ?: table.columns[2].factorId]

            // isParamTable ensures that columns[1].factorId is not null, so the lookup always uses
            // the first quote column. An event that has only the second quote is therefore
            // skipped.
            if (quote == null) {
                return@forEach
            }

            val row = mutableListOf<EventTableCell>()

            row += EventTableCell.Text(
                IStringVO.Plain(event.name),
                EventTableCellWidth.Unspecified,
                isParticipateInAdjusting = false
            )
            // The parameter cell shows quote.param as text. Its blocked state comes from the
            // event-wide infoBundle.isEventBlocked flag, not from the quote, and it counts in the
            // all-blocked check below.
            row += EventTableCell.Quote(
                QuoteWidgetState.Subtitle<Quote>(
                    value = IStringVO.Plain(quote.param ?: ""),
                    isBlocked = infoBundle.isEventBlocked,
                    styleRes = R.style.Widget_Meldalor_Quote_EventView_Black_Centered
                ),
                width = subheaderSpace,
                isParticipateInAdjusting = false
            )
            row += EventTableCell.Quote(
                quoteState = EventCatalogWidgetUtil.getQuoteWidgetState(
                    quoteData = quotes[table.columns[1].factorId],
                    infoBundle = infoBundle,
                    styleRes = R.style.Widget_Meldalor_Quote_EventView_White_Centered,
                ),
                width = headerSpace,
                isParticipateInAdjusting = true
            )
            row += EventTableCell.Quote(
                quoteState = EventCatalogWidgetUtil.getQuoteWidgetState(
                    quoteData = quotes[table.columns[2].factorId],
                    infoBundle = infoBundle,
                    styleRes = R.style.Widget_Meldalor_Quote_EventView_Black_Centered
                ),
                width = headerSpace,
                isParticipateInAdjusting = true
            )

            cells += row
        }
        // Rows contain no empty cells, so every quote cell, including the parameter subtitle, must
        // be blocked for the whole table to be treated as blocked.
        val isAllQuotesBlocked = cells
            .flatten()
            .filterIsInstance<EventTableCell.Quote<*>>()
            .all { it.quoteState.isBlocked }

        // The grid parameter layout returns only the table, with no spacer or selector.
        return listOf(
            EventSimpleTableVO(
                id = "event_special_table_param_${table.id}",
                alpha = EventCatalogWidgetUtil.getAlpha(isAllQuotesBlocked),
                state = EventTableState(cells, false)
            )
        )
    }

    private fun getCustomWidget(
        events: List<EventData>,
        infoBundle: EventCatalogGeneralInfoBundle,
        table: EventCatalogSpecialTableModel,
        tabId: String
    ): List<IViewObject> {
        // The key includes tabId, so each tab keeps its own selected event for the same table.
        val key = "event_custom_selectable_${table.id}_$tabId"
        val result = mutableListOf<IViewObject>()

        var selected = infoBundle.tablesExtraInfo.selectableWidgetState[key]
        var defaultSelected = false

        var selectedEvent: EventData? = null
        result += EventSelectableItemsVO(
            id = key,
            items = events
                .mapIndexed { index, event ->
                    val itemKey = "${key}_${event.eventId}"
                    // If nothing is stored, the first event is selected by default and its item is
                    // marked as selected.
                    if (index == 0 && selected == null) {
                        selected = itemKey
                        selectedEvent = event
                    }

                    val isSelected = selected == itemKey

                    if (isSelected) {
                        defaultSelected = true
                        selectedEvent = event
                    }

                    EventSelectableItemVO(
                        id = itemKey,
                        name = IStringVO.Plain(event.name),
                        isSelected = isSelected
                    )
                }
                .let { items ->
                    if (!defaultSelected && events.isNotEmpty()) {
                        selectedEvent = events[0]
                        items.toMutableList().apply {
                            set(0, items[0].copy(isSelected = true))
                        }
                    } else {
                        items
                    }
                }
        )

        // selectedEvent is null only when events is empty. getWidgets never passes an empty list,
        // so the spacer and the table are added for the chosen event only.
        selectedEvent?.let { event ->
            result += DividerVO.Horizontal(
                id = "event_special_table_space_${table.id}_$tabId",
                height = ISizeVO.Dip(8),
                dividerColor = IColorVO.Attribute(R.attr.color_bg_content_100)
            )
            // The same isParamTable check as in the grid decides the layout, but only the selected
            // event's quotes are shown.
            result += if (isParamTable(table.columns)) getCustomParamTable(event, infoBundle, table)
            else getCustomQueueTable(event, infoBundle, table)
        }

        return result
    }

    private fun getCustomQueueTable(
        event: EventData,
        infoBundle: EventCatalogGeneralInfoBundle,
        table: EventCatalogSpecialTableModel
    ): EventSimpleTableVO {
        // If the event has no quote map, an empty map is used, which yields a table with no cells.
        val quotes = infoBundle.quotesByEventID[event.eventId] ?: emptyMap()

        // The style switches only after a cell has been added, so the shown cells alternate white
        // and black even when columns in between have no quote.
        var isWhiteStyle = true
        val dataCells = mutableListOf<EventTableCell.Quote<*>>()

        table.columns.forEach {
            val quote = quotes[it.factorId]
            if (quote != null) {
                // Each cell carries its column caption as a name, because this layout has no
                // header row.
                dataCells += EventTableCell.Quote(
                    quoteState = EventCatalogWidgetUtil.getQuoteWidgetState(
                        quoteData = quote,
                        infoBundle = infoBundle,
                        styleRes = if (isWhiteStyle) R.style.Widget_Meldalor_Quote_EventView_White else R.style.Widget_Meldalor_Quote_EventView_Black,
                        name = IStringVO.Plain(it.caption ?: "")
                    ),
                    width = EventTableCellWidth.Unspecified,
                    isParticipateInAdjusting = false
                )
                isWhiteStyle = !isWhiteStyle
            }
        }

        // The cells are laid out two per row. For example, three quotes produce [[q1 white, q2
        // black], [q3 white]]. With no quotes there are no rows, and all() on the empty list
        // reports the table as blocked.
        val cells = dataCells.windowed(size = 2, step = 2, partialWindows = true)

        // Every cell here is a quote cell, so no type filter is needed before checking whether all
        // are blocked.
        val isAllQuotesBlocked = cells
            .flatten()
            .all { it.quoteState.isBlocked }

        return EventSimpleTableVO(
            id = "event_special_widget_queue_${table.id}",
            alpha = EventCatalogWidgetUtil.getAlpha(isAllQuotesBlocked),
            state = EventTableState(cells, false)
        )
    }

    private fun getCustomParamTable(
        event: EventData,
        infoBundle: EventCatalogGeneralInfoBundle,
        table: EventCatalogSpecialTableModel
    ): EventSimpleTableVO {
        val quotes = infoBundle.quotesByEventID[event.eventId] ?: emptyMap()

        val cells = mutableListOf<List<EventTableCell>>()

        // Both quote columns share 80dp and take part in width adjusting. The parameter column has
        // an unspecified width.
        val space = EventTableCellWidth.Value(ISizeVO.Dip(80))
        cells += mutableListOf<EventTableCell.Header.Title>().apply {
            add(
                EventTableCell.Header.Title(
                    IStringVO.Plain(table.columns[0].caption ?: ""),
                    alignment = EventTableCellAlignment.Center,
                    width = EventTableCellWidth.Unspecified,
                    isParticipateInAdjusting = false
                )
            )

            add(
                EventTableCell.Header.Title(
                    IStringVO.Plain(table.columns[1].caption ?: ""),
                    alignment = EventTableCellAlignment.Center,
                    width = space,
                    isParticipateInAdjusting = true
                )
            )

            add(
                EventTableCell.Header.Title(
                    IStringVO.Plain(table.columns[2].caption ?: ""),
                    alignment = EventTableCellAlignment.Center,
                    width = space,
                    isParticipateInAdjusting = true
                )
            )
        }

        // isParamTable guarantees that columns[1].factorId is not null, so this is the first quote
        // column's id. The parameter text and the row both depend on that quote.
        val firstCellFactoryId = table.columns[1].factorId ?: table.columns[2].factorId
        val quote = quotes[firstCellFactoryId]
        // If the event has no quote for the first quote column, the table keeps only its header
        // row, has no quote cells, and is reported as fully blocked.
        if (quote != null) {
            val row = mutableListOf<EventTableCell>()

            // The parameter cell uses the uncentered white style. Like in the grid, its blocked
            // state comes from the event-wide infoBundle.isEventBlocked flag.
            row += EventTableCell.Quote(
                QuoteWidgetState.Subtitle<Quote>(
                    IStringVO.Plain(quote.param ?: ""),
                    infoBundle.isEventBlocked,
                    R.style.Widget_Meldalor_Quote_EventView_White
                ),
                width = EventTableCellWidth.Unspecified,
                isParticipateInAdjusting = false
            )

            // The two quote cells use black and then white centered styles. This order is the
            // reverse of the grid parameter layout, where the first quote column is white and the
            // second black.
            row += EventTableCell.Quote(
                EventCatalogWidgetUtil.getQuoteWidgetState(
                    infoBundle = infoBundle,
                    quoteData = quotes[table.columns[1].factorId],
                    styleRes = R.style.Widget_Meldalor_Quote_EventView_Black_Centered
                ),
                width = space
            )
            row += EventTableCell.Quote(
                EventCatalogWidgetUtil.getQuoteWidgetState(
                    infoBundle = infoBundle,
                    quoteData = quotes[table.columns[2].factorId],
                    styleRes = R.style.Widget_Meldalor_Quote_EventView_White_Centered
                ),
                width = space
            )

            cells += row
        }

        val isAllQuotesBlocked = cells
            .flatten()
            .filterIsInstance<EventTableCell.Quote<*>>()
            .all { it.quoteState.isBlocked }

        return EventSimpleTableVO(
            id = "event_special_widget_param_${table.id}",
            alpha = EventCatalogWidgetUtil.getAlpha(isAllQuotesBlocked),
            state = EventTableState(cells, false)
        )
    }

    // A parameter table has a parameter column followed by two quote columns
    private fun isParamTable(columns: Array<EventCatalogSpecialTableColumnModel>): Boolean {
        // Checking both factorIds also guards the builders that index columns[0] through
        // columns[2] and look quotes up by those ids. Any other shape is handled as a queue table.
        return columns.size == 3 &&
            columns[0].type == EventCatalogSpecialTableColumnType.PARAM &&
            columns[1].factorId != null &&
            columns[2].factorId != null
    }
}
