/*
 * Builds the view objects for an all-match catalog table, either as the shared general table or,
 * in custom mode, as a pair of selectable rows plus one quote cell. In custom mode the grid is
 * trimmed by the shared utility, and its Win-styled cells are split by the first and second
 * character of their win value into the type sets for the top and bottom rows. fillSelectableRow
 * turns each set into items, reading the stored choice from the bundle's selectable widget state
 * or defaulting to the first item. The two chosen types are concatenated and matched against the
 * win values again to find the quote shown below the rows. If either row ends up with no types,
 * the response is empty.
 */
package com.meldalor.event.ui.catalog.plaintablecreator

import com.meldalor.R
import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.core.ui.holder.DividerVO
import com.meldalor.core.vo.SizeVO
import com.meldalor.core.vo.StringVO
import com.meldalor.event.domain.model.EventCatalogTableCellModel
import com.meldalor.event.domain.model.EventCatalogTableCellStyle
import com.meldalor.event.domain.model.EventCatalogTableInfoModel
import com.meldalor.event.domain.model.EventCatalogTableModel
import com.meldalor.event.domain.model.EventCatalogTableType
import com.meldalor.event.domain.model.QuoteData
import com.meldalor.event.ui.catalog.EventCatalogGeneralInfoBundle
import com.meldalor.event.ui.catalog.EventCatalogTableCompoundID
import com.meldalor.event.ui.catalog.EventCatalogTableCreatorResponse
import com.meldalor.event.ui.catalog.EventCatalogWidgetUtil
import com.meldalor.event.ui.catalog.IEventCatalogPlainTableCreator
import com.meldalor.event.ui.holder.eventquote.common.EventSimpleTableVO
import com.meldalor.event.ui.holder.eventquote.common.eventselectable.EventDoubleSelectableItemsVO
import com.meldalor.event.ui.widget.quotelist.table.EventTableCell
import com.meldalor.event.ui.widget.quotelist.table.EventTableCellWidth
import com.meldalor.event.ui.widget.quotelist.table.EventTableState

class EventCatalogAllMatchTableCreator : IEventCatalogPlainTableCreator {

    override fun getWidgets(
            infoBundle: EventCatalogGeneralInfoBundle,
            tableInfo: EventCatalogTableInfoModel,
            tables: Map<String, EventCatalogTableModel>,
            quotes: Map<Int, QuoteData>,
            isCustomWidgetMode: Boolean
    ): EventCatalogTableCreatorResponse {
        // The !! throws if the tables map has no entry for plainGridId.
        val tableModel = tables[tableInfo.plainGridId]!!
        // Each row is copied into a new mutable list, so any trimming further down works on this
        // copy rather than on the model's own rows.
        val grid = tableModel.grid.map { it.toMutableList() }

        return if (isCustomWidgetMode) {
            mapCustomWidget(grid, infoBundle, tableInfo, tables, quotes)
        } else {
            // The items are kept and the response's second field is replaced with null.
            EventCatalogWidgetUtil.getGeneralTable(grid, infoBundle, tableInfo, tableModel, quotes).let { it.copy(it.items, null) }
        }
    }

