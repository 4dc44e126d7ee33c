/*
 * Comparator placing EventCatalogWidgetUtil.Wrapper items in ascending paramValue order, with null
 * values sorted first.
 */
package com.meldalor.event.ui.catalog

import com.meldalor.event.impl.ui.catalog.EventCatalogWidgetUtil
import java.util.Comparator

class EventCatalogWidgetUtilGetTableWithSelectableParamsInlinedSortByClosure<T> : Comparator<T> {
    /**
     * Every item must be a Wrapper, or the cast throws.
     */
    override fun compare(o1: T, o2: T): Int =
        compareValues(
            (o1 as EventCatalogWidgetUtil.Wrapper).paramValue as Comparable<*>?,
            (o2 as EventCatalogWidgetUtil.Wrapper).paramValue as Comparable<*>?
        )
}
