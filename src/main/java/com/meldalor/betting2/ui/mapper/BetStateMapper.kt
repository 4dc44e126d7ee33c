/*
 * Turns domain betting states into view objects for the UI, one public map overload per state
 * kind: the coupon mode bar, the coupon contents, single bet info, bet type info, the stake
 * carousel, bet input, post-bet subscription and the fast-bet indicator. The object holds no
 * fields, so each call depends only on its arguments. Text leaves here as StringVO values. These
 * are either plain strings already formatted here, resource references with their arguments, or
 * callbacks built from domain data, and the renderer resolves them. Money is formatted through the
 * CurrencyFormatter the caller passes in, and event start times through the DateFormatFactory the
 * caller passes in. Where an overload accepts a nullable state, a null input yields a null VO.
 */
package com.meldalor.betting2.ui.mapper

import com.meldalor.R
import com.meldalor.betting2.domain.data.BetAction
import com.meldalor.betting2.domain.data.BetCarouselState
import com.meldalor.betting2.domain.data.BetInputError
import com.meldalor.betting2.domain.data.BetInputState
import com.meldalor.betting2.domain.data.BettingDisallowedState
import com.meldalor.betting2.domain.data.CarouselItem
import com.meldalor.betting2.domain.data.CarouselItemPayload
import com.meldalor.betting2.domain.data.CouponBetInfoState
import com.meldalor.betting2.domain.data.CouponModeBarEvent
import com.meldalor.betting2.domain.data.CouponModeBarState
import com.meldalor.betting2.domain.data.CouponState
import com.meldalor.betting2.domain.data.FastBetIndicatorState
import com.meldalor.betting2.domain.data.PostBetSubscriptionState
import com.meldalor.betting2.domain.data.SingleBetInfoState
import com.meldalor.betting2.ui.event.CouponModeBarEventVO
import com.meldalor.betting2.ui.vo.CarouselItemVO
import com.meldalor.betting2.ui.widget.BetCarouselStateVO
import com.meldalor.betting2.ui.widget.BetInputStateVO
import com.meldalor.betting2.ui.widget.CouponBetInfoStateVO
import com.meldalor.betting2.ui.widget.CouponModeBarStateVO
import com.meldalor.betting2.ui.widget.CouponStateVO
import com.meldalor.betting2.ui.widget.FastBetIndicatorStateVO
import com.meldalor.betting2.ui.widget.PostBetSubscriptionStateVO
import com.meldalor.betting2.ui.widget.SingleBetInfoStateVO
import com.meldalor.core.currency.ICurrency
import com.meldalor.core.domain.Amount
import com.meldalor.core.vo.StringVO
import com.meldalor.coupon.domain.data.CouponItemBundle
import com.meldalor.coupon.ui.internal.util.CouponItemVoUiHelper2
import com.meldalor.coupon.ui.vo.CouponItemVO
import com.meldalor.coupon.ui.vo.diff.ParamVO
import com.meldalor.coupon.ui.vo.diff.QuoteVO
import com.meldalor.data.dto.CompositeQuoteID
import com.meldalor.data.util.CurrencyFormatter
import com.meldalor.data.util.DateFormatFactory
import com.meldalor.line.ui.vo.EventTime
import com.solrerix.core.common.ext.asCoefficientString

/**
 * Kotlin picks the overload from the argument types, so callers always write map(...) with the
 * state they hold. The two private members, createCouponItemVO and the carousel-item map, are
 * reached only through the public overloads.
 */
object BetStateMapper {

    /**
     * A null state gives a null VO. The main text is a deferred callback built from
     * couponItemsCount. The aggregate quote is mapped only when present: from and to become
     * coefficient strings, and unacceptedValue stays null when the quote has no to value.
     */
    fun map(couponModeBarState: CouponModeBarState?): CouponModeBarStateVO? {
        return couponModeBarState?.let {
            CouponModeBarStateVO(
                mainText = StringVO.Callback(callback = BetStateMapperMapClosure1x1x1(it.couponItemsCount)),
                aggregateQuote = it.aggregateQuote?.let { quote ->
                    QuoteVO(
                        value = quote.from.asCoefficientString(),
                        unacceptedValue = quote.to?.let { to -> to.asCoefficientString() },
                        direction = quote.direction
                    )
                }
            )
        }
    }

