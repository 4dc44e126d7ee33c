/*
 * Builds a plural-aware text for the number of bets, choosing the bets_number_2 or bets_number
 * plural set by the useBettingTermsV2 flag.
 */
package com.meldalor.betting.impl.ui.mapper

import android.content.Context
import com.meldalor.betting.impl.fon.R
import com.meldalor.core.config.api.domain.IAppFeatures

internal class BetsNumberLambda(
    private val appFeatures: IAppFeatures,
    private val couponItemsCount: Int
) : Function1<Context, String> {

    override fun invoke(context: Context): String = if (appFeatures.useBettingTermsV2) {
        // couponItemsCount is passed twice: it selects the quantity form and also fills the format
        // placeholder.
        context.resources.getQuantityString(
            R.plurals.bets_number_2,
            couponItemsCount,
            couponItemsCount
        )
    } else {
        context.resources.getQuantityString(
            R.plurals.bets_number,
            couponItemsCount,
            couponItemsCount
        )
    }
}
