/*
 * Produces the state behind the make-deposit prompt from the session's signed-in flag. While
 * signed out it emits a single Unauthorized. While signed in it combines the stake, limits,
 * disallowed-bet state and the profile's balance, fraction size and currency into an Authorized
 * state. That state is recomputed on every change of any of these sources.
 */
package com.meldalor.betting.commons.domain.usecase.internal.provider.regular.makedeposit

import com.meldalor.betting.api.domain.data.BettingDisallowedState
import com.meldalor.betting.api.domain.data.MakeDepositState
import com.meldalor.betting.api.domain.data.StakeData
import com.meldalor.betting.api.domain.data.StakeLimits
import com.meldalor.betting.api.domain.usecase.internal.provider.regular.makedeposit.IMakeDepositStateProvider
import com.meldalor.core.money.api.domain.Balance
import com.meldalor.core.profile.api.domain.IProfileController
import com.meldalor.core.session.api.domain.ISessionController
import com.gojuno.koptional.Optional
import io.reactivex.Observable
import io.reactivex.functions.Function6

internal class MakeDepositStateProvider(
    sessionWatcher: ISessionController.Watcher,
    profileWatcher: IProfileController.Watcher,
    rxStakeData: Observable<StakeData>,
    rxLimits: Observable<Optional<StakeLimits>>,
    rxBettingDisallowedState: Observable<Optional<BettingDisallowedState>>
) : IMakeDepositStateProvider {

    /**
     * switchMap disposes the previous inner stream on each signed-in change, so the profile
     * streams are subscribed to only while signed in.
     */
    override val rxMakeDepositState: Observable<MakeDepositState> = sessionWatcher
        .rxIsSignedIn
        .switchMap { isSignedIn ->
            if (isSignedIn) {
                val rxBalance = profileWatcher.rxBalance
                val rxFracSize = profileWatcher.rxFracSize
                val rxCurrency = profileWatcher.rxCurrency

                // combineLatest emits nothing until all six sources have emitted at least once;
                // after that, any single source change emits a new state.
                Observable.combineLatest(rxStakeData, rxLimits, rxBettingDisallowedState, rxBalance, rxFracSize, rxCurrency,
                    Function6 { stakeData, limits, bettingDisallowedState, balance, fracSize, currency ->
                        val dBettingDisallowedState = bettingDisallowedState.toNullable()

                        // Any balance other than Balance.Available leaves all three values null,
                        // and they reach Authorized as null.
                        val monetaryBalance = (balance as? Balance.Available)?.monetary
                        val bonusBalance = (balance as? Balance.Available)?.sportBonus
                        val totalBalance = (balance as? Balance.Available)?.totalSport

                        val monetaryBalanceValue = monetaryBalance?.value
                        val bonusBalanceValue = bonusBalance?.value

                        val hasInsufficientFunds = dBettingDisallowedState is BettingDisallowedState.StakeViolation.InsufficientFunds

                        // This is true for a non-bonus stake above the monetary balance that still
                        // fits within the total sport balance. With monetary 100 and total 150, a
                        // stake of 120 gives true, while 90 or 160 give false.
                        val isPlaceBetMoreAvailable =
                                stakeData !is StakeData.Bonus
                                        && stakeData.stake.let { stake ->
                                            stake != null && stake > monetaryBalanceValue
                                                    && stake <= totalBalance?.value
                                        }

                        // A deposit is offered in every disallowed state except BetInProgress,
                        // including when there is no such state at all.
                        val isDepositAllowed = dBettingDisallowedState !is BettingDisallowedState.BetInProgress

                        MakeDepositState.Authorized(
                            monetaryBalanceValue, bonusBalanceValue,
                            fracSize, currency,
                            hasInsufficientFunds, isPlaceBetMoreAvailable, isDepositAllowed
                        )
                    })
            } else {
                Observable.just(MakeDepositState.Unauthorized)
            }
        }

}
