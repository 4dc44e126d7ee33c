package com.meldalor.line.tablet.domain.repository

import com.meldalor.sdk.tablet.line.dto.TabletLineDataBundle

import io.reactivex.functions.BiFunction

/**
 * Pairs the latest two line data bundles, keeping their order.
 *
 * @param T1 Type of the first data bundle
 * @param T2 Type of the second data bundle
 * @param R  Resulting combined type (a Pair of both types)
 */
class TabletLineRepositoryGetMergedEventsInlinedCombineLatestClosure<T1 : Any, T2 : Any, R : Any> : BiFunction<T1, T2, R> {
    /**
     * Both casts are unchecked against the generic types; a caller must pass TabletLineDataBundle
     * for T1 and T2 and declare R as that Pair, or a ClassCastException follows.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(t1: T1, t2: T2): R {
        val mergeUpdatePack: TabletLineDataBundle = t2 as TabletLineDataBundle
        val currentUpdatePack: TabletLineDataBundle = t1 as TabletLineDataBundle
        // The pair keeps argument order, the current bundle from t1 first and the merge bundle
        // from t2 second.
        return Pair(currentUpdatePack, mergeUpdatePack) as R
    }
}
