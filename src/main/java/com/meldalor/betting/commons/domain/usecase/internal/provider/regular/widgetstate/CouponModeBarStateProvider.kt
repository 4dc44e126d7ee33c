/*
 * Builds the mode-bar state from the coupon items, an optional express coefficient and the
 * augmented bet type, and asks a listener to animate when the item count rises. Inputs are first
 * reduced to a triple of count, coefficient and bet type, and distinctUntilChanged drops a triple
 * equal to the last one. Each new state is then compared with the previous one kept in
 * currentState. Because doOnNext runs for each subscriber's emissions, that field is shared by all
 * subscribers.
 */
package com.meldalor.betting.commons.domain.usecase.internal.provider.regular.widgetstate

import com.meldalor.betting.api.domain.data.AugmentedBetType
import com.meldalor.betting.api.domain.data.CouponModeBarState
import com.meldalor.betting.api.domain.usecase.BetStateAction
import com.meldalor.betting.api.domain.usecase.internal.data.Quote
import com.meldalor.betting.api.domain.usecase.internal.provider.regular.widgetstate.ICouponModeBarStateProvider
import com.meldalor.betting.commons.domain.usecase.internal.BetUcUtil
import com.meldalor.coupon.api.domain.data.CouponItemBundle
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional

import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables

internal class CouponModeBarStateProvider(
    rxCouponItemBundles: Observable<List<CouponItemBundle>>,
    rxExpressCoefficient: Observable<Optional<Quote>>,
    rxBetType: Observable<AugmentedBetType>
) : ICouponModeBarStateProvider {

    /**
     * Holds the last emitted state and is null until the first one, so the first state never
     * requests the animation.
     */
    private var currentState: CouponModeBarState? = null

    /**
     * The no-op default lets doOnNext call the listener before one has been set.
     */
    private var onActionsRequestedListener: (List<BetStateAction>) -> Unit = {}

    override val rxCouponModeBarState: Observable<CouponModeBarState> =
        Observables.combineLatest(
            rxCouponItemBundles,
            rxExpressCoefficient,
            rxBetType
        ).map { (couponItemBundles, expressCoefficientOptional, betType) ->
            val couponItemsCount = couponItemBundles.size
            // A supplied coefficient wins. An empty Optional falls back to aggregating all
            // bundles.
            val expressCoefficient =
                expressCoefficientOptional.toNullable() ?: BetUcUtil.calculateAggregateQuote(
                    couponItemBundles
                )
            // Distinctness is judged on this triple. For example, two emissions with 2 items, the
            // same coefficient and the same bet type yield only one state.
            Triple(couponItemsCount, expressCoefficient.toOptional(), betType)
        }
            .distinctUntilChanged()
            .map { (couponItemsCount, expressCoefficientOptional, betType) ->
                CouponModeBarState(
                    couponItemsCount,
                    expressCoefficientOptional.toNullable(),
                    betType is AugmentedBetType.System
                )
            }
            .doOnNext { newState ->
                currentState?.let { oldState ->
                    if (newState.couponItemsCount > oldState.couponItemsCount) {
                        // For example, going from 2 to 3 items requests the animation, while going
                        // from 3 to 2 or staying at 3 does not.
                        onActionsRequestedListener(listOf(BetStateAction.PlayAttentionAttractingAnimation))
                    }
                }

                // This is stored after the comparison so the next emission is compared against
                // this state.
                currentState = newState
            }

    override fun setOnActionsRequestedListener(onActionsRequestedListener: (List<BetStateAction>) -> Unit) {
        this.onActionsRequestedListener = onActionsRequestedListener
    }
}
