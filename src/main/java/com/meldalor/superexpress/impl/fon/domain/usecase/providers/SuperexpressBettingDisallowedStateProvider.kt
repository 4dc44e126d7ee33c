/*
 * Merges stake, limits, bet-placement status and balance into one optional reason why betting is
 * blocked, or None when nothing blocks it. Because of combineLatest, nothing is emitted until all
 * four sources have emitted at least once, and then a value follows any change. The checks run in
 * a fixed order: a running bet wins first, then the minimum limit, the maximum limit and
 * insufficient funds, so at most one reason is reported.
 */
package com.meldalor.superexpress.impl.fon.domain.usecase.providers

import com.solrerix.core.common.ext.combineLatest
import com.meldalor.betting.api.domain.data.BetPlaceStatus
import com.meldalor.betting.api.domain.data.StakeData
import com.meldalor.betting.api.domain.data.StakeLimits
import com.meldalor.core.money.api.domain.Balance
import com.meldalor.core.profile.api.domain.IProfileController
import com.meldalor.superexpress.impl.fon.domain.models.SuperexpressBettingDisallowedState
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional

import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables

class SuperexpressBettingDisallowedStateProvider(
    rxStakeData: Observable<StakeData>,
    rxLimits: Observable<Optional<StakeLimits>>,
    rxBetPlaceStatus: Observable<Optional<BetPlaceStatus>>,
    profileWatcher: IProfileController.Watcher
) : ISuperexpressBettingDisallowedStateProvider {

    /**
     * distinctUntilChanged compares the wrapped states with equals, so repeated identical reasons,
     * such as several non-terminal statuses in a row that all map to BetInProgress, reach
     * subscribers only once.
     */
    override val rxBettingDisallowedState: Observable<Optional<SuperexpressBettingDisallowedState>> = Observables
        .combineLatest(
            rxStakeData,
            rxLimits,
            rxBetPlaceStatus,
            profileWatcher.rxBalance
        )
        .map { (stakeData, limits, betPlaceStatus, balance) ->
            createBettingDisallowedState(stakeData, limits.toNullable(), betPlaceStatus.toNullable(), balance).toOptional()
        }
        .distinctUntilChanged()

    private fun createBettingDisallowedState(
        stakeData: StakeData,
        limits: StakeLimits?,
        betPlaceStatus: BetPlaceStatus?,
        balance: Balance
    ): SuperexpressBettingDisallowedState? {
        // Stake checks run only when no bet is in progress.
        return extractBetInProgress(betPlaceStatus) ?: extractStakeViolation(stakeData, balance, limits)
    }

    private fun extractBetInProgress(betPlaceStatus: BetPlaceStatus?): SuperexpressBettingDisallowedState.BetInProgress? {
        // A null or terminal status gives null, so only a non-terminal placement status blocks
        // betting.
        return betPlaceStatus?.takeIf { !it.isTerminal }?.let { SuperexpressBettingDisallowedState.BetInProgress }
    }

    private fun extractStakeViolation(
        stakeData: StakeData,
        balance: Balance,
        limits: StakeLimits?
    ): SuperexpressBettingDisallowedState.StakeViolation? {
        val stakeValue = stakeData.stake
        // An unavailable balance turns off the funds check, so only limit violations can be
        // reported then.
        val balanceValue = when (balance) {
            is Balance.Unavailable -> null
            is Balance.Available -> balance.totalSport.value
        }

        // With Permissive limits of min 10 and max 1000, a stake of 5 gives UnderMinLimit(10) and
        // a stake of 2000 gives OverMaxLimit(1000). A stake of 500 against a balance of 300 gives
        // InsufficientFunds. A null stake, or limits that are not Permissive and a stake within
        // the balance, gives null.
        return when {
            stakeValue != null && limits is StakeLimits.Permissive && limits.min != null && stakeValue < limits.min -> {
                SuperexpressBettingDisallowedState.StakeViolation.UnderMinLimit(limits.min!!, stakeData.source)
            }
            stakeValue != null && limits is StakeLimits.Permissive && limits.max != null && stakeValue > limits.max -> {
                SuperexpressBettingDisallowedState.StakeViolation.OverMaxLimit(limits.max!!, stakeData.source)
            }
            stakeValue != null && balanceValue != null && stakeValue > balanceValue -> {
                SuperexpressBettingDisallowedState.StakeViolation.InsufficientFunds(stakeData.source)
            }
            else -> null
        }
    }
}
