/*
 * Contract producing an EventCatalogCreatorResponse for one abstract table description and config,
 * given whether it is the only table and whether it appears in a feed or favorites.
 */
package com.meldalor.event.ui.catalog

import com.meldalor.event.domain.model.EventCatalogAbstractTableInfoModel
import com.meldalor.event.domain.model.EventCatalogConfigModel

interface IEventCatalogTableWidgetCreator {
    fun getWidgets(
        infoBundle: EventCatalogGeneralInfoBundle,
        tableInfo: EventCatalogAbstractTableInfoModel,
        config: EventCatalogConfigModel,
        isOnlyOneTable: Boolean,
        isFeed: Boolean,
        isFavorite: Boolean
    ): EventCatalogCreatorResponse
}
