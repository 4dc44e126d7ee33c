/*
 * Supports the superexpress bet flow: it packs selected game outcomes into bit masks for a coupon,
 * builds the stake carousel, passes selected internal UI events on as superexpress ones, and
 * reduces the restriction flag, the outcome selection, the stake, the balance and the limits to
 * one input state. It also maps bet-place statuses to progress states. The methods share no state,
 * and each works only on its arguments.
 */
package com.meldalor.betting.domain.usecase.betplace.superexpress.internal

import com.meldalor.betting.domain.controller.BetPlaceStatus
import com.meldalor.betting.domain.data.BetInputSource
import com.meldalor.betting.domain.data.StakeData
import com.meldalor.betting.domain.usecase.betplace.core.internal.BetCarouselUcUtil
import com.meldalor.betting.ui.event.ExternalSuperexpressBetPlaceUIEvent
import com.meldalor.betting.ui.event.InternalBetPlaceUIEvent
import com.meldalor.betting.ui.vo.betplace.BetCarouselItemVO
import com.meldalor.betting.ui.vo.betplace.SuperexpressBetInputStateVO
import com.meldalor.core.domain.Amount
import com.meldalor.core.domain.Balance
import com.meldalor.data.resource.Resource
import com.meldalor.data.util.CurrencyFormatter
import com.meldalor.data.vo.LimitsVO
import com.meldalor.sdk.bet.BetSettings
import com.meldalor.sdk.superexpress.model.SuperexpressCoupon
import java.math.BigDecimal

internal object SuperexpressBetUcUtil {

    fun createCoupon(
            superexpressId: Long,
            outcomes: Map<Int, Int>,
            stakeData: StakeData
    ): SuperexpressCoupon {
        // Each outcome value holds bits 1, 2 and 4 for win 1, draw and win 2; its game index is
        // the bit set in each matching mask. The superexpress id is narrowed from Long to Int, so
        // ids above Int.MAX_VALUE wrap. A missing stake becomes an amount of 0.0.
        var win1Mask = 0
        var drawMask = 0
        var win2Mask = 0
        // Example: outcomes {0 to 1, 2 to 6} give win1Mask 1 (bit 0), drawMask 4 and win2Mask 4
        // (bit 2, because 6 = 2 or 4). Int shl uses only the low five bits of game, so game
        // indexes need to stay within 0..31 to map to distinct bits.
        outcomes.forEach { (game, outcome) ->
            if ((outcome and 1) > 0) win1Mask = win1Mask or (1 shl game)
            if ((outcome and 2) > 0) drawMask = drawMask or (1 shl game)
            if ((outcome and 4) > 0) win2Mask = win2Mask or (1 shl game)
        }
        return SuperexpressCoupon(
                superexpressId.toInt(),
                stakeData.stake?.value?.toDouble() ?: 0.0,
                win1Mask,
                drawMask,
                win2Mask
        )
    }

    /**
     * The list holds the single deposit item first, then the favourite stake items, then the
     * marginal stake items. shouldDisableAllStakes reaches both stake groups but not the deposit
     * item.
     */
    fun createCarouselItems(
            balance: Balance,
            fracSize: Int,
            limits: LimitsVO?,
            betSettings: BetSettings?,
            currencyFormatter: CurrencyFormatter,
            shouldShowExpandedMakeDeposit: Boolean,
            shouldDisableDeposit: Boolean,
            shouldDisableAllStakes: Boolean,
            currentBetInputSource: BetInputSource
    ): List<BetCarouselItemVO> = listOf(
            listOf(BetCarouselUcUtil.createDepositItem(balance, shouldShowExpandedMakeDeposit, currencyFormatter, shouldDisableDeposit)),
            BetCarouselUcUtil.createFavouriteBetItems(balance, fracSize, betSettings, limits, currentBetInputSource, currencyFormatter, shouldDisableAllStakes),
            BetCarouselUcUtil.createMarginalBetItems(balance, fracSize, limits, currencyFormatter, currentBetInputSource, null, shouldDisableAllStakes)
    ).flatten()

    /**
     * Only sign in, sign up, make deposit and hide widget pass through, each as a one-element
     * list. Every other internal event gives an empty list, so callers can flatten the results
     * without null checks.
     */
    fun mapInternalUiEventToExternalUiEvents(internalUiEvent: InternalBetPlaceUIEvent): List<ExternalSuperexpressBetPlaceUIEvent> = when (internalUiEvent) {
        InternalBetPlaceUIEvent.SignIn -> {
            listOf(ExternalSuperexpressBetPlaceUIEvent.SignIn)
        }
        InternalBetPlaceUIEvent.SignUp -> {
            listOf(ExternalSuperexpressBetPlaceUIEvent.SignUp)
        }
        InternalBetPlaceUIEvent.MakeDeposit -> {
            listOf(ExternalSuperexpressBetPlaceUIEvent.MakeDeposit)
        }
        InternalBetPlaceUIEvent.HideBetWidget -> {
            listOf(ExternalSuperexpressBetPlaceUIEvent.HideBetWidget)
        }
        else -> emptyList()
    }

