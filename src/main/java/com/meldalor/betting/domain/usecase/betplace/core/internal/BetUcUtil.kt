/*
 * Converts bet-slip domain data into two kinds of output: the SDK Coupon sent for placement, and
 * the view objects that drive the bet input area and the bet carousel. createCoupon and
 * createCouponItemDTO build the outgoing coupon from local coupon items and the chosen stake.
 * createBetInputState and createBetPlaceProcessVo each pick one UI state, either from a
 * priority-ordered set of flags or from a placement status, and share createBetInputTheme and
 * createBetHint for styling. createChangedCouponItems and createCouponItemBundles merge
 * server-side coupon changes into local items. The object keeps no state of its own, and every
 * function works only from its arguments.
 */
package com.meldalor.betting.domain.usecase.betplace.core.internal

import com.meldalor.R
import com.meldalor.betting.domain.controller.BetPlaceStatus
import com.meldalor.betting.domain.data.BetMode
import com.meldalor.betting.domain.data.BonusBet
import com.meldalor.betting.domain.data.QuoteState
import com.meldalor.betting.domain.data.StakeData
import com.meldalor.betting.ui.event.ExternalBetPlaceUIEvent
import com.meldalor.betting.ui.event.InternalBetPlaceUIEvent
import com.meldalor.betting.ui.vo.betplace.BetCarouselCartItemStateVO
import com.meldalor.betting.ui.vo.betplace.BetCarouselItemVO
import com.meldalor.betting.ui.vo.betplace.BetHintTheme
import com.meldalor.betting.ui.vo.betplace.BetHintVO
import com.meldalor.betting.ui.vo.betplace.BetInputStateVO
import com.meldalor.betting.ui.vo.betplace.BetInputTheme
import com.meldalor.betting.ui.widget.util.amountformatter.FormatInfo
import com.meldalor.betting2.domain.data.BetSource
import com.meldalor.core.currency.ICurrency
import com.meldalor.core.domain.Amount
import com.meldalor.core.domain.Balance
import com.meldalor.core.ui.vo.moneyinput.MoneyInputVO
import com.meldalor.core.vo.StringVO
import com.meldalor.coupon.domain.data.AcceptedCouponItem
import com.meldalor.coupon.domain.data.BetType
import com.meldalor.coupon.domain.data.CouponItem
import com.meldalor.coupon.domain.data.CouponItemBundle
import com.meldalor.coupon.domain.data.util.CouponItemBundleCreator
import com.meldalor.coupon.ui.internal.util.CouponItemVoUiHelper
import com.meldalor.coupon.ui.vo.CouponItemVO
import com.meldalor.coupon.ui.vo.diff.ParamVO
import com.meldalor.coupon.ui.vo.diff.QuoteVO
import com.meldalor.data.dto.CompositeQuoteID
import com.meldalor.data.util.CurrencyFormatter
import com.meldalor.data.vo.LimitsVO
import com.meldalor.line.ui.vo.EventTime
import com.meldalor.sdk.bet.BetChangeSettings
import com.meldalor.sdk.bet.BetSettings
import com.meldalor.sdk.bet.model.Coupon
import com.meldalor.sdk.bet.model.IncomingCoupon
import com.meldalor.sdk.slip_info.model.BonusBetType
import com.solrerix.core.common.ext.asCoefficient
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import java.math.BigDecimal
import com.meldalor.sdk.slip_info.model.BonusBet as SlipInfoBonusBet

internal object BetUcUtil {

