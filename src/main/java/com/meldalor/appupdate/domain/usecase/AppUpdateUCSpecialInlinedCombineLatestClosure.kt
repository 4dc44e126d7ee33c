/*
 * Combiner that emits the logical AND of two Boolean values; any other input type fails the cast
 * with ClassCastException.
 */
package com.meldalor.appupdate.domain.usecase

import io.reactivex.functions.BiFunction

class AppUpdateUCSpecialInlinedCombineLatestClosure<T1, T2, R> : BiFunction<T1, T2, R> {
    override fun apply(t1: T1 & Any, t2: T2 & Any): R & Any {
        @Suppress("UNCHECKED_CAST")
        t1 as Boolean
        @Suppress("UNCHECKED_CAST")
        t2 as Boolean
        @Suppress("UNCHECKED_CAST")
        return (t1 && t2) as (R & Any)
    }
}