    /**
     * The checks run in priority order and the first match wins: restriction, no outcomes, empty
     * stake, stake over balance, then min and max limits. Example: a stake of 50 with a balance of
     * 30 returns InsufficientFunds even when 50 is also below the minimum limit.
     */
    fun createBetInputState(
            isSuperexpressBettingRestricted: Boolean,
            limitsResource: Resource<LimitsVO>,
            balance: Balance,
            stakeData: StakeData,
            outcomesCount: Int,
            currencyFormatter: CurrencyFormatter
    ): SuperexpressBetInputStateVO {
        if (isSuperexpressBettingRestricted) {
            return SuperexpressBetInputStateVO.BetRestricted
        }
        if (outcomesCount == 0) {
            return SuperexpressBetInputStateVO.BetArea.OutcomesNotSelected
        }
        val stake = stakeData.stake
        // Limits count only when the resource is Success. In any other state the formatted limits
        // hint passed to StakeIsEmpty or Ok is null.
        val limits = (limitsResource as? Resource.Success)?.data
        if (stake == null) {
            return SuperexpressBetInputStateVO.BetArea.StakeIsEmpty(limits?.let { currencyFormatter.format(it) })
        }
        // Only the raw stake and balance values are compared here. Currencies are not checked at
        // this step.
        if (stake.value > balance.monetary.value) {
            return SuperexpressBetInputStateVO.BetArea.InsufficientFunds
        }
        // When limits are not loaded, the min and max checks are skipped and the result falls
        // through to Ok.
        if (limitsResource is Resource.Success) {
            val validation = limitsResource.data.validate(stake.value, stake.currency)
            if (!validation.isMinSatisfied) {
                // A missing min or max bound is shown as a zero amount in the limit's currency.
                return SuperexpressBetInputStateVO.BetArea.StakeBelowMinimumLimit(currencyFormatter.format(Amount(limitsResource.data.min ?: BigDecimal.ZERO, limitsResource.data.currency)))
            }
            if (!validation.isMaxSatisfied) {
                return SuperexpressBetInputStateVO.BetArea.StakeOverMaximumLimit(currencyFormatter.format(Amount(limitsResource.data.max ?: BigDecimal.ZERO, limitsResource.data.currency)))
            }
        }
        return SuperexpressBetInputStateVO.BetArea.Ok(limits?.let { currencyFormatter.format(it) })
    }

    /**
     * The five in-flight statuses collapse into InProgress. Error and Failure both map to Error
     * with their errorData, and any status not listed throws IllegalStateException.
     */
    fun createBetPlaceProcessVo(betPlaceStatus: BetPlaceStatus): SuperexpressBetInputStateVO.BetProcess = when (betPlaceStatus) {
        is BetPlaceStatus.Begin,
        is BetPlaceStatus.RegIdReceived,
        is BetPlaceStatus.DelayBegin,
        is BetPlaceStatus.DelayInProgress,
        is BetPlaceStatus.DelayEnd -> {
            SuperexpressBetInputStateVO.BetProcess.InProgress
        }
        is BetPlaceStatus.Success -> {
            // The !! throws NullPointerException if a successful coupon carries no regId.
            SuperexpressBetInputStateVO.BetProcess.Success(betPlaceStatus.coupon.regId!!)
        }
        is BetPlaceStatus.StakeOutOfLimits -> {
            SuperexpressBetInputStateVO.BetProcess.OutOfLimits
        }
        is BetPlaceStatus.TimeoutViolation -> {
            SuperexpressBetInputStateVO.BetProcess.TimeoutViolation
        }
        is BetPlaceStatus.ResultUnknown -> {
            SuperexpressBetInputStateVO.BetProcess.ResultUnknown
        }
        is BetPlaceStatus.Error -> {
            SuperexpressBetInputStateVO.BetProcess.Error(betPlaceStatus.errorData)
        }
        is BetPlaceStatus.Failure -> {
            SuperexpressBetInputStateVO.BetProcess.Error(betPlaceStatus.errorData)
        }
        else -> throw IllegalStateException("Unexpected status $betPlaceStatus")
    }
}
