package com.meldalor.betting.domain.usecase.betplace.core.internal

import com.meldalor.betting.domain.data.StakeData
import com.gojuno.koptional.Optional
import io.reactivex.Observable
import io.reactivex.functions.Function
import java.math.BigDecimal

internal class BetUcRxUtilCreateStakeDataObservableClosure(
    private val rxLastKnownStakeCache: Observable<List<Long>>,
    private val rxBetSettings: Observable<BetSettings>,
    private val rxInternalUiEvent: Observable<BetInternalUiEvent>,
    private val rxBonusBets: Observable<BonusDataPack>,
    private val rxBetType: Observable<BetType>,
    private val rxDeepLinkStakeValue: Observable<Optional<BigDecimal>>
) : Function<Boolean, Observable<StakeData>> {

    /**
     * A false input swaps the whole stake pipeline for the hidden stream, with no cache or
     * settings involved.
     */
    override fun apply(betslipHasAnyDisplayedItems: Boolean): Observable<StakeData> =
        if (betslipHasAnyDisplayedItems) {
            // concat subscribes to the ongoing stream only after the initial stream completes, so
            // the initial stake value is emitted first.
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
            BetUcRxUtil.createHiddenStakeDataObservable()
        }
}
