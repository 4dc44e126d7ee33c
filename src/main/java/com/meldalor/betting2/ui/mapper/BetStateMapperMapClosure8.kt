/*
 * Lazily builds the maximum-items message from a Context through the quotes_max_requirement
 * plural.
 */
package com.meldalor.betting2.ui.mapper

import android.content.Context
import com.meldalor.R
import com.meldalor.betting2.domain.data.BettingDisallowedState

internal class BetStateMapperMapClosure8(private val violation: BettingDisallowedState.CouponItemsCountViolation) : (Context) -> String {

    override fun invoke(context: Context): String {
        // violation must be ExcessiveCouponItems or the cast throws ClassCastException; its
        // maxCouponItemsCount both picks the plural form and fills the placeholder.
        return context.resources.getQuantityString(
            R.plurals.quotes_max_requirement,
            (violation as BettingDisallowedState.CouponItemsCountViolation.ExcessiveCouponItems).maxCouponItemsCount,
            (violation as BettingDisallowedState.CouponItemsCountViolation.ExcessiveCouponItems).maxCouponItemsCount
        )
    }
}
