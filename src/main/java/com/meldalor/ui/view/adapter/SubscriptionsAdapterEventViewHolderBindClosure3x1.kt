/*
 * Callback taking an Int that makes the captured TextView visible and shows the number as text, so
 * 12 displays "12".
 */
package com.meldalor.ui.view.adapter

import android.widget.TextView
import com.meldalor.android.extension.ui.visible

internal class SubscriptionsAdapterEventViewHolderBindClosure3x1(private val view: TextView) : (Int) -> Unit {
    override fun invoke(value: Int) {
        view.apply {
            visible()
            text = value.toString()
        }
    }
}
