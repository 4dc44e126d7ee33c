/*
 * Turns a handicap table into list widgets. In custom widget mode with the favorite action
 * enabled, it shows a row of selectable handicap values above a table filtered to the chosen
 * value; otherwise it shows a plain table. getWidgets picks the path. mapCustomWidget builds the
 * selector from the absolute param of each row's first quoted cell and reads the previous choice
 * from infoBundle's selectable widget state. It then removes quote rows of other values and passes
 * the grid to EventCatalogWidgetUtil.getGeneralTable.
 */
package com.meldalor.event.ui.catalog.plaintablecreator

import com.meldalor.core.ui.holder.DividerVO
import com.meldalor.core.vo.SizeVO
import com.meldalor.core.vo.StringVO
import com.meldalor.event.domain.model.EventCatalogTableCellModel
import com.meldalor.event.domain.model.EventCatalogTableCellType
import com.meldalor.event.domain.model.EventCatalogTableInfoModel
import com.meldalor.event.domain.model.EventCatalogTableModel
import com.meldalor.event.domain.model.QuoteData
import com.meldalor.event.ui.catalog.EventCatalogGeneralInfoBundle
import com.meldalor.event.ui.catalog.EventCatalogTableCompoundID
import com.meldalor.event.ui.catalog.EventCatalogTableCreatorResponse
import com.meldalor.event.ui.catalog.EventCatalogWidgetUtil
import com.meldalor.event.ui.catalog.IEventCatalogPlainTableCreator
import com.meldalor.event.ui.holder.eventquote.common.eventselectable.EventSelectableItemVO
import com.meldalor.event.ui.holder.eventquote.common.eventselectable.EventSelectableItemsVO

import java.math.BigDecimal

class EventCatalogHandicapTableCreator : IEventCatalogPlainTableCreator {

    /**
     * Chooses a builder from favoriteActionEnabled and isCustomWidgetMode. Outside custom mode
     * both flags end in the same general table, and custom mode without the favorite action uses
     * getTableWithEquivalentRow instead of the selector.
     */
    override fun getWidgets(
        infoBundle: EventCatalogGeneralInfoBundle,
        tableInfo: EventCatalogTableInfoModel,
        tables: Map<String, EventCatalogTableModel>,
        quotes: Map<Int, QuoteData>,
        isCustomWidgetMode: Boolean
    ): EventCatalogTableCreatorResponse {
        // The table named by plainGridId must be present in tables, otherwise the !! throws.
        val table = tables[tableInfo.plainGridId]!!

        // Copies the outer list and each row, so rows removed later in mapCustomWidget are not
        // removed from table.grid.
        val grid: MutableList<List<EventCatalogTableCellModel>> = table.grid.map {
            it.toMutableList()
        }.toMutableList()

        if (tableInfo.favoriteActionEnabled) {
            return if (isCustomWidgetMode)
                mapCustomWidget(
                    infoBundle,
                    tableInfo,
                    table,
                    grid,
                    quotes
                )
            else
                EventCatalogTableCreatorResponse(
                    mutableListOf<IStubVO>().apply {
                        addAll(EventCatalogWidgetUtil.getGeneralTable(
                            grid,
                            infoBundle,
                            tableInfo,
                            table,
                            quotes
                        ).items)
                    }
                )
        } else {
            return  if (isCustomWidgetMode) {
                EventCatalogWidgetUtil.getTableWithEquivalentRow(
                    grid,
                    infoBundle,
                    tableInfo,
                    table,
                    quotes,
                    isCustomWidgetMode
                )
            } else {
                EventCatalogTableCreatorResponse(
                    mutableListOf<IStubVO>().apply {
                        addAll(
                            EventCatalogWidgetUtil.getGeneralTable(
                                grid,
                                infoBundle,
                                tableInfo,
                                table,
                                quotes
                            ).items
                        )
                    }
                )
            }
        }
    }

