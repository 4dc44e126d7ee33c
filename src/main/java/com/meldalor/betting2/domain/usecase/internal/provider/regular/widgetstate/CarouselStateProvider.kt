/*
 * Turns eleven reactive inputs (coupon items, coupon URI, bet type, stake data, limits, bonus
 * bets, bet settings, betting-disallowed state, and balance, fraction size and currency from the
 * profile watcher) into a stream of carousel states offering deposit, share, cart, system-type and
 * stake shortcuts. Data flows through combineLatest, a throttle, positional unpacking with type
 * checks, and then createBetCarouselState and createCarouselItems, which build each group of items
 * and join them in a fixed order. The disallowed state decides which groups are disabled. A shared
 * trio of checks (isBetAvailable, isWithinLimits, isWithinGivenAmount) decides whether each stake
 * item is available. Three constructor flags control the share item, the cart item and whether
 * bonus bets appear for system bets.
 */
package com.meldalor.betting2.domain.usecase.internal.provider.regular.widgetstate

import android.net.Uri

import com.meldalor.betting2.domain.data.AugmentedBetType
import com.meldalor.betting2.domain.data.BetCarouselState
import com.meldalor.betting2.domain.data.BetInputSource
import com.meldalor.betting2.domain.data.BettingDisallowedState
import com.meldalor.betting2.domain.data.BonusBet
import com.meldalor.betting2.domain.data.CarouselItem
import com.meldalor.betting2.domain.data.StakeData
import com.meldalor.betting2.domain.data.StakeLimits
import com.meldalor.core.currency.ICurrency
import com.meldalor.core.domain.Amount
import com.meldalor.core.domain.Balance
import com.meldalor.coupon.domain.data.BetType
import com.meldalor.coupon.domain.data.CouponItem
import com.meldalor.data.controller.contract.IProfileController
import com.meldalor.data.dto.CompositeQuoteID
import com.meldalor.sdk.bet.BetSettings
import com.gojuno.koptional.Optional

import io.reactivex.Observable

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.concurrent.TimeUnit

/**
 * Holds no mutable state: both exposed streams are built once from the constructor streams, and
 * the three Boolean flags are the only constructor values used after construction.
 */
