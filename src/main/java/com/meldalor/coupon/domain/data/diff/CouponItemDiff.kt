/*
 * Holds one coupon item's optional quote and param changes and derives whether they need manual or
 * automatic acceptance.
 */
package com.meldalor.coupon.domain.data.diff

data class CouponItemDiff(val quoteChange: QuoteChange?, val paramChange: ParamChange?) {
    companion object {
        val EMPTY = CouponItemDiff(null, null)
    }

    val shouldBeAcceptedManually = quoteChange?.changeType == ChangeType.MANUAL ||
            paramChange?.changeType == ChangeType.MANUAL

    /**
     * Requires a quote change, and a DISPLAY_ONLY param change blocks automatic acceptance.
     */
    val shouldBeAcceptedAutomatically = quoteChange?.changeType == ChangeType.AUTO &&
            (paramChange == null || paramChange.changeType == ChangeType.AUTO)
}
