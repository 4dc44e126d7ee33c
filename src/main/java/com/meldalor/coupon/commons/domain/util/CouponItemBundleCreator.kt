/*
 * Builds a CouponItemBundle for a coupon item that may have changed since it was accepted. The new
 * item is diffed twice: once against the item the user accepted and once against the most recently
 * accepted item. The result keeps the user diff's from/to values. Each change's type comes from
 * the user diff, unless the latest diff has no change of that kind, in which case it becomes
 * DISPLAY_ONLY. computeChanges builds each diff through createQuoteChange and createParamChange,
 * which choose AUTO or MANUAL from BetChangeSettings; the object holds no state.
 */
package com.meldalor.coupon.commons.domain.util

import com.meldalor.core.api.ui.Change
import com.meldalor.core.quotes.api.domain.ApplyQuotesChangesType
import com.meldalor.core.quotes.api.domain.BetChangeSettings
import com.meldalor.coupon.api.domain.data.CouponItem
import com.meldalor.coupon.api.domain.data.CouponItemBundle
import com.meldalor.coupon.api.domain.data.diff.ChangeType
import com.meldalor.coupon.api.domain.data.diff.CouponItemDiff
import com.meldalor.coupon.api.domain.data.diff.ParamChange
import com.meldalor.coupon.api.domain.data.diff.QuoteChange

object CouponItemBundleCreator {
    // Changes absent relative to the last accepted coupon item are marked as DISPLAY_ONLY
    fun createBundle(
        userAcceptedCouponItem: CouponItem?,
        // null or most recently accepted coupon item
        lastAcceptedCouponItem: CouponItem?,
        newCouponItem: CouponItem,
        betChangeSettings: BetChangeSettings,
    ): CouponItemBundle {
        // Falls back to the new item when nothing was accepted yet, so the bundle's couponItem is
        // never null.
        val lastCouponItem = lastAcceptedCouponItem ?: newCouponItem
        val userDiff = computeChanges(
            prevCouponItem = userAcceptedCouponItem,
            newCouponItem = newCouponItem,
            betChangeSettings = betChangeSettings,
        )
        // Only whether this diff has a quote or param change is read below; its values never reach
        // the bundle.
        val lastDiff = computeChanges(
            prevCouponItem = lastAcceptedCouponItem,
            newCouponItem = newCouponItem,
            betChangeSettings = betChangeSettings,
        )

        // Each `!!` cannot fail, because the copy runs only inside the `?.` that already found the
        // user diff's change non-null.
        val diff = CouponItemDiff(
            quoteChange = userDiff.quoteChange?.copy(
                changeType = when (lastDiff.quoteChange) {
                    null -> ChangeType.DISPLAY_ONLY
                    else -> userDiff.quoteChange!!.changeType
                },
            ),
            paramChange = userDiff.paramChange?.copy(
                changeType = when (lastDiff.paramChange) {
                    null -> ChangeType.DISPLAY_ONLY
                    else -> userDiff.paramChange!!.changeType
                },
            ),
        )

        return CouponItemBundle(
            couponItem = lastCouponItem,
            couponItemWhenDiffAccepted = newCouponItem,
            diff = diff,
        )
    }

