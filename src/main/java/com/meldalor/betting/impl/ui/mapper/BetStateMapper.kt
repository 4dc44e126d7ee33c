/*
 * Converts betting domain states into view objects for the betting screen: the coupon mode bar,
 * coupon items, the single bet, bet type info, the stake carousel, deposit balances, bet input and
 * bet outcomes, the post-bet subscription and the fast-bet stake. Every mapper is a function on
 * one stateless object. The caller passes the domain state together with the formatters, feature
 * flags and app info that mapper needs, and gets back a fresh VO, which is often null when the
 * input state is null. Texts are built as resource, plain or callback string VOs, and much of the
 * wording switches on the useBettingTermsV2 feature flag. The largest path is the bet input
 * mapper, which routes each BetInputState subtype through nested when branches to exactly one VO.
 * A separate helper reads the same input state to build an optional restriction widget, and the
 * two results are returned together.
 */
package com.meldalor.betting.impl.ui.mapper

import android.net.Uri

import com.solrerix.betsoperationswithdrawal.api.ui.data.BetsOperationsWithdrawalPayload
import com.solrerix.core.common.ext.asCoefficientString
import com.solrerix.ui.core.common.ext.asVO
import com.solrerix.ui.core.common.vo.ICharSequenceVO
import com.solrerix.ui.core.common.vo.IColorVO
import com.solrerix.ui.core.common.vo.IImageVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.betting.api.domain.data.BetAction
import com.meldalor.betting.api.domain.data.BetCarouselState
import com.meldalor.betting.api.domain.data.BetInputError
import com.meldalor.betting.api.domain.data.BetInputState
import com.meldalor.betting.api.domain.data.BettingDisallowedState
import com.meldalor.betting.api.domain.data.CarouselItem
import com.meldalor.betting.api.domain.data.CarouselItemPayload
import com.meldalor.betting.api.domain.data.CouponBetInfoState
import com.meldalor.betting.api.domain.data.CouponModeBarEvent
import com.meldalor.betting.api.domain.data.CouponModeBarState
import com.meldalor.betting.api.domain.data.CouponState
import com.meldalor.betting.api.domain.data.FastBetIndicatorState
import com.meldalor.betting.api.domain.data.MakeDepositState
import com.meldalor.betting.api.domain.data.PostBetSubscriptionState
import com.meldalor.betting.api.domain.data.SingleBetInfoState
import com.meldalor.betting.api.domain.data.StakeLimits
import com.meldalor.betting.api.ui.event.CouponModeBarEventVO
import com.meldalor.betting.commons.ui.vo.BetAlertVO
import com.meldalor.betting.commons.ui.vo.BetCarouselStateVO
import com.meldalor.betting.commons.ui.vo.BetInputStateVO
import com.meldalor.betting.commons.ui.vo.CarouselItemVO
import com.meldalor.betting.commons.ui.vo.CouponBetInfoStateVO
import com.meldalor.betting.commons.ui.vo.CouponModeBarStateVO
import com.meldalor.betting.commons.ui.vo.CouponStateVO
import com.meldalor.betting.commons.ui.vo.FastBetBarState
import com.meldalor.betting.commons.ui.vo.MakeDepositStateVO
import com.meldalor.betting.commons.ui.vo.PostBetSubscriptionStateVO
import com.meldalor.betting.commons.ui.vo.SingleBetInfoStateVO
import com.meldalor.betting.impl.fon.R
import com.meldalor.core.api.appinfo.AppVariant
import com.meldalor.core.api.appinfo.IAppMetaInfo
import com.meldalor.core.api.data.dateformat.IDateFormatFactory
import com.meldalor.core.api.domain.CompositeQuoteID
import com.meldalor.core.commons.data.ErrorData
import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.content.api.domain.data.ContentEntry
import com.meldalor.core.currency.api.domain.ICurrency
import com.meldalor.core.impl.fon.web.ui.view.data.WebPayload
import com.meldalor.core.money.api.domain.Amount
import com.meldalor.core.money.api.domain.ICurrencyFormatter
import com.meldalor.core.sportbook.api.timer.data.EventTimeState
import com.meldalor.core.uikit.widgets.alert.AlertVO
import com.meldalor.coupon.api.domain.data.BetSettingsState
import com.meldalor.coupon.api.domain.data.CouponItemBundle
import com.meldalor.coupon.api.domain.data.CouponUpdateError
import com.meldalor.coupon.commons.ui.util.CouponItemVoUiHelper
import com.meldalor.coupon.commons.ui.vo.CouponItemVO
import com.meldalor.coupon.commons.ui.vo.diff.ParamVO
import com.meldalor.coupon.commons.ui.vo.diff.QuoteVO
import com.meldalor.helpcenter.api.ui.data.HelpCenterPayload
import com.meldalor.restrictions.api.fon.domain.data.RestrictionWidgetInfo
import com.meldalor.tax.api.domain.ui.mapper.ITaxInfoStateMapper

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Holds no fields. Every result is built only from the arguments of that call, and formatters,
 * feature flags and device or app info are passed in each time rather than stored here.
 */
internal object BetStateMapper {

    /**
     * Returns null when the bar state is null. Otherwise it builds the bar VO. Its main text is a
     * callback resolved later, and its aggregate quote is present only when the domain state
     * carries one.
     */
    fun map(
        couponModeBarState: CouponModeBarState?,
        appFeatures: IAppFeatures,
    ): CouponModeBarStateVO? = couponModeBarState?.let {
        // The count is read once here and captured by the callback, so the text uses the count the
        // state had at mapping time and not any later value.
        val itemsCount = couponModeBarState.couponItemsCount
        CouponModeBarStateVO(
            mainText = IStringVO.Callback(BetsNumberLambda(appFeatures, itemsCount)),

            aggregateQuote = couponModeBarState.aggregateQuote?.let {
                // from becomes the shown coefficient and to, when non-null, becomes the not yet
                // accepted one. A null to leaves unacceptedValue null while value is still set.
                QuoteVO(
                    value = it.from.asCoefficientString(),
                    unacceptedValue = it.to?.asCoefficientString(),
                    direction = it.direction
                )
            },

            isSystemBetType = couponModeBarState.isSystemBetType
        )
    }

    /**
     * Maps the bundles in order, one item VO per bundle, so an empty bundle list gives a coupon VO
     * with no items. Manual-accept suppression is false for every item, and the selected ID, input
     * state and setting flags are the same for all items of one call.
     */
    fun map(
        couponState: CouponState,
        dateFormatFactory: IDateFormatFactory,
        inputState: BetInputState,
        isBetTypeDisabled: Boolean,
        isApplyBetChangeSettingDisabled: Boolean,
        betSettingsState: BetSettingsState,
        shouldShowApplyChangesSetting: Boolean,
    ): CouponStateVO = CouponStateVO(
        items = couponState.couponItemBundles.map { bundle ->
            createCouponItemVO(
                inputState = inputState,
                couponItemBundle = bundle,
                selectedCouponCompositeQuoteID = couponState.selectedCouponItemCompositeQuoteID,
                shouldSuppressManualAcceptOption = false,
                dateFormatFactory = dateFormatFactory,
                isBetTypeDisabled = isBetTypeDisabled,
                isApplyBetChangeSettingDisabled = isApplyBetChangeSettingDisabled,
                betSettingsState = betSettingsState,
                shouldShowApplyChangesSetting = shouldShowApplyChangesSetting
            )
        }
    )

