/*
 * Lazily builds the minimum-items message from a Context through the quotes_min_requirement
 * plural.
 */
package com.meldalor.betting2.ui.mapper

import android.content.Context
import com.meldalor.R
import com.meldalor.betting2.domain.data.BettingDisallowedState

internal class BetStateMapperMapClosure7(private val violation: BettingDisallowedState.CouponItemsCountViolation) : (Context) -> String {

    override fun invoke(context: Context): String {
        // violation must be InsufficientCouponItems or the cast throws ClassCastException; its
        // minCouponItemsCount both picks the plural form and fills the placeholder.
        return context.resources.getQuantityString(
            R.plurals.quotes_min_requirement,
            (violation as BettingDisallowedState.CouponItemsCountViolation.InsufficientCouponItems).minCouponItemsCount,
            (violation as BettingDisallowedState.CouponItemsCountViolation.InsufficientCouponItems).minCouponItemsCount
        )
    }
}
