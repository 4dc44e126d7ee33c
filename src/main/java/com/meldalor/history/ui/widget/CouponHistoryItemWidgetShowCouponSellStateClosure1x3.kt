package com.meldalor.history.ui.widget

import android.view.View

// Click listener that does nothing
internal object CouponHistoryItemWidgetShowCouponSellStateClosure1x3 : View.OnClickListener {
    /**
     * Empty listener, presumably used to replace the sell action so that taps do nothing.
     */
    override fun onClick(v: View?) {}
}
