/*
 * Builds the list of quick-action and stake items for a betting carousel and rebuilds it whenever
 * any input stream changes. CarouselStateProvider combines the coupon, bet type, stake, limits,
 * bonus bet, settings, disallowed-state and profile streams into one array. It unpacks that array
 * by position and passes the values to createBetCarouselState. createCarouselItems derives disable
 * and highlight flags from the disallowed state, calls one builder per item kind, then flattens
 * and sorts the results through SortOrder. Every stake item gets its enabled flag from
 * isBetAvailable, and the FON_UB app variant also rounds favourite stakes and limit values to
 * multiples of 100.
 */
package com.meldalor.betting.commons.domain.usecase.internal.provider.regular.widgetstate

import android.net.Uri

import com.meldalor.betting.api.domain.data.AugmentedBetType
import com.meldalor.betting.api.domain.data.BetCarouselState
import com.meldalor.betting.api.domain.data.BetInputSource
import com.meldalor.betting.api.domain.data.BettingDisallowedState
import com.meldalor.betting.api.domain.data.BonusBet
import com.meldalor.betting.api.domain.data.CarouselItem
import com.meldalor.betting.api.domain.data.StakeData
import com.meldalor.betting.api.domain.data.StakeLimits
import com.meldalor.betting.api.domain.usecase.internal.provider.regular.widgetstate.ICarouselStateProvider
import com.meldalor.core.api.appinfo.AppVariant
import com.meldalor.core.api.appinfo.IAppMetaInfo
import com.meldalor.core.api.domain.CompositeQuoteID
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.currency.api.domain.ICurrency
import com.meldalor.core.money.api.domain.Amount
import com.meldalor.core.money.api.domain.Balance
import com.meldalor.core.profile.api.domain.IProfileController
import com.meldalor.core.quotes.api.domain.BetSettings
import com.meldalor.coupon.api.domain.data.BetType
import com.meldalor.coupon.api.domain.data.CouponItem
import com.gojuno.koptional.Optional

import io.reactivex.Observable

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.concurrent.TimeUnit

/**
 * The constructor streams are used only to build the two public observables. The Boolean flags,
 * appMetaInfo and appFeatures are kept as fields and read again on every rebuild.
 */
