/*
 * Turns the coupon's item list into mode-bar states holding the item count and an aggregate quote.
 * It also asks the registered listener to play an attention animation whenever the count grows
 * from one emitted state to the next.
 */
package com.meldalor.betting2.domain.usecase.internal.provider.regular.widgetstate

import com.meldalor.betting2.domain.data.CouponModeBarState
import com.meldalor.betting2.domain.usecase.BetStateAction
import com.meldalor.betting2.domain.usecase.internal.BetUcUtil
import com.meldalor.coupon.domain.data.CouponItemBundle
import com.gojuno.koptional.toOptional

import io.reactivex.Observable

internal class CouponModeBarStateProvider(
        rxCouponItemBundles: Observable<List<CouponItemBundle>>
) : ICouponModeBarStateProvider {
    /**
     * Count and quote are paired and compared before the state is built, so a new state appears
     * only when either of them changes. The quote travels as an Optional and becomes nullable
     * again in the state.
     */
    override val rxCouponModeBarState: Observable<CouponModeBarState> =
            rxCouponItemBundles
                    .map { Pair(it.size, BetUcUtil.calculateAggregateQuote(it).toOptional()) }
                    .distinctUntilChanged()
                    .map { CouponModeBarState(it.first, it.second.toNullable()) }
                    .doOnNext {
                        // No action is requested for the first state, since there is nothing to
                        // compare it with. For example, going from 2 items to 3 requests the
                        // animation, while going from 3 to 2 does not.
                        currentState?.let { oldState ->
                            if (it.couponItemsCount > oldState.couponItemsCount)
                                onActionsRequestedListener(listOf(BetStateAction.PlayAttentionAttractingAnimation))
                        }
                        currentState = it
                    }

    private var currentState: CouponModeBarState? = null

    private var onActionsRequestedListener: (List<BetStateAction>) -> Unit = {}

    override fun setOnActionsRequestedListener(onActionsRequestedListener: (List<BetStateAction>) -> Unit) {
        this.onActionsRequestedListener = onActionsRequestedListener
    }
}
