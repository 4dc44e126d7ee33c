/*
 * Compares two events by their discipline sort order; both arguments are cast to TopEventDTO
 * whatever the generic type is.
 */
package com.meldalor.top.domain.usecase

import com.meldalor.sdk.top.model.TopEventDTO

import java.util.Comparator

import kotlin.comparisons.compareValues

class TopUCExtractSectionsInlinedSortedByClosure<T> : Comparator<T> {
    override fun compare(first: T, second: T) =
        compareValues((first as TopEventDTO).disciplineSortOrder, (second as TopEventDTO).disciplineSortOrder)
}
