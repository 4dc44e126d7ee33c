/*
 * Supplies a fresh, empty mutable list of table info models on each call, never a shared instance.
 */
package com.meldalor.event.impl.ui.internal

import com.meldalor.event.api.domain.model.EventCatalogAbstractTableInfoModel

internal object EmptyTabList : () -> MutableList<EventCatalogAbstractTableInfoModel> {
    override fun invoke(): MutableList<EventCatalogAbstractTableInfoModel> = mutableListOf()
}
