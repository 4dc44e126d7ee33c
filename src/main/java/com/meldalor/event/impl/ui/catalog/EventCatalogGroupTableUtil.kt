/*
 * Builds the view objects for a group of catalog tables: a selector listing every table, a
 * divider, then the rendered grid of the one selected table. Both mappers pick the table from the
 * stored selectable widget state, falling back to the first table. They then pass a copy of its
 * grid to EventCatalogWidgetUtil and put the selector items before the result.
 * mapGroupTableWithParams builds ids from the first table's id and can route to the
 * selectable-params builder. mapSimpleGroupTable builds ids from the plain grid id and always uses
 * the general builder.
 */
package com.meldalor.event.impl.ui.catalog

import com.solrerix.domain.event.model.QuoteData
import com.solrerix.ui.core.common.vo.IColorVO
import com.solrerix.ui.core.common.vo.ISizeVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.uikit.widgets.divider.DividerVO
import com.meldalor.event.api.domain.model.EventCatalogConfigModel
import com.meldalor.event.api.domain.model.EventCatalogLocalizedTitle
import com.meldalor.event.api.domain.model.EventCatalogTableInfoModel
import com.meldalor.event.commons.ui.model.EventCatalogTableCompoundID
import com.meldalor.event.commons.ui.model.EventCatalogTableCreatorResponse
import com.meldalor.event.commons.ui.vo.eventquote.common.eventselectable.EventSelectableItemVO
import com.meldalor.event.commons.ui.vo.eventquote.common.eventselectable.EventSelectableItemsVO
import com.meldalor.event.impl.R

internal object EventCatalogGroupTableUtil {

    fun mapGroupTableWithParams(
        infoBundle: EventCatalogGeneralInfoBundle,
        config: EventCatalogConfigModel,
        tables: List<EventCatalogTableInfoModel>,
        quotes: Map<Int, QuoteData>,
        isCustomWidgetMode: Boolean,
    ): EventCatalogTableCreatorResponse {
        val items = mutableListOf<IViewObject>()

        // Throws on an empty list; the first table supplies the id parts and the fallback
        // selection.
        val firstTable = tables[0]

        val selectableWidgetId =
            "oeimqmncka83JKms_${firstTable.id}_${firstTable.tabId}"

        // Compared against item ids of the form W_<table id>, such as W_7 for table 7; null means
        // no selection is stored for this widget.
        val selectedItemId = infoBundle.tablesExtraInfo.selectableWidgetState[selectableWidgetId]
        var selectedTableId: Any? = selectedItemId
        var table: EventCatalogTableInfoModel? = null

        var isSelectedItemFound = false

        val selectableItems = tables.mapIndexed { widgetItemIndex, tableInfo ->
            val widgetItemId = "${selectableWidgetId}_${tableInfo.id}"

            // With no stored selection the first item counts as selected, so tables 5 and 7 give
            // selectedTableId W_5.
            if (widgetItemIndex == 0 && selectedItemId == null) {
                selectedTableId = widgetItemId
                table = tableInfo
            }


            // A stored id naming a table absent from the list matches nothing and leaves
            // isSelectedItemFound false.
            val isSelected = selectedTableId == widgetItemId
            EventSelectableItemVO(
                id = widgetItemId,
                name = getSelectableItemName(tableInfo.localizedTableName, infoBundle),
                isSelected = isSelected,
            ).also { widgetItem ->
                if (isSelected) {
                    table = tableInfo
                    isSelectedItemFound = true
                }
            }
        }.toMutableList()

        // The stored selection matches none of the tables: fall back to the first one
        if (!isSelectedItemFound) {
            selectableItems[0] = selectableItems[0].copy(isSelected = true)
            table = firstTable
        }

        // The selector and divider are skipped only when there is exactly one table whose name is
        // a literal localized value; a single Team1 or Team2 table still gets them.
        if (selectableItems.size != 1 || tables[0].localizedTableName !is EventCatalogLocalizedTitle.LocalizedValue) {
            items.add(EventSelectableItemsVO(selectableWidgetId, selectableItems))

            val dividerId = "ikas8312das931_${firstTable.id}_${firstTable.tabId}"
            items.add(
                DividerVO.Horizontal(
                    id = dividerId,
                    dividerColor = IColorVO.Attribute(R.attr.color_bg_content_100),
                    height = ISizeVO.Dip(8),
                )
            )
        }

        // table is non-null here because the fallback assigns the first table when nothing
        // matched. The grid is copied row by row into fresh mutable lists, so changes to rows
        // leave the config grid's lists as they are. A missing plainGridId or config entry throws.
        val creatorResponse = table!!.let { tableInfo ->
            val rows = config
                .tables[tableInfo.plainGridId!!]!!
                .grid
                .mapTo(mutableListOf()) { it.toMutableList() }

            // Custom widget mode passes the first table and the selected table's config to the
            // selectable-params builder and keeps its response as it is.
            if (isCustomWidgetMode) {
                EventCatalogWidgetUtil.getTableWithSelectableParams(
                    firstTable,
                    rows,
                    infoBundle,
                    tableInfo,
                    config.tables[tableInfo.plainGridId!!]!!,
                    quotes
                )
            } else {
                // isCustomWidgetMode is always false in this branch.
                val creatorResponse = EventCatalogWidgetUtil.getGeneralTable(
                    rows,
                    infoBundle,
                    tableInfo,
                    config.tables[tableInfo.plainGridId]!!,
                    quotes,
                    EventCatalogTableCompoundID(firstTable.tabId, firstTable.id),
                    isCustomWidgetMode,
                )
                // The custom widget mode override is dropped outside custom widget mode.
                creatorResponse.copy(overrideCustomWidgetModePossibility = null)
            }
        }

        // The selector and divider come before the table's own items; every other response field
        // comes from the builder.
        return creatorResponse.copy(items = items + creatorResponse.items)
    }