    /**
     * Builds the SDK Coupon that is submitted for placement. When
     * selectedCouponItemCompositeQuoteID is given, only that one item goes into the coupon (a
     * single bet taken out of a larger slip); otherwise every item is included. How the stake is
     * written depends on the StakeData subtype, as handled in the when block below.
     */
    fun createCoupon(
        couponItems: List<CouponItem>,
        selectedCouponItemCompositeQuoteID: CompositeQuoteID? = null,
        betsInSystem: Int? = null,
        stakeData: StakeData? = null,
        betChangeSettings: BetChangeSettings? = null
    ): Coupon {
        return Coupon.Builder()
                .items(
                    if (selectedCouponItemCompositeQuoteID != null) {
                        // The selected ID must be present in couponItems. A missing ID throws
                        // IllegalArgumentException instead of silently building an empty or wrong
                        // coupon.
                        val selectedCouponItem = couponItems.firstOrNull { item ->
                            item.compositeQuoteID == selectedCouponItemCompositeQuoteID
                        }
                            ?: throw IllegalArgumentException("Unable to find coupon item with given composite id: $selectedCouponItemCompositeQuoteID")

                        listOf(createCouponItemDTO(selectedCouponItem))
                    } else {
                        // Every item is included in list order.
                        couponItems.map { item -> createCouponItemDTO(item) }
                    }
                )
                .system(betsInSystem)
                .betChangeSettings(betChangeSettings)
                .let { builder ->
                    when (stakeData) {
                        is StakeData.Monetary -> builder.stake(
                            stakeData.stake
                                ?.value
                                ?.toDouble()
                        )
                        is StakeData.Bonus -> when (val freeBet = stakeData.source.payload) {
                            is BonusBet.FreeBet -> builder.bonusBet(
                                freeBet.id,
                                freeBet.type
                            )
                            is BonusBet.RiskFreeBet -> builder.stake(
                                stakeData.stake
                                    ?.value
                                    ?.toDouble()
                            ).bonusBet(
                                freeBet.id,
                                freeBet.type
                            )
                            is BonusBet.UnsupportedBet -> builder.bonusBet(
                                freeBet.id,
                                freeBet.type
                            )
                        }
                        // Without stake data the coupon is built with items, system count and
                        // change settings only.
                        null -> builder
                    }
                }
                .build()
    }

    /**
     * Maps one domain CouponItem to the SDK item type.
     */
    private fun createCouponItemDTO(couponItem: CouponItem): Coupon.CouponItem {
        // The score pair is sent only when at least one side is known. For example, (2, null) is
        // sent as a Pair, but (null, null) becomes null, so no empty score reaches the SDK.
        val score = if (couponItem.score.first != null || couponItem.score.second != null) {
            androidx.core.util.Pair(couponItem.score.first, couponItem.score.second)
        } else null
        // The flex-param flag is meaningful only alongside a param value, so it is nulled when
        // paramValue is absent. The analytics source falls back to BetSource.Unknown when the item
        // has no analytics info.
        return Coupon.CouponItem(
            couponItem.eventID,
            couponItem.quoteID,
            couponItem.quoteValue,
            couponItem.paramValue,
            if (couponItem.paramValue != null) couponItem.hasFlexParam else null,
            couponItem.lineType,
            score,
            (couponItem.analyticsInfo?.source ?: BetSource.Unknown).value
        )
    }

    /**
     * Translates an internal UI event into the events exposed to the host screen. The result is a
     * list so that an event can map to nothing at all. Subscription events depend on
     * lastBetSuccess, because they refer to the bet that was just placed.
     */
    fun mapInternalUiEventToExternalUiEvents(
        internalUiEvent: InternalBetPlaceUIEvent,
        lastBetSuccess: BetInputStateVO.BetProcess.Success?,
    ): List<ExternalBetPlaceUIEvent> {
        return when (internalUiEvent) {
            is InternalBetPlaceUIEvent.Subscribe -> when (internalUiEvent) {
                is InternalBetPlaceUIEvent.Subscribe.EventSubscription -> {
                    // Event subscription works only after a single bet, since only Success.Single
                    // carries one eventId and lineType. After a NonSingle success, or when no bet
                    // has succeeded yet, the result is an empty list.
                    if (lastBetSuccess is BetInputStateVO.BetProcess.Success.Single) {
                        listOf(
                            ExternalBetPlaceUIEvent.Subscribe.EventSubscription(
                                isEnabled = internalUiEvent.isEnabled,
                                eventID = lastBetSuccess.eventId,
                                lineType = lastBetSuccess.lineType
                            )
                        )
                    } else listOf()
                }
                is InternalBetPlaceUIEvent.Subscribe.CouponSubscription -> {
                    // Coupon subscription uses the marker of the last successful bet of either
                    // kind. With no last success, nothing is emitted.
                    lastBetSuccess?.marker?.let { marker ->
                        listOf(
                            ExternalBetPlaceUIEvent.Subscribe.CouponSubscription(
                                isEnabled = internalUiEvent.isEnabled,
                                marker = marker
                            )
                        )
                    } ?: listOf()
                }
            }
            is InternalBetPlaceUIEvent.ShareCoupon -> listOf(
                ExternalBetPlaceUIEvent.Share.ShareCoupon(internalUiEvent.params)
            )
            is InternalBetPlaceUIEvent.SignIn -> listOf(
                ExternalBetPlaceUIEvent.SignIn
            )
            is InternalBetPlaceUIEvent.SignUp -> listOf(
                ExternalBetPlaceUIEvent.SignUp
            )
            is InternalBetPlaceUIEvent.MakeDeposit -> listOf(
                ExternalBetPlaceUIEvent.MakeDeposit
            )
            is InternalBetPlaceUIEvent.HideBetWidget -> listOf(
                ExternalBetPlaceUIEvent.HideBetWidget
            )
            is InternalBetPlaceUIEvent.PlaceBet -> listOf(
                ExternalBetPlaceUIEvent.HideKeyboard
            )
            else -> listOf()
        }
    }

