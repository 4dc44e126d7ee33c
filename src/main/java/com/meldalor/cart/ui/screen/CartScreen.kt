/*
 * Navigation screen that builds a CartFragment for a CartPayload, which instantiate stores in the
 * fragment's arguments.
 */
package com.meldalor.cart.ui.screen

import com.meldalor.cart.ui.data.CartPayload
import com.meldalor.cart.ui.view.CartFragment
import com.meldalor.navigation.android.screen.AppScreen

class CartScreen(payload: CartPayload) : AppScreen.FragmentScreen<CartFragment, CartPayload>(payload) {
    override fun getFragment(payload: CartPayload): CartFragment = CartFragment.instantiate(payload)
}
