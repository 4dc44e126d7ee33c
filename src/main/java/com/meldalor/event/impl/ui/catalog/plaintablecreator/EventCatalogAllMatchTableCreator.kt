/*
 * Turns a catalog table whose cells carry two-character win values into UI widgets, either as a
 * plain table or as a custom widget with two selectable rows. getWidgets copies the stored grid
 * and sends it to the shared general table builder or to mapCustomWidget. mapCustomWidget trims
 * the grid and gathers the distinct first and second characters of the win values.
 * fillSelectableRow turns each set into one selectable row and resolves which option is selected.
 * The two selected characters are joined to look up the single quote that is shown under the
 * selector.
 */
package com.meldalor.event.impl.ui.catalog.plaintablecreator

import com.solrerix.domain.event.model.EventData
import com.solrerix.domain.event.model.QuoteData
import com.solrerix.ui.core.common.vo.IColorVO
import com.solrerix.ui.core.common.vo.ISizeVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.uikit.widgets.divider.DividerVO
import com.meldalor.event.api.domain.model.EventCatalogTableCellModel
import com.meldalor.event.api.domain.model.EventCatalogTableCellStyle
import com.meldalor.event.api.domain.model.EventCatalogTableInfoModel
import com.meldalor.event.api.domain.model.EventCatalogTableModel
import com.meldalor.event.api.domain.model.EventCatalogTableType
import com.meldalor.event.commons.ui.model.EventCatalogTableCompoundID
import com.meldalor.event.commons.ui.model.EventCatalogTableCreatorResponse
import com.meldalor.event.commons.ui.model.EventTableCell
import com.meldalor.event.commons.ui.model.EventTableCellWidth
import com.meldalor.event.commons.ui.model.EventTableState
import com.meldalor.event.commons.ui.vo.eventquote.common.EventSimpleTableVO
import com.meldalor.event.commons.ui.vo.eventquote.common.eventselectable.EventDoubleSelectableItemsVO
import com.meldalor.event.impl.R
import com.meldalor.event.impl.ui.catalog.EventCatalogGeneralInfoBundle
import com.meldalor.event.impl.ui.catalog.EventCatalogWidgetUtil
import com.meldalor.event.impl.ui.catalog.IEventCatalogPlainTableCreator

/**
 * Stateless; the quote type constants in the companion are the only values it relies on.
 */
internal class EventCatalogAllMatchTableCreator : IEventCatalogPlainTableCreator {

    /**
     * The result depends only on the arguments; the selection state is read from infoBundle, not
     * kept here.
     */
    override fun getWidgets(
        infoBundle: EventCatalogGeneralInfoBundle,
        tableInfo: EventCatalogTableInfoModel,
        tables: Map<String, EventCatalogTableModel>,
        quotes: Map<Int, QuoteData>,
        isCustomWidgetMode: Boolean,
    ): EventCatalogTableCreatorResponse {
        // Throws NullPointerException when the plain grid id has no table in the map, so callers
        // must pass a map that contains it.
        val table = tables[tableInfo.plainGridId]!!
        // Copies each row into a new mutable list, so the pruning in mapCustomWidget cannot change
        // the rows of table.grid; the cell models themselves are still shared.
        val grid = table.grid.map { it.toMutableList() }.toMutableList()
        return if (isCustomWidgetMode) {
            mapCustomWidget(grid, infoBundle, tableInfo, tables, quotes)
        } else {
            // The null override tells the caller nothing about whether custom widget mode is
            // possible for this table.
            EventCatalogWidgetUtil.getGeneralTable(
                grid = grid,
                infoBundle = infoBundle,
                tableInfo = tableInfo,
                table = table,
                quotes = quotes
            ).copy(overrideCustomWidgetModePossibility = null)
        }
    }