    /**
     * Maps an SDK slip-info bonus to the domain BonusBet. All three variants carry the same
     * fields: the id turned into a String, the value wrapped in an Amount of the given currency,
     * and the restriction. Any bonus type other than FREEBET or RISK_FREE_BET becomes
     * UnsupportedBet, so new server-side types still produce a value.
     */
    fun createBonusBetVO(bonusBet: SlipInfoBonusBet, currency: ICurrency): BonusBet {
        return when (bonusBet.bonusBetType) {
            BonusBetType.FREEBET -> BonusBet.FreeBet(
                id = bonusBet.id.toString(),
                stake = Amount(bonusBet.value, currency),
                restriction = bonusBet.restriction
            )
            BonusBetType.RISK_FREE_BET -> BonusBet.RiskFreeBet(
                id = bonusBet.id.toString(),
                stake = Amount(bonusBet.value, currency),
                restriction = bonusBet.restriction
            )
            else -> BonusBet.UnsupportedBet(
                id = bonusBet.id.toString(),
                stake = Amount(bonusBet.value, currency),
                restriction = bonusBet.restriction
            )
        }
    }

    /**
     * Computes the potential win as the coupon's aggregate quote value, converted by
     * asCoefficient, multiplied by the stake, in the stake's currency. For example, a coefficient
     * of 2.5 and a stake of 10 give 25. The result is None if there is no stake, no aggregate
     * quote, or the conversion yields null.
     */
    fun calculatePotentialWinAmount(stakeData: StakeData?, coupon: Coupon): Optional<Amount> {
        return stakeData?.stake?.let { stake ->
            coupon.aggregateQuoteValue?.let { aggregateQuoteValue ->
                aggregateQuoteValue.asCoefficient()?.multiply(stake.value)?.let { potentialWinValue ->
                    Amount(potentialWinValue, stake.currency).toOptional()
                }
            }
        } ?: None
    }

    /**
     * Chooses the money-input VO. NonEmpty carries the stake value and the full stakeData; Empty
     * carries only formatting info when no stake is set.
     */
    fun createStakeVo(
        stakeData: StakeData,
        formatInfo: FormatInfo
    ): MoneyInputVO {
        return stakeData.stake?.let { stake ->
            MoneyInputVO.NonEmpty(
                formatInfo = formatInfo,
                value = stake.value,
                stakeData = stakeData
            )
        } ?: MoneyInputVO.Empty(
            formatInfo = formatInfo
        )
    }

    /**
     * Decides whether the make-deposit carousel item should be emphasized. A bonus stake never
     * triggers it, because it is not paid from the balance.
     */
    fun shouldExpandMakeDepositItem(
        balance: Balance,
        stakeData: StakeData,
        limits: LimitsVO?
    ): Boolean {
        return if (stakeData is StakeData.Bonus) {
            false
        } else {
            val stake = stakeData.stake
            // True when the minimum allowed stake is above the total balance, so the user cannot
            // place even the smallest bet. For example, with min 100 and balance 50 this is true.
            // It is false when there are no limits or no minimum.
            val stakeExceedsMinimumLimit = limits?.min?.let { min -> min > balance.total.value } ?: false
            // True when the entered stake is larger than the total balance. For example, a stake
            // of 60 against a balance of 50 gives true. An empty stake gives false.
            val stakeExceedsMaximumLimit = stake != null && stake.value > balance.total.value
            stakeExceedsMinimumLimit || stakeExceedsMaximumLimit || false
        }
    }

