/*
 * Builds coupon view objects and bet input state from coupon item bundles. Each bundle holds the
 * item as currently shown (couponItem), the item as it would be once its pending diff is accepted
 * (couponItemWhenDiffAccepted), and the diff itself. Most view data is read from the accepted item
 * plus the diff flags. The express coefficient change compares the product of quotes before and
 * after the diff. Bet input states gather the blocked, finished, removed and manual-accept flags
 * and pass them to BetUcUtil.createBetInputState. For a regular bet the flags come from all
 * bundles, and for a single bet from one chosen bundle.
 */
package com.meldalor.betting.domain.usecase.betplace.coupon.internal

import com.meldalor.betting.domain.data.BetMode
import com.meldalor.betting.domain.data.StakeData
import com.meldalor.betting.domain.usecase.betplace.core.internal.BetUcUtil
import com.meldalor.betting.ui.vo.betplace.BetInputStateVO
import com.meldalor.core.domain.Balance
import com.meldalor.core.ui.vo.Change
import com.meldalor.coupon.domain.data.BetType
import com.meldalor.coupon.domain.data.CouponItem
import com.meldalor.coupon.domain.data.CouponItemBundle
import com.meldalor.coupon.ui.event.CouponUIEvent.SelectBetType
import com.meldalor.coupon.ui.internal.util.CouponItemVoUiHelper
import com.meldalor.coupon.ui.vo.BetTypeVO
import com.meldalor.coupon.ui.vo.CouponItemVO
import com.meldalor.coupon.ui.vo.diff.ParamVO
import com.meldalor.coupon.ui.vo.diff.QuoteVO
import com.meldalor.data.dto.CompositeQuoteID
import com.meldalor.data.resource.Resource
import com.meldalor.data.util.CurrencyFormatter
import com.meldalor.data.vo.LimitsVO
import com.meldalor.line.ui.vo.EventTime
import com.meldalor.sdk.slip_info.model.Bet
import com.meldalor.sdk.slip_info.response.BetSlipInfoResponse
import com.solrerix.core.common.ext.asCoefficientString

/**
 * Stateless helpers that hold no fields, so callers may invoke them in any order.
 */
internal object CouponUcUtil {

    fun createCouponItemVO(
        couponItemBundle: CouponItemBundle,
        selectedCouponCompositeQuoteID: CompositeQuoteID?,
        shouldSuppressManualAcceptOption: Boolean,
    ): CouponItemVO {
        // The view shows the item with its diff already applied, while QuoteVO and ParamVO receive
        // the diff changes so they can show how values moved.
        val couponItem = couponItemBundle.couponItemWhenDiffAccepted
        val diff = couponItemBundle.diff
        return CouponItemVO(
            couponItemWhenDiffAccepted = couponItem,
            compositeQuoteID = couponItem.compositeQuoteID,
            lineType = couponItem.lineType,
            disciplineID = couponItem.disciplineID,
            eventName = couponItem.eventName,
            quoteName = couponItem.quoteName,
            score = if (couponItem.isScoreHiddenFromUser) {
                // A hidden score is sent as null rather than as an empty string, so the UI can
                // leave the score out entirely.
                null
            } else {
                CouponItemVoUiHelper.createScoreString(couponItem.score)
            },
            eventTime = when (couponItem.liveTimer) {
                // A missing live timer is shown as an empty time; any non-null timer is shown as
                // live.
                null -> EventTime.Empty
                else -> EventTime.Live(timer = couponItem.liveTimer)
            },
            quote = QuoteVO.create(couponItem, diff.quoteChange),
            param = ParamVO.create(couponItem, diff.paramChange),
            hasChangesToBeAcceptedManually = diff.shouldBeAcceptedManually,
            shouldSuppressManualAcceptOption = shouldSuppressManualAcceptOption,
            isBlocked = couponItem.isEventBlocked || couponItem.isQuoteBlocked,
            isEventFinished = couponItem.isEventFinished,
            isQuoteRemoved = couponItem.isQuoteRemoved,
            isSelected = selectedCouponCompositeQuoteID?.let {
                // isSelected stays null when nothing is selected, and otherwise is true only for
                // the item whose id matches the selection.
                couponItem.compositeQuoteID == selectedCouponCompositeQuoteID
            },
        )
    }

