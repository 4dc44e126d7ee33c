package com.meldalor.loyalty.commons.domain.controller.internal

import com.meldalor.loyalty.commons.network.dto.ProgressDTO
import java.util.Comparator

// Orders by banner priority; entries without a priority go last.
private class CreateLoyaltyDTOsComparator<T: ProgressDTO> : Comparator<T> {
    /**
     * Ascending by priority, so a lower value sorts first; a null priority becomes
     * Double.MAX_VALUE and ties with any other null.
     */
    override fun compare(o0: T, o1: T): Int {
        val d0 = o0.progressBannerShowPriority ?: Double.MAX_VALUE
        val d1 = o1.progressBannerShowPriority ?: Double.MAX_VALUE
        return d0.compareTo(d1)
    }
}