    /**
     * Selects the single input-area state. The blocking conditions are checked in a fixed
     * priority: restricted, then event finished, then quote removed, then blocked, then unaccepted
     * changes. Only when none applies is the stake itself validated. Reordering these branches
     * changes which message wins when several flags are set at once.
     */
    fun createBetInputState(
        mode: BetMode,
        isBettingRestricted: Boolean,
        isBlocked: Boolean,
        hasChangesToBeAcceptedManually: Boolean,
        eventIsFinished: Boolean,
        quoteIsRemoved: Boolean,

        currencyFormatter: CurrencyFormatter,
        limits: LimitsVO?,
        balance: Balance,
        stakeData: StakeData,
        singleBetCouponItemCompositeQuoteID: CompositeQuoteID?
    ): BetInputStateVO {
        // The bonus payload is present only for bonus stakes. It drives the theme and the hint in
        // every branch.
        val bonusBet: BonusBet? = (stakeData as? StakeData.Bonus)?.source?.payload

        return when {
            // The blocking states all use the Default input theme, even for bonus stakes. Only the
            // hint still reflects the bonus.
            isBettingRestricted -> {
                BetInputStateVO.BetRestricted(
                    mode = mode,
                    inputTheme = BetInputTheme.Default,
                    hint = createBetHint(bonusBet),
                )
            }
            eventIsFinished -> {
                BetInputStateVO.EventFinished(
                    mode = mode,
                    inputTheme = BetInputTheme.Default,
                    hint = createBetHint(bonusBet),
                    singleBetCouponItemCompositeQuoteID = singleBetCouponItemCompositeQuoteID
                )
            }
            quoteIsRemoved -> {
                BetInputStateVO.QuoteRemoved(
                    mode = mode,
                    inputTheme = BetInputTheme.Default,
                    hint = createBetHint(bonusBet),
                    singleBetCouponItemCompositeQuoteID = singleBetCouponItemCompositeQuoteID
                )
            }
            isBlocked -> {
                BetInputStateVO.IsBlocked(
                    mode = mode,
                    inputTheme = BetInputTheme.Default,
                    hint = createBetHint(bonusBet),
                    singleBetCouponItemCompositeQuoteID = singleBetCouponItemCompositeQuoteID
                )
            }
            hasChangesToBeAcceptedManually -> {
                BetInputStateVO.UnacceptedChanges(
                    mode = mode,
                    inputTheme = BetInputTheme.Default,
                    hint = createBetHint(bonusBet),
                    singleBetCouponItemCompositeQuoteID = singleBetCouponItemCompositeQuoteID
                )
            }
            else -> {
                // Computed once and passed to the BetArea states that expose a make-deposit
                // highlight.
                val shouldExpandMakeDepositItem = shouldExpandMakeDepositItem(
                    balance = balance,
                    stakeData = stakeData,
                    limits = limits
                )
                val stake = stakeData.stake
                val restriction = bonusBet?.restriction
                when {
                    // Stake checks run in this order: bonus restriction, minimum limit, maximum
                    // limit, balance, and then Ok. The first failing check decides the state.
                    stake != null -> when {
                        // A bonus whose restriction is not accepted is reported before any limit
                        // check, since the limits do not matter if the bonus cannot be used.
                        restriction != null && !restriction.isAccepted -> {
                            BetInputStateVO.BetArea.BonusInapplicable(
                                mode = mode,
                                inputTheme = createBetInputTheme(bonusBet),
                                hint = createBetHint(bonusBet),
                                restriction = restriction
                            )
                        }
                        // This branch is reached only when limits is non-null, because a null
                        // limits makes the safe-call yield null rather than false. That is why
                        // limits.min can be read directly below. For example, a stake of 5 with
                        // min 10 lands here.
                        limits?.validate(
                            stake.value,
                            stake.currency
                        )?.isMinSatisfied == false -> {
                            BetInputStateVO.BetArea.StakeBelowMinimumLimit(
                                mode = mode,
                                inputTheme = createBetInputTheme(bonusBet),
                                hint = createBetHint(bonusBet),
                                _shouldHighlightMakeDeposit = shouldExpandMakeDepositItem,
                                minStake = currencyFormatter.format(
                                    Amount(
                                        value = limits.min ?: BigDecimal.ZERO,
                                        currency = limits.currency
                                    )
                                )
                            )
                        }
                        // Validation is repeated for the maximum check. It is reached only when
                        // the minimum was satisfied or could not be checked.
                        limits?.validate(
                            stake.value,
                            stake.currency
                        )?.isMaxSatisfied == false -> {
                            BetInputStateVO.BetArea.StakeOverMaximumLimit(
                                mode = mode,
                                inputTheme = createBetInputTheme(bonusBet),
                                hint = createBetHint(bonusBet),
                                _shouldHighlightMakeDeposit = shouldExpandMakeDepositItem,
                                maxStake = currencyFormatter.format(
                                    Amount(
                                        value = limits.max ?: BigDecimal.ZERO,
                                        currency = limits.currency
                                    )
                                )
                            )
                        }
                        // Only real-money stakes (plain or risk-free) are checked against the balance
                        (bonusBet == null || bonusBet is BonusBet.RiskFreeBet) && stake.value > balance.total.value -> {
                            // For example, a plain stake of 60 against a total balance of 50 ends
                            // here. A free bet of the same size does not.
                            BetInputStateVO.BetArea.InsufficientFunds(
                                mode = mode,
                                inputTheme = createBetInputTheme(bonusBet),
                                hint = createBetHint(bonusBet)
                            )
                        }
                        else -> {
                            // The Ok state shows the formatted limits when they are known.
                            BetInputStateVO.BetArea.Ok(
                                mode = mode,
                                inputTheme = createBetInputTheme(bonusBet),
                                hint = createBetHint(bonusBet),
                                _shouldHighlightMakeDeposit = shouldExpandMakeDepositItem,
                                limits = limits?.let { currencyFormatter.format(it) }
                            )
                        }
                    }
                    else -> {
                        // With no stake entered, limit and balance checks are skipped. Only the
                        // limits hint and the deposit highlight are shown.
                        BetInputStateVO.BetArea.StakeIsEmpty(
                            mode = mode,
                            inputTheme = createBetInputTheme(bonusBet),
                            hint = createBetHint(bonusBet),
                            _shouldHighlightMakeDeposit = shouldExpandMakeDepositItem,
                            limits = limits?.let { currencyFormatter.format(it) }
                        )
                    }
                }
            }
        }
    }

