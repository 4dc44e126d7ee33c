/*
 * Rx mapping function that takes the bets-in-system count from a system bet-type event and wraps
 * it in an Optional, which is None when the count is null.
 */
package com.meldalor.betting.domain.usecase.betplace.core.internal

import com.meldalor.coupon.ui.event.CouponUIEvent
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import io.reactivex.functions.Function

internal object BetUcRxUtilCreateCouponItemsDataPackObservableSystemClosure2 :
    Function<CouponUIEvent.SelectBetType.System, Optional<Int>> {

    override fun apply(uiEvent: CouponUIEvent.SelectBetType.System): Optional<Int> {
        return uiEvent
            .betsInSystem
            .toOptional()
    }
}