    /**
     * Bundles are mapped in list order, so the VO items keep the order of couponItemBundles, and
     * an empty coupon gives an empty list. Every item receives the same selected quote ID, and
     * this path never suppresses the manual-accept option.
     */
    fun map(couponState: CouponState, dateFormatFactory: DateFormatFactory): CouponStateVO {
        return CouponStateVO(
            items = couponState.couponItemBundles.map {
                // Each bundle becomes one row through the shared builder, which also decides that
                // row's isSelected flag.
                createCouponItemVO(
                    couponItemBundle = it,
                    selectedCouponCompositeQuoteID = couponState.selectedCouponItemCompositeQuoteID,
                    shouldSuppressManualAcceptOption = false,
                    dateFormatFactory = dateFormatFactory
                )
            }
        )
    }

    /**
     * Display values such as names, score, time, blocking, finished and removed flags are all read
     * from the bundle's couponItemWhenDiffAccepted. The bundle's diff supplies the quote change,
     * the param change and the flag saying whether changes must be accepted manually.
     */
    private fun createCouponItemVO(
        couponItemBundle: CouponItemBundle,
        selectedCouponCompositeQuoteID: CompositeQuoteID?,
        shouldSuppressManualAcceptOption: Boolean,
        dateFormatFactory: DateFormatFactory
    ): CouponItemVO {
        val item = couponItemBundle.couponItemWhenDiffAccepted
        val diffGroup = couponItemBundle.diff
        // isSelected has three states. It is null when the coupon has no selected quote at all.
        // Otherwise it is true only for the item whose compositeQuoteID equals the selected one.
        // Example: if the selection is X, items with IDs X and Y get true and false; if there is
        // no selection, both get null.
        val selectedFromBetType: Boolean? = selectedCouponCompositeQuoteID?.let {
            item.compositeQuoteID == selectedCouponCompositeQuoteID
        }
        // The score is null when the item hides its score from the user. isBlocked is true if
        // either the event or the quote is blocked, and the finished and removed flags come from
        // the same item as the other fields.
        return CouponItemVO(
            couponItemWhenDiffAccepted = item,
            compositeQuoteID = item.compositeQuoteID,
            lineType = item.lineType,
            disciplineID = item.disciplineID,
            eventName = item.eventName,
            quoteName = item.quoteName,
            score = if (!item.isScoreHiddenFromUser) CouponItemVoUiHelper2.createScoreString(item.score) else null,
            eventTime = when {
                // The order of checks decides the result: a live timer wins over a start time, so
                // an item carrying both is shown as live. The time is Empty only when neither
                // value is set.
                item.liveTimer != null -> EventTime.Live(item.liveTimer)
                // The start time is formatted here, at mapping time, with the factory's verbal
                // date-time-without-year format, and is then wrapped as plain text.
                item.startTimeMillis != null -> EventTime.Upcoming(
                    startDate = dateFormatFactory.getDateTimeWithoutYearVerbal()
                        .format(item.startTimeMillis)
                        .let(StringVO::Plain)
                )
                else -> EventTime.Empty
            },
            quote = QuoteVO.create(
                couponItem = item,
                quoteChange = diffGroup.quoteChange
            ),
            param = ParamVO.create(
                couponItem = item,
                paramChange = diffGroup.paramChange
            ),
            hasChangesToBeAcceptedManually = diffGroup.shouldBeAcceptedManually,
            shouldSuppressManualAcceptOption = shouldSuppressManualAcceptOption,
            isBlocked = item.run { isEventBlocked || isQuoteBlocked },
            isEventFinished = couponItemBundle.couponItemWhenDiffAccepted.isEventFinished,
            isQuoteRemoved = couponItemBundle.couponItemWhenDiffAccepted.isQuoteRemoved,
            isSelected = selectedFromBetType
        )
    }

