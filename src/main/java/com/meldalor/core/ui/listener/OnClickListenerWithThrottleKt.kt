/*
 * Extension that wraps a lambda in a throttled click listener with a 600 ms default window,
 * replacing the view's current click listener.
 */
@file:JvmName("OnClickListenerWithThrottleKt")

package com.meldalor.core.ui.listener

import android.view.View

fun View.setOnClickListenerWithThrottle(
    throttleMillis: Long = 600L,
    action: (view: View?) -> Unit
) {
    setOnClickListener(object : OnClickListenerWithThrottle(throttleMillis) {
        override fun onClickWithThrottle(v: View?) {
            action(v)
        }
    })
}
