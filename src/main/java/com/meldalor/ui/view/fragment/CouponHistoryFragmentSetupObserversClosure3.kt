/*
 * Logs any throwable it receives as an error through Timber.
 */
package com.meldalor.ui.view.fragment

import timber.log.Timber

internal object CouponHistoryFragmentSetupObserversClosure3 : Function1<Throwable, Unit> {

    override fun invoke(exception: Throwable) {
        Timber.e(exception)
    }
}
