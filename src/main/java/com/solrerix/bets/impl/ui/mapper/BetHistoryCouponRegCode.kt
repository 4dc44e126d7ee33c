/*
 * Builds a deferred coupon-number label. Sport coupons use their registration code and every other
 * variant uses its coupon id. The value goes into a number format string once a Context is given.
 */
package com.solrerix.bets.impl.ui.mapper

import android.content.Context
import com.solrerix.bets.api.domain.data.BetHistory.BetHistoryNew
import com.solrerix.bets.api.domain.data.BetHistory.BetHistoryNew.Casino
import com.solrerix.bets.api.domain.data.BetHistory.BetHistoryNew.Lottery
import com.solrerix.bets.api.domain.data.BetHistory.BetHistoryNew.QuickGame
import com.solrerix.bets.api.domain.data.BetHistory.BetHistoryNew.Sport
import com.solrerix.bets.api.domain.data.BetHistory.BetHistoryNew.Unknown
import com.solrerix.bets.impl.R

internal class BetHistoryCouponRegCode(private val coupon: BetHistoryNew) : (Context) -> String {

    override fun invoke(context: Context): String {
        // The when lists each variant with no else branch, so a new variant will not compile until
        // it is handled here.
        val regCode = when (coupon) {
            is Sport -> coupon.regCode
            is Casino -> coupon.couponId
            is QuickGame -> coupon.couponId
            is Lottery -> coupon.couponId
            is Unknown -> coupon.couponId
        }
        return context.getString(R.string.profile_marker_number_format, regCode)
    }
}
