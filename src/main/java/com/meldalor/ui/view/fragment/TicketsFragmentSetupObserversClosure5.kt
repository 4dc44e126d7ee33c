/*
 * Logs each throwable it receives at error level through Timber, returning Unit.
 */
package com.meldalor.ui.view.fragment

import timber.log.Timber

internal object TicketsFragmentSetupObserversClosure5 : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) = Timber.e(throwable)
}
