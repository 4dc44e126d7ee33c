/*
 * Sorts progress DTOs in ascending order of their banner show priority, so lower values come
 * first.
 */
package com.meldalor.loyalty.domain.controller.internal

import com.meldalor.sdk.features.loyalty.model.ProgressDTO
import kotlin.comparisons.compareValues

// Progresses without a banner priority are sorted last.
class LoyaltyControllerCommonUtilCreateLoyaltyDTOsInlinedSortedByClosure<T : ProgressDTO> : Comparator<T> {
    /**
     * For example, priorities 2.0, null and 0.5 sort as 0.5, 2.0, null; two nulls both become
     * Double.MAX_VALUE and compare equal.
     */
    override fun compare(b1: T, b2: T): Int =
        compareValues(b1.progressBannerShowPriority ?: Double.MAX_VALUE,
                b2.progressBannerShowPriority ?: Double.MAX_VALUE)
}
