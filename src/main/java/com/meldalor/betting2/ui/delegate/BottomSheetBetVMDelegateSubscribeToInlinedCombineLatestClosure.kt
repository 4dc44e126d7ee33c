/*
 * A combineLatest BiFunction that pairs a Boolean betting-enabled flag with the mapped view object
 * of an optional post-bet subscription state, with the flag first.
 */
package com.meldalor.betting2.ui.delegate

import com.meldalor.betting2.domain.data.PostBetSubscriptionState
import com.meldalor.betting2.ui.mapper.BetStateMapper
import com.gojuno.koptional.Optional

import io.reactivex.functions.BiFunction

class BottomSheetBetVMDelegateSubscribeToInlinedCombineLatestClosure<T1 : Any, T2 : Any, R : Any>() : BiFunction<T1, T2, R> {
    override fun apply(bettingEnabled: T1, stateOpt: T2): R {
        val optional = stateOpt as Optional<*>
        // This cast throws ClassCastException unless T1 is Boolean; None unwraps to null, and that
        // null goes to the mapper as a nullable state.
        val flag = bettingEnabled as Boolean
        @Suppress("UNCHECKED_CAST")
        return (flag to BetStateMapper.map(optional.toNullable() as PostBetSubscriptionState?)) as R
    }
}
