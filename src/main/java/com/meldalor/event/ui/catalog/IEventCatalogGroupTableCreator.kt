/*
 * Contract for building an EventCatalogTableCreatorResponse from a list of table descriptions, an
 * Int-keyed quote map and catalog config, with custom widget mode switched on or off.
 */
package com.meldalor.event.ui.catalog

import com.meldalor.event.domain.model.EventCatalogConfigModel
import com.meldalor.event.domain.model.EventCatalogTableInfoModel
import com.meldalor.event.domain.model.QuoteData

interface IEventCatalogGroupTableCreator {
    fun getWidgets(
        infoBundle: EventCatalogGeneralInfoBundle,
        config: EventCatalogConfigModel,
        tables: List<EventCatalogTableInfoModel>,
        quotes: Map<Int, QuoteData>,
        isCustomWidgetMode: Boolean
    ): EventCatalogTableCreatorResponse
}