    /**
     * Falls back to the general table when pruning leaves one cell, and returns an empty response
     * when either row has no known quote type.
     */
    private fun mapCustomWidget(
        grid: MutableList<MutableList<EventCatalogTableCellModel>>,
        infoBundle: EventCatalogGeneralInfoBundle,
        tableInfo: EventCatalogTableInfoModel,
        tables: Map<String, EventCatalogTableModel>,
        quotes: Map<Int, QuoteData>,
    ): EventCatalogTableCreatorResponse {
        // These three steps mutate grid in place, and every later step reads the pruned grid.
        EventCatalogWidgetUtil.removeIndividualCells(grid, quotes)
        EventCatalogWidgetUtil.cutOutUnnecessaryRows(grid, quotes)
        EventCatalogWidgetUtil.cutOutUnnecessaryColumns(grid, quotes)
        // A 1x1 grid leaves nothing to choose, so a plain table is shown and the false override
        // marks custom mode as not possible.
        if (grid.size == 1 && grid.first().size == 1) {
            val table = tables[tableInfo.plainGridId]!!
            val tableVO = EventCatalogWidgetUtil.getGeneralTable(
                grid = grid,
                infoBundle = infoBundle,
                tableInfo = tableInfo,
                table = table,
                quotes = quotes
            )
            return EventCatalogTableCreatorResponse(
                items = tableVO.items,
                overrideCustomWidgetModePossibility = false
            )
        }
        // quoteTypes1 collects the first character of each win value and quoteTypes2 the second;
        // the sets drop duplicates from repeated cells.
        val quoteTypes1 = hashSetOf<String>()
        val quoteTypes2 = hashSetOf<String>()
        grid.forEach {
            it.forEach { cellModel ->
                val wins = cellModel.styles
                    .filterIsInstance<EventCatalogTableCellStyle.Win>()
                    .firstOrNull()
                    ?: return@forEach
                // The win value is indexed per character, so "1X" gives '1' for the top row and
                // 'X' for the bottom row; cells with no Win style are skipped.
                val betValue1 = wins.value.getOrNull(0) ?: return@forEach
                quoteTypes1.add(betValue1.toString())
                // A one-character value adds only to the top set and none to the bottom set.
                val betValue2 = wins.value.getOrNull(1) ?: return@forEach
                quoteTypes2.add(betValue2.toString())
            }
        }
        val items1 = mutableListOf<EventDoubleSelectableItemsVO.Item>()
        val items2 = mutableListOf<EventDoubleSelectableItemsVO.Item>()
        // Both the saved selection lookup and the item ids are built from these ids, so changing
        // the format loses any selection already stored under the old ids.
        val widgetId = "selectable_all_match_${tableInfo.id}_${tableInfo.tabId}"
        val widgetId1 = "${widgetId}_top"
        val widgetId2 = "${widgetId}_bottom"
        val quoteType1 = fillSelectableRow(
            selectableWidgetId = widgetId1,
            infoBundle = infoBundle,
            tableInfo = tableInfo,
            row = items1,
            presentQuoteTypes = quoteTypes1,
        )
        val quoteType2 = fillSelectableRow(
            selectableWidgetId = widgetId2,
            infoBundle = infoBundle,
            tableInfo = tableInfo,
            row = items2,
            presentQuoteTypes = quoteTypes2,
        )
        // Either row being null means no cell had a recognised character at that position, so no
        // combination can be built.
        if (quoteType1 == null || quoteType2 == null) {
            return EventCatalogTableCreatorResponse.empty()
        }
        val quoteTypes = mutableListOf<IViewObject>()
        quoteTypes.add(
            EventDoubleSelectableItemsVO(
                id = widgetId,
                name1 = IStringVO.Resource(
                    resId = when (tableInfo.type) {
                        EventCatalogTableType.PERIOD_MATCH -> R.string.event_catalog_period_match
                        EventCatalogTableType.SET_MATCH -> R.string.event_catalog_set_match
                        EventCatalogTableType.INNING_MATCH -> R.string.event_catalog_inning_match
                        EventCatalogTableType.MAP_MATCH -> R.string.event_catalog_map_match
                        EventCatalogTableType.DRAW_MATCH -> R.string.event_table_draw_match_title
                        else -> R.string.event_catalog_time_match
                    }
                ),
                name2 = IStringVO.Resource(resId = R.string.event_catalog_match),
                row1 = items1,
                row2 = items2,
            )
        )
        // Top and bottom rows share one naming function, so "1" names team 1, "2" names team 2 and
        // any other value names a draw.
        val firstQuoteTypeNameId = getNameByQuoteType(quoteType1)
        val secondQuoteTypeNameId = getNameByQuoteType(quoteType2)
        // For example top "X" and bottom "2" give "X2", which must equal a cell's whole win value
        // to find its quote.
        val quoteType = quoteType1 + quoteType2
        // The last cell whose win value matches the combination provides the quote
        var quoteData: QuoteData? = null
        // quoteData stays null when no pruned cell has exactly this value.
        grid.forEach {
            it.forEach { cellModel ->
                if (cellModel.styles
                        .filterIsInstance<EventCatalogTableCellStyle.Win>()
                        .firstOrNull()?.value == quoteType
                ) {
                    quoteData = quotes[cellModel.factorId]
                }
            }
        }
        // The quote data is passed on even when it is null; the name reads as "first and second"
        // from the two resource strings.
        val quoteWidgetState = quoteData.let {
            EventCatalogWidgetUtil.getQuoteWidgetState(
                quoteData = it,
                infoBundle = infoBundle,
                styleRes = R.style.Widget_Meldalor_Quote_EventView_White,
                name = IStringVO.Callback { context ->
                    context.getString(
                        R.string.event_catalog_and,
                        context.getString(firstQuoteTypeNameId),
                        context.getString(secondQuoteTypeNameId),
                    )
                }
            )
        }
        // An 8dp spacer between the selector and the quote cell.
        quoteTypes.add(
            DividerVO.Horizontal(
                id = "selectable_all_match_space_${tableInfo.id}_${tableInfo.tabId}",
                dividerColor = IColorVO.Attribute(R.attr.color_bg_content_100),
                height = ISizeVO.Dip(8),
            )
        )
        quoteTypes.add(
            EventSimpleTableVO(
                id = EventCatalogTableCompoundID(tableInfo.tabId, tableInfo.id).toString(),
                alpha = EventCatalogWidgetUtil.getAlpha(quoteWidgetState.isBlocked),
                state = EventTableState(
                    rows = listOf(
                        // A single cell with the quote of the selected combination
                        listOf(EventTableCell.Quote(quoteWidgetState, EventTableCellWidth.Unspecified))
                    ),
                    adjustQuotesWidthByMax = false,
                )
            )
        )
        return EventCatalogTableCreatorResponse(
            items = quoteTypes,
        )
    }

