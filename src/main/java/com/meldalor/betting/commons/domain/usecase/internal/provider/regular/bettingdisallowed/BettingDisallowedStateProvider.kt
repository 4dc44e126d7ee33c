/*
 * Derives one state explaining why betting is blocked from ten reactive inputs: stake, bet type,
 * limits, coupon items, bet placement, restriction, rejection, and the profile's balance and
 * rounding settings. Each combined emission runs through an ordered chain of checks, and the first
 * non-null result wins. So a bet in progress hides every coupon or stake problem, and coupon
 * problems hide stake problems. The result is wrapped in an Optional, which is empty when nothing
 * blocks betting, and repeated equal states are suppressed.
 */
package com.meldalor.betting.commons.domain.usecase.internal.provider.regular.bettingdisallowed

import com.solrerix.core.common.ext.combineLatest
import com.solrerix.domain.bonuses.model.FreeBetKind
import com.meldalor.betting.api.domain.data.BetInputSource
import com.meldalor.betting.api.domain.data.BetPlaceStatus
import com.meldalor.betting.api.domain.data.BettingDisallowedState
import com.meldalor.betting.api.domain.data.StakeData
import com.meldalor.betting.api.domain.data.StakeLimits
import com.meldalor.betting.api.domain.usecase.internal.data.CouponRejection
import com.meldalor.betting.api.domain.usecase.internal.data.CouponRestriction
import com.meldalor.betting.api.domain.usecase.internal.provider.regular.bettingdisallowed.IBettingDisallowedStateProvider
import com.meldalor.core.money.api.domain.Balance
import com.meldalor.core.profile.api.domain.IProfileController
import com.meldalor.coupon.api.domain.data.BetType
import com.meldalor.coupon.api.domain.data.CouponItemBundle
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional

import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables

import java.math.BigDecimal

/**
 * isSingleBetMode is only copied into the removed-quote and blocked-quote states. It never changes
 * which check fires.
 */
