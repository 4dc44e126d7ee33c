/*
 * Pairs the two latest values into a Kotlin Pair, with the first argument first, for use as a
 * two-source combineLatest combiner.
 */
package com.meldalor.line.tablet.ui.viewmodel

import io.reactivex.functions.BiFunction

/**
 * Implementation of [BiFunction] which creates [Pair].
 *
 */
class TabletLineViewModelSpecialInlinedCombineLatestClosure4<T1 : Any, T2 : Any, R : Any> : BiFunction<T1, T2, R> {
    override fun apply(t1: T1, t2: T2): R {
        return (t1 to t2) as R
    }
}