    private fun mapCustomWidget(
            grid: List<List<EventCatalogTableCellModel>>,
            infoBundle: EventCatalogGeneralInfoBundle,
            tableInfo: EventCatalogTableInfoModel,
            tables: Map<String, EventCatalogTableModel>,
            quotes: Map<Int, QuoteData>
    ): EventCatalogTableCreatorResponse {
        EventCatalogWidgetUtil.apply {
            // The helpers' return values are unused, so any effect they have on the grid must come
            // through the lists passed in, before the size check below.
            removeIndividualCells(grid, quotes)
            cutOutUnnecessaryRows(grid, quotes)
            cutOutUnnecessaryColumns(grid, quotes)
        }

        when {
            // A single remaining cell is shown as a plain table. An empty grid skips this branch
            // because && short-circuits. Both type sets then stay empty, which leads to the empty
            // response.
            grid.size == 1 && grid[0].size == 1 -> {
                val table = tables[tableInfo.plainGridId]!!
                val vo = EventCatalogWidgetUtil.getGeneralTable(grid, infoBundle, tableInfo, table, quotes).items
                return EventCatalogTableCreatorResponse(vo, false)
            }
            else -> {
                // Sets deduplicate the types found across all cells.
                val possibleTable1 = HashSet<String>()
                val possibleTable2 = HashSet<String>()

                // The win style value holds the quote type of the first table followed by the second one
                grid.forEach { row ->
                    row.forEach { cell ->
                        (cell.styles.firstOrNull { it is EventCatalogTableCellStyle.Win } as EventCatalogTableCellStyle.Win?)
                                ?.let { winStyle ->
                                    winStyle.value.getOrNull(0)?.let { possibleTable1.add(it.toString()) }
                                    // For example, the value "1X" adds "1" to the first set and
                                    // "X" to the second. A one-character value only feeds the
                                    // first set.
                                    winStyle.value.getOrNull(1)?.let { possibleTable2.add(it.toString()) }
                                }
                    }
                }

                val possibleTableRow1 = ArrayList<EventDoubleSelectableItemsVO.Item>()
                val possibleTableRow2 = ArrayList<EventDoubleSelectableItemsVO.Item>()

                // The id includes the table id and tab id, so each table keeps its own stored
                // selection. The _top and _bottom suffixes keep the two rows apart in the same
                // state map.
                val widgetId = "selectable_all_match_${tableInfo.id}_${tableInfo.tabId}"
                val widgetIdTable1 = "${widgetId}_top"
                val widgetIdTable2 = "${widgetId}_bottom"

                val table1Data = fillSelectableRow(widgetIdTable1, infoBundle, tableInfo, possibleTableRow1, possibleTable1)
                val table2Data = fillSelectableRow(widgetIdTable2, infoBundle, tableInfo, possibleTableRow2, possibleTable2)

                // fillSelectableRow returns null only when its set contains none of "1", "X" or
                // "2".
                if (table1Data != null && table2Data != null) {
                    val items = ArrayList<IViewObject>()
                    // Table types not listed here fall back to the time-match hint.
                    val hint = StringVO.Resource(when (tableInfo.type) {
                        EventCatalogTableType.PERIOD_MATCH -> R.string.event_catalog_period_match
                        EventCatalogTableType.SET_MATCH -> R.string.event_catalog_set_match
                        EventCatalogTableType.INNING_MATCH -> R.string.event_catalog_inning_match
                        EventCatalogTableType.MAP_MATCH -> R.string.event_catalog_map_match
                        else -> R.string.event_catalog_time_match
                    })
                    items.add(
                            EventDoubleSelectableItemsVO(widgetId,
                                    hint,
                                    StringVO.Resource(R.string.event_catalog_match),
                                    possibleTableRow1, possibleTableRow2))

                    val table1Name = getNameByQuoteType(table1Data)
                    val table2Name = getNameByQuoteType(table2Data)

                    // For example, "1" + "X" gives "1X", which is compared with each whole win
                    // value. If several cells match, the last one scanned wins. If none match, or
                    // quotes has no entry for the factorId, the value stays null and null is
                    // passed on to getQuoteWidgetState.
                    val selectedQuoteType = table1Data + table2Data
                    var selectedFactorTables: QuoteData? = null
                    grid.forEach { row ->
                        row.forEach { cell ->
                            (cell.styles.firstOrNull { it is EventCatalogTableCellStyle.Win } as EventCatalogTableCellStyle.Win?)?.let { winStyle ->
                                if (winStyle.value == selectedQuoteType) selectedFactorTables = quotes[cell.factorId]
                            }
                        }
                    }

                    val quoteState = EventCatalogWidgetUtil.getQuoteWidgetState(
                            selectedFactorTables,
                            infoBundle,
                            R.style.Widget_Meldalor_Quote2_EventView_White,
                            StringVO.Callback {
                                // The label combines both row names through the "and" format. For
                                // example, "1" and "X" give the win1 and draw strings.
                                it.getString(
                                        R.string.event_catalog_and,
                                        it.getString(table1Name),
                                        it.getString(table2Name))
                            }
                    )
                    // The divider gets its own id, built from the same table and tab ids.
                    items.add(DividerVO.getDivider("selectable_all_match_space_${tableInfo.id}_${tableInfo.tabId}", SizeVO.Dip(8), 1))
                    items.add(
                            EventSimpleTableVO(
                                    EventCatalogTableCompoundID(tableInfo.tabId, tableInfo.id).toString(),
                                    EventCatalogWidgetUtil.getAlpha(infoBundle.isEventBlocked),
                                    EventTableState(listOf(
                                            listOf(
                                                    EventTableCell.Quote(quoteState, EventTableCellWidth.Unspecified)
                                            )
                                    ), false)
                            )
                    )
                    return EventCatalogTableCreatorResponse(items)
                } else {
                    return EventCatalogTableCreatorResponse.empty()
                }
            }
        }
    }