internal class BettingDisallowedStateProvider(
    private val isSingleBetMode: Boolean,
    rxStakeData: Observable<StakeData>,
    rxBetType: Observable<out BetType>,
    rxLimits: Observable<Optional<StakeLimits>>,
    rxCouponItemBundles: Observable<List<CouponItemBundle>>,
    rxBetPlaceStatus: Observable<Optional<BetPlaceStatus>>,
    rxCouponRestriction: Observable<Optional<CouponRestriction>>,
    rxCouponRejection: Observable<Optional<CouponRejection>>,
    profileWatcher: IProfileController.Watcher
) : IBettingDisallowedStateProvider {

    /**
     * combineLatest emits nothing until all ten sources have produced a value, then re-evaluates
     * whenever any of them emits. distinctUntilChanged compares the wrapped states by equality, so
     * a recomputed but equal state is not emitted again.
     */
    override val rxBettingDisallowedState: Observable<Optional<BettingDisallowedState>> =
        Observables.combineLatest(
            rxStakeData,
            rxBetType,
            rxLimits,
            rxCouponItemBundles,
            rxBetPlaceStatus,
            rxCouponRestriction,
            rxCouponRejection,
            profileWatcher.rxBalance,
            profileWatcher.rxFracSize,
            profileWatcher.rxBetRoundAccuracy
        )
            .map { (stakeData, betType, limits, couponItemBundles, betPlaceStatus, couponRestriction, couponRejection,
                    balance, fracSize, betRoundAccuracy) ->
                createBettingDisallowedState(
                    stakeData,
                    betType,
                    balance,
                    limits.toNullable(),
                    fracSize,
                    betRoundAccuracy.toNullable(),
                    couponItemBundles,
                    betPlaceStatus.toNullable(),
                    couponRestriction.toNullable(),
                    couponRejection.toNullable()
                )
                    .toOptional()
            }
            .distinctUntilChanged()

    /**
     * Extracts bet disallowed state sequentially, stops and return associated instance of [BettingDisallowedState] if certain condition met
     */
    private fun createBettingDisallowedState(
        stakeData: StakeData,
        betType: BetType,
        balance: Balance,
        limits: StakeLimits?,
        fracSize: Int,
        betRoundAccuracy: Double?,
        couponItemBundles: List<CouponItemBundle>,
        betPlaceStatus: BetPlaceStatus?,
        couponRestriction: CouponRestriction?,
        couponRejection: CouponRejection?
    ): BettingDisallowedState? =
        extractBetInProgress(betPlaceStatus)
            ?: extractCouponItemsCountViolation(couponItemBundles, betType)
            ?: extractCouponRestriction(couponRestriction)
            ?: extractCouponRejection(couponRejection)
            ?: extractCouponStateViolation(couponItemBundles, betType)
            ?: extractStakeViolation(stakeData, balance, limits, fracSize, betRoundAccuracy)

    /**
     * A null status means no placement is known, so it never blocks. Only a status whose
     * isTerminal is false yields BetInProgress.
     */
    private fun extractBetInProgress(betPlaceStatus: BetPlaceStatus?): BettingDisallowedState.BetInProgress? =
        betPlaceStatus?.takeIf { !it.isTerminal }?.let { BettingDisallowedState.BetInProgress }

    /**
     * Any present restriction blocks betting as it is, without looking at its contents.
     */
    private fun extractCouponRestriction(couponRestriction: CouponRestriction?):
            BettingDisallowedState.CouponRestricted? = couponRestriction?.let(BettingDisallowedState::CouponRestricted)

    /**
     * This runs after the restriction check, so a coupon that has both reports only the
     * restriction.
     */
    private fun extractCouponRejection(couponRejection: CouponRejection?):
            BettingDisallowedState.CouponRejected? = couponRejection?.let(BettingDisallowedState::CouponRejected)

    /**
     * Bet types other than Express and System never produce a count violation. For Express, the
     * result of its own check is final. Every other type falls through to the System check.
     */
    private fun extractCouponItemsCountViolation(
        couponItemBundles: List<CouponItemBundle>,
        betType: BetType
    ): BettingDisallowedState.CouponItemsCountViolation? =
        if (betType is BetType.Express) {
            when {
                // For example, an Express coupon with one item gives InsufficientCouponItems
                // carrying 2 as the required count.
                couponItemBundles.size < 2 ->
                    BettingDisallowedState.CouponItemsCountViolation.InsufficientCouponItems(
                        BettingDisallowedState.CouponItemsCountViolation.BetType.EXPRESS,
                        2
                    )
                // Exactly 30 items passes; 31 gives ExcessiveCouponItems carrying 30.
                couponItemBundles.size > 30 ->
                    BettingDisallowedState.CouponItemsCountViolation.ExcessiveCouponItems(
                        BettingDisallowedState.CouponItemsCountViolation.BetType.EXPRESS,
                        30
                    )
                else -> null
            }
        } else null
            ?: if (betType is BetType.System) {
                when {
                    // System accepts 3 to 16 items inclusive. Two items report
                    // InsufficientCouponItems with 3, and 17 items report ExcessiveCouponItems
                    // with 16.
                    couponItemBundles.size < 3 ->
                        BettingDisallowedState.CouponItemsCountViolation.InsufficientCouponItems(
                            BettingDisallowedState.CouponItemsCountViolation.BetType.SYSTEM,
                            3
                        )
                    couponItemBundles.size > 16 ->
                        BettingDisallowedState.CouponItemsCountViolation.ExcessiveCouponItems(
                            BettingDisallowedState.CouponItemsCountViolation.BetType.SYSTEM,
                            16
                        )
                    else -> null
                }
            } else null

    /**
     * Checks run in a fixed order: finished or removed quotes, then blocked ones, then changes
     * needing manual acceptance. A later check runs only when every earlier count is zero. Each
     * plural flag is true when its count exceeds one.
     */
    private fun extractCouponStateViolation(
        couponItemBundles: List<CouponItemBundle>,
        betType: BetType
    ): BettingDisallowedState.CouponStateViolation? {
        // A Single bet is judged only on the item whose compositeQuoteID matches its couponItemId,
        // or on the first item when none matches. An empty coupon gives an empty list, so no
        // violation is reported.
        val relevantCouponItemBundles = when (betType) {
            is BetType.Single ->
                couponItemBundles.find { it.couponItem.compositeQuoteID == betType.couponItemId }
                    ?.let { listOf(it) } ?: listOfNotNull(couponItemBundles.firstOrNull())
            else -> couponItemBundles
        }


        val finishedCount = relevantCouponItemBundles.count { it.couponItemWhenDiffAccepted.isEventFinished }
        // An item that is both finished and removed counts in both totals, so it alone makes the
        // plural flag true (1 + 1 > 1).
        val removedCount = relevantCouponItemBundles.count { it.couponItemWhenDiffAccepted.isQuoteRemoved }

        return when {
            // Finished events and removed quotes are both reported as removed quotes
            finishedCount > 0 || removedCount > 0 ->
                BettingDisallowedState.CouponStateViolation.HasRemovedQuotes(
                    isSingleBetMode,
                    finishedCount + removedCount > 1
                )
            else -> {
                // Event or quote blocked, counted over the relevant coupon items
                val blockedCount = relevantCouponItemBundles
                    .count {
                        // Blocked state is read from couponItemWhenDiffAccepted and counted over
                        // the relevant coupon items only.
                        val couponItem = it.couponItemWhenDiffAccepted
                        couponItem.isEventBlocked || couponItem.isQuoteBlocked
                    }
                when {
                    blockedCount > 0 -> {
                        BettingDisallowedState.CouponStateViolation.HasBlockedQuotes(isSingleBetMode, blockedCount > 1)
                    }
                    else -> {
                        // Changes that have to be accepted manually
                        val manualConfirmationCount = relevantCouponItemBundles.count { it.diff.shouldBeAcceptedManually }
                        when {
                            // For example, two items needing manual acceptance give
                            // HasChangesToBeAcceptedManually(true), and one gives false.
                            manualConfirmationCount > 0 ->
                                BettingDisallowedState.CouponStateViolation.HasChangesToBeAcceptedManually(manualConfirmationCount > 1)
                            else -> null
                        }
                    }
                }
            }
        }
    }

    /**
     * This runs only after every coupon-level check has passed. A null stake skips the min, max,
     * multiple and funds checks, but not the bonus and prohibitive-limit checks.
     */
    private fun extractStakeViolation(
        stakeData: StakeData,
        balance: Balance,
        limits: StakeLimits?,
        fracSize: Int,
        betRoundAccuracy: Double?
    ): BettingDisallowedState.StakeViolation? {
        val stake = stakeData.stake
        // isRiskFree is true only for a Bonus source whose payload type is RISKFREE_BET.
        // moneySpecificBonus is null for any non-bonus source.
        val (moneySpecificBonus, isMonetary, isRiskFree) = stakeData.source.run {
            Triple(
                this as? BetInputSource.Bonus,
                this is BetInputSource.Monetary,
                this is BetInputSource.Bonus && payload.type == FreeBetKind.RISKFREE_BET
            )
        }
        // Only bonus sources carry a restriction. For any other source this is null and the first
        // branch is skipped.
        val bonusRestriction = moneySpecificBonus?.payload?.restriction

        // An unavailable balance leaves totalSport null, and the funds check then treats it as
        // zero.
        val totalSport = when (balance) {
            is Balance.Unavailable -> null
            is Balance.Available -> balance.totalSport
        }

        // Branches are tried top to bottom. The last one reports InsufficientFunds for monetary or
        // risk-free sources whose stake exceeds totalSport. With no balance available, that means
        // any positive stake.
        return when {
            // An unaccepted restriction blocks betting even without a stake. Its action string
            // decides between BonusRestriction and BonusError.
            bonusRestriction != null && !bonusRestriction.isAccepted ->
                if (bonusRestriction.action == "ActionIdentification") {
                    BettingDisallowedState.StakeViolation.BonusRestriction(bonusRestriction)
                } else {
                    BettingDisallowedState.StakeViolation.BonusError(bonusRestriction)
                }
            // Prohibitive limits block betting whatever the stake is.
            limits is StakeLimits.Prohibitive ->
                BettingDisallowedState.StakeViolation.ProhibitiveLimits(limits)
            // Min and max apply only to Permissive limits that have that bound set, and the
            // comparisons are strict. For example, with min 10, a stake of 5 gives
            // UnderMinLimit(10), while a stake of exactly 10 passes.
            stake != null && limits is StakeLimits.Permissive && limits.min != null && stake < limits.min ->
                BettingDisallowedState.StakeViolation.UnderMinLimit(limits.min!!, stakeData.source)
            stake != null && limits is StakeLimits.Permissive && limits.max != null && stake > limits.max ->
                BettingDisallowedState.StakeViolation.OverMaxLimit(limits.max!!, stakeData.source)
            // This check runs only when the profile supplies a rounding accuracy. The accuracy
            // goes through its string form, so 0.1 is reported as 0.1 rather than as the exact
            // binary value of the double.
            betRoundAccuracy != null && stake != null && !stake.isMultipleOf(betRoundAccuracy, fracSize) ->
                BettingDisallowedState.StakeViolation.NotAMultipleOf(
                    betRoundAccuracy.toString().toBigDecimal(),
                    stakeData.source
                )
            (isMonetary || isRiskFree) && stake != null && stake > (totalSport?.value ?: BigDecimal.ZERO) ->
                BettingDisallowedState.StakeViolation.InsufficientFunds(stakeData.source)
            else -> null
        }
    }

    /**
     * Scales both numbers by 10^fracSize into whole units and tests the remainder. For example,
     * with fracSize 2 and accuracy 0.5, a stake of 12.50 gives 1250 % 50 = 0, a multiple. A stake
     * of 12.30 gives 1230 % 50 = 30, not a multiple.
     */
    private fun BigDecimal.isMultipleOf(decimal: Double, fracSize: Int): Boolean {
        val decimalMultiplier = BigDecimal.valueOf(10).pow(fracSize)
        return (this.multiply(decimalMultiplier).toInt() %
                decimal.toString().toBigDecimal().multiply(decimalMultiplier).toInt() == 0)
    }
}
