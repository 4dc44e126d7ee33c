/*
 * Builds a coupon item bundle by diffing a new coupon item against the item the user accepted and
 * against the last accepted item. Both diffs come from computeChanges, which classifies quote and
 * param changes using the bet change settings. The user-accepted diff supplies the reported
 * changes, and the last-accepted diff decides whether each stays actionable or is downgraded to
 * display-only.
 */
package com.meldalor.coupon.domain.data.util

import com.meldalor.core.ui.vo.Change
import com.meldalor.coupon.domain.data.CouponItem
import com.meldalor.coupon.domain.data.CouponItemBundle
import com.meldalor.coupon.domain.data.diff.ChangeType
import com.meldalor.coupon.domain.data.diff.CouponItemDiff
import com.meldalor.coupon.domain.data.diff.ParamChange
import com.meldalor.coupon.domain.data.diff.QuoteChange
import com.meldalor.sdk.bet.BetChangeSettings

object CouponItemBundleCreator {
    /**
     * The bundle's base item is the last accepted item, or the new item when there is none.
     */
    fun createBundle(
        userAcceptedCouponItem: CouponItem?,
        lastAcceptedCouponItem: CouponItem?,
        newCouponItem: CouponItem,
        betChangeSettings: BetChangeSettings
    ): CouponItemBundle {
        val userAcceptChanges = computeChanges(userAcceptedCouponItem, newCouponItem, betChangeSettings)
        val displayChanges = computeChanges(lastAcceptedCouponItem, newCouponItem, betChangeSettings)

        val quoteChange = userAcceptChanges.quoteChange
        val paramChange = userAcceptChanges.paramChange

        // A change absent relative to the last accepted item is only shown, not accepted again
        val fixedQuoteChange = quoteChange?.let {
            // For example, if the user accepted quote 1.8 and both the last accepted and new
            // quotes are 2.0, the user diff reports UP while the display diff is null, so the
            // change becomes DISPLAY_ONLY.
            it.copy(changeType = if (displayChanges.quoteChange == null) ChangeType.DISPLAY_ONLY else it.changeType)
        }
        val fixedParamChange = paramChange?.let {
            it.copy(changeType = if (displayChanges.paramChange == null) ChangeType.DISPLAY_ONLY else it.changeType)
        }

        return CouponItemBundle(
            lastAcceptedCouponItem ?: newCouponItem,
            newCouponItem,
            CouponItemDiff(fixedQuoteChange, fixedParamChange)
        )
    }

    private fun computeChanges(
        prevCouponItem: CouponItem?,
        newCouponItem: CouponItem,
        betChangeSettings: BetChangeSettings
    ): CouponItemDiff {
        // No earlier item, or an identical one, yields EMPTY, so a null user-accepted item reports
        // no changes.
        if (prevCouponItem == null || prevCouponItem == newCouponItem) return CouponItemDiff.EMPTY
        // Throws IllegalArgumentException when the two items refer to different quotes; params are
        // left out of this check.
        require(prevCouponItem.compositeQuoteID.equalsIgnoreParam(newCouponItem.compositeQuoteID)) {
            "Diff cannot be applied to coupon items with different quotes: ${prevCouponItem.compositeQuoteID} != " +
                    "${newCouponItem.compositeQuoteID} (params ignored for equality)"
        }
        val quoteChange = createQuoteChange(
            prevQuote = prevCouponItem.quoteValue,
            currentQuote = newCouponItem.quoteValue,
            betSettings = betChangeSettings
        )
        val paramChange = createParamChange(
            prevParam = prevCouponItem.paramValue,
            prevParamStr = prevCouponItem.paramString,
            currentParam = newCouponItem.paramValue,
            currentParamStr = newCouponItem.paramString,
            betChangeSettings = betChangeSettings
        )
        return CouponItemDiff(quoteChange, paramChange)
    }

    private fun createQuoteChange(prevQuote: Double, currentQuote: Double, betSettings: BetChangeSettings?): QuoteChange? {
        val change = Change.create(prevQuote, currentQuote)
        val changeType = when (change) {
            // Drops are auto-accepted only under ALL and rises under ALL or UP; missing settings
            // always mean MANUAL.
            Change.DOWN -> if (betSettings != null && acceptsAllQuoteChanges(betSettings)) ChangeType.AUTO else ChangeType.MANUAL
            Change.UP -> if (betSettings != null && (acceptsAllQuoteChanges(betSettings) || acceptsUpQuoteChanges(betSettings)))
                ChangeType.AUTO else ChangeType.MANUAL
            // An unchanged quote produces no QuoteChange, so that field of the diff stays null.
            Change.NONE -> return null
        }

        return QuoteChange(prevQuote, currentQuote, changeType)
    }

    private fun createParamChange(
        prevParam: Int?,
        prevParamStr: String?,
        currentParam: Int?,
        currentParamStr: String?,
        betChangeSettings: BetChangeSettings?
    ): ParamChange? {
        // A param missing on either side cannot be compared, so no ParamChange is reported.
        if (prevParam == null || currentParam == null) return null

        val change = Change.create(prevParam, currentParam)
        return when (change) {
            Change.DOWN, Change.UP -> {
                // Param changes in either direction share one setting and are automatic only when
                // isApplyHandTotalChanges is true.
                val changeType = if (betChangeSettings?.isApplyHandTotalChanges == true) ChangeType.AUTO else ChangeType.MANUAL
                ParamChange(
                    prevParam,
                    prevParamStr ?: prevParam.toString(),
                    currentParam,
                    currentParamStr ?: currentParam.toString(),
                    changeType
                )
            }
            Change.NONE -> null
        }
    }

    /**
     * Any other applyChangesType value leaves both rising and falling quote changes manual.
     */
    private fun acceptsAllQuoteChanges(settings: BetChangeSettings) = settings.applyChangesType == BetChangeSettings.ApplyChangesType.ALL

    private fun acceptsUpQuoteChanges(settings: BetChangeSettings) = settings.applyChangesType == BetChangeSettings.ApplyChangesType.UP
}
