/*
 * Picks between four layouts for a "total" catalog table, based on tableInfo.favoriteActionEnabled
 * and the custom widget flag. The favorite branch uses the selectable-params layout and the other
 * branch uses the equivalent-row layout, but only in custom mode. Outside custom mode both
 * branches return the general table items.
 */
package com.meldalor.event.ui.catalog.plaintablecreator

import com.meldalor.event.domain.model.EventCatalogTableInfoModel
import com.meldalor.event.domain.model.EventCatalogTableModel
import com.meldalor.event.domain.model.QuoteData
import com.meldalor.event.ui.catalog.EventCatalogGeneralInfoBundle
import com.meldalor.event.ui.catalog.EventCatalogTableCreatorResponse
import com.meldalor.event.ui.catalog.EventCatalogWidgetUtil
import com.meldalor.event.ui.catalog.IEventCatalogPlainTableCreator

class EventCatalogTotalTableCreator : IEventCatalogPlainTableCreator {
    override fun getWidgets(
        infoBundle: EventCatalogGeneralInfoBundle,
        tableInfo: EventCatalogTableInfoModel,
        tables: Map<String, EventCatalogTableModel>,
        quotes: Map<Int, QuoteData>,
        isCustomWidgetMode: Boolean
    ): EventCatalogTableCreatorResponse {
        // Throws if plainGridId has no table. The row copies are what get passed to the util
        // builders.
        val table = tables[tableInfo.plainGridId]!!
        val grid = table.grid.map { it.toMutableList() }

        if (tableInfo.favoriteActionEnabled) {
            return if (isCustomWidgetMode)
                // tableInfo is passed in two argument positions.
                EventCatalogWidgetUtil.getTableWithSelectableParams(
                    tableInfo,
                    grid,
                    infoBundle,
                    tableInfo,
                    table,
                    quotes
                )
            else EventCatalogTableCreatorResponse(
                EventCatalogWidgetUtil
                    .getGeneralTable(grid, infoBundle, tableInfo, table, quotes)
                    .items
            )
        }
        return if (isCustomWidgetMode)
            // This is the only builder here that also receives isCustomWidgetMode, which is always
            // true on this path.
            return EventCatalogWidgetUtil.getTableWithEquivalentRow(grid, infoBundle, tableInfo, table, quotes, isCustomWidgetMode)
        else EventCatalogTableCreatorResponse(
            EventCatalogWidgetUtil
                .getGeneralTable(grid, infoBundle, tableInfo, table, quotes)
                .items
        )
    }
}
