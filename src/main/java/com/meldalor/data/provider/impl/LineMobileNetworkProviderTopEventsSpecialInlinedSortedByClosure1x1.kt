/*
 * Orders LineEventVO items by their event's sortOrder, comparing a null sortOrder as an empty
 * string.
 */
package com.meldalor.data.provider.impl

import com.meldalor.data.vo.LineEventVO

class LineMobileNetworkProviderTopEventsSpecialInlinedSortedByClosure1x1 : Comparator<LineEventVO> {
    override fun compare(o1: LineEventVO, o2: LineEventVO) = compareValues(o1.event.sortOrder ?: "",
            o2.event.sortOrder ?: "")
}
