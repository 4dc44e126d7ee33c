/*
 * Contract mirroring the plain table creator but taking String-keyed special table models,
 * producing an EventCatalogTableCreatorResponse for one table description and its Int-keyed
 * quotes.
 */
package com.meldalor.event.ui.catalog

import com.meldalor.event.domain.model.EventCatalogSpecialTableModel
import com.meldalor.event.domain.model.EventCatalogTableInfoModel
import com.meldalor.event.domain.model.QuoteData

interface IEventCatalogSpecialTableCreator {
    fun getWidgets(
        infoBundle: EventCatalogGeneralInfoBundle,
        tableInfo: EventCatalogTableInfoModel,
        tables: Map<String, EventCatalogSpecialTableModel>,
        quotes: Map<Int, QuoteData>,
        isCustomWidgetMode: Boolean
    ): EventCatalogTableCreatorResponse
}
