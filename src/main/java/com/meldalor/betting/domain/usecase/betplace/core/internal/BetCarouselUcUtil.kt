/*
 * Builds the view objects shown in a bet carousel: a deposit button, a cart toggle for the
 * selected coupon item, favourite stakes given either as fixed amounts or as percentages of the
 * balance, bonus bets, and min, max and all-in stakes. Every stake item sets isAvailable by
 * combining a global disable flag with isBetAvailable. That check tests the stake against the
 * limits first, then against the monetary and bonus parts of the balance. isSelected is found by
 * comparing the caller's current BetInputSource with a source built from the same stake. Stake
 * lists drop items whose value is not above zero.
 */
package com.meldalor.betting.domain.usecase.betplace.core.internal

import com.meldalor.betting.domain.data.BetInputSource
import com.meldalor.betting.domain.data.BonusBet
import com.meldalor.betting.ui.vo.betplace.BetCarouselCartItemStateVO
import com.meldalor.betting.ui.vo.betplace.BetCarouselItemVO
import com.meldalor.core.currency.ICurrency
import com.meldalor.core.domain.Amount
import com.meldalor.core.domain.Balance
import com.meldalor.coupon.domain.data.BetType
import com.meldalor.coupon.domain.data.CouponItem
import com.meldalor.data.util.CurrencyFormatter
import com.meldalor.data.vo.LimitsVO
import com.meldalor.sdk.bet.BetSettings

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Holds no state; every result comes only from the arguments passed in, so the functions can be
 * called in any order.
 */
internal object BetCarouselUcUtil {

    /**
     * Only the monetary part of the balance is formatted, so any bonus part does not appear on
     * this item.
     */
    fun createDepositItem(
        balance: Balance,
        shouldHighlightMakeDeposit: Boolean,
        currencyFormatter: CurrencyFormatter,
        shouldDisableDeposit: Boolean
    ): BetCarouselItemVO {
        return BetCarouselItemVO.MakeDeposit(
            balance = currencyFormatter.balanceFormat(balance.monetary),
            isHighlighted = shouldHighlightMakeDeposit,
            isAvailable = !shouldDisableDeposit
        )
    }

    fun createCartToggleItem(
        selectedCouponItem: CouponItem?,
        betCarouselCartItemState: BetCarouselCartItemStateVO,
        shouldDisableCartToggle: Boolean,
    ): BetCarouselItemVO? {

        // With no selected coupon item there is nothing to toggle, so the result is null whatever
        // the cart state is.
        if (selectedCouponItem == null) return null

        // The two visible states build the same item and differ only in isInCart.
        return when (betCarouselCartItemState) {
            BetCarouselCartItemStateVO.SHOW_ITEM_NOT_IN_CART -> BetCarouselItemVO.CartStateToggle(
                couponItem = selectedCouponItem,
                isInCart = false,
                isAvailable = shouldDisableCartToggle.not()
            )
            BetCarouselCartItemStateVO.SHOW_ITEM_IN_CART -> BetCarouselItemVO.CartStateToggle(
                couponItem = selectedCouponItem,
                isInCart = true,
                isAvailable = shouldDisableCartToggle.not()
            )
            // HIDE gives null, just like a missing coupon item, so the caller must accept null
            // from both paths.
            BetCarouselCartItemStateVO.HIDE -> {
                null
            }
        }
    }

    @Suppress("ComplexMethod")
    fun createFavouriteBetItems(
        balance: Balance,
        fracSize: Int,
        betSettings: BetSettings?,
        limits: LimitsVO?,
        currentBetInputSource: BetInputSource,
        currencyFormatter: CurrencyFormatter,
        shouldDisableAllStakes: Boolean
    ): List<BetCarouselItemVO> {
        // Without bet settings no favourite stakes can be built, and an empty list is returned
        // rather than null.
        if (betSettings == null) return emptyList()

        return when (betSettings.favoriteBetType) {
            BetSettings.FavoriteBetType.ABSOLUTE -> {
                // Absolute amounts take the balance currency, while min and max stakes take the
                // currency of the limits.
                createAbsoluteFavouriteBetItems(
                    balance = balance,
                    amounts = betSettings.favoriteBetsSumAbsolute,
                    currency = balance.currency,
                    limits = limits,
                    currentBetInputSource = currentBetInputSource,
                    currencyFormatter = currencyFormatter,
                    shouldDisableAllStakes = shouldDisableAllStakes
                )
            }
            BetSettings.FavoriteBetType.PERCENT -> {
                createPercentFavouriteBetItems(
                    balance = balance,
                    fracSize = fracSize,
                    percents = betSettings.favoriteBetsSumPercent,
                    limits = limits,
                    currentBetInputSource = currentBetInputSource,
                    currencyFormatter = currencyFormatter,
                    shouldDisableAllStakes = shouldDisableAllStakes
                )
            }
        }
    }