    private fun computeChanges(
        prevCouponItem: CouponItem?,
        newCouponItem: CouponItem,
        betChangeSettings: BetChangeSettings,
    ): CouponItemDiff {
        // A missing previous item or one equal to the new item gives EMPTY before the quote check,
        // so require is never reached for them.
        return if ((prevCouponItem == null) || (prevCouponItem == newCouponItem)) {
            CouponItemDiff.EMPTY
        } else {
            // Throws IllegalArgumentException when the two items point at different quotes; only a
            // differing param is allowed.
            require(prevCouponItem.compositeQuoteID.equalsIgnoreParam(newCouponItem.compositeQuoteID)) {
                "Diff cannot be applied to coupon items with different quotes: " +
                        "${prevCouponItem.compositeQuoteID} != ${newCouponItem.compositeQuoteID} " +
                        "(params ignored for equality)"
            }
            CouponItemDiff(
                quoteChange = createQuoteChange(
                    prevQuote = prevCouponItem.quoteValue,
                    currentQuote = newCouponItem.quoteValue,
                    betChangeSettings = betChangeSettings,
                ),
                paramChange = createParamChange(
                    prevParam = prevCouponItem.paramValue,
                    prevParamString = prevCouponItem.paramString,
                    currentParam = newCouponItem.paramValue,
                    currentParamString = newCouponItem.paramString,
                    betChangeSettings = betChangeSettings,
                ),
            )
        }
    }

    private fun createQuoteChange(
        prevQuote: Double,
        currentQuote: Double,
        betChangeSettings: BetChangeSettings?,
    ): QuoteChange? {
        // A previous quote of 0.0 yields no quote change at all, whatever the current quote is.
        return if (prevQuote == 0.0) {
            null
        } else {
            val change = Change.create(prevQuote, currentQuote)
            // A rise is AUTO under ALL or UP settings, and a drop is AUTO only under ALL. For
            // example, UP settings with a drop from 2.0 to 1.9 give MANUAL, and missing settings
            // always give MANUAL.
            val changeType = when (change) {
                Change.UP -> {
                    when {
                        betChangeSettings == null -> ChangeType.MANUAL
                        betChangeSettings.acceptsAllQuoteChanges -> ChangeType.AUTO
                        betChangeSettings.acceptsUpQuoteChanges -> ChangeType.AUTO
                        else -> ChangeType.MANUAL
                    }
                }
                Change.DOWN -> {
                    when {
                        betChangeSettings == null -> ChangeType.MANUAL
                        betChangeSettings.acceptsAllQuoteChanges -> ChangeType.AUTO
                        else -> ChangeType.MANUAL
                    }
                }
                // Returns from the whole function, so an unchanged quote never produces a
                // QuoteChange.
                Change.NONE -> return null
            }
            QuoteChange(
                from = prevQuote,
                to = currentQuote,
                changeType = changeType,
            )
        }
    }

    private fun createParamChange(
        prevParam: Int?,
        prevParamString: String?,
        currentParam: Int?,
        currentParamString: String?,
        betChangeSettings: BetChangeSettings?,
    ): ParamChange? {
        // If either param is null, there is no param change, even when only one side has a value.
        return if ((prevParam == null) || (currentParam == null)) {
            null
        } else {
            val change = Change.create(prevParam, currentParam)
            when (change) {
                Change.UP,
                Change.DOWN -> {
                    // Direction is ignored for params: a rise or a drop is AUTO only when
                    // isApplyHandTotalChanges is true, otherwise or without settings MANUAL.
                    val isBetChangeAutoEnabled = betChangeSettings?.let {
                        when (it.isApplyHandTotalChanges) {
                            true -> ChangeType.AUTO
                            else -> ChangeType.MANUAL
                        }
                    } ?: ChangeType.MANUAL
                    // Missing display strings fall back to the integer's text, so param 3 with no
                    // string shows as "3".
                    ParamChange(
                        from = prevParam,
                        fromString = prevParamString ?: prevParam.toString(),
                        to = currentParam,
                        toString = currentParamString ?: currentParam.toString(),
                        changeType = isBetChangeAutoEnabled,
                    )
                }
                Change.NONE -> null
            }
        }
    }

    /**
     * ALL is checked before UP in createQuoteChange, so UP settings never auto-accept a drop.
     */
    private val BetChangeSettings.acceptsAllQuoteChanges: Boolean
        get() = applyChangesType == ApplyQuotesChangesType.ALL

    private val BetChangeSettings.acceptsUpQuoteChanges: Boolean
        get() = applyChangesType == ApplyQuotesChangesType.UP
}
