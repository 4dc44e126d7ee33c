/*
 * Builds a general catalog table. It looks up the plain grid for the given table info and passes a
 * row-by-row copy of it, with the other inputs unchanged, to
 * EventCatalogWidgetUtil.getGeneralTable, whose result is returned as is.
 */
package com.meldalor.event.ui.catalog.plaintablecreator

import com.meldalor.event.domain.model.EventCatalogTableInfoModel
import com.meldalor.event.domain.model.EventCatalogTableModel
import com.meldalor.event.domain.model.QuoteData
import com.meldalor.event.ui.catalog.EventCatalogGeneralInfoBundle
import com.meldalor.event.ui.catalog.EventCatalogTableCreatorResponse
import com.meldalor.event.ui.catalog.EventCatalogWidgetUtil
import com.meldalor.event.ui.catalog.IEventCatalogPlainTableCreator

class EventCatalogGeneralTableCreator : IEventCatalogPlainTableCreator {
    override fun getWidgets(
        infoBundle: EventCatalogGeneralInfoBundle,
        tableInfo: EventCatalogTableInfoModel,
        tables: Map<String, EventCatalogTableModel>,
        quotes: Map<Int, QuoteData?>,
        isCustomWidgetMode: Boolean,
    ): EventCatalogTableCreatorResponse {
        // The !! throws when tables has no entry for plainGridId. The exact-score creator returns
        // an empty response in that case instead.
        val table: EventCatalogTableModel = tables[tableInfo.plainGridId]!!
        return EventCatalogWidgetUtil.getGeneralTable(
            grid = table.grid.map { row -> row.toList() },
            infoBundle = infoBundle,
            tableInfo = tableInfo,
            table = table,
            quotes = quotes,
            isCustomWidgetMode = isCustomWidgetMode,
        )

    }
}
