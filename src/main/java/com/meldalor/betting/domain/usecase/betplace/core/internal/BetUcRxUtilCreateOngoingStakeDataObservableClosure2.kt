/*
 * Maps a bonus-bet selection to a stream of stake data that follows the latest bonus-bet list and
 * bet type. Through switchMap, each new combination cancels the previous inner stream, so only the
 * current choice drives the output.
 */
package com.meldalor.betting.domain.usecase.betplace.core.internal

import com.meldalor.betting.domain.data.BetInputSource
import com.meldalor.betting.domain.data.BonusBet
import com.meldalor.betting.domain.data.StakeData
import com.meldalor.betting.ui.event.InternalBetPlaceUIEvent
import com.meldalor.coupon.domain.data.BetType
import com.meldalor.core.domain.Amount
import com.meldalor.data.cache.contract.ICache
import com.meldalor.sdk.bet.BetSettings
import com.gojuno.koptional.Optional
import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.Observables

/**
 * Observes bet type, bonus bet and cached stake, returns
 * [StakeData] based on observed data.
 */
internal class BetUcRxUtilCreateOngoingStakeDataObservableClosure2(
    private val rxBonusBets: Observable<List<BonusBet>>,
    private val rxBetType: Observable<Optional<BetType>>,
    private val rxLastKnownStakeCache: Observable<ICache<Amount>>,
    private val rxBetSettings: Observable<Optional<BetSettings>>
) :
    Function<InternalBetPlaceUIEvent.SelectBonusBet, Observable<StakeData>> {

    /**
     * Looks up the selected bonus by id in each emitted list, so a bonus that has left the list
     * yields null; combineLatest emits only after both sources have emitted.
     */
    override fun apply(t: InternalBetPlaceUIEvent.SelectBonusBet): Observable<StakeData> {
        return Observables
            .combineLatest(rxBonusBets, rxBetType) { bonusBets, betType ->
                val bonusBet = bonusBets.firstOrNull { it.id == t.bonusBet.id }
                Pair(bonusBet, betType)
            }
            .switchMap { (bonusBet, betType) ->
                when {
                    // A missing bonus or a system bet type falls back to the initial monetary
                    // stake stream, which is built from the cache and settings fields.
                    bonusBet == null || betType.toNullable() is BetType.System -> {
                        // bonus stake cannot be used with system
                        BetUcRxUtil.createInitialStakeDataObservable(rxLastKnownStakeCache, rxBetSettings)
                    }
                    else -> {
                        Observable.just(
                            StakeData.Bonus(source = BetInputSource.BonusBet(bonusBet))
                        )
                    }
                }
            }
    }
}
