/*
 * Declares the contract for building widgets for one abstract table info under a config, using
 * flags for the single-table, feed, favorite and first-table cases; the result may be null.
 */
package com.meldalor.event.impl.ui.catalog

import com.meldalor.event.api.domain.model.EventCatalogAbstractTableInfoModel
import com.meldalor.event.api.domain.model.EventCatalogConfigModel
import com.meldalor.event.commons.ui.model.EventCatalogCreatorResponse

interface IEventCatalogTableWidgetCreator {

    fun getWidgets(
        infoBundle: EventCatalogGeneralInfoBundle,
        tableInfo: EventCatalogAbstractTableInfoModel,
        config: EventCatalogConfigModel,
        isOnlyOneTable: Boolean,
        isFeed: Boolean,
        isFavorite: Boolean,
        isFirstTable: Boolean,
    ): EventCatalogCreatorResponse?
}
