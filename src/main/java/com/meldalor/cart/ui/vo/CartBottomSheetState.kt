/*
 * Two bottom sheet states for the cart: NONE or COUPON.
 */
package com.meldalor.cart.ui.vo

enum class CartBottomSheetState {
    NONE,
    COUPON
}