    fun createExpressCoefficientChange(couponItemBundles: List<CouponItemBundle>): QuoteVO? {
        // An express needs at least two items, so zero or one bundle gives no coefficient at all.
        if (couponItemBundles.size < 2) {
            return null
        }

        // The starting coefficient comes from the items as currently shown, and it is null when no
        // item remains active.
        val initialCoefficient = calculateExpressCoefficient(couponItemBundles.map { it.couponItem })
        return if (initialCoefficient != null) {
            // This is the coefficient after the pending diffs are applied. For example, with
            // quotes 1.5 and 2.0 the start is 3.0; if the diff raises 1.5 to 1.6, the new value is
            // 3.2 and both values are shown with a direction.
            val newCoefficient = calculateExpressCoefficient(couponItemBundles.map { it.couponItemWhenDiffAccepted })
            if (initialCoefficient != newCoefficient && newCoefficient != null) {
                QuoteVO(
                    value = initialCoefficient.asCoefficientString(),
                    unacceptedValue = newCoefficient.asCoefficientString(),
                    direction = Change.create(initialCoefficient, newCoefficient),
                )
            } else {
                // Either nothing changed or the accepted items leave no active quote, so only the
                // current coefficient is shown, with no pending value.
                QuoteVO(
                    value = initialCoefficient.asCoefficientString(),
                    unacceptedValue = null,
                    direction = Change.NONE,
                )
            }
        } else {
            // No active items are shown, so there is nothing to display.
            null
        }
    }

    /**
     * Maps the user's bet-type choice onto the domain BetType, carrying the system size through
     * unchanged.
     */
    fun createBetTypeFromUiEvent(uiEvent: SelectBetType): BetType {
        return when (uiEvent) {
            SelectBetType.Single -> {
                BetType.Single(
                    // Единственная цель этого значения(fake) - обозначить выбранный тип ставки
                    couponItemId = CompositeQuoteID(
                        eventId = 100500,
                        quoteId = 100500,
                    ),
                )
            }
            SelectBetType.Express -> {
                BetType.Express
            }
            is SelectBetType.System -> {
                BetType.System(betsInSystem = uiEvent.betsInSystem)
            }
        }
    }

    fun createBetTypeVo(betType: BetType, couponItemsCount: Int): BetTypeVO {
        return when (betType) {
            is BetType.Single -> {
                BetTypeVO.Single
            }
            BetType.Express -> {
                // An express accepts 2 to 30 items, so 1 gives NotEnoughEvents and 31 gives
                // TooManyEvents.
                when {
                    couponItemsCount < 2 -> BetTypeVO.Express.NotEnoughEvents
                    couponItemsCount > 30 -> BetTypeVO.Express.TooManyEvents
                    else -> BetTypeVO.Express.Ok
                }
            }
            is BetType.System -> {
                // A system accepts 3 to 16 items, so 3 is Ok and 17 gives TooManyEvents. Only Ok
                // carries the chosen betsInSystem.
                when {
                    couponItemsCount < 3 -> BetTypeVO.System.NotEnoughEvents
                    couponItemsCount > 16 -> BetTypeVO.System.TooManyEvents
                    else -> BetTypeVO.System.Ok(betType.betsInSystem)
                }
            }
        }
    }

    fun createRegularBetInputState(
        mode: BetMode,
        isBettingRestricted: Boolean,
        couponItemBundles: List<CouponItemBundle>,
        limits: LimitsVO?,
        balance: Balance,
        stakeData: StakeData,
        currencyFormatter: CurrencyFormatter,
    ): BetInputStateVO {
        // A single blocked, finished, removed or manually-acceptable item anywhere in the coupon
        // sets that flag for the whole bet. No single-bet id is passed.
        return BetUcUtil.createBetInputState(
            mode = mode,
            isBettingRestricted = isBettingRestricted,
            isBlocked = couponItemBundles.any { it.couponItemWhenDiffAccepted.isEventBlocked || it.couponItemWhenDiffAccepted.isQuoteBlocked },
            hasChangesToBeAcceptedManually = couponItemBundles.any { it.diff.shouldBeAcceptedManually },
            eventIsFinished = couponItemBundles.any { it.couponItemWhenDiffAccepted.isEventFinished },
            quoteIsRemoved = couponItemBundles.any { it.couponItemWhenDiffAccepted.isQuoteRemoved },
            currencyFormatter = currencyFormatter,
            limits = limits,
            balance = balance,
            stakeData = stakeData,
            singleBetCouponItemCompositeQuoteID = null,
        )
    }

