/*
 * Turns ViewPager page selections into CartPage values and ignores scroll progress and scroll
 * state changes.
 */
package com.meldalor.cart.ui.view.internal

import androidx.viewpager.widget.ViewPager

class CartOnPageChangeListener(
        private val cartPages: List<CartPage>,
        private val onPageSelectedListener: (CartPage) -> Unit
) : ViewPager.OnPageChangeListener {

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        // The list must hold the pager's pages in the same order, because the position indexes it
        // directly.
        onPageSelectedListener(cartPages[position])
    }

    override fun onPageScrollStateChanged(state: Int) {
    }
}
