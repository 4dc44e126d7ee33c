/*
 * Produces the localized count of extra bets for a coupon history item as a function of Context.
 * It picks one of two plural resources depending on the item's useBettingTermsV2 flag.
 */
package com.meldalor.history.impl.ui.widget

import android.content.Context

import com.meldalor.history.api.ui.vo.CouponHistoryItemVO
import com.meldalor.history.impl.R

internal class ExtraBetsTextFormatter(
        val vo: CouponHistoryItemVO,
) : (Context) -> String {

    override fun invoke(context: Context): String {
        return if (vo.useBettingTermsV2) {
            // The bet count is passed twice: first to select the plural form, then as the format
            // argument.
            context.resources.getQuantityString(
                R.plurals.extra_bets_2,
                vo.expandableBets.size,
                vo.expandableBets.size,
            )
        } else {
            context.resources.getQuantityString(
                R.plurals.extra_bets,
                vo.expandableBets.size,
                vo.expandableBets.size,
            )
        }
    }
}
