/*
 * Combines six streams (stake data, bet type, limits, coupon items, bet placement status and
 * balance) into one optional reason why betting is disallowed, recomputed whenever any of them
 * emits. Checks run in a fixed priority: a bet in progress, then the coupon item count for express
 * and system bets, then removed, blocked or manually acceptable coupon items, then bonus
 * restriction, stake limits and balance. The first check that finds a problem decides the result,
 * and an empty Optional means no check found one.
 */
package com.meldalor.betting2.domain.usecase.internal.provider.regular.bettingdisallowed

import com.meldalor.betting.domain.controller.BetPlaceStatus
import com.meldalor.betting2.domain.data.BetInputSource
import com.meldalor.betting2.domain.data.BettingDisallowedState
import com.meldalor.betting2.domain.data.BettingDisallowedState.BetInProgress
import com.meldalor.betting2.domain.data.BettingDisallowedState.CouponStateViolation.HasBlockedQuotes
import com.meldalor.betting2.domain.data.BettingDisallowedState.CouponStateViolation.HasChangesToBeAcceptedManually
import com.meldalor.betting2.domain.data.BettingDisallowedState.CouponStateViolation.HasRemovedQuotes
import com.meldalor.betting2.domain.data.BettingDisallowedState.StakeViolation.BonusRestriction
import com.meldalor.betting2.domain.data.BettingDisallowedState.StakeViolation.InsufficientFunds
import com.meldalor.betting2.domain.data.BettingDisallowedState.StakeViolation.OverMaxLimit
import com.meldalor.betting2.domain.data.BettingDisallowedState.StakeViolation.UnderMinLimit
import com.meldalor.betting2.domain.data.StakeData
import com.meldalor.betting2.domain.data.StakeLimits
import com.meldalor.core.domain.Balance
import com.meldalor.coupon.domain.data.BetType
import com.meldalor.coupon.domain.data.CouponItemBundle
import com.meldalor.data.controller.contract.IProfileController
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional

import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables

