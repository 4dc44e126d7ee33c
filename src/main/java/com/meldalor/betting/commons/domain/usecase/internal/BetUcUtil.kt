/*
 * Builds network Coupon requests from coupon items and computes combined odds for a list of coupon
 * item bundles. createCoupon selects items, turns each into a DTO, and sets the system size,
 * one-click flag and bet-change settings. It then adds stake or bonus-bet fields according to the
 * kind of stake. calculateAggregateQuote multiplies each item's quote before and after accepted
 * changes and reports both values with the change between them.
 */
package com.meldalor.betting.commons.domain.usecase.internal

import com.meldalor.betting.api.domain.data.BetInputSource
import com.meldalor.betting.api.domain.data.BonusBet
import com.meldalor.betting.api.domain.data.StakeData
import com.meldalor.betting.api.domain.usecase.internal.data.Quote
import com.meldalor.betting.api.network.data.Coupon
import com.meldalor.core.api.ui.Change
import com.meldalor.core.quotes.api.domain.BetChangeSettings
import com.meldalor.coupon.api.domain.data.BetSource
import com.meldalor.coupon.api.domain.data.BetType
import com.meldalor.coupon.api.domain.data.CouponItem
import com.meldalor.coupon.api.domain.data.CouponItemBundle

internal object BetUcUtil {

    fun createCoupon(
        couponItems: List<CouponItem>,
        betType: BetType?,
        stakeData: StakeData? = null,
        betChangeSettings: BetChangeSettings? = null
    ): Coupon {

        val builder = Coupon.Builder()
        // A Single bet sends only its own item and throws IllegalArgumentException when
        // couponItemId matches none of the items; any other bet type sends all items.
        val itemDTOs = if (betType is BetType.Single) {
            val couponItem =
                couponItems.find { it.compositeQuoteID == betType.couponItemId }
                    ?: throw IllegalArgumentException("Unable to find coupon item with given composite id: ${betType.couponItemId}")
            listOf(createCouponItemDTO(couponItem))
        } else {
            couponItems.map { createCouponItemDTO(it) }
        }
        // system is betsInSystem only for System bets and 0 otherwise. oneClick is true only for
        // monetary stakes entered through FastBet.
        return builder
            .items(itemDTOs)
            .system(if (betType is BetType.System) betType.betsInSystem else 0)
            .oneClick(stakeData is StakeData.Monetary && stakeData.source is BetInputSource.Monetary.FastBet)
            .betChangeSettings(betChangeSettings)
            .run {
                when (stakeData) {
                    is StakeData.Monetary -> {
                        stake(stakeData.stake?.toDouble())
                    }
                    is StakeData.Bonus -> {
                        // FreeBet sends only the bonus id and type without a stake, RiskFreeBet
                        // sends both the stake and the bonus, and UnsupportedBet passes its id and
                        // type through unchanged.
                        when (val payload = stakeData.source.payload) {
                            is BonusBet.FreeBet -> {
                                bonusBet(payload.id, payload.type)
                            }
                            is BonusBet.RiskFreeBet -> {
                                stake(stakeData.stake?.toDouble())
                                    .bonusBet(payload.id, payload.type)
                            }

                            is BonusBet.UnsupportedBet -> {
                                bonusBet(payload.id, payload.type)
                            }
                        }
                    }
                    // Without stake data, the builder carries neither a stake nor a bonus.
                    null -> this
                }
            }
            .build()
    }

    /**
     * hasFlexParam is sent only when a paramValue exists. The score is sent only when at least one
     * side is non-null. The source falls back to BetSource.Unknown.
     */
    private fun createCouponItemDTO(couponItem: CouponItem): Coupon.CouponItem {
        with(couponItem) {
            return Coupon.CouponItem(
                rootId = rootEventID,
                eventId = eventID,
                factor = quoteID,
                value = quoteValue,
                paramValue = paramValue,
                paramString = paramString,
                hasFlexParam = if (paramValue != null) hasFlexParam else null,
                lineType = lineType,
                score = Coupon.CouponItem.formatScore(
                    if (score.first != null || score.second != null) score else null
                ),
                source = (analyticsInfo?.source ?: BetSource.Unknown).value
            )
        }
    }

    /**
     * Returns null when the source product is null. The destination is reported only when it
     * exists and differs; otherwise the result carries Change.NONE.
     */
    fun calculateAggregateQuote(couponItemBundles: List<CouponItemBundle>): Quote? {

        val srcAggregateQuote = calculateSrcAggregateQuote(couponItemBundles) ?: return null
        val dstAggregateQuote = calculateDstAggregateQuote(couponItemBundles)

        return if (srcAggregateQuote != dstAggregateQuote && dstAggregateQuote != null)
            Quote(
                srcAggregateQuote,
                dstAggregateQuote,
                Change.create(srcAggregateQuote, dstAggregateQuote)
            )
        else
            Quote(srcAggregateQuote, null, Change.NONE)
    }

    /**
     * Prefers the pre-change value from the diff over the item's current quote. Zeros are dropped
     * before multiplying, so 1.5, 0.0 and 2.0 give 3.0. An empty list, or one of all zeros, folds
     * to 1.0 and becomes null.
     */
    private fun calculateSrcAggregateQuote(bundles: List<CouponItemBundle>): Double? {
        return bundles.map {
            it.diff.quoteChange?.from ?: it.couponItem.quoteValue
        }.filter { it != 0.0 }.fold(1.0) { acc, item -> acc.times(item!!) }
            .takeIf { it != 1.0 }
    }

    /**
     * Mirrors the source calculation, using the diff's target value or the quote from
     * couponItemWhenDiffAccepted.
     */
    private fun calculateDstAggregateQuote(bundles: List<CouponItemBundle>): Double? {
        return bundles.map {
            it.diff.quoteChange?.to ?: it.couponItemWhenDiffAccepted.quoteValue
        }.filter { it != 0.0 }.fold(1.0) { acc, item -> acc.times(item!!) }
            .takeIf { it != 1.0 }
    }
}
