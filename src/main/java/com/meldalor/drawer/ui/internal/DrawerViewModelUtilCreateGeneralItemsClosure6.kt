/*
 * Singleton that constructs a new default CartPayload on each invocation.
 */
package com.meldalor.drawer.ui.internal

import com.meldalor.cart.ui.data.CartPayload

internal object DrawerViewModelUtilCreateGeneralItemsClosure6 : () -> CartPayload {
    override fun invoke() = CartPayload()
}