    /**
     * "X" and any other unlisted value map to the draw string.
     */
    private fun getNameByQuoteType(type: String): Int = when (type) {
        "1" -> R.string.event_catalog_win1
        "2" -> R.string.event_catalog_win2
        else -> R.string.event_catalog_draw
    }

    private fun fillSelectableRow(
            selectableWidgetId: String,
            infoBundle: EventCatalogGeneralInfoBundle,
            tableInfo: EventCatalogTableInfoModel,
            row: MutableList<EventDoubleSelectableItemsVO.Item>,
            presentQuoteTypes: Set<String>
    ): String? {
        // Pairs each item with its bare type, so the fallback below can re-mark the first item and
        // still report which type it stands for.
        data class Wrapper(val quoteType: String, val item: EventDoubleSelectableItemsVO.Item)

        var selectedQuoteType: String? = null
        val wrappers = ArrayList<Wrapper>()

        // The stored value is a full item id such as "1_<widgetId>", not a bare type, which is why
        // each comparison below rebuilds that id.
        val currentSelection = infoBundle.tablesExtraInfo.selectableWidgetState[selectableWidgetId]
        // Items are always added in the order 1, X, 2, whatever the set's iteration order. If the
        // stored selection names a type missing from the set, no item matches it and the fallback
        // applies.
        if (presentQuoteTypes.contains("1")) {
            selectedQuoteType = if (currentSelection == "1_${selectableWidgetId}") "1" else selectedQuoteType
            wrappers.add(Wrapper("1", EventDoubleSelectableItemsVO.Item("1_${selectableWidgetId}", selectableWidgetId, StringVO.Resource(R.string.event_catalog_win1), true, currentSelection == "1_${selectableWidgetId}")))
        }
        if (presentQuoteTypes.contains("X")) {
            selectedQuoteType = if (currentSelection == "X_${selectableWidgetId}") "X" else selectedQuoteType
            wrappers.add(Wrapper("X", EventDoubleSelectableItemsVO.Item("X_${selectableWidgetId}", selectableWidgetId, StringVO.Resource(R.string.event_catalog_draw), true, currentSelection == "X_${selectableWidgetId}")))
        }
        if (presentQuoteTypes.contains("2")) {
            selectedQuoteType = if (currentSelection == "2_${selectableWidgetId}") "2" else selectedQuoteType
            wrappers.add(Wrapper("2", EventDoubleSelectableItemsVO.Item("2_${selectableWidgetId}", selectableWidgetId, StringVO.Resource(R.string.event_catalog_win2), true, currentSelection == "2_${selectableWidgetId}")))
        }

        // Nothing selected yet: fall back to the first available quote type
        if (selectedQuoteType == null && !wrappers.isEmpty()) {
            // For example, with the set {"X","2"} and nothing stored, the X item is copied with
            // selected = true and "X" is returned.
            selectedQuoteType = wrappers[0].quoteType
            wrappers[0] = wrappers[0].copy(item = wrappers[0].item.copy(selected = true))
        }

        // The items are appended to the caller's list without clearing it, and the caller passes a
        // fresh list for each row.
        row.addAll(wrappers.map { it.item })

        return selectedQuoteType
    }

}