    fun mapSimpleGroupTable(
        infoBundle: EventCatalogGeneralInfoBundle,
        config: EventCatalogConfigModel,
        tables: List<EventCatalogTableInfoModel>,
        quotes: Map<Int, QuoteData>,
    ): EventCatalogTableCreatorResponse {
        val items = mutableListOf<IViewObject>()
        val firstTable = tables[0]

        // Throws if the first table has no plain grid id; that id, not the table id, forms the
        // widget and divider ids.
        val plainGridId = firstTable.plainGridId!!

        val selectableWidgetId =
            "jewumewmemw32_${plainGridId}_${firstTable.tabId}"


        val selectedItemId =
            infoBundle.tablesExtraInfo.selectableWidgetState[selectableWidgetId]

        var isSelectedItemFound = false
        var table: EventCatalogTableInfoModel? = null
        var selectedTableId: Any? = selectedItemId

        // Same selection rule as mapGroupTableWithParams: use the stored id, else the first item,
        // else fall back to the first table.
        val selectableItems = tables.mapIndexed { widgetItemIndex, tableInfo ->
            val widgetItemId = "${selectableWidgetId}_${tableInfo.id}"

            if (widgetItemIndex == 0 && selectedItemId == null) {
                selectedTableId = widgetItemId
                table = tableInfo
            }

            val isSelected = selectedTableId == widgetItemId
            EventSelectableItemVO(
                id = widgetItemId,
                name = getSelectableItemName(tableInfo.localizedTableName, infoBundle),
                isSelected = isSelected,
            ).also { widgetItem ->
                if (isSelected) {
                    isSelectedItemFound = true
                    table = tableInfo
                }
            }
        }.toMutableList()

        // The stored selection matches none of the tables: fall back to the first one
        if (!isSelectedItemFound) {
            selectableItems[0] = selectableItems[0].copy(isSelected = true)
            table = firstTable
        }

        if (selectableItems.size != 1 || tables[0].localizedTableName !is EventCatalogLocalizedTitle.LocalizedValue) {
            items.add(
                EventSelectableItemsVO(
                    selectableWidgetId,
                    selectableItems
                )
            )

            items.add(
                DividerVO.Horizontal(
                    id = "dkjenn3ewmjnn32_${plainGridId}_${firstTable.tabId}",
                    dividerColor = IColorVO.Attribute(R.attr.color_bg_content_100),
                    height = ISizeVO.Dip(8),
                )
            )
        }

        return (table ?: return EventCatalogTableCreatorResponse.empty()).let { tableInfo ->
            val plainGridId = tableInfo.plainGridId!!
            val rows = config
                .tables[plainGridId]!!
                .grid
                .mapTo(mutableListOf()) { it.toMutableList() }

            EventCatalogWidgetUtil.getGeneralTable(
                rows,
                infoBundle,
                tableInfo,
                config.tables[plainGridId]!!,
                quotes,
                EventCatalogTableCompoundID(firstTable.tabId, firstTable.id)
            )
        }.let { creatorResponse ->
            items.addAll(creatorResponse.items)
            // A new response is built from the combined items with false as its second argument,
            // so the builder's fields other than items are not carried over.
            EventCatalogTableCreatorResponse(items, false)
        }
    }

    /**
     * Team names come from the event data; a missing second team name or a null title gives an
     * empty string.
     */
    private fun getSelectableItemName(
        localizedTableName: EventCatalogLocalizedTitle?,
        infoBundle: EventCatalogGeneralInfoBundle,
    ): IStringVO =
        when (localizedTableName) {
            is EventCatalogLocalizedTitle.LocalizedValue -> localizedTableName.value
            EventCatalogLocalizedTitle.Team1 -> IStringVO.Plain(infoBundle.eventData.team1Name)
            EventCatalogLocalizedTitle.Team2 -> IStringVO.Plain(infoBundle.eventData.team2Name ?: "")
            null -> IStringVO.Plain("")
        }
}
