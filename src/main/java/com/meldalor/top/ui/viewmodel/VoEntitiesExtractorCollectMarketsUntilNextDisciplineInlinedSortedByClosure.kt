/*
 * Generic in T but casts each element to MarketDTO, so sorting a list of any other type fails with
 * ClassCastException.
 */
package com.meldalor.top.ui.viewmodel

import com.meldalor.sdk.top.model.MarketDTO

import java.util.Comparator

/**
 * Compares markets by sortOrder, ascending.
 */
class VoEntitiesExtractorCollectMarketsUntilNextDisciplineInlinedSortedByClosure<T> : Comparator<T> {
    override fun compare(first: T, second: T): Int = compareValues((first as MarketDTO).sortOrder, (second as MarketDTO).sortOrder)
}
