/*
 * Each call returns a new empty mutable list, so callers never share one instance.
 */
package com.meldalor.event.ui.internal

import com.meldalor.event.domain.model.EventCatalogAbstractTableInfoModel

internal object EventViewModelUtilGetTabsClosure2 : () -> ArrayList<EventCatalogAbstractTableInfoModel> {
    override fun invoke() = arrayListOf<EventCatalogAbstractTableInfoModel>()
}
