/*
 * Builds the bet input widget state as an Rx stream from seven inputs: stake data, stake limits,
 * coupon, bet placement status, betting disallowed state, fraction size and currency. The latest
 * values of all seven are combined, the first tuple is passed on at once and later ones are
 * throttled, and each tuple is turned into a BetInputState by createBetInputState. That method
 * resolves state by priority: a placement status it handles wins first, then a disallowed state,
 * and otherwise a plain input state with no error. The potential win is computed from the coupon
 * coefficients and the current stake.
 */
package com.meldalor.betting2.domain.usecase.internal.provider.regular.widgetstate

import com.meldalor.betting.domain.controller.BetPlaceStatus
import com.meldalor.betting2.domain.data.BetInputError
import com.meldalor.betting2.domain.data.BetInputSource
import com.meldalor.betting2.domain.data.BetInputState
import com.meldalor.betting2.domain.data.BettingDisallowedState
import com.meldalor.betting2.domain.data.StakeData
import com.meldalor.betting2.domain.data.StakeLimits
import com.meldalor.core.currency.ICurrency
import com.meldalor.core.util.bet.BetPotentialWinUtil
import com.meldalor.core.util.extensions.combineLatest
import com.meldalor.data.controller.contract.IProfileController
import com.meldalor.sdk.bet.model.Coupon
import com.gojuno.koptional.Optional
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import java.util.concurrent.TimeUnit

