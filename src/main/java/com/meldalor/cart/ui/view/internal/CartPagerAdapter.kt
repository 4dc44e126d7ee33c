/*
 * Supplies cart pages to a ViewPager. Each position maps to that page's fragment and title, and
 * only the current fragment is resumed.
 */
package com.meldalor.cart.ui.view.internal

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.meldalor.cart.ui.data.CartPayload
import java.util.WeakHashMap

class CartPagerAdapter(
        private val payload: CartPayload,
        fragmentManager: FragmentManager,
        private val context: Context,
        private val cartPages: List<CartPage>
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Keys are held weakly, so entries can be cleared. When that happens, getItem builds the
     * fragment again.
     */
    private val items = WeakHashMap<Int, Fragment>()

    /**
     * On a cache miss, the page's fragment is built with the cart payload and stored under its
     * position.
     */
    override fun getItem(position: Int): Fragment = items[position]
            ?: cartPages[position].createFragment(payload).also { items[position] = it }

    override fun getCount(): Int = cartPages.size

    override fun getPageTitle(position: Int): CharSequence = cartPages[position].getTitle(context)
}
