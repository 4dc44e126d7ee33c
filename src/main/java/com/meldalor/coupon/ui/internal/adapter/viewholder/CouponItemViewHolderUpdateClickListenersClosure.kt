/*
 * Attaches or detaches a click listener on a view based on a nullable selection flag.
 */
package com.meldalor.coupon.ui.internal.adapter.viewholder

import android.view.View

internal object CouponItemViewHolderUpdateClickListenersClosure : Function3<View, Boolean?, View.OnClickListener, Unit> {
    override fun invoke(view: View, isSelected: Boolean?, clickListener: View.OnClickListener) {
        // Only an explicit false clears the listener; null is treated like true and keeps the view
        // clickable.
        if (isSelected == false) {
            view.setOnClickListener(null)
        } else {
            view.setOnClickListener(clickListener)
        }
    }
}
