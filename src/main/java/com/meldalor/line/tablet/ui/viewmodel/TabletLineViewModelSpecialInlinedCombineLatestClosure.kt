package com.meldalor.line.tablet.ui.viewmodel

import io.reactivex.functions.BiFunction

/**
 * Implementation of [BiFunction] which selects first argument.
 *
 */
class TabletLineViewModelSpecialInlinedCombineLatestClosure<T1 : Any, T2 : Any, R : Any> : BiFunction<T1, T2, R> {
    override fun apply(t1: T1, t2: T2): R {
        // The second argument is ignored; the unchecked cast means a mismatched R only fails where
        // the result is used.
        return t1 as R
    }
}
