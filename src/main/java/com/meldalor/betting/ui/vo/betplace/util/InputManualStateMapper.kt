/*
 * Converts the bet-input states of the regular coupon flow and of the superexpress flow into one
 * shared BetInputManualStateVO hierarchy, so one manual-input view can render either flow. Each
 * public overload switches on the top-level state. It hands the BetArea and BetProcess families to
 * private overloads of the same name, which Kotlin picks through smart casts. Regular states keep
 * their own inputTheme, while every superexpress result gets BetInputTheme.Default. The object
 * keeps nothing between calls, so the calls need no particular order.
 */
package com.meldalor.betting.ui.vo.betplace.util

import com.meldalor.R
import com.meldalor.betting.ui.vo.betplace.BetInputManualStateVO
import com.meldalor.betting.ui.vo.betplace.BetInputStateVO
import com.meldalor.betting.ui.vo.betplace.BetInputTheme
import com.meldalor.betting.ui.vo.betplace.SuperexpressBetInputStateVO
import com.meldalor.core.vo.StringVO

/**
 * Builds a fresh result on each call from the given value object alone.
 */
object InputManualStateMapper {

    /**
     * Entry point for regular coupon states. The when is an expression with no else branch, so a
     * new subtype of BetInputStateVO stops compilation until it gets a branch here. For BetArea
     * and BetProcess the smart cast makes the nested call resolve to the narrower private
     * overload. Without that overload it would resolve back to this function and recurse until the
     * stack overflows. The four status cases copy mode, the composite quote ID and the theme
     * unchanged, while BetRestricted keeps only the theme.
     */
    fun mapBetInputState(state: BetInputStateVO): BetInputManualStateVO = when(state) {
        is BetInputStateVO.BetArea -> mapBetInputState(state)
        is BetInputStateVO.BetProcess -> mapBetInputState(state)
        is BetInputStateVO.UnacceptedChanges -> BetInputManualStateVO.UnacceptedChanges(
            state.mode,
            state.singleBetCouponItemCompositeQuoteID,
            state.inputTheme
        )
        is BetInputStateVO.IsBlocked -> BetInputManualStateVO.IsBlocked(
            state.mode,
            state.singleBetCouponItemCompositeQuoteID,
            state.inputTheme
        )
        is BetInputStateVO.EventFinished -> BetInputManualStateVO.EventFinished(
            state.mode,
            state.singleBetCouponItemCompositeQuoteID,
            state.inputTheme
        )
        is BetInputStateVO.QuoteRemoved -> BetInputManualStateVO.QuoteRemoved(
            state.mode,
            state.singleBetCouponItemCompositeQuoteID,
            state.inputTheme
        )
        is BetInputStateVO.BetRestricted -> BetInputManualStateVO.BetRestricted(
            state.inputTheme
        )
    }

    /**
     * Maps stake-entry states one-to-one onto the manual BetArea types. Ok and StakeIsEmpty
     * forward limits, and the two limit cases forward only the relevant minStake or maxStake.
     * BonusInapplicable forwards its restriction, and InsufficientFunds forwards just the theme.
     */
    private fun mapBetInputState(state: BetInputStateVO.BetArea): BetInputManualStateVO =
        when (state) {
            is BetInputStateVO.BetArea.Ok -> BetInputManualStateVO.BetArea.Ok(
                state.limits,
                state.inputTheme
            )
            is BetInputStateVO.BetArea.StakeIsEmpty -> BetInputManualStateVO.BetArea.StakeIsEmpty(
                state.limits,
                state.inputTheme
            )
            is BetInputStateVO.BetArea.InsufficientFunds -> BetInputManualStateVO.BetArea.InsufficientFunds(
                state.inputTheme
            )
            is BetInputStateVO.BetArea.StakeBelowMinimumLimit -> BetInputManualStateVO.BetArea.StakeBelowMinimumLimit(
                state.minStake,
                state.inputTheme
            )
            is BetInputStateVO.BetArea.StakeOverMaximumLimit -> BetInputManualStateVO.BetArea.StakeOverMaximumLimit(
                state.maxStake,
                state.inputTheme
            )
            is BetInputStateVO.BetArea.BonusInapplicable -> BetInputManualStateVO.BetArea.BonusInapplicable(
                state.restriction,
                state.inputTheme
            )
        }

