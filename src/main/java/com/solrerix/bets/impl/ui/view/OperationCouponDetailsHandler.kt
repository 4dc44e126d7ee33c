/*
 * Passes a superexpress history coupon to the owning fragment's showOperationDetailItems and does
 * no work of its own.
 */
package com.solrerix.bets.impl.ui.view

import com.meldalor.operations.impl.ui.data.SuperexpressHistoryCoupon

private class OperationCouponDetailsHandler(private val owner: BettingHistoryFragment) : (SuperexpressHistoryCoupon) -> Unit {
    override fun invoke(coupon: SuperexpressHistoryCoupon) {
        owner.showOperationDetailItems(coupon)
    }
}
