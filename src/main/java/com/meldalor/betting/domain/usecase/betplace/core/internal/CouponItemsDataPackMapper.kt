/*
 * Acts as the switchMap step that picks a data pack stream for each bet type, rebuilding it
 * whenever the bet type class changes. The constructor holds the input streams and the
 * bets-in-system relay, so every bet type branch reuses them.
 */
package com.meldalor.betting.domain.usecase.betplace.core.internal

import com.meldalor.betting.domain.data.StakeData
import com.meldalor.betting.domain.data.internal.CouponItemsDataPack
import com.meldalor.betting.ui.event.InternalBetPlaceUIEvent
import com.meldalor.coupon.domain.data.AcceptedCouponItem
import com.meldalor.coupon.domain.data.BetType
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import com.jakewharton.rxrelay2.Relay
import io.reactivex.Observable
import io.reactivex.functions.Function

internal class CouponItemsDataPackMapper(
    private val rxAcceptedCouponItems: Observable<List<AcceptedCouponItem>>,
    private val rxInternalUiEvent: Observable<InternalBetPlaceUIEvent>,
    private val rxStakeData: Observable<StakeData>,
    private val rxLastKnownBetsInSystem: Relay<Optional<Int>>
) : Function<BetType, Observable<CouponItemsDataPack>> {

    /**
     * Only the System branch writes to the relay. It stores each emitted pack's betsInSystem, so a
     * later switch back to System resumes with that count instead of the seeded one.
     */
    override fun apply(betType: BetType): Observable<CouponItemsDataPack> = when (betType) {
        is BetType.Single -> BetUcRxUtil.createCouponItemsDataPackObservableSingle(
            rxAcceptedCouponItems,
            rxInternalUiEvent,
            rxStakeData
        )
        is BetType.Express -> BetUcRxUtil.createCouponItemsDataPackObservableExpress(
            rxAcceptedCouponItems,
            rxStakeData
        )
        is BetType.System -> BetUcRxUtil.createCouponItemsDataPackObservableSystem(
            rxAcceptedCouponItems,
            rxInternalUiEvent,
            rxStakeData,
            rxLastKnownBetsInSystem
        ).doOnNext { pack -> rxLastKnownBetsInSystem.accept(pack.betsInSystem.toOptional()) }
    }
}
