/*
 * An error handler that logs any thrown exception through Timber.
 */
package com.meldalor.ui.viewmodel.impl

import timber.log.Timber

internal object HistoryViewModelLoadCouponByMarkerClosure3 : (Throwable) -> Unit {
    override fun invoke(exception: Throwable) {
        Timber.e(exception)
    }
}
