/*
 * Logs errors from confirming coupon changes through Timber at error level.
 */
package com.meldalor.ui.view.fragment

import timber.log.Timber

object CouponErrorLogger : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        Timber.e(it)
    }
}