    /**
     * Returns null when either the state or its couponItemBundle is null. The row is built with
     * the same field rules as createCouponItemVO, except that isSelected is always null and manual
     * accept is never suppressed. A change to row mapping therefore has to be made in both places
     * to keep the coupon and single-bet rows consistent.
     */
    fun map(
        singleBetInfoState: SingleBetInfoState?,
        dateFormatFactory: DateFormatFactory
    ): SingleBetInfoStateVO? {
        return singleBetInfoState?.couponItemBundle?.let {
            val item = it.couponItemWhenDiffAccepted
            val diffGroup = it.diff
            val itemVO = CouponItemVO(
                couponItemWhenDiffAccepted = item,
                compositeQuoteID = item.compositeQuoteID,
                lineType = item.lineType,
                disciplineID = item.disciplineID,
                eventName = item.eventName,
                quoteName = item.quoteName,
                score = if (!item.isScoreHiddenFromUser) CouponItemVoUiHelper2.createScoreString(item.score) else null,
                eventTime = when {
                    // As in the coupon rows, a live timer takes precedence over a start time, and
                    // Empty is used only when both are missing.
                    item.liveTimer != null -> EventTime.Live(item.liveTimer)
                    item.startTimeMillis != null -> EventTime.Upcoming(
                        startDate = dateFormatFactory.getDateTimeWithoutYearVerbal()
                            .format(item.startTimeMillis)
                            .let(StringVO::Plain)
                    )
                    else -> EventTime.Empty
                },
                quote = QuoteVO.create(
                    couponItem = item,
                    quoteChange = diffGroup.quoteChange
                ),
                param = ParamVO.create(
                    couponItem = item,
                    paramChange = diffGroup.paramChange
                ),
                hasChangesToBeAcceptedManually = diffGroup.shouldBeAcceptedManually,
                shouldSuppressManualAcceptOption = false,
                isBlocked = item.run { isEventBlocked || isQuoteBlocked },
                isEventFinished = it.couponItemWhenDiffAccepted.isEventFinished,
                isQuoteRemoved = it.couponItemWhenDiffAccepted.isQuoteRemoved,
                isSelected = null
            )
            // The single-bet VO wraps just this one row and carries nothing else from the state.
            SingleBetInfoStateVO(couponItem = itemVO)
        }

    }

    /**
     * The bet type and picking flag are copied as they are. The aggregate quote is formatted
     * exactly as in the coupon mode bar overload and is null when the state has none.
     */
    fun map(couponBetInfoState: CouponBetInfoState): CouponBetInfoStateVO {
        return CouponBetInfoStateVO(
            currentBetType = couponBetInfoState.currentBetType,
            isBetTypePickingAvailable = couponBetInfoState.isBetTypePickingAvailable,
            aggregateQuote = couponBetInfoState.aggregateQuote?.let { quote ->
                QuoteVO(
                    value = quote.from.asCoefficientString(),
                    unacceptedValue = quote.to?.let { to -> to.asCoefficientString() },
                    direction = quote.direction
                )
            }
        )
    }

    /**
     * Every item in the carousel shares the fracSize and currency of the carousel state, so all
     * stakes shown together use the same currency and the same number of fractional digits. Item
     * order is kept.
     */
    fun map(
        carouselState: BetCarouselState,
        currencyFormatter: CurrencyFormatter
    ): BetCarouselStateVO {
        return BetCarouselStateVO(
            items = carouselState.items.map {
                map(
                    carouselItem = it,
                    fracSize = carouselState.fracSize,
                    currency = carouselState.currency,
                    currencyFormatter = currencyFormatter
                )
            }
        )
    }

