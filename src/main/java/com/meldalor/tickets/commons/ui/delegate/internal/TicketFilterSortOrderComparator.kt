/*
 * Compares ticket filter items so that sorting puts lower sortOrder values first; equal values
 * return zero.
 */
package com.meldalor.tickets.commons.ui.delegate.internal

import com.meldalor.tickets.api.domain.TicketFilterItem

internal class TicketFilterSortOrderComparator : Comparator<TicketFilterItem> {

    override fun compare(o1: TicketFilterItem, o2: TicketFilterItem) =
        o1.sortOrder.compareTo(o2.sortOrder)
}
