/*
 * Maps an optional disallowed state to carousel visibility, which is false only for a
 * CouponItemsCountViolation; an empty Optional yields true.
 */
package com.meldalor.betting2.domain.usecase.internal.provider.regular.widgetstate

import com.meldalor.betting2.domain.data.BettingDisallowedState
import com.gojuno.koptional.Optional
import io.reactivex.functions.Function

internal object CarouselStateProviderRxCarouselIsVisibleClosure : Function<Optional<BettingDisallowedState>, Boolean> {
    override fun apply(it: Optional<BettingDisallowedState>) =
        it.toNullable() !is BettingDisallowedState.CouponItemsCountViolation
}
