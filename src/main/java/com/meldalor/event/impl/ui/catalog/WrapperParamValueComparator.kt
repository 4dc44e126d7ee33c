/*
 * Orders EventCatalogWidgetUtil.Wrapper items by paramValue, with null first; items of any other
 * type throw on the cast.
 */
package com.meldalor.event.impl.ui.catalog

import kotlin.comparisons.compareValues

private class WrapperParamValueComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues(
            (o1 as EventCatalogWidgetUtil.Wrapper).paramValue as Comparable<*>?,
            (o2 as EventCatalogWidgetUtil.Wrapper).paramValue as Comparable<*>?
        )
    }
}
