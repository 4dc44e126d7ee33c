/*
 * Contract for building an EventCatalogTableCreatorResponse for one table description, given
 * String-keyed plain table models, Int-keyed quotes and whether custom widget mode is on.
 */
package com.meldalor.event.ui.catalog

import com.meldalor.event.domain.model.EventCatalogTableInfoModel
import com.meldalor.event.domain.model.EventCatalogTableModel
import com.meldalor.event.domain.model.QuoteData

interface IEventCatalogPlainTableCreator {
    fun getWidgets(
        infoBundle: EventCatalogGeneralInfoBundle,
        tableInfo: EventCatalogTableInfoModel,
        tables: Map<String, EventCatalogTableModel>,
        quotes: Map<Int, QuoteData>,
        isCustomWidgetMode: Boolean
    ): EventCatalogTableCreatorResponse
}