    /**
     * The list must not be empty: if no bundle matches the selection, first() is used, and it
     * throws on an empty list.
     */
    fun createSingleBetInputState(
        mode: BetMode,
        isBettingRestricted: Boolean,
        couponItemBundles: List<CouponItemBundle>,
        selectedCouponItemCompositeQuoteID: CompositeQuoteID,
        limits: LimitsVO?,
        balance: Balance,
        stakeData: StakeData,
        currencyFormatter: CurrencyFormatter,
    ): BetInputStateVO {
        // Нужный couponItemBundle ищется по `CompositeQuoteID`. Он уже может не существовать,
        // поэтому в таком случае берётся первый из списка.
        val bundle: CouponItemBundle = couponItemBundles.firstOrNull { bundle ->
            bundle.couponItemWhenDiffAccepted.compositeQuoteID == selectedCouponItemCompositeQuoteID
        } ?: couponItemBundles.first()
        // From here on, the flags describe only the chosen bundle and ignore all other items in
        // the coupon.
        val couponItemWhenDiffAccepted = bundle.couponItemWhenDiffAccepted
        val isBlocked = couponItemWhenDiffAccepted.isEventBlocked || couponItemWhenDiffAccepted.isQuoteBlocked
        val isShouldBeManuallyAccepted = bundle.diff.shouldBeAcceptedManually
        val isEventOver = bundle.couponItemWhenDiffAccepted.isEventFinished
        val isQuoteRemoved = bundle.couponItemWhenDiffAccepted.isQuoteRemoved
        // The id passed on comes from the resolved bundle, so after the fallback it may differ
        // from selectedCouponItemCompositeQuoteID.
        return BetUcUtil.createBetInputState(
            mode = mode,
            isBettingRestricted = isBettingRestricted,
            isBlocked = isBlocked,
            hasChangesToBeAcceptedManually = isShouldBeManuallyAccepted,
            eventIsFinished = isEventOver,
            quoteIsRemoved = isQuoteRemoved,
            currencyFormatter = currencyFormatter,
            limits = limits,
            balance = balance,
            stakeData = stakeData,
            singleBetCouponItemCompositeQuoteID = bundle.couponItemWhenDiffAccepted.compositeQuoteID,
        )
    }

    /**
     * Multiplies the quote values of the items that are neither finished nor removed, starting
     * from 1.0. For example, 1.5 × 2.0 with a removed 3.0 gives 3.0. A product of exactly 1.0,
     * which includes the case of no active items, becomes null.
     */
    private fun calculateExpressCoefficient(couponItems: List<CouponItem>): Double? {
        return couponItems
            .filter { !it.isEventFinished && !it.isQuoteRemoved }
            .fold(1.0) { acc, couponItem -> acc * couponItem.quoteValue }
            .takeIf { it != 1.0 }
    }

    /**
     * Функция подбирает [Bet] для создания ставки: берётся ставка из LIVE,
     * а если её коэффициент удалён — соответствующая ставка из UPCOMING.
     */
    fun pickActualBets(
        responseResourceLive: Resource<out BetSlipInfoResponse>,
        responseResourceUpcoming: Resource<out BetSlipInfoResponse>,
    ): List<Bet> {
        // Both responses must carry data; if either has none, IllegalArgumentException is thrown
        // instead of returning a partial list.
        val betsLive = responseResourceLive.dataOrNull?.bets
        val betsUpcoming = responseResourceUpcoming.dataOrNull?.bets
        if (betsLive == null || betsUpcoming == null) {
            throw IllegalArgumentException("No bets data")
        }

        // Pairs the two lists by position, so the result is as long as the shorter list. For each
        // position the live bet is used unless its factor is removed, in which case the upcoming
        // bet is used.
        return betsLive.zip(betsUpcoming) { eventLive, eventUpcoming ->
            if (!eventLive.factor.isRemoved) {
                eventLive
            } else {
                eventUpcoming
            }
        }
    }
}
