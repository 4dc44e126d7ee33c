/*
 * Function value that passes a coupon id and a Boolean mode flag, in that order, to the view
 * model's subscribe handler.
 */
package com.solrerix.bets.impl.ui.view

import com.solrerix.bets.impl.ui.viewmodel.IBettingHistoryViewModel

private class CouponSubscribeHandler(private val viewModel: IBettingHistoryViewModel) : (String, Boolean) -> Unit {
    override fun invoke(couponId: String, mode: Boolean) {
        viewModel.onCouponSubscribeClicked(couponId, mode)
    }
}