class CarouselStateProvider(
        rxLastAcceptedCouponItems: Observable<List<CouponItem>>,
        rxCouponUri: Observable<Uri>,
        rxBetType: Observable<out AugmentedBetType>,
        rxStakeData: Observable<StakeData>,
        rxLimits: Observable<Optional<StakeLimits>>,
        rxBonusBets: Observable<List<BonusBet>>,
        rxBetSettings: Observable<Optional<BetSettings>>,
        rxBettingDisallowedState: Observable<Optional<BettingDisallowedState>>,
        profileWatcher: IProfileController.Watcher,
        private val shouldShowAddToCartItem: Boolean,
        private val shouldShowShareCouponItem: Boolean,
        private val allowFreeBetsForSystemBetType: Boolean
) : ICarouselStateProvider {

    /**
     * Visibility depends only on the betting-disallowed stream, passed through the mapping
     * closure; no other input affects it.
     */
    override val rxCarouselIsVisible: Observable<Boolean> =
            rxBettingDisallowedState.map(CarouselStateProviderRxCarouselIsVisibleClosure)

    /**
     * combineLatest emits nothing until every one of the eleven sources has emitted at least once;
     * after that, any source emission recombines the latest values of all of them. The position of
     * each source in this list is the index used to unpack it in the map below, so reordering the
     * list without updating those indices breaks the casts at runtime.
     */
    override val rxCarouselState: Observable<BetCarouselState> =
            Observable
                    .combineLatest(
                            listOf(
                                    rxLastAcceptedCouponItems.map(CarouselStateProviderRxCarouselStateClosure),
                                    rxCouponUri,
                                    rxBetType,
                                    rxStakeData,
                                    rxLimits,
                                    rxBonusBets,
                                    rxBetSettings,
                                    rxBettingDisallowedState,
                                    profileWatcher.rxBalance,
                                    profileWatcher.rxFracSize,
                                    profileWatcher.rxCurrency
                            ),
                            CarouselStateProviderRxCarouselStateClosure2
                    )
                    // First state is emitted immediately, later ones are throttled
                    .let { combined ->
                        Observable.merge(
                                combined.take(1),
                                combined.skip(1).throttleLast(100, TimeUnit.MILLISECONDS)
                        )
                    }
                    .map { states ->
                        // Each combined value is checked against the expected type before use
                        val couponItemsCount = states[0].let {
                            // Index 0 is the mapped coupon-item stream, so the closure applied to
                            // rxLastAcceptedCouponItems must yield an Int. A null value throws
                            // NullPointerException and a value of another type throws
                            // ClassCastException, and either error terminates the stream.
                            if (it == null) throw NullPointerException("\"" + Int::class.javaObjectType.canonicalName + " expected but was \"null\"")
                            it as? Int ?: throw ClassCastException(Int::class.javaObjectType.canonicalName + " expected but was " + it.javaClass.canonicalName)
                        }
                        // Index 1 is rxCouponUri.
                        val couponUri = states[1].let {
                            if (it == null) throw NullPointerException("\"" + Uri::class.java.canonicalName + " expected but was \"null\"")
                            it as? Uri ?: throw ClassCastException(Uri::class.java.canonicalName + " expected but was " + it.javaClass.canonicalName)
                        }
                        // Index 2 is rxBetType; any AugmentedBetType subtype passes the cast.
                        val betType = states[2].let {
                            if (it == null) throw NullPointerException("\"" + AugmentedBetType::class.java.canonicalName + " expected but was \"null\"")
                            it as? AugmentedBetType ?: throw ClassCastException(AugmentedBetType::class.java.canonicalName + " expected but was " + it.javaClass.canonicalName)
                        }
                        // Index 3 is rxStakeData.
                        val stakeData = states[3].let {
                            if (it == null) throw NullPointerException("\"" + StakeData::class.java.canonicalName + " expected but was \"null\"")
                            it as? StakeData ?: throw ClassCastException(StakeData::class.java.canonicalName + " expected but was " + it.javaClass.canonicalName)
                        }
                        // Generic type arguments are erased at runtime, so this cast only checks
                        // that the value is an Optional. It does not check that it holds
                        // StakeLimits, and the same is true of the List and Optional casts below.
                        @Suppress("UNCHECKED_CAST")
                        val limits = states[4].let {
                            if (it == null) throw NullPointerException("\"" + Optional::class.java.canonicalName + " expected but was \"null\"")
                            it as? Optional<StakeLimits> ?: throw ClassCastException(Optional::class.java.canonicalName + " expected but was " + it.javaClass.canonicalName)
                        }
                        @Suppress("UNCHECKED_CAST")
                        val bonusBets = states[5].let {
                            if (it == null) throw NullPointerException("\"" + List::class.java.canonicalName + " expected but was \"null\"")
                            it as? List<BonusBet> ?: throw ClassCastException(List::class.java.canonicalName + " expected but was " + it.javaClass.canonicalName)
                        }
                        @Suppress("UNCHECKED_CAST")
                        val betSettings = states[6].let {
                            if (it == null) throw NullPointerException("\"" + Optional::class.java.canonicalName + " expected but was \"null\"")
                            it as? Optional<BetSettings> ?: throw ClassCastException(Optional::class.java.canonicalName + " expected but was " + it.javaClass.canonicalName)
                        }
                        @Suppress("UNCHECKED_CAST")
                        val bettingDisallowedState = states[7].let {
                            if (it == null) throw NullPointerException("\"" + Optional::class.java.canonicalName + " expected but was \"null\"")
                            it as? Optional<BettingDisallowedState> ?: throw ClassCastException(Optional::class.java.canonicalName + " expected but was " + it.javaClass.canonicalName)
                        }
                        // Indices 8 to 10 come from the profile watcher, in the order rxBalance,
                        // rxFracSize, rxCurrency.
                        val balance = states[8].let {
                            if (it == null) throw NullPointerException("\"" + Balance::class.java.canonicalName + " expected but was \"null\"")
                            it as? Balance ?: throw ClassCastException(Balance::class.java.canonicalName + " expected but was " + it.javaClass.canonicalName)
                        }
                        val fracSize = states[9].let {
                            if (it == null) throw NullPointerException("\"" + Int::class.javaObjectType.canonicalName + " expected but was \"null\"")
                            it as? Int ?: throw ClassCastException(Int::class.javaObjectType.canonicalName + " expected but was " + it.javaClass.canonicalName)
                        }
                        val currency = states[10].let {
                            if (it == null) throw NullPointerException("\"" + ICurrency::class.java.canonicalName + " expected but was \"null\"")
                            it as? ICurrency ?: throw ClassCastException(ICurrency::class.java.canonicalName + " expected but was " + it.javaClass.canonicalName)
                        }
                        // The arguments are passed in a different order from the source list
                        // (balance moves ahead of stakeData), so named or positional changes here
                        // must follow the function signature, not the list indices.
                        createBetCarouselState(
                                couponItemsCount,
                                couponUri,
                                betType,
                                balance,
                                stakeData,
                                limits,
                                bonusBets,
                                betSettings,
                                bettingDisallowedState,
                                fracSize,
                                currency
                        )
                    }

    /**
     * Unwraps the three Optionals to nullable values before building items. The fraction size and
     * currency are passed through unchanged into the state beside the item list.
     */
    private fun createBetCarouselState(
            couponItemsCount: Int,
            couponUri: Uri,
            betType: AugmentedBetType,
            balance: Balance,
            stakeData: StakeData,
            limitsOpt: Optional<StakeLimits>,
            bonusBets: List<BonusBet>,
            betSettingsOpt: Optional<BetSettings>,
            bettingDisallowedStateOpt: Optional<BettingDisallowedState>,
            fracSize: Int,
            currency: ICurrency
    ): BetCarouselState {
        // allowFreeBetsForSystemBetType is the constructor flag, passed explicitly so
        // createCarouselItems stays independent of instance fields for that decision.
        return BetCarouselState(
                items = createCarouselItems(
                        fracSize = fracSize,
                        balance = balance,
                        betType = betType,
                        couponItemsCount = couponItemsCount,
                        couponUri = couponUri,
                        bonusBets = bonusBets,
                        betSettings = betSettingsOpt.toNullable(),
                        limits = limitsOpt.toNullable(),
                        bettingDisallowedState = bettingDisallowedStateOpt.toNullable(),
                        allowFreeBetsForSystemBetType = allowFreeBetsForSystemBetType,
                        stakeData = stakeData
                ),
                fracSize = fracSize,
                currency = currency
        )
    }

    /**
     * Builds every item group from the same snapshot of inputs and then concatenates them. A null
     * limits, bettingDisallowedState or betSettings means that input is absent, not that it
     * failed.
     */
    private fun createCarouselItems(
            fracSize: Int,
            balance: Balance,
            betType: AugmentedBetType,
            couponItemsCount: Int,
            couponUri: Uri,
            allowFreeBetsForSystemBetType: Boolean,
            bonusBets: List<BonusBet>,
            betSettings: BetSettings?,
            limits: StakeLimits?,
            bettingDisallowedState: BettingDisallowedState?,
            stakeData: StakeData
    ): List<CarouselItem> {

        // A bet in progress is the only state that disables the deposit and cart-toggle items, and
        // it also disables everything else through the next flag.
        val shouldDisableDeposit = bettingDisallowedState is BettingDisallowedState.BetInProgress
        // Coupon-state and item-count violations disable stakes, share and system-type items, but
        // they leave deposit and the cart toggle enabled. Other disallowed states, such as stake
        // violations, disable nothing here.
        val shouldDisableAllStakes = shouldDisableDeposit
                || bettingDisallowedState is BettingDisallowedState.CouponStateViolation
                || bettingDisallowedState is BettingDisallowedState.CouponItemsCountViolation

        // The deposit item is highlighted only when the disallowed reason is insufficient funds.
        val depositItem = createDepositItem(
                balance,
                bettingDisallowedState is BettingDisallowedState.StakeViolation.InsufficientFunds,
                shouldDisableDeposit
        )

        // Only a Single bet type supplies a coupon item ID. For any other type the ID is null, so
        // no cart item is produced.
        val cartToggleItem = createCartToggleItem(
                (betType as? AugmentedBetType.Single)?.type?.couponItemId,
                shouldDisableDeposit
        )

        val shareItem = createShareItem(
                couponUri,
                shouldDisableAllStakes
        )

        val systemItems = createSystemTypeItems(
                betType,
                couponItemsCount,
                shouldDisableAllStakes
        )

        // betType.type is the plain coupon BetType, which is checked against BetType.System when
        // deciding whether bonus bets are offered.
        val bonusBetItems = createBonusBetBetItems(
                balance,
                betType.type,
                allowFreeBetsForSystemBetType,
                bonusBets,
                limits,
                stakeData.source,
                shouldDisableAllStakes
        )

        val favouriteBets = createFavouriteBetItems(
                balance,
                stakeData.stake,
                fracSize,
                betSettings,
                limits,
                stakeData.source,
                shouldDisableAllStakes
        )

        val marginalBets = createMarginalBetItems(
                balance,
                fracSize,
                limits,
                stakeData.source,
                stakeData.stake,
                shouldDisableAllStakes
        )

        // Fixed display order: deposit, share, cart toggle, system types, bonus bets, favourites,
        // marginal stakes. listOfNotNull drops the share or cart item when its builder returned
        // null, and the deposit item is the only one that is always present.
        return listOf(
                listOf(depositItem),
                listOfNotNull(shareItem),
                listOfNotNull(cartToggleItem),
                systemItems,
                bonusBetItems,
                favouriteBets,
                marginalBets
        ).flatten()
    }

    /**
     * Shows the monetary part of the balance only, not the bonus or total amounts.
     */
    private fun createDepositItem(
            balance: Balance,
            shouldHighlightMakeDeposit: Boolean,
            shouldDisableDeposit: Boolean
    ): CarouselItem =
            CarouselItem.MakeDeposit(
                    balance = balance.monetary.value,
                    isHighlighted = shouldHighlightMakeDeposit,
                    isAvailable = !shouldDisableDeposit
            )

    /**
     * Returns null when no single coupon item is selected or the constructor flag hides the cart
     * item.
     */
    private fun createCartToggleItem(
            selectedCouponItemId: CompositeQuoteID?,
            shouldDisableCartToggle: Boolean
    ): CarouselItem? =
            if (selectedCouponItemId != null && shouldShowAddToCartItem)
                /**
                 * The item is available unless a bet is in progress.
                 */
                CarouselItem.AddToCart(selectedCouponItemId, !shouldDisableCartToggle) else null

    /**
     * Produces items only for a System bet with at least three coupon items; otherwise it returns
     * an empty list.
     */
    private fun createSystemTypeItems(
            betType: AugmentedBetType,
            couponItemsCount: Int,
            shouldDisableSystemTypeItems: Boolean
    ): List<CarouselItem> = when {
        // In selection mode, it offers one item for each system size from 2 up to the item count
        // minus one. For example, 4 coupon items give PickSystemType 2/4 and 3/4, and the one
        // matching the current betsInSystem is highlighted.
        betType is AugmentedBetType.System && couponItemsCount >= 3 ->
            if (betType.isInSystemSelectionMode) {
                (2 until couponItemsCount)
                        .map { count ->
                            CarouselItem.PickSystemType(
                                    betsInSystem = count,
                                    betsTotal = couponItemsCount,
                                    isHighlighted = betType.type.betsInSystem == count,
                                    isAvailable = !shouldDisableSystemTypeItems
                            )
                        }
            } else {
                // Outside selection mode, only the current system size is shown, always
                // highlighted.
                listOf(
                        CarouselItem.PickSystemType(
                                betsInSystem = betType.type.betsInSystem,
                                betsTotal = couponItemsCount,
                                isHighlighted = true,
                                isAvailable = !shouldDisableSystemTypeItems
                        )
                )
            }
        else -> emptyList()
    }

    /**
     * Without bet settings there are no favourite items. Otherwise the settings' favourite type
     * picks either the absolute amount list or the percent list.
     */
    private fun createFavouriteBetItems(
            balance: Balance,
            stake: BigDecimal?,
            fracSize: Int,
            betSettings: BetSettings?,
            limits: StakeLimits?,
            currentBetInputSource: BetInputSource,
            shouldDisableAllStakes: Boolean
    ): List<CarouselItem> =
            if (betSettings == null) {
                emptyList()
            } else {
                when (betSettings.favoriteBetType) {
                    BetSettings.FavoriteBetType.ABSOLUTE -> createAbsoluteFavouriteBetItems(
                            balance,
                            stake,
                            betSettings.favoriteBetsSumAbsolute,
                            limits,
                            currentBetInputSource,
                            shouldDisableAllStakes
                    )
                    BetSettings.FavoriteBetType.PERCENT -> createPercentFavouriteBetItems(
                            balance,
                            stake,
                            fracSize,
                            betSettings.favoriteBetsSumPercent,
                            limits,
                            currentBetInputSource,
                            shouldDisableAllStakes
                    )
                }
            }

    /**
     * For a System bet type, bonus bets are hidden unless the constructor flag allows them. For
     * every other type, each bonus bet with a positive stake becomes one item, in input order.
     */
    private fun createBonusBetBetItems(
            balance: Balance,
            betType: BetType,
            allowFreeBetsForSystemBetType: Boolean,
            bonusBets: List<BonusBet>,
            limits: StakeLimits?,
            currentBetInputSource: BetInputSource,
            shouldDisableAllStakes: Boolean
    ): List<CarouselItem> =
            if (betType is BetType.System && !allowFreeBetsForSystemBetType) {
                emptyList()
            } else {
                bonusBets
                        .filter(::isBonusBetVisible)
                        .map {
                            createBonusBetVO(
                                    balance,
                                    it,
                                    limits,
                                    currentBetInputSource,
                                    shouldDisableAllStakes
                            )
                        }
            }

    /**
     * The when has no else branch, so adding a new kind of bonus bet requires a new branch here.
     */
    private fun isBonusBetVisible(bonusBet: BonusBet): Boolean {
        val stake = when (bonusBet) {
            is BonusBet.FreeBet -> bonusBet.stake
            is BonusBet.RiskFreeBet -> bonusBet.stake
            is BonusBet.UnsupportedBet -> bonusBet.stake
        }

        // The > operator on BigDecimal uses compareTo, so a stake of 0.00 counts as zero and is
        // hidden.
        return stake > 0.toBigDecimal()
    }

    /**
     * An item is selected when the current input source is a bonus whose payload ID matches this
     * bonus bet's ID.
     */
    private fun createBonusBetVO(
            balance: Balance,
            bonusBet: BonusBet,
            limits: StakeLimits?,
            currentBetInputSource: BetInputSource,
            shouldDisableAllStakes: Boolean
    ): CarouselItem.Stake.BonusBet {

        val isSelected = currentBetInputSource is BetInputSource.Bonus
                && currentBetInputSource.payload.id == bonusBet.id

        // All three branches pass a null balance to isBetAvailable, so a bonus stake is checked
        // against stake limits only, never against the user's balance. The stake is wrapped in the
        // balance's currency.
        return when (bonusBet) {
            is BonusBet.FreeBet -> CarouselItem.Stake.BonusBet.FreeBet(
                    stake = bonusBet.stake,
                    isAvailable = !shouldDisableAllStakes && isBetAvailable(
                            monetaryStake = Amount(bonusBet.stake, balance.currency),
                            balance = null,
                            bonusStake = null,
                            stakeLimits = limits
                    ),
                    isSelected = isSelected,
                    freeBet = bonusBet
            )
            is BonusBet.RiskFreeBet -> CarouselItem.Stake.BonusBet.RiskFreeBet(
                    stake = bonusBet.stake,
                    isAvailable = !shouldDisableAllStakes && isBetAvailable(
                            monetaryStake = Amount(bonusBet.stake, balance.currency),
                            balance = null,
                            bonusStake = null,
                            stakeLimits = limits
                    ),
                    isSelected = isSelected,
                    riskFreeBet = bonusBet
            )
            is BonusBet.UnsupportedBet -> CarouselItem.Stake.BonusBet.UnsupportedBet(
                    stake = bonusBet.stake,
                    isAvailable = !shouldDisableAllStakes && isBetAvailable(
                            monetaryStake = Amount(bonusBet.stake, balance.currency),
                            balance = null,
                            bonusStake = null,
                            stakeLimits = limits
                    ),
                    isSelected = isSelected,
                    unsupportedBet = bonusBet
            )
        }
    }

    /**
     * The index is assigned before filtering, so it keeps the position in the settings list. For
     * amounts [0, 5, 10], the zero item is dropped and the remaining items carry index 1 and 2.
     */
    private fun createAbsoluteFavouriteBetItems(
            balance: Balance,
            stake: BigDecimal?,
            amounts: List<BigDecimal>,
            limits: StakeLimits?,
            currentBetInputSource: BetInputSource,
            shouldDisableAllStakes: Boolean
    ): List<CarouselItem> {
        return amounts
                .mapIndexed { i, bet ->

                    val favouriteBetType = BetSettings.FavoriteBetType.ABSOLUTE
                    // BigDecimal equality is scale-sensitive, so a current stake of 5.0 does not
                    // select a favourite amount of 5.00. The input source must also equal an
                    // absolute favourite source.
                    val selected = stake == bet && currentBetInputSource == BetInputSource.Monetary
                            .Favourite(favouriteBetType)
                    // Availability checks the amount against the limits and against the monetary
                    // balance, with no bonus part.
                    CarouselItem.Stake.MonetaryBet.Favourite(
                            stake = bet,
                            type = favouriteBetType,
                            index = i,
                            isSelected = selected,
                            isAvailable = !shouldDisableAllStakes && isBetAvailable(
                                    monetaryStake = Amount(bet, balance.currency),
                                    stakeLimits = limits,
                                    balance = balance,
                                    bonusStake = null
                            )
                    )
                }
                .filter { it.stake > 0.toBigDecimal() }
    }

    /**
     * Percent favourites are computed from the monetary balance only, and each result is rounded
     * to fracSize decimals.
     */
    private fun createPercentFavouriteBetItems(
            balance: Balance,
            stake: BigDecimal?,
            fracSize: Int,
            percents: List<BigDecimal>,
            limits: StakeLimits?,
            currentBetInputSource: BetInputSource,
            shouldDisableAllStakes: Boolean
    ): List<CarouselItem> {
        // Dividing by exactly 100 always gives a terminating decimal, so the unbounded divide
        // below cannot throw.
        val hundredPercent = 100.toBigDecimal()
        return percents
                .mapIndexed { i, percent ->

                    val monetaryStake = balance.monetary.let {
                        when {
                            // At 100% or more, the stake is the whole monetary balance truncated
                            // (for example, 123.456 with fracSize 2 gives 123.45). Below that, it
                            // is rounded half-up: 10% of 123.456 is 12.3456, which gives 12.35.
                            percent >= hundredPercent -> it.copy(value = it.value.setScale(fracSize, RoundingMode.DOWN))
                            else -> it.copy(value = percent.divide(hundredPercent).multiply(it.value).setScale(fracSize, RoundingMode.HALF_UP))
                        }
                    }
                    val favouriteBetType = BetSettings.FavoriteBetType.PERCENT
                    // The comparison is against the rounded value, whose scale is fracSize, and
                    // the percent favourite source must also match.
                    val selected = stake == monetaryStake.value && currentBetInputSource == BetInputSource.Monetary.Favourite(favouriteBetType)

                    // A zero balance gives zero stakes, which the filter below removes, so an
                    // empty balance shows no percent favourites.
                    CarouselItem.Stake.MonetaryBet.Favourite(
                            stake = monetaryStake.value,
                            type = favouriteBetType,
                            index = i,
                            isSelected = selected,
                            isAvailable = !shouldDisableAllStakes && isBetAvailable(
                                    monetaryStake = monetaryStake,
                                    stakeLimits = limits,
                                    balance = balance,
                                    bonusStake = null
                            )
                    )
                }
                .filter { it.stake > 0.toBigDecimal() }
    }

    /**
     * Returns null when the constructor flag hides sharing. Otherwise the item is disabled
     * whenever all stakes are disabled.
     */
    private fun createShareItem(
            couponUri: Uri,
            shouldDisable: Boolean
    ): CarouselItem? {
        // When the flag is off, no share item is built, whatever the coupon URI.
        if (!shouldShowShareCouponItem) return null

        return CarouselItem.ShareCoupon(couponUri, !shouldDisable)
    }

    /**
     * Builds min, max and all-in stake shortcuts. Min and max exist only when limits supply them,
     * and each is selected when the matching input source is active and there is no current stake
     * or the current stake equals that limit.
     */
    private fun createMarginalBetItems(
            balance: Balance,
            fracSize: Int,
            limits: StakeLimits?,
            currentBetInputSource: BetInputSource,
            stakeAmount: BigDecimal?,
            shouldDisableAllStakes: Boolean
    ): List<CarouselItem> {

        // Both the min and max items wrap their limit in the balance's currency and check it
        // against both the limits and the monetary balance.
        val min = limits?.min?.let { minStake ->
            CarouselItem.Stake.MonetaryBet.Min(
                    stake = minStake,
                    isSelected = currentBetInputSource == BetInputSource.Monetary.StakeMin && (stakeAmount == null || stakeAmount == minStake),
                    isAvailable = !shouldDisableAllStakes && isBetAvailable(
                            monetaryStake = Amount(minStake, balance.currency),
                            balance = balance,
                            bonusStake = null,
                            stakeLimits = limits
                    )
            )
        }
        val max = limits?.max?.let { maxStake ->
            CarouselItem.Stake.MonetaryBet.Max(
                    stake = maxStake,
                    isSelected = currentBetInputSource == BetInputSource.Monetary.StakeMax && (stakeAmount == null || stakeAmount == maxStake),
                    isAvailable = !shouldDisableAllStakes && isBetAvailable(
                            monetaryStake = Amount(maxStake, balance.currency),
                            balance = balance,
                            bonusStake = null,
                            stakeLimits = limits
                    )
            )
        }
        // The three all-in amounts are trimmed to the fraction size separately. The bonus amount
        // is null when the balance has no bonus part.
        val monetaryAllIn = balance.monetary.createTrimmedToFracSize(fracSize)
        val bonusAllIn = balance.bonus?.createTrimmedToFracSize(fracSize)
        val totalAllIn = balance.total.createTrimmedToFracSize(fracSize)
        // A null current stake counts as matching the all-in amount, as it does for min and max.
        val isTotalAllInCurrentBet = stakeAmount == null || stakeAmount == totalAllIn.value
        // The displayed stake is the trimmed total. For availability, the monetary and bonus parts
        // are checked separately against their own balances, and their sum is checked against the
        // limits.
        val allIn = CarouselItem.Stake.MonetaryBet.AllIn(
                stake = totalAllIn.value,
                monetaryStake = monetaryAllIn,
                bonusStake = bonusAllIn,
                isSelected = currentBetInputSource == BetInputSource.Monetary.AllIn && isTotalAllInCurrentBet,
                isAvailable = !shouldDisableAllStakes && isBetAvailable(
                        monetaryStake = monetaryAllIn,
                        balance = balance,
                        bonusStake = bonusAllIn,
                        stakeLimits = limits
                )
        )
        // Missing min or max items are dropped, and so is any item with a non-positive stake, so a
        // zero total balance produces no all-in item.
        return listOf(min, max, allIn)
                .filterNotNull()
                .filter { it.stake > 0.toBigDecimal() }
    }

    /**
     * Every check must pass. A null balance skips both balance checks, and a null bonus stake
     * skips the bonus-balance check.
     */
    private fun isBetAvailable(
            monetaryStake: Amount,
            bonusStake: Amount?,
            balance: Balance?,
            stakeLimits: StakeLimits?
    ): Boolean =
            isWithinLimits(monetaryStake, bonusStake, stakeLimits) // Check against stake limits
                    && isWithinGivenAmount(monetaryStake, balance?.monetary) // Check against monetary balance
                    && isWithinGivenAmount(bonusStake, balance?.bonus) // Check against bonus balance

    /**
     * A null limits value allows any stake. When a bonus stake is given, the limits are applied to
     * the combined monetary and bonus value, for example 8 + 2 gives 10.
     */
    private fun isWithinLimits(
            stake: Amount,
            bonusStake: Amount?,
            limits: StakeLimits?
    ): Boolean {
        if (limits == null) return true

        return if (bonusStake == null) {
            limits.areSatisfiedBy(stake.value)
        } else {
            limits.areSatisfiedBy(stake.value + bonusStake.value)
        }
    }

    /**
     * When either side is null, the check passes. Only the numeric values are compared; the
     * currencies of the two amounts are not.
     */
    private fun isWithinGivenAmount(stake: Amount?, balance: Amount?): Boolean =
            stake == null || balance == null || stake.value <= balance.value
}
