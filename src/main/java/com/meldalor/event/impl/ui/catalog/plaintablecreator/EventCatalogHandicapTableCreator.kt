/*
 * Builds the view objects for a handicap catalog tab from one plain grid and the quote map.
 * getWidgets picks a builder from the favorite-action flag and custom widget mode. Only the
 * favorite-enabled custom path runs mapCustomWidget, which turns the grid's distinct absolute
 * handicap values into a selectable row, adds a spacer, filters the grid down to the chosen value
 * and appends the general table. The chosen value is read from the tab's saved selectable state,
 * keyed by a tag built from the table and tab ids, and the response reports whether the selector
 * was added.
 */
package com.meldalor.event.impl.ui.catalog.plaintablecreator

import com.solrerix.domain.event.model.QuoteData
import com.solrerix.ui.core.common.vo.IColorVO
import com.solrerix.ui.core.common.vo.ISizeVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.uikit.widgets.divider.DividerVO
import com.meldalor.event.api.domain.model.EventCatalogTableCellModel
import com.meldalor.event.api.domain.model.EventCatalogTableCellType
import com.meldalor.event.api.domain.model.EventCatalogTableInfoModel
import com.meldalor.event.api.domain.model.EventCatalogTableModel
import com.meldalor.event.commons.ui.model.EventCatalogTableCompoundID
import com.meldalor.event.commons.ui.model.EventCatalogTableCreatorResponse
import com.meldalor.event.commons.ui.vo.eventquote.common.eventselectable.EventSelectableItemVO
import com.meldalor.event.commons.ui.vo.eventquote.common.eventselectable.EventSelectableItemsVO
import com.meldalor.event.impl.R
import com.meldalor.event.impl.ui.catalog.EventCatalogGeneralInfoBundle
import com.meldalor.event.impl.ui.catalog.EventCatalogWidgetUtil
import com.meldalor.event.impl.ui.catalog.IEventCatalogPlainTableCreator
import com.meldalor.event.impl.ui.catalog.getDefaultEventSelectableItemID
import java.math.BigDecimal

/**
 * In custom widget mode the handicap tab is split into (up to) 2 blocks:
 * 1. Selectable widget of the distinct absolute handicap values
 * 2. General table, keeping only the rows with the selected handicap value
 *
 * The selectable widget is only added when there are more than 3 rows.
 */
internal class EventCatalogHandicapTableCreator : IEventCatalogPlainTableCreator {

    override fun getWidgets(
            infoBundle: EventCatalogGeneralInfoBundle,
            tableInfo: EventCatalogTableInfoModel,
            tables: Map<String, EventCatalogTableModel>,
            quotes: Map<Int, QuoteData>,
            isCustomWidgetMode: Boolean
    ): EventCatalogTableCreatorResponse {
        // The non-null assertion throws if no table is stored under the tab's plain grid id.
        val table = tables[tableInfo.plainGridId]!!

        // Rows are copied into new mutable lists so the custom path can drop rows from its own
        // grid while table.grid keeps its arrays.
        val grid = table.grid
                .map(Array<EventCatalogTableCellModel>::toMutableList)
                .toMutableList()

        // Outside custom widget mode both branches return the same general table; the favorite
        // flag only chooses, in custom mode, between the handicap selector and the equivalent-row
        // table.
        return if (tableInfo.favoriteActionEnabled) {
            if (isCustomWidgetMode) {
                mapCustomWidget(infoBundle, tableInfo, table, grid, quotes)
            } else {
                EventCatalogTableCreatorResponse(
                        EventCatalogWidgetUtil.getGeneralTable(grid, infoBundle, tableInfo, table, quotes).items
                )
            }
        } else {
            if (isCustomWidgetMode) {
                EventCatalogWidgetUtil.getTableWithEquivalentRow(
                        grid = grid,
                        infoBundle = infoBundle,
                        tableInfo = tableInfo,
                        table = table,
                        quotes = quotes,
                        isCustomWidgetMode = isCustomWidgetMode
                )
            } else {
                EventCatalogTableCreatorResponse(
                        EventCatalogWidgetUtil.getGeneralTable(grid, infoBundle, tableInfo, table, quotes).items
                )
            }
        }
    }

