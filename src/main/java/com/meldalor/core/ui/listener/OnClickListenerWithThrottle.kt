/*
 * Click listener that drops clicks arriving within throttleMillis of the last accepted one and
 * forwards the others to onClickWithThrottle.
 */
package com.meldalor.core.ui.listener

import android.view.View

abstract class OnClickListenerWithThrottle(
    private val throttleMillis: Long
) : View.OnClickListener {

    private var lastClickTimeMillis = 0L

    final override fun onClick(v: View?) {
        val currentTimeMillis = System.currentTimeMillis()
        // The comparison is strict: with a 600 ms window, a click exactly 600 ms later is dropped.
        // The first click always passes because the last time starts at 0.
        if (currentTimeMillis - lastClickTimeMillis > throttleMillis) {
            onClickWithThrottle(v)
            lastClickTimeMillis = currentTimeMillis
        }
    }

    abstract fun onClickWithThrottle(v: View?)
}
