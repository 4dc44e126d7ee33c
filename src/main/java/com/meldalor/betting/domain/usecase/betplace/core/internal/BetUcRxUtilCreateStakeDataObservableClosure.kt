/*
 * Maps a flag saying whether the bet slip shows any items to a stream of stake data. The
 * constructor holds the source streams, and the BetUcRxUtil factory methods build the output from
 * them. Which factory runs, and so which sources are subscribed at all, depends only on that flag.
 */
package com.meldalor.betting.domain.usecase.betplace.core.internal

import com.meldalor.betting.domain.data.BonusBet
import com.meldalor.betting.domain.data.StakeData
import com.meldalor.betting.ui.event.InternalBetPlaceUIEvent
import com.meldalor.core.domain.Amount
import com.meldalor.coupon.domain.data.BetType
import com.meldalor.data.cache.contract.ICache
import com.meldalor.sdk.bet.BetSettings
import com.gojuno.koptional.Optional
import io.reactivex.Observable
import io.reactivex.functions.Function

internal class BetUcRxUtilCreateStakeDataObservableClosure(
    private val rxLastKnownStakeCache: Observable<ICache<Amount>>,
    private val rxBetSettings: Observable<Optional<BetSettings>>,
    private val rxInternalUiEvent: Observable<InternalBetPlaceUIEvent>,
    private val rxBonusBets: Observable<List<BonusBet>>,
    private val rxBetType: Observable<Optional<BetType>>,
    private val rxDeepLinkStakeValue: Observable<Optional<StakeData>>
) : Function<Boolean, Observable<StakeData>> {

    override fun apply(betslipHasAnyDisplayedItems: Boolean): Observable<StakeData> =
        if (betslipHasAnyDisplayedItems) {
            // Concat subscribes to the ongoing stream only after the initial stream completes, so
            // initial stake data always comes first; if the initial stream never completes, no
            // ongoing values arrive.
            Observable.concat(
                BetUcRxUtil.createInitialStakeDataObservable(rxLastKnownStakeCache, rxBetSettings),
                BetUcRxUtil.createOngoingStakeDataObservable(
                    rxInternalUiEvent,
                    rxLastKnownStakeCache,
                    rxBonusBets,
                    rxBetType,
                    rxBetSettings,
                    rxDeepLinkStakeValue
                )
            )
        } else {
            // With nothing displayed, only the hidden-state stream is returned and none of the
            // constructor's sources are subscribed.
            BetUcRxUtil.createHiddenStakeDataObservable()
        }
}
