/*
 * Chooses how a group of catalog tables becomes widgets by looking only at the first table and
 * handing off to one of two EventCatalogGroupTableUtil mappers. Interval tables and tables that
 * are not parameter widgets go to the simple mapper; other tables go to the parameter mapper,
 * which is the only one that receives the custom widget mode flag.
 */
package com.meldalor.event.ui.catalog

import com.meldalor.event.domain.model.EventCatalogConfigModel
import com.meldalor.event.domain.model.EventCatalogTableInfoModel
import com.meldalor.event.domain.model.EventCatalogTableType
import com.meldalor.event.domain.model.QuoteData

internal class EventCatalogGroupTableCreator : IEventCatalogGroupTableCreator {

    override fun getWidgets(
        infoBundle: EventCatalogGeneralInfoBundle,
        config: EventCatalogConfigModel,
        tables: List<EventCatalogTableInfoModel>,
        quotes: Map<Int, QuoteData>,
        isCustomWidgetMode: Boolean
    ): EventCatalogTableCreatorResponse {
        // An empty list throws IndexOutOfBoundsException here, so callers must pass at least one
        // table; the first table's type and flag decide the path for the whole group.
        val firstTable = tables[0]
        if (firstTable.type == EventCatalogTableType.INTERVAL) {
            return EventCatalogGroupTableUtil.mapSimpleGroupTable(
                infoBundle,
                config,
                tables,
                quotes
            )
        } else {
            if (firstTable.isParamWidget) {
                return EventCatalogGroupTableUtil.mapGroupTableWithParams(
                    infoBundle = infoBundle,
                    config = config,
                    tables = tables,
                    quotes = quotes,
                    isCustomWidgetMode = isCustomWidgetMode
                )
            } else {
                return EventCatalogGroupTableUtil.mapSimpleGroupTable(
                    infoBundle,
                    config,
                    tables,
                    quotes
                )
            }
        }
    }
}