internal class BettingDisallowedStateProvider(
    private val isSingleBetMode: Boolean,
    rxStakeData: Observable<StakeData>,
    rxBetType: Observable<out BetType>,
    rxLimits: Observable<Optional<StakeLimits>>,
    rxCouponItemBundles: Observable<List<CouponItemBundle>>,
    rxBetPlaceStatus: Observable<Optional<BetPlaceStatus>>,
    profileWatcher: IProfileController.Watcher
) : IBettingDisallowedStateProvider {

    /**
     * combineLatest emits nothing until every source has emitted at least once, so one silent
     * source keeps this stream silent.
     */
    override val rxBettingDisallowedState: Observable<Optional<BettingDisallowedState>> =
        Observables.combineLatest(
            rxStakeData,
            rxBetType,
            rxLimits,
            rxCouponItemBundles,
            rxBetPlaceStatus,
            profileWatcher.rxBalance,
            ::createBettingDisallowedState
        )

    private fun createBettingDisallowedState(
        stakeData: StakeData,
        betType: BetType,
        limits: Optional<StakeLimits>,
        couponItemBundles: List<CouponItemBundle>,
        betPlaceStatus: Optional<BetPlaceStatus>,
        balance: Balance
    ): Optional<BettingDisallowedState> {
        // The elvis chain short-circuits, so later checks are skipped once one returns a state;
        // for example, a non-terminal placement status hides any stake violation.
        return (extractBetInProgress(betPlaceStatus.toNullable())
            ?: extractCouponItemsCountViolation(couponItemBundles, betType)
            ?: extractCouponStateViolation(couponItemBundles, betType)
            ?: extractStakeViolation(stakeData, limits.toNullable(), balance))
            .toOptional()
    }

    private fun extractBetInProgress(betPlaceStatus: BetPlaceStatus?): BettingDisallowedState.BetInProgress? {
        // A missing status or a terminal one means no bet is running.
        return if (betPlaceStatus != null && !betPlaceStatus.isTerminal) BetInProgress else null
    }

    private fun extractCouponItemsCountViolation(
        couponItemBundles: List<CouponItemBundle>,
        betType: BetType
    ): BettingDisallowedState.CouponItemsCountViolation? {
        // Express needs 2 to 30 items inclusive: 1 item gives InsufficientCouponItems with minimum
        // 2, and 31 gives ExcessiveCouponItems with maximum 30.
        if (betType is BetType.Express) {
            when {
                couponItemBundles.size < 2 -> {
                    return BettingDisallowedState.CouponItemsCountViolation.InsufficientCouponItems(
                        betType = BettingDisallowedState.CouponItemsCountViolation.BetType.EXPRESS,
                        minCouponItemsCount = 2
                    )
                }
                couponItemBundles.size > 30 -> {
                    return BettingDisallowedState.CouponItemsCountViolation.ExcessiveCouponItems(
                        betType = BettingDisallowedState.CouponItemsCountViolation.BetType.EXPRESS,
                        maxCouponItemsCount = 30
                    )
                }
            }
        }
        // System needs 3 to 16 items inclusive; any other bet type, such as Single, passes this
        // check.
        if (betType is BetType.System) {
            when {
                couponItemBundles.size < 3 -> {
                    return BettingDisallowedState.CouponItemsCountViolation.InsufficientCouponItems(
                        betType = BettingDisallowedState.CouponItemsCountViolation.BetType.SYSTEM,
                        minCouponItemsCount = 3
                    )
                }
                couponItemBundles.size > 16 -> {
                    return BettingDisallowedState.CouponItemsCountViolation.ExcessiveCouponItems(
                        betType = BettingDisallowedState.CouponItemsCountViolation.BetType.SYSTEM,
                        maxCouponItemsCount = 16
                    )
                }
            }
        }
        return null
    }

    private fun extractCouponStateViolation(
        couponItemBundles: List<CouponItemBundle>,
        betType: BetType
    ): BettingDisallowedState.CouponStateViolation? {
        // For a single bet only one item is inspected: the one whose compositeQuoteID matches the
        // bet's couponItemId, otherwise the first item, or none when the list is empty.
        val couponItems = if (betType is BetType.Single) {
            couponItemBundles
                .firstOrNull { it.couponItem.compositeQuoteID == betType.couponItemId }
                ?.let(::listOf)
                ?: listOfNotNull(couponItemBundles.firstOrNull())
        } else {
            couponItemBundles
        }
        // Flags are read from the item with diffs accepted; removed outranks blocked, which
        // outranks manual acceptance, so an item both removed and blocked reports
        // HasRemovedQuotes.
        val removedEventCount = couponItems.count { it.couponItemWhenDiffAccepted.isEventFinished }
        val removedKofCount = couponItems.count { it.couponItemWhenDiffAccepted.isQuoteRemoved }
        if (removedEventCount > 0 || removedKofCount > 0) {
            return HasRemovedQuotes(
                isInSingleBetMode = isSingleBetMode,
                multipleItems = removedEventCount + removedKofCount > 1
            )
        }
        val blockedCount =
            couponItems.count { it.couponItemWhenDiffAccepted.let { item -> item.isEventBlocked || item.isQuoteBlocked } }
        if (blockedCount > 0) {
            return HasBlockedQuotes(
                isInSingleBetMode = isSingleBetMode,
                multipleItems = blockedCount > 1
            )
        }
        // Unlike the checks above, this reads the diff itself rather than the diff-accepted item.
        val quotesToAcceptCount = couponItems.count { it.diff.shouldBeAcceptedManually }
        if (quotesToAcceptCount > 0) {
            return HasChangesToBeAcceptedManually(multipleItems = quotesToAcceptCount > 1)
        }
        return null
    }

    private fun extractStakeViolation(
        stakeData: StakeData,
        limits: StakeLimits?,
        balance: Balance
    ): BettingDisallowedState.StakeViolation? {
        val stake = stakeData.stake
        (stakeData.source as? BetInputSource.Bonus)?.payload?.restriction
            ?.takeIf { !it.isAccepted }
            ?.let { return BonusRestriction(it) }
        // A null stake or null limit skips that comparison; with min 10 and max 100, a stake of 5
        // gives UnderMinLimit and 150 gives OverMaxLimit.
        val lowerLimit = limits?.min
        if (stake != null && lowerLimit != null && stake < lowerLimit) {
            return UnderMinLimit(lowerLimit, stakeData.source)
        }
        val upperLimit = limits?.max
        if (stake != null && upperLimit != null && stake > upperLimit) {
            return OverMaxLimit(upperLimit, stakeData.source)
        }
        // Only monetary stakes are compared with the total balance, and a stake equal to the
        // balance passes.
        if (stakeData.source is BetInputSource.Monetary && stake != null && stake > balance.total.value) {
            return InsufficientFunds(stakeData.source)
        }
        return null
    }
}