    /**
     * Maps the bonus kind to an input theme. Because the when covers every BonusBet subtype plus
     * null, adding a new subtype forces an update here.
     */
    private fun createBetInputTheme(bonusBet: BonusBet?): BetInputTheme {
        return when (bonusBet) {
            is BonusBet.FreeBet -> BetInputTheme.FreeBet
            is BonusBet.RiskFreeBet -> BetInputTheme.RiskFreeBet
            is BonusBet.UnsupportedBet -> BetInputTheme.UnsupportedBet
            null -> BetInputTheme.Default
        }
    }

    /**
     * Maps the bonus kind to a shown hint with a matching string resource and theme. With no bonus
     * the hint is Hidden.
     */
    private fun createBetHint(bonusBet: BonusBet?): BetHintVO {
        return when (bonusBet) {
            is BonusBet.FreeBet -> BetHintVO.Shown(StringVO.Resource(R.string.bet_hint_free_bet), BetHintTheme.FreeBet)
            is BonusBet.RiskFreeBet -> BetHintVO.Shown(StringVO.Resource(R.string.bet_hint_risk_free_bet), BetHintTheme.RiskFreeBet)
            is BonusBet.UnsupportedBet -> BetHintVO.Shown(StringVO.Resource(R.string.bet_hint_unsupported_bonus_bet), BetHintTheme.UnsupportedBet)
            null -> BetHintVO.Hidden
        }
    }

    /**
     * Builds the single-bet view of one coupon item. Static fields come from the last accepted
     * state of the item, while quote and param are combined with the pending diff, so the UI can
     * show both old and new values.
     */
    fun createSingleBetInfo(couponItemBundle: CouponItemBundle): CouponItemVO {
        val lastAccepted = couponItemBundle.couponItemWhenDiffAccepted
        val diff = couponItemBundle.diff

        val quote = QuoteVO.create(lastAccepted, diff.quoteChange)
        val param = ParamVO.create(lastAccepted, diff.paramChange)

        // Manual acceptance is needed as soon as either the quote or the param has an unaccepted
        // value. The item counts as blocked if either the event or the quote is blocked.
        // shouldSuppressManualAcceptOption is always false in this path.
        return CouponItemVO(
            couponItemWhenDiffAccepted = lastAccepted,
            compositeQuoteID = lastAccepted.compositeQuoteID,
            lineType = lastAccepted.lineType,
            disciplineID = lastAccepted.disciplineID,
            eventName = lastAccepted.eventName,
            quoteName = lastAccepted.quoteName,
            score = if (!lastAccepted.isScoreHiddenFromUser) CouponItemVoUiHelper.createScoreString(lastAccepted.score) else null,
            eventTime = lastAccepted.liveTimer?.let { liveTimer -> EventTime.Live(liveTimer) } ?: EventTime.Empty,
            quote = quote,
            param = param,
            hasChangesToBeAcceptedManually = quote.unacceptedValue != null || param.unacceptedValue != null,
            shouldSuppressManualAcceptOption = false,
            isBlocked = couponItemBundle.couponItemWhenDiffAccepted.isEventBlocked || couponItemBundle.couponItemWhenDiffAccepted.isQuoteBlocked,
            isEventFinished = couponItemBundle.couponItemWhenDiffAccepted.isEventFinished,
            isQuoteRemoved = couponItemBundle.couponItemWhenDiffAccepted.isQuoteRemoved,
            null
        )
    }