    fun createBonusBetBetItems(
        betType: BetType,
        allowFreeBetsForSystemBetType: Boolean,
        bonusBets: List<BonusBet>,
        limits: LimitsVO?,
        currentBetInputSource: BetInputSource,
        currencyFormatter: CurrencyFormatter,
        shouldDisableAllStakes: Boolean
    ): List<BetCarouselItemVO> {
        return when {
            // A System bet with the flag off gets no bonus items even when bonus bets exist.
            // Otherwise the input order is kept after the zero-stake entries are dropped.
            betType is BetType.System && allowFreeBetsForSystemBetType.not() -> emptyList()
            else -> bonusBets
                .filter { isBonusBetVisible(it) }
                .map {
                    createBonusBetVO(
                        bonusBet = it,
                        limits = limits,
                        currentBetInputSource = currentBetInputSource,
                        currencyFormatter = currencyFormatter,
                        shouldDisableAllStakes = shouldDisableAllStakes
                    )
                }
        }
    }

    /**
     * Only a stake above zero is shown, so a zero or negative stake hides the bonus bet from the
     * carousel.
     */
    private fun isBonusBetVisible(bonusBet: BonusBet): Boolean {
        return when (bonusBet) {
            is BonusBet.FreeBet -> bonusBet.stake.value > BigDecimal.valueOf(0)
            is BonusBet.RiskFreeBet -> bonusBet.stake.value > BigDecimal.valueOf(0)
            is BonusBet.UnsupportedBet -> bonusBet.stake.value > BigDecimal.valueOf(0)
        }
    }

    /**
     * balance is passed as null, so isBetAvailable checks a bonus stake only against limits and
     * never against the user's balance. isSelected holds only when BetInputSource.BonusBet built
     * from this bonus bet equals the current source.
     */
    private fun createBonusBetVO(
        bonusBet: BonusBet,
        limits: LimitsVO?,
        currentBetInputSource: BetInputSource?,
        currencyFormatter: CurrencyFormatter,
        shouldDisableAllStakes: Boolean
    ): BetCarouselItemVO.Stake.BonusBet {
        return when (bonusBet) {
            is BonusBet.FreeBet -> {
                BetCarouselItemVO.Stake.BonusBet.FreeBet(
                    stake = bonusBet.stake,
                    stakeFormatted = currencyFormatter.format(bonusBet.stake),
                    isAvailable = shouldDisableAllStakes.not() && isBetAvailable(
                        stake = bonusBet.stake,
                        bonusStake = null,
                        balance = null,
                        limits = limits
                    ),
                    isSelected = (currentBetInputSource == BetInputSource.BonusBet(bonusBet)),
                    freeBet = bonusBet,
                )
            }
            is BonusBet.RiskFreeBet -> {
                BetCarouselItemVO.Stake.BonusBet.RiskFreeBet(
                    stake = bonusBet.stake,
                    stakeFormatted = currencyFormatter.format(bonusBet.stake),
                    isAvailable = shouldDisableAllStakes.not() && isBetAvailable(
                        stake = bonusBet.stake,
                        bonusStake = null,
                        balance = null,
                        limits = limits
                    ),
                    isSelected = (currentBetInputSource == BetInputSource.BonusBet(bonusBet)),
                    freeBet = bonusBet,
                )
            }
            is BonusBet.UnsupportedBet -> {
                BetCarouselItemVO.Stake.BonusBet.UnsupportedBet(
                    stake = bonusBet.stake,
                    stakeFormatted = currencyFormatter.format(bonusBet.stake),
                    isAvailable = shouldDisableAllStakes.not() && isBetAvailable(
                        stake = bonusBet.stake,
                        bonusStake = null,
                        balance = null,
                        limits = limits
                    ),
                    isSelected = (currentBetInputSource == BetInputSource.BonusBet(bonusBet)),
                    freeBet = bonusBet,
                )
            }
        }
    }