    /**
     * The deposit tile formats its balance with balanceFormat, which takes no fracSize. Every
     * stake tile instead formats its stake with format(amount, frac = fracSize). Each stake VO
     * keeps a payload next to its display string. For monetary stakes the payload holds the
     * unformatted stake. Favourite also carries type and index, and bonus stakes carry their
     * freeBet, riskFreeBet or unsupportedBet object rather than the number.
     */
    private fun map(
        carouselItem: CarouselItem,
        fracSize: Int,
        currency: ICurrency,
        currencyFormatter: CurrencyFormatter
    ): CarouselItemVO {
        // The when is the return value and has no else branch, so Kotlin requires a branch for
        // every CarouselItem variant, and a new variant will not compile until it is mapped here.
        // For PickSystemType the label resource gets betsInSystem and then betsTotal as its
        // arguments. For example, 2 and 3 are passed in that order.
        return when (carouselItem) {
            is CarouselItem.MakeDeposit -> CarouselItemVO.MakeDeposit(
                balance = Amount(
                    value = carouselItem.balance,
                    currency = currency
                ).let { amount -> currencyFormatter.balanceFormat(amount) }
                    .let(StringVO::Plain),
                isHighlighted = carouselItem.isHighlighted,
                isAvailable = carouselItem.isAvailable
            )
            is CarouselItem.AddToCart -> CarouselItemVO.AddToCart(
                isAvailable = carouselItem.isAvailable,
                payload = CarouselItemPayload.AddToCart(
                    couponItemId = carouselItem.couponItemId
                )
            )
            is CarouselItem.ShareCoupon -> CarouselItemVO.ShareCoupon(
                isAvailable = carouselItem.isAvailable,
                couponUri = carouselItem.couponUri
            )
            is CarouselItem.PickSystemType -> CarouselItemVO.PickSystemType(
                betsInSystem = carouselItem.betsInSystem,
                label = StringVO.Resource(
                    resId = R.string.bet_system_type,
                    params = *arrayOf(carouselItem.betsInSystem, carouselItem.betsTotal)
                ),
                isHighlighted = carouselItem.isHighlighted,
                isAvailable = carouselItem.isAvailable
            )
            is CarouselItem.Stake.MonetaryBet.Min -> CarouselItemVO.Stake.MonetaryBet.Min(
                stakeFormatted = Amount(
                    value = carouselItem.stake,
                    currency = currency
                ).let { amount ->
                    currencyFormatter.format(
                        amount = amount,
                        frac = fracSize
                    )
                }.let(StringVO::Plain),
                isAvailable = carouselItem.isAvailable,
                isSelected = carouselItem.isSelected,
                payload = CarouselItemPayload.Stake.Monetary.Min(
                    stake = carouselItem.stake
                )
            )
            is CarouselItem.Stake.MonetaryBet.Max -> CarouselItemVO.Stake.MonetaryBet.Max(
                stakeFormatted = Amount(
                    value = carouselItem.stake,
                    currency = currency
                ).let { amount ->
                    currencyFormatter.format(
                        amount = amount,
                        frac = fracSize
                    )
                }.let(StringVO::Plain),
                isAvailable = carouselItem.isAvailable,
                isSelected = carouselItem.isSelected,
                payload = CarouselItemPayload.Stake.Monetary.Max(
                    stake = carouselItem.stake
                )
            )
            is CarouselItem.Stake.MonetaryBet.AllIn -> CarouselItemVO.Stake.MonetaryBet.AllIn(
                stakeFormatted = Amount(
                    value = carouselItem.stake,
                    currency = currency
                ).let { amount ->
                    currencyFormatter.format(
                        amount = amount,
                        frac = fracSize
                    )
                }.let(StringVO::Plain),
                isAvailable = carouselItem.isAvailable,
                isSelected = carouselItem.isSelected,
                payload = CarouselItemPayload.Stake.Monetary.AllIn(
                    stake = carouselItem.stake
                )
            )
            is CarouselItem.Stake.MonetaryBet.Favourite -> CarouselItemVO.Stake.MonetaryBet.Favourite(
                stakeFormatted = Amount(
                    value = carouselItem.stake,
                    currency = currency
                ).let { amount ->
                    currencyFormatter.format(
                        amount = amount,
                        frac = fracSize
                    )
                }.let(StringVO::Plain),
                isAvailable = carouselItem.isAvailable,
                isSelected = carouselItem.isSelected,
                payload = CarouselItemPayload.Stake.Monetary.Favourite(
                    stake = carouselItem.stake,
                    type = carouselItem.type,
                    index = carouselItem.index
                )
            )
            is CarouselItem.Stake.BonusBet.FreeBet -> CarouselItemVO.Stake.BonusBet.FreeBet(
                stakeFormatted = Amount(
                    value = carouselItem.stake,
                    currency = currency
                ).let { amount ->
                    currencyFormatter.format(
                        amount = amount,
                        frac = fracSize
                    )
                }.let(StringVO::Plain),
                isAvailable = carouselItem.isAvailable,
                isSelected = carouselItem.isSelected,
                payload = CarouselItemPayload.Stake.Bonus.FreeBet(
                    freeBet = carouselItem.freeBet
                )
            )
            is CarouselItem.Stake.BonusBet.RiskFreeBet -> CarouselItemVO.Stake.BonusBet.RiskFreeBet(
                stakeFormatted = Amount(
                    value = carouselItem.stake,
                    currency = currency
                ).let { amount ->
                    currencyFormatter.format(
                        amount = amount,
                        frac = fracSize
                    )
                }.let(StringVO::Plain),
                isAvailable = carouselItem.isAvailable,
                isSelected = carouselItem.isSelected,
                payload = CarouselItemPayload.Stake.Bonus.RiskFreeBet(
                    riskFreeBet = carouselItem.riskFreeBet
                )
            )
            is CarouselItem.Stake.BonusBet.UnsupportedBet -> CarouselItemVO.Stake.BonusBet.UnsupportedBet(
                stakeFormatted = Amount(
                    value = carouselItem.stake,
                    currency = currency
                ).let { amount ->
                    currencyFormatter.format(
                        amount = amount,
                        frac = fracSize
                    )
                }.let(StringVO::Plain),
                isAvailable = carouselItem.isAvailable,
                isSelected = carouselItem.isSelected,
                payload = CarouselItemPayload.Stake.Bonus.UnsupportedBet(
                    unsupportedBet = carouselItem.unsupportedBet
                )
            )
        }
    }

