/*
 * Error callback that logs any throwable at error level through Timber.
 */
package com.meldalor.ui.view.fragment

import timber.log.Timber

internal object TicketFragmentSetupObserversClosure4 : (Throwable) -> Unit {
    override fun invoke(exception: Throwable) {
        Timber.e(exception)
    }
}