    /**
     * Builds one item VO from the bundle's accepted-diff item and its diff. The single-bet mapper
     * below repeats the same field rules for score, event time, blocking and the not-found error.
     * The two differ only in selection, overriding, manual-accept suppression and when the start
     * date is formatted, so keep them in step wherever they are meant to match.
     */
    private fun createCouponItemVO(
        inputState: BetInputState,
        couponItemBundle: CouponItemBundle,
        selectedCouponCompositeQuoteID: CompositeQuoteID?,
        shouldSuppressManualAcceptOption: Boolean,
        dateFormatFactory: IDateFormatFactory,
        isBetTypeDisabled: Boolean,
        isApplyBetChangeSettingDisabled: Boolean,
        betSettingsState: BetSettingsState,
        shouldShowApplyChangesSetting: Boolean,
    ): CouponItemVO {
        // Every shown field comes from the item as it would look once the diff is accepted. The
        // raw couponItem is read only for its not-found flag further down.
        val item = couponItemBundle.couponItemWhenDiffAccepted
        // The diff supplies the quote change, the param change and whether those changes must be
        // accepted by hand.
        val diff = couponItemBundle.diff

        return CouponItemVO.create(
            couponItemWhenDiffAccepted = item,
            lineType = item.lineType,
            compositeQuoteID = item.compositeQuoteID,
            disciplineID = item.disciplineID,
            eventName = item.eventName,
            quoteName = item.quoteName,
            score = if (item.isScoreHiddenFromUser) {
                // A score hidden from the user gives null, not an empty string, so the VO can tell
                // "no score" apart from an empty one.
                null
            } else {
                // The special score is used only when both of its parts are non-null. For example,
                // a special score whose second part is null, or no special score at all, falls
                // back to the regular score string.
                if (item.specialScore?.first == null || item.specialScore?.second == null) {
                    CouponItemVoUiHelper.createScoreString(item.score)
                } else {
                    CouponItemVoUiHelper.createSpecialScoreString(item.specialScore)
                }
            },
            eventTime = when {
                // A live timer takes priority over a start time, so an item that has both is shown
                // as live. The !! relies on the null check made on the same property in this
                // condition.
                item.liveTimer != null -> EventTimeState.Live(timer = item.liveTimer!!)
                // The start date is wrapped in a callback over the date factory and the item, so
                // formatting is put off until the text is resolved. The single-bet mapper formats
                // it immediately instead.
                item.startTimeMillis != null -> EventTimeState.Upcoming(
                    startDate = IStringVO.Callback(CouponItemDateTimeLambda(dateFormatFactory, item))
                )
                else -> EventTimeState.Empty
            },
            quote = QuoteVO.create(item, diff.quoteChange),
            param = ParamVO.create(item, diff.paramChange),
            hasChangesToBeAcceptedManually = diff.shouldBeAcceptedManually,
            shouldSuppressManualAcceptOption = shouldSuppressManualAcceptOption,
            isBlocked = item.isEventBlocked || item.isQuoteBlocked,
            isEventFinished = couponItemBundle.couponItemWhenDiffAccepted.isEventFinished,
            isQuoteRemoved = couponItemBundle.couponItemWhenDiffAccepted.isQuoteRemoved,
            isSelected = selectedCouponCompositeQuoteID?.let {
                // isSelected is null when nothing is selected at all. When something is selected,
                // it is true only for the item whose composite quote ID equals the selected ID,
                // and false for every other item.
                item.compositeQuoteID == selectedCouponCompositeQuoteID
            },
            isBetTypeDisabled = isBetTypeDisabled,
            isOverriddenItem = inputState is BetInputState.BetProcess.BetSuccess,
            isIncompatible = item.isIncompatible == true,
            lastUpdateError = when {
                // An error already on the item always wins. A not-found message is made only when
                // the item has no error and either the current item or the accepted-diff item is
                // flagged as not found. For example, lastUpdateError null with
                // couponItem.isNotFound true gives the not-found error, while an existing update
                // error is passed on unchanged even if the item is not found.
                item.lastUpdateError == null && (couponItemBundle.couponItem.isNotFound || couponItemBundle.couponItemWhenDiffAccepted.isNotFound) -> {
                    CouponUpdateError(ErrorData.Message(errorMessage = IStringVO.Resource(R.string.coupon_item_not_found)))
                }
                else -> item.lastUpdateError
            },
            isApplyBetChangeSettingDisabled = isApplyBetChangeSettingDisabled,
            betSettingsState = betSettingsState,
            shouldShowApplyChangesSetting = shouldShowApplyChangesSetting
        )
    }

    /**
     * Returns null when the state or its bundle is null. The item is built with the same rules as
     * a coupon list item, except that it is never selected, never overriding and never suppresses
     * manual accept, and its start date is formatted right away rather than through a callback.
     */
    fun map(
        singleBetInfoState: SingleBetInfoState?,
        isBetTypeDisabled: Boolean = false,
        dateFormatFactory: IDateFormatFactory,
        betSettingsState: BetSettingsState,
        isApplyBetChangeSettingDisabled: Boolean,
        shouldShowApplyChangesSetting: Boolean,
    ): SingleBetInfoStateVO? = singleBetInfoState
        ?.couponItemBundle
        ?.let { couponItemBundle ->
            val item = couponItemBundle.couponItemWhenDiffAccepted
            // As in the coupon list, the diff supplies the quote and param changes and the
            // manual-accept flag, while the displayed values come from the accepted-diff item.
            val diff = couponItemBundle.diff

            SingleBetInfoStateVO(
                couponItem = CouponItemVO.create(
                    couponItemWhenDiffAccepted = item,
                    lineType = item.lineType,
                    compositeQuoteID = item.compositeQuoteID,
                    disciplineID = item.disciplineID,
                    eventName = item.eventName,
                    quoteName = item.quoteName,
                    score = if (item.isScoreHiddenFromUser) {
                        null
                    } else {
                        // Same rule as for the coupon item: both special-score parts must be
                        // present, otherwise the regular score is shown.
                        if (item.specialScore?.first == null || item.specialScore?.second == null) {
                            CouponItemVoUiHelper.createScoreString(item.score)
                        } else {
                            CouponItemVoUiHelper.createSpecialScoreString(item.specialScore)
                        }
                    },
                    eventTime = when {
                        // Same priority as for the coupon item: live timer first, then start time,
                        // then Empty.
                        item.liveTimer != null -> EventTimeState.Live(timer = item.liveTimer!!)
                        // Formatted eagerly with the verbal date-time format that leaves out the
                        // year. The !! rests on the null check in this branch's condition.
                        item.startTimeMillis != null -> EventTimeState.Upcoming(
                            startDate = dateFormatFactory
                                .dateTimeWithoutYearVerbal
                                .formatToVO(item.startTimeMillis!!)
                        )
                        else -> EventTimeState.Empty
                    },
                    quote = QuoteVO.create(item, diff.quoteChange),
                    param = ParamVO.create(item, diff.paramChange),
                    hasChangesToBeAcceptedManually = diff.shouldBeAcceptedManually,
                    shouldSuppressManualAcceptOption = false,
                    isBlocked = item.isEventBlocked || item.isQuoteBlocked,
                    isEventFinished = couponItemBundle.couponItemWhenDiffAccepted.isEventFinished,
                    isQuoteRemoved = couponItemBundle.couponItemWhenDiffAccepted.isQuoteRemoved,
                    isSelected = null,
                    isBetTypeDisabled = isBetTypeDisabled,
                    isOverriddenItem = false,
                    isIncompatible = item.isIncompatible == true,
                    lastUpdateError = when {
                        // Same not-found fallback as for the coupon item: an existing error is
                        // kept, and otherwise either item being not found yields the not-found
                        // message.
                        item.lastUpdateError == null && (couponItemBundle.couponItem.isNotFound || couponItemBundle.couponItemWhenDiffAccepted.isNotFound) -> {
                            CouponUpdateError(ErrorData.Message(errorMessage = IStringVO.Resource(R.string.coupon_item_not_found)))
                        }
                        else -> item.lastUpdateError
                    },
                    isApplyBetChangeSettingDisabled = isApplyBetChangeSettingDisabled,
                    betSettingsState = betSettingsState,
                    shouldShowApplyChangesSetting = shouldShowApplyChangesSetting
                )
            )
        }

