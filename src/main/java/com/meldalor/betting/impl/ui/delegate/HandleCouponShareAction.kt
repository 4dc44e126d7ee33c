/*
 * Exposes handleCouponShare of the view delegate as a function taking the shared Uri.
 */
package com.meldalor.betting.impl.ui.delegate

import android.net.Uri

private class HandleCouponShareAction(private val receiver: BottomSheetBetViewDelegate) : (Uri) ->
    Unit {
    override fun invoke(p1: Uri) {
        receiver.handleCouponShare(p1)
    }
}
