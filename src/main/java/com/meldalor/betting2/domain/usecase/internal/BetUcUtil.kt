/*
 * Turns coupon items plus a bet type, stake and change settings into an SDK Coupon, and multiplies
 * the quotes of coupon item bundles before and after their pending quote changes. createCoupon
 * maps each item it sends through createCouponItemDTO. calculateAggregateQuote takes the source
 * and destination products and packs them into a Quote with the Change between them.
 */
package com.meldalor.betting2.domain.usecase.internal

import androidx.core.util.Pair
import com.meldalor.betting2.domain.data.BetSource
import com.meldalor.betting2.domain.data.BonusBet
import com.meldalor.betting2.domain.data.StakeData
import com.meldalor.betting2.domain.usecase.internal.data.Quote
import com.meldalor.core.ui.vo.Change
import com.meldalor.coupon.domain.data.BetType
import com.meldalor.coupon.domain.data.CouponItem
import com.meldalor.coupon.domain.data.CouponItemBundle
import com.meldalor.sdk.bet.BetChangeSettings
import com.meldalor.sdk.bet.model.Coupon

object BetUcUtil {

    /**
     * Any bet type other than System sends a system size of 0.
     */
    fun createCoupon(
        couponItems: List<CouponItem>,
        betType: BetType?,
        stakeData: StakeData? = null,
        betChangeSettings: BetChangeSettings? = null
    ): Coupon {
        // A null betType (no items yet) sends the items as they are. For a single bet, only the item matching betType.couponItemId is sent; if none matches,
        // IllegalArgumentException is thrown.
        return Coupon.Builder()
            .items(
                when (betType) {
                    is BetType.Single -> couponItems
                        .firstOrNull { it.compositeQuoteID == betType.couponItemId }
                        ?.let { listOf(it) }
                        ?: throw IllegalArgumentException("Unable to find coupon item with given composite id: ${betType.couponItemId}")
                    else -> couponItems
                }.map { createCouponItemDTO(it) }
            )
            .system(
                when (betType) {
                    is BetType.System -> betType.betsInSystem
                    else -> 0
                }
            )
            .betChangeSettings(betChangeSettings)
            .run {
                // Monetary sets only the stake, and a null amount passes null. FreeBet and
                // UnsupportedBet pass only the bonus id and type. RiskFreeBet passes both the
                // stake and the bonus. A null stakeData leaves the builder unchanged.
                when (stakeData) {
                    is StakeData.Monetary -> stake(stakeData.stake?.toDouble())
                    is StakeData.Bonus -> {
                        // TODO: enough to pass only amount?..
                        when (stakeData.source.payload) {
                            is BonusBet.FreeBet -> {
                                bonusBet(
                                    stakeData.source.payload.id,
                                    stakeData.source.payload.type
                                )
                            }

                            is BonusBet.RiskFreeBet -> {
                                stake(stakeData.stake?.toDouble())
                                    .bonusBet(
                                        stakeData.source.payload.id,
                                        stakeData.source.payload.type
                                    )
                            }

                            is BonusBet.UnsupportedBet -> {
                                bonusBet(
                                    stakeData.source.payload.id,
                                    stakeData.source.payload.type
                                )
                            }
                        }
                    }

                    null -> this
                }
            }
            .build()
    }

    private fun createCouponItemDTO(couponItem: CouponItem): Coupon.CouponItem {
        // hasFlexParam is sent only when the item has a paramValue, otherwise null. A missing
        // analytics source is sent as the value of BetSource.Unknown.
        return Coupon.CouponItem(
            couponItem.eventID,
            couponItem.quoteID,
            couponItem.quoteValue,
            couponItem.paramValue,
            if (couponItem.paramValue != null) couponItem.hasFlexParam else null,
            couponItem.lineType,
            couponItem.score.run {
                // Both elements pass through unchanged, and the whole score becomes null only when
                // both are null. So (null, 2) stays Pair(null, 2), while (null, null) is sent as
                // null.
                Pair(
                    first.takeUnless { it == null && second == null },
                    second.takeUnless { first == null && it == null }
                ).takeUnless { first == null && second == null }
            },
            (couponItem.analyticsInfo?.source ?: BetSource.Unknown).value
        )
    }

    /**
     * Returns null when there is no source product. Example: quotes 2.0 and 1.5, with the second
     * changing from 1.5 to 1.8, give a source of 3.0 and a destination of 3.6, so the result is
     * Quote(3.0, 3.6, Change.create(3.0, 3.6)). A null or equal destination gives Quote(source,
     * null, Change.NONE).
     */
    fun calculateAggregateQuote(couponItemBundles: List<CouponItemBundle>): Quote? {
        val srcAggregateQuote = calculateSrcAggregateQuote(couponItemBundles)
        return if (srcAggregateQuote != null) {
            val dstAggregateQuote = calculateDstAggregateQuote(couponItemBundles)
            if (srcAggregateQuote != dstAggregateQuote && dstAggregateQuote != null) {
                Quote(
                    srcAggregateQuote,
                    dstAggregateQuote,
                    Change.create(srcAggregateQuote, dstAggregateQuote)
                )
            } else {
                Quote(srcAggregateQuote, null, Change.NONE)
            }
        } else {
            null
        }
    }

    @Suppress("unused")
    private fun calculateAggregateQuote2(couponItems: List<CouponItem>): Double? {
        val aggregateQuote = couponItems.filter {
            !it.isEventFinished && !it.isQuoteRemoved
        }.fold(1.0) { quoteProduct, item ->
            quoteProduct * item.quoteValue
        }
        return aggregateQuote.takeUnless { it == 1.0 }
    }

    private fun calculateSrcAggregateQuote(bundles: List<CouponItemBundle>): Double? {
        // Takes the old quote of a pending change, else the item's current quote. Zero quotes are
        // skipped, and a product of exactly 1.0 becomes null, which also covers an empty or
        // all-zero list.
        return bundles.map { bundle ->
            bundle.diff.quoteChange?.from ?: bundle.couponItem.quoteValue
        }.filter { it != 0.0 }.fold(1.0) { acc, it -> acc * (it) }.takeUnless { it == 1.0 }
    }

    private fun calculateDstAggregateQuote(bundles: List<CouponItemBundle>): Double? {
        // Mirrors the source product but takes the new quote of a pending change, else the quote
        // of the item with its diff accepted.
        return bundles.map { bundle ->
            bundle.diff.quoteChange?.to ?: bundle.couponItemWhenDiffAccepted.quoteValue
        }.filter { it != 0.0 }.fold(1.0) { acc, it -> acc * (it) }.takeUnless { it == 1.0 }

    }

}
