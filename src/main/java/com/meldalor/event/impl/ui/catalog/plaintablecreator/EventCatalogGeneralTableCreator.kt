/*
 * Builds a general catalog table by looking up the plain grid for the given table info, copying it
 * into mutable rows, and delegating all layout and quote handling to
 * EventCatalogWidgetUtil.getGeneralTable with the custom-mode flag passed through.
 */
package com.meldalor.event.impl.ui.catalog.plaintablecreator

import com.solrerix.domain.event.model.QuoteData
import com.meldalor.event.api.domain.model.EventCatalogTableInfoModel
import com.meldalor.event.api.domain.model.EventCatalogTableModel
import com.meldalor.event.commons.ui.model.EventCatalogTableCreatorResponse
import com.meldalor.event.impl.ui.catalog.EventCatalogGeneralInfoBundle
import com.meldalor.event.impl.ui.catalog.EventCatalogWidgetUtil
import com.meldalor.event.impl.ui.catalog.IEventCatalogPlainTableCreator

class EventCatalogGeneralTableCreator : IEventCatalogPlainTableCreator {
    override fun getWidgets(
        infoBundle: EventCatalogGeneralInfoBundle,
        tableInfo: EventCatalogTableInfoModel,
        tables: Map<String, EventCatalogTableModel>,
        quotes: Map<Int, QuoteData>,
        isCustomWidgetMode: Boolean
    ): EventCatalogTableCreatorResponse {
        // The !! throws when no table matches the plain grid id, including a null id, unlike the
        // exact-score creator, which returns an empty response.
        val tableModel = tables[tableInfo.plainGridId]!!
        // Rows are copied, so getGeneralTable receives lists separate from the model's grid.
        val grid = tableModel.grid.map { it.toMutableList() }.toMutableList()

        return EventCatalogWidgetUtil.getGeneralTable(
            grid = grid,
            infoBundle = infoBundle,
            tableInfo = tableInfo,
            table = tableModel,
            quotes = quotes,
            isCustomWidgetMode = isCustomWidgetMode
        )
    }
}
