/*
 * Declares what the cart screen exposes to its pages: the current page, the coupon bottom sheet, a
 * padding value and a bet settings trigger.
 */
package com.meldalor.cart.ui.view.contract

import androidx.lifecycle.LiveData
import com.meldalor.betting.ui.widget.bottomsheet.CouponBottomSheetWidget
import com.meldalor.cart.ui.view.internal.CartPage

interface ICartView {

    val cartPage: LiveData<CartPage>

    val couponBottomSheet: CouponBottomSheetWidget

    val couponPaddingPx: LiveData<Int>

    val showBetSettings: LiveData<Unit>

    /**
     * Child screens implement this to reach the cart view that encloses them.
     */
    interface Child {

        val cartView: ICartView
    }
}