    /**
     * Builds the selector only when more than three rows remain after cutOutUnnecessaryRows; with
     * three or fewer it returns just the general table with isSelectableWidgetVisible false.
     */
    private fun mapCustomWidget(
        infoBundle: EventCatalogGeneralInfoBundle,
        tableInfo: EventCatalogTableInfoModel,
        table: EventCatalogTableModel,
        grid: MutableList<List<EventCatalogTableCellModel>>,
        quotes: Map<Int, QuoteData>
    ): EventCatalogTableCreatorResponse {

        val items = mutableListOf<IStubVO>()

        var selectableWidgetIsVisible = false
        // Holds the param string of the handicap whose quote rows survive the removeAll below;
        // rows with any other value are removed.
        var toRemoveEquivalentRow: String? = null

        EventCatalogWidgetUtil.cutOutUnnecessaryRows(grid, quotes)

        if (grid.size > 3) {
            selectableWidgetIsVisible = true
            // Both ids include the table id and tab id, so a stored choice matches only within the
            // same table and tab; for table 7 on tab 3 the item for 2.5 gets the id
            // selectable_handicap_7_3_2.5.
            val selectableWidgetItemsId = "selectable_handicap_${tableInfo.id}_${tableInfo.tabId}"
            val selectItemId = infoBundle.tablesExtraInfo.selectableWidgetState[selectableWidgetItemsId]

            toRemoveEquivalentRow = null
            val subItems = mutableListOf<EventSelectableItemVO>()
            var someIsSelected = false

            val paramSet: MutableSet<String> = HashSet()
            val list = mutableListOf<Wrapper>()

            // Rows with no quoted cell carrying a param, or whose param does not parse as a
            // number, add no item. The absolute value is used, so rows for -1.5 and 1.5 both map
            // to 1.5.
            for (row in grid) {
                val param = row.firstOrNull {
                    quotes[it.factorId ?: -1]?.param != null
                }?.factorId?.let { id ->
                    quotes[id]?.param
                }?.toBigDecimalOrNull()?.abs()
                    ?: continue
                val paramStr = param.toString()
                // Keeps the first item for each distinct string; BigDecimal keeps scale in
                // toString, so 1.5 and 1.50 would still become two items.
                if (!paramSet.contains(paramStr)) {
                    paramSet.add(paramStr)
                    val yourSelectedItemId = "${selectableWidgetItemsId}_$paramStr"
                    val isSelected = selectItemId == yourSelectedItemId
                    list.add(
                        Wrapper(
                            vo = EventSelectableItemVO(
                                id = yourSelectedItemId,
                                title = StringVO.Plain(paramStr),
                                isSelected = isSelected
                            ),
                            paramValue = param
                        )
                    )
                    if (isSelected) {
                        someIsSelected = true
                        toRemoveEquivalentRow = paramStr
                    }
                }
            }

            // Sorts on the BigDecimal rather than the string, so 2.5 comes before 10 where a text
            // sort would put 10 first; without sortByParam, items keep grid order.
            if (table.sortByParam) {
                if (list.size > 1) {
                    list.sortBy { it.paramValue }
                }
            }
            subItems.addAll(
                list.map {
                    it.vo
                },
            )

            // If there is no stored choice, or it matches no item, the first item after sorting is
            // marked selected and its rows are kept.
            if (!someIsSelected) {
                toRemoveEquivalentRow = list[0].paramValue.toString()
                subItems[0] = subItems[0].copy(
                    isSelected = true
                )
            }

            items.add(
                EventSelectableItemsVO(
                    id = selectableWidgetItemsId,
                    subItems = subItems
                )
            )

            items.add(
                DividerVO.getDivider(
                    "selectable_handicap_space_${tableInfo.id}_${tableInfo.tabId}",
                    SizeVO.Dip(
                        8
                    ),
                    1
                )
            )

            // Text-only rows stay; of the quote rows only the selected handicap is kept
            grid.removeAll {
                if (it.all { cell -> cell.type == EventCatalogTableCellType.TEXT }) {
                    false
                } else {
                    // A quote row without a cell that has a param gives no caption and is
                    // dropped.
                    val caption = it.firstOrNull { cell ->
                        quotes[cell.factorId ?: -1]?.param != null
                    }?.factorId?.let { id ->
                        quotes[id]?.param
                    }?.toBigDecimalOrNull()?.abs()?.toString()
                    // Uses the same extraction as the item loop, so captions compare equal to item
                    // strings; with 2.5 selected, rows for -2.5 and 2.5 stay and rows for 1.5 go.
                    caption != toRemoveEquivalentRow
                }
            }
        }

        items.addAll(
            EventCatalogWidgetUtil.getGeneralTable(
                grid,
                infoBundle,
                tableInfo,
                table,
                quotes,
                EventCatalogTableCompoundID(
                    tabId = tableInfo.tabId,
                    tableId = tableInfo.id
                )
            ).items
        )

        // isSelectableWidgetVisible is true only when the selector was added above.
        return EventCatalogTableCreatorResponse(
            items = items,
            isSelectableWidgetVisible = selectableWidgetIsVisible
        )
    }

    /**
     * Pairs each item with its numeric param, so sorting stays numeric while titles and ids use
     * the string.
     */
    private class Wrapper(
        val vo: EventSelectableItemVO,
        val paramValue: BigDecimal
    )
}
