/*
 * Maps each coupon state to the string resource that describes it. REGISTERED and SOLD switch to
 * their "_2" strings when useBettingTermsV2 is true, and every other state ignores the flag.
 */
package com.meldalor.history.impl.ext

import com.meldalor.history.api.domain.model.CouponState
import com.meldalor.history.impl.R

internal fun CouponState.getDescriptionResId(useBettingTermsV2: Boolean): Int {
    // The when has no else branch, so it must cover every CouponState; a new state will not
    // compile until it gets a mapping here.
    return when(this) {
        CouponState.REGISTERED -> if(useBettingTermsV2) R.string.history_bet_status_registered_2 else R.string.history_bet_status_registered
        // UNREGISTERED uses the annulled text rather than a string of its own name.
        CouponState.UNREGISTERED -> R.string.history_bet_status_annulled
        CouponState.WON -> R.string.history_bet_status_won
        CouponState.LOST -> R.string.history_bet_status_lost
        CouponState.CANCELLED -> R.string.history_bet_status_cancelled
        CouponState.RETURNED -> R.string.history_bet_status_returned
        CouponState.SOLD -> if(useBettingTermsV2) R.string.history_bet_status_sold_2 else R.string.history_bet_status_sold
    }
}
