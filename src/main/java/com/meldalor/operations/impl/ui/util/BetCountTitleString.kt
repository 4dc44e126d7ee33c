/*
 * Supplies the bet count title for a Superexpress coupon once a Context is given, choosing the
 * plural form from the coupon detail's game count.
 */
package com.meldalor.operations.impl.ui.util

import android.content.Context
import com.meldalor.operations.impl.R
import com.meldalor.operations.impl.ui.data.SuperexpressHistoryCouponDetailData

internal class BetCountTitleString(
    private val detailData: SuperexpressHistoryCouponDetailData.Info
) : (Context) -> String {

    override fun invoke(context: Context): String {
        return context.resources.getQuantityString(
            R.plurals.superexpress_bet_count_title_2,
            detailData.gameCount,
        )
    }
}
