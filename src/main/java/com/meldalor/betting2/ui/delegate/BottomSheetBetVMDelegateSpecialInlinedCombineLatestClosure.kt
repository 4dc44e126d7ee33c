/*
 * A combineLatest BiFunction that pairs a BetStateStreams value with a Boolean authorization flag,
 * in that order.
 */
package com.meldalor.betting2.ui.delegate

import com.meldalor.betting2.domain.data.BetStateStreams

import io.reactivex.functions.BiFunction

class BottomSheetBetVMDelegateSpecialInlinedCombineLatestClosure<T1 : Any, T2 : Any, R : Any>() : BiFunction<T1, T2, R> {
    override fun apply(streams: T1, authorized: T2): R {
        // Both casts throw ClassCastException unless T1 is BetStateStreams and T2 is Boolean.
        val flag = authorized as Boolean
        @Suppress("UNCHECKED_CAST")
        return ((streams as BetStateStreams) to flag) as R
    }
}