    /**
     * Builds selection and cart flags for each composite quote ID. Example: with isVisibleToUser
     * true, selected {A, B} and cart {B, C}, A is selected only, B is selected and in cart, and C
     * is in cart only. With isVisibleToUser false, selections are ignored, so B and C are both
     * cart-only and A is absent.
     */
    fun createItemStates(
        isVisibleToUser: Boolean,
        selectedCouponItems: List<CouponItem>,
        cartCouponItems: List<CouponItem>
    ): Map<CompositeQuoteID, QuoteState> {
        val itemStates: MutableMap<CompositeQuoteID, QuoteState> = mutableMapOf()

        // Selection state is reported only while the widget is visible to the user.
        val selectedCouponItemCompositeQuoteIDs = if (isVisibleToUser) {
            selectedCouponItems.map { item -> item.compositeQuoteID }.toSet()
        } else setOf()

        // A set lookup keeps the per-ID cart check constant-time. Duplicate IDs in either list
        // collapse into one entry.
        val cartCouponItemCompositeQuoteIDs = cartCouponItems.map { item -> item.compositeQuoteID }.toSet()

        selectedCouponItemCompositeQuoteIDs.forEach { compositeQuoteID ->
            itemStates[compositeQuoteID] = if (cartCouponItemCompositeQuoteIDs.contains(compositeQuoteID)) {
                QuoteState(isSelected = true, isInCart = true)
            } else {
                QuoteState(isSelected = true, isInCart = false)
            }
        }

        // This pass adds cart-only items. Entries already written by the selection pass are kept,
        // so they keep isSelected = true.
        cartCouponItemCompositeQuoteIDs.forEach { compositeQuoteID ->
            if (!itemStates.containsKey(compositeQuoteID)) {
                itemStates[compositeQuoteID] = QuoteState(isSelected = false, isInCart = true)
            }
        }

        return itemStates
    }