    /**
     * Copies the bet type fields straight across and takes only the apply-changes setting out of
     * betSettingsState. The aggregate quote is built the same way as in the mode bar mapper, with
     * to becoming the unaccepted value when present.
     */
    fun map(
        couponBetInfoState: CouponBetInfoState,
        isBetTypeDisabled: Boolean,
        betSettingsState: BetSettingsState,
        isApplyBetChangeSettingDisabled: Boolean,
        shouldShowApplyChangesSetting: Boolean,
    ): CouponBetInfoStateVO = CouponBetInfoStateVO(
        currentBetType = couponBetInfoState.currentBetType,
        isBetTypePickingAvailable = couponBetInfoState.isBetTypePickingAvailable,
        aggregateQuote = couponBetInfoState.aggregateQuote?.let {
            QuoteVO(
                value = it.from.asCoefficientString(),
                unacceptedValue = it.to?.asCoefficientString(),
                direction = it.direction,
            )
        },
        isBetTypeDisabled = isBetTypeDisabled,
        isApplyBetChangeSettingDisabled = isApplyBetChangeSettingDisabled,
        applyChangesSetting = betSettingsState.applyChangesSetting,
        shouldShowApplyChangesSetting = shouldShowApplyChangesSetting
    )

    /**
     * Maps each carousel item with the carousel's own fraction size and currency, so all stake
     * texts in one carousel share one currency and one digit count. Item order is kept, and an
     * empty list gives an empty carousel.
     */
    fun map(
        carouselState: BetCarouselState,
        currencyFormatter: ICurrencyFormatter,
        appFeatures: IAppFeatures,
    ): BetCarouselStateVO {
        val items = carouselState.items.map { item ->
            map(
                carouselItem = item,
                fracSize = carouselState.fracSize,
                currency = carouselState.currency,
                currencyFormatter = currencyFormatter,
                appFeatures = appFeatures
            )
        }
        return BetCarouselStateVO(items = items)
    }

    /**
     * An Authorized state becomes a shown deposit VO, and an Unauthorized state becomes Hidden.
     * The when has to cover every MakeDepositState kind.
     */
    fun map(
        makeDepositState: MakeDepositState,
        currencyFormatter: ICurrencyFormatter
    ): MakeDepositStateVO =
        when (makeDepositState) {
            is MakeDepositState.Authorized -> {
                // Each balance is formatted with balanceFormat in the state's currency. A null
                // balance stays null rather than being shown as zero.
                MakeDepositStateVO.Shown(
                    monetaryBalance = makeDepositState.monetaryBalance?.let {
                        IStringVO.Plain(
                            currencyFormatter.balanceFormat(
                                Amount(
                                    it,
                                    makeDepositState.currency
                                )
                            )
                        )
                    },
                    bonusBalance = makeDepositState.bonusBalance?.let {
                        IStringVO.Plain(
                            currencyFormatter.balanceFormat(
                                Amount(
                                    it,
                                    makeDepositState.currency
                                )
                            )
                        )
                    },
                    isMonetaryBalanceHighlighted = makeDepositState.isMonetaryBalanceHighlighted,
                    isBonusBalanceHighlighted = makeDepositState.isBonusBalanceHighlighted,
                    isAvailable = makeDepositState.isAvailable
                )
            }

            is MakeDepositState.Unauthorized -> MakeDepositStateVO.Hidden
        }