    /**
     * The index is assigned before the zero filter, so it points into the settings list. For
     * example, amounts [0, 5, 10] give items with index 1 and 2. Two equal amounts would both
     * match the current source, so both would be marked selected.
     */
    private fun createAbsoluteFavouriteBetItems(
        balance: Balance,
        amounts: List<BigDecimal>,
        currency: ICurrency,
        limits: LimitsVO?,
        currentBetInputSource: BetInputSource?,
        currencyFormatter: CurrencyFormatter,
        shouldDisableAllStakes: Boolean
    ): List<BetCarouselItemVO> {
        return amounts
            .mapIndexed { i, decimal -> Amount(decimal, currency) to i }
            .map { (amount, index) ->
                BetCarouselItemVO.Stake.Favourite(
                    stake = amount,
                    stakeFormatted = currencyFormatter.format(amount),
                    isAvailable = shouldDisableAllStakes.not() && isBetAvailable(amount, null, balance, limits),
                    isSelected = (currentBetInputSource == BetInputSource.Favourite(
                        stake = amount,
                        type = BetSettings.FavoriteBetType.ABSOLUTE,
                    )),
                    type = BetSettings.FavoriteBetType.ABSOLUTE,
                    index = index,
                )
            }.filter { it.stake.value > BigDecimal.valueOf(0) }
    }

    private fun createPercentFavouriteBetItems(
        balance: Balance,
        fracSize: Int,
        percents: List<BigDecimal>,
        limits: LimitsVO?,
        currentBetInputSource: BetInputSource?,
        currencyFormatter: CurrencyFormatter,
        shouldDisableAllStakes: Boolean
    ): List<BetCarouselItemVO> {
        // BigDecimal.divide without a scale throws on a non-terminating quotient, but dividing by
        // 100 always terminates, so the plain call is used.
        val oneHundred = BigDecimal.valueOf(100)

        return percents
            .mapIndexed { i, percent ->
                val amount = when {
                    // A percentage of 100 or more stakes the whole total, trimmed to fracSize,
                    // instead of a multiple of it.
                    percent >= oneHundred -> {
                        //trim amount
                        balance.total.createTrimmedToFracSize(fracSize)
                    }
                    else -> {
                        // For example, 25 percent of a total of 10.005 with fracSize 2 gives 0.25
                        // × 10.005 = 2.50125, which HALF_UP turns into 2.50. A zero or negative
                        // percent gives a stake that is filtered out below.
                        Amount(
                            value = percent
                                .divide(oneHundred)
                                .multiply(balance.total.value)
                                .setScale(fracSize, RoundingMode.HALF_UP),
                            currency = balance.currency
                        )
                    }
                }

                val type = BetSettings.FavoriteBetType.PERCENT
                // The amount is recomputed from the current balance each time. A favourite
                // selected earlier stays selected only while the new amount still equals the stake
                // stored in the current source.
                BetCarouselItemVO.Stake.Favourite(
                    stake = amount,
                    stakeFormatted = currencyFormatter.format(amount),
                    isAvailable = shouldDisableAllStakes.not() && isBetAvailable(amount, null, balance, limits),
                    isSelected = (currentBetInputSource == BetInputSource.Favourite(amount, type)),
                    type = type,
                    index = i
                )
            }.filter {
                it.stake.value > BigDecimal.valueOf(0)
            }
    }