    /**
     * Maps an SDK placement status to a BetProcess VO. The when has no else branch, so each
     * BetPlaceStatus subtype is handled explicitly.
     */
    fun createBetPlaceProcessVo(
        mode: BetMode,
        betPlaceStatus: BetPlaceStatus,
        couponItems: List<CouponItem>,
        bonusBet: BonusBet?
    ): BetInputStateVO.BetProcess {
        return when (betPlaceStatus) {
            is BetPlaceStatus.Begin,
            is BetPlaceStatus.RegIdReceived,
            is BetPlaceStatus.DelayBegin,
            is BetPlaceStatus.DelayInProgress,
            is BetPlaceStatus.DelayEnd -> {
                // All five pre-result statuses look the same to the user, as a single InProgress
                // state.
                BetInputStateVO.BetProcess.InProgress(
                    mode = mode,
                    inputTheme = BetInputTheme.Default,
                    hint = createBetHint(bonusBet)
                )
            }
            is BetPlaceStatus.Success -> {
                // A coupon with exactly one item is a single bet. Any other size, including zero,
                // takes the NonSingle path.
                if (betPlaceStatus.coupon.items.size == 1) {
                    val couponItem = betPlaceStatus.coupon.items.first()
                    // The local item is looked up by event ID so that its lineType can be
                    // preferred over the SDK's. The SDK item's values are the fallback when no
                    // local item matches.
                    val successGenericCouponItem = couponItems.firstOrNull { it.eventID == couponItem.eventId }
                    // Success states pass a null bonus to createBetHint, so the bonus hint is
                    // always hidden after placement. The marker requires the coupon's regId to be
                    // set; the !! throws if it is null.
                    BetInputStateVO.BetProcess.Success.Single(
                        mode = mode,
                        inputTheme = BetInputTheme.Default,
                        hint = createBetHint(null),
                        marker = betPlaceStatus.coupon.regId!!,
                        eventId = successGenericCouponItem?.eventID ?: couponItem.eventId,
                        lineType = successGenericCouponItem?.lineType ?: couponItem.lineType
                    )
                } else {
                    // The event IDs come from the local couponItems list, not from the placed
                    // coupon.
                    BetInputStateVO.BetProcess.Success.NonSingle(
                        mode = mode,
                        inputTheme = BetInputTheme.Default,
                        hint = createBetHint(null),
                        marker = betPlaceStatus.coupon.regId!!,
                        eventIds = couponItems.map { item -> item.eventID }
                    )
                }
            }
            is BetPlaceStatus.CouponChange -> {
                // The count reported is the number of items in the incoming change.
                BetInputStateVO.BetProcess.HasChanges(
                    mode = mode,
                    inputTheme = BetInputTheme.Default,
                    hint = createBetHint(bonusBet),
                    changedBetsCount = betPlaceStatus.change.items.size
                )
            }
            is BetPlaceStatus.StakeOutOfLimits -> {
                BetInputStateVO.BetProcess.OutOfLimits(
                    mode = mode,
                    inputTheme = BetInputTheme.Default,
                    hint = createBetHint(bonusBet)
                )
            }
            is BetPlaceStatus.TimeoutViolation -> {
                BetInputStateVO.BetProcess.TimeoutViolation(
                    mode = mode,
                    inputTheme = BetInputTheme.Default,
                    hint = createBetHint(bonusBet)
                )
            }
            is BetPlaceStatus.ResultUnknown -> {
                BetInputStateVO.BetProcess.ResultUnknown(
                    mode = mode,
                    inputTheme = BetInputTheme.Default,
                    hint = createBetHint(bonusBet)
                )
            }
            is BetPlaceStatus.Error -> {
                // Error and Failure are both shown as the same Error state, with their errorData.
                BetInputStateVO.BetProcess.Error(
                    mode = mode,
                    inputTheme = BetInputTheme.Default,
                    hint = createBetHint(bonusBet),
                    errorData = betPlaceStatus.errorData
                )
            }
            is BetPlaceStatus.Failure -> {
                BetInputStateVO.BetProcess.Error(
                    mode = mode,
                    inputTheme = BetInputTheme.Default,
                    hint = createBetHint(bonusBet),
                    errorData = betPlaceStatus.errorData
                )
            }
        }
    }

    /**
     * Applies an incoming coupon change to local items. Each changed entry is matched by event ID
     * and quote ID (factor), and entries with no local match are dropped. Null fields in the
     * change keep the item's current values. The output follows the order of change.items, not
     * couponItems.
     */
    fun createChangedCouponItems(couponItems: List<CouponItem>, change: IncomingCoupon, langIso3: String): List<CouponItem> {
        return change.items.mapNotNull { changedItem ->
            couponItems
                .firstOrNull { couponItem ->
                    changedItem.eventId == couponItem.eventID &&
                            changedItem.factor == couponItem.quoteID
                }
                ?.let { couponItem ->
                    couponItem.copy(
                        quoteValue = changedItem.value ?: couponItem.quoteValue,
                        paramValue = changedItem.paramValue ?: couponItem.paramValue,
                        paramString = changedItem.getParam(langIso3) ?: couponItem.paramString,
                        // Score arrives either as "home:away" or as a single number
                        score = changedItem.score?.let { score ->
                            if (score.isNotBlank()) {
                                // Examples: "2:1" gives (2, 1), "3" gives (3, null), and "x:1"
                                // gives (null, 1), since each part is parsed with toIntOrNull.
                                if ( score.contains(':')) {
                                    val scoreParts = score.split(':')
                                    scoreParts.getOrNull(0)?.toIntOrNull() to scoreParts.getOrNull(1)?.toIntOrNull()
                                } else {
                                    score.toIntOrNull() to null
                                }
                            } else {
                                // A blank score string keeps the previous score instead of
                                // clearing it.
                                couponItem.score
                            }
                        } ?: couponItem.score,
                        // A zero quote value marks the quote as removed
                        isQuoteRemoved = changedItem.value == 0.0
                    )
                }
        }
    }