    /**
     * Maps one carousel item by its subtype. Stake texts are formatted with fracSize, while the
     * deposit balances use balanceFormat, which takes no fracSize. The when is an expression over
     * the item's type, so a new CarouselItem subtype needs its own branch here.
     */
    private fun map(
        carouselItem: CarouselItem,
        fracSize: Int,
        currency: ICurrency,
        currencyFormatter: ICurrencyFormatter,
        appFeatures: IAppFeatures,
    ): CarouselItemVO =
        when (carouselItem) {
            is CarouselItem.MakeDeposit -> {
                // The monetary balance is always formatted because it is non-null on this item.
                // The bonus balance is formatted only when present.
                CarouselItemVO.MakeDeposit(
                    monetaryBalance = IStringVO.Plain(
                        currencyFormatter.balanceFormat(
                            Amount(
                                carouselItem.monetaryBalance,
                                currency,
                            )
                        )
                    ),
                    bonusBalance = carouselItem.bonusBalance?.let {
                        IStringVO.Plain(
                            currencyFormatter.balanceFormat(
                                Amount(
                                    it,
                                    currency
                                )
                            )
                        )
                    },
                    isMonetaryBalanceHighlighted = carouselItem.isMonetaryBalanceHighlighted,
                    isBonusBalanceHighlighted = carouselItem.isBonusBalanceHighlighted,
                    isAvailable = carouselItem.isAvailable,
                    isDepositButtonVisible = carouselItem.isDepositButtonVisible,
                )
            }

            is CarouselItem.AddToCart -> {
                // The payload forwards only the coupon item ID, next to the availability flag.
                CarouselItemVO.AddToCart(
                    isAvailable = carouselItem.isAvailable,
                    payload = CarouselItemPayload.AddToCart(couponItemId = carouselItem.couponItemId)
                )
            }

            is CarouselItem.ShareCoupon -> {
                // The coupon URI is passed through unchanged.
                CarouselItemVO.ShareCoupon(
                    isAvailable = carouselItem.isAvailable,
                    couponUri = carouselItem.couponUri
                )
            }

            is CarouselItem.PickSystemType -> {
                // The label is a resource formatted with the number of bets in the system and the
                // total, in that order.
                CarouselItemVO.PickSystemType(
                    betsInSystem = carouselItem.betsInSystem,
                    label = IStringVO.Resource(
                        R.string.bet_system_type,
                        carouselItem.betsInSystem,
                        carouselItem.betsTotal
                    ),
                    isHighlighted = carouselItem.isHighlighted,
                    isAvailable = carouselItem.isAvailable
                )
            }

            is CarouselItem.Stake.MonetaryBet.Min -> {
                // The payload keeps the raw stake and selection next to the formatted text, so
                // they can be read without parsing the display string. The same pattern holds for
                // the other stake kinds below.
                CarouselItemVO.Stake.MonetaryBet.Min(
                    stakeFormatted = IStringVO.Plain(
                        currencyFormatter.format(
                            Amount(carouselItem.stake, currency),
                            frac = fracSize
                        )
                    ),
                    isSelected = carouselItem.isSelected,
                    isAvailable = carouselItem.isAvailable,
                    payload = CarouselItemPayload.Stake.Monetary.Min(
                        stake = carouselItem.stake,
                        isSelected = carouselItem.isSelected
                    ),
                )
            }

            is CarouselItem.Stake.MonetaryBet.Max -> {
                // Same shape as the minimum stake, with a Max payload.
                CarouselItemVO.Stake.MonetaryBet.Max(
                    stakeFormatted = IStringVO.Plain(
                        currencyFormatter.format(
                            Amount(carouselItem.stake, currency),
                            frac = fracSize
                        )
                    ),
                    isSelected = carouselItem.isSelected,
                    isAvailable = carouselItem.isAvailable,
                    payload = CarouselItemPayload.Stake.Monetary.Max(
                        stake = carouselItem.stake,
                        isSelected = carouselItem.isSelected,
                    ),
                )
            }

            is CarouselItem.Stake.MonetaryBet.AllIn -> {
                // Unlike the other stakes, the monetary and bonus parts are formatted separately
                // from their own values rather than through the carousel currency, and either part
                // may be null. The payload still carries carouselItem.stake.
                CarouselItemVO.Stake.MonetaryBet.AllIn(
                    stakeFormatted = carouselItem.monetaryStake?.let {
                        IStringVO.Plain(currencyFormatter.format(it, frac = fracSize))
                    },
                    bonusStakeFormatted = carouselItem.bonusStake?.let {
                        IStringVO.Plain(currencyFormatter.format(it, frac = fracSize))
                    },
                    isSelected = carouselItem.isSelected,
                    isAvailable = carouselItem.isAvailable,
                    payload = CarouselItemPayload.Stake.Monetary.AllIn(
                        stake = carouselItem.stake,
                        isSelected = carouselItem.isSelected,
                    )
                )
            }

            is CarouselItem.Stake.MonetaryBet.Favourite -> {
                // Besides the stake, the payload also keeps the favourite's type and index, which
                // tell this favourite apart from the others.
                CarouselItemVO.Stake.MonetaryBet.Favourite(
                    stakeFormatted = IStringVO.Plain(
                        currencyFormatter.format(
                            Amount(carouselItem.stake, currency),
                            frac = fracSize
                        )
                    ),
                    isSelected = carouselItem.isSelected,
                    isAvailable = carouselItem.isAvailable,
                    payload = CarouselItemPayload.Stake.Monetary.Favourite(
                        stake = carouselItem.stake,
                        type = carouselItem.type,
                        index = carouselItem.index,
                        isSelected = carouselItem.isSelected,
                    )
                )
            }

            is CarouselItem.Stake.BonusBet.FreeBet -> {
                // The count text is always built, but shouldShowFreeBetsCount is true only above
                // one. For example, 1 free bet hides the count and 3 free bets show "3". The
                // payload carries the free bet itself.
                CarouselItemVO.Stake.BonusBet.FreeBet(
                    stakeFormatted = IStringVO.Plain(
                        currencyFormatter.format(
                            Amount(carouselItem.stake, currency),
                            frac = fracSize
                        )
                    ),
                    isSelected = carouselItem.isSelected,
                    isAvailable = carouselItem.isAvailable,
                    numberOfFreeBets = carouselItem.numberOfFreeBets.toString().asVO(),
                    shouldShowFreeBetsCount = carouselItem.numberOfFreeBets > 1,
                    payload = CarouselItemPayload.Stake.Bonus.FreeBet(
                        freeBet = carouselItem.freeBet, isSelected = carouselItem.isSelected
                    )
                )
            }

            is CarouselItem.Stake.BonusBet.RiskFreeBet -> {
                // Same count rule as for free bets: the count of risk-free bets is shown only when
                // there are more than one.
                CarouselItemVO.Stake.BonusBet.RiskFreeBet(
                    stakeFormatted = IStringVO.Plain(
                        currencyFormatter.format(
                            Amount(carouselItem.stake, currency),
                            frac = fracSize
                        )
                    ),
                    isSelected = carouselItem.isSelected,
                    isAvailable = carouselItem.isAvailable,
                    numberOfRiskFreeBets = carouselItem.numberOfRiskFreeBets.toString().asVO(),
                    shouldShowRiskFreeBetsCount = carouselItem.numberOfRiskFreeBets > 1,
                    payload = CarouselItemPayload.Stake.Bonus.RiskFreeBet(
                        riskFreeBet = carouselItem.riskFreeBet,
                        isSelected = carouselItem.isSelected
                    )
                )
            }

            is CarouselItem.Stake.BonusBet.UnsupportedBet -> {
                // Formatted like any other stake. The payload carries the unsupported bet as it
                // came from the domain state.
                CarouselItemVO.Stake.BonusBet.UnsupportedBet(
                    stakeFormatted = IStringVO.Plain(
                        currencyFormatter.format(
                            Amount(carouselItem.stake, currency),
                            frac = fracSize
                        )
                    ),
                    isSelected = carouselItem.isSelected,
                    isAvailable = carouselItem.isAvailable,
                    payload = CarouselItemPayload.Stake.Bonus.UnsupportedBet(
                        unsupportedBet = carouselItem.unsupportedBet,
                        isSelected = carouselItem.isSelected,
                    ),
                )
            }

            is CarouselItem.SetupFavouriteStakes -> {
                // Carries only availability and the wording flag, with no stake or payload.
                CarouselItemVO.SetupFavouriteStakes(
                    isAvailable = carouselItem.isAvailable,
                    useBettingTermsV2 = appFeatures.useBettingTermsV2,
                )
            }
        }

    /**
     * Maps the same input state twice, once to the input VO and once to an optional restriction
     * widget, and returns both together. The widget is non-null only for a bonus-restriction input
     * error.
     */
    fun map(
        inputState: BetInputState,
        currencyFormatter: ICurrencyFormatter,
        taxInfoStateMapper: ITaxInfoStateMapper,
        isFastBet: Boolean,
        appMetaInfo: IAppMetaInfo,
        appFeatures: IAppFeatures,
    ): BetInputStateBundle =
        BetInputStateBundle(
            betInputStateVO = mapInputState(
                inputState,
                currencyFormatter,
                taxInfoStateMapper,
                isFastBet,
                appMetaInfo,
                appFeatures,
            ),
            restrictionWidgetInfo = mapBonusRestriction(inputState)
        )

