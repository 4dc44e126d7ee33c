/*
 * Sets or clears a view's click listener according to a nullable selection flag.
 */
package com.meldalor.coupon.ui.internal.adapter.viewholder

import android.view.View

import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

// Removes the click listener only when the item is explicitly deselected
internal object CouponItemEpoxyModelUpdateClickListenersClosure : Lambda<Unit>(3),
    Function3<View, Boolean?, View.OnClickListener, Unit> {

    override fun invoke(view: View, selected: Boolean?, listener: View.OnClickListener) {
        // A null flag takes the else branch, so an unknown selection still installs the listener.
        if (selected == false) {
            view.setOnClickListener(null)
        } else {
            view.setOnClickListener(listener)
        }
    }
}