    private fun mapCustomWidget(
            infoBundle: EventCatalogGeneralInfoBundle,
            tableInfo: EventCatalogTableInfoModel,
            table: EventCatalogTableModel,
            grid: MutableList<MutableList<EventCatalogTableCellModel>>,
            quotes: Map<Int, QuoteData>
    ): EventCatalogTableCreatorResponse {
        val result: MutableList<IViewObject> = mutableListOf()
        var widgetAdded = false

        EventCatalogWidgetUtil.cutOutUnnecessaryRows(grid, quotes)

        // The row count is taken after the cut call above; with 3 or fewer rows no selector is
        // built, widgetAdded stays false and the grid goes straight to the general table.
        if (grid.size > 3) {
            val widgetTag = "selectable_handicap_${tableInfo.id}_${tableInfo.tabId}"
            // A saved selection for this tag wins; otherwise the default id is built as tag plus
            // suffix, the same shape as the item ids made below, so the itemSelected equality
            // check can match it.
            val selectableWidgetState = infoBundle.tablesExtraInfo.selectableWidgetState.let { map ->
                map[widgetTag]
                        ?: getDefaultEventSelectableItemID(grid, quotes, { "${widgetTag}_$it" })
            }

            var selectedParam: String? = null
            val wrappers = mutableListOf<Wrapper>()
            val items: MutableList<EventSelectableItemVO> = mutableListOf()
            val uniqueParams: MutableSet<String> = mutableSetOf()
            var selectedParamFound = false

            // Each row contributes the param of its first cell whose quote has one; rows with no
            // such cell, or whose param does not parse as a number, add no item.
            grid.forEach {
                val paramCell = it.find {
                    quotes[it?.factorId]?.param != null
                } ?: return@forEach

                // The absolute value merges signs and items are deduplicated by string form, so
                // params -1.5, 1.5 and 2 give two items, 1.5 and 2, while 1.5 and 1.50 stay
                // separate because BigDecimal keeps scale.
                quotes[paramCell.factorId]?.param.orEmpty()
                        .toBigDecimalOrNull()
                        ?.abs()
                        ?.also {
                            val paramStr = it.toString()
                            if (!uniqueParams.contains(paramStr)) {
                                uniqueParams.add(paramStr)
                                val itemId = "${widgetTag}_$paramStr"
                                val itemSelected = selectableWidgetState == itemId
                                val item = IStringVO.Plain(paramStr)
                                wrappers.add(
                                        Wrapper(
                                                EventSelectableItemVO(itemId, item, itemSelected),
                                                it
                                        )
                                )

                                if (itemSelected) {
                                    selectedParam = paramStr
                                    selectedParamFound = true
                                }
                            }
                        }
            }

            // Sorting compares BigDecimal values rather than strings, so 2 comes before 10;
            // without sortByParam items keep the order in which rows first show each value.
            if (table.sortByParam) {
                if (wrappers.size > 1) {
                    wrappers.sortBy(Wrapper::paramValue)
                }
            }
            items.addAll(wrappers.map(Wrapper::vo))

            // When the saved or default id matched no item, the first item in display order is
            // selected both in the VO list and in selectedParam, which drives the row filter
            // below.
            if (!selectedParamFound) {
                selectedParam = wrappers[0].paramValue.toString()
                items[0] = items[0].copy(isSelected = true)
            }

            result.add(
                    EventSelectableItemsVO(
                            id = widgetTag,
                            items = items
                    )
            )

            val space = DividerVO.Horizontal(
                    id = "selectable_handicap_space_${tableInfo.id}_${tableInfo.tabId}",
                    dividerColor = IColorVO.Attribute(R.attr.color_bg_content_100),
                    height = ISizeVO.Dip(8)
            )
            result.add(space)

            // Rows made only of TEXT cells are kept whatever the selection; every other row stays
            // only if its first param cell, normalized by the same abs and toString steps as the
            // item ids, equals selectedParam.
            grid.removeAll {
                if (it.all { it.type == EventCatalogTableCellType.TEXT }) {
                    return@removeAll false
                }

                it.find {
                    quotes[it.factorId]?.param?.also {
                        return@find true
                    }
                    false
                }.run {
                    // A non-text row without a cell that has a param gives no value and is dropped.
                    val paramValue = quotes[this?.factorId]?.param?.toBigDecimalOrNull()?.abs()?.toString()
                    paramValue != selectedParam
                }
            }

            widgetAdded = true
        }


        // The general table receives the filtered grid, or the cut grid when no selector was
        // built, with a compound id from the tab and table ids.
        result.addAll(EventCatalogWidgetUtil.getGeneralTable(
                grid,
                infoBundle,
                tableInfo,
                table,
                quotes,
                EventCatalogTableCompoundID(tableInfo.tabId, tableInfo.id)
        ).items)


        // overrideCustomWidgetModePossibility is true only when the selector path ran.
        return EventCatalogTableCreatorResponse(
                items = result,
                overrideCustomWidgetModePossibility = widgetAdded
        )
    }

    /**
     * Pairs each item VO with its numeric value so items can be sorted numerically while the VO
     * carries the string form.
     */
    private class Wrapper(
            val vo: EventSelectableItemVO,
            val paramValue: BigDecimal
    )
}