    /**
     * Builds the standing bet alert. Its main text comes from a callback over the feature flags,
     * its button wording follows useBettingTermsV2, and its payload leads to the withdrawal
     * operations screen. It has no header and no icon.
     */
    fun mapBetAlert(
        appFeatures: IAppFeatures,
    ): BetAlertVO = BetAlertVO(
        alertVO = AlertVO.Default(
            id = "bet_alert",
            styleResId = R.style.Widget_Betting_Alert_Attention,
            headerText = null,
            mainText = ICharSequenceVO.Callback(BetAlertLambda(appFeatures)),
            buttonText = when (appFeatures.useBettingTermsV2) {
                true -> IStringVO.Resource(R.string.betting_restriction_action_bet_history_2)
                false -> IStringVO.Resource(R.string.betting_restriction_action_bet_history)
            },
            icon = null
        ),
        payload = BetsOperationsWithdrawalPayload()
    )

    /**
     * Returns null when the alert is hidden. Otherwise it chooses between opening a help center
     * article by ID and opening a web page. The button text appears only when a target URL or ID
     * was found.
     */
    fun mapComboBetAlert(
        comboBetAlertIsVisible: Boolean,
        helpCenterPostEntry: ContentEntry?,
        siteBaseUrl: String,
        deviceInfo: IDeviceInfo,
        themeID: String,
    ): BetAlertVO? =
        if (comboBetAlertIsVisible) {
            // An entry containing "-id" points to a help center post, anything else is opened as a web page
            val (isLocal, url) = if (helpCenterPostEntry != null && helpCenterPostEntry.isValid) {
                // Only a non-null, valid entry is read. Any other entry leaves both flags at the
                // fallback below.
                val data = helpCenterPostEntry.getString()
                if (data.contains("-id")) {
                    // Takes the last path segment and cuts it at the first "-id". For example,
                    // "help/combo-rules-id42" gives "combo-rules".
                    val newsID = data.substringAfterLast("/").substringBefore("-id")
                    true to newsID
                } else {
                    // Values that start with "http" are used as they are. Other values are joined
                    // under the site's mobile path with exactly one slash between the parts, and
                    // then query parameters are added. For example, base "S/" with data "/promo"
                    // gives "S/mobile/promo" before the parameters.
                    false to if (data.startsWith("http")) data else {
                        handleWithParams("${siteBaseUrl.removeSuffix("/")}/mobile/${data.removePrefix("/")}",
                            deviceInfo, themeID)
                    }
                }
            } else {
                // No usable entry: url stays null, so there is no button text, and the web payload
                // falls back to siteBaseUrl.
                false to null
            }

            // A local target gets a help center payload that opens the article by the extracted
            // ID. Anything else, including a missing entry, gets an internal web payload for url,
            // or for siteBaseUrl when url is null.
            BetAlertVO(
                alertVO = AlertVO.Default(
                    id = "comboBetAlert",
                    styleResId = R.style.Widget_Betting_Alert_Service,
                    headerText = null,
                    mainText = ICharSequenceVO.Callback(ComboBetAlertLambda),
                    buttonText = if (url != null) IStringVO.Resource(R.string.more_details) else null,
                    icon = IImageVO.Resource(
                        resId = R.drawable.ic_close,
                        tint = IColorVO.Attribute(R.attr.color_grey_500_100)
                    )
                ),
                payload = if (isLocal) HelpCenterPayload(targetRoute = listOfNotNull(url),
                    shouldOpenArticleById = true)
                else WebPayload.internal(url = url ?: siteBaseUrl)
            )
        } else null

    /**
     * Yields a restriction widget only for an Input state whose error is a bonus restriction.
     * Every other state gives null, including Input with no error or with another error. A missing
     * description becomes an empty string.
     */
    private fun mapBonusRestriction(
        inputState: BetInputState,
    ): RestrictionWidgetInfo? =
        when (inputState) {
            is BetInputState.Input -> {
                when (inputState.error) {
                    is BetInputError.BonusRestriction -> {
                        // The explicit cast repeats the type check made by the enclosing branch.
                        val error = inputState.error as BetInputError.BonusRestriction
                        // The arguments are positional: no first value, the description text, the
                        // negative accent color attribute and then a fixed set of boolean flags.
                        RestrictionWidgetInfo(
                            null,
                            IStringVO.Plain(error.restriction.description ?: ""),
                            R.attr.color_accent_negative_100,
                            true,
                            false,
                            true,
                            false,
                            false
                        )
                    }

                    else -> null
                }
            }

            else -> null
        }

