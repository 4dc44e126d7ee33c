/*
 * Builds the view objects for a group of catalog tables that are shown one at a time, with a
 * selector to switch between them. Each public method walks the tables and restores the selected
 * one from the saved selectable-widget state in the info bundle, keyed by a group id. If that
 * fails it falls back to the first table. It may then prepend the selector and a divider, and asks
 * EventCatalogWidgetUtil to render the chosen table's grid from config.tables.
 * mapGroupTableWithParams can take the custom widget path, while mapSimpleGroupTable always uses
 * the general table.
 */
package com.meldalor.event.ui.catalog

import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.core.ui.holder.DividerVO
import com.meldalor.core.vo.SizeVO
import com.meldalor.core.vo.StringVO
import com.meldalor.event.domain.model.EventCatalogConfigModel
import com.meldalor.event.domain.model.EventCatalogLocalizedTitle
import com.meldalor.event.domain.model.EventCatalogTableInfoModel
import com.meldalor.event.domain.model.QuoteData
import com.meldalor.event.ui.holder.eventquote.common.eventselectable.EventSelectableItemVO
import com.meldalor.event.ui.holder.eventquote.common.eventselectable.EventSelectableItemsVO

object EventCatalogGroupTableUtil {

    /**
     * tables must be non-empty, since tables[0] throws on an empty list. The group id uses the
     * first table's id and tabId, so the saved selection is tied to whichever table comes first.
     */
    fun mapGroupTableWithParams(
        infoBundle: EventCatalogGeneralInfoBundle,
        config: EventCatalogConfigModel,
        tables: List<EventCatalogTableInfoModel>,
        quotes: Map<Int, QuoteData>,
        isCustomWidgetMode: Boolean
    ): EventCatalogTableCreatorResponse {
        val items = mutableListOf<IViewObject>()
        val firstTable = tables[0]
        // the first table must always have a grid
        firstTable.plainGridId!!
        val groupTableId = "oeimqmncka83JKms_${firstTable.id}_${firstTable.tabId}"
        // The saved value is cast to String?, so a stored non-string value would throw here rather
        // than be ignored.
        var savedId = infoBundle.tablesExtraInfo.selectableWidgetState[groupTableId] as String?
        var savedIdFound = false
        var itemToShow: EventCatalogTableInfoModel? = null
        val selectableItems = mutableListOf<EventSelectableItemVO>()
        for ((index, table) in tables.withIndex()) {
            val selectableItemId = "${groupTableId}_${table.id}"
            // nothing saved yet: the first table becomes the selected one
            if (index == 0 && savedId == null) {
                savedId = selectableItemId
                itemToShow = table
            }
            // Example: with tables "a" and "b" and a saved id of groupTableId_b, only b's item is
            // selected and b becomes itemToShow. With nothing saved, savedId was just set to a's
            // id, so a matches.
            val isSelected = savedId == selectableItemId
            selectableItems.add(
                EventSelectableItemVO(
                    id = selectableItemId,
                    name = getSelectableItemName(table.localizedTableName, infoBundle),
                    isSelected = isSelected
                )
            )
            if (isSelected) {
                itemToShow = table
                savedIdFound = true
            }
        }
        // This covers a saved id that matches none of the current tables. The first item is forced
        // selected and the first table is shown, so exactly one item is selected.
        if (!savedIdFound) {
            val firstSelectableItem = selectableItems[0]
            selectableItems[0] = firstSelectableItem.copy(isSelected = true)
            itemToShow = firstTable
        }
        // The selector and divider are skipped only for a single table whose name is a
        // LocalizedValue. Example: one table titled Team1 still gets a one-item selector, and two
        // tables always get one.
        if (selectableItems.size != 1 || tables[0].localizedTableName !is EventCatalogLocalizedTitle.LocalizedValue) {
            items.add(
                EventSelectableItemsVO(
                    id = groupTableId,
                    items = selectableItems
                )
            )
            items.add(
                DividerVO.getDivider(
                    "ikas8312das931_${firstTable.id}_${firstTable.tabId}", SizeVO.Dip(8), 1
                )
            )
        }
        // In custom widget mode the helper's override flag is kept. The general branch resets it
        // to null through copy.
        val tableWithSelectableParams = if (isCustomWidgetMode) {
            EventCatalogWidgetUtil.getTableWithSelectableParams(
                originalTableInfoModel =  firstTable,
                plainGrid = config.tables[itemToShow!!.plainGridId!!]!!.grid.map { it.toMutableList() },
                infoBundle = infoBundle,
                tableInfoItemToShow = itemToShow,
                table = config.tables[itemToShow.plainGridId!!]!!,
                quotes = quotes
            )
        } else {
            EventCatalogWidgetUtil.getGeneralTable(
                plainGrid = config.tables[itemToShow!!.plainGridId!!]!!.grid.map { it.toMutableList() },
                infoBundle = infoBundle,
                tableInfoItemToShow = itemToShow,
                table = config.tables[itemToShow.plainGridId]!!,
                quotes = quotes,
                compoundTableId = EventCatalogTableCompoundID(
                    firstTable.tabId, firstTable.id
                ),
                isCustomWidgetMode = isCustomWidgetMode
            ).copy(
                overrideCustomWidgetModePossibility = null
            )
        }
        // The selector and divider are placed before the rendered table's own items.
        return tableWithSelectableParams.copy(items = items + tableWithSelectableParams.items)
    }