    /**
     * Success is split again by its own when. A Single becomes RegularSingle with one eventId and
     * a lineType, and a NonSingle becomes RegularNonSingle with eventIds; both keep the marker.
     * HasChanges forwards changedBetsCount and Error forwards errorData, while the other cases
     * carry only the incoming theme.
     */
    private fun mapBetInputState(state: BetInputStateVO.BetProcess): BetInputManualStateVO =
        when(state) {
            is BetInputStateVO.BetProcess.InProgress -> BetInputManualStateVO.BetProcess.InProgress(
                state.inputTheme
            )
            is BetInputStateVO.BetProcess.Success -> when (state) {
                is BetInputStateVO.BetProcess.Success.Single ->
                    BetInputManualStateVO.BetProcess.Success.RegularSingle(
                        marker = state.marker,
                        eventId = state.eventId,
                        lineType = state.lineType,
                        inputTheme = state.inputTheme
                    )
                is BetInputStateVO.BetProcess.Success.NonSingle ->
                    BetInputManualStateVO.BetProcess.Success.RegularNonSingle(
                        marker = state.marker,
                        eventIds = state.eventIds,
                        inputTheme = state.inputTheme
                    )
            }
            is BetInputStateVO.BetProcess.OutOfLimits ->
                BetInputManualStateVO.BetProcess.OutOfLimits(
                    state.inputTheme
                )
            is BetInputStateVO.BetProcess.TimeoutViolation ->
                BetInputManualStateVO.BetProcess.TimeoutViolation(
                    state.inputTheme
                )
            is BetInputStateVO.BetProcess.HasChanges ->
                BetInputManualStateVO.BetProcess.HasChanges(
                    state.changedBetsCount,
                    state.inputTheme
                )
            is BetInputStateVO.BetProcess.ResultUnknown ->
                BetInputManualStateVO.BetProcess.ResultUnknown(
                    state.inputTheme
                )
            is BetInputStateVO.BetProcess.Error ->
                BetInputManualStateVO.BetProcess.Error(
                    state.errorData,
                    state.inputTheme
                )
        }

    /**
     * Entry point for superexpress states, which pass no theme along, so every result built here
     * and in the two private overloads below uses BetInputTheme.Default.
     */
    fun mapBetInputState(state: SuperexpressBetInputStateVO): BetInputManualStateVO =
        when (state) {
            is SuperexpressBetInputStateVO.BetArea -> mapBetInputState(state)
            is SuperexpressBetInputStateVO.BetProcess -> mapBetInputState(state)
            is SuperexpressBetInputStateVO.BetProcess.Error -> BetInputManualStateVO.BetProcess.Error(
                state.errorData,
                BetInputTheme.Default
            )
            // Matched by equality rather than a type check, since this case is a single value with
            // no fields to copy.
            SuperexpressBetInputStateVO.BetRestricted ->BetInputManualStateVO.BetRestricted(
                BetInputTheme.Default
            )
        }

    /**
     * Follows the regular stake-entry mapping case by case, except OutcomesNotSelected. That case
     * is mapped to the generic BetNotSubmittable, with null limits and the
     * superexpress_outcomes_not_selected string resource as its reason.
     */
    private fun mapBetInputState(state: SuperexpressBetInputStateVO.BetArea): BetInputManualStateVO =
        when (state) {
            is SuperexpressBetInputStateVO.BetArea.Ok -> BetInputManualStateVO.BetArea.Ok(
                state.limits,
                BetInputTheme.Default
            )
            is SuperexpressBetInputStateVO.BetArea.StakeIsEmpty -> BetInputManualStateVO.BetArea.StakeIsEmpty(
                state.limits,
                BetInputTheme.Default
            )
            is SuperexpressBetInputStateVO.BetArea.InsufficientFunds -> BetInputManualStateVO.BetArea.InsufficientFunds(
                BetInputTheme.Default
            )
            is SuperexpressBetInputStateVO.BetArea.StakeBelowMinimumLimit -> BetInputManualStateVO.BetArea.StakeBelowMinimumLimit(
                state.minStake,
                BetInputTheme.Default
            )
            is SuperexpressBetInputStateVO.BetArea.StakeOverMaximumLimit -> BetInputManualStateVO.BetArea.StakeOverMaximumLimit(
                state.maxStake,
                BetInputTheme.Default
            )
            is SuperexpressBetInputStateVO.BetArea.OutcomesNotSelected -> BetInputManualStateVO.BetArea.BetNotSubmittable(
                limits = null,
                reason = StringVO.Resource(R.string.superexpress_outcomes_not_selected),
                inputTheme = BetInputTheme.Default
            )
        }

    /**
     * Submission states map one-to-one. Success becomes Success.Superexpress, which receives only
     * the marker because no event IDs or line type are passed here. Error forwards errorData, and
     * the rest carry just the default theme.
     */
    private fun mapBetInputState(state: SuperexpressBetInputStateVO.BetProcess): BetInputManualStateVO =
        when (state) {
            is SuperexpressBetInputStateVO.BetProcess.InProgress -> BetInputManualStateVO.BetProcess.InProgress(
                BetInputTheme.Default
            )
            is SuperexpressBetInputStateVO.BetProcess.Success -> BetInputManualStateVO.BetProcess.Success.Superexpress(
                state.marker,
                BetInputTheme.Default
            )
            is SuperexpressBetInputStateVO.BetProcess.OutOfLimits -> BetInputManualStateVO.BetProcess.OutOfLimits(
                BetInputTheme.Default
            )
            is SuperexpressBetInputStateVO.BetProcess.TimeoutViolation -> BetInputManualStateVO.BetProcess.TimeoutViolation(
                BetInputTheme.Default
            )
            is SuperexpressBetInputStateVO.BetProcess.ResultUnknown -> BetInputManualStateVO.BetProcess.ResultUnknown(
                BetInputTheme.Default
            )
            is SuperexpressBetInputStateVO.BetProcess.Error -> BetInputManualStateVO.BetProcess.Error(
                state.errorData,
                BetInputTheme.Default
            )
        }
}