    @Suppress("ComplexMethod")
    fun createMarginalBetItems(
        balance: Balance,
        fracSize: Int,
        limits: LimitsVO?,
        currencyFormatter: CurrencyFormatter,
        currentBetInputSource: BetInputSource,
        stakeAmount: Amount?,
        shouldDisableAllStakes: Boolean
    ): List<BetCarouselItemVO> {

        // A null limits object, or a null min, leaves this item out through filterNotNull;
        // limits.currency is safe here because let runs only when limits is not null.
        val stakeMinAmount = limits
            ?.min
            ?.let {
                Amount(it, limits.currency)
            }

        val stakeMaxAmount = limits
            ?.max
            ?.let {
                Amount(it, limits.currency)
            }

        return listOf(
            stakeMinAmount?.let {
                // Min counts as selected only when the source is StakeMin and no stake amount was
                // entered or the entered amount equals the min, so editing the stake by hand
                // clears the selection.
                BetCarouselItemVO.Stake.Min(
                    stake = it,
                    stakeFormatted = currencyFormatter.format(it),
                    isAvailable = shouldDisableAllStakes.not() && isBetAvailable(it, null, balance, limits),
                    isSelected = (currentBetInputSource == BetInputSource.StakeMin)
                        && (stakeAmount == null || stakeAmount == it)
                )
            },
            stakeMaxAmount?.let {
                // Same rule as Min, applied to StakeMax and the max limit.
                BetCarouselItemVO.Stake.Max(
                    stake = it,
                    stakeFormatted = currencyFormatter.format(it),
                    isAvailable = shouldDisableAllStakes.not() && isBetAvailable(it, null, balance, limits),
                    isSelected = (currentBetInputSource == BetInputSource.StakeMax)
                        && (stakeAmount == null || stakeAmount == it)
                )
            },
            balance
                .monetary
                .createTrimmedToFracSize(fracSize)
                .let { monetary ->

                    val trimmedBonus = balance
                        .bonus
                        ?.createTrimmedToFracSize(fracSize)

                    // The all-in stake is the whole total, while mainStake and bonusStake keep the
                    // monetary and bonus parts apart so that each can be shown and checked on its
                    // own.
                    val stakeAmountOfAllIn = balance
                        .total
                        .createTrimmedToFracSize(fracSize)

                    // The availability check adds monetary and bonus to test against the limits,
                    // then compares each part with its own balance part. Selection compares the
                    // entered amount with the trimmed total, not with the monetary part.
                    BetCarouselItemVO.Stake.AllIn(
                        stake = stakeAmountOfAllIn,
                        mainStake = monetary,
                        bonusStake = trimmedBonus,
                        stakeFormatted = currencyFormatter.format(monetary),
                        bonusStakeFormatted = trimmedBonus?.let { currencyFormatter.format(it) },
                        isAvailable = shouldDisableAllStakes.not() && isBetAvailable(monetary, trimmedBonus, balance, limits),
                        isSelected = (currentBetInputSource == BetInputSource.AllIn)
                            && (stakeAmount == null || stakeAmount == stakeAmountOfAllIn)
                    )
                }
        ).filterNotNull()
            .filter {
                // Order is Min, Max, AllIn. A zero balance removes AllIn, and a min limit of zero
                // removes Min.
                it.stake.value > BigDecimal.valueOf(0)
            }
    }

    /**
     * A null balance skips both balance comparisons, so only the limits apply, as happens for
     * bonus bets.
     */
    private fun isBetAvailable(
        stake: Amount,
        bonusStake: Amount?,
        balance: Balance?,
        limits: LimitsVO?
    ): Boolean {
        // The limits are checked first, and a failure there returns false without looking at the
        // balance.
        if (isWithinLimits(stake, bonusStake, limits).not()) return false
        if (isWithinGivenAmount(stake, balance?.monetary).not()) return false
        // A null bonusStake passes this step, so stakes without a bonus part depend only on the
        // two checks above.
        if (isWithinGivenAmount(bonusStake, balance?.bonus).not()) return false
        return true
    }

    /**
     * Missing limits, or a validate result of null, count as satisfied.
     */
    private fun isWithinLimits(stake: Amount, bonusStake: Amount?, limits: LimitsVO?): Boolean {
        return when {
            bonusStake == null -> limits?.validate(stake)?.isSatisfied ?: true
            else -> {
                // The two parts are summed under the stake's currency. For example, monetary 30
                // plus bonus 20 is checked as 50, so a max of 40 rejects it even though each part
                // alone is within the limit.
                limits?.validate(
                    Amount(
                        value = stake.value + bonusStake.value,
                        currency = stake.currency
                    )
                )?.isSatisfied ?: true
            }
        }
    }

    /**
     * Either side being null means there is nothing to compare, so the check passes.
     */
    private fun isWithinGivenAmount(
        stake: Amount?,
        balance: Amount?
    ): Boolean {

        if (stake == null) return true
        if (balance == null) return true

        // Only the values are compared; the currencies of the stake and the balance are not looked
        // at.
        return stake.value <= balance.value
    }

    fun createShareItem(
        params: String?,
    ): BetCarouselItemVO? {
        return null
    }
}