    /**
     * This overload has three top-level branches. An editable input becomes Normal or Erroneous. A
     * disallowed bet becomes a button that either asks for an action or only shows text. A bet in
     * flight or finished becomes a progress, success or failure state.
     */
    fun map(inputState: BetInputState, currencyFormatter: CurrencyFormatter): BetInputStateVO {
        return when (inputState) {
            is BetInputState.Input -> {
                // An input without an error is shown as normal, otherwise as erroneous
                if (inputState.error == null) {
                    // A null potentialWinAmount stays null. When limits are present they are
                    // formatted with the input's own currency and wrapped as plain text; when
                    // absent they stay null.
                    BetInputStateVO.Input.Normal(
                        fracSize = inputState.fracSize,
                        currency = inputState.currency,
                        stake = inputState.stake,
                        potentialWinAmount = inputState.potentialWinAmount?.format(currencyFormatter),
                        betInputSource = inputState.betInputSource,
                        limits = inputState.limits?.let {
                            currencyFormatter.format(it, inputState.currency)
                        }
                            ?.let(StringVO::Plain)
                    )
                } else {
                    // Because of the null check above, inputState.error is smart-cast to non-null
                    // here, which is what lets both the error description and isDelayed be read
                    // without null handling. The remaining fields are mapped exactly as in the
                    // Normal branch.
                    BetInputStateVO.Input.Erroneous(
                        fracSize = inputState.fracSize,
                        currency = inputState.currency,
                        stake = inputState.stake,
                        potentialWinAmount = inputState.potentialWinAmount?.format(currencyFormatter),
                        betInputSource = inputState.betInputSource,
                        limits = inputState.limits?.let {
                            currencyFormatter.format(it, inputState.currency)
                        }
                            ?.let(StringVO::Plain),
                        errorDescription = getBetInputErrorDescription(
                            betInputError = inputState.error,
                            currency = inputState.currency,
                            currencyFormatter = currencyFormatter
                        ),
                        showWithDelay = inputState.error.isDelayed
                    )
                }
            }
            is BetInputState.BettingDisallowed -> {
                // A nested when on the subtype picks between coupon-state violations and
                // item-count violations. Each of these then switches on its violation object.
                when (inputState) {
                    is BetInputState.BettingDisallowed.CouponStateViolation -> {
                        // All three coupon-state violations produce an ActionRequired button. In
                        // each of them, errorDescription is the generic bet-failed text only when
                        // asBetAttemptResult is true, and null otherwise.
                        when (inputState.violation) {
                            is BettingDisallowedState.CouponStateViolation.HasChangesToBeAcceptedManually -> {
                                // The action is always AcceptAllChanges. multipleItems chooses
                                // only between the plural and singular button text.
                                BetInputStateVO.ActionRequired(
                                    action = BetAction.AcceptAllChanges,
                                    buttonText = if (inputState.violation.multipleItems) {
                                        StringVO.Resource(R.string.coupon_action_accept_all_changes)
                                    } else {
                                        StringVO.Resource(R.string.coupon_action_accept_single_change)
                                    },
                                    errorDescription = if (inputState.asBetAttemptResult) {
                                        StringVO.Resource(R.string.err_bet_failed)
                                    } else {
                                        null
                                    }
                                )
                            }
                            is BettingDisallowedState.CouponStateViolation.HasBlockedQuotes -> {
                                // In single-bet mode the action is HideBet with a close button,
                                // whatever multipleItems says. Otherwise the action clears all
                                // blocked quotes, and multipleItems picks the button text.
                                // Example: not single-bet mode with multipleItems true gives the
                                // remove-all-blocked-items text.
                                BetInputStateVO.ActionRequired(
                                    action = if (inputState.violation.isInSingleBetMode) BetAction.HideBet
                                    else BetAction.ClearAllBlockedQuotes,
                                    buttonText = if (inputState.violation.isInSingleBetMode) {
                                        StringVO.Resource(R.string.general_close)
                                    } else {
                                        if (inputState.violation.multipleItems) {
                                            StringVO.Resource(R.string.coupon_action_remove_all_blocked_items)
                                        } else {
                                            StringVO.Resource(R.string.coupon_action_remove_single_blocked_item)
                                        }
                                    },
                                    errorDescription = if (inputState.asBetAttemptResult) {
                                        StringVO.Resource(R.string.err_bet_failed)
                                    } else {
                                        null
                                    }
                                )
                            }
                            is BettingDisallowedState.CouponStateViolation.HasRemovedQuotes -> {
                                // The same rules apply as for blocked quotes, but the action
                                // clears removed quotes and the button texts use the
                                // finished-items resources.
                                BetInputStateVO.ActionRequired(
                                    action = if (inputState.violation.isInSingleBetMode) BetAction.HideBet
                                    else BetAction.ClearAllRemovedQuotes,
                                    buttonText = if (inputState.violation.isInSingleBetMode) {
                                        StringVO.Resource(R.string.general_close)
                                    } else {
                                        if (inputState.violation.multipleItems) {
                                            StringVO.Resource(R.string.coupon_action_remove_all_finished_items)
                                        } else {
                                            StringVO.Resource(R.string.coupon_action_remove_single_finished_item)
                                        }
                                    },
                                    errorDescription = if (inputState.asBetAttemptResult) {
                                        StringVO.Resource(R.string.err_bet_failed)
                                    } else {
                                        null
                                    }
                                )
                            }
                        }
                    }
                    is BetInputState.BettingDisallowed.CouponCountViolation -> {
                        // Item-count violations disable both input and submit. The button text is
                        // a callback built from the violation object, and no error description is
                        // set.
                        when (inputState.violation) {
                            is BettingDisallowedState.CouponItemsCountViolation.InsufficientCouponItems -> {
                                BetInputStateVO.InputAndSubmitDisallowed(
                                    buttonText = StringVO.Callback(
                                        callback = BetStateMapperMapClosure7(inputState.violation)
                                    ),
                                    errorDescription = null
                                )
                            }
                            is BettingDisallowedState.CouponItemsCountViolation.ExcessiveCouponItems -> {
                                BetInputStateVO.InputAndSubmitDisallowed(
                                    buttonText = StringVO.Callback(
                                        callback = BetStateMapperMapClosure8(inputState.violation)
                                    ),
                                    errorDescription = null
                                )
                            }
                        }
                    }
                }
            }
            is BetInputState.BetProcess -> {
                // The parameterless outcomes are matched by equality. BetError is matched by type,
                // and the whole state is handed to its callback so the message is built from that
                // state.
                when (inputState) {
                    BetInputState.BetProcess.BetInProgress -> BetInputStateVO.BetInProgress
                    BetInputState.BetProcess.BetSuccess -> BetInputStateVO.BetSuccess
                    // Stake out of limits, unknown result and betting too often each map to a
                    // BetFailure with a fixed resource message.
                    BetInputState.BetProcess.StakeOutOfLimits -> BetInputStateVO.BetFailure(
                        errorDescription = StringVO.Resource(R.string.err_bet_out_of_limits)
                    )
                    BetInputState.BetProcess.ResultUnknown -> BetInputStateVO.BetFailure(
                        errorDescription = StringVO.Resource(R.string.err_bet_result_unknown)
                    )
                    BetInputState.BetProcess.TimeoutViolation -> BetInputStateVO.BetFailure(
                        errorDescription = StringVO.Resource(R.string.err_bet_betting_too_often)
                    )
                    is BetInputState.BetProcess.BetError -> BetInputStateVO.BetFailure(
                        errorDescription = StringVO.Callback(callback = BetStateMapperMapClosure9(inputState))
                    )
                }
            }
        }
    }

