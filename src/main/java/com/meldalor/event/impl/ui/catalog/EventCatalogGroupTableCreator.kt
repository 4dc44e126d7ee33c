/*
 * Chooses how a group of catalog tables becomes widgets and hands all the mapping work to
 * EventCatalogGroupTableUtil. Only the first table's type and its param flag decide the path, so
 * the tables list must not be empty.
 */
package com.meldalor.event.impl.ui.catalog

import com.solrerix.domain.event.model.QuoteData
import com.meldalor.event.api.domain.model.EventCatalogConfigModel
import com.meldalor.event.api.domain.model.EventCatalogTableInfoModel
import com.meldalor.event.api.domain.model.EventCatalogTableType
import com.meldalor.event.commons.ui.model.EventCatalogTableCreatorResponse

class EventCatalogGroupTableCreator : IEventCatalogGroupTableCreator {

    override fun getWidgets(
        infoBundle: EventCatalogGeneralInfoBundle,
        config: EventCatalogConfigModel,
        tables: List<EventCatalogTableInfoModel>,
        quotes: Map<Int, QuoteData>,
        isCustomWidgetMode: Boolean,
    ): EventCatalogTableCreatorResponse {
        return when {
            // Interval tables always take the simple mapping, even if they are flagged as param
            // widgets, because this case is checked first.
            tables[0].type == EventCatalogTableType.INTERVAL -> {
                EventCatalogGroupTableUtil.mapSimpleGroupTable(infoBundle, config, tables, quotes)
            }
            // Only the parameterized mapping receives isCustomWidgetMode.
            tables[0].isParamWidget -> {
                EventCatalogGroupTableUtil.mapGroupTableWithParams(infoBundle, config, tables, quotes, isCustomWidgetMode)
            }
            else -> {
                EventCatalogGroupTableUtil.mapSimpleGroupTable(infoBundle, config, tables, quotes)
            }
        }
    }
}
