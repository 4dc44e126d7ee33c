/*
 * Builds the bet input state by combining stake data, stake limits, the betting-disallowed state,
 * the bet placement status, and the profile's fraction size and currency. The first combined value
 * passes straight through, later ones are throttled, and each one is then mapped by
 * createBetInputState. A placement status the mapping recognizes selects a BetProcess state.
 * Otherwise an Input state is built, and it carries a stake error only when betting is disallowed
 * by a stake violation.
 */
package com.meldalor.superexpress.impl.fon.domain.usecase.providers

import com.solrerix.core.common.ext.combineLatest
import com.solrerix.domain.bonuses.model.FreeBetKind
import com.meldalor.betting.api.domain.data.BetInputError
import com.meldalor.betting.api.domain.data.BetInputSource
import com.meldalor.betting.api.domain.data.BetInputState
import com.meldalor.betting.api.domain.data.BetPlaceStatus
import com.meldalor.betting.api.domain.data.StakeData
import com.meldalor.betting.api.domain.data.StakeLimits
import com.meldalor.core.currency.api.domain.ICurrency
import com.meldalor.core.profile.api.domain.IProfileController
import com.meldalor.superexpress.impl.fon.domain.models.SuperexpressBettingDisallowedState
import com.meldalor.tax.api.domain.data.BetTaxInfoState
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
     * combineLatest waits until all six sources have emitted at least once, then emits a tuple of
     * the latest values whenever any source changes; a source that never emits keeps this stream
     * silent.
     */
    override val rxInputState: Observable<BetInputState> = Observables.combineLatest(
        rxStakeData,
        rxLimits,
        rxBettingDisallowedState,
        rxBetPlaceStatus,
        profileWatcher.rxFracSize,
        profileWatcher.rxCurrency,
    ).let {
        // The first combination is taken on its own so the initial state reaches subscribers
        // without waiting for a throttle window.
        val firstEvent = it.take(1L)
        // Later combinations are throttled so that within each 100 ms window only the last value
        // is emitted, at the window's end; for example, three updates arriving inside one window
        // produce a single emission carrying the third.
        val nextEvents = it.skip(1L).throttleLast(BET_INPUT_STATE_UPDATE_INTERVAL_MS, TimeUnit.MILLISECONDS)
        // merge interleaves the unthrottled first value with the throttled remainder in time
        // order, and skip(1) drops the first value from the second branch, so it is never emitted
        // twice.
        Observable.merge(firstEvent, nextEvents)
    }
        .map { (stakeData, limits, bettingDisallowedState, betPlaceStatus, fracSize, currency) ->
            createBetInputState(
                stakeData = stakeData,
                limits = limits.toNullable(),
                bettingDisallowedState = bettingDisallowedState.toNullable(),
                betPlaceStatus = betPlaceStatus.toNullable(),
                fracSize = fracSize,
                currency = currency,
            )
        }

    /**
     * betPlaceStatus is tested first, so any status this when recognizes wins over stake data and
     * the disallowed state, and an in-progress or finished bet hides input errors. Only a null or
     * unmatched status reaches the else branch that builds an Input.
     */
    private fun createBetInputState(
        stakeData: StakeData,
        limits: StakeLimits?,
        bettingDisallowedState: SuperexpressBettingDisallowedState?,
        betPlaceStatus: BetPlaceStatus?,
        fracSize: Int,
        currency: ICurrency,
    ): BetInputState = when {
        // All five begin and delay statuses collapse into one in-progress state with
        // betDelayMillis left null, so no delay duration is passed on from these statuses.
        betPlaceStatus is BetPlaceStatus.Begin ||
            betPlaceStatus is BetPlaceStatus.RegIdReceived ||
            betPlaceStatus is BetPlaceStatus.DelayBegin ||
            betPlaceStatus is BetPlaceStatus.DelayInProgress ||
            betPlaceStatus is BetPlaceStatus.DelayEnd ->
            BetInputState.BetProcess.BetInProgress(
                betDelayMillis = null,
            )

        // isFastBet is always false for the success state built here.
        betPlaceStatus is BetPlaceStatus.Success -> {
            BetInputState.BetProcess.BetSuccess(
                isFastBet = false,
            )
        }

        // Error forwards both error payloads, whereas Failure below has no coupon error and passes
        // null.
        betPlaceStatus is BetPlaceStatus.Error -> {
            BetInputState.BetProcess.BetError(
                errorData = betPlaceStatus.errorData,
                couponErrorData = betPlaceStatus.couponErrorData,
            )
        }

        betPlaceStatus is BetPlaceStatus.Failure -> {
            BetInputState.BetProcess.BetError(
                errorData = betPlaceStatus.errorData,
                couponErrorData = null,
            )
        }

        // The rejected stake is read from originalCoupon while the bounds are read from coupon, so
        // both coupons of the status are used.
        betPlaceStatus is BetPlaceStatus.StakeOutOfLimits -> {
            BetInputState.BetProcess.StakeOutOfLimits(
                stake = betPlaceStatus.originalCoupon.stake,
                minStake = betPlaceStatus.coupon.amountMin,
                maxStake = betPlaceStatus.coupon.amountMax,
            )
        }

        // TimeoutViolation and ResultUnknown map to object states that carry no data.
        betPlaceStatus is BetPlaceStatus.TimeoutViolation -> BetInputState.BetProcess.TimeoutViolation

        betPlaceStatus is BetPlaceStatus.InsufficientFunds -> {
            BetInputState.BetProcess.InsufficientFunds(
                errorData = betPlaceStatus.errorData,
            )
        }

        betPlaceStatus is BetPlaceStatus.ResultUnknown -> BetInputState.BetProcess.ResultUnknown

        else -> {
            // Both Input branches take the stake and its source from stakeData, leave
            // potentialWinAmount null and use NoTaxInfo.
            val stake = stakeData.stake

            when {
                // A StakeViolation gets its mapped error; any other disallowed state, or null,
                // falls through to an Input with no error.
                bettingDisallowedState is SuperexpressBettingDisallowedState.StakeViolation -> {
                    // limits is cast with as?, so any limits value that is not Permissive,
                    // including null, becomes null in both Input branches.
                    BetInputState.Input(
                        fracSize = fracSize,
                        currency = currency,
                        stake = stake,
                        potentialWinAmount = null,
                        betInputSource = stakeData.source,
                        limits = limits as? StakeLimits.Permissive,
                        error = mapStakeViolationToInputError(bettingDisallowedState),
                        taxInfoState = BetTaxInfoState.NoTaxInfo,
                    )
                }

                else -> {
                    BetInputState.Input(
                        fracSize = fracSize,
                        currency = currency,
                        stake = stake,
                        potentialWinAmount = null,
                        betInputSource = stakeData.source,
                        limits = limits as? StakeLimits.Permissive,
                        error = null,
                        taxInfoState = BetTaxInfoState.NoTaxInfo,
                    )
                }
            }
        }
    }

    /**
     * Maps each StakeViolation subtype to the matching BetInputError. isDelayed is true only when
     * the violating source is a manual monetary input; for example, a Bonus source over the max
     * limit yields OverMaxLimit with isDelayed false. BonusRestriction carries only the
     * description and has no isDelayed.
     */
    private fun mapStakeViolationToInputError(
        bettingDisallowedState: SuperexpressBettingDisallowedState.StakeViolation?,
    ): BetInputError? = when (bettingDisallowedState) {
        is SuperexpressBettingDisallowedState.StakeViolation.InsufficientFunds ->
            BetInputError.InsufficientFunds(
                isDelayed = bettingDisallowedState.source is BetInputSource.Monetary.Manual,
                isRiskFreeBet = bettingDisallowedState.source.let {
                    // isRiskFreeBet is true only for a bonus source whose free bet kind is
                    // RISKFREE_BET.
                    it is BetInputSource.Bonus && it.payload.type == FreeBetKind.RISKFREE_BET
                },
            )

        is SuperexpressBettingDisallowedState.StakeViolation.UnderMinLimit ->
            BetInputError.UnderMinLimit(
                minLimit = bettingDisallowedState.minLimit,
                isDelayed = bettingDisallowedState.source is BetInputSource.Monetary.Manual,
            )

        is SuperexpressBettingDisallowedState.StakeViolation.OverMaxLimit ->
            BetInputError.OverMaxLimit(
                maxLimit = bettingDisallowedState.maxLimit,
                isDelayed = bettingDisallowedState.source is BetInputSource.Monetary.Manual,
            )

        is SuperexpressBettingDisallowedState.StakeViolation.BonusRestriction ->
            BetInputError.BonusRestriction(
                restriction = bettingDisallowedState.description,
            )

        // The parameter type is nullable, so null maps to null; the only caller shown passes a
        // smart-cast non-null value.
        null -> null
    }

    private companion object {
        /**
         * Throttle window length, in milliseconds, applied to every combined update after the
         * first.
         */
        const val BET_INPUT_STATE_UPDATE_INTERVAL_MS = 100L
    }
}
