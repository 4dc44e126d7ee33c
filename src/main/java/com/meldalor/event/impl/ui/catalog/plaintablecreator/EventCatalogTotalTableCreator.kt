/*
 * Chooses how to build a total plain catalog table from two flags. When favoriteActionEnabled is
 * set, custom widget mode uses the selectable-params table; when it is not set, custom mode uses
 * the equivalent-row table. Outside custom widget mode, both branches return the general table
 * items. Every path works on a mutable copy of the model grid, so helpers can change it without
 * touching table.grid.
 */
package com.meldalor.event.impl.ui.catalog.plaintablecreator

import com.solrerix.domain.event.model.QuoteData
import com.meldalor.event.api.domain.model.EventCatalogTableCellModel
import com.meldalor.event.api.domain.model.EventCatalogTableInfoModel
import com.meldalor.event.api.domain.model.EventCatalogTableModel
import com.meldalor.event.commons.ui.model.EventCatalogTableCreatorResponse
import com.meldalor.event.impl.ui.catalog.EventCatalogGeneralInfoBundle
import com.meldalor.event.impl.ui.catalog.EventCatalogWidgetUtil
import com.meldalor.event.impl.ui.catalog.IEventCatalogPlainTableCreator

class EventCatalogTotalTableCreator : IEventCatalogPlainTableCreator {
    override fun getWidgets(
        infoBundle: EventCatalogGeneralInfoBundle,
        tableInfo: EventCatalogTableInfoModel,
        tables: Map<String, EventCatalogTableModel>,
        quotes: Map<Int, QuoteData>,
        isCustomWidgetMode: Boolean
    ): EventCatalogTableCreatorResponse {
        // A plainGridId with no entry in tables makes the !! throw.
        val table = tables[tableInfo.plainGridId]!!
        val grid = table.grid.map { it.toMutableList() }.toMutableList()
        
        return if (tableInfo.favoriteActionEnabled) {
            if (isCustomWidgetMode) {
                // tableInfo is passed both as the first argument and as the fourth.
                EventCatalogWidgetUtil.getTableWithSelectableParams(
                    tableInfo, grid, infoBundle, tableInfo, table, quotes
                )
            } else {
                EventCatalogTableCreatorResponse(
                    EventCatalogWidgetUtil.getGeneralTable(
                        grid, infoBundle, tableInfo, table, quotes
                    ).items
                )
            }
        } else {
            if (isCustomWidgetMode) {
                // isCustomWidgetMode is always true in this branch, so the helper always receives
                // true.
                EventCatalogWidgetUtil.getTableWithEquivalentRow(
                    grid, infoBundle, tableInfo, table, quotes, isCustomWidgetMode
                )
            } else {
                EventCatalogTableCreatorResponse(
                    EventCatalogWidgetUtil.getGeneralTable(
                        grid, infoBundle, tableInfo, table, quotes
                    ).items
                )
            }
        }
    }
}
