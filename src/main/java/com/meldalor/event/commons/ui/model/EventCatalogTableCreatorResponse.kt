/*
 * Holds the view objects for a catalog table, plus an optional overrideCustomWidgetModePossibility
 * flag that defaults to null.
 */
package com.meldalor.event.commons.ui.model

import com.meldalor.core.api.ui.vo.IViewObject

data class EventCatalogTableCreatorResponse(
        val items: List<IViewObject>,
        val overrideCustomWidgetModePossibility: Boolean? = null
) {
    companion object {
        /**
         * Gives a non-null response with no items and a null override flag.
         */
        fun empty(): EventCatalogTableCreatorResponse {
            return EventCatalogTableCreatorResponse(emptyList())
        }
    }
}