internal class CarouselStateProvider(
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
    private val allowFreeBetsForSystemBetType: Boolean,
    private val appMetaInfo: IAppMetaInfo,
    private val appFeatures: IAppFeatures
) : ICarouselStateProvider {
    /**
     * The carousel is hidden only for CouponItemsCountViolation. An empty Optional becomes null,
     * which fails the is-check, so the carousel stays visible.
     */
    override val rxCarouselIsVisible: Observable<Boolean> = rxBettingDisallowedState.map {
        val view = it.toNullable()
        return@map !(view is BettingDisallowedState.CouponItemsCountViolation)

    }

    /**
     * combineLatest emits nothing until all eleven sources have emitted at least once. After that
     * it emits an array on every change, with positions in list order. The getAs indices below
     * must match that order: 0 count, 1 uri, 2 bet type, 3 stake, 4 limits, 5 bonus bets, 6
     * settings, 7 disallowed state, 8 balance, 9 fracSize, 10 currency. Adding or reordering a
     * source means updating them.
     */
    override val rxCarouselState: Observable<BetCarouselState> =
        Observable.combineLatest(
            listOf(
                rxLastAcceptedCouponItems.map { it.size },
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
            )
        ) { it }
        .let { rxSingle ->
            // The first emission passes immediately, later ones are throttled
            Observable.merge(
                rxSingle.take(1),
                rxSingle.skip(1).throttleLast(100, TimeUnit.MILLISECONDS)
            )
        }
        .map {
            // appFeatures.payment.isEnabled is read on each rebuild, so a change to it shows only
            // with the next upstream emission. getAs throws on a null or wrongly typed slot, and
            // RxJava turns that throw into an error that ends this stream.
            createBetCarouselState(
                couponItemsCount = it.getAs<Int>(0),
                couponUri = it.getAs<Uri>(1),
                betType = it.getAs<AugmentedBetType>(2),
                balance = it.getAs<Balance>(8),
                stakeData = it.getAs<StakeData>(3),
                limitsOpt = it.getAs<Optional<StakeLimits>>(4),
                bonusBets = it.getAs<List<BonusBet>>(5),
                betSettingsOpt = it.getAs<Optional<BetSettings>>(6),
                bettingDisallowedStateOpt = it.getAs<Optional<BettingDisallowedState>>(7),
                fracSize = it.getAs<Int>(9),
                currency = it.getAs<ICurrency>(10),
                isPaymentEnabled = appFeatures.payment.isEnabled
            )
        }


    /**
     * Unwraps the Optionals to nullables for the builders. The state also carries fracSize and
     * currency alongside the items.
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
        currency: ICurrency,
        isPaymentEnabled: Boolean
    ): BetCarouselState {
        return BetCarouselState(
            items = createCarouselItems(
                couponItemsCount = couponItemsCount,
                couponUri = couponUri,
                betType = betType,
                balance = balance,
                stakeData = stakeData,
                limits = limitsOpt.toNullable(),
                bonusBets = bonusBets,
                betSettings = betSettingsOpt.toNullable(),
                bettingDisallowedState = bettingDisallowedStateOpt.toNullable(),
                fracSize = fracSize,
                currency = currency,
                allowFreeBetsForSystemBetType = allowFreeBetsForSystemBetType,
                isPaymentEnabled = isPaymentEnabled
            ),
            fracSize = fracSize,
            currency = currency
        )
    }

    private fun createCarouselItems(
        couponItemsCount: Int,
        couponUri: Uri,
        betType: AugmentedBetType,
        balance: Balance,
        stakeData: StakeData,
        limits: StakeLimits?,
        bonusBets: List<BonusBet>,
        betSettings: BetSettings?,
        bettingDisallowedState: BettingDisallowedState?,
        allowFreeBetsForSystemBetType: Boolean,
        fracSize: Int,
        currency: ICurrency,
        isPaymentEnabled: Boolean
    ): List<CarouselItem> {
        // A bet in progress disables every item. The two coupon violations disable only the stake
        // items, and deposit, share, cart and system-type items stay usable.
        val isBetInProgress = bettingDisallowedState is BettingDisallowedState.BetInProgress
        val shouldDisableAllStakes = isBetInProgress ||
            bettingDisallowedState is BettingDisallowedState.CouponStateViolation ||
            bettingDisallowedState is BettingDisallowedState.CouponItemsCountViolation
        // The monetary balance is highlighted for insufficient funds, or for a bonus restriction
        // whose action is exactly "ActionDeposit". Any other restriction action leaves it plain.
        val isInsufficientFunds = bettingDisallowedState is BettingDisallowedState.StakeViolation.InsufficientFunds
        val isBonusRestriction = bettingDisallowedState.let {
            it is BettingDisallowedState.StakeViolation.BonusRestriction &&
                it.restriction.action == "ActionDeposit"
        }
        // The order of the builders here does not set the display order, because the flattened
        // list is re-sorted by getSortOrder. sortedWith is stable, so items with equal sort keys,
        // such as the PickSystemType items, keep the order their builder produced.
        return listOf(
            listOfNotNull(
                createDepositItem(
                    balance= balance,
                    stakeData = stakeData,
                    shouldHighlightMakeDeposit = isInsufficientFunds || isBonusRestriction,
                    shouldDisableDeposit = isBetInProgress,
                    shouldDisplayDepositButton = isPaymentEnabled
                )
            ),
            listOfNotNull(
                createShareItem(
                    couponUri = couponUri,
                    shouldDisable = isBetInProgress
                )
            ),
            listOfNotNull(
                createCartToggleItem(
                    selectedCouponItemId = (betType as? AugmentedBetType.Single)?.type?.couponItemId,
                    shouldDisableCartToggle = isBetInProgress
                )
            ),
            createSystemTypeItems(
                betType = betType,
                couponItemsCount = couponItemsCount,
                shouldDisableSystemTypeItems = isBetInProgress
            ),
            createBonusBetBetItems(
                currency = currency,
                betType = betType.type,
                allowFreeBetsForSystemBetType = allowFreeBetsForSystemBetType,
                bonusBets = bonusBets,
                limits = limits,
                currentBetInputSource = stakeData.source,
                shouldDisableAllStakes = shouldDisableAllStakes
            ),
            createFavouriteBetItems(
                balance = balance,
                currency = currency,
                stake = stakeData.stake,
                fracSize = fracSize,
                betSettings = betSettings,
                limits = limits,
                currentBetInputSource = stakeData.source,
                shouldDisableAllStakes = shouldDisableAllStakes
            ),
            createMarginalBetItems(
                balance = balance,
                currency = currency,
                fracSize = fracSize,
                limits = limits,
                currentBetInputSource = stakeData.source,
                stakeAmount = stakeData.stake,
                shouldDisableAllStakes = shouldDisableAllStakes
            )
        ).flatten().sortedWith(createComparator())
    }

    /**
     * No deposit item is built without a known balance. The bonus balance is highlighted when a
     * monetary stake exceeds the monetary balance but fits within totalSport. With monetary 50 and
     * totalSport 80, a stake of 70 highlights it, while 40 or 90 do not. A null stake or a bonus
     * stake never highlights it.
     */
    @Suppress("CyclomaticComplexMethod")
    private fun createDepositItem(
        balance: Balance,
        stakeData: StakeData,
        shouldHighlightMakeDeposit: Boolean,
        shouldDisableDeposit: Boolean,
        shouldDisplayDepositButton: Boolean
    ): CarouselItem? = when (balance) {
        is Balance.Unavailable -> null
        is Balance.Available ->
            CarouselItem.MakeDeposit(
                monetaryBalance = balance.monetary.value,
                bonusBalance = balance.sportBonus?.value,
                isMonetaryBalanceHighlighted = shouldHighlightMakeDeposit,
                isBonusBalanceHighlighted = when (stakeData) {
                    is StakeData.Monetary -> stakeData.stake.let { stake ->
                        stake != null &&
                            stake > balance.monetary.value &&
                            stake <= balance.totalSport.value
                    }
                    is StakeData.Bonus -> false
                },
                isAvailable = !shouldDisableDeposit,
                isDepositButtonVisible = shouldDisplayDepositButton
            )
    }

    /**
     * Only a Single bet type yields a coupon item id. So the cart toggle appears only for singles,
     * and only when shouldShowAddToCartItem is set.
     */
    private fun createCartToggleItem(
        selectedCouponItemId: CompositeQuoteID?,
        shouldDisableCartToggle: Boolean
    ): CarouselItem? =
        if (selectedCouponItemId == null || !shouldShowAddToCartItem) {
            null
        } else {
            CarouselItem.AddToCart(
                couponItemId = selectedCouponItemId,
                isAvailable = !shouldDisableCartToggle
            )
        }

    /**
     * A non-System type or fewer than three coupon items yields nothing. In selection mode there
     * is one item per system size from 2 to count minus 1: with 5 items that is 2/5, 3/5 and 4/5,
     * and the current betsInSystem is highlighted. Outside selection mode only the current size is
     * shown, always highlighted.
     */
    private fun createSystemTypeItems(
        betType: AugmentedBetType,
        couponItemsCount: Int,
        shouldDisableSystemTypeItems: Boolean
    ): List<CarouselItem> =
        if (betType !is AugmentedBetType.System || couponItemsCount < 3) {
            emptyList()
        } else {
            when (betType.isInSystemSelectionMode) {
                true -> (2 until couponItemsCount).map { count ->
                    CarouselItem.PickSystemType(
                        betsInSystem = count,
                        betsTotal = couponItemsCount,
                        isHighlighted = betType.type.betsInSystem == count,
                        isAvailable = !shouldDisableSystemTypeItems
                    )
                }
                false -> listOf(
                    CarouselItem.PickSystemType(
                        betsInSystem = betType.type.betsInSystem,
                        betsTotal = couponItemsCount,
                        isHighlighted = true,
                        isAvailable = !shouldDisableSystemTypeItems
                    ))
            }
        }

    /**
     * System bets get no bonus items unless allowFreeBetsForSystemBetType is set. Positive-stake
     * bonus bets that share type, stake and restriction id collapse into one item, represented by
     * the group's first bet, with count equal to the group size. For example, three free bets of
     * 10 with the same restriction give one item with count 3. groupBy keeps groups in first-seen
     * order, and firstOrNull cannot return null because every group has at least one member.
     */
    private fun createBonusBetBetItems(
        currency: ICurrency,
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
                .groupBy { Triple(it.type, it.stake, it.restriction?.id) }
                .values
                .mapNotNull { bonusBetGroup ->
                    bonusBetGroup.firstOrNull()?.let { firstBonusBet ->
                        createBonusBetVO(
                            currency = currency,
                            bonusBet = firstBonusBet,
                            limits = limits,
                            currentBetInputSource = currentBetInputSource,
                            count = bonusBetGroup.size,
                            shouldDisableAllStakes = shouldDisableAllStakes
                        )
                    }
                }
        }

    /**
     * The > operator uses BigDecimal comparison, so stakes of 0 and 0.00 are both hidden, as are
     * negative stakes.
     */
    private fun isBonusBetVisible(bonusBet: BonusBet) =
        when (bonusBet) {
            is BonusBet.FreeBet,
            is BonusBet.RiskFreeBet,
            is BonusBet.UnsupportedBet ->
                bonusBet.stake > BigDecimal.valueOf(0)
        }

    /**
     * Bonus stakes are checked against limits only. Balance is passed as null, so isBetAvailable
     * skips both balance checks. An item is selected only when the current input source is a bonus
     * whose payload id equals the id of this item's representative bet. UnsupportedBet items carry
     * no count.
     */
    private fun createBonusBetVO(
        currency: ICurrency,
        bonusBet: BonusBet,
        limits: StakeLimits?,
        currentBetInputSource: BetInputSource,
        count: Int,
        shouldDisableAllStakes: Boolean
    ): CarouselItem.Stake.BonusBet =
        when (bonusBet) {
            is BonusBet.FreeBet -> {
                val stake = bonusBet.stake
                CarouselItem.Stake.BonusBet.FreeBet(
                    stake = stake,
                    isAvailable = !shouldDisableAllStakes &&
                        isBetAvailable(
                            monetaryStake = Amount(stake, currency),
                            bonusStake = null,
                            balance = null,
                            limits = limits
                        ),
                    isSelected = currentBetInputSource is BetInputSource.Bonus &&
                        currentBetInputSource.payload.id == bonusBet.id,
                    numberOfFreeBets = count,
                    freeBet = bonusBet
                )
            }
            is BonusBet.RiskFreeBet -> {
                val stake = bonusBet.stake
                CarouselItem.Stake.BonusBet.RiskFreeBet(
                    stake = stake,
                    isAvailable = !shouldDisableAllStakes &&
                        isBetAvailable(
                            monetaryStake = Amount(stake, currency),
                            bonusStake = null,
                            balance = null,
                            limits = limits
                        ),
                    isSelected = currentBetInputSource is BetInputSource.Bonus &&
                        currentBetInputSource.payload.id == bonusBet.id,
                    numberOfRiskFreeBets = count,
                    riskFreeBet = bonusBet
                )
            }
            is BonusBet.UnsupportedBet -> {
                val stake = bonusBet.stake
                CarouselItem.Stake.BonusBet.UnsupportedBet(
                    stake = stake,
                    isAvailable = !shouldDisableAllStakes &&
                        isBetAvailable(
                            monetaryStake = Amount(stake, currency),
                            bonusStake = null,
                            balance = null,
                            limits = limits
                        ),
                    isSelected = currentBetInputSource is BetInputSource.Bonus &&
                        currentBetInputSource.payload.id == bonusBet.id,
                    unsupportedBet = bonusBet
                )
            }
        }

    /**
     * Forbidden amounts are the rounded min and max limits as whole numbers, so a favourite equal
     * to either is dropped. Index is assigned before filtering, so it keeps the entry's position
     * in favoriteBetsSumAbsolute even when earlier entries are removed.
     */
    private fun createAbsoluteFavouriteBetItems(
        balance: Balance,
        currency: ICurrency,
        stake: BigDecimal?,
        amounts: List<BigDecimal>,
        limits: StakeLimits?,
        currentBetInputSource: BetInputSource,
        shouldDisableAllStakes: Boolean
    ): List<CarouselItem> {
        val divider = BigDecimal.valueOf(100)
        val forbiddenAmounts = limits?.let { createLimitsList(limits, divider) } ?: emptyList()
        return amounts
            .mapIndexed { index, amount ->
                val betType = BetSettings.FavoriteBetType.ABSOLUTE
                // Only the displayed stake is rounded. Availability and selection use the raw
                // amount, so in FON_UB an amount of 250 is shown as 200 but checked as 250.
                // Selection compares with BigDecimal equals, where scale counts, so 10.0 and 10.00
                // do not match.
                CarouselItem.Stake.MonetaryBet.Favourite(
                    stake = roundToMultipleOfDivider(
                        amount,
                        divider = divider
                    ),
                    isAvailable = !shouldDisableAllStakes &&
                        isBetAvailable(
                            monetaryStake = Amount(amount, currency),
                            bonusStake = null,
                            balance = balance,
                            limits = limits
                        ),
                    isSelected = stake == amount &&
                        currentBetInputSource == BetInputSource.Monetary.Favourite(betType),
                    type = betType,
                    index = index
                )
            }.filter {
                // toBigInteger truncates the fraction, so a stake of 50.75 is compared against the
                // limits as 50. Zero and negative stakes are removed.
                it.stake > BigDecimal.ZERO && !forbiddenAmounts.contains(it.stake.toBigInteger())
            }
    }

    /**
     * Percent favourites are turned into amounts of the monetary balance. For example, 25 percent
     * of 1234.567 with fracSize 2 is 308.64175, which HALF_UP makes 308.64. In FON_UB that becomes
     * 3.0864, rounded to 3, giving 300. Dividing by 100 always terminates, so the unscaled divide
     * cannot throw.
     */
    private fun createPercentFavouriteBetItems(
        balance: Balance,
        currency: ICurrency,
        stake: BigDecimal?,
        fracSize: Int,
        percents: List<BigDecimal>,
        limits: StakeLimits?,
        currentBetInputSource: BetInputSource,
        shouldDisableAllStakes: Boolean
    ): List<CarouselItem> {
        val divider = BigDecimal.valueOf(100)
        val forbiddenAmounts = limits?.let { createLimitsList(limits, divider) } ?: emptyList()
        return percents
            .mapIndexed { index, percent ->
                val monetary = when (balance) {
                    is Balance.Unavailable -> Amount(BigDecimal.ZERO, currency)
                    is Balance.Available ->
                        when {
                            // 100% or more: the whole balance, truncated to fracSize
                            percent >= BigDecimal.valueOf(100) ->
                                balance.monetary.copy(
                                    value = balance.monetary.value.setScale(fracSize, RoundingMode.DOWN)
                                )
                            else ->
                                balance.monetary.copy(
                                    value = roundToMultipleOfDivider(
                                        value = percent
                                            .divide(divider)
                                            .multiply(balance.monetary.value)
                                            .setScale(fracSize, RoundingMode.HALF_UP),
                                        divider = divider
                                    )
                                )
                        }
                }
                val betType = BetSettings.FavoriteBetType.PERCENT
                // Selection needs the current stake to equal the computed amount exactly. After
                // the balance changes, the same percent computes a different value and is no
                // longer selected.
                CarouselItem.Stake.MonetaryBet.Favourite(
                    stake = monetary.value,
                    isAvailable = !shouldDisableAllStakes &&
                        isBetAvailable(
                            monetaryStake = monetary,
                            bonusStake = null,
                            balance = balance,
                            limits = limits
                        ),
                    isSelected = stake == monetary.value &&
                        currentBetInputSource == BetInputSource.Monetary.Favourite(betType),
                    type = betType,
                    index = index
                )
            }.filter {
                // The same whole-number limit exclusion as for absolute favourites applies to the
                // computed percent amounts.
                it.stake > BigDecimal.ZERO && !forbiddenAmounts.contains(it.stake.toBigInteger())
            }
    }

    private fun createFavouriteBetItems(
        balance: Balance,
        currency: ICurrency,
        stake: BigDecimal?,
        fracSize: Int,
        betSettings: BetSettings?,
        limits: StakeLimits?,
        currentBetInputSource: BetInputSource,
        shouldDisableAllStakes: Boolean
    ): List<CarouselItem> {
        // Missing settings produce no favourite items at all, not even the setup item.
        if (betSettings == null) return emptyList()
        val favoriteBetTypeItem = when (betSettings.favoriteBetType) {
            BetSettings.FavoriteBetType.ABSOLUTE -> {
                createAbsoluteFavouriteBetItems(
                    balance = balance,
                    currency = currency,
                    stake = stake,
                    amounts = betSettings.favoriteBetsSumAbsolute,
                    limits = limits,
                    currentBetInputSource = currentBetInputSource,
                    shouldDisableAllStakes = shouldDisableAllStakes
                )
            }
            BetSettings.FavoriteBetType.PERCENT -> {
                createPercentFavouriteBetItems(
                    balance = balance,
                    currency = currency,
                    stake = stake,
                    fracSize = fracSize,
                    percents = betSettings.favoriteBetsSumPercent,
                    limits = limits,
                    currentBetInputSource = currentBetInputSource,
                    shouldDisableAllStakes = shouldDisableAllStakes
                )
            }
        }

        // When settings exist but no favourite survives (empty lists, zero amounts or limit
        // clashes), a single SetupFavouriteStakes item replaces them. Its sort key puts it last.
        return if (favoriteBetTypeItem.isEmpty()) {
            listOf(CarouselItem.SetupFavouriteStakes(true))
        } else {
            favoriteBetTypeItem
        }
    }

    /**
     * Only shouldShowShareCouponItem decides whether the share item appears. The URI is passed
     * through unchanged.
     */
    private fun createShareItem(couponUri: Uri, shouldDisable: Boolean): CarouselItem? =
        if (!shouldShowShareCouponItem) {
            null
        } else {
            CarouselItem.ShareCoupon(
                couponUri = couponUri,
                isAvailable = !shouldDisable
            )
        }

    private fun createMarginalBetItems(
        balance: Balance,
        currency: ICurrency,
        fracSize: Int,
        limits: StakeLimits?,
        currentBetInputSource: BetInputSource,
        stakeAmount: BigDecimal?,
        shouldDisableAllStakes: Boolean
    ): List<CarouselItem> {
        // Min and Max items exist only for Permissive limits with that bound set. Prohibitive or
        // null limits yield neither.
        val permissiveLimits = limits as? StakeLimits.Permissive
        return listOf(
            permissiveLimits?.min?.let {
                val monetary = Amount(it, currency)
                // Selected when the input source is StakeMin and the current stake equals the min,
                // or when no stake is set yet.
                CarouselItem.Stake.MonetaryBet.Min(
                    stake = it,
                    isAvailable = !shouldDisableAllStakes &&
                        isBetAvailable(
                            monetaryStake = monetary,
                            bonusStake = null,
                            balance = balance,
                            limits = limits
                        ),
                    isSelected = currentBetInputSource == BetInputSource.Monetary.StakeMin &&
                        (stakeAmount?.let { amount -> amount == it } ?: true)
                )
            },
            permissiveLimits?.max?.let {
                val monetary = Amount(it, currency)
                // Selected when the input source is StakeMax and the current stake equals the max,
                // or when no stake is set yet.
                CarouselItem.Stake.MonetaryBet.Max(
                    stake = it,
                    isAvailable = !shouldDisableAllStakes &&
                        isBetAvailable(
                            monetaryStake = monetary,
                            bonusStake = null,
                            balance = balance,
                            limits = limits
                        ),
                    isSelected = currentBetInputSource == BetInputSource.Monetary.StakeMax &&
                        (stakeAmount?.let { amount -> amount == it } ?: true)
                )
            },
            when {
                (limits == null || limits is StakeLimits.Permissive.Normal) -> when (balance) {
                    is Balance.Unavailable -> null
                    is Balance.Available -> {
                        // AllIn is offered only when limits are null or Permissive.Normal and the
                        // balance is available. It stakes the trimmed totalSport, and availability
                        // is checked on the trimmed monetary and bonus parts separately.
                        val monetaryBalance = balance.monetary.createTrimmedToFracSize(fracSize)
                        val bonusBalance = balance.sportBonus?.createTrimmedToFracSize(fracSize)
                        val totalBalance = balance.totalSport.createTrimmedToFracSize(fracSize)
                        CarouselItem.Stake.MonetaryBet.AllIn(
                            stake = totalBalance.value,
                            monetaryStake = monetaryBalance.takeIf {
                                // compareTo ignores scale, so a monetary part of 0.00 also becomes
                                // null. The item then carries only the bonus part.
                                it.value.compareTo(BigDecimal.ZERO) != 0
                            },
                            bonusStake = bonusBalance,
                            isAvailable = !shouldDisableAllStakes &&
                                isBetAvailable(
                                    monetaryStake = monetaryBalance,
                                    bonusStake = bonusBalance,
                                    balance = balance,
                                    limits = limits
                                ),
                            isSelected = currentBetInputSource == BetInputSource.Monetary.AllIn &&
                                (stakeAmount?.let { it == totalBalance.value } ?: true)
                        )
                    }
                }
                else -> null
            }
        ).filterNotNull().filter {
            // Drops Min, Max or AllIn items whose stake is zero or negative, for example an AllIn
            // on an empty balance.
            it.stake > BigDecimal.ZERO
        }
    }

    /**
     * Checks run in order: a stake is present, monetary plus bonus satisfies the limits, the
     * monetary stake fits the monetary balance, and the bonus stake fits the sport bonus. A null
     * or unavailable balance, or a null sportBonus, skips the matching check. With a monetary
     * balance of 100, a favourite of 120 is unavailable even when totalSport is 200.
     */
    @Suppress("CyclomaticComplexMethod")
    private fun isBetAvailable(
        monetaryStake: Amount?,
        bonusStake: Amount?,
        balance: Balance?,
        limits: StakeLimits?
    ): Boolean {
        if (monetaryStake == null || !isWithinLimits(monetaryStake, bonusStake, limits)) {
            return false
        }
        val monetary = when (balance) {
            null, is Balance.Unavailable -> null
            is Balance.Available -> balance.monetary
        }
        if (!isWithinGivenAmount(monetaryStake, balance = monetary)) {
            return false
        }
        val sportBonus = when (balance) {
            null, is Balance.Unavailable -> null
            is Balance.Available -> balance.sportBonus
        }
        if (!isWithinGivenAmount(bonusStake, balance = sportBonus)) {
            return false
        }
        return true
    }

    private fun isWithinLimits(
        stake: Amount,
        bonusStake: Amount?,
        limits: StakeLimits?
    ): Boolean {
        // Null limits accept any stake, and Prohibitive limits accept none. Permissive limits test
        // the sum, so an AllIn of 60 monetary and 40 bonus is checked as 100.
        return when (limits) {
            null -> true
            is StakeLimits.Permissive -> when (bonusStake) {
                null -> limits.areSatisfiedBy(stake.value)
                else -> limits.areSatisfiedBy(stake.value + bonusStake.value)
            }
            is StakeLimits.Prohibitive -> false
        }
    }

    /**
     * A missing stake or a missing balance counts as within the amount.
     */
    private fun isWithinGivenAmount(stake: Amount?, balance: Amount?): Boolean =
        when {
            stake == null || balance == null -> true
            else -> stake.value <= balance.value
        }


    private fun createComparator(): Comparator<CarouselItem> =
        Comparator { o1, o2 ->
            o1.getSortOrder().compareTo(o2.getSortOrder())
        }

    /**
     * The ranks are deposit 0, cart 1 and share 2, so cart precedes share even though it is built
     * later. Free and risk-free bets are ranked 3, ordered by stake, with free first on ties. At
     * rank 4, system-type items lack order2 and so come before every stake item. Unsupported, Min,
     * Favourite, Max and AllIn follow by stake, with ties broken in that order. For example, Min
     * 10 precedes Favourite 10, but Favourite 5 precedes Min 10. Setup is last at 5.
     */
    private fun CarouselItem.getSortOrder(): SortOrder {
        return when (this) {
            is CarouselItem.MakeDeposit -> SortOrder(
                order1 = 0
            )
            is CarouselItem.AddToCart -> SortOrder(
                order1 = 1
            )
            is CarouselItem.ShareCoupon -> SortOrder(
                order1 = 2
            )
            is CarouselItem.Stake.BonusBet.FreeBet -> SortOrder(
                order1 = 3,
                order2 = freeBet.stake.toDouble(),
                order3 = 0
            )
            is CarouselItem.Stake.BonusBet.RiskFreeBet -> SortOrder(
                order1 = 3,
                order2 = stake.toDouble(),
                order3 = 1
            )
            is CarouselItem.PickSystemType -> SortOrder(
                order1 = 4,
                order3 = 0
            )
            is CarouselItem.Stake.BonusBet.UnsupportedBet -> SortOrder(
                order1 = 4,
                order2 = stake.toDouble(),
                order3 = 1
            )
            is CarouselItem.Stake.MonetaryBet.Min -> SortOrder(
                order1 = 4,
                order2 = stake.toDouble(),
                order3 = 2
            )
            is CarouselItem.Stake.MonetaryBet.Favourite -> SortOrder(
                order1 = 4,
                order2 = stake.toDouble(),
                order3 = 3
            )
            is CarouselItem.Stake.MonetaryBet.Max -> SortOrder(
                order1 = 4,
                order2 = stake.toDouble(),
                order3 = 4
            )
            is CarouselItem.Stake.MonetaryBet.AllIn -> SortOrder(
                order1 = 4,
                order2 = stake.toDouble(),
                order3 = 5
            )
            is CarouselItem.SetupFavouriteStakes -> SortOrder(order1 = 5)
        }
    }

    /**
     * Permissive limits give their max and min, rounded and truncated to whole numbers, so 49.99
     * becomes 49. Any other limits give an empty list.
     */
    private fun createLimitsList(limits: StakeLimits, divider: BigDecimal) =
        when (limits) {
            is StakeLimits.Permissive -> listOfNotNull(
                limits.max?.let {
                    roundToMultipleOfDivider(
                        it,
                        divider = divider
                    )
                }?.toBigInteger(),
                limits.min?.let { roundToMultipleOfDivider(it, divider = divider) }?.toBigInteger()
            )
            else -> listOf()
        }

    /**
     * Only FON_UB rounds, to the nearest multiple of divider with halves going down: 250 becomes
     * 200, 260 becomes 300 and 150 becomes 100. Other variants return the value unchanged. The
     * suppression covers the deprecated ROUND_HALF_DOWN constant.
     */
    @Suppress("DEPRECATION")
    private fun roundToMultipleOfDivider(
        value: BigDecimal,
        divider: BigDecimal
    ): BigDecimal {
        return when (appMetaInfo.appVariant) {
            AppVariant.FON_UB -> value
                .divide(divider)
                .setScale(0, BigDecimal.ROUND_HALF_DOWN)
                .multiply(divider)
            else -> value
        }
    }

    // Reads a combined state element, failing with a descriptive message on null or a wrong type
    private inline fun <reified T : Any> Array<*>.getAs(index: Int): T {
        // The as? cast with a reified T checks the runtime class, so a boxed Integer passes for
        // Int. A mismatch yields null, which becomes a ClassCastException naming both types.
        val value = this[index]
            ?: throw NullPointerException("\"${T::class.javaObjectType.canonicalName} expected but was \"null\"")
        return value as? T
            ?: throw ClassCastException(
                "${T::class.javaObjectType.canonicalName} expected but was ${value.javaClass.canonicalName}"
            )
    }

    /**
     * Compares level by level. At order2 and order3, null sorts before any value and two nulls are
     * equal.
     */
    private data class SortOrder(
        val order1: Int,
        val order2: Double? = null,
        val order3: Int? = null
    ) : Comparable<SortOrder> {
        /**
         * For example, (4, null, 0) against (4, 10.0, 2) is decided at order2 and returns -1,
         * which places system types before stakes.
         */
        override fun compareTo(other: SortOrder) = when {
            order1.compareTo(other.order1) != 0 -> order1.compareTo(other.order1)
            order2 == null -> when (other.order2) {
                null -> 0
                else -> -1
            }
            other.order2 == null -> 1
            order2.compareTo(other.order2) != 0 -> order2.compareTo(other.order2)
            order3 == null -> when (other.order3) {
                null -> 0
                else -> -1
            }
            other.order3 == null -> 1
            else -> order3.compareTo(other.order3)
        }
    }
}
