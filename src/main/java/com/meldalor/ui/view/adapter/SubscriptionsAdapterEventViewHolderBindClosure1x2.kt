/*
 * Callback with no arguments that hides the captured TextView through the gone extension.
 */
package com.meldalor.ui.view.adapter

import android.widget.TextView
import com.meldalor.android.extension.ui.gone

internal class SubscriptionsAdapterEventViewHolderBindClosure1x2(private val view: TextView) : () -> Unit {
    override fun invoke() {
        view.gone()
    }
}
