/*
 * Passes the clicked SuperexpressHistoryCoupon to the fragment's showOperationDetailItems, so the
 * fragment shows the detail items for that coupon.
 */
package com.meldalor.operations.impl.ui.view

import com.meldalor.operations.impl.ui.data.SuperexpressHistoryCoupon

class ShowOperationDetailItemsClick(private val fragment: OperationsFragment): (SuperexpressHistoryCoupon) -> Unit {

    override fun invoke(coupon: SuperexpressHistoryCoupon) {
        fragment.showOperationDetailItems(coupon)
    }
}
