/*
 * Wraps a lambda in a throttled click listener, so repeat taps within wait milliseconds (600 by
 * default) are ignored.
 */
@file:JvmName("OnClickListenerWithThrottleKt")

package com.meldalor.core.commons.ui.listener

import android.view.View

fun View.setOnClickListenerWithThrottle(
    wait: Long = 600L,
    action: (v: View?) -> Unit) =
    setOnClickListener(object : OnClickListenerWithThrottle(wait) {
        override fun onClickWithThrottle(v: View?) {
            action(v)
        }
    })
