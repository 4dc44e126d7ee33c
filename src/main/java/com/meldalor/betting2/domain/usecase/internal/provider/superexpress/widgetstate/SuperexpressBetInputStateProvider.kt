/*
 * Builds the stake-input widget state by combining stake data, limits, the betting-disallowed
 * state, the bet placement status and the profile's fraction size and currency. The first combined
 * value passes at once and later ones at most once per 100 ms. createBetInputState then lets a
 * recognised placement status replace the form entirely. Otherwise it builds an input form, taking
 * the error from mapStakeViolationToInputError when the disallowed state is a stake violation.
 */
package com.meldalor.betting2.domain.usecase.internal.provider.superexpress.widgetstate

import com.meldalor.betting.domain.controller.BetPlaceStatus
import com.meldalor.betting2.domain.data.BetInputError
import com.meldalor.betting2.domain.data.BetInputSource
import com.meldalor.betting2.domain.data.BetInputState
import com.meldalor.betting2.domain.data.StakeData
import com.meldalor.betting2.domain.data.StakeLimits
import com.meldalor.betting2.domain.data.SuperexpressBettingDisallowedState
import com.meldalor.core.currency.ICurrency
import com.meldalor.core.util.extensions.combineLatest
import com.meldalor.data.controller.contract.IProfileController
import com.gojuno.koptional.Optional

import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables

import java.util.concurrent.TimeUnit

internal class SuperexpressBetInputStateProvider(
    rxStakeData: Observable<StakeData>,
    rxLimits: Observable<Optional<StakeLimits>>,
    rxBettingDisallowedState: Observable<Optional<SuperexpressBettingDisallowedState>>,
    rxBetPlaceStatus: Observable<Optional<BetPlaceStatus>>,
    profileWatcher: IProfileController.Watcher,
) : ISuperexpressBetInputStateProvider {

    /**
     * combineLatest emits only after all six sources have emitted once, then on every change of
     * any of them. Merging take(1) with skip(1) subscribes to the combined sources twice, once per
     * branch.
     */
    override val rxInputState: Observable<BetInputState> = run {
        val rxInputData = Observables.combineLatest(
            rxStakeData,
            rxLimits,
            rxBettingDisallowedState,
            rxBetPlaceStatus,
            profileWatcher.rxFracSize,
            profileWatcher.rxCurrency
        )
        // The first emission passes immediately, later ones are throttled.
        val rxFirstShot = rxInputData.take(1)
        // throttleLast keeps only the newest value of each 100 ms window, so three stake edits
        // inside one window produce a single state built from the last edit.
        val rxSubsequent = rxInputData.skip(1).throttleLast(100, TimeUnit.MILLISECONDS)
        Observable
            .merge(rxFirstShot, rxSubsequent)
            .map { (stakeData, limits, bettingDisallowedState, betPlaceStatus, fracSize, currency) ->
                createBetInputState(stakeData, limits.toNullable(), bettingDisallowedState.toNullable(),
                    betPlaceStatus.toNullable(), fracSize, currency)
            }
    }

    private fun createBetInputState(
        stakeData: StakeData,
        limits: StakeLimits?,
        bettingDisallowedState: SuperexpressBettingDisallowedState?,
        betPlaceStatus: BetPlaceStatus?,
        fracSize: Int,
        currency: ICurrency,
    ): BetInputState {
        // A recognised placement status short-circuits the form. The phases Begin through DelayEnd
        // become BetInProgress, and Error and Failure both become BetError carrying their
        // errorData. No status, or an unlisted one, falls through to the form.
        if (betPlaceStatus != null) {
            when (betPlaceStatus) {
                is BetPlaceStatus.Begin,
                is BetPlaceStatus.RegIdReceived,
                is BetPlaceStatus.DelayBegin,
                is BetPlaceStatus.DelayInProgress,
                is BetPlaceStatus.DelayEnd -> return BetInputState.BetProcess.BetInProgress

                is BetPlaceStatus.Success -> return BetInputState.BetProcess.BetSuccess

                is BetPlaceStatus.Error -> return BetInputState.BetProcess.BetError(errorData = betPlaceStatus.errorData)

                is BetPlaceStatus.Failure -> return BetInputState.BetProcess.BetError(errorData = betPlaceStatus.errorData)

                is BetPlaceStatus.StakeOutOfLimits -> return BetInputState.BetProcess.StakeOutOfLimits

                is BetPlaceStatus.TimeoutViolation -> return BetInputState.BetProcess.TimeoutViolation

                is BetPlaceStatus.ResultUnknown -> return BetInputState.BetProcess.ResultUnknown
                else -> {}
            }
        }

        val stake = stakeData.stake
        // The form always carries the current stake, its source, limits, fraction size and
        // currency, and potentialWinAmount is always null. Only a StakeViolation adds an error, so
        // null or any other disallowed state leaves error null.
        return when (bettingDisallowedState) {
            is SuperexpressBettingDisallowedState.StakeViolation -> BetInputState.Input(
                fracSize = fracSize,
                currency = currency,
                stake = stake,
                potentialWinAmount = null,
                betInputSource = stakeData.source,
                limits = limits,
                error = mapStakeViolationToInputError(bettingDisallowedState),
            )
            else -> BetInputState.Input(
                fracSize = fracSize,
                currency = currency,
                stake = stake,
                potentialWinAmount = null,
                betInputSource = stakeData.source,
                limits = limits,
                error = null,
            )
        }
    }

    /**
     * isDelayed is true only when the violating stake came from manual input, e.g.
     * InsufficientFunds with a Manual source gives InsufficientFunds(isDelayed = true). This when
     * has no else, so a new StakeViolation subtype will not compile until it is mapped here.
     */
    private fun mapStakeViolationToInputError(
        bettingDisallowedState: SuperexpressBettingDisallowedState.StakeViolation,
    ): BetInputError = when (bettingDisallowedState) {
        is SuperexpressBettingDisallowedState.StakeViolation.InsufficientFunds -> BetInputError.InsufficientFunds(
            isDelayed = bettingDisallowedState.source is BetInputSource.Monetary.Manual
        )
        is SuperexpressBettingDisallowedState.StakeViolation.UnderMinLimit -> BetInputError.UnderMinLimit(
            minLimit = bettingDisallowedState.minLimit,
            isDelayed = bettingDisallowedState.source is BetInputSource.Monetary.Manual
        )
        is SuperexpressBettingDisallowedState.StakeViolation.OverMaxLimit -> BetInputError.OverMaxLimit(
            maxLimit = bettingDisallowedState.maxLimit,
            isDelayed = bettingDisallowedState.source is BetInputSource.Monetary.Manual
        )

        is SuperexpressBettingDisallowedState.StakeViolation.BonusRestriction -> {
            // Unlike the other three errors, this one carries only the description and has no
            // isDelayed flag.
            BetInputError.BonusRestriction(bettingDisallowedState.description)
        }
    }
}
