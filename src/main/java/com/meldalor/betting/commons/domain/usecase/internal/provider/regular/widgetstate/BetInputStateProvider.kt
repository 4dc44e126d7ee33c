/*
 * Turns a dozen coupon, stake, limit, profile and tax streams into one stream of bet-input widget
 * states. All sources are combined with combineLatest. The first snapshot passes straight through,
 * and later ones are throttled to the last value in each 100 ms window. Each snapshot's Optionals
 * are unwrapped and handed to createBetInputState, which checks inputs in a fixed priority: bet
 * placement status, then a betting-disallowed state, then a coupon update error, and only then
 * builds a plain input state. No mutable state is kept, so every emission depends only on its own
 * snapshot.
 */
package com.meldalor.betting.commons.domain.usecase.internal.provider.regular.widgetstate

import com.solrerix.core.common.ext.combineLatest
import com.solrerix.domain.bonuses.model.FreeBetKind
import com.meldalor.betting.api.domain.data.AugmentedBetType
import com.meldalor.betting.api.domain.data.BetInputError
import com.meldalor.betting.api.domain.data.BetInputSource
import com.meldalor.betting.api.domain.data.BetInputState
import com.meldalor.betting.api.domain.data.BetPlaceStatus
import com.meldalor.betting.api.domain.data.BettingDisallowedState
import com.meldalor.betting.api.domain.data.StakeData
import com.meldalor.betting.api.domain.data.StakeLimits
import com.meldalor.betting.api.domain.usecase.internal.provider.regular.widgetstate.IBetInputStateProvider
import com.meldalor.betting.api.network.data.Coupon
import com.meldalor.core.currency.api.domain.ICurrency
import com.meldalor.core.profile.api.domain.IProfileController
import com.meldalor.core.quotes.api.domain.BetPotentialWinUtil
import com.meldalor.core.quotes.api.domain.BetSettings
import com.meldalor.coupon.api.domain.data.BetType
import com.meldalor.coupon.api.domain.data.CouponItemBundle
import com.meldalor.coupon.api.domain.data.CouponUpdateError
import com.meldalor.coupon.api.domain.data.TaxesItem
import com.meldalor.tax.api.domain.data.BetTaxInfoState
import com.meldalor.tax.api.domain.provider.ITaxInfoProvider
import com.gojuno.koptional.Optional

import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables

import java.math.BigDecimal
import java.util.concurrent.TimeUnit

/**
 * The stream parameters are read only while rxInputState is built. isBoundToFastBet and
 * taxInfoProvider are used again on every emission.
 */