    /**
     * Only one event exists, and it maps one-to-one to its VO counterpart. Because the when has no
     * else branch, a new CouponModeBarEvent will need a branch here.
     */
    fun map(event: CouponModeBarEvent): CouponModeBarEventVO {
        return when (event) {
            CouponModeBarEvent.PlayAttentionAttractingAnimation -> CouponModeBarEventVO
                .PlayAttentionAttractingAnimation
        }
    }

    /**
     * A null state gives null, and otherwise the three subscription flags are copied unchanged.
     */
    fun map(state: PostBetSubscriptionState?): PostBetSubscriptionStateVO? {
        return state?.let {
            PostBetSubscriptionStateVO(
                isSubscriptionToEventVisible = it.isSubscriptionToEventVisible,
                isSubscribedToEventChecked = it.isSubscribedToEventChecked,
                isSubscribedToCouponChecked = it.isSubscribedToCouponChecked
            )
        }
    }

    /**
     * The stake is converted to Double and formatted with the state's currency through the
     * formatter overload that takes no fracSize. It is then passed as the only argument of the
     * fast-bet stake resource.
     */
    fun map(state: FastBetIndicatorState, currencyFormatter: CurrencyFormatter): FastBetIndicatorStateVO {
        return FastBetIndicatorStateVO(
            stake = StringVO.Resource(
                resId = R.string.fast_bet_stake,
                params = *arrayOf(
                    currencyFormatter.format(
                        amount = state.stake.toDouble(),
                        currency = state.currency
                    )
                )
            )
        )
    }