    /**
     * Maps a single quote type character to its string resource, with the draw text as the
     * fallback.
     */
    private fun getNameByQuoteType(quoteType: String): Int {
        return when (quoteType) {
            QUOTE_TYPE_TEAM_1 -> R.string.event_catalog_time_match_team1
            QUOTE_TYPE_TEAM_2 -> R.string.event_catalog_time_match_team2
            else -> R.string.event_catalog_time_match_draw
        }
    }

    /**
     * Fills row in the order team 1, draw, team 2, leaving out types that are not present, and
     * returns the selected type or null when no item was added.
     */
    private fun fillSelectableRow(
        selectableWidgetId: String,
        infoBundle: EventCatalogGeneralInfoBundle,
        tableInfo: EventCatalogTableInfoModel,
        row: MutableList<EventDoubleSelectableItemsVO.Item>,
        presentQuoteTypes: Set<String>,
    ): String? {
        // Keeps each item's quote type next to it, so a default selection can still report which
        // type it chose.
        data class Wrapper(
            val quoteType: String,
            val item: EventDoubleSelectableItemsVO.Item,
        )

        // The id of the item last chosen for this widget, or null if nothing is stored.
        val selectableId = infoBundle.tablesExtraInfo.selectableWidgetState[selectableWidgetId]
        val potentialItems = mutableListOf<Wrapper>()
        // Item ids are "<type>_<widget id>", so at most one item can equal the stored id.
        var quoteType = if (presentQuoteTypes.contains(QUOTE_TYPE_TEAM_1)) {
            val id = "${QUOTE_TYPE_TEAM_1}_$selectableWidgetId"
            val selected = selectableId == id
            val possibleSelectedItem = if (selected) QUOTE_TYPE_TEAM_1 else null
            potentialItems.add(
                Wrapper(
                    quoteType = QUOTE_TYPE_TEAM_1,
                    item = EventDoubleSelectableItemsVO.Item(
                        id = id,
                        widgetId = selectableWidgetId,
                        name = IStringVO.Callback { context ->
                            getReplacedValue(
                                infoBundle.eventData,
                                context.getString(
                                    R.string.event_catalog_win1
                                )
                            )
                        },
                        isClickable = true,
                        isSelected = selected,
                    )
                )
            )
            possibleSelectedItem
        } else {
            null
        }
        if (presentQuoteTypes.contains(QUOTE_TYPE_DRAW)) {
            val id = "${QUOTE_TYPE_DRAW}_$selectableWidgetId"
            val selected = selectableId == id
            // An earlier match is kept; because ids differ, this only takes effect when the draw
            // item is the stored one.
            quoteType = quoteType.takeIf { it != null } ?: if (selected) QUOTE_TYPE_DRAW else null
            potentialItems.add(
                Wrapper(
                    quoteType = QUOTE_TYPE_DRAW,
                    item = EventDoubleSelectableItemsVO.Item(
                        id = id,
                        widgetId = selectableWidgetId,
                        name = IStringVO.Resource(resId = R.string.event_catalog_draw),
                        isClickable = true,
                        isSelected = selected,
                    )
                )
            )
        }
        if (presentQuoteTypes.contains(QUOTE_TYPE_TEAM_2)) {
            val id = "${QUOTE_TYPE_TEAM_2}_$selectableWidgetId"
            val selected = selectableId == id
            quoteType = quoteType.takeIf { it != null } ?: if (selected) QUOTE_TYPE_TEAM_2 else null
            potentialItems.add(
                Wrapper(
                    quoteType = QUOTE_TYPE_TEAM_2,
                    item = EventDoubleSelectableItemsVO.Item(
                        id = id,
                        widgetId = selectableWidgetId,
                        name = IStringVO.Callback { context ->
                            getReplacedValue(
                                infoBundle.eventData,
                                context.getString(
                                    R.string.event_catalog_win2
                                )
                            )
                        },
                        isClickable = true,
                        isSelected = selected,
                    )
                )
            )
        }
        // When nothing stored matches, such as a first display or a stored type no longer present,
        // the first item is selected; for present {"X", "2"} that makes the draw item selected and
        // "X" is returned.
        if (quoteType == null && potentialItems.isNotEmpty()) {
            quoteType = potentialItems.first().quoteType
            potentialItems[0] = potentialItems[0].let {
                it.copy(item = it.item.copy(isSelected = true))
            }
        }
        // Items are added only now, so a default selection applied above is included.
        potentialItems.forEach { row.add(it.item) }
        return quoteType
    }

    /**
     * Replaces "%1" with the team 1 name and "%2" with the team 2 name; when team 2 has no name,
     * "%2" is left in the text.
     */
    private fun getReplacedValue(event: EventData, text: String): String {
        return text.replace("%1", event.team1Name)
            .let {
                event.team2Name?.let { team2Name ->
                    it.replace("%2", team2Name)
                } ?: it
            }
    }

    /**
     * These are the only characters that create items, and they are also the prefixes of the item
     * ids.
     */
    private companion object {
        const val QUOTE_TYPE_TEAM_1 = "1"
        const val QUOTE_TYPE_DRAW = "X"
        const val QUOTE_TYPE_TEAM_2 = "2"
    }

}