    /**
     * Pairs each accepted item with its newest version and builds a diff bundle through
     * CouponItemBundleCreator. The output has one bundle per accepted item, in accepted order.
     * Unaccepted items that have no accepted counterpart are not included.
     */
    fun createCouponItemBundles(
        acceptedCouponItems: List<AcceptedCouponItem>,
        unacceptedCouponItems: List<CouponItem>,
        betChangeSettings: BetChangeSettings
    ): List<CouponItemBundle> {
        return mutableListOf<CouponItemBundle>().apply {
            for (acceptedCouponItem in acceptedCouponItems) {
                // When there is no newer unaccepted version, the last accepted item stands in as
                // the new item. The bundle then presumably shows no new change.
                val matchingUnacceptedCouponItem = unacceptedCouponItems
                    .firstOrNull { unacceptedCouponItem ->
                        acceptedCouponItem.compositeQuoteID == unacceptedCouponItem.compositeQuoteID
                    }
                    ?: acceptedCouponItem.lastAccepted
                // The user-accepted, last-accepted and new versions are passed separately, so the
                // bundle can compare all three under betChangeSettings.
                add(
                    CouponItemBundleCreator.createBundle(
                        userAcceptedCouponItem = acceptedCouponItem.userAccepted,
                        lastAcceptedCouponItem = acceptedCouponItem.lastAccepted,
                        newCouponItem = matchingUnacceptedCouponItem,
                        betChangeSettings = betChangeSettings
                    )
                )
            }
        }
    }

    /**
     * Assembles the carousel from sections built by BetCarouselUcUtil. Each section receives only
     * the inputs it needs, and the stake source is passed so the current choice can be reflected.
     */
    fun createCarouselItems(
        betType: BetType,
        allowFreeBetsForSystemBetType: Boolean,
        selectedCouponItem: CouponItem?,
        balance: Balance,
        fracSize: Int,
        bonusBets: List<BonusBet>,
        betSettings: BetSettings?,
        limits: LimitsVO?,
        betCarouselCartItemState: BetCarouselCartItemStateVO,
        currencyFormatter: CurrencyFormatter,
        shouldHighlightMakeDeposit: Boolean,
        shouldDisableAllStakes: Boolean,
        shouldDisableDeposit: Boolean,
        shouldDisableCartToggle: Boolean,
        stakeData: StakeData,
        shareCouponParams: String?
    ): List<BetCarouselItemVO> {
        val shareVO = BetCarouselUcUtil.createShareItem(shareCouponParams)

        val makeDepositVO = BetCarouselUcUtil.createDepositItem(
            balance = balance,
            shouldHighlightMakeDeposit = shouldHighlightMakeDeposit,
            currencyFormatter = currencyFormatter,
            shouldDisableDeposit = shouldDisableDeposit
        )

        val cartToggleVO = BetCarouselUcUtil.createCartToggleItem(
            selectedCouponItem = selectedCouponItem,
            betCarouselCartItemState = betCarouselCartItemState,
            shouldDisableCartToggle = shouldDisableCartToggle
        )

        val bonusBetVO = BetCarouselUcUtil.createBonusBetBetItems(
            betType = betType,
            allowFreeBetsForSystemBetType = allowFreeBetsForSystemBetType,
            bonusBets = bonusBets,
            limits = limits,
            currentBetInputSource = stakeData.source,
            currencyFormatter = currencyFormatter,
            shouldDisableAllStakes = shouldDisableAllStakes
        )

        val favouriteBetVO = BetCarouselUcUtil.createFavouriteBetItems(
            balance = balance,
            fracSize = fracSize,
            betSettings = betSettings,
            limits = limits,
            currencyFormatter = currencyFormatter,
            currentBetInputSource = stakeData.source,
            shouldDisableAllStakes = shouldDisableAllStakes
        )

        val marginalBetVO = BetCarouselUcUtil.createMarginalBetItems(
            balance = balance,
            fracSize = fracSize,
            limits = limits,
            currencyFormatter = currencyFormatter,
            currentBetInputSource = stakeData.source,
            stakeAmount = stakeData.stake,
            shouldDisableAllStakes = shouldDisableAllStakes
        )

        // The carousel order is fixed: deposit first, then share and cart toggle when they exist,
        // then bonus, favourite and marginal stakes. The deposit item is always present, while
        // share and cart toggle are omitted when null.
        return listOf(
            listOf(makeDepositVO),
            listOfNotNull(shareVO),
            listOfNotNull(cartToggleVO),
            bonusBetVO,
            favouriteBetVO,
            marginalBetVO
        ).flatten()
    }

}
