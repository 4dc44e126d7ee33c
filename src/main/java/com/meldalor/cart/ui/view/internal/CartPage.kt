/*
 * Defines the three cart tabs as singleton pages. Each page supplies its localized title and
 * builds a new fragment for its content. The pager adapter calls both methods by position. Pages
 * are Serializable, so a page value can be put in a Bundle.
 */
package com.meldalor.cart.ui.view.internal

import android.content.Context
import androidx.fragment.app.Fragment
import com.meldalor.cart.ui.data.CartPayload
import com.meldalor.cart.ui.data.CouponHistoryPayload
import com.meldalor.cart.ui.view.child.CouponFragment
import com.meldalor.cart.ui.view.child.CouponHistoryFragment
import com.meldalor.subscription.impl.ui.view.EventSubscriptionFragment
import java.io.Serializable

sealed class CartPage : Serializable {

    abstract fun getTitle(context: Context): String

    /**
     * The payload defaults to null. None of the pages here reads it, so each page's fragment is
     * built the same way whatever is passed.
     */
    abstract fun createFragment(payload: CartPayload? = null): Fragment

    object Coupon : CartPage() {

        override fun getTitle(context: Context) = context.getString(com.meldalor.R.string.cart_section_coupon)

        override fun createFragment(payload: CartPayload?) = CouponFragment.instantiate()
    }

    object Subscriptions : CartPage() {

        override fun getTitle(context: Context) = context.getString(com.meldalor.R.string.cart_section_subscriptions)

        override fun createFragment(payload: CartPayload?) = EventSubscriptionFragment.instantiate()
    }

    object CouponHistory : CartPage() {

        override fun getTitle(context: Context) = context.getString(com.meldalor.R.string.cart_section_history)

        /**
         * The history page gets a default payload and takes nothing from the cart payload.
         */
        override fun createFragment(payload: CartPayload?) = CouponHistoryFragment.instantiate(CouponHistoryPayload())
    }
}
