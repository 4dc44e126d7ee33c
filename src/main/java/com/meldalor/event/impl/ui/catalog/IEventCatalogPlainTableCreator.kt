/*
 * Declares the contract for building catalog widgets from one table info, given a String-keyed map
 * of table models, quotes keyed by Int and a custom-widget flag.
 */
package com.meldalor.event.impl.ui.catalog

import com.solrerix.domain.event.model.QuoteData
import com.meldalor.event.api.domain.model.EventCatalogTableInfoModel
import com.meldalor.event.api.domain.model.EventCatalogTableModel
import com.meldalor.event.commons.ui.model.EventCatalogTableCreatorResponse

interface IEventCatalogPlainTableCreator {

    fun getWidgets(
        infoBundle: EventCatalogGeneralInfoBundle,
        tableInfo: EventCatalogTableInfoModel,
        tables: Map<String, EventCatalogTableModel>,
        quotes: Map<Int, QuoteData>,
        isCustomWidgetMode: Boolean,
    ): EventCatalogTableCreatorResponse
}
