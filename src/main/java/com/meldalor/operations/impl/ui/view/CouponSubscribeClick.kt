/*
 * Forwards a coupon's id and its current subscription flag from a click to the view model's
 * subscription handler.
 */
package com.meldalor.operations.impl.ui.view

import com.meldalor.operations.impl.ui.viewmodel.IOperationsViewModel

class CouponSubscribeClick(private val viewModel: IOperationsViewModel): (String, Boolean) -> Unit {

    override fun invoke(couponId: String, isSubscribed: Boolean) {
        viewModel.onCouponSubscribeClicked(couponId, isSubscribed)
    }
}