    /**
     * Routes every input state to a VO. Input splits on whether an error is present,
     * BettingDisallowed picks an action and button text for the violation, and BetProcess picks
     * the outcome message or dialog. The return type is nullable, but each branch here produces a
     * VO.
     */
    private fun mapInputState(
        inputState: BetInputState,
        currencyFormatter: ICurrencyFormatter,
        taxInfoStateMapper: ITaxInfoStateMapper,
        isFastBet: Boolean,
        appMetaInfo: IAppMetaInfo,
        appFeatures: IAppFeatures,
    ): BetInputStateVO? =
        when (inputState) {
            is BetInputState.Input -> {
                when (inputState.error) {
                    null -> {
                        // No error: the normal input VO. The potential win and the limits are
                        // formatted only when present and stay null otherwise. The tax info is
                        // mapped by the passed-in mapper.
                        BetInputStateVO.Input.Normal(
                            fracSize = inputState.fracSize,
                            currency = inputState.currency,
                            stake = inputState.stake,
                            potentialWinAmount = inputState.potentialWinAmount?.format(
                                currencyFormatter
                            ),
                            betInputSource = inputState.betInputSource,
                            limits = inputState.limits?.let {
                                // The limits are formatted together with the input's own currency.
                                IStringVO.Plain(
                                    currencyFormatter.format(it, inputState.currency)
                                )
                            },
                            useBettingTermsV2 = appFeatures.useBettingTermsV2,
                            taxInfoVO = taxInfoStateMapper.map(inputState.taxInfoState)
                        )
                    }

                    else -> {
                        // Same fields as the normal input, plus an error text and whether to show
                        // it with a delay. The !! relies on this branch being reached only after
                        // the null branch above did not match.
                        BetInputStateVO.Input.Erroneous(
                            fracSize = inputState.fracSize,
                            currency = inputState.currency,
                            stake = inputState.stake,
                            potentialWinAmount = inputState.potentialWinAmount?.format(
                                currencyFormatter
                            ),
                            betInputSource = inputState.betInputSource,
                            limits = inputState.limits?.let {
                                IStringVO.Plain(
                                    currencyFormatter.format(it, inputState.currency)
                                )
                            },
                            useBettingTermsV2 = appFeatures.useBettingTermsV2,
                            errorDescription = getBetInputErrorDescription(
                                inputState.error!!,
                                inputState.currency,
                                currencyFormatter,
                                appFeatures,
                                appMetaInfo.appVariant
                            ),
                            showWithDelay = inputState.error!!.isDelayed,
                            taxInfoVO = taxInfoStateMapper.map(inputState.taxInfoState)
                        )
                    }
                }
            }

            is BetInputState.BettingDisallowed -> {
                when (inputState) {
                    is BetInputState.BettingDisallowed.CouponCountViolation -> {
                        // Too few and too many coupon items both block input and submit. The
                        // button text comes from a callback over the violation, and the second
                        // argument is null in both cases.
                        when (inputState.violation) {
                            is BettingDisallowedState.CouponItemsCountViolation.InsufficientCouponItems -> {
                                BetInputStateVO.InputAndSubmitDisallowed(
                                    buttonText = IStringVO.Callback(MinCouponItemsLambda(inputState.violation)),
                                    null
                                )
                            }

                            is BettingDisallowedState.CouponItemsCountViolation.ExcessiveCouponItems -> {
                                BetInputStateVO.InputAndSubmitDisallowed(
                                    buttonText = IStringVO.Callback(MaxCouponItemsLambda(inputState.violation)),
                                    null
                                )
                            }
                        }
                    }

                    is BetInputState.BettingDisallowed.CouponStateViolation -> {
                        when (val violation = inputState.violation) {
                            is BettingDisallowedState.CouponStateViolation.HasBlockedQuotes -> {
                                // Blocked quotes: in single-bet mode the bet is hidden behind a
                                // close button. Otherwise all blocked quotes are cleared, and the
                                // button wording depends on whether several items are blocked.
                                BetInputStateVO.ActionRequired(
                                    action = when (violation.isInSingleBetMode) {
                                        true -> BetAction.HideBet
                                        else -> BetAction.ClearAllBlockedQuotes
                                    },
                                    buttonText = when {
                                        // Single-bet mode is checked first, so it wins even when
                                        // multipleItems is also true.
                                        violation.isInSingleBetMode -> {
                                            IStringVO.Resource(R.string.general_close)
                                        }

                                        violation.multipleItems -> {
                                            IStringVO.Resource(R.string.coupon_action_remove_all_blocked_items)
                                        }

                                        else -> {
                                            IStringVO.Resource(R.string.coupon_action_remove_single_blocked_item)
                                        }
                                    },
                                    errorDescription = when (inputState.asBetAttemptResult) {
                                        // The failure text appears only when this state came from
                                        // a bet attempt, with wording that follows the flag.
                                        // Otherwise the description is null.
                                        true -> {
                                            when (appFeatures.useBettingTermsV2) {
                                                true -> IStringVO.Resource(R.string.err_bet_failed_2)
                                                else -> IStringVO.Resource(R.string.err_bet_failed)
                                            }
                                        }

                                        else -> null
                                    }
                                )
                            }

                            is BettingDisallowedState.CouponStateViolation.HasRemovedQuotes -> {
                                // Removed quotes: the same single-bet split as for blocked quotes,
                                // but the multi-item button text does not depend on how many items
                                // were removed.
                                BetInputStateVO.ActionRequired(
                                    action = when (violation.isInSingleBetMode) {
                                        true -> BetAction.HideBet
                                        else -> BetAction.ClearAllRemovedQuotes
                                    },
                                    buttonText = when (violation.isInSingleBetMode) {
                                        true -> {
                                            IStringVO.Resource(R.string.general_close)
                                        }

                                        false -> {
                                            IStringVO.Resource(R.string.coupon_action_remove_all_finished_items)
                                        }
                                    },
                                    errorDescription = when (inputState.asBetAttemptResult) {
                                        true -> {
                                            when (appFeatures.useBettingTermsV2) {
                                                true -> IStringVO.Resource(R.string.err_bet_failed_2)
                                                else -> IStringVO.Resource(R.string.err_bet_failed)
                                            }
                                        }

                                        else -> null
                                    }
                                )
                            }

                            is BettingDisallowedState.CouponStateViolation.HasChangesToBeAcceptedManually -> {
                                // Changes waiting for acceptance: the action is always accept-all,
                                // whatever the count. Only the button wording depends on whether
                                // several items changed.
                                BetInputStateVO.ActionRequired(
                                    action = BetAction.AcceptAllChanges,
                                    buttonText = if (violation.multipleItems) {
                                        IStringVO.Resource(R.string.coupon_action_accept_all_changes)
                                    } else {
                                        IStringVO.Resource(R.string.coupon_action_accept_single_change)
                                    },
                                    errorDescription = when (inputState.asBetAttemptResult) {
                                        true -> {
                                            when (appFeatures.useBettingTermsV2) {
                                                true -> IStringVO.Resource(R.string.err_bet_failed_2)
                                                else -> IStringVO.Resource(R.string.err_bet_failed)
                                            }
                                        }

                                        else -> null
                                    }
                                )
                            }
                        }
                    }

                    is BetInputState.BettingDisallowed.CouponUpdateError -> {
                        // A coupon update failure offers a retry that updates the coupon by hand,
                        // with no error text.
                        BetInputStateVO.ActionRequired(
                            action = BetAction.ManuallyUpdateCoupon,
                            buttonText = IStringVO.Resource(R.string.action_retry),
                            errorDescription = null
                        )
                    }

                    is BetInputState.BettingDisallowed.CouponRestricted -> {
                        // A restricted coupon offers to request a coupon without restrictions.
                        // Only the button wording follows the flag.
                        BetInputStateVO.ActionRequired(
                            action = BetAction.RequestRestrictionFreeCoupon,
                            buttonText = when (appFeatures.useBettingTermsV2) {
                                true -> IStringVO.Resource(R.string.request_restriction_free_coupon_2)
                                else -> IStringVO.Resource(R.string.request_restriction_free_coupon)
                            },
                            errorDescription = null
                        )
                    }
                }
            }

            is BetInputState.BetProcess -> {
                when (inputState) {
                    is BetInputState.BetProcess.BetInProgress -> {
                        // Going through the double's string gives BigDecimal the short decimal
                        // text rather than the double's binary expansion. For example, 1500 ms
                        // gives 1.5, rounds to 2 and ends as 2000, while 1000 stays 1000.
                        BetInputStateVO.BetInProgress(
                            betDelayMillis = inputState.betDelayMillis?.let {
                                // Rounded up to whole seconds
                                val d = BigDecimal((it / 1000.0).toString()).setScale(0, RoundingMode.UP).toLong() * 1000
                                // Zero fails this check and becomes null. So does a negative
                                // delay, which UP rounds away from zero: for example, -500 gives
                                // -1000 and then null.
                                if (d > 0) d else null
                            }
                        )
                    }

                    is BetInputState.BetProcess.BetError -> {
                        // Two error sources are checked in a fixed order: the coupon error first,
                        // then the bet error, and if neither matches, a generic failure built from
                        // both.
                        val couponError = inputState.couponErrorData
                        val error = inputState.errorData
                        // True only for a message-type coupon error with code 100.
                        val isAlternativeErrorMessage = couponError is ErrorData.Message && couponError.errorCode == 100
                        // True for a message-type bet error with any code other than 200.
                        val isIncompatibleErrorMessage = error is ErrorData.Message && error.errorCode != 200
                        // The order matters. For example, coupon code 100 together with bet code 5
                        // takes the first branch and shows the coupon message. Bet code 200 with
                        // any coupon error other than code 100 falls through to the generic
                        // failure.
                        when {
                            (isAlternativeErrorMessage) -> {
                                // A message-type error whose message is null falls back to the
                                // unknown-error text. The title follows the wording flag.
                                BetInputStateVO.BetError(
                                    title = when (appFeatures.useBettingTermsV2) {
                                        true -> IStringVO.Resource(R.string.betting_dialog_title_bet_error_2)
                                        else -> IStringVO.Resource(R.string.betting_dialog_title_bet_error)
                                    },
                                    description = (couponError as ErrorData.Message).errorMessage
                                        ?: IStringVO.Resource(R.string.err_unknown)
                                )
                            }

                            (isIncompatibleErrorMessage) -> {
                                BetInputStateVO.BetError(
                                    title = when (appFeatures.useBettingTermsV2) {
                                        true -> IStringVO.Resource(R.string.betting_dialog_title_bet_error_2)
                                        else -> IStringVO.Resource(R.string.betting_dialog_title_bet_error)
                                    },
                                    description = (error as ErrorData.Message).errorMessage
                                        ?: IStringVO.Resource(R.string.err_unknown)
                                )
                            }

                            else -> {
                                // Reached when neither check matched, which includes non-message
                                // errors. The callback receives both errors to build its text.
                                BetInputStateVO.BetFailure(
                                    errorDescription = IStringVO.Callback(ErrorDescriptionLambda(couponError, error)),
                                    useBettingTermsV2 = appFeatures.useBettingTermsV2,
                                )
                            }
                        }

                    }

                    BetInputState.BetProcess.ResultUnknown -> {
                        // The outcome of the bet is unknown, so a failure is shown with the
                        // result-unknown wording for the flag.
                        BetInputStateVO.BetFailure(
                            errorDescription = when (appFeatures.useBettingTermsV2) {
                                true -> IStringVO.Resource(R.string.err_bet_result_unknown_2)
                                else -> IStringVO.Resource(R.string.err_bet_result_unknown)
                            },
                            useBettingTermsV2 = appFeatures.useBettingTermsV2
                        )
                    }

                    is BetInputState.BetProcess.InsufficientFunds -> {
                        // The FON_RU variant shows a dedicated insufficient-funds dialog with an
                        // attention title. Every other variant uses a failure VO. The error code
                        // is attached only when the error data is a message, and each case uses
                        // its own description callback.
                        when (appMetaInfo.appVariant) {
                            AppVariant.FON_RU -> BetInputStateVO.InsufficientFunds(
                                errorTitle = IStringVO.Resource(R.string.general_attention),
                                errorDescription = IStringVO.Callback(InsufficientFundsDescriptionLambda8(inputState))
                            )

                            else -> {
                                when (inputState.errorData) {
                                    is ErrorData.Message -> {
                                        BetInputStateVO.BetFailure(
                                            errorDescription = IStringVO.Callback(InsufficientFundsDescriptionLambda9(inputState)),
                                            errorCode = (inputState.errorData as ErrorData.Message).errorCode,
                                            useBettingTermsV2 = appFeatures.useBettingTermsV2,
                                        )
                                    }

                                    else -> {
                                        BetInputStateVO.BetFailure(
                                            errorDescription = IStringVO.Callback(InsufficientFundsDescriptionLambda10(inputState)),
                                            useBettingTermsV2 = appFeatures.useBettingTermsV2,
                                        )
                                    }
                                }
                            }
                        }
                    }

                    BetInputState.BetProcess.TimeoutViolation -> {
                        // Bets placed too often produce a failure with the betting-too-often
                        // wording.
                        BetInputStateVO.BetFailure(
                            errorDescription = when (appFeatures.useBettingTermsV2) {
                                true -> IStringVO.Resource(R.string.err_bet_betting_too_often_2)
                                else -> IStringVO.Resource(R.string.err_bet_betting_too_often)
                            },
                            useBettingTermsV2 = appFeatures.useBettingTermsV2
                        )
                    }

                    is BetInputState.BetProcess.StakeOutOfLimits -> {
                        val stake = inputState.stake
                        val minStake = inputState.minStake
                        val maxStake = inputState.maxStake
                        // Dedicated limit dialogs appear only for fast bets where both the stake
                        // and the minimum are known. Everything else uses the generic
                        // out-of-limits failure. For example, with min 10 and max 1000, a stake of
                        // 5 gives the minimum dialog and 1500 gives the limits dialog. A stake of
                        // 500, or a stake of 1500 with an unknown max, gives the generic failure.
                        when {
                            isFastBet -> {
                                when {
                                    (stake != null
                                            && minStake != null) -> {
                                        when {
                                            (stake < minStake) -> {
                                                // The minimum is passed as a raw value and is also
                                                // formatted into the text.
                                                BetInputStateVO.StakeOutOfLimits.BetLessThanMinLimit(
                                                    minStake = minStake,
                                                    errorDescription = when (appFeatures.useBettingTermsV2) {
                                                        true -> IStringVO.Resource(
                                                            R.string.betting_stake_out_of_limits_dialog_description_min_stake_2,
                                                            currencyFormatter.format(minStake)
                                                        )

                                                        else -> IStringVO.Resource(
                                                            R.string.betting_stake_out_of_limits_dialog_description_min_stake,
                                                            currencyFormatter.format(minStake)
                                                        )
                                                    }
                                                )
                                            }

                                            else -> {
                                                // Here the stake is at least the minimum. Only a
                                                // known maximum that the stake exceeds leads to the
                                                // limits text, which names both bounds.
                                                when {
                                                    (maxStake != null && stake > maxStake) -> {
                                                        BetInputStateVO.StakeOutOfLimits.BetOverThanMaxLimit(
                                                            errorDescription = when (appFeatures.useBettingTermsV2) {
                                                                true -> IStringVO.Resource(
                                                                    R.string.betting_stake_out_of_limits_dialog_description_limits_2,
                                                                    currencyFormatter.format(minStake),
                                                                    currencyFormatter.format(maxStake)
                                                                )

                                                                else -> IStringVO.Resource(
                                                                    R.string.betting_stake_out_of_limits_dialog_description_limits,
                                                                    currencyFormatter.format(minStake),
                                                                    currencyFormatter.format(maxStake)
                                                                )
                                                            }
                                                        )
                                                    }

                                                    else -> {
                                                        // Reached when the stake lies within the bounds or
                                                        // the maximum is unknown.
                                                        BetInputStateVO.BetFailure(
                                                            errorDescription = when (appFeatures.useBettingTermsV2) {
                                                                true -> IStringVO.Resource(R.string.err_bet_out_of_limits_2)
                                                                else -> IStringVO.Resource(R.string.err_bet_out_of_limits)
                                                            },
                                                            useBettingTermsV2 = appFeatures.useBettingTermsV2
                                                        )
                                                    }
                                                }
                                            }
                                        }
                                    }

                                    else -> {
                                        // Reached when the stake or the minimum is missing.
                                        BetInputStateVO.BetFailure(
                                            errorDescription = when (appFeatures.useBettingTermsV2) {
                                                true -> IStringVO.Resource(R.string.err_bet_out_of_limits_2)
                                                else -> IStringVO.Resource(R.string.err_bet_out_of_limits)
                                            },
                                            useBettingTermsV2 = appFeatures.useBettingTermsV2
                                        )
                                    }
                                }
                            }

                            else -> {
                                // Reached for any bet that is not a fast bet, whatever the stake
                                // and limits.
                                BetInputStateVO.BetFailure(
                                    errorDescription = when (appFeatures.useBettingTermsV2) {
                                        true -> IStringVO.Resource(R.string.err_bet_out_of_limits_2)
                                        else -> IStringVO.Resource(R.string.err_bet_out_of_limits)
                                    },
                                    useBettingTermsV2 = appFeatures.useBettingTermsV2
                                )
                            }
                        }
                    }

                    is BetInputState.BetProcess.BetSuccess -> {
                        // Passes on whether this was a fast bet, which comes from the state itself
                        // rather than the isFastBet argument.
                        BetInputStateVO.BetSuccess(
                            isFastBet = inputState.isFastBet,
                            useBettingTermsV2 = appFeatures.useBettingTermsV2,
                        )
                    }
                }
            }
        }