    /**
     * Works like mapGroupTableWithParams but keys the group and divider ids on the first table's
     * plainGridId, not its id. Groups sharing that grid and tab therefore share a saved selection.
     * tables must be non-empty.
     */
    fun mapSimpleGroupTable(
        infoBundle: EventCatalogGeneralInfoBundle,
        config: EventCatalogConfigModel,
        tables: List<EventCatalogTableInfoModel>,
        quotes: Map<Int, QuoteData>
    ): EventCatalogTableCreatorResponse {
        val items = mutableListOf<IViewObject>()
        val firstTable = tables[0]
        val plainGridId = firstTable.plainGridId!!
        val groupTableId = "jewumewmemw32_${plainGridId}_${firstTable.tabId}"
        var savedId = infoBundle.tablesExtraInfo.selectableWidgetState[groupTableId] as String?
        var savedIdFound = false
        var itemToShow: EventCatalogTableInfoModel? = null
        val selectableItems = mutableListOf<EventSelectableItemVO>()
        for ((index, table) in tables.withIndex()) {
            val selectableItemId = "${groupTableId}_${table.id}"
            // nothing saved yet: the first table becomes the selected one
            if (index == 0 && savedId == null) {
                savedId = selectableItemId
                itemToShow = table
            }
            val isSelected = savedId == selectableItemId
            selectableItems.add(
                EventSelectableItemVO(
                    id = selectableItemId,
                    name = getSelectableItemName(table.localizedTableName, infoBundle),
                    isSelected = isSelected
                )
            )
            if (isSelected) {
                itemToShow = table
                savedIdFound = true
            }
        }
        if (!savedIdFound) {
            val firstSelectableItem = selectableItems[0]
            selectableItems[0] = firstSelectableItem.copy(isSelected = true)
            itemToShow = firstTable
        }
        if (selectableItems.size != 1 || tables[0].localizedTableName !is EventCatalogLocalizedTitle.LocalizedValue) {
            items.add(
                EventSelectableItemsVO(
                    id = groupTableId,
                    items = selectableItems
                )
            )
            items.add(
                DividerVO.getDivider(
                    "dkjenn3ewmjnn32_${plainGridId}_${firstTable.tabId}", SizeVO.Dip(8), 1
                )
            )
        }
        if (itemToShow == null) {
            return EventCatalogTableCreatorResponse.empty()
        }
        // Only the general table's items are kept; its overrideCustomWidgetModePossibility is
        // dropped.
        items.addAll(
            EventCatalogWidgetUtil.getGeneralTable(
                plainGrid = config.tables[itemToShow.plainGridId!!]!!.grid.map { it.toMutableList() },
                infoBundle = infoBundle,
                tableInfoItemToShow = itemToShow,
                table = config.tables[itemToShow.plainGridId]!!,
                quotes = quotes,
                compoundTableId = EventCatalogTableCompoundID(
                    firstTable.tabId, firstTable.id
                )
            ).items
        )
        // The response always reports false for the custom widget override.
        return EventCatalogTableCreatorResponse(items, false)
    }

    /**
     * Turns a table title into selector text. Team names come from the event data, and a missing
     * team2 or a null title gives an empty plain string.
     */
    private fun getSelectableItemName(
        localizedTableName: EventCatalogLocalizedTitle?, infoBundle: EventCatalogGeneralInfoBundle
    ): StringVO {
        return when (localizedTableName) {
            is EventCatalogLocalizedTitle.LocalizedValue -> localizedTableName.value
            EventCatalogLocalizedTitle.Team1 -> StringVO.Plain(infoBundle.eventData.team1)
            EventCatalogLocalizedTitle.Team2 -> StringVO.Plain(infoBundle.eventData.team2.orEmpty())
            null -> StringVO.Plain("")
        }
    }

}
