/*
 * Does the same mapping as BottomSheetBetVMDelegateSubscribeToClosure: it unwraps the optional
 * post-bet subscription state, maps it with BetStateMapper, and rewraps it.
 */
package com.meldalor.betting2.ui.delegate

import com.meldalor.betting2.domain.data.PostBetSubscriptionState
import com.meldalor.betting2.ui.mapper.BetStateMapper
import com.meldalor.betting2.ui.widget.PostBetSubscriptionStateVO
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional

import io.reactivex.functions.Function

internal object BottomSheetBetVMDelegateSubscribeToClosure23 :
    Function<Optional<PostBetSubscriptionState>, Optional<PostBetSubscriptionStateVO>> {
    override fun apply(t: Optional<PostBetSubscriptionState>): Optional<PostBetSubscriptionStateVO> {
        // A null mapper result becomes None, so the stream never emits null, which RxJava would
        // reject.
        return BetStateMapper.map(t.toNullable()).toOptional()
    }
}