    /**
     * There is only one event kind, and it maps one-to-one.
     */
    fun map(event: CouponModeBarEvent): CouponModeBarEventVO =
        when (event) {
            CouponModeBarEvent.PlayAttentionAttractingAnimation -> CouponModeBarEventVO.PlayAttentionAttractingAnimation
        }

    /**
     * A null state gives null. Otherwise the three subscription flags are copied, together with
     * the wording flag.
     */
    fun map(
        subscriptionState: PostBetSubscriptionState?,
        appFeatures: IAppFeatures,
    ): PostBetSubscriptionStateVO? =
        subscriptionState?.let {
            PostBetSubscriptionStateVO(
                isSubscriptionToEventVisible = it.isSubscriptionToEventVisible,
                isSubscribedToEventChecked = it.isSubscribedToEventChecked,
                isSubscribedToCouponChecked = it.isSubscribedToCouponChecked,
                useBettingTermsV2 = appFeatures.useBettingTermsV2,
            )
        }

    /**
     * The stake is converted to a double and formatted with the state's currency. The resource
     * changes with the flag, but the formatted argument is the same in both.
     */
    fun map(
        state: FastBetIndicatorState,
        currencyFormatter: ICurrencyFormatter,
        appFeatures: IAppFeatures,
    ): FastBetBarState =
        FastBetBarState(
            stake = when (appFeatures.useBettingTermsV2) {
                true -> IStringVO.Resource(
                    R.string.fast_bet_stake_2,
                    currencyFormatter.format((state.stake).toDouble(), state.currency)
                )

                else -> IStringVO.Resource(
                    R.string.fast_bet_stake,
                    currencyFormatter.format((state.stake).toDouble(), state.currency)
                )
            },
        )