class BetInputStateProvider(
    rxStakeData: Observable<StakeData>,
    rxLimits: Observable<Optional<StakeLimits>>,
    rxCoupon: Observable<Coupon>,
    rxBettingDisallowedState: Observable<Optional<BettingDisallowedState>>,
    rxBetPlaceStatus: Observable<Optional<BetPlaceStatus>>,
    profileWatcher: IProfileController.Watcher
) : IBetInputStateProvider {

    /**
     * Assigned in init, so it is ready as soon as the provider is constructed.
     */
    override val rxInputState: Observable<BetInputState>

    init {
        // combineLatest emits nothing until every one of the seven sources has emitted at least
        // once; after that, any change in one source emits a tuple of the latest values from all
        // of them.
        val original = Observables
            .combineLatest(
                rxStakeData,
                rxLimits,
                rxCoupon,
                rxBetPlaceStatus,
                rxBettingDisallowedState,
                profileWatcher.rxFracSize,
                profileWatcher.rxCurrency
            )

        // the first emission passes at once, the later ones are throttled
        val allowFirst = original.take(1)
        // throttleLast keeps only the newest tuple in each 100 ms window, so three stake edits
        // within 80 ms produce one state, built from the last edit.
        val throttledRest = original
            .skip(1)
            .throttleLast(100, TimeUnit.MILLISECONDS)

        // The destructuring order must match the source order in combineLatest above. The
        // Optionals are unwrapped to nullable values before the state is built.
        rxInputState = Observable.merge(allowFirst, throttledRest)
            .map { (
                stakeData,
                limitsOpt,
                coupon, betPlaceStatusOpt,
                bettingDisallowedStateOpt,
                fracSize,
                currency
            ) ->
                createBetInputState(
                    stakeData = stakeData,
                    limits = limitsOpt.toNullable(),
                    betPlaceStatus = betPlaceStatusOpt.toNullable(),
                    bettingDisallowedState = bettingDisallowedStateOpt.toNullable(),
                    coupon = coupon,
                    fracSize = fracSize,
                    currency = currency
                )
            }
    }

    /**
     * Only the first matching rule is returned. Placement statuses that are not listed, such as
     * CouponChange, fall through so that the disallowed state decides the result.
     */
    private fun createBetInputState(
        stakeData: StakeData,
        limits: StakeLimits?,
        betPlaceStatus: BetPlaceStatus?,
        bettingDisallowedState: BettingDisallowedState?,
        coupon: Coupon,
        fracSize: Int,
        currency: ICurrency
    ): BetInputState {
        if (betPlaceStatus != null) {
            when (betPlaceStatus) {
                is BetPlaceStatus.Begin,
                is BetPlaceStatus.RegIdReceived,
                is BetPlaceStatus.DelayBegin,
                is BetPlaceStatus.DelayInProgress,
                is BetPlaceStatus.DelayEnd -> {
                    // Every phase from the start of placement through the end of the delay is
                    // shown as the same in-progress state.
                    return BetInputState.BetProcess.BetInProgress
                }
                is BetPlaceStatus.Success -> {
                    // Error and Failure both map to BetError and carry their errorData, while the
                    // other terminal outcomes map to their own fixed states.
                    return BetInputState.BetProcess.BetSuccess
                }
                is BetPlaceStatus.Error ->
                    return BetInputState.BetProcess.BetError(betPlaceStatus.errorData)

                is BetPlaceStatus.Failure ->
                    return BetInputState.BetProcess.BetError(betPlaceStatus.errorData)

                is BetPlaceStatus.StakeOutOfLimits ->
                    return BetInputState.BetProcess.StakeOutOfLimits

                is BetPlaceStatus.TimeoutViolation ->
                    return BetInputState.BetProcess.TimeoutViolation

                is BetPlaceStatus.ResultUnknown ->
                    return BetInputState.BetProcess.ResultUnknown
                else -> {}
            }
        }

        // This is computed before the disallowed check because the stake violation branch also
        // shows the potential win. A null stake is passed on as a null sum. A bonus bet type is
        // supplied only when the stake source is a Bonus.
        val expectedPay1 = BetPotentialWinUtil.getPotentialWin(
            coefficients = coupon.items.map { it.value },
            sum = stakeData.stake?.toDouble(),
            system = coupon.system,
            bonusBetType = (stakeData.source as? BetInputSource.Bonus)?.payload?.type
        )

        // A stake violation keeps the user on the input state with an attached error, while coupon
        // violations replace input with a disallowed state.
        if (bettingDisallowedState != null) {
            when (bettingDisallowedState) {
                is BettingDisallowedState.StakeViolation -> {
                    return BetInputState.Input(
                        fracSize = fracSize,
                        currency = currency,
                        stake = stakeData.stake,
                        potentialWinAmount = expectedPay1,
                        betInputSource = stakeData.source,
                        limits = limits,
                        error = mapStakeViolationToInputError(bettingDisallowedState)
                    )
                }
                is BettingDisallowedState.CouponStateViolation -> {
                    // asBetAttemptResult is true only when the status that fell through above is
                    // CouponChange, which marks the violation as the outcome of a placement
                    // attempt.
                    return BetInputState.BettingDisallowed.CouponStateViolation(
                        violation = bettingDisallowedState,
                        asBetAttemptResult = betPlaceStatus is BetPlaceStatus.CouponChange
                    )
                }
                is BettingDisallowedState.CouponItemsCountViolation -> {
                    return BetInputState.BettingDisallowed.CouponCountViolation(
                        violation = bettingDisallowedState,
                        asBetAttemptResult = betPlaceStatus is BetPlaceStatus.CouponChange
                    )
                }
                else -> {}
            }
        }
        // This is reached when there is no placement status or only an unlisted one, and there is
        // no disallowed state or only an unlisted subtype.
        return BetInputState.Input(
            fracSize = fracSize,
            currency = currency,
            stake = stakeData.stake,
            potentialWinAmount = expectedPay1,
            betInputSource = stakeData.source,
            limits = limits,
            error = null
        )
    }

    /**
     * isDelayed and the InsufficientFunds flag are true only for manually entered monetary
     * stakes; a bonus restriction carries only its text.
     */
    private fun mapStakeViolationToInputError(
        bettingDisallowedState: BettingDisallowedState.StakeViolation?
    ) = when (bettingDisallowedState) {
        is BettingDisallowedState.StakeViolation.InsufficientFunds ->
            BetInputError.InsufficientFunds(bettingDisallowedState.source is BetInputSource.Monetary.Manual)
        is BettingDisallowedState.StakeViolation.UnderMinLimit ->
            BetInputError.UnderMinLimit(
                minLimit = bettingDisallowedState.minLimit,
                isDelayed = bettingDisallowedState.source is BetInputSource.Monetary.Manual
            )
        is BettingDisallowedState.StakeViolation.OverMaxLimit ->
            BetInputError.OverMaxLimit(
                maxLimit = bettingDisallowedState.maxLimit,
                isDelayed = bettingDisallowedState.source is BetInputSource.Monetary.Manual
            )
        is BettingDisallowedState.StakeViolation.BonusRestriction ->
            BetInputError.BonusRestriction(
                description = bettingDisallowedState.description
            )
        null -> null
    }
}
