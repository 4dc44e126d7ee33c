/*
 * Declares the contract for building catalog widgets from a group of tables: one call takes shared
 * info, a config, the table infos, quotes keyed by Int and a custom-widget flag.
 */
package com.meldalor.event.impl.ui.catalog

import com.solrerix.domain.event.model.QuoteData
import com.meldalor.event.api.domain.model.EventCatalogConfigModel
import com.meldalor.event.api.domain.model.EventCatalogTableInfoModel
import com.meldalor.event.commons.ui.model.EventCatalogTableCreatorResponse

interface IEventCatalogGroupTableCreator {

    fun getWidgets(
        infoBundle: EventCatalogGeneralInfoBundle,
        config: EventCatalogConfigModel,
        tables: List<EventCatalogTableInfoModel>,
        quotes: Map<Int, QuoteData>,
        isCustomWidgetMode: Boolean
    ): EventCatalogTableCreatorResponse
}