    /**
     * Builds the inline error text for an input error. Amounts are converted to doubles and
     * formatted with the input's currency.
     */
    private fun getBetInputErrorDescription(
        error: BetInputError,
        currency: ICurrency,
        currencyFormatter: ICurrencyFormatter,
        appFeatures: IAppFeatures,
        appVariant: AppVariant
    ): IStringVO? {
        // Returns null only for BonusRestriction, whose text is shown instead through the widget
        // built by mapBonusRestriction. BonusError uses the description, then the action text,
        // then an empty string.
        return when (error) {
            is BetInputError.UnderMinLimit -> IStringVO.Resource(
                R.string.betting_dialog_input_bet_label_under_min_limit_format,
                currencyFormatter.format((error.minLimit).toDouble(), currency)
            )
            is BetInputError.OverMaxLimit -> IStringVO.Resource(
                R.string.betting_dialog_input_bet_label_over_max_limit_format,
                currencyFormatter.format((error.maxLimit).toDouble(), currency)
            )
            is BetInputError.NotAMultipleOf -> IStringVO.Resource(
                R.string.warning_bet_not_a_multiple_of,
                currencyFormatter.format((error.factor).toDouble(), currency)
            )
            is BetInputError.InsufficientFunds -> when (error.isRiskFreeBet && appVariant == AppVariant.PARIBET_RU) {
                // The risk-free wording is used only when the bet is risk-free and the variant is
                // PARIBET_RU. Every other case gets the plain insufficient-funds text.
                true -> IStringVO.Resource(R.string.insufficient_funds_risk_free_bet)
                else -> IStringVO.Resource(R.string.insufficient_funds)
            }
            is BetInputError.BonusError -> IStringVO.Plain(
                error.restriction.description ?: (error.restriction.actionText ?: "")
            )
            is BetInputError.BonusRestriction -> null
            is BetInputError.ProhibitiveLimits -> when (val limits = error.limits) {
                is StakeLimits.Prohibitive.GoldBetIncompatible -> IStringVO.Resource(
                    R.string.warning_bet_gold_bet_incompatible,
                    currencyFormatter.format(
                        (limits.goldBet.stake.value).toDouble(),
                        currency,
                    )
                )
            }
            is BetInputError.CouponRejected -> {
                // A message carried by the rejection wins. Otherwise the default cannot-bet text
                // is used, in the wording the flag selects.
                error.rejection.cantBetMessage ?: when (appFeatures.useBettingTermsV2) {
                    true -> IStringVO.Resource(R.string.cant_bet_default_message_2)
                    false -> IStringVO.Resource(R.string.cant_bet_default_message)
                }
            }
        }
    }

    /**
     * With withSuccess true, the default, both a bet in progress and a successful bet disable
     * betting. With false, only a bet in progress does. Every other state leaves betting enabled.
     */
    fun isBetDisabled(
        inputState: BetInputState,
        withSuccess: Boolean = true
    ): Boolean {
        return when (withSuccess) {
            true -> inputState is BetInputState.BetProcess.BetInProgress || inputState is BetInputState.BetProcess.BetSuccess
            else -> inputState is BetInputState.BetProcess.BetInProgress
        }
    }

    /**
     * Appends the device locale twice, as locale and as lang, then the theme, the sysId, the
     * platform and webview=true as query parameters. Uri.Builder encodes each value and keeps any
     * query the url already has.
     */
    private fun handleWithParams(url: String, deviceInfo: IDeviceInfo, themeID: String): String {
        val uri = Uri.parse(url).buildUpon()
            .appendQueryParameter("locale", deviceInfo.localeISO2)
            .appendQueryParameter("lang", deviceInfo.localeISO2)
            .appendQueryParameter("theme", themeID)
            .appendQueryParameter("sysId", deviceInfo.sysId.toString())
            .appendQueryParameter("platform", deviceInfo.requestPlatform)
            .appendQueryParameter("webview", true.toString())
            .build()
        return uri.toString()
    }
}
