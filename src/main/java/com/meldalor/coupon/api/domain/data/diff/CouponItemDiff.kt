/*
 * Pairs an optional quote change with an optional param change and derives from their change types
 * whether the pair needs manual or automatic acceptance.
 */
package com.meldalor.coupon.api.domain.data.diff

data class CouponItemDiff(
    val quoteChange: QuoteChange?,
    val paramChange: ParamChange?
) {

    val shouldBeAcceptedManually =
        quoteChange?.changeType == ChangeType.MANUAL || paramChange?.changeType == ChangeType.MANUAL

    /**
     * Unlike the manual case, this needs a quote change, so a diff with only an AUTO param change
     * is neither manual nor automatic, and so is EMPTY.
     */
    val shouldBeAcceptedAutomatically =
        quoteChange?.changeType == ChangeType.AUTO &&
                (paramChange == null || paramChange.changeType == ChangeType.AUTO)

    companion object {
        val EMPTY = CouponItemDiff(null, null)
    }
}
