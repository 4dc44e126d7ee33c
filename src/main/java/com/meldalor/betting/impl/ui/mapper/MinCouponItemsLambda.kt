/*
 * Produces a plural-aware message giving the minimum required number of coupon items for an
 * insufficient-items violation.
 */
package com.meldalor.betting.impl.ui.mapper

import android.content.Context
import com.meldalor.betting.api.domain.data.BettingDisallowedState
import com.meldalor.betting.impl.fon.R

internal class MinCouponItemsLambda(
    private val violation: BettingDisallowedState.CouponItemsCountViolation
) : Function1<Context, String> {

    override fun invoke(context: Context): String {
        // Only InsufficientCouponItems works at runtime; an ExcessiveCouponItems violation throws
        // ClassCastException when invoke runs.
        val state = violation as BettingDisallowedState.CouponItemsCountViolation.InsufficientCouponItems
        val couponItemsCount = state.minCouponItemsCount
        return context.resources.getQuantityString(
            R.plurals.quotes_min_requirement,
            couponItemsCount,
            couponItemsCount
        )
    }
}
