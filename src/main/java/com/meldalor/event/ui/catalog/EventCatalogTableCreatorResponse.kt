/*
 * Carries the view objects a table creator produced, plus an optional flag overriding whether
 * custom widget mode is possible.
 */
package com.meldalor.event.ui.catalog

import com.meldalor.android.ui.vo.IViewObject

data class EventCatalogTableCreatorResponse(
    val items: List<IViewObject>,
    val overrideCustomWidgetModePossibility: Boolean?=null
) {
    companion object {
        fun empty(): EventCatalogTableCreatorResponse = EventCatalogTableCreatorResponse(
            emptyList(),
            null
        )
    }
}