internal class BetInputStateProvider(
    rxStakeData: Observable<StakeData>,
    rxLimits: Observable<Optional<StakeLimits>>,
    rxCouponItemBundles: Observable<List<CouponItemBundle>>,
    rxCoupon: Observable<Coupon>,
    rxBettingDisallowedState: Observable<Optional<BettingDisallowedState>>,
    rxBetPlaceStatus: Observable<Optional<BetPlaceStatus>>,
    rxCouponUpdateError: Observable<Optional<CouponUpdateError>>,
    rxBetSettings: Observable<Optional<BetSettings>>,
    rxBetType: Observable<AugmentedBetType>,
    profileWatcher: IProfileController.Watcher,
    private val isBoundToFastBet: Boolean,
    private val taxInfoProvider: ITaxInfoProvider,
    rxTaxes: Observable<Optional<TaxesItem>>
) : IBetInputStateProvider {

    /**
     * combineLatest emits nothing until every one of the twelve sources has emitted once. take(1)
     * lets that first snapshot out at once. skip(1).throttleLast then emits only the newest later
     * snapshot at the end of each SKIP_MS window, so five changes inside 100 ms yield a single
     * state. merge subscribes to combined twice, so each source receives two subscriptions unless
     * it is shared upstream.
     */
    override val rxInputState: Observable<BetInputState> =
        Observables.combineLatest(
            rxStakeData,
            rxLimits,
            rxCouponItemBundles,
            rxCoupon,
            rxBetPlaceStatus,
            rxBettingDisallowedState,
            rxCouponUpdateError,
            rxBetSettings,
            rxBetType,
            profileWatcher.rxFracSize,
            profileWatcher.rxCurrency,
            rxTaxes
        ).let { combined ->
            Observable.merge(
                combined.take(1),
                combined
                    .skip(1)
                    .throttleLast(SKIP_MS, TimeUnit.MILLISECONDS)
            )
        }.map { (
            stakeData,
            rxLimits,
            couponItemWhenDiffAccepted,
            coupon,
            betPlaceState,
            disallowedState,
            couponUpdateError,
            betSettings,
            betType, fracSize, currency, taxes
        ) ->
            createBetInputState(
                stakeData = stakeData,
                limits = rxLimits.toNullable(),
                betPlaceStatus = betPlaceState.toNullable(),
                bettingDisallowedState = disallowedState.toNullable(),
                betSettings = betSettings.toNullable(),
                couponItemBundles = couponItemWhenDiffAccepted,
                coupon = coupon,
                couponUpdateError = couponUpdateError.toNullable(),
                betType = betType.type,
                fracSize = fracSize,
                currency = currency,
                taxes = taxes.toNullable()
            )
        }

    /**
     * Returns at the first matching branch, so the order of the checks below decides which state
     * wins when several inputs are set at once.
     */
    private fun createBetInputState(
        stakeData: StakeData,
        limits: StakeLimits?,
        betPlaceStatus: BetPlaceStatus?,
        bettingDisallowedState: BettingDisallowedState?,
        betSettings: BetSettings?,
        couponItemBundles: List<CouponItemBundle>,
        coupon: Coupon,
        couponUpdateError: CouponUpdateError?,
        betType: BetType?,
        fracSize: Int,
        currency: ICurrency,
        taxes: TaxesItem?
    ): BetInputState {
        // A placement status overrides everything else. Begin, RegIdReceived, DelayEnd and
        // ErrorDelay show progress without a countdown, DelayBegin carries the full delay, and
        // DelayInProgress carries the time still remaining. Statuses that reach the empty else
        // branch, such as CouponChange, fall through to the checks below. CouponChange is read
        // again there to set asBetAttemptResult.
        if (betPlaceStatus != null) {
            // For StakeOutOfLimits, the stake comes from the coupon the user sent
            // (originalCoupon), while the min and max bounds come from the coupon in the response.
            when (betPlaceStatus) {
                is BetPlaceStatus.Begin,
                is BetPlaceStatus.RegIdReceived,
                is BetPlaceStatus.DelayEnd,
                is BetPlaceStatus.ErrorDelay ->
                    return BetInputState.BetProcess.BetInProgress(betDelayMillis = null)

                is BetPlaceStatus.DelayBegin ->
                    return BetInputState.BetProcess.BetInProgress(betDelayMillis = betPlaceStatus.delay)

                is BetPlaceStatus.DelayInProgress ->
                    return BetInputState.BetProcess.BetInProgress(betDelayMillis = betPlaceStatus.delayRemaining)

                is BetPlaceStatus.Success ->
                    return BetInputState.BetProcess.BetSuccess(isBoundToFastBet)

                is BetPlaceStatus.Error ->
                    return BetInputState.BetProcess.BetError(
                        errorData = betPlaceStatus.errorData,
                        couponErrorData = betPlaceStatus.couponErrorData
                    )

                is BetPlaceStatus.Failure ->
                    return BetInputState.BetProcess.BetError(
                        errorData = betPlaceStatus.errorData,
                        couponErrorData = null
                    )

                is BetPlaceStatus.StakeOutOfLimits ->
                    return BetInputState.BetProcess.StakeOutOfLimits(
                        stake = betPlaceStatus.originalCoupon.stake,
                        minStake = betPlaceStatus.coupon.amountMin,
                        maxStake = betPlaceStatus.coupon.amountMax
                    )

                is BetPlaceStatus.TimeoutViolation ->
                    return BetInputState.BetProcess.TimeoutViolation

                is BetPlaceStatus.InsufficientFunds ->
                    return BetInputState.BetProcess.InsufficientFunds(betPlaceStatus.errorData)

                is BetPlaceStatus.ResultUnknown ->
                    return BetInputState.BetProcess.ResultUnknown

                else -> {
                }
            }
        }

        val stake = stakeData.stake
        // Non-null only when the source is a Bonus whose payload has a type. Monetary sources give
        // null, which the potential-win and tax calculations receive as "no bonus".
        val freeBetType = (stakeData.source as? BetInputSource.Bonus)?.payload?.type
        // Null when there is no taxes item or it has no coefficient. The coefficient is converted
        // to BigDecimal for the win calculation.
        val tax = taxes?.coefficient?.let { BigDecimal(it) }
        // Computed once and reused. The unhidden value always goes to tax info, even for systems
        // where the field hides it.
        val potentialWin = BetPotentialWinUtil.getPotentialWinForCoupon(tax, stake, bonusBetType = freeBetType)
        // для систем выигрыш в поле ввода не показывается
        val displayedPotentialWin =
            if (betType is BetType.System) {
                null
            } else {
                potentialWin
            }

        // StakeViolation and CouponRejected keep the input editable, with stake, win and tax info
        // plus an attached error. The other disallowed kinds replace the input entirely. For
        // CouponStateViolation and CouponItemsCountViolation, asBetAttemptResult is true only when
        // the placement status is CouponChange, which reaches this point because the first when
        // ignores it.
        if (bettingDisallowedState != null) {
            when (bettingDisallowedState) {
                is BettingDisallowedState.StakeViolation ->
                    return BetInputState.Input(
                        fracSize = fracSize,
                        currency = currency,
                        stake = stake,
                        potentialWinAmount = displayedPotentialWin,
                        betInputSource = stakeData.source,
                        limits = limits as? StakeLimits.Permissive,
                        error = mapStakeViolationToInputError(bettingDisallowedState),
                        taxInfoState = taxInfoProvider.getTaxInfoState(
                            stake = stake,
                            freeBetKind = freeBetType,
                            maxRefundedNetProfit = taxes?.maxRefundedNetProfit,
                            potentialWin = potentialWin,
                        )
                    )
                is BettingDisallowedState.CouponRejected ->
                    return BetInputState.Input(
                        fracSize = fracSize,
                        currency = currency,
                        stake = stake,
                        potentialWinAmount = displayedPotentialWin,
                        betInputSource = stakeData.source,
                        limits = limits as? StakeLimits.Permissive,
                        error = BetInputError.CouponRejected(
                            rejection = bettingDisallowedState.rejection
                        ),
                        taxInfoState = taxInfoProvider.getTaxInfoState(
                            stake = stake,
                            freeBetKind = freeBetType,
                            maxRefundedNetProfit = taxes?.maxRefundedNetProfit,
                            potentialWin = potentialWin,
                        )
                    )
                is BettingDisallowedState.CouponStateViolation ->
                    return BetInputState.BettingDisallowed.CouponStateViolation(
                        violation = bettingDisallowedState,
                        asBetAttemptResult =
                        betPlaceStatus is BetPlaceStatus.CouponChange
                    )
                is BettingDisallowedState.CouponItemsCountViolation ->
                    return BetInputState.BettingDisallowed.CouponCountViolation(
                        violation = bettingDisallowedState,
                        asBetAttemptResult =
                        betPlaceStatus is BetPlaceStatus.CouponChange
                    )
                is BettingDisallowedState.CouponRestricted ->
                    return BetInputState.BettingDisallowed.CouponRestricted(
                        restriction = bettingDisallowedState.restriction
                    )
                is BettingDisallowedState.BetInProgress ->
                    return BetInputState.BetProcess.BetInProgress(betDelayMillis = null)
            }
        }

        // A coupon update error blocks betting only if at least one bundle's accepted item is
        // incomplete. With an empty list or all items complete, the error is ignored and a normal
        // input state follows.
        if (couponUpdateError != null && couponItemBundles.any { it.couponItemWhenDiffAccepted.isIncomplete }) {
            return BetInputState.BettingDisallowed.CouponUpdateError(couponUpdateError.errorData)
        }
        // для систем с фрибетом или риск-фри ставкой поле ввода сбрасывается
        return if (betType is BetType.System && (freeBetType == FreeBetKind.FREE_BET || freeBetType == FreeBetKind.RISKFREE_BET)) {
            // The stake and win are cleared, and the source is reset to a Manual source flagged as
            // restored. mapStakeViolationToInputError treats such a source as not delayed, so a
            // later stake error for it shows immediately. Tax info is dropped as well.
            BetInputState.Input(
                fracSize = fracSize,
                currency = currency,
                stake = null,
                potentialWinAmount = null,
                betInputSource = BetInputSource.Monetary.Manual(isRestoredFromSavedState = true),
                limits = limits as? StakeLimits.Permissive,
                error = null,
                taxInfoState = BetTaxInfoState.NoTaxInfo
            )
        } else {
            // Default path: the current stake and source are kept, with no error.
            // displayedPotentialWin is null for systems paid with real money.
            BetInputState.Input(
                fracSize = fracSize,
                currency = currency,
                stake = stake,
                potentialWinAmount = displayedPotentialWin,
                betInputSource = stakeData.source,
                limits = limits as? StakeLimits.Permissive,
                error = null,
                taxInfoState = taxInfoProvider.getTaxInfoState(
                    stake = stake,
                    freeBetKind = freeBetType,
                    maxRefundedNetProfit = taxes?.maxRefundedNetProfit,
                    potentialWin = potentialWin,

                )
            )
        }

    }

    /**
     * Maps each stake violation subtype to the matching BetInputError. isDelayed is true only for
     * a Manual source not restored from saved state: a stake the user is typing gives true, while
     * a restored or bonus stake gives false. isRiskFreeBet is true only for a Bonus source whose
     * type is RISKFREE_BET. BonusError and BonusRestriction pass their restriction through
     * unchanged.
     */
    private fun mapStakeViolationToInputError(
        bettingDisallowedState: BettingDisallowedState.StakeViolation
    ): BetInputError =
        when (bettingDisallowedState) {
            is BettingDisallowedState.StakeViolation.ProhibitiveLimits ->
                BetInputError.ProhibitiveLimits(bettingDisallowedState.limits)
            is BettingDisallowedState.StakeViolation.InsufficientFunds ->
                BetInputError.InsufficientFunds(
                    isDelayed = bettingDisallowedState.source.let {
                        it is BetInputSource.Monetary.Manual && !it.isRestoredFromSavedState
                    },
                    isRiskFreeBet = (bettingDisallowedState.source as? BetInputSource.Bonus)?.payload?.type == FreeBetKind.RISKFREE_BET
                )
            is BettingDisallowedState.StakeViolation.UnderMinLimit ->
                BetInputError.UnderMinLimit(
                    minLimit = bettingDisallowedState.minLimit,
                    isDelayed = bettingDisallowedState.source.let {
                        it is BetInputSource.Monetary.Manual && !it.isRestoredFromSavedState
                    }
                )
            is BettingDisallowedState.StakeViolation.OverMaxLimit ->
                BetInputError.OverMaxLimit(
                    maxLimit = bettingDisallowedState.maxLimit,
                    isDelayed = bettingDisallowedState.source.let {
                        it is BetInputSource.Monetary.Manual && !it.isRestoredFromSavedState
                    }
                )
            is BettingDisallowedState.StakeViolation.NotAMultipleOf ->
                BetInputError.NotAMultipleOf(
                    factor = bettingDisallowedState.factor,
                    isDelayed = bettingDisallowedState.source.let {
                        it is BetInputSource.Monetary.Manual && !it.isRestoredFromSavedState
                    }
                )
            is BettingDisallowedState.StakeViolation.BonusError ->
                BetInputError.BonusError(
                    restriction = bettingDisallowedState.restriction
                )
            is BettingDisallowedState.StakeViolation.BonusRestriction ->
                BetInputError.BonusRestriction(
                    restriction = bettingDisallowedState.restriction
                )
        }

    private companion object {
        /**
         * Throttle window in milliseconds, applied to every combined snapshot after the first.
         */
        const val SKIP_MS: Long = 100
    }
}
