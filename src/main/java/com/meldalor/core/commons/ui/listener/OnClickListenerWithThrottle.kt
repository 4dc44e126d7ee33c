/*
 * Ignores clicks that come within throttleMillis of the last handled one.
 */
package com.meldalor.core.commons.ui.listener

import android.view.View

abstract class OnClickListenerWithThrottle(
    private val throttleMillis: Long
): View.OnClickListener {

    private var lastClickTimeMillis: Long = 0L

    abstract fun onClickWithThrottle(v: View?)

    final override fun onClick(v: View?) {
        val now = System.currentTimeMillis()
        // With 600 ms, a click 300 ms later is dropped and one 700 ms later runs. Dropped clicks
        // never restart the window.
        if (now - lastClickTimeMillis > throttleMillis) {
            onClickWithThrottle(v)
            lastClickTimeMillis = now
        }
    }
}
