/*
 * Orders items by the sortOrder of TopViewModel.Sortable using compareValues; any argument that is
 * not a Sortable throws ClassCastException.
 */
package com.meldalor.top.impl.fon.ui.viewmodel

import kotlin.comparisons.compareValues

class SortOrderComparator<T : Any?> : Comparator<Any> {
    override fun compare(a: Any, b: Any): Int = compareValues(
        (a as TopViewModel.Sortable).sortOrder as Comparable<*>,
        (b as TopViewModel.Sortable).sortOrder as Comparable<*>
    )
}