    /**
     * Both limit errors convert the limit to Double, format it in the input's currency and pass it
     * as the single argument of their warning resource. Example: an UnderMinLimit with minLimit 10
     * puts the formatted 10 into the under-min warning. InsufficientFunds uses its resource with
     * no arguments. BonusRestriction skips resources altogether and shows its description text as
     * a plain string.
     */
    private fun getBetInputErrorDescription(
        betInputError: BetInputError,
        currency: ICurrency,
        currencyFormatter: CurrencyFormatter
    ): StringVO {
        return when (betInputError) {
            is BetInputError.UnderMinLimit -> StringVO.Resource(
                resId = R.string.warning_bet_under_min_limit,
                params = *arrayOf(
                    currencyFormatter.format(betInputError.minLimit.toDouble(), currency)
                )
            )
            is BetInputError.OverMaxLimit -> StringVO.Resource(
                resId = R.string.warning_bet_over_max_limit,
                params = *arrayOf(
                    currencyFormatter.format(betInputError.maxLimit.toDouble(), currency)
                )
            )
            is BetInputError.InsufficientFunds -> StringVO.Resource(
                resId = R.string.insufficient_funds,
                params = *arrayOf()
            )
            is BetInputError.BonusRestriction -> StringVO.Plain(
                text = betInputError.description.description
            )
        }
    }
}
