/*
 * Orders markets by their sort order, and a null value sorts before any other value.
 */
package com.meldalor.top.commons.domain.mapper

import com.meldalor.core.sportbook.api.event.Market

class MarketSortOrderComparator : Comparator<Market> {
    override fun compare(a: Market, b: Market) = compareValues(a.sortOrder, b.sortOrder)
}
